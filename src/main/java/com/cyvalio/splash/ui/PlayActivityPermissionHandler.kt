/*
 * Reacts to the outcome of a permission request on PlayActivity. A nonzero caseIndex downloads the
 * current track and swaps the download icon. caseIndex 0 sets the current track as a ringtone, or
 * first sends the user to grant write-settings access. Nothing happens when permission is denied.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.cyvalio.mflsd.R
import com.daldavel.utils.RingtoneUtils

class PlayActivityPermissionHandler(
    val activity: PlayActivity,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * permissions is never read, and granted is cast to Boolean, so the caller must pass a Boolean
     * there.
     */
    override fun invoke(permissions: Any?, granted: Any?): Any? {
        when {
            caseIndex != 0 -> if (granted as Boolean) {
                val player = activity.audioService
                val current = if (player != null) player.playlist[player.currentIndex!!] else null
                RingtoneUtils.downloadRingtone(activity, current!!)
                activity.binding.bntDownload.setImageResource(R.mipmap.icon_down2)
            }

            else -> if (granted as Boolean) {
                val targetActivity = activity
                // Setting a ringtone needs write-settings access. Without it, the system screen
                // for this package opens, and its result comes back under ringtoneRequestCode.
                if (!Settings.System.canWrite(targetActivity)) {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                        data = Uri.parse("package:${targetActivity.packageName}")
                    }
                    targetActivity.startActivityForResult(intent, activity.ringtoneRequestCode)
                } else {
                    val player = activity.audioService
                    val current = if (player != null) player.playlist[player.currentIndex!!] else null
                    // This uses the activity's current ringtoneSlot, which
                    // PlayActivityClickHandler cases 4 and 5 set to "1" or "2".
                    RingtoneUtils.prepareAudioRingtone(targetActivity, current!!, activity.ringtoneSlot)
                }
            }
        }
        return Unit
    }
}
