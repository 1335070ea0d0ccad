package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.widget.ImageView

// Other names the code uses for the app's logger (oOOoou15foOOooucb5u15f_2) and helpers.

object AppLog {
    fun debug(tag: String, msg: String) = oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`(tag, msg)
    fun alert(tag: String, msg: String) = oOOoou15foOOooucb5u15f_2.`OoOoOƓOoOoOಢƓ`(tag, msg)
    fun warn(tag: String, msg: String) = oOOoou15foOOooucb5u15f_2.`OoOoOƓOoOoOಢƓ`(tag, msg)
    fun error(tag: String, msg: String, e: Throwable? = null) = oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`(tag, msg, e)
}

object Logger {
    fun d(tag: String, msg: String) = oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`(tag, msg)
    fun e(tag: String, msg: String, e: Throwable? = null) = oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`(tag, msg, e)
}

object DebugLogger {
    fun log(tag: String, msg: String) = oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`(tag, msg)
}

object AppLogger {
    fun e(msg: String, e: Throwable?) = oOOoou15foOOooucb5u15f_2.`O0o0oůO0o0oͻů`(msg, e)
    fun toast(context: Context, duration: Int, msg: String) = oOOoou15foOOooucb5u15f_2.`OoO0OƌOoO0Oҏƌ`(context, duration, msg)
}

object AppTools {
    fun logD(tag: String, msg: String) = oOOoou15foOOooucb5u15f_2.`O0O0oŦO0O0oࢼŦ`(tag, msg)
    fun logE(msg: String, e: Throwable?) = oOOoou15foOOooucb5u15f_2.`O0o0oůO0o0oͻů`(msg, e)
    fun showToast(context: Context, duration: Int, msg: String) = oOOoou15foOOooucb5u15f_2.`OoO0OƌOoO0Oҏƌ`(context, duration, msg)
}

object AppInfoUtils {
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}

object ThemeCollectionHelper {
    fun updateStarIconByTheme(activity: Activity, collected: Boolean, view: ImageView) =
        oOoOu15eoOoOue53u15e.`Oo0OoƃOo0Oo෦ƃ`(activity, collected, view)
}
