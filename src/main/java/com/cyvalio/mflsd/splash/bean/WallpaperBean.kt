package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep

/**
 * 壁纸 Bean 类。
 *
 *
 * 该类表示应用中的壁纸类型数据，包含壁纸的类型列表。
 *
 * @property typeList 类型列表，每个类型对应一个 [Type] 对象。
 */
@Keep
data class WallpaperBean(
    val typeList: List<Type>
)
