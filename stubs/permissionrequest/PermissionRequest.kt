// Stand-in for the request builder of the permission library XXPermissions (com.hjq.permissions, not
// served here), in the package the code names. The request goes through com.hjq.permissions.XXPermissions.
package permissionrequest

import android.content.Context
import com.dream.baselib.utils.PermissionHelper
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import permissionhandler.DefaultPermissionDescription
import permissionhandler.DefaultPermissionInterceptor

class PermissionRequest(val context: Context) {
    val permissions: MutableList<IPermission> = ArrayList()
    var interceptor: DefaultPermissionInterceptor? = null
    var description: DefaultPermissionDescription? = null

    /**
     * Asks for the permissions. onGranted gets the granted ones when any was granted (allGranted
     * when none was refused); onDenied gets the refused ones.
     */
    fun request(callback: PermissionHelper.PermissionCallback) {
        // The interceptor and description are never read here, while XXPermissions passes the
        // request through its interceptor and shows its description.
        XXPermissions.request(context, ArrayList(permissions)) { granted, denied ->
            if (granted.isNotEmpty()) {
                callback.onGranted(granted.toMutableList(), denied.isEmpty())
            }
            if (denied.isNotEmpty()) {
                callback.onDenied(ArrayList(denied), false)
            }
        }
    }
}
