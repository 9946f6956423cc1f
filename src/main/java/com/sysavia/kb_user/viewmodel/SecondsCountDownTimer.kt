/*
 * Counts down 60 seconds, posting remaining whole seconds to sendCodeCountdown each second.
 */
package com.sysavia.kb_user.viewmodel

import android.os.CountDownTimer

class SecondsCountDownTimer(private val viewModel: LoginViewModel):
    CountDownTimer(60 * 1000, 1000) {
    override fun onFinish() {
        viewModel.sendCodeCountdown.postValue(0)
        this.cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Division truncates, so 59,400 ms remaining posts 59.
        viewModel.sendCodeCountdown.postValue((millisUntilFinished / 1000).toInt())
    }
}
