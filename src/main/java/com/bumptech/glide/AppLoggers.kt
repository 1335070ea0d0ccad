/*
 * Thin objects that forward to LogUtils or AppInfo under other names, so every logging path ends
 * in the same logcat and file log. Calls differ only in level and tag: alert and warn both log at
 * WARN. The error methods with a message and a throwable only use LogUtils's fixed tag.
 * AppInfoUtils reads the app's display label.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.widget.ImageView

// Other names the code uses for the app's logger (LogUtils) and helpers.

object AppLog {
    fun debug(tag: String, msg: String) = LogUtils.logDebug(tag, msg)
    fun alert(tag: String, msg: String) = LogUtils.logWarn(tag, msg)
    fun warn(tag: String, msg: String) = LogUtils.logWarn(tag, msg)
    /**
     * With a null e only the message is logged; otherwise LogUtils appends the stack trace.
     */
    fun error(tag: String, msg: String, e: Throwable? = null) = LogUtils.logError(tag, msg, e)
}

object Logger {
    fun d(tag: String, msg: String) = LogUtils.logDebug(tag, msg)
    fun e(tag: String, msg: String, e: Throwable? = null) = LogUtils.logError(tag, msg, e)
}

object DebugLogger {
    fun log(tag: String, msg: String) = LogUtils.logDebug(tag, msg)
}

object AppLogger {
    /**
     * AppLogger and AppTools log under LogUtils's fixed tag, not under a tag from the caller.
     */
    fun e(msg: String, e: Throwable?) = LogUtils.logAppError(msg, e)
    fun toast(context: Context, duration: Int, msg: String) = LogUtils.makeToast(context, duration, msg)
}

object AppTools {
    fun logD(tag: String, msg: String) = LogUtils.logDebug(tag, msg)
    fun logE(msg: String, e: Throwable?) = LogUtils.logAppError(msg, e)
    fun showToast(context: Context, duration: Int, msg: String) = LogUtils.makeToast(context, duration, msg)
}

object AppInfoUtils {
    /**
     * loadLabel falls back to the package name when the application has no label.
     */
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}

object ThemeCollectionHelper {
    fun updateStarIconByTheme(activity: Activity, collected: Boolean, view: ImageView) =
        AppInfo.showFavoriteStar(activity, collected, view)
}
