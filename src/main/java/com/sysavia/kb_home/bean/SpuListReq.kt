package com.sysavia.kb_home.bean

/**
 *1.  获取商品信息
 */
data class SpuListReq(
    val agentId: String,
    val spuId: String
)
