package android.app.wallpaper;

/**
 * Stands in for the Android 16 class that Robolectric's wallpaper-manager shadow names in a method
 * signature; the SDK 35 jar the tests run on lacks it, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {}
