/*
 * One-method hook for rewarded-video completion.
 */
package com.cyvalio.splash.ui

/**
 * Rewarded-video listener: onRewarded runs once the reward is earned.
 */
interface MotivationalAdCallback {
    fun onRewarded()
}
