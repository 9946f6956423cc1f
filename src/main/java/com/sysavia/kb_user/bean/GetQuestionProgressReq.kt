/*
 * Mutable holder with a nullable agentId and two required Ints, status and pageNo.
 */
package com.sysavia.kb_user.bean

data class GetQuestionProgressReq(var agentId: String?, var status: Int, var pageNo: Int)
