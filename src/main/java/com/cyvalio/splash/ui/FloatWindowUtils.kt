/*
 * Checks the permission to draw over other apps and opens the system screen that grants it.
 */
package com.cyvalio.splash.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Overlay ("float window") permission: the check, and the system screen that grants it.
 */
object FloatWindowUtils {
    /**
     * Settings.canDrawOverlays exists from API 23 on.
     */
    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun requestFloatWindowPermission(activity: Activity) {
        // The "package:" Uri opens this app's own entry. No result comes back, so callers have to
        // check canDrawOverlays again when they return.
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
