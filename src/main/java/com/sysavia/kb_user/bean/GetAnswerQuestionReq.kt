/*
 * Mutable holder whose pageNo is required while agentId and typeId may be null.
 */
package com.sysavia.kb_user.bean

data class GetAnswerQuestionReq(var agentId: String?, var typeId: Int?, var pageNo: Int)
