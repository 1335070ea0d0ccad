package com.dream.baselib.utils

import android.util.Log

object LogUtil {
    fun error(msg: String, e: Throwable? = null) {
        Log.e("LogUtil", msg, e)
    }
}
