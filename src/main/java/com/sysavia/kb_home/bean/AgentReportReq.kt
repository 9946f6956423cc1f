/*
 * Holds one report: the reported user's ID, which may be null, plus the report text and reason.
 */
package com.sysavia.kb_home.bean

data class AgentReportReq constructor(

    /**用戶ID*/
    var reportUserId: String?,

    /**举报內容*/
    var reportText: String,

    /**举报原因*/
    var reportReason: String
)
