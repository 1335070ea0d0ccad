/*
 * Makes horizontal ViewPager paging look vertical: for nearby pages it cancels the horizontal
 * shift and moves the page along Y instead, fading it to half opacity at one page away.
 */
package com.daldavel.utils

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.absoluteValue

class VerticalPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {
                page.alpha = 0.5f
                page.translationY = page.height * -position
            }
            position <= 1 -> {
                // For example, position -0.5 gives alpha 1 - 0.25 = 0.75.
                page.alpha = 1 - position.absoluteValue * 0.5f
                page.translationX = page.width * -position
                page.translationY = page.height * position
            }
            else -> {
                page.alpha = 0.5f
                page.translationY = page.height * -position
            }
        }
    }
}
