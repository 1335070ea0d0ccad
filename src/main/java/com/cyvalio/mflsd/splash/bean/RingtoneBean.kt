package com.cyvalio.mflsd.splash.bean

import androidx.annotation.Keep

/**
 * 铃声 Bean 类。
 *
 * 该类表示应用中的铃声数据，包含一个数据列表。
 *
 * @property data 包含铃声数据的列表，每个铃声对应一个 [Data] 对象。
 */
@Keep
data class RingtoneBean(
    val data: List<Data>
)
