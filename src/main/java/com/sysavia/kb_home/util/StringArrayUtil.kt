/*
 * Small string helpers that join with spaces, read width and height numbers from text, and split
 * out marker-led tags.
 */
package com.sysavia.kb_home.util

import android.text.TextUtils

import java.util.regex.Pattern

object StringArrayUtil {
    /**
     * String数组转String空格连接
     */
    fun arrToString(array: Array<String>): String {
        return array.joinToString(" ")
    }


    // 从字符串中解析图片的width和height
    fun getImgInfo(str: String?): ImgInfo {
        val info = ImgInfo()
        // Null or empty input, or no match, leaves width and height at 0.
        if (!(TextUtils.isEmpty(str))) {
            // For example, "a.png?width=300&height=200" gives 300 and 200; only the first match is
            // used.
            val pattern = Pattern.compile("\\bwidth=(\\d+)&height=(\\d+)\\b")
            val matcher = pattern.matcher(str.toString())
            if (matcher.find()) {
                // 匹配到的数据
                info.width = matcher.group(1)?.toInt() ?: 0
                info.height = matcher.group(2)?.toInt() ?: 0
            }
        }
        return info
    }

    /**
     * String转String数组
     * @param charToSplit  用什么字符分割 默认#
     */
    fun strToArray(str: String, charToSplit: Char = '#'): Array<String> {
        if (str.isEmpty()) return emptyArray()
        // Each match is the marker plus one word, optionally followed by whitespace and a second
        // word, so "#tag one #b" yields "#tag one" and "#b".
        return Pattern.compile("${charToSplit}[^${charToSplit}\\s]+(\\s+[^${charToSplit}\\s]+)?")
            .matcher(str)
            .run {
                val result = mutableListOf<String>()
                while (find()) result.add(group() ?: "")
                result.toTypedArray()
            }
    }

    data class ImgInfo(
        var width: Int = 0, //宽高
        var height: Int = 0
    )

}
