/*
 * A FrameLayout whose claim on its children's touch events is toggled at runtime through
 * isIntercept.
 */
package com.sysavia.kb_home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class MyFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isIntercept
    }

    /**
     * While true, gestures go to this layout instead of its children.
     */
    var isIntercept = false
}
