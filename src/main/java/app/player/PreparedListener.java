package app.player;

import android.media.MediaPlayer;

/**
 * 准备完成监听器
 * 准备完成后自动开始播放
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * 准备完成
     * @param mp MediaPlayer实例
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Starts playback as soon as preparation ends, with no visibility or volume check.
        mp.start();
    }
}
