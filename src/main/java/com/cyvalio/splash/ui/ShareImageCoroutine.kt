package com.cyvalio.splash.ui

/**
 * Shares the image at [imageUrl] through the page's image share manager.
 *
 * @param page Activity that owns the share manager and the result launcher.
 * @param imageUrl URL of the image to share.
 */
suspend fun shareImageCoroutine(page: ActivityWallPaperInstallPage, imageUrl: String) {
        // The call hands off to the page's share manager, passing the page's resultLauncher along
        // with the URL.
        page.imageShareManager.shareImage(
        imageUrl,  // Image URL
        page.resultLauncher
        )
    }
