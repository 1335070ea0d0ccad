/*
 * Callback the audio player uses to push its state, track labels and position to a screen.
 */
package com.cyvalio.mflsd.splash.service

/**
 * Player state for the player screen: one of AudioService.STATE_*, the labels of the current track
 * and the playback position.
 */
interface PlayerListener {
    fun onStateChanged(state: Int)
    fun onUIChanged(ui: Map<String?, String?>)
    fun onProgressUpdated(progress: Int)
}
