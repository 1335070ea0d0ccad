package com.dream.baselib.utils

data class UsbState(val connected: Boolean, val mtp: Boolean, val adb: Boolean)
