/*
 * Shares several collected wallpapers in one chooser and cleans up the published copies later. The
 * download and cleanup work is delegated to ImageShareHelper.
 */
package com.daldavel.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shares several collected wallpapers at once and removes the shared copies afterwards. */
class CollectCacheHelper(activity: Activity) {
    /**
     * Holds every URI published for sharing, so any of the three cleanup methods below removes
     * them.
     */
    private val shareHelper = ImageShareHelper(activity)

    fun clear() = shareHelper.deleteCachedFile()

    fun clearCache() = shareHelper.deleteCachedFile()

    fun onDestroy() = shareHelper.deleteCachedFile()

    /** Downloads the images and opens the chooser for them with launcher. */
    suspend fun shareUrls(urls: List<String>, launcher: ActivityResultLauncher<Intent>) {
        // cacheForShare blocks until each download finishes; urls that fail give null and are
        // dropped.
        val uris = ArrayList<Uri>(urls.mapNotNull { shareHelper.cacheForShare(it) })
        // If nothing could be cached, no chooser opens and nothing is reported.
        if (uris.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            // Without this flag the receiving app could not read the MediaStore URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The launcher has to be called on the main thread.
        withContext(Dispatchers.Main) { launcher.launch(Intent.createChooser(send, "分享到")) }
    }
}
