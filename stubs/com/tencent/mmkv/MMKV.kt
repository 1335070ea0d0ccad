// Stand-in for MMKV (com.tencent.mmkv.MMKV): its native library can't load on the JVM, so the
// values live in the platform's SharedPreferences and last across restarts of the app.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    /**
     * Every encode here answers true without looking at the write, which apply() only queues;
     * MMKV's own encode answers whether its native write succeeded.
     */
    fun encode(key: String, value: String?): Boolean { prefs.edit().putString(key, value).apply(); return true }
    fun encode(key: String, value: Int): Boolean { prefs.edit().putInt(key, value).apply(); return true }
    fun encode(key: String, value: Long): Boolean { prefs.edit().putLong(key, value).apply(); return true }
    fun encode(key: String, value: Boolean): Boolean { prefs.edit().putBoolean(key, value).apply(); return true }
    fun encode(key: String, value: Float): Boolean { prefs.edit().putFloat(key, value).apply(); return true }
    fun encode(key: String, value: Double): Boolean {
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply(); return true
    }
    fun encode(key: String, value: ByteArray?): Boolean {
        prefs.edit().putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }).apply(); return true
    }

    // Like MMKV, a value reads back whatever type it was written with.
    fun decodeString(key: String, defaultValue: String?): String? = prefs.all[key]?.toString() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.all[key] as? Boolean ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = (prefs.all[key] as? Number)?.toLong() ?: defaultValue

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        /** Remembers the application context; answers the folder the values would live in. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext ?: context
            // A new application (each test under the host) gets its own store.
            default = null
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            default?.let { return it }
            val c = checkNotNull(context) { "MMKV.initialize(context) was not called" }
            return MMKV(c.getSharedPreferences(c.packageName + "_preferences", Context.MODE_PRIVATE)).also { default = it }
        }
    }
}
