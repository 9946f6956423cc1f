/*
 * Text view that keeps YxFontTextView's disabled font padding, because the parent init runs first.
 * It then sets the color from vip_text_color and a size of 16 in the default sp unit.
 */
package com.jalvalin.textview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.jalvalin.R

class YxVipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : YxFontTextView(context, attrs, defStyleAttr) {

    init {
        applyVipStyle(context)
    }

    private fun applyVipStyle(context: Context) {
        setTextColor(ContextCompat.getColor(context, R.color.vip_text_color))
        setTextSize(16f)
    }
}
