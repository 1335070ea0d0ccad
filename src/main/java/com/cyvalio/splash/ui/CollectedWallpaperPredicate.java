/*
 * Kotlin one-argument function that compares a CollectedWallpaper with the one stored at
 * construction by comparing their ids.
 */
package com.cyvalio.splash.ui;

import com.cyvalio.mflsd.splash.bean.CollectedWallpaper;

import kotlin.jvm.functions.Function1;

public final class CollectedWallpaperPredicate implements Function1 {
  public final int variant;
  public final CollectedWallpaper wallpaper;

  public CollectedWallpaperPredicate(int variant, CollectedWallpaper wallpaper) {
    this.variant = variant;
    this.wallpaper = wallpaper;
  }

  // true when the given wallpaper has the same id as the stored one
  @Override
  public final Object invoke(Object p0) {
    int variant = this.variant;
    boolean z = false;
    CollectedWallpaper wallpaper = this.wallpaper;
    // Both branches compare the same way. The argument is cast to CollectedWallpaper, so any other
    // type throws ClassCastException, and the result is returned as a boxed Boolean.
    switch (variant) {
      case 0:
        return ((CollectedWallpaper) p0).getId() == wallpaper.getId() ? true : z;
      default:
        return ((CollectedWallpaper) p0).getId() == wallpaper.getId() ? true : z;
    }
  }
}
