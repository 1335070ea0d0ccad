/*
 * Launches the live-wallpaper change intent through the page's settingsLauncher, then shows a
 * success toast, running on the main thread.
 */
package com.cyvalio.splash.ui

import android.content.Intent

/**
 * 子动作类：当壁纸设置成功时执行
 */
class WallpaperSetSuccessAction(private val page: ActivityWallPaperApplyPage) {
    fun invoke() {
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        page.settingsLauncher.launch(intent) // 跳转到设置页面
        page.showToast("壁纸设置成功") // 提示结果
    }
}
