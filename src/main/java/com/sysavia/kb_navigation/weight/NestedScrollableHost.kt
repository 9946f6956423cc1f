/*
 * Lets a scrollable first child scroll along the axis of the nearest ViewPager2 ancestor before
 * that pager turns the page. Each intercepted touch goes to handleNestedTouch, which turns
 * requestDisallowInterceptTouchEvent on at ACTION_DOWN. Once a move passes the touch slop,
 * interception stays disallowed only while the gesture runs along the pager axis and the child can
 * still scroll that way. The down coordinates are kept in fields, so each move is measured from
 * the last ACTION_DOWN.
 */
package com.sysavia.kb_navigation.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving by +30 scrolls content toward its start, so
        // that delta checks direction -1; a delta of 0 checks direction 0.
        val dirSign = -sign(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(dirSign) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(dirSign) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    fun handleNestedTouch(ev: MotionEvent) {
        val vp = parentViewPager ?: return
        val orientation = vp.orientation
        if (canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f)) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = ev.x
                    touchStartY = ev.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - touchStartX
                    val dy = ev.y - touchStartY
                    val isHorizontalPager = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)
                    // The pager-axis distance is halved: in a horizontal pager, dx 40 and dy 25
                    // give ax 20 and ay 25, so the move counts as vertical and the parents may
                    // intercept.
                    val sx = if (isHorizontalPager) 0.5f else 1f
                    val sy = if (isHorizontalPager) 1f else 0.5f
                    val ax = abs(dx) * sx
                    val ay = abs(dy) * sy
                    if (ax > touchSlop || ay > touchSlop) {
                        // Gesture perpendicular to the pager: let the parents intercept
                        if (isHorizontalPager == (ay > ax)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // At the child's edge interception is allowed again, so the pager can
                            // take over the gesture.
                            if (canScrollInDirection(orientation, if (isHorizontalPager) dx else dy)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleNestedTouch(e)
        return super.onInterceptTouchEvent(e)
    }
}
