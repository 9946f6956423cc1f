/*
 * Bold, single-line text view at 16sp that cuts overflowing text with a trailing ellipsis.
 */
package com.jalvalin.textview

import android.content.Context
import com.sysavia.kb_common.util.Extension.px2dp
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.sysavia.kb_common.util.Extension

class YxTextView_16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyStyle(context)
    }

    private fun applyStyle(context: Context) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // applyDimension turns 4dp into pixels for the extra line spacing. At density 2, that adds
        // 8px per line, and the multiplier of 1 keeps the base height.
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics), 1f)
        setTypeface(Typeface.DEFAULT_BOLD)
        this.maxLines = 1
        this.ellipsize = TextUtils.TruncateAt.END
    }

}
