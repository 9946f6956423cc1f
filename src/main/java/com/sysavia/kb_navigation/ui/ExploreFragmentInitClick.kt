/*
 * Click handler that opens the search role screen by ARouter path, ignoring the clicked view.
 */
package com.sysavia.kb_navigation.ui

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

internal object ExploreFragmentInitClick : (View) -> Unit {
  override fun invoke(view: View) {
    ARouter.getInstance().build("/kb_nav/ui/SearchRoleActivity").navigation()

  }
}
