/*
 * Hands the wallpaper system a new LiveWallpaperEngine each time it asks for an engine.
 */
package com.cyvalio.mflsd.splash.service

import android.service.wallpaper.WallpaperService
import app.player.LiveWallpaperEngine

/**
 * 视频壁纸的Service入口
 */
class VideoLiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        // 创建壁纸引擎实例
        return LiveWallpaperEngine(this)
    }
}
