// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): the default
// permission description, which shows nothing while the system asks.
package permissionhandler

class DefaultPermissionDescription
