/*
 * Scales each loaded bitmap to the screen through an extension in the page's companion scope. It
 * then sets the bitmap as wallpaper from an IO coroutine on the page's lifecycleScope.
 */
package com.cyvalio.splash.ui

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import imagetarget.ImageLoadTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * 静态壁纸加载回调Target
 * @param isMainAndLock 是否同时设置主屏和锁屏
 */
class StaticWallpaperTarget(
    val applyPage: ActivityWallPaperApplyPage,
    val isMainAndLock: Boolean
) : ImageLoadTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap) {
        // The try covers only the scaling and the launch call; an IOException inside the coroutine
        // is handled by SetWallpaperBitmapAction, not here.
        try {
            val scaledBitmap = with(ActivityWallPaperApplyPage) { applyPage.scaleBitmapToScreen(resource) }
            // 提交到协程设置壁纸
            applyPage.lifecycleScope.launch(Dispatchers.IO) {
                SetWallpaperBitmapAction(applyPage, scaledBitmap, isMainAndLock).invoke()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            applyPage.showToast("静态壁纸设置失败：${e.message}")
        }
    }
}
