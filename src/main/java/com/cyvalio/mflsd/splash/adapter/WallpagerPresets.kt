/*
 * Empty preset wallpaper lists and the screen alias that a preset item opens.
 */
package com.cyvalio.mflsd.splash.adapter

import com.cyvalio.mflsd.splash.bean.ContentBean

/**
 * The preset wallpapers WallpagerAdapter draws from. The app ships none (nothing opens the
 * preset list), so both are empty.
 */
val MAIN_IMAGE: List<ContentBean> = emptyList()
/**
 * Same as MAIN_IMAGE: it always holds no items.
 */
val ACTIVITY_IMAGE: List<ContentBean> = emptyList()

/** The screen a preset opens: the set-wallpaper screen. */
typealias WallpaperSurfaceActivity = com.cyvalio.splash.ui.SettingWallpagerActivity
