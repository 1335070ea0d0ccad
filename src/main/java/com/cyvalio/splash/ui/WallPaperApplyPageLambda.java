/*
 * Boolean callback whose effect depends on the variant. Variant 0 stores the value in the page's
 * silentChoice. Variant 1 applies the wallpaper with the value, first fetching the image when it
 * is not yet loaded. Any other variant applies it with the stored silentChoice plus the value. The
 * variants share state only through the page, so the default case uses whatever silentChoice was
 * last stored.
 */
package com.cyvalio.splash.ui;

import com.dream.baselib.utils.UrlHelper;
import com.cyvalio.mflsd.splash.bean.WallpaperContents;

import executor.CallbackExecutors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallPaperApplyPageLambda implements Function1<Boolean, Unit> {
    public final int variant;
    public final ActivityWallPaperApplyPage page;

    public WallPaperApplyPageLambda(ActivityWallPaperApplyPage page, int variant) {
        this.variant = variant;
        this.page = page;
    }

    @Override
    public final Unit invoke(Boolean p0) {
        int variant = this.variant;
        ActivityWallPaperApplyPage page = this.page;
        switch (variant) {
            case 0:
                page.silentChoice = (Boolean) p0;
                return Unit.INSTANCE;
            case 1: {
                boolean booleanValue = (Boolean) p0;
                // A loaded image is applied at once with false as the second argument. Otherwise
                // StaticWallpaperTarget is given the flag so it can apply it when the bitmap
                // arrives.
                if (page.imageLoaded) {
                    page.applyWallpaper(booleanValue, false);
                } else {
                    WallpaperContents contents = page.wallpaperContents;
                    // When the image is not loaded and wallpaperContents is null, nothing happens
                    // and Unit is still returned.
                    if (contents != null) {
                        String url = UrlHelper.buildUrl(contents.getUrl());
                        // load the image first, the target applies it once ready
                        com.bumptech.glide.BitmapRequest request = com.bumptech.glide.GlideEntry.forContext(page)
                                .withActivity(page).asBitmap().loadUrl(url);
                        request.intoTarget(new StaticWallpaperTarget(page, booleanValue), null,
                                request, CallbackExecutors.DEFAULT);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue = (Boolean) p0;
                // Example: after variant 0 received true, a default-case call with false applies
                // with (true, false).
                page.applyWallpaper(page.silentChoice, booleanValue);
                return Unit.INSTANCE;
            }
        }
    }
}
