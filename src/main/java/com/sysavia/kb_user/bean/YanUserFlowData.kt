/*
 * Immutable record of one flow entry with string ids, Long timestamps, pay codes and a balance.
 * Only money has a default (0); osType, remark and showText are nullable but must be passed
 * explicitly.
 */
package com.sysavia.kb_user.bean

data class YanUserFlowData(
        val deleted: Int,
        val flowId: String,
        val flowType: String,
        val gmtCreate: Long,
        val gmtModified: Long,
        val money: Int? = 0,
        val osType: String?,
        val payStatus: Int,
        val payType: Int,
        val remark: String?,
        val showText: String?,
        val userId: String,
        val yanBalance: Int,
        val yanType: Int,
        val showType: Int
)
