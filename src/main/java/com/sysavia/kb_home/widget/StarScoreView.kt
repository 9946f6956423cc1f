package com.sysavia.kb_home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Five stars to score a reply (the chat list's footer): the mark shown, and the
 * score told when a star is tapped.
 */
class StarScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: ((Float) -> Unit)? = null
    private val stars = List(5) { i ->
        ImageView(context).also { star ->
            star.setImageResource(android.R.drawable.btn_star)
            star.setOnClickListener {
                setDefaultStarMark(i + 1)
                listener?.invoke((i + 1).toFloat())
            }
            addView(star, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setDefaultStarMark(mark: Number) {
        stars.forEachIndexed { i, star -> star.isSelected = i < mark.toFloat() }
    }

    fun setOnStarChangeListener(listener: (Float) -> Unit) {
        this.listener = listener
    }
}
