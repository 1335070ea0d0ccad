package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView
import com.cyvalio.mflsd.R

/** App facts read from the package (version, manifest values) and the favourite-star icon. */
object oOoOu15eoOoOue53u15e {
    /** The version name, for the Mine tab's version label. */
    @JvmStatic
    fun `O0o0oůO0o0oͻů`(activity: Activity): String =
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""

    /** A meta-data value from the manifest's application element ("" when absent). */
    @JvmStatic
    fun `O0oOOŲO0oOOࢲŲ`(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""

    /** The channel name from the manifest meta-data "CHANNEL". */
    @JvmStatic
    fun `O0oo0ŴO0oo0ဉŴ`(context: Context): String = `O0oOOŲO0oOOࢲŲ`(context, "CHANNEL")

    /** Called once the USB state is in: nothing is held for it here. */
    @JvmStatic
    fun `Oo0OOƂOo0OOஐƂ`(@Suppress("UNUSED_PARAMETER") context: Context) {}

    /** Shows the favourite star filled when collected. */
    @JvmStatic
    fun `Oo0OoƃOo0Oo෦ƃ`(@Suppress("UNUSED_PARAMETER") activity: Activity, collected: Boolean, view: ImageView) {
        view.isSelected = collected
        view.setImageResource(if (collected) R.mipmap.collect_play_select else R.mipmap.collect_play_normal)
    }
}
