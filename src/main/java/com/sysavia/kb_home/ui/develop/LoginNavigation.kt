/*
 * Click handler that ignores the view and opens the login screen through ARouter.
 */
package com.sysavia.kb_home.ui.develop

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

private object LoginNavigation : (View) -> Unit {
    override fun invoke(it: View) {
        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
    }
}
