/*
 * Shows one wallpaper passed in the launching intent and lets the user apply it as a video live
 * wallpaper. initData reads the wallpaper and its type from the intent, then either plays a muted
 * looping video (cached file first, else the URL) or loads a still image with Glide, and sets the
 * favourite star from the cache. A broadcast receiver keeps that star in step with
 * COLLECTION_CHANGED broadcasts for the same wallpaper id while it is registered. Applying starts
 * VideoWallpaperService with the id, URL, sound and lock-screen choices, then opens the system
 * live-wallpaper chooser for that service.
 */
package com.cyvalio.splash.ui

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.Logger
import com.bumptech.glide.ThemeCollectionHelper
import com.bumptech.glide.LogUtils
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.FileUtils
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.ActivityWallPaperApplyPageBinding
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.mflsd.splash.service.VideoWallpaperService
import com.cyvalio.mflsd.splash.util.WallpaperCache
import com.daldavel.utils.ImageShareHelper
import java.io.File

class ActivityWallPaperApplyPage :
    BaseActivity<ActivityWallPaperApplyPageBinding>() {
    lateinit var wallpaperType: WallpaperType
    lateinit var imageShareManager: ImageShareHelper
    /**
     * Set in initData to mirror wallpaperType, so it is true only when the intent asked for
     * DYNAMIC_WALLPAPER.
     */
    var isDynamicWallpaper = true
    @JvmField var wallpaperContents: WallpaperContents? = null
    /**
     * Set true in initData and cleared by onStart after the interstitial is shown, so the ad
     * appears at most once per activity instance.
     */
    var adPending = false
    /**
     * Starts from the cached collection state in initData and is overwritten by matching
     * COLLECTION_CHANGED broadcasts.
     */
    var isCollected: Boolean = false
    var soundEnabled = false
    /** The sound dialog's choice (true = silent), kept by WallPaperApplyPageLambda 0. */
    @JvmField var silentChoice = false
    @JvmField var imageLoaded = false

    companion object {
        private const val DEFAULT_VALUE = 0

        // 按屏幕尺寸等比缩放位图
        fun ActivityWallPaperApplyPage.scaleBitmapToScreen(bitmap: Bitmap): Bitmap {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val realSize = Point().apply { display.getRealSize(this) }

            val scale = minOf(
                realSize.x.toFloat() / bitmap.width,
                realSize.y.toFloat() / bitmap.height
            )

            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(),
                true
            )
        }
    }

    /**
     * Created as a property initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    val setWallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WallpaperApplyResultCallback(this, 0)
    )

    /**
     * Updates the star only for the wallpaper shown here; broadcasts for other ids are ignored.
     */
    val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COLLECTION_CHANGED") {
                val receivedId = intent.getIntExtra("wallpaperId", -1)
                val newStatus = intent.getBooleanExtra("isCollected", false)

                val currentId = wallpaperContents?.id ?: -1
                // A missing wallpaperId extra and a null wallpaperContents both read as -1, so the
                // currentId check stops such a broadcast from matching when there is nothing
                // shown.
                if (receivedId == currentId && currentId != -1) {
                    isCollected = newStatus
                    ThemeCollectionHelper.updateStarIconByTheme(
                        this@ActivityWallPaperApplyPage,
                        newStatus,
                        binding.ivFavorite
                    )
                    Logger.d(
                        "ActivityWallPaperApplyPage",
                        "壁纸ID:$currentId 收藏状态同步为:${if (isCollected) "已收藏" else "未收藏"}"
                    )
                }
            }
        }
    }

    override fun initData() {
        adPending = true

        // 1. 获取 Intent 数据
        wallpaperContents = intent.getSerializableExtra("wallpaper") as? WallpaperContents
        // Only the exact string DYNAMIC_WALLPAPER selects DYNAMIC; any other value, or a missing
        // extra, falls back to STATIC.
        wallpaperType = intent.getStringExtra("wallpaperType")?.let {
            if (it == "DYNAMIC_WALLPAPER") WallpaperType.DYNAMIC else WallpaperType.STATIC
        } ?: WallpaperType.STATIC

        imageShareManager = ImageShareHelper(this)
        isDynamicWallpaper = wallpaperType == WallpaperType.DYNAMIC

        // 2. 空安全加载图片
        wallpaperContents?.let { wallpaper ->
            val isDynamic = wallpaperType == WallpaperType.DYNAMIC
            val rawUrl = wallpaper.url
            // The raw URL is used whenever resolveAssetUri throws or returns null or blank, so
            // loading always gets some URL.
            val safeUrl = try {
                val resolved = FileUtils.resolveAssetUri(rawUrl)
                if (resolved.isNullOrBlank()) rawUrl else resolved
            } catch (e: Exception) {
                rawUrl
            }
            Logger.d("WallpaperPagerFragment", "Loading wallpaper URL: $safeUrl")
            Logger.d("WallpaperPagerFragment", "Original wallpaper URL: ${wallpaper.url}")
            Logger.d("WallpaperPagerFragment", "Is dynamic: $isDynamic")

            if (isDynamic) {
                binding.thumbnail.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE
                var videoUrl = WallpaperCache.getCachedVideoPath(
                    this,
                    wallpaper.id,
                    safeUrl
                )
                // The cached file plays when there is one, else the video streams from its URL.
                videoUrl = if (!videoUrl.isNullOrEmpty() && File(videoUrl).exists()) {
                    "file://$videoUrl"
                } else safeUrl
                LogUtils.playMutedLoop(binding.playerView, videoUrl)
            } else {
                binding.thumbnail.visibility = View.VISIBLE
                Glide.with(this)
                    .load(safeUrl)
                    .into(binding.thumbnail)

            }
            val shownWallpaperId = wallpaperContents?.id ?: -1
            isCollected = WallpaperCache.isWallpaperCollected(this, shownWallpaperId)
            // 调试日志增加上下文类名跟踪
            Logger.d(
                "Collection", "Wallpaper $shownWallpaperId collected: $isCollected in ${this::class.simpleName}"
            )
            ThemeCollectionHelper.updateStarIconByTheme(
                this,
                isCollected,
                binding.ivFavorite
            )
        } ?: run {
            Toast.makeText(this, "壁纸数据加载失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onLayoutReady() {

    }

    override fun onViewInitialized() {

    }

    /**
     * Each button gets its own WallpaperApplyClickListener, told apart only by the index 0 to 3
     * passed with this activity.
     */
    override fun setClickListeners() {
        binding.backButton.setOnClickListener(
            WallpaperApplyClickListener(this, 0)
        )
        binding.actionButton.setOnClickListener(
            WallpaperApplyClickListener(this, 1)
        )

        binding.actionBar.setOnClickListener(
            WallpaperApplyClickListener(this, 2)
        )
        binding.applyShareButton.setOnClickListener(
            WallpaperApplyClickListener(this, 3)
        )
    }

    /**
     * Pairs with registerCollectionReceiver so the receiver does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(collectionChangeReceiver)
    }

    override fun registerCollectionReceiver() {
        // From Android 13, RECEIVER_NOT_EXPORTED keeps other apps from delivering
        // COLLECTION_CHANGED to this receiver; older versions use the plain overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                collectionChangeReceiver,
                IntentFilter("COLLECTION_CHANGED"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                collectionChangeReceiver,
                IntentFilter("COLLECTION_CHANGED")
            )
        }
    }

    /**
     * Returns without any message when no wallpaper is loaded, and with a toast and error log when
     * the id is zero or negative.
     */
    fun startLiveWallpaper(
        isLockScreen: Boolean = false,
        isSoundEnabled: Boolean,
    ) {
        val wallpaper = wallpaperContents ?: return
        val wallpaperId = wallpaper.id.takeIf { it > 0 }.also {
            if (it == null) {
                showToast("壁纸ID无效，无法加载动态资源")
                Logger.e("ApplyPage", "无效壁纸ID：${wallpaper.id}")
            }
        } ?: return
        val videoUrl = FileUtils.resolveAssetUri(wallpaper.url)

        Logger.d("ApplyPage", "启动Service - 声音状态: ${if (isSoundEnabled) "有声" else "无声"}")
        // 直接通过Service传递静音状态
        val serviceIntent = Intent(
            this,
            VideoWallpaperService::class.java
        ).apply {
            putExtra("wallpaper_id", wallpaperId)
            putExtra("is_lock_screen", isLockScreen)
            putExtra("video_url", videoUrl)
            putExtra("is_sound_enabled", isSoundEnabled)
        }
        // From Android O a background-started service must be a foreground service, hence
        // startForegroundService there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }

        // 2. 设置系统启动参数
        val wallpaperComponent = ComponentName(
            this,
            VideoWallpaperService::class.java
        )
        // The service is started with its extras first; this intent then asks the system chooser
        // to preview the same VideoWallpaperService component.
        val intent =
            Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    wallpaperComponent
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        // The lockscreen extra is added only when the lock screen was chosen and the device runs
        // Android O or later.
        if (isLockScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("lockscreen", true)
        }

        try {
            // When no activity can handle the chooser intent, setWallpaperDirectly runs instead;
            // any exception is logged and reported by toast.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
                showToast("请在系统页面中选择「视频动态壁纸」完成设置")
            } else {
                setWallpaperDirectly(isLockScreen)
            }
        } catch (e: Exception) {
            Logger.e("ApplyPage", "启动壁纸设置失败", e)
            showToast("启动壁纸设置失败，请检查权限")
        }
    }

    /** Applies the video with the two dialogs' choices: silent or not, and the lock screen too. */
    fun applyWallpaper(silent: Boolean, lockScreen: Boolean) = startLiveWallpaper(lockScreen, !silent)

    fun setWallpaperDirectly(isLockScreen: Boolean = false) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(this)
            // FLAG_LOCK is chosen only on Android N and later with isLockScreen set; otherwise
            // FLAG_SYSTEM.
            val targetFlag = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (isLockScreen) WallpaperManager.FLAG_LOCK
                else WallpaperManager.FLAG_SYSTEM
            } else {
                // 旧版本不应用锁屏参数
                WallpaperManager.FLAG_SYSTEM
            }
            // Either way, this method ends by showing a toast saying that direct setting needs
            // system permission.
            showToast("直接设置功能需要系统权限")
        } catch (e: Exception) {
            Logger.e("ApplyPage", "直接设置壁纸失败", e)
            showToast("设置失败：${e.message}")
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start, but adPending is only set in initData, so later restarts skip
        // the ad.
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_setting", this, null)
            adPending = false
        }
    }

    /**
     * Like setWallpaperLauncher, registered at construction and handled by
     * WallpaperApplyResultCallback, here with index 1.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WallpaperApplyResultCallback(this, 1)
    )
}
