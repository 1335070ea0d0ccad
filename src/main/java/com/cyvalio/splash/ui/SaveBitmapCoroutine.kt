/*
 * Writes a bitmap into the shared images collection through MediaStore as an 80-quality JPEG.
 * Then, on the main thread, it passes the outcome to saveWallpaper and, on success, opens the
 * apply page with the wallpaper and its type. A null insert URI or any exception counts as
 * failure.
 */
package com.cyvalio.splash.ui

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityWallPaperInstallPage.saveBitmap(bitmap: Bitmap, fileName: String, wallpaper: WallpaperContents) {
    val result = try {
        val contentValues = ContentValues().apply {
            // The extension is appended here, so a fileName of "sunset" is stored as "sunset.jpg".
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is only supported from Android Q, so earlier versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Wallpapers")
            }
        }

        val uri = this.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // The result is false only when insert returns null or something throws. Once a URI
        // exists, this branch yields true.
        uri?.let {
            this.contentResolver.openOutputStream(it).use { outputStream ->
                outputStream?.let {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
            }
            true
        } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    // Report the result and open the apply page on the main thread
    withContext(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            if (result) {
                saveWallpaper(true)
                val intent = Intent(this@saveBitmap, ActivityWallPaperApplyPage::class.java).apply {
                    putExtra("wallpaper", wallpaper)
                    // The type is sent as its apiValue rather than the type object itself.
                    putExtra("wallpaperType", wallpaperType.apiValue)
                }
                startActivity(intent)
            } else {
                saveWallpaper(false)
            }
        }
    }
}
