/*
 * Configures a newly prepared video wallpaper player. It loops the clip and sets both channels to
 * full or zero volume from the service's soundEnabled flag. It starts playback only if the engine
 * is visible at that moment.
 */
package app.player;

import android.media.MediaPlayer;

import com.cyvalio.mflsd.splash.service.VideoWallpaperService;

/**
 * 视频准备完成监听器
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    
    public final VideoWallpaperService service;
    public final VideoWallpaperEngine engine;
    
    public VideoPreparedListener(VideoWallpaperService service, VideoWallpaperEngine engine) {
        this.service = service;
        this.engine = engine;
    }
    
    @Override
    public final void onPrepared(MediaPlayer mp) {
        com.bumptech.glide.LogUtils.logDebug("VideoWallpaper", "MediaPlayer prepared");

        // 设置循环播放
        mp.setLooping(true);
        
        // 设置音量（有声或静音）
        if (service.soundEnabled) {
            mp.setVolume(1.0f, 1.0f);
        } else {
            mp.setVolume(0f, 0f);
        }
        
        // 如果当前可见，立即播放
        if (engine.isVisible()) {
            // When the engine is not visible, the prepared player is left unstarted here.
            mp.start();
        }
    }
}
