// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): one permission.
package com.hjq.permissions.permission.base

import android.content.Context
import android.content.Intent
import com.hjq.permissions.permission.PermissionType

interface IPermission {
    fun getPermissionName(): String

    /** DANGEROUS: asked for at run time; SPECIAL: granted on a settings screen. */
    fun getPermissionType(): PermissionType

    /** The real grant state on this device. */
    fun isGrantedPermission(context: Context): Boolean

    /** The settings screen that grants a special permission (null for the others). */
    fun getSettingIntent(context: Context): Intent? = null
}
