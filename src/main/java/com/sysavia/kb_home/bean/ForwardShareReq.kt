package com.sysavia.kb_home.bean

//传送动态进行转发
data class ForwardShareReq(
    var shareId: String
)
