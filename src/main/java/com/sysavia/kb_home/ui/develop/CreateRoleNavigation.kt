/*
 * Click handler that ignores the clicked view and opens the create-role screen through ARouter.
 */
package com.sysavia.kb_home.ui.develop

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private object CreateRoleNavigation : (View) -> Unit {
    override fun invoke(it: View) {
        ARouter.getInstance().build("/kb_home/ui/CreateRoleActivity").navigation()
    }
}
