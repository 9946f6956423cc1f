package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent14(
    private val resData: StringBuilder, private val observeListener: DraftActionCallback
) : () -> Unit {
    override fun invoke() {
        // Clears the buffer first, so onNovelType always gets an empty string with true.
        resData.delete(0, resData.length)
        observeListener.onNovelType(resData.toString(), true)
    }
}
