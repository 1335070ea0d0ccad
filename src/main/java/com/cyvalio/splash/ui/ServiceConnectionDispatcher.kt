/*
 * Routes the bound-service callbacks of the audio service to one of six screens, chosen by type.
 * On connect it casts the binder to AudioBinder, stores the binder's service on the target and
 * registers the target as the service's listener, also setting the target's bound flag where the
 * target has one. On disconnect it clears that reference and flag. Each dispatcher instance serves
 * a single target, so its type must match that target's class for both callbacks.
 */
package com.cyvalio.splash.ui

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dream.baselib.utils.PlayListClickAction
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.service.AudioService
import app.player.AudioBinder
import extensions.setOnClick

/**
 * type picks the target class: 0 ActivityCollect, 1 CollectRingtonesFragment, 2 HomeFragment, 3
 * ListPageActivity, 4 PlayActivity, any other value SearchActivity. A mismatched target, or a
 * binder that is not an AudioBinder, throws on the cast.
 */
class ServiceConnectionDispatcher(
    private val target: Any,
    private val type: Int
) : ServiceConnection {

    /**
     * Type 0 and the fallback set no bound flag; types 1 to 4 each set the flag that their target
     * exposes.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (type) {
            0 -> {
                val binder = service as AudioBinder
                val activity = target as ActivityCollect
                activity.audioService = binder.getService()
                // getService() may yield null, in which case audioService is stored as null and no
                // listener is registered.
                binder.getService()?.setListener(activity)
            }
            1 -> {
                val binder = service as AudioBinder
                val fragment = target as CollectRingtonesFragment
                fragment.audioService = binder.getService()
                binder.getService()?.setListener(fragment)
                fragment.isBound=true
            }
            2 -> {
                val binder = service as AudioBinder
                val fragment = target as HomeFragment
                fragment.audioService = binder.getService()
                binder.getService()?.setListener(fragment)
                fragment.bound = true
            }
            3 -> {
                val binder = service as AudioBinder
                val activity = target as ListPageActivity
                activity.audioService = binder.getService()
                binder.getService()?.setListener(activity)
                activity.bound = true
            }
            4 -> {
                val binder = service as AudioBinder
                val activity = target as PlayActivity
                activity.audioService = binder.getService()
                // An absent service or playlist falls back to an empty list, so the play-list
                // button always gets a PlayListClickAction with code 2.
                val playList = activity.audioService
                    ?.getPlaylist()?:emptyList()
                activity.binding.bntPlayList.setOnClick(
                    PlayListClickAction(2, activity, playList)
                )
                activity.audioService?.setListener(activity)
                activity.isServiceBound = true
                // progressUpdater is posted only after the service reference and isServiceBound
                // have been set.
                activity.handler.post(activity.progressUpdater)
                // The button shows play_icons while the player is playing, and play_icon when it
                // is not playing or when there is no service or player.
                activity.audioService?.getMediaPlayer()?.let { mp ->
                    if (mp.isPlaying) {
                        activity.binding.playButton.setImageResource(R.drawable.play_icons)
                    } else {
                        activity.binding.playButton.setImageResource(R.drawable.play_icon)
                    }
                }?: activity.binding.playButton.setImageResource(R.drawable.play_icon)
            }
            else -> {
                val binder = service as AudioBinder
                val activity = target as SearchActivity
                activity.audioService = binder.getService()
                binder.getService()?.setListener(activity)
            }
        }
    }

    /**
     * Android calls this when the connection is lost, for example when the service's process dies,
     * and not on a normal unbind, so these resets do not run after an unbindService call.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (type) {
            0 -> {
                val activity = target as ActivityCollect
                activity.audioService = null
            }
            1 -> {
                val fragment = target as CollectRingtonesFragment
                fragment.isBound = false
                fragment.audioService = null
            }
            2 -> {
                val fragment = target as HomeFragment
                fragment.bound = false
                fragment.audioService = null
            }
            3 -> {
                val activity = target as ListPageActivity
                activity.bound = false
                activity.audioService = null
            }
            4 -> {
                val activity = target as PlayActivity
                activity.isServiceBound = false
                activity.audioService = null
            }
            else -> {
                val activity = target as SearchActivity
                activity.audioService = null
            }
        }
    }
}
