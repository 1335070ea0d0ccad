/*
 * Ad callback for HomeFragment: a click makes the fragment check the write-settings permission,
 * while onStart and onStop are empty.
 */
package com.cyvalio.splash.ui;

import com.dream.common.adn.AdCallback;

public final class HomeFragmentCallback implements AdCallback {
    public final int variant;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onClick() {
        int variant = this.variant;
        HomeFragment homeFragment = this.fragment;
        // All three cases call checkWriteSettings, so whatever variant the constructor received,
        // the click behaves the same.
        switch (variant) {
            case 0:
                homeFragment.checkWriteSettings();
                return;
            case 1:
                homeFragment.checkWriteSettings();
                return;
            default:
                homeFragment.checkWriteSettings();
                return;
        }
    }

    @Override
    public final void onStop() {
    }
}
