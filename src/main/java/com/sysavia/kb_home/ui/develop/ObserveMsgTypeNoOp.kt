/*
 * Zero-argument action, visible across the module, whose invoke does nothing.
 */
package com.sysavia.kb_home.ui.develop

internal object ObserveMsgTypeNoOp : () -> Unit {
    override fun invoke() {
    }
}
