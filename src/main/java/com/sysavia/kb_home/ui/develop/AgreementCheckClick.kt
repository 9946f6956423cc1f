/*
 * Toggles a tapped view's selected state; this one object serves as a reusable click handler.
 */
package com.sysavia.kb_home.ui.develop

import android.view.View

object AgreementCheckClick: (View) -> Unit {
    override fun invoke(it: View) {
        it.isSelected= !it.isSelected
    }
}
