package com.sysavia.kb_common.util

import android.os.Handler
import android.os.Looper

/**
 * Runs action once, delayMillis after the last debounce() call; earlier pending runs are dropped.
 */
class DebounceUtil(private val delayMillis: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { action() }

    fun debounce() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMillis)
    }
}
