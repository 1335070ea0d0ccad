/*
 * Stores the PlayActivity it was built with as a PlaybackCallbacks implementation and overrides
 * nothing itself.
 */
package com.cyvalio.splash.ui;

import com.daldavel.utils.PlaybackCallbacks;

public final class PlayActivityListener implements PlaybackCallbacks {
    public final PlayActivity activity;

    public PlayActivityListener(PlayActivity activity) {
        this.activity = activity;
    }
}
