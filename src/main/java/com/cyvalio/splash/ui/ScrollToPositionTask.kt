/*
 * Scrolls a RecyclerView to a target position in two passes. Kind 0 scrolls right away and, 100 ms
 * later, posts a kind 1 task on the same view. Kind 1 asks the activity's snap helper which item
 * is snapped and scrolls again only when it is not the target. The order of the constructor
 * arguments alone decides the kind.
 */
package com.cyvalio.splash.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * 用于延迟纠正滚动位置的任务
 */
class ScrollToPositionTask : Runnable {
    /**
     * 0 for the first scroll, 1 for the later check; only the constructors set it.
     */
    val kind: Int
    val recyclerView: RecyclerView
    val targetPosition: Int
    val activity: WallpageDetailsActivity

    constructor(recyclerView: RecyclerView, targetPosition: Int, activity: WallpageDetailsActivity) {
        kind = 0
        this.recyclerView = recyclerView
        this.targetPosition = targetPosition
        this.activity = activity
    }

    constructor(activity: WallpageDetailsActivity, recyclerView: RecyclerView, targetPosition: Int) {
        kind = 1
        this.activity = activity
        this.recyclerView = recyclerView
        this.targetPosition = targetPosition
    }

    override fun run() {
        when (kind) {
            0 -> {
                recyclerView.scrollToPosition(targetPosition)

                // 再次延迟检查 scrollToPosition 是否完成
                recyclerView.postDelayed(ScrollToPositionTask(activity, recyclerView, targetPosition), 100L)
            }
            else -> {
                val lm = recyclerView.layoutManager
                // Stays NO_POSITION when there is no layout manager or no snapped view, which
                // never equals a valid target, so the scroll is then repeated.
                var currentPos = RecyclerView.NO_POSITION
                if (lm != null) {
                    val snapView = activity.snapHelper.findSnapView(lm)
                    if (snapView != null) {
                        currentPos = lm.getPosition(snapView)
                    }
                }

                // 如果当前位置不是目标position，再次纠正
                if (currentPos != targetPosition) {
                    recyclerView.scrollToPosition(targetPosition)
                }
            }
        }
    }
}
