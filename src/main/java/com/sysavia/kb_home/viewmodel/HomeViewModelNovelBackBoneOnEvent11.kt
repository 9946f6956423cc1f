package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent11(private val observeListener: DraftActionCallback) : () -> Unit {
    /**
     * No payload; signals onNovelTypesEnd without touching any accumulated text buffer.
     */
    override fun invoke() = observeListener.onNovelTypesEnd()
}
