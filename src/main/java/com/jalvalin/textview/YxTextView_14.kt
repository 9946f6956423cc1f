/*
 * Text view fixed at 14sp with extra line spacing.
 */
package com.jalvalin.textview

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.sysavia.kb_common.util.Extension

class YxTextView_14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        // The dp2px result of 1.5 is passed as extra spacing in pixels. The multiplier of 1 leaves
        // the normal line height unchanged.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // 行间距 1.5
        setLineSpacing(1.5.dp2px().toFloat(), 1f)
    }
}
