package com.cyvalio.splash.ui

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import imageload.BitmapTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands a loaded bitmap to a background coroutine together with the file name and wallpaper.
 *
 * @param page ActivityWallPaperInstallPage whose lifecycle scope runs the coroutine.
 * @param fileName File name passed to the coroutine.
 * @param wallpaper Wallpaper metadata passed to the coroutine.
 */
class WallpaperBitmapTarget(val page: ActivityWallPaperInstallPage, val fileName: String,
    val wallpaper: WallpaperContents) : BitmapTarget<Bitmap>() {
    override fun onBitmapLoaded(bitmap: Bitmap) {
        // The save runs on IO inside the page's lifecycleScope, so it is cancelled when the page
        // is destroyed.
        page.lifecycleScope.launch(Dispatchers.IO) {
            page.saveBitmap(bitmap, fileName, wallpaper)
        }
    }
}
