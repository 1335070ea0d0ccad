package com.cyvalio.mflsd.splash.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import android.widget.Toast
import app.player.AudioBinder
import app.player.CompletionListener
import app.player.DataCallback
import app.player.PlayMode
import com.cyvalio.mflsd.splash.EventObserver
import com.cyvalio.mflsd.splash.bean.Data
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import kotlin.random.Random

class AudioService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Codes: 1 plays, 2 pauses, 3 stops and forgets the source, 4 loads the "url" extra. A
        // missing extra (-1) or null intent is ignored.
        when (intent?.getIntExtra("action", -1)) {
            1 -> play()
            2 -> pause()
            3 -> {
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                // Cleared so play() refuses until a new source is loaded.
                currentUrl = null
            }

            4 -> {
                val url = intent?.getStringExtra("url")
                if (!url.isNullOrEmpty()) {
                    loadSource(url)
                }
            }
        }
        // After a kill the system may restart the service with a null intent, which the when above
        // ignores.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        return AudioBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener(this@AudioService)
            setOnErrorListener(this@AudioService)
            setOnCompletionListener(CompletionListener(this@AudioService))
        }
        LiveEventBus.get<String>("toFragment").observeForever(EventObserver(this, 1))
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    var mediaPlayer: MediaPlayer? = null
    var currentUrl: String? = null

    var currentIndex = 0

    var listener: DataCallback? = null

    var playMode: PlayMode = PlayMode.SEQUENTIAL

    val playlist = mutableListOf<Data>()

    fun setPlaylist(songs: List<Data>, startIndex: Int) {
        playlist.clear()
        playlist.addAll(songs)
        // An out-of-range startIndex is kept but plays nothing, because playCurrent checks the
        // bounds.
        currentIndex = startIndex
        playCurrent()
    }

    fun playCurrent() {
        if (playlist.isNotEmpty() && currentIndex in playlist.indices) {
            loadSource(playlist[currentIndex].audiourl)
            listener?.onData(playlist[currentIndex])
        }
    }

    fun playNext() {
        when (playMode) {
            PlayMode.SINGLE -> playCurrent()
            PlayMode.RANDOM -> {
                // Needs a non-empty playlist, since nextInt(0) throws.
                currentIndex = Random.nextInt(playlist.size)
                playCurrent()
            }

            PlayMode.SEQUENTIAL -> {
                if (currentIndex < playlist.size - 1) {
                    currentIndex++
                    playCurrent()
                } else {
                    stopSelf()
                }
            }

            PlayMode.LOOP -> {
                // Wraps to the start, e.g. size 5 and index 4 give 0. Also needs a non-empty
                // playlist.
                currentIndex = (currentIndex + 1) % playlist.size
                playCurrent()
            }
        }
    }

    fun play() {
        if (mediaPlayer?.isPlaying == true) return
        if (currentUrl == null) {
            Toast.makeText(this, "请先加载音乐", Toast.LENGTH_SHORT).show()
            return
        }
        mediaPlayer?.start()
    }

    fun pause() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
    }

    fun getCurrentId(): String {
        return playlist[currentIndex].id
    }

    fun loadSource(url: String) {
        // The same URL that is only paused is reloaded and starts again from the beginning.
        if (currentUrl == url && mediaPlayer?.isPlaying == true) return

        currentUrl = url
        // setDataSource is only allowed in the idle state, which reset returns the player to.
        mediaPlayer?.reset()

        try {
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "音乐加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            Toast.makeText(this, "无效的音乐URL", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Playback starts here once prepareAsync finishes, so every load plays automatically.
        mp?.start()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so the completion listener is not called for
        // it.
        return true
    }
}
