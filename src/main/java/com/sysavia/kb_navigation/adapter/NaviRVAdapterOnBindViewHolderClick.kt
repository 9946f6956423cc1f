package com.sysavia.kb_navigation.adapter

import android.view.View

// Item click handler that does nothing.
internal object NaviRVAdapterOnBindViewHolderClick : (View) -> Unit {

  /**
   * Accepts any view and ignores it, so clicks have no effect.
   */
  override fun invoke(view: View) {

  }
}
