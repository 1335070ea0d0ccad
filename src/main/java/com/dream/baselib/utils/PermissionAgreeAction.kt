/*
 * Handles the result of a permission request for a given tag. It logs the result, then either
 * records a denial time for the read-media-images permission or resets the stored value for that
 * key to 0. After that it forwards the result to onAgree. onAgree is skipped when the request was
 * not fully granted and the list is empty.
 */
package com.dream.baselib.utils

import android.content.Context
import com.bumptech.glide.LogUtils
import kotlin.jvm.functions.Function2
import permissionlib.PermissionLists

class PermissionAgreeAction(
        val context: Context,
        val permissionTag: String,
        val onAgree: (List<PermissionBean>, Boolean) -> Any?
    ) : Function2<List<PermissionBean>, Boolean, Unit> {
        override fun invoke(
            list: List<PermissionBean>,
            grantedAll: Boolean
        ) {
            LogUtils.logDebug("PermissionUtils", "requestReadWriteExternalStoragePermission  onAgree: $list $grantedAll ")

            if (!grantedAll) {
                // Denial handling comes first; the grant branch below runs only when grantedAll is
                // true, so both never run for one call.
                PermissionUtils.recordPermissionDeniedTime(
                    context,
                    PermissionLists.getReadMediaImagesPermission(),
                    permissionTag
                )
            }
            if (grantedAll) {

                val key =PermissionUtils.buildPermissionKey(
                    context, PermissionLists.getReadMediaImagesPermission(), permissionTag
                )
                // 0 is an Int literal, so put takes its Int branch and stores an int under this
                // key.
                MmkvUtils.put(0, key)
                LogUtils.logDebug("PermissionUtils", "resetPermissionTime:  ")


                onAgree.invoke(list, grantedAll)
            } else if (!list.isNullOrEmpty()) {

                onAgree.invoke(list, grantedAll)
            }

        }
    }
