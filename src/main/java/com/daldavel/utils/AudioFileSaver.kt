/*
 * Writes raw audio bytes into the device's shared media store as an MP3 that can be picked as a
 * ringtone or alarm.
 */
package com.daldavel.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

object AudioFileSaver {
    /**
     * Saves the audio to the shared ringtones folder through MediaStore and returns its Uri, or
     * null when it could not be saved.
     */
    @JvmStatic
    fun saveAudio(context: Context, bytes: ByteArray, title: String): Uri? {
        // The metadata has to be in place before insert, because MediaStore creates the entry from
        // it.
        val values = ContentValues().apply {
            // ".mp3" is always appended. Example: a title "Rain" becomes the file name "Rain.mp3".
            put(MediaStore.Audio.Media.DISPLAY_NAME, "$title.mp3")
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            // Both flags are set, so the sound shows up in both the ringtone and alarm pickers.
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_ALARM, true)
            // RELATIVE_PATH exists from Android 10 on; older versions use MediaStore's default
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            }
        }
        return try {
            val resolver = context.contentResolver
            // A null Uri means the provider refused the entry.
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // If no stream can be opened, null is returned instead of the Uri.
            resolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return null
            uri
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
