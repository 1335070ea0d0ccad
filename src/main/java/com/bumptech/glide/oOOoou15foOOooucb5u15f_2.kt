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
object oOOoou15foOOooucb5u15f_2 {
    private const val TAG = "App"

    /** Debug build flag: false in this build, so the network config takes the release address. */
    @JvmField
    var `oOoooĚoOoooюĚ`: Boolean = false

    private fun write(priority: Int, tag: String, msg: String, e: Throwable? = null) {
        Log.println(priority, tag, if (e == null) msg else msg + "\n" + Log.getStackTraceString(e))
        FileLogger.instance?.log("$tag: $msg" + (e?.let { " ($it)" } ?: ""))
    }

    @JvmStatic fun `oOoooĚoOoooюĚ`(msg: String) = write(Log.DEBUG, "AdLog", msg)
    @JvmStatic fun `O00ooťO00ooӂť`(msg: String) = write(Log.DEBUG, TAG, msg)
    @JvmStatic fun `O0O0oŦO0O0oࢼŦ`(tag: String, msg: String) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun `OoOoOƓOoOoOಢƓ`(tag: String, msg: String) = write(Log.WARN, tag, msg)
    @JvmStatic fun `O0OooūO0Oooېū`(tag: String, msg: String) = write(Log.ERROR, tag, msg)
    @JvmStatic fun `O0o00ŬO0o00̹Ŭ`(tag: String, msg: String, e: Throwable?) = write(Log.ERROR, tag, msg, e)
    @JvmStatic fun `O0o0oůO0o0oͻů`(msg: String, e: Throwable?) = write(Log.ERROR, TAG, msg, e)

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    @JvmStatic
    fun `OoO0OƌOoO0Oҏƌ`(context: Context, duration: Int, msg: String) =
        Toast.makeText(context, msg, duration).show()

    /** Plays a video (a URL or "file://" path) in the view, muted and looping. */
    @JvmStatic
    fun `OoO0ƊOoO0јƊ`(view: VideoView, url: String) {
        view.setVideoURI(Uri.parse(url))
        view.setOnPreparedListener { mp: MediaPlayer ->
            mp.isLooping = true
            mp.setVolume(0f, 0f)
            view.start()
        }
    }

    /** A popup's widest size: the screen width. */
    @JvmStatic
    fun `O0oooŷO0oooـŷ`(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** launch with the defaults filled in (Java callers pass null for them). */
    @JvmStatic
    fun `Oo0OoƃOo0Oo෦ƃ`(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
