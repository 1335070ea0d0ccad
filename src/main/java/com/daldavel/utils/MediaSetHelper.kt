/*
 * Downloads a ringtone item into the downloads list through loadRingtone.
 */
package com.daldavel.utils

import android.app.Activity
import android.content.Context
import com.cyvalio.mflsd.splash.bean.Data

object MediaSetHelper {
    /** Downloads the ringtone into the downloads list; context is the screen's activity. */
    @JvmStatic
    fun downloadRingtone(context: Context, data: Data) {
        // Throws ClassCastException if context is not an Activity.
        loadRingtone(data, context as Activity)
    }
}
