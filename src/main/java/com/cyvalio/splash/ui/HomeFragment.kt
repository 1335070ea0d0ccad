/*
 * Drives the home tab: it lists ringtone items that MainViewModel publishes through _Ringtonebean,
 * binds to AudioService and hands it the tapped item, cycles a four-image banner every 3000 ms,
 * and opens ListPageActivity with an mType of "1" to "4" for each category button.
 * serviceConnection fills audioService and sets bound, and item clicks check bound before touching
 * the service, which calls onData to move the list highlight. initView must run before onStart,
 * because onStart reads the lateinit musicAdapter and consumes the pendingAdOnStart flag that
 * initView raises, so the interstitial shows once per view setup.
 */
package com.cyvalio.splash.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.utils.AppUtils
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.FragmentHomeBinding
import com.cyvalio.mflsd.splash.adapter.BannerAdapter
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.service.AudioService
import app.player.AudioBinder
import com.cyvalio.mflsd.splash.vm.MainViewModel
import ext.click

class HomeFragment : BaseFragment<FragmentHomeBinding>(), app.player.DataCallback {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is a
     * separate instance from the one ListPageActivity creates for itself.
     */
    private val viewModel: MainViewModel by viewModels()
    lateinit var musicAdapter: MusicAdapter

    /**
     * Null until onServiceConnected runs and not cleared on disconnect, so callers check bound
     * rather than nullity before using it.
     */
    var audioService: AudioService? = null
    /**
     * True only between onServiceConnected and onServiceDisconnected or onDestroy; the item click
     * relies on it before applying !! to audioService.
     */
    var bound: Boolean = false


    /**
     * Raised in initView and cleared by the first onStart after it, so the half-screen ad shows
     * once per view setup rather than on every return to the screen.
     */
    var pendingAdOnStart: Boolean = false

    var ringtoneType: String = "1"

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        pendingAdOnStart = true
        val intent = Intent(requireActivity(), AudioService::class.java)
        // Binding is asynchronous: until onServiceConnected arrives, bound stays false and taps
        // only show the binding toast. BIND_AUTO_CREATE starts the service if it is not already
        // running.
        requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        musicAdapter = MusicAdapter(requireActivity())
        musicAdapter.listener = ObjectCallback(this, 2)
        binding.RV.layoutManager = LinearLayoutManager(requireActivity())
        binding.RV.adapter = musicAdapter
        musicAdapter.setOnItemClickListener { _, _, position ->
            if (!Settings.System.canWrite(requireActivity())) {
                showSettingDialog()
                Toast.makeText(requireActivity(), "请开启设置权限", Toast.LENGTH_SHORT).show()
                return@setOnItemClickListener
            }
            if (bound) {
                audioService!!.setPendingUrl(musicAdapter.getItem(position));
            } else {
                Toast.makeText(context, "正在绑定服务", Toast.LENGTH_SHORT).show()
            }

        }
        // bannerImages is a property initialized at construction, so it is already filled here
        // even though it is declared further down.
        binding.banner.adapter = BannerAdapter(requireActivity(), bannerImages)
        binding.banner.orientation = LinearLayout.HORIZONTAL
        // This starts the banner loop. bannerAutoScroll reposts itself every 3000 ms until onDestroyView
        // removes it.
        AppUtils.handler.postDelayed(bannerAutoScroll, 3000)
        binding.banner.click {
        }
    }

    override fun onLoadData() {
        // Loads initial content with index 0, the same index that bntOne passes.
        TabColorClickHandler(binding, this, 0).invoke(null)
    }

    override fun observeRingtoneData() {
        viewModel._Ringtonebean
            .observe(this, Observer {
                val bean = it
                if (bean != null) {
                    musicAdapter.submitList(bean.data)
                }
            })
    }

    override fun getMainView(): View {
        return binding.main
    }

    override fun setClickListeners() {
        binding.bntSearch.click {
            HomeClickHandler(this, 2).invoke(null)
        }
        // Each category button opens ListPageActivity with its own mType, "1" to "4", which that
        // activity requires and uses to pick its background and request.
        binding.bntRege.click {
            val intent = Intent(requireActivity(), ListPageActivity::class.java)
            intent.putExtra("mType", "1")
            requireActivity().startActivity(intent)
        }
        binding.bntLingsheng.click {
            val intent = Intent(requireActivity(), ListPageActivity::class.java)
            intent.putExtra("mType", "2")
            requireActivity().startActivity(intent)
        }
        binding.bntNaoling.click {
            val intent = Intent(requireActivity(), ListPageActivity::class.java)
            intent.putExtra("mType", "3")
            requireActivity().startActivity(intent)

        }
        binding.bntLike.click {
            val intent = Intent(requireActivity(), ListPageActivity::class.java)
            intent.putExtra("mType", "4")
            requireActivity().startActivity(intent)
        }
        // Each tab button highlights itself, resets the other two, sets the mCoord background and
        // then runs TabColorClickHandler with an index: bntOne passes 0, bntTwo 2 and bntThree 1.
        binding.bntOne.click {
            binding.bntOne.setBackgroundResource(R.drawable.bg_color_mtab)
            binding.bntTwo.setBackgroundResource(R.drawable.bg_mtab)
            binding.bntThree.setBackgroundResource(R.drawable.bg_mtab)
            binding.mCoord.setBackgroundResource(R.drawable.bg_nest_top1)
            binding.mCoord.setBackgroundResource(R.drawable.bg_nest_top1)
            TabColorClickHandler(binding, this, 0).invoke(null)
        }
        binding.bntTwo.click {
            binding.bntOne.setBackgroundResource(R.drawable.bg_mtab)
            binding.bntTwo.setBackgroundResource(R.drawable.bg_color_mtab)
            binding.bntThree.setBackgroundResource(R.drawable.bg_mtab)
            binding.mCoord.setBackgroundResource(R.drawable.bg_nest_top2)
            binding.mCoord.setBackgroundResource(R.drawable.bg_nest_top2)
            TabColorClickHandler(binding, this, 2).invoke(null)
        }
        binding.bntThree.click {
            binding.bntOne.setBackgroundResource(R.drawable.bg_mtab)
            binding.bntTwo.setBackgroundResource(R.drawable.bg_mtab)
            binding.bntThree.setBackgroundResource(R.drawable.bg_color_mtab)
            binding.mCoord.setBackgroundResource(R.drawable.bg_nest_top3)
            binding.mCoord.setBackgroundResource(R.drawable.bg_nest_top3)
            TabColorClickHandler(binding, this, 1).invoke(null)
        }
    }


    override fun initData() {}

    // 自定义权限请求码，用于在onActivityResult中识别结果
    private val requestCodeWriteSettings = 200

    /**
     * 通过 PermissionUtils 请求权限
     */
    fun checkWriteSettings() {
        PermissionUtils.requestStoragePermissions(requireActivity(), PermissionCallback(this, 4))
    }


    /**
     * The playingSong argument is ignored. The highlight comes from the service's current id, and
     * the assertion throws if audioService or that id is null.
     */
    override fun onData(playingSong: Data) {
        musicAdapter.setSelectedId(audioService?.getCurrentId()!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 200 is handled. The grant is re-read from Settings.System.canWrite
        // instead of taken from resultCode, and the rewarded video runs only when it is present.
        when (requestCode) {
            requestCodeWriteSettings -> {
                if (Settings.System.canWrite(requireActivity())) {
                    // 已获得权限，可以修改系统设置
                    //播放激励视频广告
                    AdManager.showMotivationalVideoAd(
                        "video_setting_ringtone",
                        requireActivity(),
                        HomeFragmentCallback(this, 2)
                    )
                } else {
                    // 未获得权限，处理权限被拒绝的情况
                    com.bumptech.glide.LogUtils.makeToast(
                        requireActivity(),
                        Toast.LENGTH_SHORT,
                        "未授予权限，无法设置铃声"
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
            // The cast requires the service to return an AudioBinder from onBind.
            val binder = service as AudioBinder
            audioService = binder.getService()
            // Registering this fragment as the DataCallback is what lets onData update the
            // highlight.
            audioService!!.setDataCallback(this@HomeFragment)

            bound = true

        }

        // Only clears bound; audioService keeps its last reference.
        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // initView always binds, so the binding is released whether or not the service is
        // connected now.
        requireActivity().unbindService(serviceConnection)
        bound = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loop so bannerAutoScroll no longer touches binding once the view is gone.
        AppUtils.handler.removeCallbacks(bannerAutoScroll)
    }

    // 本地数据：图片的id
    val bannerImages = arrayListOf(
        R.mipmap.banner_img1,
        R.mipmap.banner_img2,
        R.mipmap.banner_img3,
        R.mipmap.banner_img4
    )


    // 定义ViewPager自动切换任务
    private val bannerAutoScroll: Runnable = Runnable {
        // 切换至下一页
        val currentItem: Int = binding.banner.currentItem
        // Wraps with modulo: with four images, currentItem 3 gives (3 + 1) % 4 = 0, back to the
        // first image.
        val nextItem = (currentItem + 1) % bannerImages.size
        binding.banner.currentItem = nextItem

        // 延时再次执行
        AppUtils.handler.postDelayed(bannerAutoScroll, 3000)
    }

    override fun onStart() {
        super.onStart()

        if (pendingAdOnStart) {
            // Shows the interstitial for placement interstitial_ad_on_tab_1 with no callback, then
            // clears the flag so later starts skip it.
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", requireActivity(), null);
            pendingAdOnStart = false;

        }

        // Redraws every row on each start so the adapter's current state, such as the selected id,
        // is shown again after returning.
        musicAdapter.notifyDataSetChanged()
    }


}
