/*
 * Formats counts compactly: below 1000 unchanged, below 10000 in thousands with "k", otherwise in
 * ten-thousands with "w", rounded to one decimal; e.g. 1500 gives "1.5k" and 123456 gives "12.3w".
 */
package com.sysavia.kb_common.util

import android.annotation.SuppressLint

object IntValueConverter {
    @SuppressLint("DefaultLocale")
    fun convertIntValue(value: Int): String {
        if (value < 1000) {
            return value.toString()
        }

        val ratio: Double
        val suffix: String
        if (value < 10000) {
            ratio = value / 1000.0
            suffix = "k"
        } else {
            ratio = value / 10000.0
            suffix = "w"
        }
        return String.format("%.1f", ratio) + suffix
    }
}
