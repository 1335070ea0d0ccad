package com.cyvalio.splash.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashProgressCoroutine(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val max = activity.maxProgress.toInt()

        // With max 100 and retryCount 30, progress fills over about 3 seconds.
        for (i in 0 until max) {
            activity.binding.progressBar.progress = i
            delay(activity.retryCount)
        }

        // 最后确保进度达到最大值
        activity.binding.progressBar.progress = activity.maxProgress.toInt()

        // Cancelling progressJob during a delay skips this navigation.
        activity.navigateToHome()
    }
}
