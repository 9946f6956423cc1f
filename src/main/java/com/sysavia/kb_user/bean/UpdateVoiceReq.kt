/*
 * Two mutable nullable strings with no defaults, so both must be passed, even if null.
 */
package com.sysavia.kb_user.bean

data class UpdateVoiceReq(
    var playId: String?,
    var voiceType: String?,
)
