package com.jalvalin.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A track split into totalCount steps with a stick on the current step; each page change moves
 * the stick one step forward or back, wrapping at both ends.
 */
class YStickIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private var totalCount = 1
    private var index = 0
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4DFFFFFF") }
    private val stickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setTotalCount(count: Int) {
        totalCount = count.coerceAtLeast(1)
        index = 0
        invalidate()
    }

    /** forward true moves the stick one step on, false one step back. */
    fun setCurIndex(forward: Boolean) {
        index = (index + if (forward) 1 else totalCount - 1) % totalCount
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), h), h / 2, h / 2, trackPaint)
        val step = width.toFloat() / totalCount
        canvas.drawRoundRect(RectF(index * step, 0f, (index + 1) * step, h), h / 2, h / 2, stickPaint)
    }
}
