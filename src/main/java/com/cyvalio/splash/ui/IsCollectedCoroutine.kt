/*
 * Reports a wallpaper's favorite state by passing the page and the wallpaper's id to
 * WallpaperCache.isCollected.
 */
package com.cyvalio.splash.ui

import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.util.WallpaperCache

/**
 * Reads the wallpaper's favorite state.
 */
suspend fun isCollectedCoroutine(page: ActivityWallPaperPage, wallpaper: WallpaperContents): Boolean {
    return WallpaperCache.isCollected(page, wallpaper.id)
}
