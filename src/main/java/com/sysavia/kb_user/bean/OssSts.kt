/*
 * Holds the immutable credentials and target for one OSS upload: signing key pair, security token,
 * endpoint, bucket and upload path. The expiration is kept as a raw string and is not parsed here.
 */
package com.sysavia.kb_user.bean

data class OssSts(
    val accessKeyId: String,//OSS签名するためのAccessKeyId
    val accessKeySecret: String,//OSS签名するためのAccessKeySecret
    val bucketName: String,//アップロード先のBucket名
    val endPoint: String,//OSSアクセスに使用するドメイン名
    val expiration: String,
    val fileId: String,
    val securityToken: String,//アップロードのセキュリティトークン
    val uploadPath: String
)
