/*
 * Reads each non-empty file in the collected_wallpapers cache folder and parses it as a
 * CollectedWallpaper, returning the results in listFiles order. A file with malformed JSON is
 * deleted and skipped, and other per-file errors are printed and skipped. An empty list comes back
 * if the folder can't be listed or any outer step fails.
 */
package com.cyvalio.mflsd.splash.util

import android.content.Context
import com.dream.baselib.utils.GsonUtils
import com.google.gson.JsonSyntaxException
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper

suspend fun loadCollectedWallpapers(context: Context): List<CollectedWallpaper> {
    return try {
        val list = ArrayList<CollectedWallpaper>()
        val folder = WallpaperCache.getTypeCacheDir(context, "collected_wallpapers")
        folder.listFiles()?.forEach { file ->
            if (file.isFile && file.length() > 0) {
                try {
                    list += GsonUtils.parseJson(file.readText(), CollectedWallpaper::class.java) as CollectedWallpaper
                } catch (_: JsonSyntaxException) {
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        list
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
