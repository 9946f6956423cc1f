/*
 * Receives a finished recording's file name and path, logs both, and stores them on the fragment
 * as its OSS bucket and OSS path.
 */
package com.sysavia.kb_home.ui.develop

import com.sysavia.kb_common.extension.logDebug

class RecordResultCallback(private val fragment: DevelopFragment) : (String, String) -> Unit {
    override fun invoke(fileName0: String, filePath0: String) {
        ("录制的结果回调--${fileName0}---${filePath0}").logDebug()
        fragment.setOssBucket(fileName0)
        fragment.setOssPath(filePath0)
    }
}
