/*
 * Plays audio tracks from a playlist through one MediaPlayer, driven either by start intents
 * carrying an integer "action" extra or by direct calls from screens that bind to it. loadSource
 * resets the player and prepares the new url asynchronously; onPrepared then starts playback,
 * while onError resets the player. currentUrl, prepared, currentIndex and playlist are shared
 * state: playCurrent turns the current index into a url and notifies both the DataCallback slot
 * and the PlayerListener. setupPlayer runs in onCreate, and every player call is null-safe, so
 * calls made after onDestroy do nothing.
 */
package com.cyvalio.mflsd.splash.service

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.IBinder
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.player.AudioBinder
import app.player.CompletionListener
import app.player.DataCallback
import app.player.PlayMode
import com.cyvalio.mflsd.splash.EventObserver
import com.cyvalio.mflsd.splash.bean.Data
import com.daldavel.utils.RingtoneHelper
import com.daldavel.utils.loadRingtone
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import kotlin.random.Random

class AudioService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    companion object {
        const val ZERO_VALUE = 0
        const val STATE_PLAYING = 1
        const val STATE_PAUSED = 2
        const val STATE_STOPPED = 3
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra yields -1 and a null intent (a sticky restart) yields null, and neither
        // matches a branch, so nothing happens.
        when (intent?.getIntExtra("action", -1)) {
            1 -> play()
            2 -> pause()
            3 -> {
                // Stop then reset returns the player to idle. Clearing currentUrl makes a later
                // play() show the load-first toast until a new source is loaded.
                mediaPlayer?.stop()
                mediaPlayer?.reset()
                currentUrl = null
                prepared = false
                playerListener?.onStateChanged(STATE_STOPPED)
            }

            4 -> {
                val url = intent?.getStringExtra("url")
                if (!url.isNullOrEmpty()) {
                    loadSource(url)
                }
            }
        }
        // If the system kills the service, it recreates it and calls this again with a null
        // intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        return AudioBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        setupPlayer()
        // observeForever has no lifecycle owner, so only the removeObserver in onDestroy stops
        // delivery.
        LiveEventBus.get<String>("toFragment").observeForever(eventObserver)
    }

    fun setupPlayer() {
        // Repeated calls keep the existing player and its listeners.
        if (mediaPlayer != null) return
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener(this@AudioService)
            setOnErrorListener(this@AudioService)
            setOnCompletionListener(CompletionListener(this@AudioService))
        }
    }

    override fun onDestroy() {
        LiveEventBus.get<String>("toFragment").removeObserver(eventObserver)
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        super.onDestroy()
    }

    /**
     * Property initializers run in the constructor, so this exists before onCreate registers it,
     * even though it is declared further down.
     */
    private val eventObserver = EventObserver(this, 1)

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var currentUrl: String? = null
    /**
     * True only from onPrepared until the next loadSource, error or destroy. Duration and position
     * report 0 outside that window.
     */
    private var prepared = false

    @JvmField
    var currentIndex = 0

    /**
     * One slot, written by dataCallback, setDataCallback and setListener(DataCallback) alike.
     */
    @JvmField
    var listener: DataCallback? = null

    /** Other names the screens use for the listener slot above. */
    var dataCallback: DataCallback?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Renamed on the JVM because the dataCallback property already generates a
     * setDataCallback(DataCallback) setter with the same signature.
     */
    @JvmName("assignDataCallback")
    fun setDataCallback(callback: DataCallback?) {
        listener = callback
    }

    fun setListener(callback: DataCallback?) {
        listener = callback
    }

    private var playerListener: PlayerListener? = null

    /**
     * Overloads differ only by parameter type, so a bare null argument needs a cast to choose one.
     */
    fun setListener(listener: PlayerListener?) {
        playerListener = listener
    }

    var playMode: PlayMode = PlayMode.SEQUENTIAL

    @JvmField
    val playlist = mutableListOf<Data>()

    fun getPlaylist(): List<Data> = playlist

    fun getMediaPlayer(): MediaPlayer? = mediaPlayer

    /**
     * startIndex is stored unchecked; if it is out of range, playCurrent plays nothing but the
     * index stays.
     */
    fun setPlaylist(songs: List<Data>, startIndex: Int) {
        playlist.clear()
        playlist.addAll(songs)
        currentIndex = startIndex
        playCurrent()
    }

    fun playCurrent() {
        // An empty list or an out-of-range index silently does nothing.
        if (playlist.isNotEmpty() && currentIndex in playlist.indices) {
            val data = playlist[currentIndex]
            loadSource(data.audiourl)
            listener?.onData(data)
            playerListener?.onUIChanged(mapOf("TitleLabel" to data.title, "ArtPlaceholderBitmap" to "馆藏图标"))
        }
    }

    fun playPrevious() {
        if (playlist.isEmpty()) return
        // Wraps backwards: at index 0 with 5 tracks it moves to index 4.
        currentIndex = if (currentIndex > 0) currentIndex - 1 else playlist.size - 1
        playCurrent()
    }

    /** Plays the given track: its place in the playlist, or appended to it. */
    fun play(data: Data) {
        // Tracks are matched by id only; if several share an id, the first one wins.
        val index = playlist.indexOfFirst { it.id == data.id }
        if (index >= 0) {
            currentIndex = index
        } else {
            playlist.add(data)
            currentIndex = playlist.size - 1
        }
        playCurrent()
    }

    fun setPendingUrl(data: Data) = play(data)

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    fun resume() = play()

    fun getDuration(): Int = if (prepared) mediaPlayer?.duration ?: 0 else 0

    fun getCurrentTime(): Int = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    /** The activity of the bound screen, which the download and ringtone tasks report to. */
    private fun hostActivity(): Activity? = when (val host = listener) {
        is Activity -> host
        is Fragment -> host.activity
        else -> null
    }

    /** Downloads the current track into the downloads list. */
    fun cacheCurrent() {
        val activity = hostActivity() ?: return
        if (currentIndex in playlist.indices) loadRingtone(playlist[currentIndex], activity)
    }

    /** type is RingtoneManager.TYPE_RINGTONE or TYPE_ALARM. */
    fun setRingtone(data: Data, type: Int) {
        val activity = hostActivity() ?: return
        // TYPE_RINGTONE maps to "1" and every other type to "2", the mode strings setAsRingtone
        // also takes.
        RingtoneHelper.setRingtone(activity, data, if (type == RingtoneManager.TYPE_RINGTONE) "1" else "2")
    }

    /** mode "1" sets the current track as the ringtone, any other value as the alarm. */
    fun setAsRingtone(mode: String) {
        val activity = hostActivity() ?: return
        if (currentIndex in playlist.indices) RingtoneHelper.setRingtone(activity, playlist[currentIndex], mode)
    }

    /** Nothing in the app draws visualizer data, so there is nothing to start. */
    fun startVisualizer() {}

    fun playNext() {
        when (playMode) {
            // SINGLE reloads the same track. RANDOM may pick the current index again.
            PlayMode.SINGLE -> playCurrent()
            PlayMode.RANDOM -> {
                currentIndex = Random.nextInt(playlist.size)
                playCurrent()
            }

            PlayMode.SEQUENTIAL -> {
                // With 3 tracks, index 1 advances to 2, but index 2 reports stopped and ends the
                // started service.
                if (currentIndex < playlist.size - 1) {
                    currentIndex++
                    playCurrent()
                } else {
                    playerListener?.onStateChanged(STATE_STOPPED)
                    stopSelf()
                }
            }

            PlayMode.LOOP -> {
                // With 3 tracks, index 2 wraps to (2 + 1) % 3 = 0.
                currentIndex = (currentIndex + 1) % playlist.size
                playCurrent()
            }
        }
    }

    fun play() {
        // Already playing is a no-op, so repeated play commands do not re-send STATE_PLAYING.
        if (mediaPlayer?.isPlaying == true) return
        if (currentUrl == null) {
            Toast.makeText(this, "请先加载音乐", Toast.LENGTH_SHORT).show()
            return
        }
        mediaPlayer?.start()
        playerListener?.onStateChanged(STATE_PLAYING)
    }

    /** notify false pauses without telling the player screen. */
    fun pause(notify: Boolean = true) {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            if (notify) playerListener?.onStateChanged(STATE_PAUSED)
        }
    }

    fun getCurrentId(): String {
        return playlist[currentIndex].id
    }

    fun loadSource(url: String) {
        // The same url is skipped only while it is playing; a paused same url is reloaded from the
        // start.
        if (currentUrl == url && mediaPlayer?.isPlaying == true) return

        currentUrl = url
        prepared = false
        // A used player must be reset to idle before it accepts setDataSource.
        mediaPlayer?.reset()

        try {
            mediaPlayer?.setDataSource(url)
            // Returns at once; onPrepared or onError reports the outcome later.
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
        prepared = true
        // Playback starts on its own once prepared, so loading a source is enough to hear it.
        mp?.start()
        playerListener?.onStateChanged(STATE_PLAYING)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        prepared = false
        mp?.reset()
        Toast.makeText(this, "音乐加载失败", Toast.LENGTH_SHORT).show()
        playerListener?.onStateChanged(STATE_STOPPED)
        // Returning true marks the error handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true
    }
}
