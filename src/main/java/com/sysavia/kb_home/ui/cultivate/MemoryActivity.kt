/*
 * Shows an agent's tasks in two swipeable tabs, unfinished and finished. init reads the agent from
 * the intent and builds a title list and a fragment list. It hands the fragments to TaskVPAdapter
 * and lets TabLayoutMediator label each tab through setTabTitle. The intent must carry
 * "agent_info", since init dereferences it with !!.
 */
package com.sysavia.kb_home.ui.cultivate

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.TaskVPAdapter
import com.sysavia.kb_home.databinding.ActivityMemoryBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.UserInfoBean
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/MemoryActivity")
class MemoryActivity: BaseActivity<ActivityMemoryBinding>() {



    /**
     * titles and fragments share positions: 0 is "未完成" with UnCompleteTaskFragment, and 1 is "已完成"
     * with CompleteTaskFragment.
     */
    lateinit var titles: List<String>
    lateinit var fragments: List<Fragment>
    private val viewModel: HomeViewModel by viewModel<HomeViewModel>()

    private var agentInfo: UserInfoBean.AgentInfo? = null
    override fun getLayoutID()  =R.layout.activity_memory

    override fun init() {

        agentInfo = intent.getParcelableExtra<UserInfoBean.AgentInfo>("agent_info")
        titles = listOf("未完成","已完成")
        // The number passed to each newInstance equals that fragment's page position.
        fragments = listOf(
            UnCompleteTaskFragment.newInstance(0, agentInfo!!),
            CompleteTaskFragment.newInstance(1, agentInfo!!)
        )

        mBind.viewPager.adapter = TaskVPAdapter(this, fragments)
        // attach() links the tab strip to the pager, and the mediator then calls setTabTitle for
        // each page position.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            setTabTitle(tab,position)

        }.attach()

        //返回
        mBind.chatBack.onClick {
            finish()
        }
    }

    /**
     * position comes from the mediator, so titles must cover every page the adapter reports.
     */
    private fun setTabTitle(tab: TabLayout.Tab,position: Int) {
        tab.text = titles[position]
    }

    override fun observe() {

    }
}
