package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 收藏变更的广播内容：壁纸 ID、类型和变更标记。
 */
@Keep
data class WallpaperCollection(
    val wallpaperId: Int,
    val wallpaperType: String,
    val isChecked: Int
) : Serializable
