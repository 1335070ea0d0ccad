/*
 * Runs one click action chosen by type: 0 shares the clicked item's audio, 1 and 2 prepare a
 * ringtone setting behind a rewarded video ad, and any other type shows and shares a wallpaper.
 * For types 0 to 2 the host screen comes from the adapter's listener, an ObjectCallback whose type
 * maps to ActivityCollect, CollectRingtonesFragment, HomeFragment, ListPageActivity or, for any
 * other value, SearchActivity. Types 1 and 2 save the clicked row in the adapter's selectPos and
 * set a marker on the host before the ad is shown, so the host's callback can read both. onStart
 * and onEnd do nothing.
 */
package app.callback

import com.bumptech.glide.Glide
import com.dream.baselib.utils.FileUtils
import com.dream.common.adn.AdManager
import com.dream.common.adn.AdTask
import com.cyvalio.mflsd.splash.adapter.MusicAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.mflsd.splash.bean.WallpaperContents
import com.cyvalio.splash.ui.ActivityCollect
import com.cyvalio.splash.ui.ActivityCollectCallback
import com.cyvalio.splash.ui.ActivityWallPaperPage
import com.cyvalio.splash.ui.CollectRingtonesCallback
import com.cyvalio.splash.ui.CollectRingtonesFragment
import com.cyvalio.splash.ui.HomeFragment
import com.cyvalio.splash.ui.HomeFragmentCallback
import com.cyvalio.splash.ui.ListPageActivity
import com.cyvalio.splash.ui.ListPageCallback
import com.cyvalio.splash.ui.ObjectCallback
import com.cyvalio.splash.ui.SearchActionListener
import com.cyvalio.splash.ui.SearchActivity
import com.cyvalio.splash.ui.ShareWallpaperImageTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.shareAudio

/**
 * Handles a ringtone or wallpaper click. For type 0, 1 and 2, clickOwner must be a MusicAdapter and clickedItem
 * a Data. For any other type, clickOwner must be an ActivityWallPaperPage and clickedItem a WallpaperContents.
 * A mismatch throws ClassCastException inside run().
 */
class RingtoneClickTask(val type: Int, val clickOwner: Any?, val clickedItem: Any?) : AdTask {

    /**
     * Nothing is prepared before run.
     */
    override fun onStart() {
    }

    override fun run() {
        // Casts happen inside each branch, so a wrong owner or item type fails only when run is
        // called, not when the task is built.
        when (type) {
            // Type 0 passes the clicked item's audiourl and title, with the host's activity, to
            // shareAudio. If the adapter has no listener, nothing
            // happens.
            0 -> {
                (clickOwner as MusicAdapter).listener?.let { objectCallback ->
                    val data = clickedItem as Data
                    // A listener that is not an ObjectCallback throws ClassCastException here.
                    objectCallback as ObjectCallback
                    // Activity hosts are passed as the context directly, while fragment hosts give
                    // requireActivity(), which throws if the fragment is detached.
                    when (objectCallback.type) {
                        0 -> {
                            shareAudio(
                                objectCallback.target as ActivityCollect,
                                data.audiourl,
                                data.title
                            )
                        }
                        1 -> {
                            shareAudio(
                                (objectCallback.target as CollectRingtonesFragment).requireActivity(),
                                data.audiourl,
                                data.title
                            )
                        }
                        2 -> {
                            shareAudio(
                                (objectCallback.target as HomeFragment).requireActivity(),
                                data.audiourl,
                                data.title
                            )
                        }
                        3 -> {
                            shareAudio(
                                objectCallback.target as ListPageActivity,
                                data.audiourl,
                                data.title
                            )
                        }
                        else -> {
                            shareAudio(
                                objectCallback.target as SearchActivity,
                                data.audiourl,
                                data.title
                            )
                        }
                    }
                }
            }
            // Types 1 and 2 share one shape and differ only in the marker string and the number
            // handed to each callback: type 1 uses "1" and 0, type 2 uses "2" and 1.
            1 -> {
                (clickOwner as MusicAdapter).listener?.let { objectCallback ->
                    // the clicked item must be a Data bean
                    clickedItem as Data
                    // The host sets the ringtone from the row at selectPos.
                    clickOwner.selectPos = clickOwner.data.indexOf(clickedItem)
                    // selectPos is written before the ad starts, and indexOf gives -1 when the
                    // bean is not in the adapter's list, or the first equal row if there are
                    // duplicates.
                    objectCallback as ObjectCallback
                    when (objectCallback.type) {
                        0 -> {
                            (objectCallback.target as ActivityCollect).run {
                                // ActivityCollect keeps the marker in wallpaperType, while the
                                // fragments and other activities use ringtoneSlot or ringtoneType.
                                wallpaperType = "1"
                                // Every host uses the same ad placement name,
                                // "video_setting_ringtone", and the host appears both as the ad's
                                // context and inside the callback.
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    (objectCallback.target as ActivityCollect),
                                    ActivityCollectCallback(
                                        objectCallback.target as ActivityCollect,
                                        0
                                    )
                                )
                            }
                        }
                        1 -> {
                            (objectCallback.target as CollectRingtonesFragment).run {
                                // Inside run, this is the fragment, so requireActivity below is
                                // the fragment's own activity.
                                ringtoneSlot="1"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    requireActivity(),
                                    CollectRingtonesCallback(
                                        objectCallback.target as CollectRingtonesFragment,
                                        0
                                    )
                                )
                            }
                        }
                        2 -> {
                            (objectCallback.target as HomeFragment).run {
                                // HomeFragment stores the marker in ringtoneType rather than
                                // ringtoneSlot.
                                ringtoneType="1"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    requireActivity(),
                                    HomeFragmentCallback(
                                        objectCallback.target as HomeFragment,
                                        0
                                    )
                                )
                            }
                        }
                        // For activity hosts, this is the activity and serves as both context and
                        // callback owner.
                        3 -> {
                            (objectCallback.target as ListPageActivity).run {
                                ringtoneSlot="1"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    this,
                                    ListPageCallback(this, 0)
                                )
                            }
                        }
                        else -> {
                            (objectCallback.target as SearchActivity).run {
                                // Any callback type above 3 reaches this branch, so a target that
                                // is not a SearchActivity throws ClassCastException.
                                ringtoneSlot="1"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    this,
                                    SearchActionListener(this, 0)
                                )
                            }
                        }
                    }

                }
            }
            // Same flow as type 1, but with marker "2" and callback number 1, so a host can tell
            // which of the two settings the ad was unlocking.
            2 -> {
                (clickOwner as MusicAdapter).listener?.let { objectCallback ->
                    // the clicked item must be a Data bean
                    clickedItem as Data
                    // The host sets the ringtone from the row at selectPos.
                    clickOwner.selectPos = clickOwner.data.indexOf(clickedItem)
                    // The cast comes after selectPos is written, so a bad listener still leaves
                    // the adapter's selection changed.
                    objectCallback as ObjectCallback
                    // Host mapping matches type 1 exactly; only the values handed over differ.
                    when (objectCallback.type) {
                        0 -> {
                            (objectCallback.target as ActivityCollect).run {
                                wallpaperType = "2"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    (objectCallback.target as ActivityCollect),
                                    ActivityCollectCallback(
                                        objectCallback.target as ActivityCollect,
                                        1
                                    )
                                )
                            }
                        }
                        1 -> {
                            (objectCallback.target as CollectRingtonesFragment).run {
                                // The marker is set before showMotivationalVideoAd, so it is
                                // already in place when the callback runs.
                                ringtoneSlot="2"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    requireActivity(),
                                    CollectRingtonesCallback(
                                        objectCallback.target as CollectRingtonesFragment,
                                        1
                                    )
                                )
                            }
                        }
                        2 -> {
                            (objectCallback.target as HomeFragment).run {
                                ringtoneType="2"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    requireActivity(),
                                    HomeFragmentCallback(
                                        objectCallback.target as HomeFragment,
                                        1
                                    )
                                )
                            }
                        }
                        3 -> {
                            (objectCallback.target as ListPageActivity).run {
                                ringtoneSlot="2"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    this,
                                    ListPageCallback(this, 1)
                                )
                            }
                        }
                        else -> {
                            (objectCallback.target as SearchActivity).run {
                                ringtoneSlot="2"
                                AdManager.showMotivationalVideoAd(
                                    "video_setting_ringtone",
                                    this,
                                    SearchActionListener(this, 1)
                                )
                            }
                        }
                    }

                }
            }
            else -> {
                (clickOwner as ActivityWallPaperPage).run {
                    // Any type other than 0, 1 or 2 needs an ActivityWallPaperPage owner and a
                    // WallpaperContents item, otherwise ClassCastException.
                    val wallpaperContents = clickedItem as WallpaperContents
                    wallpaperContents.id
                    // The URL is resolved once and the same value feeds both the Glide load and
                    // the share task, so the image shown and the image shared come from one
                    // address.
                    val url = FileUtils.resolveUrl(wallpaperContents.url)
                    // The work runs on the main dispatcher because Glide's into and the binding's
                    // view have to be used on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        // centerCrop scales the picture to fill backgroundImage and crops whatever
                        // does not fit.
                        Glide
                            .with(this@run)
                            .load(url)
                            .centerCrop()
                            .into(binding.backgroundImage)
                        // Glide's into only queues the load, so the share task starts without
                        // waiting for the image to appear.
                        ShareWallpaperImageTask(this@run, url).execute()
                    }
                }
            }
        }
    }

    /**
     * Nothing is cleaned up after run, so any ad or coroutine started above continues on its own.
     */
    override fun onEnd() {
    }

}
