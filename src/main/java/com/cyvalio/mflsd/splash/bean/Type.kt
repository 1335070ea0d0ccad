package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep

/**
 * 壁纸分类：id 是分类 ID，name 是标签页上显示的名字。
 */
@Keep
data class Type(
    val id: Int,
    val name: String
)
