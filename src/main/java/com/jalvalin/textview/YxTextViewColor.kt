/*
 * Text view that shows its text in one color and a chosen character range in another. XML
 * attributes give both colors and the range at construction. Later, setRange or refreshText
 * rebuild the text as a new spannable that colors from start up to end with inColor.
 */
package com.jalvalin.textview

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.jalvalin.R

class YxTextViewColor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatTextView(context, attrs, defStyleAttr) {


    var start = 0
    var end = 3
    var inColor = Color.WHITE

    init {
        loadStyledAttributes(context, attrs)
    }

    /**
     * Runs only when attrs is given. Without attrs, start stays 0, end stays 3, and the text is
     * not spanned. XML bounds are clamped to the text length: with text "Hello", start 1 and end
     * 10 become 1 and 5, which colors "ello".
     */
    private fun loadStyledAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let { set ->
            val outColor: Int
            context.obtainStyledAttributes(set, R.styleable.YxTextViewColor).apply {
                start = getInt(R.styleable.YxTextViewColor_start, 0)
                end = getInt(R.styleable.YxTextViewColor_end, 0)
                inColor = getColor(R.styleable.YxTextViewColor_in_color, Color.WHITE)
                outColor = getColor(R.styleable.YxTextViewColor_out_color, Color.WHITE)
            }.recycle()

            setTextColor(outColor)
            val length = text.length
            text = buildSpannedText(minOf(start, length), minOf(end, length), inColor)
        }
    }

    // Colors the [start, end) part of the current text with inColor
    private fun buildSpannedText(start: Int, end: Int, inColor: Int): CharSequence {
        // toString drops any spans already on the text, so each rebuild keeps only this one color
        // span.
        val content = text.toString()
        val builder = SpannableStringBuilder().apply {
            append(content)
            setSpan(
                ForegroundColorSpan(inColor), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return builder
    }


    fun setRange(start: Int, end: Int) {
        this.start = start
        this.end = end
        refreshText()
    }

    /**
     * Unlike the attribute path, these bounds are not clamped, so callers must keep start ≤ end ≤
     * text length.
     */
    fun refreshText() {
        text = buildSpannedText(start, end, inColor)
    }

}
