package com.sysavia.kb_home.bean

//oss 秘钥请求
data class OssStsReq(
    val type: String
)
