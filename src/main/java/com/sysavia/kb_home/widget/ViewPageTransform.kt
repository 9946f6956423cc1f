/*
 * Sets each ViewPager2 page's shift and scale from its position. The shift starts at position * 40
 * along the scroll axis, then a range-specific amount is added. Pages outside -1..1 get a fixed
 * scale and shift, and pages inside it are scaled by their distance from the center.
 */
package com.sysavia.kb_home.widget

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ViewPageTransform(val viewpae2: ViewPager2) : ViewPager2.PageTransformer {
    /**
     * Equals 14/15, the scale the inner branches reach at -1 and 1, so scale does not jump at
     * those edges.
     */
    val default = 0.93333334f
    /**
     * Works out to 3.6 added to translationX.
     */
    val default_trans = 90f / 25
    fun isRtl1(): Boolean {
        return viewpae2.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    /**
     *
     * @param page View
     * @param position Float  当前页面滑动的程度，当我们处于一个页面时，position = 0
     */
    override fun transformPage(page: View, position: Float) {
        // For example, position -2 gives -80, and in LTR horizontal mode the first branch makes
        // translationX -76.4 at scale 0.933.
        val offset = position * 40
        if (viewpae2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // In RTL layouts the shift is negated to follow the mirrored page order.
            page.translationX = if (isRtl1()) -offset else offset
        } else {
            page.translationX = 0f
            page.translationY = offset
        }
        when {

            position <= -1 -> {
                Log.e(" ViewPageTransform", "11111")
                page.scaleX = default
                page.scaleY = default
                page.translationX += default_trans
            }

            // Boundaries are inclusive: exactly -1 takes the first branch, exactly 0 this one, and
            // exactly 1 the next.
            position <= 0 -> {

                Log.e("ViewPageTransform", "22222222")
                // Scale grows from 14/15 at -1 to 1 at 0; e.g. -0.5 gives about 0.967 and
                // adds 0.467 to translationX.
                page.scaleX = 1 + position / 15
                page.scaleY = 1 + position / 15
                page.translationX += (0 - position) * default
            }

            position <= 1 -> {
                Log.e("ViewPageTransform", "33333333")
                // Scale shrinks from 1 at 0 to 14/15 at 1; e.g. 0.5 gives about 0.967 and
                // adds -0.467 to translationX.
                page.scaleX = 1 - position / 15
                page.scaleY = 1 - position / 15
                page.translationX += (0 - position) * default
            }

            else -> {
                // Covers positions above 1 and applies the same fixed scale and positive shift as
                // the far-left branch.
                Log.e("ViewPageTransform", "4444444444444")
                page.scaleX = default
                page.scaleY = default
                page.translationX += default_trans
            }
        }
    }
}
