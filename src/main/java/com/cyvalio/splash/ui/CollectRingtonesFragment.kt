/*
 * Shows the ringtone list cached under "music_Cache" and plays, highlights and sets rows through a
 * bound AudioService. initData binds the service and fills the adapter. onServiceConnected stores
 * the service and registers this fragment as its data callback, so each later onData call marks
 * the service's current row as selected. Setting a ringtone takes several steps: the storage
 * request, then an activity result carrying the write-settings code, then a rewarded video ad, and
 * only the reward handler calls setAsRingtone. onDestroy unbinds the connection registered in
 * initData.
 */
package com.cyvalio.splash.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.AppLogger
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.FragmentCollectRingtonesBinding
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.service.AudioService
import app.player.AudioBinder
import kotlinx.coroutines.AppUtils

class CollectRingtonesFragment : BaseFragment<FragmentCollectRingtonesBinding>(),app.player.DataCallback {
    /**
     * Null until onServiceConnected runs. The calls through it use safe calls, so setAsRingtone in
     * the reward handler is skipped while it is null.
     */
    var audioService: AudioService? = null
    /**
     * Set once bindService has registered the connection, so onDestroy unbinds it even before the
     * service connects or after its process died.
     */
    var isBound = false
    /**
     * Passed unchanged to setAsRingtone when the rewarded ad reports a reward.
     */
    var ringtoneSlot = "1"

    private val WRITE_SETTINGS_REQUEST_CODE = 200
    /**
     * Assigned in initData, right after bindService. onData reads it when the service reports
     * playback.
     */
    lateinit var musicAdapter: MusicAdapter

    override fun initView() {}

    // 服务连接回调
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the service's onBind returns an AudioBinder; any other binder type
            // throws ClassCastException here.
            val binder = service as AudioBinder
            audioService = binder.getService()
            audioService?.setDataCallback(this@CollectRingtonesFragment)
            isBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The connection stays registered and reconnects when the service runs again.
        }
    }

    override fun initData() {
        val intent = Intent(requireActivity(), AudioService::class.java)
        // bindService returns true as soon as the connection is registered, before
        // onServiceConnected fires. BIND_AUTO_CREATE creates the service if it is not running.
        isBound = requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)

        musicAdapter = MusicAdapter(requireActivity())
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = musicAdapter
        }

        // An empty string from the cache is treated as nothing cached.
        val json = AppUtils.getCache(
            "music_Cache")
        var musicList:List<Data>
        // Example: if the cached string is malformed, fromJsonArray throws and the error is
        // logged. The adapter then gets an empty list and the empty-state view shows, as if
        // nothing were cached.
        musicList = if (json.isNotEmpty()) {
            try {
                JsonUtils.fromJsonArray(Data::class.java, json)
            } catch (e: Exception) {
                AppLogger.e("解析列表失败: music_Cache", e)
                emptyList() // 解析失败返回空列表
            }
        } else {
            emptyList() // 无缓存时返回空列表
        }

        musicAdapter.setList(musicList)
        // A tap plays the row through the bound service (ItemClickAction, host type 1). Before
        // binding, the tap does nothing.
        musicAdapter.listener = ObjectCallback(this, 1)

        // tvZanwu is visible only when zero rows were loaded.
        if (musicList.size>0){
            binding!!.tvZanwu.visibility = View.GONE
        }else{
            binding!!.tvZanwu.visibility = View.VISIBLE
        }
    }

    override fun initListener() {}

    override fun initObserver() {}

    override fun initOther() {}

    // 权限申请
    fun requestWriteSettingsPermission() {
        // After the storage grant, the write-settings screen is asked for when that grant is
        // missing; otherwise the selected row is set (PermissionCallback, kind 3).
        PermissionUtils.requestStoragePermissions(requireActivity(), PermissionCallback(this, 3))
    }

    // 处理播放器回调
    override fun onData(playingSong: Data) {
        // The playingSong argument is not used; the highlighted row comes from the service's
        // current id.
        musicAdapter.setSelectedId(audioService?.getCurrentId()!!)
    }

    // 权限回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the write-settings request code is handled; results with any other code stop after
        // the super call.
        when (requestCode) {
            WRITE_SETTINGS_REQUEST_CODE -> {
                // The grant is read from Settings.System.canWrite, not from resultCode.
                if (Settings.System.canWrite(requireActivity())) {
                    AdManager.showMotivationalVideoAd(
                        "video_setting_ringtone",requireActivity(),object : MotivationalAdCallback {
                            // Only onRewarded is overridden in this callback, so setAsRingtone
                            // runs only on that outcome.
                            override fun onRewarded() {
                                audioService?.setAsRingtone(ringtoneSlot)
                            }
                        })
                } else {
                    AppLogger.toast(requireActivity(), Toast.LENGTH_SHORT, "未授予权限，无法设置铃声")
                }
            }
        }
    }

    // 释放资源
    override fun onDestroy() {
        super.onDestroy()
        // unbindService throws IllegalArgumentException for a connection that is not registered,
        // hence the flag check and the reset after unbinding.
        if (isBound) {
            requireActivity().unbindService(serviceConnection)
            isBound = false
        }
    }

    companion object{
        const val DEFAULT_VALUE: Int = 0
    }
}
