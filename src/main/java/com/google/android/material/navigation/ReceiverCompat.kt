/*
 * Registers a receiver that other apps cannot send broadcasts to. RECEIVER_NOT_EXPORTED is inlined
 * at compile time, which is why the InlinedApi lint warning is suppressed.
 */
package com.google.android.material.navigation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object ReceiverCompat {
    /** Registers an app-internal receiver (API 33+ form, with the not-exported flag). */
    @SuppressLint("InlinedApi")
    @JvmStatic
    fun registerNotExported(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
