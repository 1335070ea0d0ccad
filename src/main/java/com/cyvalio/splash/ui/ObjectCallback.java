package com.cyvalio.splash.ui;

import app.callback.MusicAdapterListener;

/**
 * Holds a target and a type. No MusicAdapterListener method is overridden in this class.
 */
public final class ObjectCallback implements MusicAdapterListener {
    public final int type;
    public final Object target;

    public ObjectCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
