/*
 * Routes clicks on the wallpaper install page to one action, chosen by the id given at
 * construction. Id 0 closes the page. Id 1 toggles the favourite and reports the new state four
 * ways: a toast, a broadcast, the page's isCollected field and the star icon. Id 2, and every
 * other id, shows a video ad first, with a page callback for download or share.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.bumptech.glide.AppInfo
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.ActivityWallPaperInstallPageBinding
import kotlinx.coroutines.toggleCollection

// Click listener for the install page buttons, dispatched by action id
class InstallPageClickListener(private val page: ActivityWallPaperInstallPage, private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val page = this.page
        when (actionId) {
            0 -> {
                // Close page
                page.finish()
            }
            1 -> {
                // Toggle favorite
                val wallpaper = page.wallpaperContents ?: return
                val type = page.wallpaperType
                // The returned flag is the new state, and every later step in this branch uses it.
                val collected = toggleCollection(page, wallpaper, type)
                Toast.makeText(page, if (collected) "收藏成功" else "已取消收藏", Toast.LENGTH_SHORT).show()
                // 发送广播通知收藏状态变化
                val intent = Intent("COLLECTION_CHANGED")
                // Receivers of the COLLECTION_CHANGED action get both the wallpaper id and the new
                // state, so they can match the change to one item.
                intent.putExtra("wallpaperId", wallpaper.id)
                intent.putExtra("isCollected", collected)
                page.sendBroadcast(intent)
                page.isCollected = collected
                val b = page.binding as ActivityWallPaperInstallPageBinding
                val view = b.ivFavorite
                AppInfo.showFavoriteStar(page, collected, view)
            }
            // Download and share pass the same page to the callback and differ only in its second
            // argument: 0 here and 1 for share.
            2 -> {
                // Download
                AdManager.showMotivationalVideoAd("video_download", page, WallPaperInstallPageCallback(page, 0))
            }
            else -> {
                // Share
                AdManager.showMotivationalVideoAd("video_share", page, WallPaperInstallPageCallback(page, 1))
            }
        }
    }
}
