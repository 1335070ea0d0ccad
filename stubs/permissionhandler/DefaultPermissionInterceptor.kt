// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): the default
// request interceptor, which lets every request through unchanged.
package permissionhandler

class DefaultPermissionInterceptor
