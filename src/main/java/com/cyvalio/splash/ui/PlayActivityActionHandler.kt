/*
 * Reacts to an ad completing in PlayActivity, choosing an action by the caseIndex fixed at
 * construction: either a storage permission request or sharing the current audio item.
 */
package com.cyvalio.splash.ui

import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdCallback
import kotlinx.coroutines.shareAudio

class PlayActivityActionHandler(
    private val activity: PlayActivity,
    private val caseIndex: Int
) : AdCallback {
    override fun onAdComplete() {
        // Cases 0, 1 and 2 each request storage permissions with a PermissionCallback built with
        // index 0.
        when (caseIndex) {
            0 -> {
                PermissionUtils.requestStoragePermissions(activity, PermissionCallback(activity, 0))
            }
            1 -> {
                PermissionUtils.requestStoragePermissions(activity, PermissionCallback(activity, 0))
            }
            2 -> {
                PermissionUtils.requestStoragePermissions(activity, PermissionCallback(activity, 0))
            }
            else -> {
                // Any other index shares the playlist entry at the service's current index;
                // currentIndex must be non-null and in range, and a null audioService leaves item
                // null so the next line throws.
                val item = activity.audioService?.let { service ->
                    service.playlist[service.currentIndex!!]
                }
                item!!.let { shareAudio(activity, it.audiourl, it.title) }
            }
        }
    }

    /**
     * Showing or closing the ad triggers nothing.
     */
    override fun onAdShow() { }

    override fun onAdClose() { }
}
