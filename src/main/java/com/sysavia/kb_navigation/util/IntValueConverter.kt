/*
 * Formats a count for display: below 1000 as a plain number, below 10000 in thousands with "k",
 * otherwise in ten-thousands with "w".
 */
package com.sysavia.kb_navigation.util

object IntValueConverter {

    fun convertIntValue(value: Int): String {
        return when {
            value < 1000 -> value.toString() // 小于1000,直接显示数字
            value < 10000 -> {
                // Example: 1500 gives "1.5k", but 9999 gives 9.999, which one-decimal formatting
                // rounds up to "10.0k".
                val thousands = value / 1000.0
                String.format("%.1fk", thousands) // 大于等于1000,显示"k"
            }
            else -> {
                val tenThousands = value / 10000.0
                String.format("%.1fw", tenThousands) // 大于等于1w,显示"w"
            }
        }
    }
}
