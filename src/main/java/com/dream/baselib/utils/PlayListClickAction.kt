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
 * isPlaying picks the action and fixes how index and initPlaylistLegacy are cast. A mismatched
 * pairing throws ClassCastException.
 */
class PlayListClickAction(
    private val isPlaying: Int,
    private val index: Any?,
    private val initPlaylistLegacy: Any?
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (isPlaying) {
            3 -> {
                index as PlayActivity
                initPlaylistLegacy as ActivtyPlayBinding
                // playMode cycles "1" → "2" → "3" → "1", which sets sequential, single loop and
                // shuffle in turn. Any other value leaves the mode and icon unchanged.
                when (index.playMode) {
                    "1" -> {
                        index.playMode = "2"
                        index.audioService?.apply {
                            playMode = app.player.PlayMode.SEQUENTIAL
                        }
                        initPlaylistLegacy.bntCurrentMode.setImageResource(R.drawable.ic_album_play)
                    }

                    "2" -> {
                        index.playMode = "3"
                        index.audioService?.apply {
                            playMode = app.player.PlayMode.SINGLE_LOOP
                        }
                        initPlaylistLegacy.bntCurrentMode.setImageResource(R.drawable.ic_video_one)
                    }

                    "3" -> {
                        index.playMode = "1"
                        index.audioService?.apply {
                            playMode = app.player.PlayMode.SHUFFLE
                        }
                        initPlaylistLegacy.bntCurrentMode.setImageResource(R.drawable.ic_album_random)
                    }
                }
            }

            0 -> {
                val SpinKit = index as SingleLiveData<*>
                val value = initPlaylistLegacy as Observer<Any?>
                // compareAndSet hands each pending value to one observer only. Later calls are
                // skipped until pending is set true again.
                if (SpinKit.pending.compareAndSet(true, false)) {
                    value.onChanged(it)
                }
            }


            2 -> {
                index as PlayActivity

                val dialogBuilder = popup.DialogBuilder(index)
                dialogBuilder.popupConfig.cancelable = true
                // This throws if the audio service is not bound yet.
                val currentIndex = index.audioService?.currentIndex!!

                PlayListUtils(
                    index,
                    currentIndex,
                    initPlaylistLegacy as ArrayList<Data>,
                    PlayActivityListener(index),
                    dialogBuilder.popupConfig
                ).show()
            }

            4 -> {
                index as ActivtySearchBinding
                initPlaylistLegacy as SearchActivity
                val text = index.etSearch.text.toString()
                // An empty query shows the empty view instead of searching.
                if (text.length == 0) {
                    index.musicRly.isVisible = false
                    initPlaylistLegacy.getBinding().tvZanwu.isVisible = true
                } else {
                    val value =
                        initPlaylistLegacy.getViewModel() as MainViewModel
                    value.getSearchList(text)
                }
            }


            1 -> {
                index as PlayListAdapter
                initPlaylistLegacy as BaseViewHolder
                val position = initPlaylistLegacy.position
                index.selectedPosition = position
                index.playList?.apply {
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
                // A full rebind redraws both the old and the new selected row.
                index.notifyDataSetChanged()
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
