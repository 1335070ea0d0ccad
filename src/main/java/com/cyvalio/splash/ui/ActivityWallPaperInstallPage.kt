/*
 * Displays one wallpaper received through intent extras, either as a looping video in the player
 * view or as an image loaded by Glide into the thumbnail, and lets the user share, download and
 * mark it as a favorite. initData reads the extras and sets the wallpaper, its type, isDynamic and
 * wallpaperKind, which the share and save paths read later. A broadcast receiver registered in
 * initView and unregistered in onDestroy keeps the favorite star in step with "COLLECTION_CHANGED"
 * broadcasts for the same wallpaper id. saveWallpaper appends the wallpaper to a JSON list stored
 * in preferences under a key chosen by wallpaperKind.
 */
package com.cyvalio.splash.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.core.CoreUtils
import androidx.room.FactoryFunction0
import com.bumptech.glide.Glide
import com.bumptech.glide.LogUtils
import com.bumptech.glide.AppInfo
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.normalizeUrl
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.databinding.ActivityWallPaperInstallPageBinding
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.mflsd.splash.util.WallpaperCache
import com.daldavel.utils.ImageShareHelper
import com.daldavel.utils.ListUtils
import kotlinx.coroutines.getPrefString
import kotlinx.coroutines.putJsonList
import java.io.File

class ActivityWallPaperInstallPage : BaseActivity<ActivityWallPaperInstallPageBinding>() {

    /**
     * Stays null when the "wallpaper" extra is missing or is not a WallpaperContents; initData
     * then shows an error toast and finishes the activity.
     */
    @JvmField var wallpaperContents: WallpaperContents? = null
    lateinit var wallpaperType: WallpaperType
    var isCollected: Boolean = false
    lateinit var imageShareManager: ImageShareHelper
    var isDynamic: Boolean = true
    /**
     * "1" marks a dynamic wallpaper and "2" a static one; saveWallpaper maps "1" to
     * "Dynamic_Cache" and any other value to "Static_Cache".
     */
    private var wallpaperKind = "1"
    @Suppress("UNCHECKED_CAST")
    val okHttpClient = lazy(FactoryFunction0(13)) as Lazy<okhttp3.OkHttpClient>
    /**
     * Registered as a field initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires; handleShareClick passes it to ShareHandler.
     */
    val resultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        ShareResultCallback(this, 1)
    )

    // 收藏状态变化广播接收器
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COLLECTION_CHANGED") {
                // An absent extra gives -1, and the id check below rejects -1, so a broadcast with
                // no id never matches the current wallpaper.
                val wallpaperId = intent.getIntExtra("wallpaperId", -1)
                val isCollectedNew = intent.getBooleanExtra("isCollected", false)

                // 检查是否是当前壁纸的收藏状态变化
                if (wallpaperId == wallpaperContents?.id && wallpaperId != -1) {
                    // 更新当前页面的收藏状态
                    isCollected = isCollectedNew

                    // 更新UI
                    AppInfo.showFavoriteStar(
                        this@ActivityWallPaperInstallPage,
                        isCollected,
                        binding.ivFavorite
                    )

                    LogUtils.logDebug(
                        "ActivityWallPaperInstallPage",
                        "壁纸ID:$wallpaperId 收藏状态同步为:${if (isCollected) "已收藏" else "未收藏"}"
                    )
                }
            }
        }
    }

    override fun initView() {
        // 安卓13及以上注册广播时指定导出标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With RECEIVER_NOT_EXPORTED, other apps cannot deliver broadcasts to this receiver on
            // Android 13 and above.
            registerReceiver(
                collectionChangeReceiver,
                IntentFilter("COLLECTION_CHANGED"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            // 旧版本兼容写法
            registerReceiver(collectionChangeReceiver, IntentFilter("COLLECTION_CHANGED"))
        }
    }

    override fun initData() {
        val wallpaper = intent.getSerializableExtra("wallpaper")
        val type = intent.getStringExtra("wallpaperType")
        wallpaperContents = wallpaper as? WallpaperContents
        // Only the exact string "DYNAMIC_WALLPAPER" selects DYNAMIC; null or any other value gives
        // STATIC.
        wallpaperType = if (type == "DYNAMIC_WALLPAPER") {
            WallpaperType.DYNAMIC
        } else {
            WallpaperType.STATIC
        }
        imageShareManager = ImageShareHelper(this@ActivityWallPaperInstallPage)
        isDynamic = wallpaperType == WallpaperType.DYNAMIC
        wallpaperContents?.let { wallpaper ->
            val isDynamic = wallpaperType == WallpaperType.DYNAMIC
            // The normalized URL is used unless it is blank or normalizeUrl throws, and in either
            // case the raw URL is used instead.
            val wallpaperUrl = try {
                val normalized = wallpaper.url.normalizeUrl()
                normalized.takeIf { it.isNotBlank() } ?: wallpaper.url
            } catch (_: Exception) {
                wallpaper.url
            }
            LogUtils.logDebug("WallpaperPagerFragment", "Loading wallpaper URL: $wallpaperUrl")
            LogUtils.logDebug("WallpaperPagerFragment", "Original wallpaper URL: ${wallpaper.url}")
            LogUtils.logDebug("WallpaperPagerFragment", "Is dynamic: $isDynamic")
            if (isDynamic == true) {
                binding.thumbnail.visibility = View.GONE
                binding.playerView.visibility = View.VISIBLE

                // 尝试获取本地缓存的视频
                val cachedVideoPath = WallpaperCache.cacheDynamicVideo(
                    this,
                    wallpaper.id,
                    wallpaperUrl
                )

                // 使用本地缓存或网络URL
                val videoUrl = if (cachedVideoPath.isNullOrEmpty() == false && CoreUtils.isUsableCacheFile(cachedVideoPath)) {
                    "file://${cachedVideoPath}" // 使用本地文件路径
                } else {
                    wallpaperUrl // 使用网络URL
                }
                wallpaperKind = "1"
                LogUtils.playMutedLoop(binding.playerView, videoUrl)
            } else {
                binding.playerView.visibility = View.GONE
                binding.thumbnail.visibility = View.VISIBLE
                Glide
                    .with(this)
                    .load(wallpaperUrl)
                    .into(binding.thumbnail)
                wallpaperKind = "2"
            }
            // This is the same id that the broadcast receiver compares against, so the star set
            // here and the synced updates refer to one wallpaper.
            val wallpaperId = wallpaperContents?.id ?: -1
            isCollected = WallpaperCache.isCollected(this, wallpaperId)

            LogUtils.logDebug(
                "Collection",
                "Wallpaper $wallpaperId collected: $isCollected in ${ActivityWallPaperInstallPage::class.simpleName}"
            )
            AppInfo.showFavoriteStar(this, isCollected, binding.ivFavorite)
        } ?: run {
            Toast.makeText(this, "壁纸数据加载失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun initObserver() {
    }

    override fun initViewModel() {
    }

    override fun setListeners() {
        // Download (after the ad and the storage grant) into the gallery, then the downloads list.
        binding.installButton.setOnClickListener(InstallPageClickListener(this, 2))

        binding.actionBar.setOnClickListener(InstallPageClickListener(this, 1))
        binding.shareButton.setOnClickListener {
            handleShareClick()
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * 保存壁纸文件到本地
     */
    fun saveWallpaper(downloadSuccess: Boolean) {
        // Reads the stored list for the current kind and treats an unparsable list as empty,
        // logging the error. It copies the entries into storage through addAllUnique, appends this
        // wallpaper if equals finds no match, and writes the list back under the same key. With
        // Static_Cache holding [A, B], saving C stores [A, B, C], and saving B again leaves [A,
        // B].
        if (downloadSuccess) {
            val cacheKey = if (wallpaperKind == "1") "Dynamic_Cache" else "Static_Cache"
            val storage = ArrayList<WallpaperContents>()
            val rawList = getPrefString(cacheKey)
            val existingList = if (rawList.isNotEmpty()) {
                try {
                    JsonUtils.fromJsonArray(WallpaperContents::class.java, rawList)
                } catch (error: Exception) {
                    LogUtils.logAppError("解析列表失败: $cacheKey", error)
                    emptyList()
                }
            } else {
                emptyList()
            }
            storage.clear()
            ListUtils.addAllUnique(storage, existingList)
            if (!storage.contains(wallpaperContents)) {
                storage.add(wallpaperContents!!)
            }
            putJsonList(
                if (wallpaperKind == "1") "Dynamic_Cache" else "Static_Cache",
                storage
            )
            Toast.makeText(
                this,
                "下载成功，已保存到相册",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                this,
                "下载失败，请重试",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        unregisterReceiver(collectionChangeReceiver)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the overlay ad is requested again each time the page returns to
        // the foreground, for example after the share screen closes.
        AdManager.showHalfScreenAd("wallpaper_settings_page_overlay", this, null)
    }

    /**
     * 处理收藏点击事件
     */
    private fun handleFavoriteClick() {
        // Without a loaded wallpaper there is no id to toggle, so the method does nothing.
        val wallpaperId = wallpaperContents?.id ?: return

        val fragmentClass = ActivityWallPaperInstallPage::class.simpleName

        // The local flag changes before the cache is updated, and the toast and log reflect the
        // new state, with the cache being read again for the log line.
        if (isCollected) {
            // 如果已经收藏，则取消收藏
            isCollected = false
            WallpaperCache.removeCollection(this, wallpaperId)

            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show()
            LogUtils.logDebug(
                "Collection",
                "Wallpaper $wallpaperId removed from collection at $fragmentClass; fragment not in collection page -> Status: ${WallpaperCache.isCollected(this, wallpaperId)}"
            )
        } else {
            // 如果未收藏，则添加收藏
            isCollected = true
            val currentWallpaper = wallpaperContents ?: return
            WallpaperCache.addToCollection(this, currentWallpaper)

            Toast.makeText(this, "已添加到收藏", Toast.LENGTH_SHORT).show()
            LogUtils.logDebug(
                "Collection",
                "Wallpaper $wallpaperId added to collection at $fragmentClass; URL: ${currentWallpaper.url}; Status: ${WallpaperCache.isCollected(this, wallpaperId)}"
            )
        }
        // 更新收藏图标显示
        AppInfo.showFavoriteStar(this, isCollected, binding.ivFavorite)
    }

    /**
     * 处理分享点击事件
     */
    private fun handleShareClick() {
        val currentWallpaper = wallpaperContents ?: return

        // isDynamic is set once in initData, so changing wallpaperType below does not switch later
        // shares to the image path.
        if (isDynamic==true) {
            // 分享动态壁纸
            ShareHandler.shareVideo(
                fragment = this,
                videoUrl = currentWallpaper.url,
                resultLauncher = resultLauncher
            )
        } else {
            // 分享静态图片
            ShareHandler.shareImage(
                fragment = this,
                imageUrl = currentWallpaper.url,
                resultLauncher = resultLauncher
            )
        }
        // The range 0..<5 covers ids 0 through 4. Id 3 sets wallpaperType to STATIC after the
        // share has started, while id 5 or -1 leaves it unchanged.
        if (currentWallpaper.id in 0..<5) {
            LogUtils.logDebug(
                "Share",
                "当前分享的壁纸时遇到壁纸的ID为:${currentWallpaper.id} 壁纸的DefaultModel:${currentWallpaper}>>>更改为静态壁纸"
            )
            wallpaperType = WallpaperType.STATIC
        }
    }
}
