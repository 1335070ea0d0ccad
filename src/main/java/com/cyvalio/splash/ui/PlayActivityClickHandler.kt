/*
 * Handles clicks on PlayActivity, with caseIndex picking one action. The actions are closing the
 * screen, toggling the current track in the saved music_list, stepping back or forward, starting
 * the ringtone flow for slot "1" or "2" behind a rewarded video ad, and requesting storage
 * permission to download the track. Any other index shows the share ad. Saved lists are JSON
 * strings from preferences that are parsed into Data objects. The current track is always looked
 * up as the service playlist entry at currentIndex.
 */
package com.cyvalio.splash.ui

import com.dream.baselib.utils.JsonUtils
import com.dream.baselib.utils.PermissionUtils
import com.dream.common.adn.AdManager
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.splash.bean.Data
import com.bumptech.glide.LogUtils
import kotlinx.coroutines.getPrefString
import kotlinx.coroutines.putJsonList

class PlayActivityClickHandler(
    val activity: PlayActivity,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> activity.finish()

            1 -> {
                // An empty stored string and a parse failure both give an empty list, and the
                // failure is logged.
                val music = getPrefString("music_list").let { savedList ->
                    if (savedList.isNotEmpty()) {
                        try {
                            JsonUtils.fromJsonArray(Data::class.java, savedList)
                        } catch (e: Exception) {
                            LogUtils.logAppError("解析列表失败: music_list", e)
                            emptyList<Data>()
                        }
                    } else {
                        emptyList<Data>()
                    }
                }

                val player = activity.audioService
                // The current track is the playlist entry at the service's currentIndex, and it is
                // null when audioService is null.
                val current = if (player != null) player.playlist[player.currentIndex!!] else null
                val currentMusicList = activity.musicList
                // The activity's musicList is cleared and rebuilt from the saved list on every
                // click, so it mirrors what was persisted.
                currentMusicList.clear()
                with(activity) { currentMusicList.addAllIfAbsent(music) }
                var isCollected = false
                // Tracks match by title, so a different track that has the same title also counts
                // as already in the list.
                currentMusicList.forEach {
                    if (it.title == current!!.title) {
                        isCollected = true
                    }
                }
                // Both branches swap the icon and write the whole list back under music_list, so
                // the stored JSON matches the in-memory list afterwards.
                if (isCollected) {
                    currentMusicList.remove(current!!)
                    activity.binding.bntXihuan.setImageResource(R.mipmap.ic_store)
                    putJsonList("music_list", currentMusicList)
                } else {
                    currentMusicList.add(current!!)
                    activity.binding.bntXihuan.setImageResource(R.mipmap.icon_store)
                    putJsonList("music_list", currentMusicList)
                }
            }

            2 -> {
                val player = activity.audioService
                if (player != null) {
                    val playlist = player.playlist
                    // An empty playlist skips the step, which also avoids taking a modulo by zero.
                    if (playlist.isNotEmpty()) {
                        // Steps back with wrap-around. For example, with 5 tracks and currentIndex
                        // 0, idx becomes -1 and then (5 + -1) % 5 = 4, the last track. Adding size
                        // first keeps the result non-negative, because Kotlin's % keeps the sign
                        // of the dividend.
                        var idx = player.currentIndex!! - 1
                        idx = (playlist.size + idx) % playlist.size
                        player.currentIndex = idx
                        player.playPrevious()
                    }
                }
            }

            3 -> {
                // This does nothing when audioService is null.
                activity.audioService?.playNext()
            }

            4 -> {
                // Set before the ad so the permission handler can read it later as ringtoneSlot.
                activity.ringtoneSlot = "1"
                AdManager.showMotivationalVideoAd("video_setting_ringtone", activity, PlayActivityActionHandler(activity, 1))
            }

            5 -> {
                // This mirrors case 4, but uses slot "2" and action handler case 2.
                activity.ringtoneSlot = "2"
                AdManager.showMotivationalVideoAd("video_setting_ringtone", activity, PlayActivityActionHandler(activity, 2))
            }

            6 -> {
                // A fresh local list is built on each click and is only used to check whether the
                // current track is already cached.
                val cacheMusicList = ArrayList<Data>()
                val player = activity.audioService
                val current = if (player != null) player.playlist[player.currentIndex!!] else null
                val music_Cache = getPrefString("music_Cache").let { savedList ->
                    if (savedList.isNotEmpty()) {
                        try {
                            JsonUtils.fromJsonArray(Data::class.java, savedList)
                        } catch (e: Exception) {
                            LogUtils.logAppError("解析列表失败: music_Cache", e)
                            emptyList<Data>()
                        }
                    } else {
                        emptyList<Data>()
                    }
                }
                with(activity) { cacheMusicList.addAllIfAbsent(music_Cache) }
                var hasDownloaded = false
                cacheMusicList.forEach {
                    if (it.title == current!!.title) {
                        hasDownloaded = true
                    }
                }
                // Only a title not yet found in music_Cache triggers the permission request.
                // PlayActivityPermissionHandler with a nonzero caseIndex then downloads the track
                // if permission was granted.
                if (!hasDownloaded) {
                    PermissionUtils.requestStoragePermissions(activity, PlayActivityPermissionHandler(activity, 1))
                }
            }

            else -> {
                // Indexes from 7 up, and any negative index, show the video_share ad with action
                // handler case 3.
                AdManager.showMotivationalVideoAd("video_share", activity, PlayActivityActionHandler(activity, 3))
            }
        }
        // The result is always Unit; no case returns a value to the caller.
        return Unit
    }
}
