/*
 * Runs one of four jobs chosen by id on whichever thread posts it, and loadRingtone posts id 0 to
 * the UI thread. Id 0 saves downloaded audio bytes and records the song in a JSON list cache; id 1
 * shows a top popup and registers lifecycle callbacks for it; id 2 appends an event entry to a log
 * file in external cache; every other id, including the 4 set by the secondary constructor, loads
 * one feed ad. The fields first, second and third are cast per branch, so callers must pass the
 * types that branch expects, in that order, or run throws ClassCastException.
 */
package com.daldavel.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.baselib.utils.JsonUtils
import com.dream.common.adn.AdCodeIds
import com.dream.common.adn.AdConstants
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.Data

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

import kotlinx.coroutines.getPrefString
import kotlinx.coroutines.putJsonList

import gromore.adn.manager.FeedAdLoadListener
import gromore.adn.manager.GromoreAdnManager

// 根据 id 执行不同的任务，三个参数的含义随 id 而定
class BackgroundTaskRunnable(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    //加载信息流广告
    constructor(
        activity: Activity,
        nbFrameLayout: ViewGroup,
        function: (View) -> Unit
    ) : this(4, nbFrameLayout, activity, function)

    override fun run() {
        when (id) {
            0 -> {
                //音乐下载成功回调
                val byteArray: ByteArray? = first as ByteArray?
                val activity = second as Activity
                // Only first is cast as nullable; second and third are cast non-null, so a null
                // Activity or Data throws here before the download result is checked.
                val data = third as Data
                // A null array means the download failed, and a null Uri that saving failed. Nothing
                // is reported or cached in either case.
                if (byteArray != null) {
                    println("音频下载成功，大小：${byteArray.size}字节")
                    // The toast and the cache write both run only after this call returns a
                    // non-null value.
                    AudioFileSaver.saveAudio(activity, byteArray, data.title) ?: return
                    LogUtils.makeToast(activity, 0, "下载成功")
                    //保存成功 将音乐列表存入到缓存
                    // 获取现有的列表
                    fun getExistingData(): MutableList<Data> {
                        val existingJson = getPrefString("music_Cache")
                        // An empty stored string starts a new list instead of being parsed.
                        return if (existingJson.isNotEmpty()) {
                            try {
                                JsonUtils.fromJsonArray<Data>(Data::class.java, existingJson).toMutableList()
                            } catch (e: Exception) {
                                // A parse failure is logged and the save continues from an empty
                                // list, so the list passed to putJsonList then holds only the song
                                // being saved.
                                LogUtils.logAppError("解析列表失败: music_Cache", e)
                                mutableListOf()
                            }
                        } else {
                            mutableListOf()
                        }
                    }
                    // 判断数据是否已存在
                    fun isDataExists(existingList: List<Data>, dataToCheck: Data): Boolean {
                        // Songs match by title alone, so a second song with the same title but a
                        // different audiourl is never cached.
                        return existingList.any { it.title == dataToCheck.title }
                    }
                    // 已存在则保留，否则加入缓存
                    fun saveData(key: String, dataToSave: Data) {
                        // A download only adds. With [A, B] cached, saving B again keeps [A, B].
                        var existingList = getExistingData()
                        if (isDataExists(existingList, dataToSave)) {
                            return
                        }
                        // A new list is built from the loaded one, and the contains check compares
                        // whole Data objects with equals, a second guard after the title test.
                        val updatedList: ArrayList<Data> = ArrayList()
                        ListUtils.addAllUnique(updatedList, existingList)
                        if (!updatedList.contains(dataToSave)) {
                            updatedList.add(dataToSave)
                        }

                        putJsonList(key, updatedList)
                    }
                    // This key must equal the literal read in getExistingData; if the two differ,
                    // each save reads an empty list and the title check never finds earlier songs.
                    val songKey = "music_Cache"
                    saveData(songKey, data)
                } else {
                    // 下载失败
                    println("音频下载失败")
                }
            }
            1->{
                val data: PopupManager.TopPopup = first as PopupManager.TopPopup
                val activity: Activity? = second as Activity?
                val lines: List<String> = third as List<String>
                val mainHandler = PopupManager.TopPopup.mainHandler
                val animation =
                    android.R.style.Animation_Dialog

                // The message is built before the activity check below, so buildMessage can
                // receive a null activity.
                val content: String = PopupManager.TopPopup.buildMessage(activity, lines)

                // 先关闭正在显示的弹窗
                val close = data.popupWindow
                // Any shown popup is dismissed and cleared before the activity is checked, so a
                // new message replaces the old one rather than stacking, and a dead activity still
                // loses its old popup.
                if (close != null && close.isShowing) {
                    data.popupWindow!!.dismiss()
                    data.popupWindow = null
                }

                // Returning here leaves data.popupWindow null, with nothing shown.
                if (activity == null || activity.isFinishing || activity.isDestroyed) return
                val rootView =activity.window.decorView as ViewGroup
                // The root view is passed only for layout parameters; attachToRoot is false
                // because the PopupWindow hosts the view.
                val popupView: View = LayoutInflater.from(activity).inflate(R.layout.popup_layout, rootView, false)
                data.popupWindow = PopupWindow(activity)
                val accessTokenTextView: TextView = popupView.findViewById(R.id.tv_access_token)
                data.popupWindow!!.contentView = popupView
                // The popup spans the full width and is only as tall as its text.
                data.popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
                data.popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // 设置 PopupWindow 的动画样式
                data.popupWindow!!.animationStyle = animation

                // 设置 PopupWindow 的背景颜色
                data.popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // 允许点击外部区域关闭 PopupWindow
                data.popupWindow!!.isTouchable = true
                data.popupWindow!!.isOutsideTouchable = true

                accessTokenTextView.text = content
                (data.popupWindow!!).showAtLocation(rootView, Gravity.TOP, 0, 0)

                val existing = data.popupWindow
                // The window just shown and this activity go to the callbacks object, registered
                // below on the activity or, on older systems, on the whole application.
                val lifecycleCallbacks =  PopupManager.PopupLifecycleCallbacks(existing, 1, activity)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // api 29 起才支持在 Activity 上注册生命周期监听
                    activity.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                } else {
                    activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                }
            }
            2->{
                //追加事件日志到文件
                val eventLogger = first as EventLogUtils.EventLogger
                val eventCode = second as String
                val params: Map<String, String?> = third as Map<String, String?>


                // Without a context the event is dropped silently.
                val context = eventLogger.context ?: return
                val logFile = File(context.externalCacheDir.toString() + File.separator + EventLogConfig.Defaults.EVENT_LOG_FILE_NAME)

                // Check if the parent directory exists and create it if necessary
                val parentDir = logFile.parentFile
                if (parentDir != null && !parentDir.exists()) {
                    // If the directory cannot be created the event is dropped without a log line.
                    if (!parentDir.mkdirs()) {
                        return  // Exit the method if the directory couldn't be created
                    }
                }

                if (!logFile.exists()) {
                    try {
                        // Both a false result and an IOException end the method without writing
                        // the entry.
                        if (!logFile.createNewFile()) {
                            return
                        }
                    } catch (e: IOException) {
                        Log.e("FileUtils", "Error creating new file", e)
                        return
                    }
                }

                // Integer division rounds down, so a 10.9 MB file gives 10 and is still appended
                // to; writing stops only from 11 MB.
                val fileSizeMB = logFile.length() / (1024 * 1024)
                if (fileSizeMB > 10) {
                    Log.e("FileUtils", "File size is larger than 10MB")
                    return
                }

                var writer: OutputStreamWriter? = null
                try {
                    // Append mode keeps earlier entries in the file.
                    val fileOutputStream = FileOutputStream(logFile, true)
                    writer = OutputStreamWriter(fileOutputStream)
                    val logMessageBuilder = StringBuilder()
                    // Entry format, e.g. code "open" with params {a=1} gives "Event code: open",
                    // "Params: ", "a: 1", then a blank line; a null value is written as "null".
                    logMessageBuilder.append("Event code: ").append(eventCode).append("\n")
                    logMessageBuilder.append("Params: ").append("\n")
                    for ((key, value) in params) {
                        logMessageBuilder.append(key).append(": ").append(value).append("\n")
                    }
                    logMessageBuilder.append("\n")
                    writer.write(logMessageBuilder.toString())
                    writer.flush()
                } catch (e: IOException) {
                    Log.e("FileUtils", "Error appending event to file", e)
                } finally {
                    try {
                        // Closing in finally also runs when writing fails; writer stays null if
                        // opening the stream threw.
                        writer?.close()
                    } catch (e: IOException) {
                        Log.e("FileUtils", "Error closing OutputStreamWriter", e)
                    }
                }



            }
            else->{
                // Reached for id 4 from the secondary constructor and for any id other than 0, 1
                // and 2.
                val nbFrameLayout = first as ViewGroup
                val activity = second as Activity
                //回调
                val function = third as (View) -> Unit
                val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
                // Logs the container size at the time the load starts.
                LogUtils.logDebug("InforStreamAd","InforStreamAd: ${nbFrameLayout.width} ${nbFrameLayout.height} ")
                val imageWidth = GromoreAdnManager.screenWidth
                val slotID = AdCodeIds.getCodeId(AdConstants.AdSlotTypes.INFOSTREAM, "")
                val mediationAdSlot = MediationAdSlot.Builder().setMuted(false).build()
                val mediationAdSlotError = MediationAdSlot.Builder().setMuted(false).setExtraObject("show_adn_load_error_detail", true).build()
                val adSlot = AdSlot.Builder()
                    .setCodeId(slotID)
                    .setImageAcceptedSize(imageWidth, 0)
                    .setAdCount(1)
                    .setMediationAdSlot(mediationAdSlot)
                    .setMediationAdSlot(mediationAdSlotError)
                    .build()
                //加载广告
                adNative.loadFeedAd(adSlot, FeedAdLoadListener(activity, nbFrameLayout, function))
            }
        }
    }
}
