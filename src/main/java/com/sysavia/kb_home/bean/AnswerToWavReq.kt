/*
 * Carries an agent ID, which may be null, and an answer ID, which may not be null.
 */
package com.sysavia.kb_home.bean

data class AnswerToWavReq(

    /**
     * 角色ID
     */
    var agentId: String?,

    /**
     * 如果应付玩法则需要回答Id
     */
    var answerId: String

)
