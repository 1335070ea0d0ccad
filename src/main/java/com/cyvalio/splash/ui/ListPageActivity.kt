/*
 * Shows one ringtone category chosen by the mType extra: initView sets the background and requests
 * the list from MainViewModel, the observer feeds each non-null result to musicAdapter, and taps
 * are forwarded to AudioService once it is bound. serviceConnection sets audioService and bound
 * and registers this activity for onData, which moves the highlight. initView must run before
 * onStart, which reads the lateinit musicAdapter and uses pendingAdOnStart to show the list
 * interstitial once per initView call.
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
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.ActivtyListPageBinding
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.service.AudioService
import app.player.AudioBinder
import com.cyvalio.mflsd.splash.vm.MainViewModel
import ext.click

class ListPageActivity : BaseActivity<ActivtyListPageBinding>(), app.player.DataCallback {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val viewModel: MainViewModel by viewModels()
    lateinit var musicAdapter: MusicAdapter

    var audioService: AudioService? = null
    var bound: Boolean = false
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        // Raised first so the onStart that follows shows the list interstitial once.
        pendingAdOnStart = true
        val mType: String? = intent.getStringExtra("mType")
        // The extra is required: launching without mType makes the !! throw. HomeFragment sends
        // "1" to "4".
        ringtoneType = mType!!
        val intent = Intent(this, AudioService::class.java)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Every known type passes "1" and "20" as its first two arguments and differs only in
        // background and third argument; any other value sets neither, so no request is made and
        // the list stays empty.
        when (ringtoneType) {

            "1" -> {
                dataBinding.main.setBackgroundResource(R.mipmap.icon_mobike_big)
                viewModel.getRingtoneTypeList("1", "20", "317133")
            }

            "2" -> {
                dataBinding.main.setBackgroundResource(R.mipmap.icon_lingsheng_big)
                viewModel.getRingtoneTypeList("1", "20", "317137")
            }

            "3" -> {
                dataBinding.main.setBackgroundResource(R.mipmap.icon_naoling_big)
                viewModel.getRingtoneTypeList("1", "20", "317141")
            }

            "4" -> {
                dataBinding.main.setBackgroundResource(R.mipmap.icon_like_big)
                viewModel.getRingtoneTypeList("1", "20", "317157")
            }
        }

        musicAdapter = MusicAdapter(this)
        musicAdapter.listener = ObjectCallback(this, 3)
        dataBinding.RV.layoutManager = LinearLayoutManager(this)
        dataBinding.RV.adapter = musicAdapter
        musicAdapter.setOnItemClickListener { _, _, position ->
            if (!Settings.System.canWrite(this)) {
                showSettingDialog()
                Toast.makeText(this, "请开启设置权限", Toast.LENGTH_SHORT).show()
                return@setOnItemClickListener
            }
            if (bound) {
                audioService!!.setPendingUrl(musicAdapter.getItem(position));
            } else {
                Toast.makeText(this, "正在绑定服务", Toast.LENGTH_SHORT).show()
            }

        }

    }

    override fun initOther() {}
    override fun observeRingtoneData() {

        viewModel._Ringtonebean
            .observe(this, Observer {
                val bean = it
                // Null results are skipped, leaving the previous list on screen.
                if (bean != null) {
                    val musicList: List<Data> = bean.data

                    //修改recycleview的数据源
                    musicAdapter.submitList(musicList)
                }
            })
    }

    override fun getBottomLayout(): View {
        return dataBinding.bottomLayout
    }


    override fun getMainView(): View {
        return dataBinding.main
    }

    override fun initStatusBar() {}


    override fun setBackClickListener() {
        dataBinding.bntBack.click {
            finish()
        }
    }

    // 自定义权限请求码，用于在onActivityResult中识别结果
    private val requestCodeWriteSettings = 200

    // 定义一个类型变量
    private var ringtoneType: String = ""

    var ringtoneSlot: String = "1"

    override fun onData(playingSong: Data) {
        // playingSong is ignored. The highlight uses the service's current id, and the assertion
        // throws if audioService or the id is null.
        musicAdapter.setSelectedId(audioService?.getCurrentId()!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 is handled. The grant is re-read from canWrite instead of taken
        // from resultCode, and the rewarded video with ListPageCallback runs only when it is
        // granted.
        when (requestCode) {
            requestCodeWriteSettings -> {
                if (Settings.System.canWrite(this)) {
                    // 已获得权限，可以修改系统设置
                    //播放激励视频广告
                    AdManager.showMotivationalVideoAd(
                        "video_setting_ringtone",
                        this,
                        ListPageCallback(this, 2)
                    )
                } else {
                    // 未获得权限，处理权限被拒绝的情况
                    com.bumptech.glide.LogUtils.makeToast(
                        this,
                        Toast.LENGTH_SHORT,
                        "未授予权限，无法设置"
                    )
                }
            }
        }
    }

    /**
     * ServiceConnection 实现：当客户端绑定到服务时，系统会调用 onServiceConnected()，
     * 当客户端与服务断开连接时，将调用 onServiceDisconnected()。
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Requires the service's onBind to return an AudioBinder.
            val binder = service as AudioBinder
            audioService = binder.getService()
            audioService!!.setDataCallback(this@ListPageActivity)


            bound = true

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only clears bound; audioService keeps its last reference, so taps depend on bound
            // alone.
            bound = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // initView always binds, so the binding is released whether or not the service is
        // connected now.
        unbindService(serviceConnection)
        bound = false
    }

    var pendingAdOnStart: Boolean = false

    override fun onStart() {
        super.onStart()
        if (pendingAdOnStart) {
            // Half-screen ad for placement interstitial_list with no callback; the flag is then
            // cleared so later starts of this activity skip it.
            AdManager.showHalfScreenAd("interstitial_list", this, null);
            pendingAdOnStart = false;


        }
        // Redraws all rows on every start so the adapter's state, such as the selected id, is
        // shown again.
        musicAdapter.notifyDataSetChanged()
    }
}
