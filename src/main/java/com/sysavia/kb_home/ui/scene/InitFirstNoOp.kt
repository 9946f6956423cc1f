/*
 * Does nothing when invoked; it serves as an empty callback.
 */
package com.sysavia.kb_home.ui.scene

object InitFirstNoOp : () -> Unit {

    override fun invoke() {
    }

}
