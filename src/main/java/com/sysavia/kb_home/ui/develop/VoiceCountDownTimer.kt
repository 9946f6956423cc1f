/*
 * Counts down a 60-second recording limit in one-second ticks and shows the remaining time in the
 * record label. When time runs out, it finishes recording with the fragment's ASR engine and the
 * touch event captured at construction.
 */
package com.sysavia.kb_home.ui.develop

import android.os.CountDownTimer
import android.view.MotionEvent
import com.sysavia.kb_common.extension.formatDuration
import com.sysavia.kb_common.extension.logDebug

class VoiceCountDownTimer(
    private val fragment: DevelopFragment,
    private val event: MotionEvent
) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        ("DevelopFragment-voiceCutDownTimer").logDebug()
        fragment.mBind.recordTime.text = formatDuration(millisUntilFinished)
    }

    override fun onFinish() {
        ("DevelopFragment-onFinish").logDebug()
        fragment.finishRecording(fragment.asrEngine, event)
    }
}
