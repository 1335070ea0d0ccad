/*
 * Broadcasts a favourite change to every screen listening for it.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import com.dream.baselib.utils.AppUtils
import com.cyvalio.mflsd.splash.bean.WallpaperCollection

/**
 * Sends the app-wide "COLLECTION_CHANGED" broadcast that the favourite screens listen for, with
 * the extras their receivers read. No "isCollected" extra is put, so receivers read a removal.
 */
object BroadcastTool {
    fun collectionBroadcast(collection: WallpaperCollection) {
        // Receivers have to register for exactly this action string.
        val intent = Intent("COLLECTION_CHANGED")
        intent.putExtra("wallpaperId", collection.wallpaperId)
        intent.putExtra("wallpaperType", collection.wallpaperType)
        // Goes through AppUtils.globalContext, so it needs App.onCreate to have run.
        AppUtils.globalContext.sendBroadcast(intent)
    }
}
