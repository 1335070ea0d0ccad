/*
 * Maps each wallpaper kind to the string sent to the server and used as a cache key.
 */
package com.cyvalio.mflsd.splash.bean

/**
 * 壁纸的系统类型；apiValue 是接口和缓存里用的字符串。
 */
enum class WallpaperType(val apiValue: String) {
    STATIC("STATIC_WALLPAPER"),
    DYNAMIC("DYNAMIC_WALLPAPER")
}
