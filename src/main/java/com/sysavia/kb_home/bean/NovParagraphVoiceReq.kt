/*
 * Pairs a nullable paragraph id with a voice type string.
 */
package com.sysavia.kb_home.bean

data class NovParagraphVoiceReq (
    var paragraphId: String?,
    var voiceType: String
)
