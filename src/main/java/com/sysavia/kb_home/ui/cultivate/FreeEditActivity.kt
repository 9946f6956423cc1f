/*
 * Shows one agent's daily count and links to that agent's chat log. init reads the agent from the
 * launching intent and wires the buttons. onResume asks the view model for the count, keyed by the
 * agent's id, and observe writes the returned sumCount into logNumView. A loading dialog opens
 * when the request starts and closes in both the success and end callbacks.
 */
package com.sysavia.kb_home.ui.cultivate

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.RemoveAgentReq
import com.sysavia.kb_home.databinding.ActivityFreeEditBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.viewmodel.dailyCount
import com.sysavia.kb_user.bean.UserInfoBean
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/FreeEditActivity")
class FreeEditActivity: BaseActivity<ActivityFreeEditBinding>() {


    private val viewModel: HomeViewModel by viewModel<HomeViewModel>()

    /**
     * Stays null when the intent has no "agent_info" extra; then the log button does nothing and
     * no count is requested.
     */
    private var agentInfo: UserInfoBean.AgentInfo? = null

    override fun getLayoutID() =  R.layout.activity_free_edit

    override fun init() {

        agentInfo = intent.getParcelableExtra<UserInfoBean.AgentInfo>("agent_info")


        mBind.chatBack.onClick {  // 返回
            finish()
        }

        mBind.log.onClick {  //日志
            if(agentInfo != null){
                // Sends both the parcelled agent and its agentId, with chat_mode 1.
                ARouter.getInstance().build("/kb_home/ui/RoleChatActivity")
                    .withParcelable("agent_info", agentInfo)
                    .withString("agent_id", agentInfo?.agentId)
                    .withInt("chat_mode", 1)
                    .navigation()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count is requested again after coming back from the log
        // screen.
        if(agentInfo != null){
            viewModel.launch { viewModel.dailyCount(RemoveAgentReq(agentInfo!!.agentId)) }
        }
    }
    override fun observe() {

        viewModel.dailyCount.observe(this,object:BaseStateObserver<DailyCount>(null){
            override fun getRespDataSuccess(it: DailyCount) {
                dismissLoadingDialog()
                mBind.logNumView.setText(it.sumCount.toString())
            }

            override fun getRespDataEnd(value: BaseResp<DailyCount>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })
    }
}
