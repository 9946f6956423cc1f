package com.sysavia.kb_home.bean

//传送动态进行转发
data class ForwardShareBean(
    val coverUrl: String,
    val description: String = "",
    val shareOuterId:String,
    val title: String = ""
)
