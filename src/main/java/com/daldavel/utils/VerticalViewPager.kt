/*
 * A ViewPager that pages vertically by installing VerticalPageTransformer and feeding the base
 * class touch events with X and Y swapped.
 */
package com.daldavel.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    // 交换X和Y坐标以处理垂直滑动
    fun swapXY(ev: MotionEvent) {
        val width = width.toFloat()
        val height = height.toFloat()
        // Each axis is scaled to the other's size; in a 1080 by 1920 view, a touch at y 960
        // becomes x 540.
        val newX = (ev.y / height) * width
        val newY = (ev.x / width) * height
        ev.setLocation(newX, newY)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        swapXY(ev)
        val intercepted = super.onInterceptTouchEvent(ev)
        // Swapping back restores the original coordinates, since the event can still go on to the
        // child views after this check.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        swapXY(ev)
        return super.onTouchEvent(ev)
    }
}
