/*
 * When run, this deferred action initialises speech recognition on the activity with the TTS token
 * bean it holds.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_home.bean.TTSTokenBean

/**
 * 描述:拿到TTS token后初始化语音识别
 */
class InitAsrAction(
    private val activity: ChatActivity,
    private val bean: TTSTokenBean
) : () -> Unit {
    override operator fun invoke() {
        activity.initAsr(bean)
    }
}
