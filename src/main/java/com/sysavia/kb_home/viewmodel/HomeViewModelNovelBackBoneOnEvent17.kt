package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent17(
    private val description: StringBuilder, private val data: String, private val observeListener: DraftActionCallback
) : () -> Unit {
    override fun invoke() {
        // Literal backslash-n becomes a newline; onLeadDescription gets the whole description buffer, not
        // just data.
        description.append(data.replace("\\n", "\n"))
        observeListener.onLeadDescription(description.toString())
    }
}
