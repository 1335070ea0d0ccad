/*
 * Holds the default event log file name.
 */
package com.daldavel.utils

object EventLogConfig {
    object Defaults {
        const val EVENT_LOG_FILE_NAME = "event_log.txt"
    }
}
