package com.cyvalio.splash.ui;

import app.callback.PlayModeCallback;

/**
 * Holds a target and a variant. No PlayModeCallback method is overridden in this class.
 */
public final class ObjectCallback implements PlayModeCallback {
    public final int variant;
    public final Object target;

    public ObjectCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

}
