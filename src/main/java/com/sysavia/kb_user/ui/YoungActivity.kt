/*
 * Shows the teen-mode settings screen, with its state taken from the YOUNG_STATUS extra, where 1
 * means on and any other value means off. The open and close buttons both go to PwdActivity
 * carrying the target state, 1 or 0, and then finish this screen. The forgot-password button opens
 * YoungForgetActivity and keeps this screen on the stack.
 */
package com.sysavia.kb_user.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_user.R
import com.sysavia.kb_user.databinding.ActivityYoungBinding

@Route(path = "/kb_user/ui/YoungActivity")
class YoungActivity : BaseActivity<ActivityYoungBinding>(){
    override fun getLayoutID(): Int {
        return R.layout.activity_young
    }

    override fun init() {
        val status = intent.getIntExtra("YOUNG_STATUS", 0)
        updateYoungModeView(status)

        mBind.chatBack.onClick{
            finish()
        }
        mBind.open.onClick {
            ARouter.getInstance().build("/kb_user/ui/PwdActivity").withInt("YOUNG_STATUS", 1).navigation()
            finish()
        }
        mBind.close.onClick {
            ARouter.getInstance().build("/kb_user/ui/PwdActivity").withInt("YOUNG_STATUS", 0).navigation()
            finish()
        }

        mBind.forgetPw.onClick {
            ARouter.getInstance().build("/kb_user/ui/YoungForgetActivity").navigation()
        }
    }

    /**
     * Any status other than 1 shows open and hides the settings text, but leaves close and
     * forgetPw at their layout visibility.
     */
    fun updateYoungModeView(status: Int) {
        if(status == 1) {
            mBind.youngModeText.text = "已开启青少年模式"
            mBind.youngSetText.visibility = View.VISIBLE
            mBind.close.visibility = View.VISIBLE
            mBind.forgetPw.visibility = View.VISIBLE
            mBind.open.visibility = View.GONE
        }else{
            mBind.youngModeText.text = "青少年模式"
            mBind.youngSetText.visibility = View.GONE
            mBind.open.visibility = View.VISIBLE
        }
    }

    override fun observe() {
    }

    override fun onResume() {
        super.onResume()
    }
}
