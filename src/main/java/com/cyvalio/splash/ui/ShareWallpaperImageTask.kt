/*
 * Shares a wallpaper image from ActivityWallPaperPage.
 */
package com.cyvalio.splash.ui

/**
 * 分享壁纸图片
 */
class ShareWallpaperImageTask(
    private val page: ActivityWallPaperPage,
    private val sharedImageUrl: String
) {
    /**
     * The URL is passed through unchanged, with the page's activityLauncher.
     */
    suspend fun execute() {
        // Suspends until the share helper has cached the file and launched the chooser.
        page.imageShareManager.shareImage(sharedImageUrl, page.activityLauncher)
    }
}
