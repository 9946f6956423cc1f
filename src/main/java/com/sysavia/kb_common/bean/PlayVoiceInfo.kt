/*
 * Pairs a voice paragraph id with one URL; complete defaults to false.
 */
package com.sysavia.kb_common.bean

data class PlayVoiceInfo(
    val voiceParagraphId: String,
    val voiceUrl: String,
    val complete: Boolean = false,
)
