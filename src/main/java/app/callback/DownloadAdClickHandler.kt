/*
 * Acts as a click listener for a download control. When showAd is true it asks AdManager to show a
 * motivational video ad tagged "video_download", passing an ImageRingtoneClickTask built from the
 * adapter, the item and the image view.
 */
package app.callback

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data

class DownloadAdClickHandler(
    val showAd: Boolean,
    val adapter: MusicAdapter,
    val data: Data,
    val view: ImageView
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val clickView = it as View
        val currentlyPlayingId = MusicAdapter.INITIAL_INDEX
        // With showAd false the download task runs at once, without the ad.
        if (showAd) {
            // 广告逻辑
            AdManager.showMotivationalVideoAd(
                "video_download",
                adapter.context as Activity,
                ImageRingtoneClickTask(adapter, data, view)
            )
        } else {
            ImageRingtoneClickTask(adapter, data, view).run()
        }
    }
}
