package com.cyvalio.mflsd.splash.vm

/**
 * What the wallpaper page asks [WallpaperViewModel.handleIntent] to do.
 */
sealed class WallpaperIntent {
    data class LoadWallpaper(val id: Int) : WallpaperIntent()
    data class SetWallpaper(val id: Int) : WallpaperIntent()
    data class DownloadWallpaper(val id: Int) : WallpaperIntent()
    object ShowLoading : WallpaperIntent()
    object HideLoading : WallpaperIntent()
    data class ShowError(val message: String) : WallpaperIntent()
}
