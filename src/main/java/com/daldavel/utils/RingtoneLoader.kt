/*
 * Downloads the song's audio bytes on an IO coroutine, then hands them, with the activity and
 * data, to the UI thread as a BackgroundTaskRunnable with id 0.
 */
package com.daldavel.utils

import android.app.Activity

import com.cyvalio.mflsd.splash.bean.Data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 在后台下载音频，完成后回到主线程处理结果
fun loadRingtone(data: Data, activity: Activity) {
    CoroutineScope(Dispatchers.IO).launch {
        val byte = RingtoneHelper.downloadAudioBytes(data.audiourl)
        activity.runOnUiThread(BackgroundTaskRunnable(0, byte, activity, data))
    }
}
