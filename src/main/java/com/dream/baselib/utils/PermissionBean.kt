package com.dream.baselib.utils

/**
 * The app's own name for a permission, as PermissionUtils.getPermissionType maps it. Sealed, so the
 * when in PermissionUtils.requestPermissions has to name every kind.
 */
sealed class PermissionBean

object CameraType : PermissionBean()
object ReadExternalStorageType : PermissionBean()
object WriteExternalStorageType : PermissionBean()
object ManageExternalStorageType : PermissionBean()
object RequestInstallPackagesType : PermissionBean()
object WriteSettingsType : PermissionBean()
object SystemAlertWindowType : PermissionBean()
object PackageUsageStatsType : PermissionBean()
object RequestIgnoreBatteryOptimizationsType : PermissionBean()
object BindVpnServiceType : PermissionBean()
object AccessNotificationPolicyType : PermissionBean()
object PictureInPictureType : PermissionBean()
object ScheduleExactAlarmType : PermissionBean()
object UseFullScreenIntentType : PermissionBean()
object GetInstalledAppsType : PermissionBean()
object PostNotificationsType : PermissionBean()
object BluetoothScanType : PermissionBean()
object BluetoothConnectType : PermissionBean()
object BluetoothAdvertiseType : PermissionBean()
object NearbyWifiDevicesType : PermissionBean()
object ReadMediaAudioType : PermissionBean()
object ReadMediaImagesType : PermissionBean()
object ReadMediaVideoType : PermissionBean()
object ReadMediaVisualUserSelectedType : PermissionBean()
object AccessFineLocationType : PermissionBean()
object AccessCoarseLocationType : PermissionBean()
object AccessBackgroundLocationType : PermissionBean()
object AccessMediaLocationType : PermissionBean()
object BodySensorsType : PermissionBean()
object BodySensorsBackgroundType : PermissionBean()
object ReadPhoneNumbersType : PermissionBean()
object RecordAudioType : PermissionBean()
