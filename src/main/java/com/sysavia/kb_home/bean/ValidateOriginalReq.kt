package com.sysavia.kb_home.bean

/**
 * @desc   :校验原文
 */
data class ValidateOriginalReq(var content: String, var type: Int)
