/*
 * Reports double taps on a view with their screen coordinates through OnDoubleTapListener.
 * setOnDoubleTapListener feeds every touch event to a GestureDetector, whose double-tap callback
 * forwards rawX and rawY, and records each event's raw position to judge movement.
 */
package com.sysavia.kb_common.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * @ClassName DoubleTapUtils
 * @Description 双击事件
 */
class DoubleTapUtils(context: Context,private val listener: OnDoubleTapListener) {
    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(e: MotionEvent): Boolean {
                listener.onDoubleTap(e.rawX, e.rawY)
                return true
            }
        })

    // 记录最后一次点击的坐标
    private var lastX = 0f
    private var lastY = 0f


    @SuppressLint("ClickableViewAccessibility")
    fun setOnDoubleTapListener(view: View) {
        view.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)

            // 检查位置变化，防止移动后双击
            val deltaX = abs(lastX - event.rawX)
            val deltaY = abs(lastY - event.rawY)

            // A jump over 100 px on either axis since the previous event counts as moved; e.g. x
            // going from 200 to 350 gives deltaX 150.
            val isMoved = deltaX > 100 || deltaY > 100

            lastX = event.rawX
            lastY = event.rawY

            // 如果默认情况下返回true，则会阻止系统转发事件给您的其他触摸监听器
            !isMoved
        }
    }


    interface OnDoubleTapListener {
        // 双击时的回调
        fun onDoubleTap(x: Float, y: Float)
    }
}
