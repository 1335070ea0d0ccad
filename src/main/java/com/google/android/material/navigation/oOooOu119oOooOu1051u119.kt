package com.google.android.material.navigation

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object oOooOu119oOooOu1051u119 {
    /** Registers an app-internal receiver (API 33+ form, with the not-exported flag). */
    @SuppressLint("InlinedApi")
    @JvmStatic
    fun `Oo0OoƃOo0Oo෦ƃ`(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
}
