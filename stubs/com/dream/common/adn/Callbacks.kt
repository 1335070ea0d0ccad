// Stand-in for the app's ad service door (com.dream.common.adn): the callback types the callers implement.
package com.dream.common.adn

interface AdTask {
    fun onStart()
    fun run()
    fun onEnd()
}

interface AdListener {
    fun onReward()
    fun onClose()
}

interface RewardResultListener {
    fun onRewardEarned()
    fun onRewardFailed(bid: String?, code: String?, msg: String?)
}

interface RewardedAdListener {
    fun onAdStart()
    fun onAdReward()
    fun onAdEnd()
}

fun interface ProgressToggleCallback {
    fun onProgressToggled(isRunning: Boolean)
}
