package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep

/**
 * 某一系统类型（静态/动态）下的壁纸分类列表，每个分类是一个标签页。
 */
@Keep
data class WallpaperTag(
    val typeList: List<Type>
)
