/*
 * Screen whose back button closes it and whose clone card opens the clone-voice screen with the
 * agent_id extra, then closes this one.
 */
package com.sysavia.kb_home.ui.develop

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.ActivityWavChargeResultBinding
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/kb_home/ui/WavChargeResultActivity")
class WavChargeResultActivity:BaseActivity<ActivityWavChargeResultBinding>() {
    private var agentId: String =""
    override fun getLayoutID() = R.layout.activity_wav_charge_result

    override fun init() {
        // toString on a missing extra yields the text "null", so agentId is never null and the
        // clone click always routes.
        agentId = intent.getStringExtra("agent_id").toString()
        mBind.chatBack.onClick {
            finish()
        }
        mBind.clClone.onClick {
            if (agentId!=null){
                ARouter.getInstance().build("/kb_home/ui/CloneWavActivity")
                    .withString("agent_id", agentId)
                    .navigation()
                finish()
            }
        }

    }

    override fun observe() {
    }

    fun getAgentId(): String {
        return agentId
    }

}
