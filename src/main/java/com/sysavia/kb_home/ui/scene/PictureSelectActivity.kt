/*
 * Declares an activity reachable at the router path below, typed on the internal-share view
 * binding and overriding the three BaseActivity hooks: layout, init and observe.
 */
package com.sysavia.kb_home.ui.scene

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_home.databinding.ActivityInternalShareBinding

@Route(path = "/kb_home/ui/PictureSelectActivity")
class PictureSelectActivity : BaseActivity<ActivityInternalShareBinding>() {

    override fun getLayoutID(): Int {
          TODO("Not yet implemented")
    }

    override fun init() {
        TODO("Not yet implemented")
    }

    override fun observe() {
        TODO("Not yet implemented")
    }
}
