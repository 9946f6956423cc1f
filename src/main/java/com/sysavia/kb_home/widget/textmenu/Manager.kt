package com.sysavia.kb_home.widget.textmenu

import org.greenrobot.eventbus.EventBus

/**
 * The text-menu manager: a recycled paragraph holder stops receiving
 * text-selection events.
 */
class Manager private constructor() {
    fun release(holder: Any) {
        if (EventBus.getDefault().isRegistered(holder)) EventBus.getDefault().unregister(holder)
    }

    companion object {
        private val manager = Manager()
        fun get() = manager
    }
}
