package com.jalvalin.edit.imagine

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Gives a view a rounded background in bgColor with a soft shadow around it.
 */
object ViewBackgroundHelper {

    /**
     * radius is the corner radius and shadowRadius the blur, both in px; the shadow is moved by
     * offsetX / offsetY. A null view is left alone.
     */
    fun setShadowDrawable(
        view: View?,
        bgColor: Int,
        radius: Int,
        shadowColor: Int,
        shadowRadius: Int,
        offsetX: Int,
        offsetY: Int
    ) {
        view ?: return
        // Shadow layers on shapes are drawn in software only.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.background = ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY)
    }

    private class ShadowDrawable(
        bgColor: Int,
        private val radius: Int,
        shadowColor: Int,
        private val shadowRadius: Int,
        private val offsetX: Int,
        private val offsetY: Int
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val rect = RectF(
                (b.left + shadowRadius - offsetX).toFloat(),
                (b.top + shadowRadius - offsetY).toFloat(),
                (b.right - shadowRadius - offsetX).toFloat(),
                (b.bottom - shadowRadius - offsetY).toFloat()
            )
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
