package com.cyvalio.splash.ui

import com.bumptech.glide.AppInfo
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收藏状态应用类
 * 单一职责：协调收藏状态的查询和UI更新
 */
class ApplyFavoriteState(
    private val page: ActivityWallPaperPage,
    private val wallpaper: WallpaperContents
) {
    /** 应用收藏状态到UI */
    suspend fun execute() {
        // 切换到IO线程查询收藏状态
        page.isCollected = withContext(Dispatchers.IO) {
            // Runs on IO; page.isCollected is assigned only after this returns, and that value is
            // then passed on.
            FavoriteStatusQuery(page, wallpaper).execute()
        }
        // 更新UI状态
        AppInfo.showFavoriteStar(page, page.isCollected, page.binding.ivFavorite)
    }
}
