package com.dream.baselib.utils

import kotlinx.coroutines.sharedPreferences

/** Reads the app's one store (the SharedPreferences App sets up, which MMKV writes too). */
object PreferenceHelper {
    fun getBool(key: String, default: Boolean) = sharedPreferences.getBoolean(key, default)
}
