package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent10(private val observeListener: DraftActionCallback) : () -> Unit {
    /**
     * Takes no payload; only onLeadEnd fires, however often it is invoked.
     */
    override fun invoke() = observeListener.onLeadEnd()
}
