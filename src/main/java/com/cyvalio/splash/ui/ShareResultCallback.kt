/*
 * Runs cleanup when a launched activity returns, with type choosing the host screen: 0 clears the
 * collection screen's cache, 1 deletes the cached shared image on the wallpaper install page, and
 * any other value deletes it on the wallpaper page.
 */
package com.cyvalio.splash.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dream.baselib.base.BaseActivity

class ShareResultCallback(val activity: BaseActivity<*>, val type: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(value: ActivityResult) {
        // Cleanup runs whatever the result code is, and the activity is cast to the screen that
        // matches type, so a listener built with the wrong pairing throws ClassCastException.
        when(type){
            0 ->{
                val result = value as ActivityResult
                result.resultCode
                (activity as ActivityCollect).cacheHelper.clearCache()
            }
            1 ->{
                val result = value as ActivityResult
                result.resultCode
                (activity as ActivityWallPaperInstallPage).imageShareManager.deleteCachedFile()
            }
            else ->{
                val result = value as ActivityResult
                result.resultCode
                (activity as ActivityWallPaperPage).imageShareManager.deleteCachedFile()
            }
        }

    }
}
