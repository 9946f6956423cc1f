/*
 * Caps a hold-to-record press at 60 seconds. Each second it shows the remaining time; on expiry it
 * runs the activity's release handling with its stored press event, as if the finger lifted.
 */
package com.sysavia.kb_home.ui

import android.os.CountDownTimer
import android.view.MotionEvent

import com.sysavia.kb_common.extension.formatDuration
import com.sysavia.kb_home.databinding.ActivityChatBinding

/**
 * 描述:按住录音的倒计时，结束时按松手处理
 */
class VoiceHoldTimer(
    private val activity: ChatActivity,
    private val event: MotionEvent
) : CountDownTimer(60 * 1000, 1000) {
    override fun onFinish() {
        activity.handleRecordRelease(activity.asrClient, event)
    }

    override fun onTick(millisUntilFinished: Long) {
        (activity.mBind as ActivityChatBinding).recordTimeView.text =
            formatDuration(millisUntilFinished)
    }
}
