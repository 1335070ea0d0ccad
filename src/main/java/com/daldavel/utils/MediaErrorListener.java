/*
 * Media player error listener that returns false, leaving each error unhandled, so MediaPlayer
 * then calls its completion listener.
 */
package com.daldavel.utils;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
