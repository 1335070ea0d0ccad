package com.dream.baselib.utils

import com.hjq.permissions.permission.base.IPermission

object PermissionHelper {
    /**
     * Result of a permissionrequest.PermissionRequest: onGranted with the granted permissions
     * (allGranted when none was refused), onDenied with the refused ones.
     */
    interface PermissionCallback {
        fun onGranted(permissions: MutableList<IPermission>, allGranted: Boolean)

        fun onDenied(permissions: ArrayList<IPermission>, doNotAskAgain: Boolean)
    }
}
