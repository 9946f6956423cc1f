package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent16(
    private val name: StringBuilder, private val data: String, private val observeListener: DraftActionCallback
) : () -> Unit {
    override fun invoke() {
        // The lead's name accumulates in name; each call reports everything appended so far.
        name.append(data.replace("\\n", "\n"))
        observeListener.onLeadName(name.toString())
    }
}
