/*
 * Typed access to the shared map in OpenedWallpaperMap.
 */
package com.cyvalio.mflsd.splash.util

/** The wallpapers last opened from a list, by id. */
object WallpaperArrayHolder {
    /**
     * The getter casts the same map object each time, so writes through either name are seen
     * through both.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val cache: LinkedHashMap<Any?, Any?> get() = OpenedWallpaperMap.cache as LinkedHashMap<Any?, Any?>
}
