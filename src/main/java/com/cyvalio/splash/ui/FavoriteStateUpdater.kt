package com.cyvalio.splash.ui

import com.bumptech.glide.LogUtils
import com.bumptech.glide.AppInfo
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.util.WallpaperCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收藏状态更新器
 * 函数式单一职责：只负责查询和更新收藏状态
 */
class FavoriteStateUpdater(
    private val page: ActivityWallPaperPage,
    private val wallpaper: WallpaperContents
) {
    /**
     * The cache is read on Dispatchers.IO; page.isCollected is set only after that returns, back on
     * the caller's context, and the same value is passed on and logged.
     */
    suspend fun execute() {
        // 切换到IO线程查询收藏状态
        val favoriteState = withContext(Dispatchers.IO) {
            WallpaperCache.isCollected(page, wallpaper.id)
        }

        // 更新UI状态
        page.isCollected = favoriteState
        // Takes the queried value, which equals page.isCollected at this point.
        AppInfo.showFavoriteStar(page, favoriteState, page.binding.ivFavorite)

        LogUtils.logDebug("ActivityWallPaperPage", "壁纸ID: ${wallpaper.id} 收藏状态: ${if (page.isCollected) "已收藏" else "未收藏"}")
    }
}
