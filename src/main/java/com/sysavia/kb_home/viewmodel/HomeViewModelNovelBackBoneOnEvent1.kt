package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent1(private val observeListener: DraftActionCallback, private val data: String) : () -> Unit {
    /**
     * Removes every "<error:" occurrence, so "<error:x>" reaches onStreamError as "x>".
     */
    override fun invoke() = observeListener.onStreamError(data.replace("<error:", ""))
}
