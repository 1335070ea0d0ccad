/*
 * Ad callback for CollectRingtonesFragment: a click asks the fragment to request the
 * write-settings permission, while onStart and onStop do nothing.
 */
package com.cyvalio.splash.ui;

import com.dream.common.adn.AdCallback;

public final class CollectRingtonesCallback implements AdCallback {
    public final int variant;
    public final CollectRingtonesFragment fragment;

    public CollectRingtonesCallback(CollectRingtonesFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onClick() {
        int variant = this.variant;
        CollectRingtonesFragment fragment = this.fragment;
        // Every branch, including default, calls requestWriteSettingsPermission, so the variant
        // passed to the constructor has no effect on the outcome.
        switch (variant) {
            case 0:
                fragment.requestWriteSettingsPermission();
                return;
            case 1:
                fragment.requestWriteSettingsPermission();
                return;
            default:
                fragment.requestWriteSettingsPermission();
                return;
        }
    }

    @Override
    public final void onStop() {
    }
}
