/*
 * Forwards the player screen's calls to MediaSetHelper and RingtoneHelper.
 */
package com.daldavel.utils

import android.app.Activity
import com.cyvalio.mflsd.splash.bean.Data

/** The player screen's names for the download and ringtone helpers. */
object RingtoneUtils {
    /**
     * Goes through MediaSetHelper, which needs activity to be an Activity.
     */
    @JvmStatic
    fun downloadRingtone(activity: Activity, data: Data) = MediaSetHelper.downloadRingtone(activity, data)

    /**
     * Returns at once; the work runs on the IO dispatcher.
     */
    @JvmStatic
    fun prepareAudioRingtone(activity: Activity, data: Data, type: String) = RingtoneHelper.setRingtone(activity, data, type)
}
