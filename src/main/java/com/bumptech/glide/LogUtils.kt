/*
 * Every log level goes through write, which prints to logcat and also passes the line to the
 * FileLogger instance when one exists. The helpers after it cover toasts, muted looping video,
 * popup width, and a coroutine launch for Java. In that launch, a null context becomes
 * EmptyCoroutineContext and a null start becomes CoroutineStart.DEFAULT.
 */
package com.bumptech.glide

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.widget.Toast
import android.widget.VideoView
import com.dream.baselib.utils.FileLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's logger (logcat plus the file log), with its toast, video and width helpers.
 */
object LogUtils {
    /**
     * The tag for logAppDebug and logAppError, while logAd uses its own fixed tag.
     */
    private const val TAG = "App"

    /** Debug build flag: false in this build, so the network config takes the release address. */
    @JvmField
    var debugBuild: Boolean = false

    /**
     * Logcat gets the full stack trace after a newline, but the file line gets only the
     * throwable's toString in parentheses. For example, tag "Net", message "failed" and an
     * IOException give "Net: failed (java.io.IOException)".
     */
    private fun write(priority: Int, tag: String, msg: String, e: Throwable? = null) {
        Log.println(priority, tag, if (e == null) msg else msg + "\n" + Log.getStackTraceString(e))
        FileLogger.instance?.log("$tag: $msg" + (e?.let { " ($it)" } ?: ""))
    }

    /**
     * Each public method only fixes the priority and tag for write. For example, logWarn("Net",
     * "slow") prints "slow" at WARN under "Net".
     */
    @JvmStatic fun logAd(msg: String) = write(Log.DEBUG, "AdLog", msg)
    @JvmStatic fun logAppDebug(msg: String) = write(Log.DEBUG, TAG, msg)
    @JvmStatic fun logDebug(tag: String, msg: String) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun logWarn(tag: String, msg: String) = write(Log.WARN, tag, msg)
    @JvmStatic fun logError(tag: String, msg: String) = write(Log.ERROR, tag, msg)
    @JvmStatic fun logError(tag: String, msg: String, e: Throwable?) = write(Log.ERROR, tag, msg, e)
    @JvmStatic fun logAppError(msg: String, e: Throwable?) = write(Log.ERROR, TAG, msg, e)

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    @JvmStatic
    fun makeToast(context: Context, duration: Int, msg: String) =
        Toast.makeText(context, msg, duration).show()

    /** Plays a video (a URL or "file://" path) in the view, muted and looping. */
    @JvmStatic
    fun playMutedLoop(view: VideoView, url: String) {
        // Playback starts only when the player reports it is prepared, and looping and zero volume
        // are applied before start.
        view.setVideoURI(Uri.parse(url))
        view.setOnPreparedListener { mp: MediaPlayer ->
            mp.isLooping = true
            // Zero on both channels mutes this player only, without changing the device volume.
            mp.setVolume(0f, 0f)
            view.start()
        }
    }

    /** A popup's widest size: the screen width. */
    @JvmStatic
    fun popupMaxWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** launch with the defaults filled in (Java callers pass null for them). */
    @JvmStatic
    fun launchWithDefaults(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
