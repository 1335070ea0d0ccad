// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): the permissions
// granted on a settings screen, with their real grant state.
package com.hjq.permissions.permission.special

import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import com.hjq.permissions.permission.PermissionType
import com.hjq.permissions.permission.base.IPermission

/** A permission granted on the settings screen [action] (for this package where [withPackage]). */
abstract class SpecialPermission(
    private val permissionName: String,
    private val action: String,
    private val withPackage: Boolean = true
) : IPermission {
    override fun getPermissionName(): String = permissionName
    override fun getPermissionType(): PermissionType = PermissionType.SPECIAL
    override fun getSettingIntent(context: Context): Intent? = Intent(action).apply {
        if (withPackage) data = Uri.parse("package:" + context.packageName)
    }
    override fun equals(other: Any?): Boolean = other is IPermission && other.getPermissionName() == permissionName
    override fun hashCode(): Int = permissionName.hashCode()
    override fun toString(): String = permissionName
}

private fun opAllowed(context: Context, op: String): Boolean {
    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    @Suppress("DEPRECATION")
    return appOps.checkOpNoThrow(op, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
}

class WriteSettingsPermission : SpecialPermission("android.permission.WRITE_SETTINGS", Settings.ACTION_MANAGE_WRITE_SETTINGS) {
    override fun isGrantedPermission(context: Context) = Settings.System.canWrite(context)
}

/**
 * Below Android 11 this stub counts the permission as granted. XXPermissions instead checks the
 * read and write external storage permissions there.
 */
class ManageExternalStoragePermission : SpecialPermission("android.permission.MANAGE_EXTERNAL_STORAGE", Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION) {
    override fun isGrantedPermission(context: Context) =
        Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()
}

class SystemAlertWindowPermission : SpecialPermission("android.permission.SYSTEM_ALERT_WINDOW", Settings.ACTION_MANAGE_OVERLAY_PERMISSION) {
    override fun isGrantedPermission(context: Context) = Settings.canDrawOverlays(context)
}

class RequestInstallPackagesPermission : SpecialPermission("android.permission.REQUEST_INSTALL_PACKAGES", Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
    override fun isGrantedPermission(context: Context) = context.packageManager.canRequestPackageInstalls()
}

class PackageUsageStatsPermission : SpecialPermission("android.permission.PACKAGE_USAGE_STATS", Settings.ACTION_USAGE_ACCESS_SETTINGS, false) {
    override fun isGrantedPermission(context: Context) = opAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS)
}

class RequestIgnoreBatteryOptimizationsPermission : SpecialPermission(
    "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
) {
    override fun isGrantedPermission(context: Context) =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
}

class BindVpnServicePermission : SpecialPermission("android.permission.BIND_VPN_SERVICE", "") {
    override fun isGrantedPermission(context: Context) = VpnService.prepare(context) == null
    override fun getSettingIntent(context: Context): Intent? = VpnService.prepare(context)
}

class AccessNotificationPolicyPermission : SpecialPermission(
    "android.permission.ACCESS_NOTIFICATION_POLICY", Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, false
) {
    override fun isGrantedPermission(context: Context) =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).isNotificationPolicyAccessGranted
}

class PictureInPicturePermission : SpecialPermission("android.permission.PICTURE_IN_PICTURE", "android.settings.PICTURE_IN_PICTURE_SETTINGS") {
    override fun isGrantedPermission(context: Context) = opAllowed(context, AppOpsManager.OPSTR_PICTURE_IN_PICTURE)
}

class ScheduleExactAlarmPermission : SpecialPermission("android.permission.SCHEDULE_EXACT_ALARM", Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM) {
    override fun isGrantedPermission(context: Context) =
        Build.VERSION.SDK_INT < 31 || (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
}

class UseFullScreenIntentPermission : SpecialPermission(
    "android.permission.USE_FULL_SCREEN_INTENT", Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
) {
    override fun isGrantedPermission(context: Context) =
        Build.VERSION.SDK_INT < 34 ||
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).canUseFullScreenIntent()
}
