// Stand-in for PermissionLists of the permission library XXPermissions (com.hjq.permissions, not
// served here), in the package the code names: one shared permission object per name.
package permissionlib

import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.common.StandardDangerousPermission
import com.hjq.permissions.permission.special.ManageExternalStoragePermission
import com.hjq.permissions.permission.special.WriteSettingsPermission

/**
 * Only these eleven permissions have a getter here, whereas the library's PermissionLists has one
 * for each permission it supports, camera and microphone among them.
 */
object PermissionLists {
    /** Permission name to the one object made for it. */
    @JvmField
    val cache: MutableMap<String, IPermission> = HashMap()

    @JvmStatic
    fun getCachedPermission(name: String): IPermission? = cache[name]

    private fun dangerous(name: String, oldName: String?, fromSdk: Int): IPermission =
        getCachedPermission(name) ?: StandardDangerousPermission(name, oldName, fromSdk).also { cache[name] = it }

    @JvmStatic
    fun getReadExternalStoragePermission(): IPermission = dangerous("android.permission.READ_EXTERNAL_STORAGE", null, 23)

    @JvmStatic
    fun getWriteExternalStoragePermission(): IPermission = dangerous("android.permission.WRITE_EXTERNAL_STORAGE", null, 23)

    @JvmStatic
    fun getManageExternalStoragePermission(): IPermission =
        getCachedPermission("android.permission.MANAGE_EXTERNAL_STORAGE")
            ?: ManageExternalStoragePermission().also { cache[it.getPermissionName()] = it }

    @JvmStatic
    fun getWriteSettingsPermission(): IPermission =
        getCachedPermission("android.permission.WRITE_SETTINGS")
            ?: WriteSettingsPermission().also { cache[it.getPermissionName()] = it }

    @JvmStatic
    fun getReadMediaAudioPermission(): IPermission =
        dangerous("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", 33)

    @JvmStatic
    fun getReadMediaImagesPermission(): IPermission =
        dangerous("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", 33)

    @JvmStatic
    fun getReadMediaVideoPermission(): IPermission =
        dangerous("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE", 33)

    @JvmStatic
    fun getReadMediaVisualUserSelectedPermission(): IPermission =
        dangerous("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", null, 34)

    @JvmStatic
    fun getAccessFineLocationPermission(): IPermission = dangerous("android.permission.ACCESS_FINE_LOCATION", null, 23)

    @JvmStatic
    fun getAccessCoarseLocationPermission(): IPermission = dangerous("android.permission.ACCESS_COARSE_LOCATION", null, 23)

    @JvmStatic
    fun getBodySensorsPermission(): IPermission = dangerous("android.permission.BODY_SENSORS", null, 23)
}
