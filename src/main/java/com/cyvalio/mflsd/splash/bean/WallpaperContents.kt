package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 一张壁纸。动态壁纸的 url 是视频，screenshotUrl 是它的封面图；page 和 size 是取到它的那一页。
 * type 和 typeId 是它所属的系统类型和分类。
 */
@Keep
data class WallpaperContents(
    val id: Int,
    val url: String,
    val screenshotUrl: String?,
    val page: Int,
    val size: Int,
    val type: String? = null,
    val typeId: Int = 0
) : Serializable
