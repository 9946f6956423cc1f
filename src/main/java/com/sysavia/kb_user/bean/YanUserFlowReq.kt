/*
 * Wraps one mutable flowId string, the same field name used in YanUserFlowData.
 */
package com.sysavia.kb_user.bean

data class YanUserFlowReq(
    var flowId: String
)
