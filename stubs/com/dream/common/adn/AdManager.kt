// Stand-in for the app's ad service door (com.dream.common.adn.AdManager): no ad network is reached.
// A rewarded ad completes at once through the success path of the callback it is handed; other
// ads show nothing.
package com.dream.common.adn

import android.app.Activity
import com.cyvalio.splash.ui.MotivationalAdCallback

object AdManager {

    @JvmStatic
    var adInit = false

    /** Whether an ad is ready for the place: none ever is. */
    @JvmStatic
    fun queryKeyState(adPosition: String): Boolean = false

    /** Shows no full-screen (splash) ad: answers false, and the callback is not called. */
    @JvmStatic
    fun showFullScreenAd(adPosition: String, activity: Activity, callback: ProgressToggleCallback?): Boolean = false

    /** Interstitials and banners show nothing. */
    @JvmStatic
    fun showHalfScreenAd(adPosition: String, activity: Activity, callback: Any?) {
    }

    /** The rewarded ad: start, reward/complete, end/close, in that order. */
    @JvmStatic
    fun showMotivationalVideoAd(adPosition: String, activity: Activity, listener: Any?) {
        when (listener) {
            is AdTask -> {
                listener.onStart()
                listener.run()
                listener.onEnd()
            }
            is AdCallback -> {
                listener.onStart()
                listener.onAdShow()
                listener.onClick()
                listener.onAdComplete()
                listener.onStop()
                listener.onAdClose()
            }
            is RewardedAdListener -> {
                listener.onAdStart()
                listener.onAdReward()
                listener.onAdEnd()
            }
            is AdListener -> {
                listener.onReward()
                listener.onClose()
            }
            is RewardResultListener -> listener.onRewardEarned()
            is MotivationalAdCallback -> listener.onRewarded()
        }
    }

    /** The same, for the callers that name the callback rewardListener. */
    @JvmStatic
    fun showMotivationalVideoAd(adPosition: String, activity: Activity, rewardListener: AdCallback) {
        showMotivationalVideoAd(adPosition, activity, rewardListener as Any?)
    }
}
