/*
 * Wraps a single mutable osType string, with the equality and copy that come from a data class.
 */
package com.sysavia.kb_user.bean

data class YanRechargeTypeReq(
    var osType: String
)
