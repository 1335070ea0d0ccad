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
    fun shareImage(page: ActivityWallPaperInstallPage, imageUrl: String, resultLauncher: ActivityResultLauncher<Intent>) {
        page.lifecycleScope.launch { page.imageShareManager.shareImage(imageUrl, resultLauncher) }
    }

    fun shareVideo(page: ActivityWallPaperInstallPage, videoUrl: String, resultLauncher: ActivityResultLauncher<Intent>) {
        page.lifecycleScope.launch { page.imageShareManager.shareVideo(videoUrl, resultLauncher) }
    }
}
