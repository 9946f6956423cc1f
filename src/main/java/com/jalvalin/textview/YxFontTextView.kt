/*
 * Text view base that turns off the extra font padding above and below its text, so subclasses
 * such as YxVipTextView start with tight vertical bounds.
 */
package com.jalvalin.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class YxFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        disableFontPadding(context)
    }

    private fun disableFontPadding(context: Context) {
        includeFontPadding = false
    }

}
