/*
 * Ad callback for ListPageActivity: a click requests storage permissions through PermissionUtils,
 * passing the activity and a PermissionCallback made from it. onStart and onStop are empty.
 */
package com.cyvalio.splash.ui;

import com.dream.baselib.utils.PermissionUtils;
import com.dream.common.adn.AdCallback;

public final class ListPageCallback implements AdCallback {
    /**
     * Set once in the constructor and read only in onClick.
     */
    public final int variant;
    public final ListPageActivity activity;

    public ListPageCallback(ListPageActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onClick() {
        int variant = this.variant;
        ListPageActivity listPageActivity = this.activity;
        // Every variant requests storage permissions with PermissionCallback code 5, so the
        // variant makes no difference.
        switch (variant) {
            case 0:
                PermissionUtils.INSTANCE.requestStoragePermissions(listPageActivity, new PermissionCallback(listPageActivity, 5));
                return;
            case 1:
                PermissionUtils.INSTANCE.requestStoragePermissions(listPageActivity, new PermissionCallback(listPageActivity, 5));
                return;
            default:
                PermissionUtils.INSTANCE.requestStoragePermissions(listPageActivity, new PermissionCallback(listPageActivity, 5));
                return;
        }
    }

    @Override
    public final void onStop() {
    }
}
