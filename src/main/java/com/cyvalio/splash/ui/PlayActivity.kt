/*
 * Runs the now-playing screen for one track and controls an AudioService that it binds at startup.
 * initView reads the starting track from the intent and shows its title, round cover art and a
 * spinning disc. It sets the favourite and download icons by matching titles against JSON lists
 * stored under "music_list" and "music_Cache", then wires the buttons. When the service connects,
 * the activity registers itself as the service's DataCallback and a PlayerListener, so track
 * changes, play state, progress and text updates come back from the service into the views. A
 * main-thread Handler runs the progress refresh: it is posted in onResume and when playback
 * starts, and removed in onPause and on pause, while onDestroy unbinds and detaches both
 * callbacks.
 */
package com.cyvalio.splash.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppUtils
import com.dream.baselib.utils.GsonUtils
import com.dream.baselib.utils.LogUtil
import com.dream.baselib.utils.PlayListClickAction
import com.dream.common.adn.RewardResultListener
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.ActivtyPlayBinding
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.service.AudioService
import app.player.AudioBinder
import com.cyvalio.mflsd.splash.service.PlayerListener
import com.daldavel.utils.ImageRotator
import extensions.setDebouncedClickListener
import app.player.DataCallback

/**
 * Implements DataCallback so the bound service can push the track it switched to through onData,
 * which then refreshes title, art and icons.
 */
class PlayActivity : BaseActivity<ActivtyPlayBinding>(), DataCallback {
    override fun getContentView(): View {
        return binding.main
    }

    var currentData: Data? = null  //当前播放对象
    /**
     * Built in initView over the cover image view; the STATE_PLAYING and STATE_PAUSED callbacks
     * start, resume or pause it.
     */
    var discRotator: ImageRotator? = null
    @JvmField var isDraggingSeekBar = false//是否正在拖动进度条
    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so click handlers reach
     * it through ?. or an early return.
     */
    @JvmField var audioService: AudioService? = null
    /**
     * Holds bindService's return value, is set again on connect, and is cleared on disconnect and
     * after unbinding, so onDestroy calls unbindService only while it is true.
     */
    var isServiceBound = false //是否绑定服务
    /**
     * Set in initView and cleared by onStart after requesting the interstitial, so later onStart
     * calls skip the ad.
     */
    var shouldShowAd = false
    /**
     * initView and onData declare local lists with this same name, and those shadow this field
     * inside them.
     */
    val musicList = ArrayList<Data>()
    var playMode = "1"  //播放模式 1循环模式，2随机播放  默认循环模式
    /**
     * Sent with the write-settings intent and matched again in onActivityResult to recognise that
     * result.
     */
    val ringtoneRequestCode = 200
    var ringtoneSlot: String = "1"  //1铃声 2闹钟

    // 初始化Handler和可运行的任务
    val handler = Handler(Looper.getMainLooper())
    // Refreshes the seek bar and times, then reposts itself every 500 ms.
    val progressUpdater: Runnable = com.bumptech.glide.TaskRunnable(this, 4)
    /**
     * The same instance has to reach both bindService and unbindService for the unbind to match
     * the bind.
     */
    val serviceConnection = ServiceConnectionDispatcher()

    override fun initView() {
        shouldShowAd = true
        // The !! uses that follow throw if the launching intent carried no Data under "item".
        currentData = intent.getParcelableExtra("item")
        binding.textView2.text = currentData!!.title
        Glide.with(this).load(currentData!!.imgurl)
            .transform(CircleCrop()).into(binding.changpianIc)
        // 初始化并启动唱片旋转动画
        discRotator = ImageRotator(binding.changpianIc)
        discRotator!!.start()

        //判断收藏图标
        var jsonList: String = AppUtils.getString("music_list")
        // An empty string and unparsable JSON both lead to an empty list; parse errors are only
        // logged, so the screen still opens.
        val musicList: List<Data> = if (jsonList.isNotEmpty()) {
            try {
                GsonUtils.fromJsonArray(Data::class.java, jsonList)
            } catch (e: Exception) {
                LogUtil.error("解析列表失败: music_list", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        // Each non-matching entry sets the not-stored icon until a title matches, which sets the
        // stored icon and stops. The final icon therefore shows whether any saved entry shares the
        // current title; with an empty list the loop never runs and the icon keeps its layout
        // default.
        for (m in musicList) {
            if (m.title == currentData!!.title) {
                binding.bntXihuan.setImageResource(R.mipmap.icon_store) // 直接设置本地资源ID
                break
            } else {
                binding.bntXihuan.setImageResource(R.mipmap.ic_store)
            }
        }
        //判断下载图标
        jsonList = AppUtils.getString("music_Cache")
        val musicList2: List<Data> = if (jsonList.isNotEmpty()) {
            try {
                GsonUtils.fromJsonArray(Data::class.java, jsonList)
            } catch (e: Exception) {
                LogUtil.error("解析列表失败: music_Cache", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        // Same title-matching rule as above, applied to the download cache list and the download
        // button.
        for (m in musicList2) {
            if (m.title == currentData!!.title) {
                binding.bntDownload.setImageResource(R.mipmap.icon_down2) // 直接设置本地资源ID
                break
            } else {
                binding.bntDownload.setImageResource(R.mipmap.ic_down)
            }
        }
        // The listener gets the activity itself, so it can read and write fields such as
        // isDraggingSeekBar and audioService.
        binding.seekBar.setOnSeekBarChangeListener(PlayProgressListener(this@PlayActivity))
        // 绑定服务
        val intent = Intent(this@PlayActivity, AudioService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the connection result arrives later in
        // serviceConnection, so audioService is still null when the handlers below are set.
        isServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        binding.bntBack.setDebouncedClickListener {
            // Stores the seek bar's current progress under "position" before the screen closes.
            AppUtils.putInt(
                "position",
                binding.seekBar.progress
            )
            finish()
            // Called after finish so the closing transition uses the slide-down animations instead
            // of the default one.
            overridePendingTransition(R.anim.down_anim, R.anim.down_out)
        }
        binding.bntPlay.setOnClickListener {
            // Taps are ignored until the service has connected.
            val service = audioService ?: return@setOnClickListener
            if (service.isPlaying()) {
                service.pause()
                binding.bntPlay.setImageResource(R.mipmap.ic_pause)
            } else {
                service.resume()
                binding.bntPlay.setImageResource(R.mipmap.ic_play)
            }
        }
        binding.bntXihuan.setDebouncedClickListener {
            //更新图标
            val favoriteJson: String = AppUtils.getString("music_list")
            // Re-reads the stored list on every tap, so edits made elsewhere since the screen
            // opened are kept.
            val favoriteList: MutableList<Data> = if (favoriteJson.isNotEmpty()) {
                try {
                    GsonUtils.fromJsonArray(Data::class.java, favoriteJson).toMutableList()
                } catch (e: Exception) {
                    LogUtil.error("解析列表失败: music_list", e)
                    mutableListOf()
                }
            } else {
                mutableListOf()
            }
            //判断当前音频文件是否在列表中，如果没有就添加，否则移除
            val current = currentData!!
            // Membership is by title only, so a different Data object with the same title counts
            // as already saved.
            if (!favoriteList.any { it.title == current.title }) {
                favoriteList.add(current)
                binding.bntXihuan.setImageResource(R.mipmap.icon_store)
            } else {
                //移除
                favoriteList.removeAll { it.title == current.title }
                binding.bntXihuan.setImageResource(R.mipmap.ic_store)
            }
            // The whole list is rewritten; if the stored JSON couldn't be parsed, the list saved
            // here starts from empty and replaces the old contents.
            AppUtils.putString("music_list", GsonUtils.toJson(favoriteList))
        }
        binding.bntShang.setDebouncedClickListener {
            audioService?.playPrevious()
        }
        binding.bntXia.setDebouncedClickListener {
            audioService?.playNext()
        }
        binding.bntSettingRingtone.setDebouncedClickListener {
            // Setting a system ringtone needs WRITE_SETTINGS access, which apps get from the
            // system settings screen rather than a runtime dialog.
            if (Settings.System.canWrite(this)) {
                audioService?.setRingtone(currentData!!, RingtoneManager.TYPE_RINGTONE)
            } else {
                // 申请修改系统设置权限，结果在 onActivityResult 中处理
                val settingsIntent = Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:$packageName")
                )
                // The package: URI opens the settings page for this app only.
                startActivityForResult(settingsIntent, ringtoneRequestCode)
            }
        }
        binding.bntNaozhong.setDebouncedClickListener {
            audioService?.setRingtone(currentData!!, RingtoneManager.TYPE_ALARM)
        }
        binding.bntDownload.setDebouncedClickListener {
            // The icon switches right after the request, without waiting for the cache step to
            // finish.
            audioService?.cacheCurrent()
            binding.bntDownload.setImageResource(R.mipmap.icon_down2)
        }
        binding.bntShare.setDebouncedClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, currentData!!.title)
            // A null chooser title leaves the system default heading; only the track title is
            // shared.
            startActivity(Intent.createChooser(shareIntent, null))
        }
        binding.bntCurrentMode.setDebouncedClickListener {
            // Cycles sequential, single loop and shuffle.
            PlayListClickAction(3, this, binding).invoke(it)
        }
    }

    override fun onLoadStart() {
    }

    override fun onLoadFinish() {
    }

    override fun onPlayStart() {
    }

    override fun onPlayStop() {
    }

    /**
     * Linear contains check per element, so cost grows with both sizes. Returns true if anything
     * was added. A duplicate inside elements is added once, because after its first add the next
     * contains finds it.
     */
    fun <T> ArrayList<T>.addAllIfAbsent(elements: Collection<T>): Boolean {
        var modified = false
        for (element in elements) {
            if (!this.contains(element)) {
                add(element)
                modified = true
            }
        }
        return modified
    }

    /**
     * Replacing currentData here makes the favourite, ringtone, alarm and share buttons act on the
     * new track. The disc rotator is left as it is.
     */
    override fun onData(playingSong: Data) {
        currentData = playingSong
        binding.textView2.text = playingSong.title
        Glide.with(this).load(playingSong.imgurl)
            .transform(CircleCrop()).into(binding.changpianIc)
        //判断收藏图标
        var jsonList: String = AppUtils.getString("music_list")
        val musicList: List<Data> = if (jsonList.isNotEmpty()) {
            try {
                GsonUtils.fromJsonArray(Data::class.java, jsonList)
            } catch (e: Exception) {
                LogUtil.error("解析列表失败: music_list", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        for (m in musicList) {
            if (m.title == playingSong.title) {
                binding.bntXihuan.setImageResource(R.mipmap.icon_store) // 直接设置本地资源ID
                break
            } else {
                binding.bntXihuan.setImageResource(R.mipmap.ic_store)
            }
        }
        //判断下载图标
        jsonList = AppUtils.getString("music_Cache")
        val musicList2: List<Data> = if (jsonList.isNotEmpty()) {
            try {
                GsonUtils.fromJsonArray(Data::class.java, jsonList)
            } catch (e: Exception) {
                LogUtil.error("解析列表失败: music_Cache", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        for (m in musicList2) {
            if (m.title == playingSong.title) {
                binding.bntDownload.setImageResource(R.mipmap.icon_down2) // 直接设置本地资源ID
                break
            } else {
                binding.bntDownload.setImageResource(R.mipmap.ic_down)
            }
        }
    }

    // 实时更新进度
    private fun updateProgress() {
        // While playing, max is the duration and progress the current time, and both are shown
        // through formatTime, e.g. 65000 ms shows "01:05". While bound but not playing, the bar
        // resets to 0 of 100 with "00:00" labels. With no service nothing changes.
        val service = audioService
        if (service != null && service.isPlaying()) {
            binding.seekBar.max = service.getDuration()  // 设置最大进度
            binding.seekBar.progress = service.getCurrentTime()  // 更新当前进度
            binding.textView7.text = formatTime(service.getCurrentTime())
            binding.textView9.text = formatTime(service.getDuration())
        } else if (service != null) {
            //暂停状态下切换到新歌曲时重置进度条
            binding.seekBar.max = 100  // 设置最大进度
            binding.seekBar.progress = 0  // 更新当前进度
            binding.textView7.text = "00:00"
            binding.textView9.text = "00:00"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the superclass call above.
        if (requestCode == ringtoneRequestCode) {
            if (Settings.System.canWrite(this)) {
                // The write permission is re-checked because the user may have left the settings
                // screen without granting it.
                AdManager.showMotivationalVideoAd(
                    "video_setting_ringtone",
                    this,
                    object : RewardResultListener {
                        override fun onRewardEarned() {
                            // The ringtone is set when the reward is earned and also when the
                            // reward fails, so the ad outcome doesn't block it.
                            audioService?.setRingtone(currentData!!, RingtoneManager.TYPE_RINGTONE)
                        }

                        override fun onRewardFailed(bid: String?, code: String?, msg: String?) {
                            audioService?.setRingtone(currentData!!, RingtoneManager.TYPE_RINGTONE)
                        }
                    })
            } else {
                // Without the permission nothing is written and only this short message appears.
                Toast.makeText(this, "未授予权限，无法设置铃声", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑服务
        if (isServiceBound) {
            // Clearing the flag keeps a later call from unbinding a second time.
            unbindService(serviceConnection)
            isServiceBound = false
        }
        // 清除数据回调
        audioService?.dataCallback = null
        // The cast gives null the PlayerListener type that setListener expects.
        audioService?.setListener(null as PlayerListener?)
    }

    /**
     * Paired with onResume so the repeating refresh doesn't keep running while the screen is
     * hidden.
     */
    override fun onPause() {
        super.onPause()
        // 停止进度更新
        handler.removeCallbacks(progressUpdater)
    }

    override fun onResume() {
        super.onResume()
        // 恢复进度更新
        handler.post(progressUpdater)
    }

    override fun onStart() {
        super.onStart()
        // The half-screen ad is requested with a null listener, so nothing here reacts to its
        // outcome.
        if (shouldShowAd) {

                AdManager.showHalfScreenAd(
                    "interstitial_ringtone_play",
                    this,
                    null
                )

            shouldShowAd = false
        }
    }

    /**
     * Holds the service once bound and attaches this activity's callbacks, so every service-driven
     * UI update starts from onServiceConnected.
     */
    inner class ServiceConnectionDispatcher : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName?,
            iBinder: IBinder?
        ) {
            // The binder is assumed to be AudioBinder from a same-process bind; any
            // other binder type throws ClassCastException here.
            audioService = (iBinder as AudioBinder).getService()
            // From here the service calls onData on this activity whenever it changes track.
            audioService!!.dataCallback = this@PlayActivity
            isServiceBound = true
            // The playlist popup shows the service's current playlist.
            binding.bntPlayList.setDebouncedClickListener {
                // The playlist is read when the button is tapped, so it reflects the service's
                // current list rather than the list at connect time.
                PlayListClickAction(2, this@PlayActivity, audioService!!.getPlaylist()).invoke(it)
            }

            audioService!!.setListener(object : PlayerListener {
                override fun onStateChanged(state: Int) {
                    // State changes may come from a non-UI thread, so view updates are posted to
                    // the main thread.
                    runOnUiThread {
                        when (state) {
                            // Starts the rotator if it isn't running, otherwise resumes it, then
                            // restarts the progress refresh.
                            AudioService.STATE_PLAYING -> {
                                binding.bntPlay.setImageResource(R.mipmap.ic_play) // 没暂停
                                // 更新唱片旋转状态
                                discRotator?.let { rotator ->
                                    if (!rotator.isRunning) {
                                        rotator.start()
                                    } else {
                                        rotator.resume()
                                    }
                                }

                                handler.post(progressUpdater)   //开启播放进度条
                            }

                            AudioService.STATE_PAUSED -> {
                                binding.bntPlay.setImageResource(R.mipmap.ic_pause) // 暂停
                                // 唱片旋转状态
                                discRotator?.pause()

                                // Removing the pending runnable stops the refresh loop until
                                // playback resumes.
                                handler.removeCallbacks(progressUpdater)    //停止播放进度
                            }

                            AudioService.STATE_STOPPED -> {
                                // A stop only changes the play button; the rotator and the refresh
                                // loop are left unchanged.
                                binding.bntPlay.setImageResource(R.mipmap.ic_pause) // 暂停
                            }
                        }
                    }

                }

                // Unlike the other two callbacks, this one updates views directly without
                // runOnUiThread.
                override fun onUIChanged(ui: Map<String?, String?>) {
                    // 在主线程中更新UI
                    binding.textView2.text = ui["TitleLabel"] ?: "无标题"
                    val bitmap = ui["ArtPlaceholderBitmap"]
                    // Any value other than this marker is treated as Base64 image data and
                    // decoded.
                    if (bitmap != "馆藏图标") {
                        val decodedBytes =
                            Base64.decode(bitmap, Base64.DEFAULT)  // Base64解码
                        val bitmap =
                            BitmapFactory.decodeByteArray(
                                decodedBytes,
                                0,
                                decodedBytes!!.size
                            )
                        // decodeByteArray returns null for bytes that aren't an image, and a null
                        // bitmap clears the view.
                        binding.changpianIc.setImageBitmap(bitmap)
                    }

                    //判断收藏按钮
                    val musicList = mutableListOf<Data>()
                    var jsonList: String = AppUtils.getString("music_list")
                    if (jsonList.isNotEmpty()) {
                        try {
                            musicList.addAll(
                                GsonUtils.fromJsonArray(
                                    Data::class.java,
                                    jsonList
                                )
                            )
                        } catch (e: Exception) {
                            LogUtil.error("解析列表失败: music_list", e)
                        }
                    }
                    for (m in musicList) {
                        if (m.title == ui["TitleLabel"]!!) {
                            // When "bnt2" equals this marker, the result goes to bntCollection
                            // instead of bntXihuan; the download check below applies the same
                            // switch to bntHot.
                            if (ui["bnt2"] == "聽歌識曲") {
                                binding.bntCollection.setImageResource(R.mipmap.icon_store) // 直接设置本地资源ID
                            } else {
                                binding.bntXihuan.setImageResource(R.mipmap.icon_store) // 直接设置本地资源ID
                            }
                            break

                        } else {
                            if (ui["bnt2"] == "聽歌識曲") {
                                binding.bntCollection.setImageResource(R.mipmap.ic_store)
                            } else {
                                binding.bntXihuan.setImageResource(R.mipmap.ic_store)
                            }

                        }
                    }
                    //判断下载按钮
                    jsonList = AppUtils.getString("music_Cache")
                    val musicList4 = mutableListOf<Data>()
                    if (jsonList.isNotEmpty()) {
                        try {
                            musicList4.addAll(
                                GsonUtils.fromJsonArray(
                                    Data::class.java,
                                    jsonList
                                )
                            )
                        } catch (e: Exception) {
                            LogUtil.error("解析列表失败: music_Cache", e)
                        }
                    }
                    for (m in musicList4) {
                        // Same stop-at-first-match rule as the favourite loop, applied to the
                        // download cache.
                        if (m.title == ui["TitleLabel"]) {
                            if (ui["bnt2"] == "聽歌識曲") {
                                binding.bntHot.setImageResource(R.mipmap.icon_down2) // 直接设置本地资源ID
                            } else {
                                binding.bntDownload.setImageResource(R.mipmap.icon_down2) // 直接设置本地资源ID
                            }
                            break
                        } else {
                            if (ui["bnt2"] == "聽歌識曲") {
                                binding.bntHot.setImageResource(R.mipmap.ic_down) // 直接设置本地资源ID
                            } else {
                                binding.bntDownload.setImageResource(R.mipmap.ic_down)
                            }

                        }
                    }
                }

                override fun onProgressUpdated(progress: Int) {
                    runOnUiThread {
                        // The max is refreshed from the service on each update, so it follows a
                        // track change before the next progress value.
                        binding.seekBar.max = audioService!!.getDuration()  // 设置最大进度
                        binding.seekBar.setProgress(progress)
                    }

                }
            })
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // Called when the service process goes away unexpectedly; handlers guarded by ?. then
            // do nothing.
            audioService = null
            isServiceBound = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 格式化毫秒到 "分:秒" 格式
         */
        @JvmStatic
        fun formatTime(milliseconds: Int): String {
            // Integer division drops leftover milliseconds: 125999 ms gives 125 s, which is 2 min
            // 5 s, shown as "02:05". %02d sets a minimum width, so 6000000 ms gives "100:00".
            val totalSeconds = milliseconds / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format("%02d:%02d", minutes, seconds)
        }
    }
}
