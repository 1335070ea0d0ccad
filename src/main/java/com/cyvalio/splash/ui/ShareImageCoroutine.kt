package com.cyvalio.splash.ui

/**
 * Shares the image at [sharedImageUrl] through the page's image share manager.
 *
 * @param page Activity that owns the share manager and the result launcher.
 * @param sharedImageUrl URL of the image to share.
 */
suspend fun shareImageCoroutine(page: ActivityWallPaperInstallPage, sharedImageUrl: String) {
        // The call hands off to the page's share manager, passing the page's resultLauncher along
        // with the URL.
        page.imageShareManager.shareImage(
        sharedImageUrl,  // Image URL
        page.resultLauncher
        )
    }
