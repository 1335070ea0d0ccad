package com.cyvalio.splash.ui

/**
 * Shares the image at [testImageUrl] through the page's image share manager.
 *
 * @param page Activity that owns the share manager and the result launcher.
 * @param testImageUrl URL of the image to share.
 */
suspend fun shareTestImageCoroutine(page: ActivityWallPaperInstallPage, testImageUrl: String) {
        // The call hands off to the page's share manager, passing the page's resultLauncher along
        // with the URL.
        page.imageShareManager.shareImage(
        testImageUrl,  // Test image URL
        page.resultLauncher
        )
    }
