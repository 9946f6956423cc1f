/*
 * Text view fixed at 12sp with a color parsed from a hex string. Both are set in init, which runs
 * after the superclass has applied any XML attributes, so these values replace them.
 */
package com.jalvalin.textview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class YxTextView_12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(Color.parseColor("#4F4B70"))
    }

}
