package com.sysavia.kb_home.ui.develop

/**
 * Empty action: invoking it has no effect.
 */
private object RespDataSuccessNoOp : () -> Unit {
    override fun invoke() {
    }
}
