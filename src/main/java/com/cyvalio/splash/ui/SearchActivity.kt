/*
 * Shows a searchable song list backed by AudioService. initViews binds the service and wires the
 * adapter and the search button, observeData feeds search results into the list, and the service
 * calls back through onData to mark the playing song. A tapped row is played through the service
 * once it is connected. Coming back from the system write-settings screen with
 * REQUEST_CODE_RINGTONE plays a rewarded ad and then sets the selected song as a ringtone. The
 * service is bound in initViews and unbound in onDestroy.
 */
package com.cyvalio.splash.ui

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.utils.PlayListClickAction
import com.dream.common.adn.AdListener
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.ActivtySearchBinding
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.service.AudioService
import app.player.AudioBinder
import com.daldavel.utils.RingtoneHelper
import com.daldavel.utils.ThemeManager
import com.cyvalio.mflsd.splash.vm.MainViewModel
import ext.setOnSingleClickListener
import app.player.DataCallback

class SearchActivity : BaseActivity<ActivtySearchBinding>(),
    DataCallback {

    companion object {
        const val DEFAULT_FLAG = 0

    }

    /**
     * Declared lateinit and created in initViews, so reading it earlier, for example in onStart,
     * throws.
     */
    lateinit var  musicAdapter: MusicAdapter
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; calls made through
     * ?. are skipped while it is null.
     */
    var audioService: AudioService? = null
    /**
     * Set in initViews and cleared in onStart, so the interstitial appears at most once per
     * activity instance.
     */
    var shouldShowAd = false
    private val viewModel: MainViewModel by viewModels()
    val songList = ArrayList<Data>()
    private val  REQUEST_CODE_RINGTONE: Int = 200
    /**
     * Slot argument passed to RingtoneHelper.setRingtone when the rewarded ad completes.
     */
    var ringtoneSlot = "1"
    override fun getViewModel(): BaseViewModel = viewModel

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast requires the service to return an AudioBinder; any other binder throws
            // ClassCastException.
            val binder = service as AudioBinder
            audioService = binder.getService()
            // Registers this activity so the service can push the playing song through onData.
            audioService!!.setDataCallback(this@SearchActivity)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            audioService = null
        }
    }


    override fun initViews() {
        shouldShowAd =true
        var intent = Intent(this,AudioService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; this binding is released in
        // onDestroy.
        bindService(intent,serviceConnection,BIND_AUTO_CREATE)
        musicAdapter = MusicAdapter(this)
        musicAdapter.listener = ObjectCallback(this, 4)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = musicAdapter

        // An empty field shows the empty hint instead of searching (PlayListClickAction 4).
        binding.bntSearch.setOnSingleClickListener {
            PlayListClickAction(4, binding, this).invoke(it)
        }
        // The safe call means a tap made before the service connects does nothing.
        musicAdapter.setOnItemClickListener { _, _, position ->
            audioService?.play(musicAdapter.getItem(position))
        }

    }

    override fun initListeners() {

    }

    override fun observeData() {
        viewModel.get_SearchBean().observe(this) {
            // The results fill the list; an empty result shows the empty hint.
            it.onSuccess { result ->
                SearchResultHandler(this, 0).invoke(result.data)
            }
        }
    }

    override fun getRootView(): View {
        return binding.main
    }

    override fun initParams() {

    }

    override fun bindBackButton() {
        binding.bntBack.setOnSingleClickListener {
            finish()
        }
    }

    override fun onData(playingSong: Data) {
        // Highlights the id the service reports as current rather than the song passed in; this
        // needs audioService connected and a non-null current id, or !! throws.
        musicAdapter.setSelectedId(audioService?.getCurrentId()!!)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, because the permission state is read back from
        // Settings.System.canWrite rather than from resultCode.
        if (requestCode == REQUEST_CODE_RINGTONE) {
            // 用户从设置界面返回
            if (Settings.System.canWrite(this)) {
                // Both callbacks reselect the item at selectPos, set its audioStatus to 3 and
                // pause playback; only onReward also applies the ringtone and shows the success
                // toast.
                AdManager.showMotivationalVideoAd("video_setting_ringtone", this, object : AdListener {
                    override fun onReward() {
                        ThemeManager.setShowAD(false)
                        // 视频播放完成
                        val data = musicAdapter.currentList[musicAdapter.selectPos]

                        // Updates the highlighted id and redraws the whole list only when the
                        // selection actually changed.
                        if (data.id != musicAdapter.selectedId){
                            musicAdapter.setSelectedId(data.id)
                            musicAdapter.notifyDataSetChanged()
                        }

                        data.audioStatus =3
                        musicAdapter.setSelectPos(musicAdapter.selectPos)
                        audioService!!.pause(false)
                        RingtoneHelper.setRingtone(this@SearchActivity, data, ringtoneSlot)
                        Toast.makeText(this@SearchActivity,"设置成功",Toast.LENGTH_SHORT).show()

                    }

                    override fun onClose() {
                        ThemeManager.setShowAD(false)
                        val data = musicAdapter.currentList[musicAdapter.selectPos]

                        if (data.id != musicAdapter.selectedId){
                            musicAdapter.setSelectedId(data.id)
                            musicAdapter.notifyDataSetChanged()
                        }
                        data.audioStatus =3
                        musicAdapter.setSelectPos(musicAdapter.selectPos)
                        audioService!!.pause(false)
                    }

                })
            } else {
                Toast.makeText(this, "未授予权限，无法设置", Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onStart() {
        super.onStart()
        if (shouldShowAd) {
            // 展示插屏广告
            AdManager.showHalfScreenAd("interstitial_search", this,null)
            shouldShowAd = false  // 显示过后重置标志
        }
        // 刷新列表
        musicAdapter.notifyDataSetChanged()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with bindService in initViews, so the connection does not outlive the activity.
        unbindService(serviceConnection)
    }

}
