/*
 * Runs an image share as a suspend lambda object that other code can launch.
 */
package com.cyvalio.splash.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body WallPaperInstallPageCallback launches after the share ad: shares the image
 * at [url] through the page's share helper. [completion] is the compiled lambda's continuation
 * slot (always null from the caller).
 */
class ShareImageTask(
    private val page: ActivityWallPaperInstallPage,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the work is the suspend call below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        shareImageCoroutine(page, url)
    }
}
