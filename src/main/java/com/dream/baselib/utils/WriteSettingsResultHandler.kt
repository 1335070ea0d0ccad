/*
 * Turns the result of a permission request into a single Boolean passed to the callback, and logs
 * a denial.
 */
package com.dream.baselib.utils

import com.bumptech.glide.LogUtils
import com.hjq.permissions.permission.base.IPermission

class WriteSettingsResultHandler(
    private val callback: (Boolean) -> Any?
) : PermissionHelper.PermissionCallback {
    override fun onGranted(
        permissions: MutableList<IPermission>,
        allGranted: Boolean
    ) {
        // Passes allGranted, so a partial grant reaches the callback as false.
        callback.invoke(allGranted)
    }

    override fun onDenied(
        permissions: ArrayList<IPermission>,
        doNotAskAgain: Boolean
    ) {
        // A denial is only logged, and the callback is not invoked.
        LogUtils.logDebug("PermissionUtils", "onDenied: $doNotAskAgain ")
    }
}
