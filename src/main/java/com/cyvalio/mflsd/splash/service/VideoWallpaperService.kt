package com.cyvalio.mflsd.splash.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.service.wallpaper.WallpaperService
import app.player.VideoWallpaperEngine
import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.cyvalio.mflsd.R
import compat.ChannelCompat

class VideoWallpaperService : WallpaperService() {
    @JvmField
    var soundEnabled = false
    val channelId = "video_wallpaper_channel"
    val channelName = "动态壁纸服务"
    val notificationId = 1001
    var lastIntent: Intent? = null
    var engine: VideoWallpaperEngine? = null

    companion object {
    }

    override fun onCreateEngine(): Engine {
        return VideoWallpaperEngine(this).apply {
            // Only the latest engine is kept, so releasePlayer cannot reach an engine created
            // earlier.
            engine = this
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        engine?.releasePlayer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastIntent = intent
        oOOoou15foOOooucb5u15f_2.O0O0oŦO0O0oࢼŦ(
            "VideoWallpaperService",
            "onStartCommand - 保存Intent: wallpaperId=${intent?.getIntExtra("wallpaper_id", -1)}"
        )
        // Channels exist from API 26. Creating an existing channel id again keeps its settings, so
        // repeating this on each start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelCompat.prepare()
            val NotificationChannel =
                ChannelCompat.createChannel(channelId, channelName).apply {
                    ChannelCompat.disableSound(this)
                    ChannelCompat.disableVibration(this)
                    vibrationPattern = longArrayOf(0)
                }
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel
            )
        }
        val notification = ChannelCompat.builder(this, channelId)
            .setContentTitle("动态壁纸运行中")
            .setContentText("关闭此通知将停止动态壁纸")
            .setSmallIcon(R.drawable.ic_wallpaper)
            .setPriority(Notification.PRIORITY_LOW)
            .build()
        // Reusing one notification id replaces the shown notification instead of adding another on
        // each start.
        startForeground(notificationId, notification)
        oOOoou15foOOooucb5u15f_2.O0O0oŦO0O0oࢼŦ("VideoWallpaperService", "前台服务启动成功，通知已显示")
        // A system restart can deliver a null intent, so parameters are reloaded only on explicit
        // starts.
        if (intent != null) {
            engine?.loadParamsFromService()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Covers RUNNING_LOW and every more severe level, including RUNNING_CRITICAL and the
        // background levels, but not UI_HIDDEN, which only means the app's screens were left.
        if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
            oOOoou15foOOooucb5u15f_2.OoOoOƓOoOoOಢƓ(
                "VideoWallpaperService",
                "内存紧张，释放MediaPlayer资源"
            )
            engine?.releasePlayer()
        }
    }
}
