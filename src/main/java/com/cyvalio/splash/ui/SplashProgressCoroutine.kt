package com.cyvalio.splash.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashProgressCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val max = activity.splashDurationMs.toInt()

        // With max 1500 and retryCount 10 (ms per step), progress fills over about 15 seconds.
        for (i in 0 until max) {
            activity.binding.progressBar.progress = i
            delay(activity.retryCount)
        }

        // 最后确保进度达到最大值
        activity.binding.progressBar.progress = activity.splashDurationMs.toInt()

        // Cancelling progressJob during a delay skips this navigation.
        activity.navigateToHome()
    }
}
