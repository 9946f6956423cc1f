/*
 * Observer for an OSS upload request that only logs the returned string on success.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseStateObserver

class OssUploadCallback : BaseStateObserver<String>(null) {
    override fun getRespDataSuccess(it: String) {
        "oss语音更新结果--${it.toString()}".logDebug()
    }
}
