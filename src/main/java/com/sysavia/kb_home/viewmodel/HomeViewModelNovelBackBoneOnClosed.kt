package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.ui.DraftActionCallback

/**
 * Function object that maps a close to onClosed; it carries no payload.
 */
class HomeViewModelNovelBackBoneOnClosed(private val observeListener: DraftActionCallback) : () -> Unit {
    override fun invoke() = observeListener.onClosed()
}
