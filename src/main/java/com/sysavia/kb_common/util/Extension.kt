package com.sysavia.kb_common.util

import android.content.res.Resources

object Extension {
    fun Number.dp2px(): Int {
        // 实现尺寸转换
        val dpValue = this.toFloat()
        val displayMetrics = Resources.getSystem().displayMetrics
        // Adding 0.5 rounds to nearest. 10 dp at density 2.75 is 27.5 px, which becomes 28.
        return (dpValue * displayMetrics.density + 0.5f).toInt()
    }

    @Suppress("unused")
    fun Number.px2dp(): Float {
        // 实现尺寸转换
        val pxValue = this.toFloat()
        val displayMetrics = Resources.getSystem().displayMetrics
        // The Float result keeps the exact value, so 28 px at density 2.0 gives 14.0.
        return (pxValue / displayMetrics.density)
    }
}
