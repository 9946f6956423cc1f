/*
 * Zero-argument callback whose body is empty, so calling it does nothing.
 */
package com.sysavia.kb_navigation.ui

internal object FindFragmentInitAction :() -> Unit {
  override operator fun invoke() {
  }
}
