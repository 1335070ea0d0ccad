/*
 * Static helpers over PackageManager and one ImageView, and each call queries the package again
 * instead of caching. getPackageInfo and getApplicationInfo throw NameNotFoundException if the
 * package lookup fails. A missing versionName, meta-data bundle or key gives an empty string.
 * manifestChannel is simply metaDataValue with the key "CHANNEL".
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.ImageView
import com.cyvalio.mflsd.R

/** App facts read from the package (version, manifest values) and the favourite-star icon. */
object AppInfo {
    /** The version name, for the Mine tab's version label. */
    @JvmStatic
    fun appVersionName(activity: Activity): String =
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""

    /** A meta-data value from the manifest's application element ("" when absent). */
    @JvmStatic
    fun metaDataValue(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""

    /** The channel name from the manifest meta-data "CHANNEL". */
    @JvmStatic
    fun manifestChannel(context: Context): String = metaDataValue(context, "CHANNEL")

    /** Called once the USB state is in: nothing is held for it here. */
    @JvmStatic
    fun onUsbStateReady(@Suppress("UNUSED_PARAMETER") context: Context) {}

    /** Shows the favourite star filled when collected. */
    @JvmStatic
    fun showFavoriteStar(@Suppress("UNUSED_PARAMETER") activity: Activity, collected: Boolean, view: ImageView) {
        // The selected state and the image change together, so code that reads isSelected sees the
        // star's current state.
        view.isSelected = collected
        view.setImageResource(if (collected) R.mipmap.collect_play_select else R.mipmap.collect_play_normal)
    }
}
