/*
 * Routes Android permission requests through a shared permission catalog and a one-day denial
 * throttle. getPermissionType and requestPermissions translate between catalog IPermission objects
 * and PermissionBean case objects, creating and registering missing entries in
 * PermissionLists.cache along the way. requestWriteSettingsPermission and
 * requestStoragePermissions read a last-denied timestamp from MmkvUtils under a key built from the
 * Context class name. If more than 86,400,000 ms have passed, they make a real PermissionRequest;
 * otherwise they show the reject dialog. recordPermissionDeniedTime writes those timestamps and
 * showPermissionsRejectDialog records one and shows the dialog again, so keys must be built the
 * same way on the writing and reading sides.
 */
package com.dream.baselib.utils

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.room.WriteSettingsCallback
import androidx.room.support.SelectorCallback
import com.bumptech.glide.AppInfoUtils
import com.bumptech.glide.DebugLogger
import com.dream.baselib.permission.PermissionCenterDialog
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.common.StandardDangerousPermission
import com.hjq.permissions.permission.dangerous.AccessBackgroundLocationPermission
import com.hjq.permissions.permission.dangerous.AccessMediaLocationPermission
import com.hjq.permissions.permission.dangerous.BluetoothAdvertisePermission
import com.hjq.permissions.permission.dangerous.BluetoothConnectPermission
import com.hjq.permissions.permission.dangerous.BluetoothScanPermission
import com.hjq.permissions.permission.dangerous.BodySensorsBackgroundPermission
import com.hjq.permissions.permission.dangerous.GetInstalledAppsPermission
import com.hjq.permissions.permission.dangerous.NearbyWifiDevicesPermission
import com.hjq.permissions.permission.dangerous.PostNotificationsPermission
import com.hjq.permissions.permission.dangerous.ReadPhoneNumbersPermission
import com.hjq.permissions.permission.special.AccessNotificationPolicyPermission
import com.hjq.permissions.permission.special.BindVpnServicePermission
import com.hjq.permissions.permission.special.PackageUsageStatsPermission
import com.hjq.permissions.permission.special.PictureInPicturePermission
import com.hjq.permissions.permission.special.RequestIgnoreBatteryOptimizationsPermission
import com.hjq.permissions.permission.special.RequestInstallPackagesPermission
import com.hjq.permissions.permission.special.ScheduleExactAlarmPermission
import com.hjq.permissions.permission.special.SystemAlertWindowPermission
import com.hjq.permissions.permission.special.UseFullScreenIntentPermission
import permissionhandler.DefaultPermissionDescription
import permissionhandler.DefaultPermissionInterceptor
import permissionlib.PermissionLists
import com.hjq.permissions.permission.PermissionType
import permissionrequest.PermissionRequest
import popup.DialogBuilder

/**
 * Its only field is permissionCache; every method otherwise reads and writes the shared
 * PermissionLists catalog and MmkvUtils, so calls from different screens see the same permission
 * objects and the same denial timestamps.
 */
object PermissionUtils {
    /**
     * Memo checked before the when in getPermissionType: a key equal to the argument returns its
     * PermissionBean at once, skipping every catalog lookup and its side effects. Lookups use the
     * IPermission's equals and hashCode.
     */
    private val permissionCache = mutableMapOf<IPermission, PermissionBean>()


    // 适配 IPermission 类型
    fun getPermissionType(permission: IPermission): PermissionBean? {
        // 先查缓存
        permissionCache[permission]?.let { return it }

        // 依次取出（必要时创建并缓存）各权限对象进行比较
        return when (permission) {
            // Branches are tried from top to bottom and matched with equals, so every branch above
            // the match is evaluated. Each lookup that misses the catalog builds its permission
            // and registers it there as a side effect. Looking up RECORD_AUDIO, the last branch,
            // can therefore fill PermissionLists.cache with every other entry. If two branches
            // yield equal objects, the earlier one wins. A permission that matches no branch gives
            // null.
            PermissionLists.getCachedPermission("android.permission.CAMERA")
                ?: StandardDangerousPermission("android.permission.CAMERA", null, 23).also {
                    // CAMERA keys the new object by it.getPermissionName(), whereas the
                    // special-permission branches write under literal strings; in every branch the
                    // entry is written only when getCachedPermission returned null.
                    PermissionLists.cache[it.getPermissionName()] = it
                } -> CameraType
            // Storage, settings, media, location and body-sensor permissions come from dedicated
            // PermissionLists getters instead of the inline fetch-or-create form; a match still
            // needs the argument to be equal to what the getter returns.
            PermissionLists.getReadExternalStoragePermission() -> ReadExternalStorageType
            PermissionLists.getWriteExternalStoragePermission() -> WriteExternalStorageType
            PermissionLists.getManageExternalStoragePermission() -> ManageExternalStorageType
            // Special permissions are built with no-argument constructors and stored under a
            // literal string, which has to be the same string passed to getCachedPermission, or
            // every lookup misses and a fresh instance is made.
            PermissionLists.getCachedPermission("android.permission.REQUEST_INSTALL_PACKAGES")
                ?: RequestInstallPackagesPermission().also {
                    PermissionLists.cache["android.permission.REQUEST_INSTALL_PACKAGES"] = it
                } -> RequestInstallPackagesType
            PermissionLists.getWriteSettingsPermission() -> WriteSettingsType
            PermissionLists.getCachedPermission("android.permission.SYSTEM_ALERT_WINDOW")
                ?: SystemAlertWindowPermission().also {
                    PermissionLists.cache["android.permission.SYSTEM_ALERT_WINDOW"] = it
                } -> SystemAlertWindowType
            PermissionLists.getCachedPermission("android.permission.PACKAGE_USAGE_STATS")
                ?: PackageUsageStatsPermission().also {
                    PermissionLists.cache["android.permission.PACKAGE_USAGE_STATS"] = it
                } -> PackageUsageStatsType
            PermissionLists.getCachedPermission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                ?: RequestIgnoreBatteryOptimizationsPermission().also {
                    PermissionLists.cache["android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"] = it
                } -> RequestIgnoreBatteryOptimizationsType
            PermissionLists.getCachedPermission("android.permission.BIND_VPN_SERVICE")
                ?: BindVpnServicePermission().also {
                    PermissionLists.cache["android.permission.BIND_VPN_SERVICE"] = it
                } -> BindVpnServiceType
            PermissionLists.getCachedPermission("android.permission.ACCESS_NOTIFICATION_POLICY")
                ?: AccessNotificationPolicyPermission().also {
                    PermissionLists.cache["android.permission.ACCESS_NOTIFICATION_POLICY"] = it
                } -> AccessNotificationPolicyType
            PermissionLists.getCachedPermission("android.permission.PICTURE_IN_PICTURE")
                ?: PictureInPicturePermission().also {
                    PermissionLists.cache["android.permission.PICTURE_IN_PICTURE"] = it
                } -> PictureInPictureType
            PermissionLists.getCachedPermission("android.permission.SCHEDULE_EXACT_ALARM")
                ?: ScheduleExactAlarmPermission().also {
                    PermissionLists.cache["android.permission.SCHEDULE_EXACT_ALARM"] = it
                } -> ScheduleExactAlarmType
            PermissionLists.getCachedPermission("android.permission.USE_FULL_SCREEN_INTENT")
                ?: UseFullScreenIntentPermission().also {
                    PermissionLists.cache["android.permission.USE_FULL_SCREEN_INTENT"] = it
                } -> UseFullScreenIntentType
            // This name uses the com.android.permission prefix rather than android.permission; the
            // lookup and the cache write use the same string.
            PermissionLists.getCachedPermission("com.android.permission.GET_INSTALLED_APPS")
                ?: GetInstalledAppsPermission().also {
                    PermissionLists.cache["com.android.permission.GET_INSTALLED_APPS"] = it
                } -> GetInstalledAppsType
            PermissionLists.getCachedPermission("android.permission.POST_NOTIFICATIONS")
                ?: PostNotificationsPermission().also {
                    PermissionLists.cache["android.permission.POST_NOTIFICATIONS"] = it
                } -> PostNotificationsType
            PermissionLists.getCachedPermission("android.permission.BLUETOOTH_SCAN")
                ?: BluetoothScanPermission().also {
                    PermissionLists.cache["android.permission.BLUETOOTH_SCAN"] = it
                } -> BluetoothScanType
            PermissionLists.getCachedPermission("android.permission.BLUETOOTH_CONNECT")
                ?: BluetoothConnectPermission().also {
                    PermissionLists.cache["android.permission.BLUETOOTH_CONNECT"] = it
                } -> BluetoothConnectType
            PermissionLists.getCachedPermission("android.permission.BLUETOOTH_ADVERTISE")
                ?: BluetoothAdvertisePermission().also {
                    PermissionLists.cache["android.permission.BLUETOOTH_ADVERTISE"] = it
                } -> BluetoothAdvertiseType
            PermissionLists.getCachedPermission("android.permission.NEARBY_WIFI_DEVICES")
                ?: NearbyWifiDevicesPermission().also {
                    PermissionLists.cache["android.permission.NEARBY_WIFI_DEVICES"] = it
                } -> NearbyWifiDevicesType
            PermissionLists.getReadMediaAudioPermission() -> ReadMediaAudioType
            PermissionLists.getReadMediaImagesPermission() -> ReadMediaImagesType
            PermissionLists.getReadMediaVideoPermission() -> ReadMediaVideoType
            PermissionLists.getReadMediaVisualUserSelectedPermission() -> ReadMediaVisualUserSelectedType
            PermissionLists.getAccessFineLocationPermission() -> AccessFineLocationType
            PermissionLists.getAccessCoarseLocationPermission() -> AccessCoarseLocationType
            PermissionLists.getCachedPermission("android.permission.ACCESS_BACKGROUND_LOCATION")
                ?: AccessBackgroundLocationPermission().also {
                    PermissionLists.cache["android.permission.ACCESS_BACKGROUND_LOCATION"] = it
                } -> AccessBackgroundLocationType
            PermissionLists.getCachedPermission("android.permission.ACCESS_MEDIA_LOCATION")
                ?: AccessMediaLocationPermission().also {
                    PermissionLists.cache["android.permission.ACCESS_MEDIA_LOCATION"] = it
                } -> AccessMediaLocationType
            PermissionLists.getBodySensorsPermission() -> BodySensorsType
            PermissionLists.getCachedPermission("android.permission.BODY_SENSORS_BACKGROUND")
                ?: BodySensorsBackgroundPermission().also {
                    PermissionLists.cache["android.permission.BODY_SENSORS_BACKGROUND"] = it
                } -> BodySensorsBackgroundType
            PermissionLists.getCachedPermission("android.permission.READ_PHONE_NUMBERS")
                ?: ReadPhoneNumbersPermission().also {
                    PermissionLists.cache["android.permission.READ_PHONE_NUMBERS"] = it
                } -> ReadPhoneNumbersType
            // Like CAMERA, RECORD_AUDIO is built as a StandardDangerousPermission with the same
            // constructor arguments apart from the name, and is keyed by its reported name.
            PermissionLists.getCachedPermission("android.permission.RECORD_AUDIO")
                ?: StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23).also {
                    PermissionLists.cache[it.getPermissionName()] = it
                } -> RecordAudioType
            else -> null
        }
    }

    /**
     * 带超时检查的权限请求
     */
    fun requestWriteSettingsPermission(context: FragmentActivity, onAgree: WriteSettingsCallback) {
        // It is both the request target and part
        // of the throttle key.
        var writeSettingsPermission = PermissionLists.getWriteSettingsPermission()

        //请求权限
        var currentContext = context
        // A SPECIAL-type permission is requested at once, skipping the one-day throttle and the
        // reject dialog; only the else branch reads the stored timestamp.
        if (writeSettingsPermission.getPermissionType() == PermissionType.SPECIAL) {
            var builder = PermissionRequest(currentContext)
            // Removing before adding keeps the builder from holding the permission twice if it
            // already contained it.
            builder.permissions.remove(writeSettingsPermission)
            builder.permissions.add(writeSettingsPermission)
            builder.interceptor = DefaultPermissionInterceptor()
            builder.description = DefaultPermissionDescription()
            // Only onAgree is handed on here; no throttle key is passed, unlike the adapter in the
            // else branch.
            builder.request(WriteSettingsResultHandler(onAgree))
        } else {
            // 通用校验：主动获取实际类型（支持不同类型的 Context 实现）
            var clsName = "${currentContext::class.java.name}"
            // Same shape as buildPermissionKey(context, permission, null): for an activity class
            // a.b.MainActivity the key is a.b.MainActivity-<permission name>. A denial recorded
            // with a null suffix from the same activity class therefore throttles this call.
            val permissionKey = "${clsName}-${writeSettingsPermission.getPermissionName()}"
            DebugLogger.log("PermissionUtils", "requestPermission: $permissionKey ")
            // Last denial time in epoch milliseconds, as written by recordPermissionDeniedTime;
            // the subtraction gives the milliseconds elapsed since then.
            val issueTime = MmkvUtils.getLong(permissionKey)
            var checkPermissionTimeoutValue = System.currentTimeMillis() - issueTime
            Log.d("PermissionUtils", "requestPermission context 实际类型: ${currentContext::class.java.name}")
            // 1000*60*60*24 = 86,400,000 ms, one day, computed as an Int without overflow and
            // widened for the Long comparison. Example: a denial stored at 09:00 and a call at
            // 15:00 the same day gives 21,600,000, so the dialog is shown; a call at 09:00:01 the
            // next day gives 86,401,000, so the permission is requested again. Exactly one day
            // still counts as inside the window because the test is strict.
            if (checkPermissionTimeoutValue > 1000 * 60 * 60 * 24) {
                var builder = PermissionRequest(currentContext)
                builder.permissions.remove(writeSettingsPermission)
                builder.permissions.add(writeSettingsPermission)
                builder.interceptor = DefaultPermissionInterceptor()
                builder.description = DefaultPermissionDescription()
                // The adapter receives the throttle key with onAgree and a trailing 0;
                // requestStoragePermissions uses the two-handler form ending in 1, and
                // requestPermissions passes only the callback.
                builder.request(PermissionResultAdapter(permissionKey, onAgree, 0))
            } else {
                // 显示提示弹窗
                DebugLogger.log("PermissionUtils", "wrapsShowPermissionRejectDialog:  ")
                // Inside the window no system request is made; the callback gets the activity, the
                // permission, the same key and onAgree, with mode 1. The storage path passes 0 and
                // showPermissionsRejectDialog passes 2.
                showRejectDialog(
                    currentContext,
                    PermissionRejectCallback(
                        context,
                        writeSettingsPermission,
                        permissionKey,
                        onAgree,
                        1
                    )
                )
            }
        }
    }

    /**
     * 存储权限专用请求方法
     */
    fun requestStoragePermissions(context: Context, onAgree: (List<PermissionBean>, Boolean) -> Any?) {
        // The five permissions are requested together; read-media-images also serves as the
        // permission argument for the throttle key, though the custom suffix keeps its name out of
        // the key.
        var permissionXList = arrayListOf<IPermission>()
        permissionXList.add(PermissionLists.getReadMediaImagesPermission())
        permissionXList.add(PermissionLists.getReadMediaVideoPermission())
        permissionXList.add(PermissionLists.getReadMediaAudioPermission())
        permissionXList.add(PermissionLists.getReadMediaVisualUserSelectedPermission())
        permissionXList.add(PermissionLists.getWriteExternalStoragePermission())

        // Suffix for every key in this method. buildPermissionKey then yields
        // ClassName-ClassName_wr, e.g. a.b.MainActivity-a.b.MainActivity_wr, whichever permission
        // is passed in.
        val key = "${context::class.java.name}" + "_wr"
        var permissionKey = buildPermissionKey(context, PermissionLists.getReadMediaImagesPermission(), key)
        DebugLogger.log(
            "PermissionUtils",
            "requestPermission: $permissionKey " + "requestPermission context 实际类型: ${context::class.java.name}"
        )
        // Same one-day rule as requestWriteSettingsPermission, applied to the shared storage key,
        // so one recorded denial throttles all five permissions together.
        val issueTime = MmkvUtils.getLong(permissionKey)
        var checkPermissionTimeoutValue = System.currentTimeMillis() - issueTime
        Log.d("PermissionUtils", "checkPermissionTimeout ${checkPermissionTimeoutValue}")
        if (checkPermissionTimeoutValue > 1000 * 60 * 60 * 24) {
            DebugLogger.log("PermissionUtils", "requestReadWriteExternalStoragePermission: start ")
            // Both result handlers get the bare suffix key (ClassName_wr) rather than the full
            // throttle key; PermissionResultHandler is built with a leading 0.
            val onGranted = PermissionAgreeAction(context, key, onAgree)
            val onDenied = PermissionResultHandler(0, context, key)
            val builder = PermissionRequest(context)
            if (!permissionXList.isEmpty()) {
                // Each permission is removed before being added, so the builder holds one copy of
                // each even if it already contained any of them.
                for (permission in permissionXList) {
                    builder.permissions.remove(permission)
                    builder.permissions.add(permission)
                }
            }
            builder.interceptor = DefaultPermissionInterceptor()
            builder.description = DefaultPermissionDescription()
            // Grant and denial go to separate handlers through the two-handler form of
            // PermissionResultAdapter with a trailing 1.
            builder.request(PermissionResultAdapter(onGranted, onDenied, 1))
        } else {
            val permission = PermissionLists.getReadMediaImagesPermission()
            // Built from the same context, permission and suffix as permissionKey above, so it is
            // the same string.
            val rejectDialogKey = buildPermissionKey(context, permission, key)
            // 显示提示弹窗
            DebugLogger.log("PermissionUtils", "wrapsShowPermissionRejectDialog:  ")
            // Within the window the whole list and the same key go to the dialog with mode 0, and
            // onAgree is wrapped in SelectorCallback with the bare suffix key. The cast to
            // Function2<List<*>, Boolean, *> changes only the static type, since generic arguments
            // are erased at runtime.
            showRejectDialog(
                context,
                PermissionRejectCallback(
                    context,
                    permissionXList,
                    rejectDialogKey,
                    SelectorCallback(context, key, onAgree as Function2<List<*>, Boolean, *>),
                    0
                )
            )
        }
    }

    /**
     * 实际权限请求逻辑
     */
    fun requestPermissions(
        context: Context,
        types: List<PermissionBean>,
        onAgree: (List<PermissionBean>, Boolean) -> Unit
    ) {
        // Maps each requested PermissionBean to its catalog IPermission with the same
        // fetch-or-create pattern as getPermissionType, so both methods must agree on names and on
        // which getter serves each type. This when has no else, which Kotlin accepts only if the
        // listed types cover every PermissionBean case, so a new case needs a branch here.
        val requestedPermissions = types.map { type ->
            val catalogPermission = when (type) {
                is CameraType -> PermissionLists.getCachedPermission("android.permission.CAMERA")
                    ?: StandardDangerousPermission("android.permission.CAMERA", null, 23).also {
                        PermissionLists.cache[it.getPermissionName()] = it
                    }
                is ReadExternalStorageType -> PermissionLists.getReadExternalStoragePermission()
                is WriteExternalStorageType -> PermissionLists.getWriteExternalStoragePermission()
                is ManageExternalStorageType -> PermissionLists.getManageExternalStoragePermission()
                is RequestInstallPackagesType -> PermissionLists.getCachedPermission("android.permission.REQUEST_INSTALL_PACKAGES")
                    ?: RequestInstallPackagesPermission().also {
                        PermissionLists.cache["android.permission.REQUEST_INSTALL_PACKAGES"] = it
                    }
                is WriteSettingsType -> PermissionLists.getWriteSettingsPermission()
                is SystemAlertWindowType -> PermissionLists.getCachedPermission("android.permission.SYSTEM_ALERT_WINDOW")
                    ?: SystemAlertWindowPermission().also {
                        PermissionLists.cache["android.permission.SYSTEM_ALERT_WINDOW"] = it
                    }
                is PackageUsageStatsType -> PermissionLists.getCachedPermission("android.permission.PACKAGE_USAGE_STATS")
                    ?: PackageUsageStatsPermission().also {
                        PermissionLists.cache["android.permission.PACKAGE_USAGE_STATS"] = it
                    }
                is RequestIgnoreBatteryOptimizationsType -> PermissionLists.getCachedPermission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    ?: RequestIgnoreBatteryOptimizationsPermission().also {
                        PermissionLists.cache["android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"] = it
                    }
                is BindVpnServiceType -> PermissionLists.getCachedPermission("android.permission.BIND_VPN_SERVICE")
                    ?: BindVpnServicePermission().also {
                        PermissionLists.cache["android.permission.BIND_VPN_SERVICE"] = it
                    }
                is AccessNotificationPolicyType -> PermissionLists.getCachedPermission("android.permission.ACCESS_NOTIFICATION_POLICY")
                    ?: AccessNotificationPolicyPermission().also {
                        PermissionLists.cache["android.permission.ACCESS_NOTIFICATION_POLICY"] = it
                    }
                is PictureInPictureType -> PermissionLists.getCachedPermission("android.permission.PICTURE_IN_PICTURE")
                    ?: PictureInPicturePermission().also {
                        PermissionLists.cache["android.permission.PICTURE_IN_PICTURE"] = it
                    }
                is ScheduleExactAlarmType -> PermissionLists.getCachedPermission("android.permission.SCHEDULE_EXACT_ALARM")
                    ?: ScheduleExactAlarmPermission().also {
                        PermissionLists.cache["android.permission.SCHEDULE_EXACT_ALARM"] = it
                    }
                is UseFullScreenIntentType -> PermissionLists.getCachedPermission("android.permission.USE_FULL_SCREEN_INTENT")
                    ?: UseFullScreenIntentPermission().also {
                        PermissionLists.cache["android.permission.USE_FULL_SCREEN_INTENT"] = it
                    }
                is GetInstalledAppsType -> PermissionLists.getCachedPermission("com.android.permission.GET_INSTALLED_APPS")
                    ?: GetInstalledAppsPermission().also {
                        PermissionLists.cache["com.android.permission.GET_INSTALLED_APPS"] = it
                    }
                is PostNotificationsType -> PermissionLists.getCachedPermission("android.permission.POST_NOTIFICATIONS")
                    ?: PostNotificationsPermission().also {
                        PermissionLists.cache["android.permission.POST_NOTIFICATIONS"] = it
                    }
                is BluetoothScanType -> PermissionLists.getCachedPermission("android.permission.BLUETOOTH_SCAN")
                    ?: BluetoothScanPermission().also {
                        PermissionLists.cache["android.permission.BLUETOOTH_SCAN"] = it
                    }
                is BluetoothConnectType -> PermissionLists.getCachedPermission("android.permission.BLUETOOTH_CONNECT")
                    ?: BluetoothConnectPermission().also {
                        PermissionLists.cache["android.permission.BLUETOOTH_CONNECT"] = it
                    }
                is BluetoothAdvertiseType -> PermissionLists.getCachedPermission("android.permission.BLUETOOTH_ADVERTISE")
                    ?: BluetoothAdvertisePermission().also {
                        PermissionLists.cache["android.permission.BLUETOOTH_ADVERTISE"] = it
                    }
                is NearbyWifiDevicesType -> PermissionLists.getCachedPermission("android.permission.NEARBY_WIFI_DEVICES")
                    ?: NearbyWifiDevicesPermission().also {
                        PermissionLists.cache["android.permission.NEARBY_WIFI_DEVICES"] = it
                    }
                is ReadMediaAudioType -> PermissionLists.getReadMediaAudioPermission()
                is ReadMediaImagesType -> PermissionLists.getReadMediaImagesPermission()
                is ReadMediaVideoType -> PermissionLists.getReadMediaVideoPermission()
                is ReadMediaVisualUserSelectedType -> PermissionLists.getReadMediaVisualUserSelectedPermission()
                is AccessFineLocationType -> PermissionLists.getAccessFineLocationPermission()
                is AccessCoarseLocationType -> PermissionLists.getAccessCoarseLocationPermission()
                is AccessBackgroundLocationType -> PermissionLists.getCachedPermission("android.permission.ACCESS_BACKGROUND_LOCATION")
                    ?: AccessBackgroundLocationPermission().also {
                        PermissionLists.cache["android.permission.ACCESS_BACKGROUND_LOCATION"] = it
                    }
                is AccessMediaLocationType -> PermissionLists.getCachedPermission("android.permission.ACCESS_MEDIA_LOCATION")
                    ?: AccessMediaLocationPermission().also {
                        PermissionLists.cache["android.permission.ACCESS_MEDIA_LOCATION"] = it
                    }
                is BodySensorsType -> PermissionLists.getBodySensorsPermission()
                is BodySensorsBackgroundType -> PermissionLists.getCachedPermission("android.permission.BODY_SENSORS_BACKGROUND")
                    ?: BodySensorsBackgroundPermission().also {
                        PermissionLists.cache["android.permission.BODY_SENSORS_BACKGROUND"] = it
                    }
                is ReadPhoneNumbersType -> PermissionLists.getCachedPermission("android.permission.READ_PHONE_NUMBERS")
                    ?: ReadPhoneNumbersPermission().also {
                        PermissionLists.cache["android.permission.READ_PHONE_NUMBERS"] = it
                    }
                is RecordAudioType -> PermissionLists.getCachedPermission("android.permission.RECORD_AUDIO")
                    ?: StandardDangerousPermission("android.permission.RECORD_AUDIO", null, 23).also {
                        PermissionLists.cache[it.getPermissionName()] = it
                    }
            }
            // !! turns a null from any catalog getter into a NullPointerException, thrown while
            // mapping and so before any PermissionRequest is created.
            catalogPermission!!
        }
        // Duplicate types in the input collapse to one entry in the builder through the remove/add
        // pair. With an empty list the loop is skipped, but the interceptor, description and
        // request still run.
        PermissionRequest(context).run {
            if (!requestedPermissions.isEmpty()) {
                for (i in requestedPermissions) {
                    permissions.remove(i)
                    permissions.add(i)
                }
            }
            interceptor = DefaultPermissionInterceptor()
            description = DefaultPermissionDescription()
            // Only the caller's callback is passed; no throttle key is read or written, so this
            // path ignores the one-day window.
            request(PermissionResultAdapter(onAgree))
        }
    }

    /**
     * Key format shared by every throttle lookup: ClassName-permissionName when customSuffix is
     * null, otherwise ClassName-customSuffix with the permission ignored. Example:
     * a.b.MainActivity with suffix a.b.MainActivity_wr gives a.b.MainActivity-a.b.MainActivity_wr.
     * context.javaClass is the same class as context::class.java, so keys built here and inline
     * agree.
     */
    fun buildPermissionKey(context: Context, permission: IPermission, customSuffix: String?): String {
        val contextClass = context.javaClass // 动态获取传入 Context 实际类名
        if (customSuffix == null) {
            return "${contextClass.name}-${permission.getPermissionName()}"
        } else {
            return "${contextClass.name}-${customSuffix}"
        }
    }

    /**
     * Starts the one-day window for the key built from these three arguments. Callers must pass
     * the same context class, permission and suffix the request method uses, or the timestamp
     * lands under a key that method does not read.
     */
    fun recordPermissionDeniedTime(context: Context, permission: IPermission, customSuffix: String?): Unit {
        DebugLogger.log("PermissionUtils", "recordPermissionDeniedTime:  ")
        val permissionKey = buildPermissionKey(context, permission, customSuffix)
        // The current epoch milliseconds are the value; MmkvUtils.put takes the value first and
        // the key second.
        MmkvUtils.put(System.currentTimeMillis(), permissionKey)
    }

    /**
     * Builds a dialog that back press, outside touch and automatic dismissal cannot close, and
     * passes onAgree unchanged to PermissionCenterDialog with null as the fourth argument.
     */
    fun showRejectDialog(context: Context, onAgree: PermissionRejectCallback) {
        DialogBuilder(context).apply {
            // 预加载关键配置
            popupConfig.dismissOnBackPressed = false
            popupConfig.dismissOnTouchOutside = false
            popupConfig.autoDismiss = false
            // The message asks the user to go to Settings - Apps - <app name> - permission
            // management and enable the permission; the app name comes from the global application
            // context, not the passed context.
            var content = "请前往设置-应用-${AppInfoUtils.getAppName(AppUtils.getGlobalContext())}-权限管理，开启权限"
            PermissionCenterDialog(
                context, content, onAgree, null
            ).apply {
                // The dialog takes the builder's popupConfig, carrying the three dismissal flags
                // set above.
                popupInfo = popupConfig
            }.show()
        };
    }

    /**
     * After the request made again from the reject dialog is refused: records the denial time
     * under the same key (restarting the one-day window) and shows the reject dialog once more,
     * whose button now opens the app's page in the system settings.
     */
    fun showPermissionsRejectDialog(context: Context, permission: IPermission, permissionTag: String) {
        // Recording first restarts the one-day window, so a request call for a matching key within
        // a day shows the dialog instead of asking the system.
        recordPermissionDeniedTime(context, permission, permissionTag)
        // Same three inputs as the line above, so this is the key just written; with permissionTag
        // a.b.MainActivity_wr it is the storage key that requestStoragePermissions checks.
        val permissionKey = buildPermissionKey(context, permission, permissionTag)
        // The empty lambda as onAgree means no caller code runs through this callback; mode 2 sets
        // it apart from the 0 and 1 used by the request methods.
        showRejectDialog(context, PermissionRejectCallback(context, permission, permissionKey, {}, 2))
    }

}
