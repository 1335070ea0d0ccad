/*
 * Turns USB_STATE broadcasts into a UsbState and passes it to the callback given in the
 * constructor. Broadcasts with any other action are only logged.
 */
package com.dream.baselib.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bumptech.glide.LogUtils

class UsbStateReceiver(private val onStateChanged: (UsbState) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        LogUtils.logDebug("UsbUtils", "收到USB广播: $action")
        if (action == "android.hardware.usb.action.USB_STATE") {
            // Extras that are missing read as false, so an intent without extras reports a
            // disconnected state.
            val connected = intent.getBooleanExtra("connected", false)
            val adb = intent.getBooleanExtra("adb", false)
            val mtp = intent.getBooleanExtra("mtp", false)
            LogUtils.logDebug("UsbUtils", "onReceive connected:  $connected  adb:$adb mtp:$mtp")
            // The constructor takes the values in the order connected, mtp, adb, which is not the
            // order they are read in.
            val state = UsbState(connected, mtp, adb)
            onStateChanged(state)
        }
    }
}
