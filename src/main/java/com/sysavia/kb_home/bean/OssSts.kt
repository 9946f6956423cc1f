package com.sysavia.kb_home.bean

//oss 秘钥
data class OssSts(
    val accessKeyId: String,
    val accessKeySecret: String,
    val bucketName: String,
    val endPoint: String,
    val expiration: String,
    val fileId: String,
    val securityToken: String,
    val uploadPath: String
)
