package com.sysavia.kb_home.bean

/**
 * 提交章节反馈的请求数据
 */
data class UpdateFeedbackReq(

    /**
     *  章节ID
     */
    var chapterId: String,

    /**
     * 反馈内容
     */
    var feedback: String

)
