// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): a run-time permission.
package com.hjq.permissions.permission.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.PermissionType
import com.hjq.permissions.permission.base.IPermission

/**
 * A run-time permission, which exists from Android [fromAndroidVersion] on; below that it counts
 * as granted, or as [oldPermission] where one is given.
 */
open class StandardDangerousPermission(
    private val permissionName: String,
    private val oldPermission: String?,
    private val fromAndroidVersion: Int
) : IPermission {

    override fun getPermissionName(): String = permissionName

    override fun getPermissionType(): PermissionType = PermissionType.DANGEROUS

    override fun isGrantedPermission(context: Context): Boolean {
        val name = if (Build.VERSION.SDK_INT >= fromAndroidVersion) permissionName else oldPermission ?: return true
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
    }

    override fun equals(other: Any?): Boolean =
        other is IPermission && other.getPermissionName() == permissionName

    override fun hashCode(): Int = permissionName.hashCode()

    override fun toString(): String = permissionName
}
