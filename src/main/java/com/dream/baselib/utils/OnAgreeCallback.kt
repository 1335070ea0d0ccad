package com.dream.baselib.utils

/**
 * Called when the "go to settings" button of PermissionCenterDialog is tapped.
 */
fun interface OnAgreeCallback {
    fun onAgree()
}
