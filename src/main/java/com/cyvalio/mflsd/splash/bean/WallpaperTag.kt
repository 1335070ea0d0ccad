package com.cyvalio.mflsd.splash.bean

/**
 * 某一系统类型（静态/动态）下的壁纸分类列表，每个分类是一个标签页：与 [WallpaperBean] 同一个应答。
 */
typealias WallpaperTag = WallpaperBean
