// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): checks the real
// grant state and asks through the platform's own requests (the run-time permission dialog, or the
// settings screen of a special permission).
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.permissions.permission.PermissionType
import com.hjq.permissions.permission.base.IPermission
import java.util.concurrent.atomic.AtomicInteger

object XXPermissions {

    private val nextKey = AtomicInteger()

    /**
     * Asks for those of [permissions] not granted yet, then calls [callback] with the granted and
     * the denied ones. Without an activity to ask from, answers with the state as it is.
     */
    @JvmStatic
    fun request(
        context: Context,
        permissions: List<IPermission>,
        callback: (granted: List<IPermission>, denied: List<IPermission>) -> Unit
    ) {
        val answer = {
            val (granted, denied) = permissions.partition { it.isGrantedPermission(context) }
            callback(granted, denied)
        }
        val activity = findActivity(context) as? ComponentActivity
        val missing = permissions.filter { !it.isGrantedPermission(context) }
        if (missing.isEmpty() || activity == null) {
            answer()
            return
        }
        val runtime = missing.filter { it.getPermissionType() == PermissionType.DANGEROUS }
            .map { it.getPermissionName() }.toTypedArray()
        val special = missing.filter { it.getPermissionType() == PermissionType.SPECIAL }
        askRuntime(activity, runtime) { askSpecial(activity, special.iterator(), answer) }
    }

    private fun askRuntime(activity: ComponentActivity, names: Array<String>, next: () -> Unit) {
        if (names.isEmpty()) {
            next()
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + nextKey.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            next()
        }
        launcher.launch(names)
    }

    private fun askSpecial(activity: ComponentActivity, rest: Iterator<IPermission>, done: () -> Unit) {
        val intent = if (rest.hasNext()) rest.next().getSettingIntent(activity) else null
        if (intent == null) {
            if (rest.hasNext()) askSpecial(activity, rest, done) else done()
            return
        }
        lateinit var launcher: ActivityResultLauncher<android.content.Intent>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + nextKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) {
            launcher.unregister()
            askSpecial(activity, rest, done)
        }
        launcher.launch(intent)
    }

    private fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
