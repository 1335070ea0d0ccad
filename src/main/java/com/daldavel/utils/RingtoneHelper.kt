/*
 * Downloads audio over HTTP and starts saving it as a ringtone or alarm in the background.
 */
package com.daldavel.utils

import android.app.Activity
import com.cyvalio.mflsd.splash.bean.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

object RingtoneHelper {
    /**
     * One client shared by every download, made on first use.
     */
    private val client by lazy { OkHttpClient() }

    /** The bytes at url, or null when the download fails. Blocks: call it off the main thread. */
    @JvmStatic
    fun downloadAudioBytes(url: String): ByteArray? = try {
        // A non-2xx reply gives null instead of an empty array.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body.bytes() else null
        }
    } catch (e: Exception) {
        // Network or I/O errors also give null, so callers must handle null.
        e.printStackTrace()
        null
    }

    /** Downloads the track and sets it as the ringtone ("1") or the alarm (any other type). */
    @JvmStatic
    fun setRingtone(activity: Activity, data: Data, type: String) {
        // This scope is not tied to the activity, so the job keeps running after the screen
        // closes.
        CoroutineScope(Dispatchers.IO).launch {
            // Null bytes, from a failed download, are still passed on to RingtoneSaveTask.
            RingtoneSaveTask(downloadAudioBytes(data.audiourl), activity, data, type).run()
        }
    }
}
