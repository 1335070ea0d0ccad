/*
 * Error callback that forwards a message, with the stored view model and type key, to one of two
 * static WallpaperViewModel error handlers chosen by type.
 */
package com.cyvalio.mflsd.splash.vm;

import kotlin.jvm.functions.Function1;

public final class WallpaperErrorCallback implements Function1 {
    public final int type;
    public final WallpaperViewModel viewModel;
    public final String key;

    public WallpaperErrorCallback(WallpaperViewModel wallpaperViewModel, String typeKey, int i) {
        this.type = i;
        this.viewModel = wallpaperViewModel;
        this.key = typeKey;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        WallpaperViewModel wallpaperViewModel = this.viewModel;
        String typeKey = this.key;
        // The cast comes before the switch, so a non-String argument throws ClassCastException for
        // any type. Type 0 picks the types handler and every other value picks the list handler.
        String message = (String) obj;
        switch (i) {
            case 0:
                return WallpaperViewModel.onWallpaperTypesError(wallpaperViewModel, typeKey, message);
            default:
                return WallpaperViewModel.onWallpapersListError(wallpaperViewModel, typeKey, message);
        }
    }
}
