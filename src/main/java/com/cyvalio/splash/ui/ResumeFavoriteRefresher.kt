package com.cyvalio.splash.ui

import com.bumptech.glide.LogUtils
import com.bumptech.glide.AppInfo
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 页面恢复时的收藏状态主动刷新
 */
class ResumeFavoriteRefresher(
    private val page: ActivityWallPaperPage,
    private val wallpaper: WallpaperContents
) {
    /**
     * Re-reads the cache on every resume, so page.isCollected and ivFavorite follow the cache
     * rather than the last in-memory value.
     */
    suspend fun execute() {
        val check = FavoriteCheckTask(page, wallpaper)
        val newFavoriteState = withContext(Dispatchers.IO) {
            check.execute()
        }
        
        page.isCollected = newFavoriteState
        AppInfo.showFavoriteStar(page, newFavoriteState, page.binding.ivFavorite)
        LogUtils.logDebug("ActivityWallPaperPage", "onResume 主动刷新：壁纸ID: ${wallpaper.id} 收藏状态: ${if (page.isCollected) "已收藏" else "未收藏"}")
    }
}
