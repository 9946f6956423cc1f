/*
 * Offers a static bindListener taking a floating-click listener and a root view.
 */
package com.sysavia.kb_common.widget;

import android.view.View;

public final class FloatingButtonBinder {
  public static  void bindListener(FloatingButtonView.OnFloatingClickListener listener, View rootView) {

  }
}
