/*
 * Advances playback when a track ends by calling playNext on the AudioService given at
 * construction. The MediaPlayer argument is ignored, so which track comes next is decided entirely
 * by the service.
 */
package app.player;

import android.media.MediaPlayer;

import com.cyvalio.mflsd.splash.service.AudioService;

/**
 * 播放完成监听器
 * 处理音频播放完成事件，实现自动播放下一首
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioService audioService;

    /**
     * 创建播放完成监听器
     * 
     * @param audioService 音频播放服务实例
     */
    public CompletionListener(AudioService audioService) {
        this.audioService = audioService;
    }

    /**
     * 播放完成
     * @param mp MediaPlayer实例
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // 播放完成后自动播放下一首
        audioService.playNext();
    }
}
