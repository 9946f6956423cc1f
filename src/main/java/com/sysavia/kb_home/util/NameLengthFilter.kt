package com.sysavia.kb_home.util

import android.text.InputFilter
import android.text.Spanned

import com.sysavia.kb_common.util.ToastUtil

import java.util.regex.Pattern

/**
 * 中文算2个字符
 */
class NameLengthFilter(private var maxCN: Int) : InputFilter {
    private val regEx = "[\\u4e00-\\u9fa5]"

    private fun getChineseCount(str: String): Int {
        var count = 0
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        while (m.find()) {
            // The pattern has no groups, so groupCount() is 0 and each match adds exactly one.
            for (i in 0..m.groupCount()) {
                count++
            }
        }
        return count
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int,
        dend: Int
    ): CharSequence {
        val kept = dest.toString().removeRange(dstart, dend)
        val destCount = kept.length + getChineseCount(kept)
        val sourceCount = source.toString().length + getChineseCount(source.toString())
        // With maxCN 5 the limit is 10, so kept "ab中" (4) plus source "中文中" (6) passes, while one
        // more character is rejected with a toast.
        if (destCount + sourceCount > maxCN * 2) {
            ToastUtil.showMsg("内容超限")
            return ""
        } else {
            return source
        }
    }
}
