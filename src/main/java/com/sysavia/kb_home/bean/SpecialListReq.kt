package com.sysavia.kb_home.bean

/**
 * 1.  专题列表 所有列表请求
 */
data class SpecialListReq(
    var  topicId :String,
    var  pageNo :Int = 1,
    val  pageSize :Int = 20,
)
