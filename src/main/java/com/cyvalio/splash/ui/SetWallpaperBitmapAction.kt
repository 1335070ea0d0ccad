/*
 * Writes the bitmap as the home-screen wallpaper and, when isMainAndLock is set on Android O or
 * later, as the lock-screen wallpaper too. It then switches to the main thread to run either the
 * success action or the error action. StaticWallpaperTarget calls it from a Dispatchers.IO
 * coroutine, off the main thread.
 */
package com.cyvalio.splash.ui

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * 子动作类：设置 Bitmap 到壁纸
 */
class SetWallpaperBitmapAction(
    private val page: ActivityWallPaperApplyPage,
    private val bitmap: Bitmap,
    private val isMainAndLock: Boolean
) {
    suspend fun invoke() {
        val wallpaperManager = WallpaperManager.getInstance(page)
        try {
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM) // 设置主屏
            // The lock-screen write runs only after the home write succeeds, and an IOException
            // from either write skips the success action.
            if (isMainAndLock && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK) // 设置锁屏
            }

            // 回到主线程处理成功结果
            withContext(Dispatchers.Main) {
                WallpaperSetSuccessAction(page).invoke()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // 回到主线程处理错误
            withContext(Dispatchers.Main) {
                ShowWallpaperErrorAction(page, e).invoke()
            }
        }
    }
}
