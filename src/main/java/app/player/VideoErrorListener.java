/*
 * Recovers from a MediaPlayer error on the video wallpaper. It logs both error codes, releases the
 * engine's player and posts a RetryRunnable on the engine handler to run one second later.
 */
package app.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * 视频错误监听器
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    
    public final VideoWallpaperEngine engine;
    public final SurfaceHolder holder;
    
    public VideoErrorListener(VideoWallpaperEngine engine, SurfaceHolder holder) {
        this.engine = engine;
        this.holder = holder;
    }
    
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        com.bumptech.glide.LogUtils.logError("VideoWallpaper", "MediaPlayer error: " + what + ", " + extra);

        // 释放错误的播放器
        engine.releasePlayer();
        
        // 延迟重试
        engine.handler.postDelayed(new RetryRunnable(engine, holder, 1), 1000);
        
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
