/*
 * Starts share jobs tied to the install page's lifecycle so callers do not have to suspend.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Share entry of the install page: hands the wallpaper's url and the page's result launcher to
 * the page's share helper (image or video file), in the page's lifecycle scope.
 */
object ShareHandler {
    /**
     * Returns at once. The launched job is cancelled if the page is destroyed before the download
     * finishes.
     */
    fun shareImage(fragment: ActivityWallPaperInstallPage, imageUrl: String, resultLauncher: ActivityResultLauncher<Intent>) {
        fragment.lifecycleScope.launch { fragment.imageShareManager.shareImage(imageUrl, resultLauncher) }
    }

    /**
     * Same as shareImage, but the file is shared as video.
     */
    fun shareVideo(fragment: ActivityWallPaperInstallPage, videoUrl: String, resultLauncher: ActivityResultLauncher<Intent>) {
        fragment.lifecycleScope.launch { fragment.imageShareManager.shareVideo(videoUrl, resultLauncher) }
    }
}
