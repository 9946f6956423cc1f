package com.quavanix.selecttext.select

import org.greenrobot.eventbus.EventBus

/**
 * Carries text-selection events to the selectable paragraphs: post
 * sends one to the registered paragraphs, clear drops any kept sticky one.
 */
class TextSelectBus private constructor() {
    fun post(event: SelectTextEvent) {
        EventBus.getDefault().post(event)
    }

    fun clear() {
        EventBus.getDefault().removeStickyEvent(SelectTextEvent::class.java)
    }

    companion object {
        val instance = TextSelectBus()
    }
}
