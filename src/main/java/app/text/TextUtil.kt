/*
 * Checks whether the start of a buffer looks like text. Up to 64 bytes are copied without
 * consuming the buffer, and at most 16 UTF-8 code points are read. Any control character other
 * than whitespace gives false, and so does a code point cut off at the end of the data.
 */
package app.text

import java.io.EOFException
import okio.Buffer

fun Buffer.isPrintable(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0..15) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                    codePoint
                )) {
                return false
            }
        }
        // An empty buffer also returns true.
        return true
    } catch (_: EOFException) {
        return false
    }
}
