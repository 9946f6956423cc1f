/*
 * Mutable single-field holder carrying a non-null voice type string.
 */
package com.sysavia.kb_user.bean

data class ShareUserVoiceListReq(
    var voiceType: String
)
