/*
 * Wraps an MMKV store held in kv together with date helpers. All of them use the device's default
 * time zone and locale. Writes go through put, which chooses the MMKV encode overload from the
 * runtime type of the value. The getters read the store directly and give defaults for missing
 * keys: "" for strings, the caller's default for booleans and 0 for longs.
 */
package com.dream.baselib.utils

import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MmkvUtils {

    /**
     * Must be assigned before any read or write. The getters dereference it with !!, and in put,
     * kv?.encode yields null while kv is null, so the trailing !! throws NullPointerException.
     */
    var kv: MMKV? = null


    /**
     * 判断两个时间戳是否是同一天
     *
     * @param timestamp1 时间戳1
     * @param timestamp2 时间戳2
     * @return true 如果是同一天
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        // A new formatter is made on each call, so two timestamps 1 ms apart on either side of
        // local midnight give different strings and return false.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date1 = sdf.format(Date(timestamp1))
        val date2 = sdf.format(Date(timestamp2))
        return date1 == date2
    }


    // 自动识别类型存储
    @JvmStatic
    fun put(value: Any?, key: String) {
        // A null value or a type not listed, such as Short, matches no branch and nothing is
        // written.
        when (value) {
            is String -> kv?.encode(key, value)!!
            is Int -> kv?.encode(key, value)!!
            is Long -> kv?.encode(key, value)!!
            is Boolean -> kv?.encode(key, value)!!
            is Float -> kv?.encode(key, value)!!
            is Double -> kv?.encode(key, value)!!
            is ByteArray -> kv?.encode(key, value)!!
        }
    }

    /**
     * 将时间戳格式化为YYYY-mm-dd HH:mm:ss格式的字符串
     *
     * @param timestamp 时间戳，毫秒为单位
     * @return 格式化后的日期时间字符串
     */
    fun formatDateTime(timestamp: Long): String {
        // 创建日期格式化器
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // 将时间戳转换为Date对象
        val date = Date(timestamp)

        // 返回格式化后的日期字符串
        return sdf.format(date)
    }

    /**
     * 判断当前时间是否在传入时间戳对应日期的23:59:59之前
     *
     * @param timestamp 传入的时间戳，毫秒为单位
     * @return true 如果当前时间在传入时间戳对应日期的23:59:59之前，否则false
     */
    fun isBeforeEndOfDay(timestamp: Long): Boolean {
        // 获取当前时间
        val currentTimestamp = System.currentTimeMillis()
        // 获取传入时间戳对应日期的23:59:59.999
        val endOfDay = Calendar.getInstance().apply {
            // Keeps the date in the default time zone and moves the time to the last millisecond
            // of that day. A timestamp from a later day therefore returns true, and one from an
            // earlier day returns false.
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        // 判断当前时间是否在传入时间戳对应日期的23:59:59之前
        return currentTimestamp < endOfDay
    }
    // 获取字符串
    fun getString(key: String): String = kv!!.decodeString(key, "")!!

    // 获取布尔值
    fun getBool(key: String, default: Boolean = false) = kv!!.decodeBool(key, default)

/**
 * Takes the Long branch of put, so the value is stored as a long.
 */
fun putLong(value: Long, key: String) = put(value, key)

// 获取长整型
fun getLong(key: String): Long = kv!!.decodeLong(key, 0)

}
