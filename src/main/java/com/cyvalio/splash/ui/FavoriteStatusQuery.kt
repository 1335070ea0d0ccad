/*
 * Returns one wallpaper's collected flag from WallpaperCache, looked up by wallpaper.id with the
 * page passed along; ApplyFavoriteState runs it on Dispatchers.IO.
 */
package com.cyvalio.splash.ui

import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.util.WallpaperCache

/**
 * 收藏状态查询类
 * 单一职责：只负责查询单个壁纸的收藏状态
 */
class FavoriteStatusQuery(
    private val page: ActivityWallPaperPage,
    private val wallpaper: WallpaperContents
) {
    /** 执行收藏状态查询 */
    fun execute(): Boolean {
        // 从缓存查询收藏状态
        val isFav = WallpaperCache.isCollected(page, wallpaper.id)
        return isFav
    }
}
