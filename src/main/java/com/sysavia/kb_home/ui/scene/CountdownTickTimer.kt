/*
 * Counts down a recording for 60 seconds and writes the time left to the record-time label every
 * second. At the end it finishes the recording with the touch event it was given.
 */
package com.sysavia.kb_home.ui.scene

import android.os.CountDownTimer
import android.view.MotionEvent

import com.sysavia.kb_common.extension.formatDuration

internal class CountdownTickTimer(
    private val activity: PlayChapterXActivity,
    private val event: MotionEvent
) : CountDownTimer(60000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        activity.mBind.recordTime.text = formatDuration(millisUntilFinished)
    }

    override fun onFinish() {
        activity.finishRecord(activity.voiceRecorder, event)
    }
}
