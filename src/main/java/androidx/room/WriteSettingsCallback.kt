package androidx.room

/**
 * The result callback of PermissionUtils.requestWriteSettingsPermission: called with whether
 * WRITE_SETTINGS was granted (the callers hand in SwitchFunction1 branches 8 to 13).
 */
typealias WriteSettingsCallback = (Boolean) -> Any?
