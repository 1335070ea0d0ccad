/*
 * Plays a looping video from a file path kept in the private "wallpaper_prefs" preferences as the
 * wallpaper, and follows the surface and visibility lifecycle. Each surface creation builds a
 * fresh player, visibility changes start or pause it, and destruction releases it; any setup
 * exception is only logged.
 */
package app.player

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import android.view.SurfaceHolder
import com.cyvalio.mflsd.splash.service.VideoLiveWallpaperService
import java.io.File

class LiveWallpaperEngine(val liveService: VideoLiveWallpaperService) : ServiceEngine(liveService) {

    var mediaPlayer: MediaPlayer? = null

    override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
        super.onSurfaceCreated(surfaceHolder)
        try {
            val sharedPref = liveService.getSharedPreferences("wallpaper_prefs", Context.MODE_PRIVATE)
            val videoPath = sharedPref.getString("wallpaper_video_path", null)
            val file = File(videoPath)
            if (file.exists()) {
                // A player left from an earlier surface is released first, so a recreated surface
                // never leaves two players running.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(file.absolutePath)
                    setSurface(surfaceHolder.surface)
                    isLooping = true
                    setOnPreparedListener(PreparedListener())
                    // Preparation is asynchronous and returns at once; playback is started by
                    // PreparedListener or a later visibility change.
                    prepareAsync()
                }
            }
        } catch (e: Exception) {
            Log.e("VideoWallpaper", "初始化失败", e)
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        // Clearing the reference turns later visibility callbacks into no-ops.
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            mediaPlayer?.start()
        } else {
            mediaPlayer?.pause()
        }
    }
}
