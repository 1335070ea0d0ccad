/*
 * Acts as a click listener that asks AdManager to show a motivational video ad before a ringtone
 * action. kind picks both the ad tag and the RingtoneClickTask mode: 0 uses "video_share" with
 * mode 0, 1 uses "video_setting_ringtone" with mode 1, and any other value uses
 * "video_setting_alarm_clock" with mode 2.
 */
package app.callback

import android.app.Activity
import android.view.View
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data

class MotivationalAdClick(val adapter: MusicAdapter, val data: Data,val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val clickView = it as View
                val currentlyPlayingId = MusicAdapter.INITIAL_INDEX
                // Each click builds a new task, and adapter.context must be an Activity in every
                // branch.
                AdManager.showMotivationalVideoAd(
                    "video_share",
                    adapter.context as Activity,
                    RingtoneClickTask(0,adapter, data)
                )
            }

            1 -> {
                val clickView = it as View
                val currentlyPlayingId = MusicAdapter.INITIAL_INDEX
                AdManager.showMotivationalVideoAd(
                    "video_setting_ringtone",
                    adapter.context as Activity,
                    RingtoneClickTask(1,adapter, data)
                )
            }

            else -> {
                val clickView = it as View
                val currentlyPlayingId = MusicAdapter.INITIAL_INDEX
                // Every kind other than 0 or 1, negative values included, lands here and uses mode
                // 2.
                AdManager.showMotivationalVideoAd(
                    "video_setting_alarm_clock",
                    adapter.context as Activity,
                    RingtoneClickTask(2,adapter, data)
                )
            }
        }
    }
}
