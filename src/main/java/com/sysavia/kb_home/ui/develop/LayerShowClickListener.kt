/*
 * Click handler that accepts the clicked view and does nothing with it.
 */
package com.sysavia.kb_home.ui.develop

import android.view.View

private object LayerShowClickListener : (View) -> Unit {
    override fun invoke(v: View) {

    }
}
