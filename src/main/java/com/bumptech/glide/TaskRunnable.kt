/*
 * A Runnable that picks one of eighteen jobs by taskType and treats target as the type that job
 * needs. Cases 1 and 2 are blocking loops that need their own thread: reference cleanup and the
 * file-log writer. Cases 3 and 4 repost themselves on a handler, for banner paging every 3 s and
 * the seek-bar refresh every 0.5 s. The rest are one-shot UI updates or ad teardown steps.
 */
package com.bumptech.glide

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.google.android.material.transition.MaterialFade
import com.cyvalio.mflsd.databinding.ActivtyPlayBinding
import com.cyvalio.mflsd.databinding.FragmentHomeBinding
import com.cyvalio.splash.ui.HomeFragment
import com.cyvalio.splash.ui.PlayActivity
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import com.dream.baselib.utils.AppUtils
import com.dream.baselib.utils.FileLogger
import bidding.BiddingAdWrapper
import fenlaRa.AdListenerAdapter
import ksadapter.KsDrawNativeAd
import ksadapter.KsAdChecker
import ksadapter.KsAdViewHolder
import ksadapter.AdViewDestroyer
import ksadapter.KsFullScreenVideoLoader
import ksadapter.NativeAdHolder
import ksadapter.InterstitialAdHolder
import ksadapter.RewardAdHolder
import com.lxj.xpopup.impl.LoadingPopupView.Style
import refqueue.QueueItem
import refqueue.ReferenceTracker

/**
 * target and taskType are fixed at construction, so every repost of the same instance repeats the
 * same job.
 */
class TaskRunnable(
    val target: Any?,
    val taskType: Int
) : Runnable {
    /**
     * It runs on whatever thread executes it. The cases that touch views need the main thread,
     * while cases 1 and 2 block until interrupted.
     */
    override fun run() {
        // Each taskType expects a specific target type, and a mismatch throws ClassCastException.
        // Any unlisted value does nothing.
        when (taskType) {
            0 -> {
                val request = target as PendingRequest
                request.runner.runRequest(request)
            }

            1 -> {
                // Case 1 drains the tracker's reference queue and hands each dequeued reference to
                // cleanupReference.
                val tracker = target as ReferenceTracker
                // Only an interrupt ends this loop; remove() blocks until a reference is enqueued.
                while (true) {
                    try {
                        // remove() has no timeout here. Each reference is cast to QueueItem, and a
                        // ClassCastException or any failure in cleanupReference is not caught, so
                        // it ends the loop.
                        tracker.cleanupReference(tracker.referenceQueue.remove() as QueueItem)
                    } catch (e: InterruptedException) {
                        // Catching InterruptedException clears the flag, so setting it again lets
                        // the thread's owner see the interrupt after the loop exits.
                        Thread.currentThread().interrupt() // 重新设置中断状态
                        break
                    }
                }
            }

            2 -> {
                // Case 2 is the file logger's writer loop: it writes messages one at a time in the
                // order take returns them.
                val logger = target as FileLogger
                // Only an interrupt ends the writer. Any other failure is logged and the next
                // message is taken, so one bad write doesn't stop logging.
                while (true) {
                    var message: String
                    try {
                        // take() blocks until a message is queued, so an idle writer waits here.
                        message = logger.logQueue.take()
                        // 写入文件
                        FileLogger.writeToFile(logger, message)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt() // 重新设置中断状态
                        break // 退出循环
                    } catch (e: Exception) {
                        // Logs straight to logcat rather than through LogUtils, whose write also
                        // passes the line to FileLogger.
                        Log.e("LocalFileLogger", "Write to file failed", e)
                    }
                }
            }

            3 -> {
                // Case 3 moves the home banner forward one page.
                val homeFragment = target as HomeFragment
                val flag: Int = HomeFragment.DEFAULT_FLAG
                val binding = homeFragment.binding as FragmentHomeBinding
                // Wraps past the last page back to 0. With 3 pages, item 2 becomes 0. An empty
                // bannerImages throws ArithmeticException.
                val nextItem: Int = (binding.banner.currentItem + 1) %
                        // bannerImages.size is read on every run, so when the list changes, the
                        // wrap point changes from the next tick.
                        homeFragment.bannerImages.size
                binding.banner.setCurrentItem(nextItem)

                val handler = AppUtils.handler
                // Reposts itself every 3000 ms, so paging continues until this runnable is removed
                // from the main handler.
                handler.postDelayed(this, 3000)
            }

            4 -> {
                // Case 4 refreshes the play screen's seek bar and time labels from its audio
                // service. It reposts every 500 ms even while the user drags or when there is no
                // service, and then the views keep their old values.
                val playScreen = target as PlayActivity
                // Skips refreshing while the user drags the bar, so the thumb isn't pulled back
                // under their finger.
                if (!playScreen.isDraggingSeekBar) {
                    // 服务不为空才去获取歌曲时长

                    playScreen.audioService?.let { service ->
                        val positionSec = service.mediaPlayer?.currentPosition ?: 0
                        val durationSec = playScreen.audioService!!.mediaPlayer?.duration ?: 0
                        val binding = playScreen.binding as ActivtyPlayBinding

                        // 设置时长
                        binding.seekBar.max = durationSec
                        // Progress is set after max because a ProgressBar clamps progress to its
                        // max. With no media player, both values are 0.
                        binding.seekBar.progress = positionSec
                        val positionStr = PlayActivity.formatTime(positionSec)
                        val durationStr = PlayActivity.formatTime(durationSec)
                        // 设置时间
                        binding.textView7.text = positionStr
                        binding.textView9.text = durationStr
                    }
                }

                // 每 0.5 秒设置一次歌曲时长

                playScreen.handler.postDelayed(this, 500)
            }

            5 -> {
                // Case 5 reports an auction win to the ad, passing getCpm converted with toInt.
                val wrapper = target as BiddingAdWrapper
                // 竞胜上报
                wrapper.ksAd.sendWinNotification(wrapper.getCpm().toInt())
            }

            6 -> {
                // Case 6 resets the vertical offset of the popup held in adapter.value.
                val adapter = target as AdListenerAdapter

                val shownPopup = adapter.value as BasePopupView
                // These popup types are left where they are; no slide back to zero is applied.
                if (shownPopup is PositionPopupView || shownPopup is AttachPopupView
                    || shownPopup is BubbleAttachPopupView
                ) {
                    return
                }
                // Leaves the view alone while it reports transient state, so a running animation
                // isn't overridden.
                if (shownPopup is FullScreenPopupView && shownPopup.getPopupContentView().hasTransientState()) {
                    return
                }
                // translationY 0 is the laid-out position, so this undoes any vertical shift over
                // 100 ms at constant speed.
                shownPopup.getPopupContentView().animate().translationY(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .start()
            }

            7 -> {
                // Case 7 does nothing for a null target; otherwise it asks for the soft keyboard
                // on that view.
                val view = target as View?
                view?.let {
                    KeyboardUtils.showSoftInput(view)
                }
            }

            8 -> {
                // Case 8 hides the loading popup's title and switches which progress view is
                // visible.
                val loadingPopup = target as LoadingPopupView

                // The fade and the bounds change are animated only after the first show, so the
                // popup's first appearance is not animated.
                if (!loadingPopup.firstShow) {
                    val transitionSet: TransitionSet = TransitionSet().setDuration(loadingPopup.getAnimationDuration())
                        .addTransition(MaterialFade())
                        .addTransition(ChangeBounds())
                    TransitionManager.beginDelayedTransition(loadingPopup.centerPopupContainer, transitionSet)
                }

                XPopupUtils.setVisible(loadingPopup.tv_title, false)

                if (Style.Spinner == null) {
                    XPopupUtils.setVisible(loadingPopup.progressView, false)
                    XPopupUtils.setVisible(loadingPopup.spinnerView, true)
                } else {
                    XPopupUtils.setVisible(loadingPopup.progressView, true)
                    XPopupUtils.setVisible(loadingPopup.spinnerView, false)
                }
            }

            9 -> {
                // Ends the process at once; no further tasks on any thread run.
                System.exit(0)
            }

            10 -> {
                val adapter = target as KsDrawNativeAd
                // With no drawAd loaded, case 10 does nothing.
                if (adapter.drawAd != null) {
                    val context = adapter.contextRef.get()
                    // If the referenced context is gone, no view is created and no render success
                    // is reported.
                    if (context != null) {
                        // The view is built with the referenced context, and render success
                        // reports the width and height of adSize.
                        adapter.adView = adapter.drawAd!!.getDrawView(context)
                        adapter.notifyRenderSuccess(adapter.adSize.width, adapter.adSize.height)
                    }

                }
            }

            11 -> {
                val checker = target as KsAdChecker

                checker.check()
            }

            12 -> {
                val viewHolder = target as KsAdViewHolder

                viewHolder.release()
            }

            13 -> {
                val adapter = target as AdViewDestroyer

                adapter.destroy()
            }

            14 -> {
                // Case 14 tears down the full-screen video ad, and it writes the log line even
                // when no ad is held.
                val adapter = target as KsFullScreenVideoLoader

                MediationApiLog.i("TMe","ks_KsFullVideoLoader onDestroy")
                // Clears the listener before dropping the ad, and the null check makes repeated
                // runs a no-op.
                adapter.fullScreenVideoAd?.let {
                    it.setFullScreenVideoAdInteractionListener(null)
                    adapter.fullScreenVideoAd = null
                }
            }

            15 -> {
                val adapter = target as NativeAdHolder

                adapter.destroy()
            }

            16 -> {
                val holder = target as InterstitialAdHolder

                // Same order here: detach the listener, then release the reference.
                holder.interstitialAd?.let {
                    it.setAdInteractionListener(null)
                    holder.interstitialAd = null
                }
            }

            17 -> {
                val holder = target as RewardAdHolder

                // Same order here: detach the listener, then release the reference.
                holder.rewardVideoAd?.let {
                    it.setRewardAdInteractionListener(null)
                    holder.rewardVideoAd = null
                }
            }

        }
    }
}
