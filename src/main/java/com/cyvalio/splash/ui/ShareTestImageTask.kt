package com.cyvalio.splash.ui

/**
 * 分享测试图片
 */
class ShareTestImageTask(
    private val page: ActivityWallPaperPage,
    private val testImageUrl: String
) {
    /**
     * The URL is passed through unchanged, with the page's activityLauncher.
     */
    suspend fun execute() {
        page.imageShareManager.shareImage(testImageUrl, page.activityLauncher)
    }
}
