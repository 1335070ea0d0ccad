/*
 * Plays a wallpaper video chosen by intent extras on the service, preferring a locally cached file
 * and falling back to the network URL. Playback needs two events, params loaded in onCreate and
 * surface created, and whichever finishes second calls preparePlayer; paramsLoaded, surfaceReady
 * and surfaceHolder coordinate this. savedPosition carries the playback point across surface loss
 * and hide/show, and releasePlayer resets it to 0. A failed setup reschedules itself every second
 * on the main-thread handler until it succeeds or the surface goes away, and onDestroy clears any
 * pending retry.
 */
package app.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import com.bumptech.glide.AppLog
import com.cyvalio.mflsd.splash.service.VideoWallpaperService
import com.cyvalio.mflsd.splash.util.WallpaperCache
import java.io.File

class VideoWallpaperEngine(val wallpaperService: VideoWallpaperService) : ServiceEngine(wallpaperService) {
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var surfaceHolder: SurfaceHolder? = null
    var savedPosition = 0
    @JvmField
    var surfaceReady = false  // Surface 是否已准备好

    // 从 Service 获取的壁纸参数
    var wallpaperId: Int = -1
    var videoUrl: String = ""

    // 标志位，防止重复读取和初始化
    var paramsLoaded = false

    // Handler 用于延迟重试
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun onCreate(surfaceHolder: SurfaceHolder) {
        super.onCreate(surfaceHolder)

        // 在 onCreate 中直接读取参数，确保只执行一次
        if (!paramsLoaded) {
            loadParamsFromService()
        }
    }

    /**
     * 从 Service 的 Intent 直接读取参数
     */
    fun loadParamsFromService() {
        if (paramsLoaded) {
            AppLog.debug("VideoWallpaperEngine", "参数已读取，无需重复执行")
            return
        }

        // With no intent nothing is read and paramsLoaded stays false, so a later call can still
        // load the params.
        val intent = wallpaperService.lastIntent
        if (intent != null) {
            // Missing extras give -1 for the id and "" for the URL.
            wallpaperId = intent.getIntExtra("wallpaper_id", -1)
            val isLockScreen = intent.getBooleanExtra("is_lock_screen", false)
            videoUrl = intent.getStringExtra("video_url") ?: ""
            paramsLoaded = true
            wallpaperService.soundEnabled = intent.getBooleanExtra("is_sound_enabled", false)
            AppLog.debug("VideoWallpaperEngine", "loadParamsFromService - 成功获取参数: wallpaperId=$wallpaperId, videoUrl=$videoUrl")

            // 标记数据已加载，如果 Surface 已准备好，立即初始化播放器
            if (surfaceReady && surfaceHolder != null) {
                // Covers the case where the surface was created before the params were read.
                preparePlayer(surfaceHolder!!)
            }
        } else {
            AppLog.alert("VideoWallpaperEngine", "loadParamsFromService - Service的Intent为空")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.debug("VideoWallpaper", "Engine destroyed")
        releasePlayer()
        // Drops a pending retry so preparePlayer cannot run after the engine is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        super.onSurfaceChanged(holder, format, width, height)
        AppLog.debug("VideoWallpaper", "Surface changed: $width x $height")
    }

    override fun onSurfaceCreated(holder: SurfaceHolder) {
        super.onSurfaceCreated(holder)
        AppLog.debug("VideoWallpaper", "Surface created")
        // Set before preparePlayer so that a delayed retry's surfaceReady check passes.
        surfaceReady = true
        surfaceHolder = holder

        // 如果参数已经读取完成，开始初始化播放器
        if (paramsLoaded) {
            preparePlayer(holder)
        } else {
            AppLog.debug("VideoWallpaperEngine", "Surface已创建，但参数未读取，等待参数...")
        }
    }

    override fun onSurfaceDestroyed(holder: SurfaceHolder) {
        super.onSurfaceDestroyed(holder)
        AppLog.debug("VideoWallpaper", "Surface destroyed")
        // Once this is false, pending retries and visibility changes do nothing until the surface
        // is created again.
        surfaceReady = false
        mediaPlayer?.let { mp ->
            if (mp.isPlaying) {
                // The position is saved only while playing; a player that was already paused keeps
                // the earlier savedPosition.
                savedPosition = mp.currentPosition
                mp.pause()
            }
            mp.setSurface(null)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!surfaceReady || mediaPlayer == null) {
            return
        }
        if (visible) {
            if (!mediaPlayer!!.isPlaying) {
                // Resumes from the saved point, which is 0 after releasePlayer.
                mediaPlayer?.seekTo(savedPosition)
                mediaPlayer?.start()
            }
        } else {
            if (mediaPlayer!!.isPlaying) {
                savedPosition = mediaPlayer!!.currentPosition
                mediaPlayer?.pause()
            }
        }
    }

    fun preparePlayer(holder: SurfaceHolder) {
        val context = wallpaperService
        try {
            // 获取缓存路径或 URL
            var path: String? = WallpaperCache.getCachedPath(context, wallpaperId, videoUrl)
            AppLog.debug("cachedPath", "Looking for cached path: " + path)

            var retryCount: Int = 0
            val maxRetries: Int = 2 // 最大重试次数

            // 如果缓存文件不可读，就重试获取缓存路径
            while (retryCount < maxRetries && !File(path ?: "").canRead()) {
                AppLog.warn("VideoWallpaper", "缓存文件不可读，重试第" + (retryCount + 1) + "次")
                retryCount++
                path = WallpaperCache.getCachedPath(context, wallpaperId, videoUrl)
                // 线程睡眠稍微等待一下
                Thread.sleep(500)
            }

            // 判断最终路径是否可用
            val playablePath: String = if (!path.isNullOrEmpty() && File(path).canRead()) {
                AppLog.debug("VideoWallpaper", "Using cached file: " + path)
                path // 本地缓存文件
            } else {
                AppLog.debug("VideoWallpaper", "No valid cache, use network URL")
                videoUrl // 使用网络 URL
            }

            // The old player is released without resetting savedPosition, so a rebuilt player can
            // later seek back to where playback stopped.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.apply {
                setSurface(holder.surface)
                setDataSource(playablePath)
                setOnPreparedListener(VideoPreparedListener(context, this@VideoWallpaperEngine))
                setOnErrorListener(VideoErrorListener(this@VideoWallpaperEngine, holder))
                prepareAsync()
            }
        } catch (e: Exception) {
            // This catches every setup failure, for example a bad data source or a surface that is
            // no longer valid.
            AppLog.error("VideoWallpaper", "MediaPlayer init failed", e)
            // The player that failed to build is released, so the engine keeps none.
            releasePlayer()
            // 报错后的重试逻辑 (only while there is a video to retry, and only if the surface is
            // still ready when it runs)
            if (videoUrl.isNotEmpty()) handler.postDelayed({
                // Each failure schedules one more attempt, so retries repeat every 1000 ms while
                // they keep failing.
                if (surfaceReady) preparePlayer(holder) // 延迟后再次尝试
            }, 1000)
        }
    }

    /**
     * It stops the player if it is playing, releases it, and resets the position so the next
     * player starts from the beginning.
     */
    fun releasePlayer() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mediaPlayer = null
        savedPosition = 0
    }
}
