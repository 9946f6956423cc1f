/*
 * Uploads one local file to Alibaba Cloud OSS using temporary STS credentials, and constructing an
 * OssUploader starts the upload and returns at once. On success the object key and the result are
 * posted to the main looper for onResult. A failure is only written to the debug log, and onResult
 * is not called.
 */
package com.sysavia.kb_home.util

import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.OssSts

/**
 * Puts a local file into the bucket that the STS answer names, under its upload path, and hands the object key and
 * the result to [onResult] on the main thread once the file is stored.
 */
class OssUploader(sts: OssSts, fileName: String, filePath: String, onResult: (String, OSSResult) -> Unit) {
    init {
        // Each upload builds a new client from the STS endpoint and its three credential parts.
        val oss = OSSClient(
            BaseApplication.context, sts.endPoint,
            OSSStsTokenCredentialProvider(sts.accessKeyId, sts.accessKeySecret, sts.securityToken)
        )
        // The key is plain concatenation, so uploadPath must end with its own separator: "img/"
        // and "a.jpg" give "img/a.jpg".
        val objectKey = "${sts.uploadPath}$fileName"
        oss.asyncPutObject(
            PutObjectRequest(sts.bucketName, objectKey, filePath),
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                    // Posting to the main looper lets onResult touch views, whatever thread the
                    // SDK calls back on.
                    Handler(Looper.getMainLooper()).post { onResult(objectKey, result) }
                }

                override fun onFailure(
                    request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?
                ) {
                    "oss上传失败--$objectKey--${clientException?.message ?: serviceException?.rawMessage}".logDebug()
                }
            })
    }
}
