package com.dream.baselib.utils

import android.content.Context
import com.bumptech.glide.TaskRunnable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Appends log lines to files/logs/app.log; a background thread (TaskRunnable task 2)
 * takes them off [logQueue], so logging never waits for the disk.
 */
class FileLogger private constructor(private val file: File) {
    val logQueue: BlockingQueue<String> = LinkedBlockingQueue()

    fun log(message: String) {
        logQueue.offer(message)
    }

    companion object {
        @Volatile
        var instance: FileLogger? = null
            private set

        fun start(context: Context) {
            if (instance != null) return
            val logger = FileLogger(File(File(context.filesDir, "logs").apply { mkdirs() }, "app.log"))
            instance = logger
            Thread(TaskRunnable(logger, 2), "LocalFileLogger").apply { isDaemon = true }.start()
        }

        fun writeToFile(logger: FileLogger, message: String) {
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            logger.file.appendText("$time $message\n")
        }
    }
}
