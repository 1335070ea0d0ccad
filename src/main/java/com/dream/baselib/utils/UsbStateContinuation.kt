/*
 * Resumes a suspended coroutine with the value a callback delivers. The isActive field chooses how
 * that value is read: 0 expects a UsbState, and any other number expects a Boolean.
 */
package com.dream.baselib.utils

import com.dream.common.adn.AdManager
import kotlinx.coroutines.CancellableContinuation

class UsbStateContinuation(
    private val continuation: CancellableContinuation<Any?>,
    private val isActive: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (isActive) {
            0 -> {
                val result = p1 as UsbState
                // Resuming only an active continuation skips one that was cancelled or already
                // resumed, which would otherwise throw.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(result))
                }
                // Runs even when the continuation was not resumed.
                com.bumptech.glide.AppInfo.onUsbStateReady(AppUtils.getContext())
            }

            else -> {
                val success = p1 as Boolean
                if (continuation.isActive) {
                    // adInit is set only when the waiting coroutine actually receives the result.
                    AdManager.adInit = true
                    continuation.resumeWith(Result.success(success))
                }
            }
        }
    }
}
