/*
 * Handles one button on the wallpaper apply page, with the action chosen by mode. Mode 0 closes
 * the page. Modes 1 and any unlisted value show a rewarded video and hand action 0 or 1 to
 * WallpaperActionListener. Mode 2 toggles the favourite state, shows a toast, broadcasts the new
 * state with the wallpaper id, and updates the activity flag and the star icon.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.dream.common.adn.AdManager

/**
 * 按钮点击事件处理器
 */
class WallpaperApplyClickListener(val activity: ActivityWallPaperApplyPage, val mode: Int) : View.OnClickListener{

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.finish()

            1 -> AdManager.showMotivationalVideoAd(
                adPosition = "video_application",
                activity = activity,
                rewardListener = WallpaperActionListener(activity, 0)
            )

            2 -> {
                val currentWallpaper = activity.wallpaperContents
                // If there is no current wallpaper, mode 2 does nothing.
                currentWallpaper?.let {
                    // 切换收藏状态
                    val isNowCollected = kotlinx.coroutines.toggleCollection(
                        activity, it, activity.wallpaperType)

                    // The Boolean returned by toggleCollection is taken as the state after the
                    // toggle, and it drives the toast, the broadcast and the icon.
                    val message = if (isNowCollected) "收藏成功" else "已取消收藏"
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

                    // 发送收藏状态变化广播
                    val intent = Intent("COLLECTION_CHANGED")
                    intent.putExtra(
                        "wallpaperId",
                        it.id
                    )
                    intent.putExtra(
                        "isCollected",
                        isNowCollected
                    )
                    activity.sendBroadcast(intent)

                    // 更新收藏状态
                    activity.isCollected = isNowCollected
                    val imageView = activity.binding.ivFavorite
                    com.bumptech.glide.AppInfo.showFavoriteStar(activity, isNowCollected, imageView)
                }
            }
            else -> AdManager.showMotivationalVideoAd(
                adPosition = "video_share",
                activity = activity,
                rewardListener = WallpaperActionListener(activity, 1)
            )
        }
    }
}
