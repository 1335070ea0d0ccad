// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): the name the
// obfuscator gave to the kinds of permission.
package permissionlib

typealias PermissionKind = com.hjq.permissions.permission.PermissionType
