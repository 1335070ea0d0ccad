/*
 * Keeps JSON files under the app cache directory, with one subfolder per type name and one file
 * per key. A collected wallpaper is a file in collected_wallpapers named by its id, and any
 * non-empty file there counts as collected. Removing a dynamic wallpaper also deletes its
 * thumbnail and its cached video, whose name is derived from the id and the url.
 */
package com.cyvalio.mflsd.splash.util

import android.content.Context
import com.bumptech.glide.LogUtils
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.GsonUtils
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import kotlinx.coroutines.toggleCollection
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

object WallpaperCache {
    /**
     * Creates the folder if it is absent, so every path built here can be used without a separate
     * check.
     */
    fun getTypeCacheDir(content: Context, type: String) = File(content.cacheDir, type).apply {
        if (!exists()) mkdirs()
    }

    fun writeToCache(
        context: Context,
        key: String,
        type: String,
        data: Any?
    ) {
        try {
            val json = GsonUtils.gsonLazy.value.toJson(data)
            // Only JSON objects are cached: null, lists, strings and numbers serialize to text
            // that doesn't start with {, so they are logged and dropped.
            if (!json.trim().startsWith("{")) {
                LogUtils.logError("Cache", "缓存失败: 数据不是JSON对象格式")
                return
            }
            val cacheFile = File(getTypeCacheDir(context, type), key)
            // Overwrites any existing file; the text is written as UTF-8, and use closes the
            // stream even if write throws.
            FileOutputStream(cacheFile).use { it.write(json.toByteArray()) }
            LogUtils.logDebug("Cache", "缓存成功: $key, 类型: 对象")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCacheFolderName(type: String): String = when (type) {
        "DYNAMIC_WALLPAPER" -> "dynamic_wallpaper_data"
        "STATIC_WALLPAPER" -> "static_wallpaper_data"
        else -> "wallpaper_data"
    }

    fun readFromCache(context: Context, key: String, type: String, clazz: Class<*>): Any? {
        return try {
            val cacheFile = File(getTypeCacheDir(context, type), key)
            // A missing or empty file returns null, and any parse failure is caught below and also
            // returns null.
            if (cacheFile.exists() && cacheFile.length() > 0) {
                val obj = GsonUtils.parseJson(cacheFile.readText(), clazz)
                obj
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isCollected(context: Context, id: Int): Boolean {
        val collectedIdFile = File(getTypeCacheDir(context, "collected_wallpapers"), id.toString())
        // Only the file's presence and size matter; its content is not parsed.
        return collectedIdFile.exists() && collectedIdFile.length() > 0
    }

    fun isWallpaperCollected(context: Context, id: Int): Boolean = isCollected(context, id)

    /** Adds the wallpaper to the collection; its type is read from wallpaper.type (static if none). */
    fun addToCollection(context: BaseActivity<*>, wallpaper: WallpaperContents) {
        if (isCollected(context, wallpaper.id)) return
        // Falls back to STATIC when no WallpaperType has an apiValue equal to wallpaper.type.
        val type = WallpaperType.values().firstOrNull { it.apiValue == wallpaper.type } ?: WallpaperType.STATIC
        toggleCollection(context, wallpaper, type)
    }

    /** Removes the collected wallpaper with this id, with the url and type it was stored with. */
    fun removeCollection(context: Context, id: Int) {
        val saved = readFromCache(context, id.toString(), "collected_wallpapers", CollectedWallpaper::class.java) as CollectedWallpaper?
        removeCollected(context, id, saved?.url ?: "", saved?.type ?: "")
    }

    /** Removes the collected wallpapers stored with this url. */
    fun deleteCache(context: Context, fileType: String, url: String) {
        // Removes each collected record whose stored url equals url, passing the caller's fileType
        // rather than the stored type.
        getTypeCacheDir(context, "collected_wallpapers").listFiles()?.forEach { file ->
            val saved = readFromCache(context, file.name, "collected_wallpapers", CollectedWallpaper::class.java) as CollectedWallpaper?
            if (saved != null && saved.url == url) removeCollected(context, saved.id, saved.url, fileType)
        }
    }

    suspend fun loadCollectedWallpapers(context: Context): List<CollectedWallpaper> =
        com.cyvalio.mflsd.splash.util.loadCollectedWallpapers(context)

    fun removeCollected(context: Context, id: Int, url: String, wallpaperType: String) {
        try {
            // 删除收藏数据主文件
            val dataFile = File(getTypeCacheDir(context, "collected_wallpapers"), id.toString())
            if (dataFile.exists()) {
                dataFile.delete()
                LogUtils.logDebug("Cache", "删除收藏主数据：ID=$id")
            }

            // Only DYNAMIC entries own extra files. The video name is rebuilt from the id and url,
            // so the url must be the one used when the video was cached.
            if (wallpaperType == WallpaperType.DYNAMIC.apiValue) {
                val thumbFile = File(getTypeCacheDir(context, "collected_thumbs"), id.toString())
                if (thumbFile.exists()) {
                    thumbFile.delete()
                    LogUtils.logDebug("Cache", "删除动态壁纸缩略图：ID=$id")
                }
                val videoFileName = buildDynamicVideoFileName(id, url)
                val videoFile = File(getTypeCacheDir(context, "dynamic_wallpaper_data"), videoFileName)
                if (videoFile.exists()) {
                    videoFile.delete()
                    LogUtils.logDebug("Cache", "删除动态壁纸视频缓存：ID=$id")
                }
            } else if (wallpaperType == WallpaperType.STATIC.apiValue) {
                LogUtils.logDebug("Cache", "静态壁纸取消收藏，仅删除主数据：ID=$id")
            }
        } catch (e: Exception) {
            LogUtils.logError("Cache", "取消收藏失败：${e.message}")
            e.printStackTrace()
        }
    }

    fun buildDynamicVideoFileName(id: Int, videoUrl: String): String {
        // 文件名中使用 URL 的 MD5 十六进制串
        val digest = MessageDigest.getInstance("MD5").digest(videoUrl.toByteArray(Charsets.UTF_8))
        // MD5 yields 16 bytes, and %02x prints each as two lowercase hex digits, negative bytes
        // included, so id 7 gives dynamic_video_7_ followed by 32 hex digits and .mp4.
        return "dynamic_video_${id}_${digest.joinToString("") { "%02x".format(it) }}.mp4"
    }

    /**
     * All three delegate to findDynamicVideoPath, so none of them downloads or writes anything.
     */
    fun getCachedPath(context: Context, id: Int, url: String): String? = findDynamicVideoPath(context, id, url)

    fun getCachedVideoPath(context: Context, id: Int, url: String): String? = findDynamicVideoPath(context, id, url)

    fun cacheDynamicVideo(context: Context, id: Int, url: String): String? = findDynamicVideoPath(context, id, url)

    // 查找已缓存的动态壁纸视频
    fun findDynamicVideoPath(context: Context, id: Int, url: String): String? {
        // A missing folder is created and null is returned at once, because nothing can be cached
        // in it yet.
        val dir = File(context.cacheDir, "dynamic_wallpaper_data")
        if (!dir.exists()) {
            dir.mkdirs()
            return null
        }
        // Only the id is matched, not the url: id 7 matches dynamic_video_7_….mp4 but not
        // dynamic_video_71_…, because the underscore ends the id. The first file listed wins.
        return dir.listFiles { file ->
            file.name.startsWith("dynamic_video_${id}_") && file.name.endsWith(".mp4")
        }?.firstOrNull()?.absolutePath
    }
}
