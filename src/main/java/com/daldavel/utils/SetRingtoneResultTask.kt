package com.daldavel.utils

import android.app.Activity
import android.widget.Toast
import com.cyvalio.mflsd.splash.bean.Data
import kotlinx.coroutines.CoroutineScope

/** Reports on the main thread whether the ringtone ("1") or alarm was set. */
@Suppress("FunctionName")
fun SetRingtoneResultTask(
    success: Boolean,
    activity: Activity,
    ringtoneType: String,
    songData: Data
): suspend CoroutineScope.() -> Unit = {
    val what = if (ringtoneType == "1") "铃声" else "闹钟"
    val message = if (success) "${songData.title} 已设置为$what" else "设置${what}失败"
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
