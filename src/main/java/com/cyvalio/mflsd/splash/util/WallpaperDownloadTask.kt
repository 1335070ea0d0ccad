/*
 * Returns a coroutine body that fetches a video URL into the app cache and yields the saved file's
 * path. Any failure comes back as null.
 */
package com.cyvalio.mflsd.splash.util

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a dynamic wallpaper's video into the cache file WallpaperCache names for it; returns
 * the file's path, or null when the download fails. Run on the IO dispatcher.
 */
@Suppress("FunctionName")
fun WallpaperDownloadTask(id: Int, url: String, context: Context): suspend CoroutineScope.() -> String? = {
    try {
        // All dynamic wallpaper videos share this one cache folder.
        val dir = WallpaperCache.getTypeCacheDir(context, "dynamic_wallpaper_data")
        val target = File(dir, WallpaperCache.buildDynamicVideoFileName(id, url))
        // Bytes go to a ".part" sibling first, so the final name exists only after the whole body
        // has been written and renamed.
        val part = File(dir, target.name + ".part")
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            part.outputStream().use { out -> response.body.byteStream().use { it.copyTo(out) } }
        }
        // A failed rename also gives null, even though the bytes were written.
        if (part.renameTo(target)) target.absolutePath else null
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
