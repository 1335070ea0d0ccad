/*
 * Receives the result of an activity launched from the apply page. Mode 0 deletes the cached
 * temporary file whatever the result code is. Any other mode shows a success toast only when the
 * result is RESULT_OK.
 */
package com.cyvalio.splash.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class WallpaperApplyResultCallback(val activity: ActivityWallPaperApplyPage, val mode: Int) : ActivityResultCallback<ActivityResult>{

    override fun onActivityResult(result : ActivityResult) {
        when (mode) {
            0 -> {
                result as ActivityResult
                activity.imageShareManager.deleteCachedFile() // 删除临时文件
            }

            else -> {
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    activity.showToast("壁纸设置成功")
                }
            }
        }
    }
}
