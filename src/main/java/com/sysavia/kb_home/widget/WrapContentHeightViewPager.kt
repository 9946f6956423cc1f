package com.sysavia.kb_home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The develop screen's agent pager (its caller is AgentFragment): a ViewPager that reports the tallest
 * height its pages measured as maxHeight (0 before any page is measured).
 */
class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var maxHeight = 0
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) maxHeight = maxOf(maxHeight, getChildAt(i).measuredHeight)
    }
}
