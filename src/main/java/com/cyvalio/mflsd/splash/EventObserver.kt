/*
 * Turns a string event into play or pause on an AudioService.
 */
package com.cyvalio.mflsd.splash

import androidx.lifecycle.Observer
import com.cyvalio.mflsd.splash.service.AudioService

/**
 * Observer of the "toFragment" event. Kind 1 drives an AudioService with the codes its
 * onStartCommand takes: "1" plays, "2" pauses.
 */
class EventObserver(private val target: Any, private val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        // Other kinds ignore every value.
        if (kind == 1) {
            // Throws ClassCastException if kind is 1 and target is not an AudioService.
            val service = target as AudioService
            when (value) {
                "1" -> service.resume()
                "2" -> service.pause()
            }
        }
    }
}
