/*
 * Its list type allows null entries, so implementations should check each permission before they
 * use it.
 */
package callback

import com.hjq.permissions.permission.base.IPermission

/**
 * One result for a whole permission request: the permissions and whether all were granted.
 */
interface PermissionCallback {
    fun onPermissionResult(granted: List<IPermission?>, allGranted: Boolean)
}
