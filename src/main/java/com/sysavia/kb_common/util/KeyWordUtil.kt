package com.sysavia.kb_common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Search results: the text with every occurrence of the keyword (ignoring case) in the given colour.
 */
object KeyWordUtil {
    fun matcherSearchTitle(color: Int, text: String, keyword: String?): SpannableString {
        val span = SpannableString(text)
        if (keyword.isNullOrEmpty()) return span
        var start = text.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            span.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return span
    }
}
