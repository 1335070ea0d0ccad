// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): the kinds of permission.
package com.hjq.permissions.permission

enum class PermissionType { DANGEROUS, SPECIAL }
