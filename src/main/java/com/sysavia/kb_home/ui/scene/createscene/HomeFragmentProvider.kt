/*
 * Returns the Fragment it was built with on every call, so it can be used wherever a () ->
 * Fragment supplier is expected.
 */
package com.sysavia.kb_home.ui.scene.createscene

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class HomeFragmentProvider(
    private val thisViewModel: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
