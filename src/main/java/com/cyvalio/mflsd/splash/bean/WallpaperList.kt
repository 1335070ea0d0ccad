package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep

/**
 * 按分类 ID 取到的全部壁纸。
 */
@Keep
data class WallpaperList(
    val contents: List<ContentBean>
)
