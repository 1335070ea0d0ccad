/*
 * Handles WallpageDetailsActivity events by caseIndex: case 0 opens SettingWallpagerActivity for
 * the current wallpaper, and any other index loads observed wallpaper data into imageAdapter and
 * scrolls to the saved position.
 */
package com.cyvalio.splash.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvalio.mflsd.splash.bean.WallpaperList

class WallpaperDetailsHandler(
    private val activity: WallpageDetailsActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // 点击事件处理
                p1 as View
                // 跳转设置界面
                val intent = Intent(activity, SettingWallpagerActivity::class.java)
                val bundle = Bundle()
                // imageAdapter must be set and currentPosition within its data, or this throws
                // before the activity starts.
                bundle.putParcelable("item",  activity.imageAdapter!!.data[activity.currentPosition])
                bundle.putString("mType",  activity.wallpaperType)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            else -> {
                // 数据观察者
                (p1 as WallpaperList).let { wallpaperData ->
                    activity.imageAdapter!!.setList(wallpaperData.contents)
                    // Posting queues the scroll to run after this call returns, so
                    // ScrollToPositionTask sees the list just passed to setList.
                    activity.binding.wallpagerRly.post(ScrollToPositionTask(activity.binding.wallpagerRly, activity.position, activity))
                }
            }
        }
    }
}
