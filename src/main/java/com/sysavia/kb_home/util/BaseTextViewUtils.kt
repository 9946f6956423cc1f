/*
 * Estimates, from screen width and text size, whether appending text to a TextView would push it
 * onto a new line; getInstance returns the object itself.
 */
package com.sysavia.kb_home.util

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.widget.TextView

import com.sysavia.kb_common.util.Extension

import io.rong.imkit.picture.tools.ScreenUtils

object BaseTextViewUtils {

    private var instance: BaseTextViewUtils? = null

    fun getInstance(): BaseTextViewUtils {
        if (instance == null) {
            instance = BaseTextViewUtils
        }
        return instance as BaseTextViewUtils
    }

    //判断文本框追加内容后是否会换行
    fun willWrapAfterAppending(
        context: Context, textView: TextView,
        str: String, dp: Int
    ): Boolean {
        try {
            val curText = textView.text.toString()
            val newLength = curText.length + str.length
            // 每行可容纳的字符数
            val charsPerLine = ((ScreenUtils.getScreenWidth(context) - dp.dp2px()) / textView.textSize).toInt()
            val curLineCount = Math.floor(curText.length.toDouble() / charsPerLine.toDouble())
            val newLineCount = Math.floor(newLength.toDouble() / charsPerLine.toDouble())
            // With 25 per line, 24 characters plus 2 moves the floor from 0 to 1, so this returns
            // true; any exception returns false.
            return newLineCount > curLineCount
        } catch (e: Exception) {
        }
        return false
    }


}
