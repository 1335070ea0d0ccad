/*
 * Ad callback for ActivityCollect: a click requests storage permissions through PermissionUtils,
 * handing over a PermissionCallback built with the activity and code 0. onStart and onStop do
 * nothing. The variant is stored but does not change the click.
 */
package com.cyvalio.splash.ui;

import com.dream.baselib.utils.PermissionUtils;
import com.dream.common.adn.AdCallback;

public final class ActivityCollectCallback implements AdCallback {
    public final int variant;
    public final ActivityCollect activity;

    public ActivityCollectCallback(ActivityCollect activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onClick() {
        int variant = this.variant;
        ActivityCollect activityCollect = this.activity;
        // Cases 0, 1 and default make the identical call, so any variant value, including
        // unexpected ones, leads to the same permission request.
        switch (variant) {
            case 0:
                PermissionUtils.INSTANCE.requestStoragePermissions(activityCollect, new PermissionCallback(activityCollect, 0));
                return;
            case 1:
                PermissionUtils.INSTANCE.requestStoragePermissions(activityCollect, new PermissionCallback(activityCollect, 0));
                return;
            default:
                PermissionUtils.INSTANCE.requestStoragePermissions(activityCollect, new PermissionCallback(activityCollect, 0));
                return;
        }
    }

    @Override
    public final void onStop() {
    }
}
