/*
 * Handles a click or observer callback by choosing one of five actions by actionKind: cycling the
 * play mode in PlayActivity, passing a pending SingleLiveData value on to an observer, opening the
 * playlist popup, starting a search, or selecting a playlist row and playing it. Each branch casts
 * subject and actionExtra to the types that branch needs, so actionKind and the objects passed
 * must agree. The argument is used only by the SingleLiveData branch, and the result is always
 * Unit.
 */
package com.dream.baselib.utils

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvalio.mflsd.R
import com.cyvalio.mflsd.databinding.ActivtyPlayBinding
import com.cyvalio.mflsd.databinding.ActivtySearchBinding
import com.cyvalio.mflsd.splash.adapter.PlayListAdapter
import com.cyvalio.mflsd.splash.bean.Data
import com.cyvalio.splash.ui.PlayActivity
import com.cyvalio.splash.ui.PlayActivityListener
import com.cyvalio.splash.ui.SearchActivity
import com.daldavel.utils.PlayListUtils
import com.cyvalio.mflsd.splash.vm.MainViewModel

/**
 * actionKind picks the action and fixes how subject and actionExtra are cast. A mismatched
 * pairing throws ClassCastException.
 */
class PlayListClickAction(
    private val actionKind: Int,
    private val subject: Any?,
    private val actionExtra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (actionKind) {
            3 -> {
                subject as PlayActivity
                actionExtra as ActivtyPlayBinding
                // The mode cycles "1" to "2" to "3" and back to "1", setting SEQUENTIAL,
                // SINGLE_LOOP and SHUFFLE in turn. Any other playMode string changes nothing. When
                // audioService is null, the mode string and the icon still change.
                when (subject.playMode) {
                    "1" -> {
                        subject.playMode = "2"
                        subject.audioService?.apply {
                            playMode = app.player.PlayMode.SEQUENTIAL
                        }
                        actionExtra.bntCurrentMode.setImageResource(R.drawable.ic_album_play)
                    }

                    "2" -> {
                        subject.playMode = "3"
                        subject.audioService?.apply {
                            playMode = app.player.PlayMode.SINGLE_LOOP
                        }
                        actionExtra.bntCurrentMode.setImageResource(R.drawable.ic_video_one)
                    }

                    "3" -> {
                        subject.playMode = "1"
                        subject.audioService?.apply {
                            playMode = app.player.PlayMode.SHUFFLE
                        }
                        actionExtra.bntCurrentMode.setImageResource(R.drawable.ic_album_random)
                    }
                }
            }

            0 -> {
                val pendingLiveData = subject as SingleLiveData<*>
                val value = actionExtra as Observer<Any?>
                // The observer gets the value only while the pending flag is true, and the same
                // step clears the flag. A second call before the flag is set again delivers
                // nothing.
                if (pendingLiveData.pending.compareAndSet(true, false)) {
                    value.onChanged(it)
                }
            }


            2 -> {
                subject as PlayActivity

                val dialogBuilder = popup.DialogBuilder(subject)
                dialogBuilder.popupConfig.cancelable = true
                // Throws NullPointerException if audioService or its currentIndex is null, before
                // any popup is built.
                val currentIndex = subject.audioService?.currentIndex!!

                PlayListUtils(
                    subject,
                    currentIndex,
                    actionExtra as ArrayList<Data>,
                    PlayActivityListener(subject),
                    dialogBuilder.popupConfig
                ).show()
            }

            4 -> {
                subject as ActivtySearchBinding
                actionExtra as SearchActivity
                val text = subject.etSearch.text.toString()
                // Empty input hides musicRly and shows tvZanwu instead of searching. Any non-empty
                // text, including spaces only, goes to getSearchList.
                if (text.length == 0) {
                    subject.musicRly.isVisible = false
                    actionExtra.getBinding().tvZanwu.isVisible = true
                } else {
                    val value =
                        actionExtra.getViewModel() as MainViewModel
                    value.getSearchList(text)
                }
            }


            1 -> {
                subject as PlayListAdapter
                actionExtra as BaseViewHolder
                // The position is read from the holder at click time and stored as
                // selectedPosition before the service is told to play.
                val position = actionExtra.position
                subject.selectedPosition = position
                subject.playList?.apply {
                    playList.apply {
                        // 更新联动 PlayActivity（通过 Listener）
                        (mOnItemClickListener as PlayActivityListener).activity.audioService?.let { service ->
                            if (position in 0 until service.playlist.size) {
                                service.currentIndex = position
                                service.playCurrent()
                            }
                        }
                        // 刷新 UI
                        refresh()
                    }
                }
                // Redraws every row so that they are bound again with the new selectedPosition.
                subject.notifyDataSetChanged()
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
