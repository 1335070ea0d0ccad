/*
 * Clears the activity's cache helper on the caller's context. It then switches to the IO
 * dispatcher to pass the URL list and the settings launcher to shareUrls.
 */
package com.cyvalio.splash.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 批量预加载图片
 */
class PrefetchUrlsCoroutine(private val activity: ActivityCollect, private val urlList: ArrayList<String>) {

    suspend fun run() {
        val helper = activity.cacheHelper
        helper.clear()
        val launcher = activity.settingsLauncher
        // 在后台线程中预加载列表中的图片
        withContext(Dispatchers.IO) {
            helper.shareUrls(urlList, launcher)
        }
    }
}
