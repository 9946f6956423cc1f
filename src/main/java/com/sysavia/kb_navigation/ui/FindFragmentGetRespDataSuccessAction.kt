/*
 * Callback with an empty body, so invoking it has no effect.
 */
package com.sysavia.kb_navigation.ui

internal object FindFragmentGetRespDataSuccessAction : () -> Unit {
  override fun invoke() {
  }
}
