/*
 * Turns a URL or local path into a MediaStore entry and hands it to the share chooser. share
 * downloads the file on IO. cacheForShare copies it into the Images or Video collection and
 * records both the cache file and the published Uri. deleteCachedFile later deletes both lists.
 * Entries stay until deleteCachedFile is called, so owners should call it when the share screen
 * returns or the owner is destroyed.
 */
package com.daldavel.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads wallpapers into the cache and shares them. Shared images are published through
 * MediaStore so the receiving app can read them; deleteCachedFile removes them again once the
 * share screen returns.
 */
class ImageShareHelper(private val context: Context) {

    /**
     * Built on first download and reused for every later download by this helper.
     */
    private val client by lazy { OkHttpClient() }
    /**
     * Downloaded copies in cacheDir/share, deleted by deleteCachedFile.
     */
    private val cachedFiles = mutableListOf<File>()
    /**
     * MediaStore entries made for sharing, removed by deleteCachedFile.
     */
    private val sharedUris = mutableListOf<Uri>()

    /** Shares the image at imageUrl through the system chooser, started with launcher. */
    suspend fun shareImage(imageUrl: String, launcher: ActivityResultLauncher<Intent>) =
        share(imageUrl, false, launcher)

    /** Shares the video at videoUrl through the system chooser, started with launcher. */
    suspend fun shareVideo(videoUrl: String, launcher: ActivityResultLauncher<Intent>) =
        share(videoUrl, true, launcher)

    /**
     * Runs on the caller's dispatcher; only the caching step moves to IO.
     */
    private suspend fun share(url: String, video: Boolean, launcher: ActivityResultLauncher<Intent>) {
        val uri = withContext(Dispatchers.IO) { cacheForShare(url, video) }
        // Download, copy or insert failure: the user sees a toast and no chooser opens.
        if (uri == null) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
            return
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = if (video) "video/*" else "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Gives the receiving app read access to this one Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // The launcher's result callback is where the owner can call deleteCachedFile.
        launcher.launch(Intent.createChooser(send, "分享到"))
    }

    /** Downloads the image (or video) and publishes it for sharing; null when that fails. Blocks. */
    fun cacheForShare(url: String, video: Boolean = false): Uri? = try {
        // The timestamp keeps file names apart between shares, for example
        // share_1700000000000.jpg.
        val file = download(url, "share_${System.currentTimeMillis()}")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Images go under Pictures and videos under Movies, from Android 10 on.
                put(MediaStore.MediaColumns.RELATIVE_PATH, if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        // The collection must match the MIME type set above.
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null insert makes the whole expression, and so the result, null.
        resolver.insert(collection, values)?.also { uri ->
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            // Recorded only after a successful insert, so cleanup removes only entries this helper
            // created.
            sharedUris += uri
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Removes every file this helper downloaded or published. */
    fun deleteCachedFile() {
        // delete returns false for a file already gone; that is ignored.
        cachedFiles.forEach { it.delete() }
        cachedFiles.clear()
        sharedUris.forEach { uri ->
            try {
                // Each delete is guarded on its own, so one failure does not stop the rest.
                context.contentResolver.delete(uri, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        sharedUris.clear()
    }

    /** http(s) urls are downloaded; anything else is read as a local path. */
    private fun download(url: String, fileName: String): File {
        // Example: a last segment "b.jpg?s=1" becomes "jpg?s=1" after the dot and then "jpg". A
        // segment with no dot gives "".
        val extension = url.substringAfterLast('/').substringAfterLast('.', "").substringBefore('?')
        // mkdirs is harmless when the folder already exists.
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        // With no extension, the bare name such as share_123 is used.
        val file = File(dir, if (extension.isEmpty()) fileName else "$fileName.$extension")
        if (!url.startsWith("http")) {
            File(url.removePrefix("file://")).copyTo(file, overwrite = true)
        } else {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("下载失败: ${response.code}")
                // Streams the body straight to disk instead of holding it all in memory.
                response.body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
        // Added only after a successful copy, since failures throw before this line.
        cachedFiles += file
        return file
    }
}
