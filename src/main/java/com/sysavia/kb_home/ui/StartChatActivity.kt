/*
 * Shows recommended agents as a paged carousel in which neighbouring pages show at the edges, and
 * lets the user start a chat with the selected one. init() sets up the adapter, requests the agent
 * list, and wires the arrows, page tracking and buttons. observe() fills the adapter once the list
 * loads. The page callback writes currentPosition and the send button reads it, so the chat always
 * opens for the page the user last settled on.
 */
package com.sysavia.kb_home.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ViewPage2Adapter
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.RecommendAgentListReq
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.viewmodel.recommendAgentList
import kotlinx.coroutines.launch

import com.sysavia.kb_home.databinding.ActivityStartChatBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.sysavia.kb_home.widget.ScalePageTransformer

@Route(path = "/kb_home/ui/StartChatActivity")
class StartChatActivity : BaseActivity<ActivityStartChatBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.activity_start_chat
    }

    /**
     * currentPosition starts at 0 and changes only when ViewPager2 reports a newly selected page.
     */
    private val homeViewModel by viewModel<HomeViewModel>()
    lateinit var viewPage2Adapter: ViewPage2Adapter
    var currentPosition = 0
    override fun init() {
        viewPage2Adapter = ViewPage2Adapter()
        mBind.viewPager.adapter = viewPage2Adapter
        // Only triggers the request; the list arrives through recommendAgents in observe(), whose
        // handler uses viewPage2Adapter, so the adapter has to be assigned before that handler
        // runs or the lateinit access throws.
        lifecycleScope.launch { homeViewModel.recommendAgentList(RecommendAgentListReq("")) }
        mBind.chatBack.onClick {
            finish()
        }
        mBind.viewPager.apply {
            // 设置缓存的页面个数, 默认 ITEM 1个，向前向后都加载一个 Item
            offscreenPageLimit = 1

            // 设置 RecyclerView（因为ViewPager2本质上就是封装的 RecyclerView,所以ViewPager2的中的View真身就是 RecyclerView）
            // 的内边距,也就是RecyclerView的 padding 像容器内填充一些距离， 你可以想象成ViewPager2的宽度没有变，
            // 而是Item的宽度被调小了。
            val recyclerView = getChildAt(0) as RecyclerView
            // Each side gets twice the dp_10 dimension; if dp_10 resolved to 30px, the padding
            // would be 60px left and right, so each page is 120px narrower than the pager.
            val padding = recyclerView.resources.getDimensionPixelOffset(R.dimen.dp_10) +
                    recyclerView.resources.getDimensionPixelOffset(R.dimen.dp_10)
            recyclerView.setPadding(padding, 0, padding, 0)

            // 让相邻的 Item 显示在内边距区域
            recyclerView.clipToPadding = false

            // 设置动画
            val transformer = CompositePageTransformer().apply {
                addTransformer(ScalePageTransformer())
            }
            setPageTransformer(transformer)
        }

        mBind.ivLeft.onClick {
            // On the first page there is nothing to go back to, so the user gets a message instead
            // of a scroll.
            if (mBind.viewPager.currentItem == 0) {
                showMsg("没有更多角色啦！")
                return@onClick
            }
            mBind.viewPager.setCurrentItem(
                mBind.viewPager.currentItem - 1,
                true
            )
        }

        mBind.ivRight.onClick {
            // The same guard for the last page, comparing against the adapter's current item
            // count.
            if (mBind.viewPager.currentItem == viewPage2Adapter.itemCount - 1) {
                showMsg("没有更多角色啦！")
                return@onClick
            }
            mBind.viewPager.setCurrentItem(
                mBind.viewPager.currentItem + 1,
                true
            )
        }
        mBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Kept so the send button knows which agent is showing; it also updates after the
                // programmatic jump in observe().
                currentPosition = position
                val count = viewPage2Adapter.itemCount
                "选中的$position".logDebug()
            }
        })

        //查看全部角色
        mBind.lyLookOther.onClick {
            // Opens the home screen with home_pos set to 1, which is how the "view all characters"
            // link is routed.
            ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 1).navigation()
        }

        //开始聊天
        mBind.clSend.onClick {
            // Users who are not logged in only get a message and are never routed to the chat.
            if (!KVUtil.isUserLogin()) {
                showMsg("您尚未登录哦～")
            } else {
                val list = viewPage2Adapter.agents
                // Guards against an empty list or a position left over from a longer list before
                // indexing.
                if (list.size > 0 && currentPosition < list.size) {
                    // Hands the selected agent's id, name, image, description and creator details
                    // to the chat screen as string extras.
                    ARouter.getInstance().build("/kb_home/ui/ChatActivity")
                        .withString("agent_id", list[currentPosition].agentId)
                        .withString("agent_name", list[currentPosition].agentName)
                        .withString("agent_head", list[currentPosition].agentImage)
                        .withString("agent_des", list[currentPosition].agentDes)
                        .withString(
                            "create_name",
                            list[currentPosition].buildUserName
                        )
                        .withString(
                            "build_user_id",
                            list[currentPosition].buildUserId
                        ).navigation()
                }
            }
        }

    }

    override fun observe() {
        homeViewModel.recommendAgents.observe(this, object : BaseStateObserver<List<RecommendAgent>>(null) {
            override fun getRespDataSuccess(it: List<RecommendAgent>) {
                // An empty result leaves the adapter untouched.
                if (it.size > 0) {
                    viewPage2Adapter.updateAgents(it)
                    if (it.size > 1) {
                        // Starting on the second item when there are at least two puts a neighbour
                        // on each side. This call animates the scroll and fires onPageSelected,
                        // which sets currentPosition to 1.
                        mBind.viewPager.setCurrentItem(1)
                    }
                }
            }
        })
    }
}
