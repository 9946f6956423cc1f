/*
 * Takes an upload's file path and result and ignores both, so invoking it has no effect.
 */
package com.sysavia.kb_home.ui.scene

import com.alibaba.sdk.android.oss.model.OSSResult

/**
 * OSS上传结果回调
 */
internal object OssUploadResultAction : (String, OSSResult) -> Unit {
    override fun invoke(filePath: String, ossResult: OSSResult) {

    }

}
