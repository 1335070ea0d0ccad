/*
 * Removes each selected favourite from the persistent cache and then from the in-memory static or
 * dynamic list. The empty view and the adapter are refreshed once, after the loop. A toast then
 * reports how many items were deleted.
 */
package com.cyvalio.splash.ui

import android.widget.Toast
import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.WallpaperType

class DeleteSelectedCoroutine(private val selectedItems: List<CollectedWallpaper>, private val activity: ActivityCollect) {

    suspend fun run() {
        for (item in selectedItems) {
            activity.wallpaperCache.removeCollected(
                activity,
                item.id,
                item.url, item.type
            )

            // 分类而后移除
            if (item.type == WallpaperType.STATIC.apiValue) {
                // removeAll matches by equality, so every entry equal to the item is removed, not
                // just the first one.
                activity.staticWallpapers.removeAll { temp: CollectedWallpaper ->
                    item == temp
                }
            } else {
                // Any type other than static is treated as dynamic here.
                activity.dynamicWallpapers.removeAll { temp: CollectedWallpaper ->
                    item == temp
                }
            }
        }

        activity.updateEmptyView()
        activity.refreshCollectAdapter() // 刷新适配器数据
        Toast.makeText(activity, "已删除" + selectedItems.size + "项收藏", Toast.LENGTH_SHORT).show()
    }
}
