/*
 * Encodes a bitmap as lossless PNG bytes and can recycle it afterwards; a recycled bitmap must not
 * be drawn again.
 */
package com.sysavia.kb_common.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Bitmap helpers for the WeChat share thumbnail.
 */
object Util {
    @JvmStatic
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        return output.toByteArray()
    }
}
