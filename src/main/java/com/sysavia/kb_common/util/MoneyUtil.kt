/*
 * Divides the amount by 100, rounds half-up to two places and splits at the decimal point, which
 * setScale(2) always leaves: "1234" gives ["12", ".34"] and "5" gives ["0", ".05"].
 */
package com.sysavia.kb_common.util

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyUtil {
    fun getMoney(p: String): Array<String> {
        val bigDecimal =
            BigDecimal(p).divide(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP)
        val money = bigDecimal.toPlainString()
        val indexOf = money.indexOf('.')
        val split = arrayOf(
            money.substring(0, indexOf),
            money.substring(indexOf)
        )
        return split
    }
}
