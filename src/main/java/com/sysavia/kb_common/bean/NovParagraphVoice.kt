/*
 * Holds a paragraph's voice data, optionally nesting the next voice's data.
 */
package com.sysavia.kb_common.bean

data class NovParagraphVoice(
    val duration: Int,
    val nextVoice: NextVoice?,
    val paragraphId: String,
    val voiceParagraphId: String,
    val voiceType: String,
    val voiceUrl: List<String>
) {
    /**
     * Same fields as the outer class, but nextVoice here is typed Any.
     */
    data class NextVoice(
        val duration: Int,
        val nextVoice: Any,
        val paragraphId: String,
        val voiceParagraphId: String,
        val voiceType: String,
        val voiceUrl: List<String>
    )
}
