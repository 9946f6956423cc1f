/*
 * Runs a 60-second countdown in one-second steps, feeding remaining whole seconds into
 * sendCodeCountdown.
 */
package com.sysavia.kb_user.viewmodel

import android.os.CountDownTimer

class SendCodeCountDownTimer(private val viewModel: LoginViewModel) :
    CountDownTimer(60 * 1000, 1000) {
    override fun onFinish() {
        // Ensures observers end on 0, whatever value the last tick posted.
        viewModel.sendCodeCountdown.postValue(0)
        this.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.sendCodeCountdown.postValue((millisUntilFinished / 1000).toInt())
    }
}
