package com.cyvalio.splash.ui;

import app.callback.PlayModeCallback;

/**
 * Holds a target and a type. No PlayModeCallback method is overridden in this class.
 */
public final class ObjectCallback implements PlayModeCallback {
    public final int type;
    public final Object target;

    public ObjectCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

}
