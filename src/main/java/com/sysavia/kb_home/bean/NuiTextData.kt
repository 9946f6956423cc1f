/*
 * Models one message as a header plus a payload, all as plain data classes with no logic. The
 * header and payload fields use snake_case names, while the nested StashResult uses camelCase.
 */
package com.sysavia.kb_home.bean

data class NuiTextData(
    val header: Header,
    val payload: Payload
) {

    data class Header(
        val message_id: String,
        val name: String,
        val namespace: String,
        val status: Int,
        val status_text: String,
        val task_id: String
    )

    /**
     * Both words lists, here and in StashResult, are typed List<Any>, so their elements have no
     * declared structure and must be cast before use.
     */
    data class Payload(
        val audio_extra_info: String,
        val begin_time: Int,
        val confidence: Double,
        val fixed_result: String,
        val gender: String,
        val gender_score: Double,
        val index: Int,
        val result: String,
        val sentence_id: String,
        val stash_result: StashResult,
        val status: Int,
        val time: Int,
        val unfixed_result: String,
        val words: List<Any>
    ) {

        data class StashResult(
            val beginTime: Int,
            val currentTime: Int,
            val fixedText: String,
            val sentenceId: Int,
            val text: String,
            val unfixedText: String,
            val words: List<Any>
        )
    }
}
