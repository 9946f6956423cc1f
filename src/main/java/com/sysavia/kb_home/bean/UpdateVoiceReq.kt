/*
 * Mutable data class holding a playId and a voiceType, both non-null strings.
 */
package com.sysavia.kb_home.bean

data class UpdateVoiceReq(
    var playId: String,
    var voiceType: String
)
