package com.cyvalio.splash.ui

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.constraintlayout.core.CoreUtils
import com.bumptech.glide.LogUtils
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.util.WallpaperCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Loads the live wallpaper video from the local cache or the network, saves it to the gallery,
 * and opens the apply screen when the save succeeds.
 *
 * @param page Activity handling the install flow.
 * @param wallpaperId Identifier of the wallpaper being saved.
 * @param fullVideoUrl Video URL used for the cache lookup and the download.
 * @param fileName Display name of the saved video.
 * @param wallpaper Wallpaper metadata passed to the apply screen.
 */
suspend fun saveWallpaperCoroutine(page: ActivityWallPaperInstallPage, wallpaperId: Int, fullVideoUrl: String, fileName: String, wallpaper: WallpaperContents) {
        val cachedPath = WallpaperCache.getCachedPath(page, wallpaperId, fullVideoUrl)
        
        // The cache is used only when the path is non-null, non-empty and passes the extra check;
        // every other case downloads from fullVideoUrl.
        val videoData = if (!cachedPath.isNullOrEmpty() && CoreUtils.isUsableCacheFile(cachedPath)) {
            // Use cached video.
            LogUtils.logDebug("InstallPage", "使用动态壁纸缓存：$cachedPath")
            // The cached file is read whole into memory on the caller's dispatcher, not on IO like
            // the download below.
            File(cachedPath).readBytes()
        } else {
            // No cache: download from the network.
            LogUtils.logDebug("InstallPage", "无缓存，在线下载动态壁纸：$fullVideoUrl")
            // The network fetch runs on IO; its result may be null, which the check below treats
            // as a failed save.
            withContext(Dispatchers.IO) {
                page.downloadVideo(fullVideoUrl)
            }
        }
        
        val saveSuccess: Boolean
        
        // Null or zero-length data never touches MediaStore and reports failure.
        if (videoData != null && videoData.isNotEmpty()) {
            // Save video to MediaStore.
            saveSuccess = try {
                val contentResolver = page.contentResolver
                
                val videoValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.mp4")
                    put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.VideoColumns.DURATION, fileName)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // RELATIVE_PATH exists only from Android Q, so older versions insert the
                        // row without it.
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Wallpapers")
                    }
                }
                
                // insert may return null, which yields false without writing anything.
                val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues)
                
                uri?.let {
                    // A null stream skips the write but still reaches true below; only a null uri
                    // gives false here.
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        outputStream.write(videoData)
                    }
                    LogUtils.logDebug("InstallPage", "动态壁纸保存成功：$it")
                    true
                } ?: false
            } catch (e: Exception) {
                // Any exception from insert or write is logged and counted as failure, so
                // saveSuccess is always assigned before the UI step.
                LogUtils.logError("InstallPage", "视频保存异常：${e.message}", e)
                false
            }
        } else {
            saveSuccess = false
        }
        
        // Switch back to the main thread for UI updates.
        withContext(Dispatchers.Main) {
            // saveWallpaper runs on Main in both branches; the apply screen opens only after a
            // successful save.
            if (saveSuccess) {
                // Save succeeded and navigate to the application screen.
                page.saveWallpaper(true)
                val intent = Intent(page, ActivityWallPaperApplyPage::class.java)
                intent.putExtra("wallpaper", wallpaper)
                LogUtils.logDebug("ActivityWallpaperInstallPage", wallpaper.toString())
                intent.putExtra("wallpaperType", page.wallpaperType.apiValue)
                page.startActivity(intent)
            } else {
                // Save failed.
                page.saveWallpaper(false)
            }
        }
    }
