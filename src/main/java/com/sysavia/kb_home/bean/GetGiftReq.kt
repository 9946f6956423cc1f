package com.sysavia.kb_home.bean

/**
 * 获取送我 推广图
 */
data class GetGiftReq(

    var webVersion: String,

     )
