package com.cyvalio.splash.ui;

import com.dream.baselib.utils.PermissionUtils;
import com.dream.common.adn.AppContextHolder;

/**
 * Every type value, the default included, leads to the same storage-permission request, so the
 * type never changes the outcome.
 */
public final class SearchActionListener implements AppContextHolder {

    public final int type;
    public final SearchActivity activity;

    public SearchActionListener(SearchActivity searchActivity, int position) {
        this.type = position;
        this.activity = searchActivity;
    }

    /**
     * onIdle and onCancel do nothing; only onAction does anything.
     */
    @Override
    public final void onIdle() {
    }

    @Override
    public final void onAction() {
        int position = this.type;
        SearchActivity searchActivity = this.activity;
        switch (position) {
            case 0:
                PermissionUtils.INSTANCE.requestStoragePermissions(searchActivity, new PermissionCallback(searchActivity, 6));
                break;
            case 1:
                PermissionUtils.INSTANCE.requestStoragePermissions(searchActivity, new PermissionCallback(searchActivity, 6));
                break;
            default:
                PermissionUtils.INSTANCE.requestStoragePermissions(searchActivity, new PermissionCallback(searchActivity, 6));
                break;
        }
    }

    @Override
    public final void onCancel() {
    }
}
