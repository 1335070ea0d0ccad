/*
 * As a Runnable, takes downloaded audio bytes and saves them through AudioFileSaver under the
 * song's title. It then tries to make the saved file the default ringtone or alarm. The outcome
 * goes to SetRingtoneResultTask on the main dispatcher; null bytes only print a failure message
 * and post nothing.
 */
package com.daldavel.utils

import android.app.Activity
import android.media.RingtoneManager
import android.util.Log
import com.cyvalio.mflsd.splash.bean.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RingtoneSaveTask(
    val audioBytes: ByteArray?,
    val activity: Activity,
    val songData: Data,
    val ringtoneType: String
) : Runnable {

    override fun run() {
        if (audioBytes != null) {
            println("音频下载成功，大小：${audioBytes.size}字节")
            // 4. 保存到系统铃声目录
            val ringtoneUri = AudioFileSaver.saveAudio(activity, audioBytes, songData.title)
            // 5. 设置为系统铃声
            val ringtoneSetSuccess: Boolean = ringtoneUri != null && try {
                RingtoneManager.setActualDefaultRingtoneUri(
                    activity,
                    if (ringtoneType == "1") RingtoneManager.TYPE_RINGTONE else RingtoneManager.TYPE_ALARM,
                    ringtoneUri
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("SettingRingtoneUtils", "setAsRingtone: =====================" + e.message)
                false
            }
            // 6. 切换到主线程显示结果
            CoroutineScope(Dispatchers.Main).launch(block = SetRingtoneResultTask(ringtoneSetSuccess,activity,ringtoneType,songData))
        }
        else
        {
            println("音频下载失败")
        }
    }
}
