/*
 * Ends the splash: navigates home once progress stops running, otherwise cancels progressJob.
 */
package com.cyvalio.splash.ui

import com.dream.common.adn.ProgressToggleCallback

class SplashProgressCallback(
    private val activity: SplashActivity
) : ProgressToggleCallback {
    override fun onProgressToggled(isRunning: Boolean) {
        if (!isRunning) activity.navigateToHome() else activity.progressJob.cancel(null)
    }
}
