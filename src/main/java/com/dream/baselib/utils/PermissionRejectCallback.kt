package com.dream.baselib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.permission.base.IPermission
import permissionhandler.DefaultPermissionDescription
import permissionhandler.DefaultPermissionInterceptor
import permissionrequest.PermissionRequest

/**
 * The "go to settings" action of the reject dialog that PermissionUtils shows inside the one-day
 * window after a denial. mode 0: permissions is a list (storage); the request is made again, a
 * grant of all resets the time under permissionKey and calls back true, a denial calls back false.
 * mode 1: permissions is one permission (write settings); the request is made again through
 * PermissionResultAdapter mode 0 (grant stores 0, denial stores the time). Any other mode opens
 * the app's page in the system settings.
 */
class PermissionRejectCallback(
    val context: Context,
    val permissions: Any,
    val permissionKey: String,
    val callback: (Boolean) -> Any?,
    val mode: Int
) : OnAgreeCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onAgree() {
        if (mode != 0 && mode != 1) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        val builder = PermissionRequest(context)
        if (mode == 0) {
            for (permission in permissions as List<IPermission>) {
                builder.permissions.remove(permission)
                builder.permissions.add(permission)
            }
        } else {
            builder.permissions.add(permissions as IPermission)
        }
        builder.interceptor = DefaultPermissionInterceptor()
        builder.description = DefaultPermissionDescription()
        if (mode == 0) {
            builder.request(PermissionResultAdapter({ _: List<PermissionBean>, allGranted: Boolean ->
                if (allGranted) {
                    MmkvUtils.put(0L, permissionKey)
                    callback.invoke(true)
                }
            }, { _: List<PermissionBean>, _: Boolean -> callback.invoke(false) }, 1))
        } else {
            builder.request(PermissionResultAdapter(permissionKey, callback, 0))
        }
    }
}
