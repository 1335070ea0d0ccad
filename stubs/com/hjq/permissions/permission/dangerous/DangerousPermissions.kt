// Stand-in for the permission library XXPermissions (com.hjq.permissions, not served here): the run-time permissions the code names.
package com.hjq.permissions.permission.dangerous

import com.hjq.permissions.permission.common.StandardDangerousPermission

class AccessBackgroundLocationPermission : StandardDangerousPermission("android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.ACCESS_FINE_LOCATION", 29)
class AccessMediaLocationPermission : StandardDangerousPermission("android.permission.ACCESS_MEDIA_LOCATION", null, 29)
class BluetoothAdvertisePermission : StandardDangerousPermission("android.permission.BLUETOOTH_ADVERTISE", null, 31)
class BluetoothConnectPermission : StandardDangerousPermission("android.permission.BLUETOOTH_CONNECT", null, 31)
class BluetoothScanPermission : StandardDangerousPermission("android.permission.BLUETOOTH_SCAN", null, 31)
class BodySensorsBackgroundPermission : StandardDangerousPermission("android.permission.BODY_SENSORS_BACKGROUND", "android.permission.BODY_SENSORS", 33)
class GetInstalledAppsPermission : StandardDangerousPermission("com.android.permission.GET_INSTALLED_APPS", null, Int.MAX_VALUE)
class NearbyWifiDevicesPermission : StandardDangerousPermission("android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_FINE_LOCATION", 33)
/**
 * Below Android 13 this stub counts the permission as granted. XXPermissions instead checks there
 * whether the app's notifications are enabled.
 */
class PostNotificationsPermission : StandardDangerousPermission("android.permission.POST_NOTIFICATIONS", null, 33)
class ReadPhoneNumbersPermission : StandardDangerousPermission("android.permission.READ_PHONE_NUMBERS", "android.permission.READ_PHONE_STATE", 26)
