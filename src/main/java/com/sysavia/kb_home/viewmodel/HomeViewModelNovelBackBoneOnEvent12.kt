package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent12(private val observeListener: DraftActionCallback) : () -> Unit {
    /**
     * No payload; forwards straight to onOutlineEnd on every invocation.
     */
    override fun invoke() =observeListener.onOutlineEnd()
}
