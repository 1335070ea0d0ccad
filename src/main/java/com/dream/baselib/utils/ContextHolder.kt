package com.dream.baselib.utils

import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The application context under the names the callers use; App sets it through AppUtils. */
object ContextHolder {
    /** Joined to the app-wide coroutine scopes, so one failing child does not cancel the rest. */
    val sharedContext: CoroutineContext = SupervisorJob()

    fun getContext() = AppUtils.getContext()
    fun getGlobalContext() = AppUtils.getContext()
}
