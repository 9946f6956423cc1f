package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent15(
    private val resData: StringBuilder, private val data: String, private val observeListener: DraftActionCallback
) : () -> Unit {
    override fun invoke() {
        // Appends instead of resetting; onNovelType gets the full accumulated text with false.
        resData.append(data.replace("\\n", "\n"))
        observeListener.onNovelType(resData.toString(), false)
    }
}
