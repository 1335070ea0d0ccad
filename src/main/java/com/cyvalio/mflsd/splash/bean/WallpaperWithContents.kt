package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep

/**
 * 一个分类下一页的壁纸。
 */
@Keep
data class WallpaperWithContents(
    val contents: List<WallpaperContents>
)
