/*
 * Namespace for EventLogger, which here only carries a nullable context.
 */
package com.daldavel.utils

import android.content.Context

object EventLogUtils {
    /** Appends events to the log file in the external cache (BackgroundTaskRunnable 2). */
    class EventLogger(@JvmField var context: Context?)
}
