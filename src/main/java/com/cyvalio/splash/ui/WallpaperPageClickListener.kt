/*
 * Turns clicks on the wallpaper detail page's buttons into actions, with one listener instance per
 * button and the action fixed by the actionType given at construction. onClick dispatches on that
 * number. Every branch except exit first reads page.currentContents and shows a load-failure toast
 * if it is null. The two apply branches start ActivityWallPaperApplyPage directly. The download
 * and share branches go through AdManager.showMotivationalVideoAd and hand the follow-up work to a
 * listener object.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.callback.RingtoneClickTask
import com.bumptech.glide.AppInfo
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.ActivityWallPaperPageBinding
import com.cyvalio.mflsd.splash.bean.WallpaperType
import kotlinx.coroutines.toggleCollection

/**
 * Routes wallpaper detail page button clicks to the matching app action.
 *
 * @param page ActivityWallPaperPage that owns the views and wallpaper state.
 * @param actionType Numeric value of the wallpaper detail action to execute.
 */
class WallpaperPageClickListener(val page: ActivityWallPaperPage, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Values 0 to 4 have their own branches; any other value, including negatives, falls
        // through to share.
        when (actionType) {
            0 -> {
                // Exit the current screen.
                page.finish()
            }
            1 -> {
                // Apply wallpaper.
                val currentWallpaper = page.currentContents
                if (currentWallpaper != null) {
                    val intent = Intent(
                        page,
                        ActivityWallPaperApplyPage::class.java
                    )
                    intent.putExtra("wallpaper", currentWallpaper)
                    intent.putExtra("wallpaperType", page.wallpaperType)
                    page.startActivity(intent)
                    // The flag is set only after a successful launch, never in the null branch.
                    page.shouldShowInterstitial = true
                } else {
                    Toast.makeText(page, "数据加载失败", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // Apply to lock screen.
                val currentWallpaper = page.currentContents
                if (currentWallpaper != null) {
                    val intent = Intent(
                        page,
                        ActivityWallPaperApplyPage::class.java
                    )
                    intent.putExtra("wallpaper", currentWallpaper)
                    intent.putExtra("wallpaperType", page.wallpaperType)
                    // This extra is the only difference from case 1, so both open the same screen.
                    intent.putExtra("isLockScreen", true)  // Mark this as a lock screen application.
                    page.startActivity(intent)
                    page.shouldShowInterstitial = true
                } else {
                    Toast.makeText(page, "数据加载失败", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                // Video download button click handler.
                // Watch an ad before downloading.

                AdManager.showMotivationalVideoAd(
                    "video_download",
                    activity = page,
                    listener = WallpaperActionListener(page, 2)
                )
            }
            4 -> {
                // Favorite or unfavorite wallpaper.
                val currentWallpaper = page.currentContents
                if (currentWallpaper != null) {
                    // Only the DYNAMIC api value maps to DYNAMIC, and every other wallpaperType
                    // value is treated as STATIC.
                    val type = if (page.wallpaperType == WallpaperType.DYNAMIC.apiValue) WallpaperType.DYNAMIC else WallpaperType.STATIC
                    val isNowCollected = toggleCollection(page, currentWallpaper, type)
                    val msg = if (isNowCollected) "收藏成功" else "已取消收藏"
                    Toast.makeText(page, msg, Toast.LENGTH_SHORT).show()
                    // The page's isCollected is kept in step with the new state returned by
                    // toggleCollection.
                    page.isCollected = isNowCollected
                    // This cast requires the page's binding to be an ActivityWallPaperPageBinding;
                    // any other binding throws ClassCastException.
                    val imageFavorite: ImageView = (page.binding as ActivityWallPaperPageBinding).ivFavorite

                    AppInfo.showFavoriteStar(page, isNowCollected, imageFavorite)
                } else {
                    Toast.makeText(page, "数据加载失败", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Share wallpaper.
                val currentWallpaper = page.currentContents
                if (currentWallpaper == null) {
                    Toast.makeText(page, "数据加载失败", Toast.LENGTH_SHORT).show()
                    // The early return keeps the ad from being shown when there is no wallpaper to
                    // share.
                    return
                }
                AdManager.showMotivationalVideoAd(
                "video_share",
                activity = page,
                listener = RingtoneClickTask(3, page, currentWallpaper)
                )
            }
        }
    }
}
