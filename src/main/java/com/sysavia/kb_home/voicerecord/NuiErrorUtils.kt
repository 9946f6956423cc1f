package com.sysavia.kb_home.voicerecord

import java.io.File

/** The speech helpers' error text and folder helper. */
object NuiErrorUtils {
    fun createDir(path: String): Int {
        val dir = File(path)
        return if (dir.exists() || dir.mkdirs()) 0 else -1
    }

    fun getMsgWithErrorCode(code: Int, status: String): String = "$status 错误码:$code"
}
