/*
 * Stores the finished recording's file name and path on the activity; the speech-result handler
 * later sends recordFilePath with the voice message.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_common.extension.logDebug

/**
 * 描述:录音文件结果回调
 */
class RecordResultAction(private val activity: ChatActivity) :
    (String, String) -> Unit {
    override operator fun invoke(fileName0: String, filePath0: String) {
        "录制的结果回调--$fileName0---$filePath0".logDebug()
        activity.recordFileName = fileName0
        activity.recordFilePath = filePath0
    }
}
