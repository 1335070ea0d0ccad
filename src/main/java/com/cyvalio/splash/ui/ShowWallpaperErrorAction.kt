/*
 * Shows a toast holding the message of the IOException from a failed wallpaper write.
 */
package com.cyvalio.splash.ui

import java.io.IOException

/**
 * 子动作类：显示壁纸设置错误
 */
class ShowWallpaperErrorAction(
    private val page: ActivityWallPaperApplyPage,
    private val e: IOException
) {
    fun invoke() {
        page.showToast("壁纸设置失败：${e.message}")
    }
}
