/*
 * Hands back the same Fragment given at construction on every call.
 */
package com.sysavia.kb_home.ui.develop

import androidx.fragment.app.Fragment

class LoginFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
