/*
 * Shows one wallpaper page. onCreate reads a serialized WallpaperContents and a type string from
 * the arguments, and onViewCreated then picks video or image display. A dynamic wallpaper plays
 * muted in a loop, from a usable cached file if one exists, and otherwise from the normalized
 * network URL while a background download caches it. A static wallpaper loads through Glide. The
 * binding, playerView and a COLLECTION_CHANGED receiver are set up in onCreateView and released in
 * onDestroyView, and video playback follows onPause and onResume.
 */
package com.dradedor.sjmfztmh.splash.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.constraintlayout.core.CoreUtils
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.LogUtils
import com.dream.baselib.utils.UrlUtils
import com.cyvalio.mflsd.databinding.FragmentWallpaperPagerBinding
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.mflsd.splash.bean.WallpaperType
import com.cyvalio.mflsd.splash.util.WallpaperCache
import com.cyvalio.mflsd.splash.util.WallpaperDownloadTask
import com.daldavel.utils.FullScreenVideoView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperPagerFragment : Fragment() {
    companion object {
    }

    /**
     * Stays null when the arguments lack a WallpaperContents under "wallpaper", and onViewCreated
     * then shows a toast instead.
     */
    private var wallpaper: WallpaperContents? = null
    /**
     * Only an exact match with WallpaperType.DYNAMIC.apiValue selects video; any other string is
     * shown as an image.
     */
    private var wallpaperType: String = WallpaperType.STATIC.apiValue
    private var binding: FragmentWallpaperPagerBinding? = null
    private var playerView: FullScreenVideoView? = null
    private val collectionChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "COLLECTION_CHANGED") {
                wallpaper?.let {
                    WallpaperCache.isCollected(requireContext(), it.id)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            wallpaper = it.getSerializable("wallpaper") as? WallpaperContents
            // Bundle.getString with a default returns the static value when the key is absent.
            wallpaperType = it.getString("wallpaperType", WallpaperType.STATIC.apiValue)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallpaperPagerBinding.inflate(inflater, container, false)
        // Kept apart from binding so onPause, onResume and onDestroyView can reach the video view
        // with safe calls.
        playerView = binding!!.playerView
        // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts. The unregister in
        // onDestroyView must stay paired with this call, since Android throws when unregistering a
        // receiver that is not registered.
        ContextCompat.registerReceiver(
            requireContext(),
            collectionChangeReceiver,
            IntentFilter("COLLECTION_CHANGED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        return binding!!.root
    }

// 资源释放
    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped while the view is still referenced, and only after that are the
        // references cleared.
        playerView?.stopPlayback()
        requireContext().unregisterReceiver(collectionChangeReceiver)
        // Dropping the binding releases the destroyed view hierarchy, and the !! uses in
        // onViewCreated rely on it being set between onCreateView and here.
        binding = null
        playerView = null
    }

    override fun onPause() {
        super.onPause()
        playerView?.let { it.pause() }
    }


    override fun onResume() {
        super.onResume()
        playerView?.let { it.start() }
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wallpaper?.let { wallpaper ->
            val isDynamic = wallpaperType == WallpaperType.DYNAMIC.apiValue
            
            // 🔧 URL标准化处理
            val normalizedUrl = try {
                // Falls back to the raw url when normalize returns null or blank or throws; for
                // example, a result of "" means wallpaper.url is loaded.
                UrlUtils.normalize(wallpaper.url)?.takeIf { it.isNotBlank() } ?: wallpaper.url
            } catch (e: Exception) {
                wallpaper.url
            }
            
            LogUtils.logDebug("WallpaperPagerFragment", "Loading wallpaper URL: $normalizedUrl")
            LogUtils.logDebug("WallpaperPagerFragment", "Original wallpaper URL: ${wallpaper.url}")
            LogUtils.logDebug("WallpaperPagerFragment", "Is dynamic: $isDynamic")

            if (isDynamic) {
                binding!!.apply {
                    // Inside apply, playerView resolves to the binding's view, which is the same
                    // object the fragment field holds.
                    imageView.visibility = View.GONE
                    playerView.visibility = View.VISIBLE

                    // 检查本地缓存视频
                    val cachedVideoPath = WallpaperCache.getCachedVideoPath(
                        requireContext(), wallpaper.id, normalizedUrl
                    )
                    // 🎯 优先使用本地缓存视频，如果没有则使用网络视频
                    val videoSource = if (!cachedVideoPath.isNullOrEmpty() && CoreUtils.isUsableCacheFile(cachedVideoPath)) {
                        // 使用本地缓存视频
                        "file://$cachedVideoPath"
                    } else {
                        // 使用网络视频
                        normalizedUrl
                    }
                    // 加载视频
                    LogUtils.playMutedLoop(playerView, videoSource)

                    // 如果本地缓存不存在，启动后台缓存下载
                    if (cachedVideoPath.isNullOrEmpty() || !CoreUtils.isUsableCacheFile(cachedVideoPath)) {
                        // Reached when the cache path is missing or fails isUsableCacheFile.
                        // Playback has already started from the network URL, so caching runs
                        // alongside it.
                        val wallpaperId = wallpaper.id
                        val url = normalizedUrl  // 🔧 使用标准化后的URL
                        // lifecycleScope follows the fragment, not its view, so the download can
                        // outlive onDestroyView until the fragment itself is destroyed.
                        lifecycleScope.launch {
                            try {
                                // WallpaperDownloadTask is the block run on Dispatchers.IO. A null
                                // result is logged as a failure and any other value as a success.
                                val result = withContext(
                                    Dispatchers.IO,
                                    WallpaperDownloadTask(
                                        wallpaperId, url, requireContext()
                                    )
                                )
                                LogUtils.logDebug(
                                    "Cache",
                                    "动态壁纸缓存${if (result != null) "成功" else "失败"}"
                                )
                            } catch (e: Exception) {
                                // Exceptions from the task end here as a log entry and do not
                                // propagate out of the launched coroutine.
                                LogUtils.logError(
                                    "Cache",
                                    "缓存异常: ${e.message}"
                                )
                            }
                        }
                    }
                }
            } else {
                binding!!.apply {
                    playerView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE

                    // Glide.with(fragment) binds the request to this fragment's lifecycle, so the
                    // load is cleared when the fragment stops.
                    Glide.with(this@WallpaperPagerFragment)
                        .load(normalizedUrl)
                        .into(imageView)
                }
            }

            WallpaperCache.isCollected(requireContext(), wallpaper.id)

        } ?: run {
            // Shown only when wallpaper is null, which means no usable "wallpaper" argument was
            // supplied.
            Toast.makeText(requireContext(), "壁纸数据加载失败", Toast.LENGTH_SHORT).show()
        }
    }
}
