/*
 * Ad callback for ActivityWallPaperInstallPage with two click behaviours chosen by the variant.
 * Variant 0 requests storage permissions. Any other value shares the current wallpaper by
 * launching ShareImageTask in a coroutine scope on the main dispatcher. onStart and onStop do
 * nothing.
 */
package com.cyvalio.splash.ui;

import com.dream.baselib.utils.PermissionUtils;
import com.dream.baselib.utils.UrlHelper;
import com.dream.common.adn.AdCallback;
import com.cyvalio.mflsd.splash.bean.WallpaperContents;

import coroutine.WorkerDispatcher;

public final class WallPaperInstallPageCallback implements AdCallback {
    public final int variant;
    public final ActivityWallPaperInstallPage activity;

    public WallPaperInstallPageCallback(ActivityWallPaperInstallPage activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onClick() {
        int variant = this.variant;
        ActivityWallPaperInstallPage activityWallPaperInstallPage = this.activity;
        // Only 0 takes the permission path; every other value, including 1 and negatives, falls to
        // the share path.
        switch (variant) {
            case 0:
                // Variant 0 requests storage permissions, using PermissionCallback code 2.
                PermissionUtils.INSTANCE.requestStoragePermissions(activityWallPaperInstallPage, new PermissionCallback(activityWallPaperInstallPage, 2));
                return;
            default: {
                // Sharing needs wallpaperContents; when it is null the click is ignored.
                WallpaperContents contents = activityWallPaperInstallPage.wallpaperContents;
                if (contents != null) {
                    contents.getId();
                    // The full address is built from the stored url before launching, so
                    // ShareImageTask receives the final URL. Because the scope uses
                    // Dispatchers.getMain(), the task starts on the main thread.
                    String url = UrlHelper.buildUrl(contents.getUrl());
                    WorkerDispatcher dispatcher = kotlinx.coroutines.AppDispatchers.worker;
                    // share the image in a coroutine
                    com.bumptech.glide.LogUtils.launchWithDefaults(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                            null, null, new ShareImageTask(activityWallPaperInstallPage, url, null), 3);
                }
                return;
            }
        }
    }

    @Override
    public final void onStop() {
    }
}
