/*
 * Shows wallpapers passed in through the launching intent as a vertical pager, keeps the favourite
 * star in step with the selected page and places half-screen ads. initData reads the list, type
 * and start position, builds the adapter and copies each selected page into currentContents, then
 * launches FavoriteStateUpdater for it. onResume runs ResumeFavoriteRefresher for the pager's
 * current item. A receiver registered in initAdAndReceiver and removed in onDestroy redraws the
 * star when a COLLECTION_CHANGED broadcast names the current wallpaper. The swipe counters and
 * lastPosition decide when the pager interstitial is shown.
 */
package com.cyvalio.splash.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.ActivityWallPaperPageBinding
import com.cyvalio.mflsd.splash.adapter.WallpaperPagerAdapter
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.daldavel.utils.ImageShareHelper
import com.cyvalio.mflsd.splash.vm.WallpaperViewModel
import kotlinx.coroutines.launch

class ActivityWallPaperPage : BaseActivity<ActivityWallPaperPageBinding>(){
    /**
     * Created lazily and scoped to this activity; getViewModel hands the same instance to the base
     * class.
     */
    private val viewModel: WallpaperViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    private lateinit var pagerAdapter: WallpaperPagerAdapter
    /**
     * This is the page to open on, and initData resets it to 0 when it lies outside the list, e.g.
     * 7 for a list of 5 items.
     */
    private var initialPosition = 0
    /**
     * This is the favourite flag of the shown wallpaper as written by the receiver or by the
     * null-page branch, and showFavoriteStar draws it.
     */
    var isCollected = false
    /**
     * initData sets this to true and onStart clears it after showing the entry interstitial, so
     * that ad appears once per instance.
     */
    var shouldShowInterstitial = false
    /**
     * The two counters count consecutive swipes in one direction; a swipe the other way zeroes
     * them, and reaching 2 shows an ad and resets to 0.
     */
    private var downSwipeCount = 0
    private var upSwipeCount = 0

    /**
     * This stays null when the extra is missing or is not an ArrayList, which sends initData to
     * its failure branch.
     */
    private var wallpaperList: ArrayList<WallpaperContents>? = null
    lateinit var imageShareManager: ImageShareHelper
    var wallpaperType: String =WallpaperType.STATIC.apiValue
    @JvmField var currentContents: WallpaperContents? = null


    override fun initClickListeners() {
        // 0 back, 1 set (apply page), 3 download, 4 favourite, else share.
        binding.backButton.setOnClickListener(WallpaperPageClickListener(this, 0))
        binding.setButton.setOnClickListener(WallpaperPageClickListener(this, 1))
        binding.downloadButton.setOnClickListener(WallpaperPageClickListener(this, 3))
        binding.actionBar.setOnClickListener(WallpaperPageClickListener(this, 4))
        binding.shareButton.setOnClickListener(WallpaperPageClickListener(this, 5))
    }

    override fun initObserver() {
    }

    override fun initData() {
        shouldShowInterstitial = true

        // as? yields null instead of throwing when the extra is absent or of another type.
        wallpaperList = intent.getSerializableExtra("wallpaper_list")as? ArrayList<WallpaperContents>
        wallpaperType = intent.getStringExtra("wallpaperType")?:WallpaperType.STATIC.apiValue
        initialPosition = intent.getIntExtra("initial_position", 0)
        imageShareManager = ImageShareHelper(this)
        com.bumptech.glide.LogUtils.logDebug("ActivityWallPaperPage", wallpaperList.toString())

        wallpaperList?.takeIf { it.isNotEmpty() }?.also { list ->
            // 初始位置校验
            if (initialPosition !in list.indices) {
                com.bumptech.glide.LogUtils.logError("ActivityWallPaperPage", "错误：初始位置无效（$initialPosition），重置为0")
                initialPosition = 0
            }

            pagerAdapter = WallpaperPagerAdapter(this, list,wallpaperType)
            binding.viewPager.apply {
                adapter = pagerAdapter
                orientation = ViewPager2.ORIENTATION_VERTICAL
                // smoothScroll false jumps straight to the start page; the change callback is
                // registered only after this jump.
                setCurrentItem(initialPosition, false)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val contents: WallpaperContents? = list[position]
                        currentContents = contents


                        com.bumptech.glide.LogUtils.logDebug(
                            "ActivityWallPaperPage",
                            "切换到壁纸ID: ${contents?.id?.toString() ?: "未知"}，位置: $position"
                        )
                        currentContents?.let {
                            lifecycleScope.launch {
                                FavoriteStateUpdater(this@ActivityWallPaperPage, it).execute()
                            }
                        } ?: run {
                            com.bumptech.glide.LogUtils.logError("ActivityWallPaperPage", "切换到位置 $position，但壁纸数据为空")
                            isCollected = false
                            com.bumptech.glide.AppInfo.showFavoriteStar(
                                this@ActivityWallPaperPage,
                                isCollected,
                                binding.ivFavorite
                            )
                        }


                        // 滑动次数统计
                        if (lastPosition == -1) {
                            // The first selection only records its position, since there is no
                            // earlier page to give a direction; return also skips the assignment
                            // at the end.
                            lastPosition = position
                            return
                        }
                        // For example, 3→4→5 raises downSwipeCount to 1 and then 2, which shows
                        // the interstitial and resets it to 0; a 5→4 step in between would have
                        // zeroed it. Equal positions touch no counter.
                        if (position > lastPosition) {
                            downSwipeCount++
                            upSwipeCount = 0
                            com.bumptech.glide.LogUtils.logDebug("ActivityWallPaperPage", "向下滑动次数：$downSwipeCount")
                            if (downSwipeCount >= 2) {
                                AdManager.showHalfScreenAd(
                                    "interstitial_viewpager",
                                    this@ActivityWallPaperPage,
                                    null
                                )
                                com.bumptech.glide.LogUtils.logDebug("ActivityWallPaperPage", "触发插屏广告加载")
                                downSwipeCount = 0
                            }
                        } else if (position < lastPosition) {
                            upSwipeCount++
                            downSwipeCount = 0
                            com.bumptech.glide.LogUtils.logDebug("ActivityWallPaperPage", "向上滑动次数：$upSwipeCount")
                            if (upSwipeCount >= 2) {
                                AdManager.showHalfScreenAd(
                                    "interstitial_viewpager",
                                    this@ActivityWallPaperPage,
                                    null
                                )
                                com.bumptech.glide.LogUtils.logDebug("ActivityWallPaperPage", "触发插屏广告加载")
                                upSwipeCount = 0
                            }
                        }
                        lastPosition = position
                    }
                })
            }

            // This loads the starting page's contents and favourite state directly, not through
            // the callback, which was registered after the jump to initialPosition.
            currentContents = list[initialPosition]
            currentContents?.let {
                lifecycleScope.launch()
                {
                    FavoriteStateUpdater(this@ActivityWallPaperPage, it).execute()
                }


            }
        } ?: run {
            // 壁纸列表为空时的处理
            com.bumptech.glide.LogUtils.logError("ActivityWallPaperPage", "错误：壁纸列表为空")
            Toast.makeText(this, "壁纸加载失败", Toast.LENGTH_SHORT).show()
            // 返回上一页或关闭Activity
            finish()
        }
    }
    /**
     * 广告位拉取
     */
    override fun initAdAndReceiver() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
        AdManager.showHalfScreenAd(
            "wallpaper_page_banner",
            this,
            null
        )
        // Android 13 (API 33) and later use ReceiverCompat.registerNotExported, and older versions
        // call registerReceiver directly, both with the same action filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.google.android.material.navigation.ReceiverCompat.registerNotExported(
                this,
                collectionChangeReceiver,
                IntentFilter("COLLECTION_CHANGED")
            )
        } else {
            registerReceiver(
                collectionChangeReceiver,
                IntentFilter("COLLECTION_CHANGED")
            )
        }
    }

    override fun initView() {
    }

    /**
     * This is registered as a property initializer, during construction, because the Activity
     * Result API accepts registrations only before the activity reaches STARTED; results go to
     * ShareResultCallback with code 2.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ShareResultCallback(
            this, 2
        )
    )
    // 上一次选中的页面位置

    private var lastPosition = -1

    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COLLECTION_CHANGED") {
                // -1 is the fallback for a missing id, and the check below rejects it so it never
                // matches.
                val wallpaperId = intent.getIntExtra("wallpaperId", -1)
                val isCollected = intent.getBooleanExtra("isCollected", false)
                // Broadcasts for other wallpapers are ignored, so only the page now shown gets its
                // star redrawn.
                if (wallpaperId == currentContents?.id && wallpaperId != -1) {
                    this@ActivityWallPaperPage.isCollected = isCollected
                    //壁纸收藏状态
                    com.bumptech.glide.AppInfo.showFavoriteStar(
                        this@ActivityWallPaperPage,
                        this@ActivityWallPaperPage.isCollected,
                        binding.ivFavorite
                    )
                    com.bumptech.glide.LogUtils.logDebug(
                        "WallpaperPagerFragment",
                        "壁纸ID:${currentContents?.id?:-1} 收藏状态同步为:${if (this@ActivityWallPaperPage.isCollected) "已收藏" else "未收藏"}"
                    )
                }
            }
        }
    }



    fun getCurrentContents(): WallpaperContents? {
        // This reads the pager position rather than currentContents; getOrNull returns null when
        // the list is null or the index is out of range.
        val currentPosition = binding.viewPager.currentItem
        return wallpaperList?.getOrNull(currentPosition)
    }



    override fun onResume() {
        super.onResume()
        // This runs on every resume, and nothing is launched when there is no item at the pager
        // position.
        getCurrentContents()?.let { contents ->
            lifecycleScope.launch {
                ResumeFavoriteRefresher(this@ActivityWallPaperPage, contents).execute()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initAdAndReceiver.
        unregisterReceiver(collectionChangeReceiver)
    }

    override fun onStart() {
        super.onStart()
        // The flag is true only on the first onStart after initData has set it.
        if (shouldShowInterstitial) {
            AdManager.showHalfScreenAd(
                "interstitial_wallpaper",
                this,
                null
            )
            shouldShowInterstitial = false
        }
    }
}
