/*
 * Rebuilds the activity's static and dynamic favourite lists from the cache. Duplicate ids are
 * dropped before the list is split, and the empty view and adapter are refreshed afterwards.
 */
package com.cyvalio.splash.ui

import com.cyvalio.mflsd.splash.bean.CollectedWallpaper
import com.cyvalio.mflsd.splash.bean.WallpaperType

class ReloadCollectionCoroutine(private val activity: ActivityCollect) {

    suspend fun run() {
        activity.staticWallpapers.clear()
        activity.dynamicWallpapers.clear()

        val list: List<CollectedWallpaper> = activity.wallpaperCache.loadCollectedWallpapers(activity)

        // 去重（防重复保险）
        val distinct = ArrayList<CollectedWallpaper>()
        val seen: MutableSet<Int> = HashSet<Int>()
        for (item in list) {
            // Set.add returns false for an id already seen, so the first occurrence wins: ids [3,
            // 5, 3] give [3, 5].
            if (seen.add(item.id)) {
                distinct.add(item)
            }
        }

        com.bumptech.glide.LogUtils.logDebug("distinctCollected", distinct.toString())

        for (item in distinct) {
            if (item.type == WallpaperType.STATIC.apiValue) {
                activity.staticWallpapers.add(item)
            } else if (item.type == WallpaperType.DYNAMIC.apiValue) {
                activity.dynamicWallpapers.add(item)
            }
        }

        activity.updateEmptyView()
        activity.refreshCollectAdapter() // 刷新适配器数据
    }
}
