/*
 * Acts on a permission result according to type, with param1 and param2 meaning different things
 * for each type. Type 0 expects a Context and a tag String. It records the denial time for the
 * read-media-images permission and ignores both permissions and isAgree. Types 1 to 5 start a
 * ringtone download for the clicked Data, each using a different host screen to supply the
 * Context. Any other type does nothing, and params that do not match their type throw
 * ClassCastException.
 */
package com.dream.baselib.utils

import android.content.Context
import com.bumptech.glide.LogUtils
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.CollectRingtonesFragment
import com.cyvalio.splash.ui.HomeFragment
import com.cyvalio.splash.ui.ListPageActivity
import com.cyvalio.splash.ui.SearchActivity
import com.daldavel.utils.MediaSetHelper
import permissionlib.PermissionLists

/**
 * @description 权限结果处理器，根据不同的类型处理权限请求结果
 */
class PermissionResultHandler(
    val type: Int,
    val param1: Any?,
    val param2: Any?
) : Function2<List<PermissionBean>, Boolean, Unit> {

    /**
     * 处理权限请求结果
     * @param permissions 权限列表
     * @param isAgree 是否同意权限
     */
    override fun invoke(
        permissions: List<PermissionBean>,
        isAgree: Boolean
    ) {
        when (type) {
            // The denial time is written even when isAgree is true, since nothing in this branch
            // checks the result.
            0 -> {
                // 存储权限请求结果
                val context = param1 as Context
                // The tag becomes part of the key under which PermissionUtils records the time.
                val permissionTag = param2 as String
                LogUtils.logDebug(
                    "PermissionUtils",
                    "requestReadWriteExternalStoragePermission: $permissions $isAgree "
                )

                // 记录权限被拒绝的时间
                PermissionUtils.recordPermissionDeniedTime(
                    context,
                    PermissionLists.getReadMediaImagesPermission(),
                    permissionTag
                )
            }

            // Types 1 to 5 expect Data in param1 and the host screen in param2. The ringtone is
            // downloaded only when isAgree is true.
            1 -> {
                // ActivityCollect类型
                val clickedData = param1 as Data
                // The activity is passed to downloadRingtone as the Context itself.
                val activityCollect = param2 as ActivityCollect
                if (isAgree) {
                    MediaSetHelper.downloadRingtone(
                        (activityCollect as Context),
                        clickedData
                    )
                }
            }

            2 -> {
                // CollectRingtonesFragment类型
                val clickedData = param1 as Data
                val activityCollect = param2 as CollectRingtonesFragment
                if (isAgree) {
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    MediaSetHelper.downloadRingtone(activityCollect.requireActivity(), clickedData)
                }
            }

            3 -> {
                // HomeFragment类型
                val clickedData = param1 as Data
                val activityCollect = param2 as HomeFragment
                if (isAgree) {
                    // Same as type 2: the host fragment must still be attached for
                    // requireActivity() to succeed.
                    MediaSetHelper.downloadRingtone(activityCollect.requireActivity(), clickedData)
                }
            }

            4 -> {
                // ListPageActivity类型
                val clickedData = param1 as Data
                val activityCollect = param2 as ListPageActivity
                if (isAgree) {
                    // The activity is used directly as the Context for the download.
                    MediaSetHelper.downloadRingtone(activityCollect, clickedData)
                }
            }

            5 -> {
                // SearchActivity类型
                val clickedData = param1 as Data
                val activityCollect = param2 as SearchActivity
                if (isAgree) {
                    // As with type 4, the activity supplies the Context, and the download starts
                    // only on agreement.
                    MediaSetHelper.downloadRingtone(activityCollect, clickedData)
                }
            }
        }
    }
}
