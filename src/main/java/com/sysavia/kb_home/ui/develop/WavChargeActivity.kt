/*
 * Shows the voice paid-service page and routes out of it. Back closes it, and skip closes it and
 * opens the home screen at tab 0. The member card passes the agent_id extra on to the purchase
 * screen. The agreement check box toggles through AgreementCheckClick, and the agreement sentence
 * carries a clickable link to the agreement page.
 */
package com.sysavia.kb_home.ui.develop

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.clickSpan
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.ActivityWavChargeBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @desc:声音商业化付费
 */
@Route(path = "/kb_home/ui/WavChargeActivity")
class WavChargeActivity : BaseActivity<ActivityWavChargeBinding>() {
    //声音定制及分享原则
    private val agreementUrl = "https://web.voiceapp.example/share/test/voiceapp-share/userAgreement.html"
    /**
     * Null when the launching intent has no agent_id; the member click then shows a message
     * instead of routing.
     */
    private var agentId: String? = null
    override fun getLayoutID(): Int = R.layout.activity_wav_charge

    override fun init() {
        agentId = intent.getStringExtra("agent_id")
        mBind.chatBack.onClick {
            finish()
        }
        mBind.ivSkip.onClick {
            finish()
            ARouter.getInstance().build("/app/ui/HomeActivity")
                .withInt("home_pos", 0)
                .navigation()
        }
        // Both branches finish this screen, so it leaves the back stack either way.
        mBind.clMember.onClick {
            //跳转购买页面
            if (agentId != null) {
                ARouter.getInstance().build("/kb_home/ui/OpenMemberActivity")
                    .withString("agent_id", agentId)
                    .navigation()
                finish()
            }else {
                showMsg("请先创建分身！")
                finish()
            }
        }
        mBind.ivCheck.onClick(
            click = AgreementCheckClick
        )
        val content = SpannableString("已阅读并同意  声音定制及分享原则")
        content.clickSpan("声音定制及分享原则",agreementUrl,this, Color.parseColor("#628CEE"))
        mBind.tvSecond.text = content
        // LinkMovementMethod on the next line lets the span receive taps; the transparent
        // highlight hides the press tint.
        mBind.tvSecond.highlightColor = android.graphics.Color.TRANSPARENT
        mBind.tvSecond.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun observe() {
    }

    fun getAgentId(): String? {
        return agentId
    }
}
