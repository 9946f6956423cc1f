package com.sysavia.kb_home.bean

/**
 * 1.  专题信息
 */
data class SpecialHeadReq(
    var  topicId :String,
)
