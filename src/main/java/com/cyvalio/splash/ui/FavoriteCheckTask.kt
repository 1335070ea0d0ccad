/*
 * Non-suspending read of one wallpaper's collected flag from WallpaperCache;
 * ResumeFavoriteRefresher calls execute inside Dispatchers.IO.
 */
package com.cyvalio.splash.ui

import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.util.WallpaperCache

class FavoriteCheckTask(
    private val page: ActivityWallPaperPage,
    private val wallpaper: WallpaperContents
) {
    fun execute(): Boolean {
        return WallpaperCache.isCollected(page, wallpaper.id)
    }
}
