/*
 * Runs speech-recognition setup later: invoking it passes the stored token to initAsr.
 */
package com.sysavia.kb_home.ui.scene

import com.sysavia.kb_home.bean.TTSTokenBean

/**
 * 初始化语音实时识别
 */
internal class InitAsrAction(private val activity: PlayChapterXActivity, private val token: TTSTokenBean) : () -> Unit {

    override fun invoke() {
        activity.initAsr(token)
    }

}
