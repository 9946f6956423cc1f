/*
 * Appends world-setting text to a shared buffer, then reports the whole accumulated text.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

class HomeViewModelNovelBackBoneOnEvent13(
    private val resData: StringBuilder, private val data: String, private val observeListener: DraftActionCallback
) : () -> Unit {
    override fun invoke() {
        // Literal backslash-n becomes a real newline before appending.
        resData.append(data.replace("\\n", "\n"))
        observeListener.onWorldSetting(resData.toString())
    }
}
