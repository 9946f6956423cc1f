/*
 * Shows the user's agents as a swipeable pager of RoleFragment pages with an indicator strip, plus
 * a carousel of latest plays. Loading starts in init through loadAgents, which queries the agents
 * when a login or visitor flag is stored and otherwise triggers a visitor login. The agentList
 * observer merges results into agentInfos and rebuilds the pages through updateRoleFragments.
 * listReset decides whether old results are cleared, and autoSelectLatest decides whether
 * currentPosition is restored. EventBus events of type 1 reload with auto-select; registration
 * happens in onStart and ends in onDestroyView.
 */
package com.sysavia.kb_home.ui.cultivate

import android.os.Bundle
import com.sysavia.kb_common.util.Extension.dp2px
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.CompositePageTransformer

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.IndicatorAdapter
import com.sysavia.kb_home.adapter.ViewpageAdapter
import com.sysavia.kb_home.bean.ShareConfigBean
import com.sysavia.kb_home.databinding.FragmentCultivateBinding
import com.sysavia.kb_home.databinding.FragmentRoleBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.GetUserAgentReq
import com.sysavia.kb_user.bean.QueryLatestPlay
import com.sysavia.kb_user.bean.UserInfoBean.AgentInfo
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.umeng.commonsdk.UMConfigure

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.audio.AudioPlayerManager

class CultivateFragment : BaseVMFragment<FragmentCultivateBinding>() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds one RoleFragment per entry of agentInfos at the same index, or a single placeholder
     * page; onPageSelected relies on that index match.
     */
    val fragments = arrayListOf<Fragment>()
    val loginObj: LoginViewModel by viewModel()
    val homeObj: HomeViewModel by viewModel()
    /**
     * Accumulates agent results across responses; it is emptied only when listReset is true as a
     * result arrives.
     */
    val agentInfos = arrayListOf<AgentInfo>()
    private var pagerAdapter: FragmentAdapter? = null
    private var refreshing = false
    var indicatorAdapter: IndicatorAdapter? = null
    /**
     * Set by loadAgents and consumed by the agentList success handler, which clears agentInfos and
     * then resets this to false; without it, new results would be appended to the old ones.
     */
    var listReset = false
    var autoSelectLatest = false
    /**
     * Last page the user selected; it is restored after a reload only when auto-select is on and
     * the index still fits the new list.
     */
    var currentPosition = 0
    private var shareConfig: ShareConfigBean? = null


    override fun getLayoutID() = R.layout.fragment_cultivate

    override fun init() {
        // A pull-to-refresh replaces the whole list and always returns to the first page, because
        // autoSelect is passed as false.
        mBind.swipeRefresh.setOnRefreshListener {
            listReset = true
            loadAgents(false)
        }
        mBind.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // With the placeholder page, fragments has one entry but agentInfos has none, so
                // the inner check skips saveAgentId.
                if (position < fragments.size) {
                    indicatorAdapter?.selectPosition(position)
                    currentPosition = position
                    if (position < agentInfos.size) {
                        (fragments[position] as RoleFragment).saveAgentId(
                            agentInfos[position]
                        )
                    }
                }
            }
        })
        indicatorAdapter = IndicatorAdapter()
        mBind.indicatorList.adapter = indicatorAdapter
        loadAgents(false)
        homeObj.loadShareConfig()
    }

    /**
     * Both flags are set before the request so that the agentList observer sees them when the
     * response arrives.
     */
    private fun loadAgents(autoSelect: Boolean) {
        listReset = true
        autoSelectLatest = autoSelect
        if (KVUtil.getBoolean(
                VISITOR_LOGIN,
                false
            ) || KVUtil.isUserLogin()
        ) {
            loginObj.queryUserAgent(GetUserAgentReq(""))   // 實時查詢用戶的所有角色信息
        } else {
            homeObj.userLogin(
                DeviceIdUtils.uuid,
                UMConfigure.getUMIDString(requireContext())
            ) // 游客登陸
        }
    }

    /**
     * Rebuilds every page from the given list and selects either page 0 or the saved
     * currentPosition.
     */
    private fun updateRoleFragments(
        list: MutableList<AgentInfo>,
        autoSelect: Boolean
    ) {
        try {
            // Hides the icon of the outgoing first page before the list is cleared; any exception
            // here is ignored so the rebuild continues.
            if (fragments.size > 0) {
                val roleFragment = fragments[0] as RoleFragment
                (roleFragment.mBind as FragmentRoleBinding).ivIcon.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
        // The adapter holds this same list object, so clearing it and notifying makes the old
        // adapter report zero pages before a new adapter replaces it.
        fragments.clear()
        pagerAdapter?.notifyDataSetChanged()
        if (list.size > 0) {
            // Keeps two pages on each side of the current one alive.
            mBind.pager.offscreenPageLimit = 2
            // The pager holds one page per agent. An empty list gets a
            // page of kind 1 with no agent instead.
            for (agent in list) {
                val agentFragment = RoleFragment.newInstance(2, agent)
                fragments.add(agentFragment)
            }
            pagerAdapter = FragmentAdapter(childFragmentManager, fragments)
            mBind.pager.adapter = pagerAdapter
            indicatorAdapter?.selectPosition(0)
            (fragments[0] as RoleFragment).saveAgentId(list[0])

            try {
                // Example: currentPosition 2 with three agents stays on page 2 and clears
                // autoSelectLatest; with only two agents it falls back to page 0.
                if (autoSelect && currentPosition < list.size) {
                    mBind.pager.currentItem = currentPosition
                    autoSelectLatest = false
                } else {
                    mBind.pager.currentItem = 0
                }
            } catch (e: Exception) {

            }
        } else {
            mBind.pager.offscreenPageLimit = 1
            val agentFragment = RoleFragment.newInstance(1, null)
            fragments.add(agentFragment)
            pagerAdapter = FragmentAdapter(childFragmentManager, fragments)
            mBind.pager.adapter = pagerAdapter
            indicatorAdapter?.selectPosition(0)
        }
    }

    /**
     * Resumes only the visible fragment and serves pages straight from the shared fragments list,
     * so its count follows every change to that list.
     */
    class FragmentAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
        FragmentStatePagerAdapter(
            fm,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun observe() {
        homeObj.getWebConfigInfo().observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                // Stores the VIP centre page under the VIP_PAGE key so it can be read later from
                // KVUtil.
                KVUtil.put(VIP_PAGE, shareConfigBean.webExtra.vipCenterPage)
            }

            override fun getRespDataSuccessWithMsg(bean: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(data: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {

            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        // A true result opens the role-creation screen through ARouter; a false result shows the
        // server's message.
        loginObj.booleanState.observe(this, object : BaseStateObserver<Boolean>(true) {
            override fun getRespDataSuccessWithMsg(bean: Boolean, msg: String) {
                if (bean) {
                    ARouter.getInstance().build(ROUTER_PATH_CREATE_ROLE).navigation()
                } else {
                    showMsg(msg)
                }
            }

        })

        // Both the end and success callbacks stop the refresh spinner, so it also stops when a
        // request ends without success.
        loginObj.agentList.observe(this, object : BaseStateObserver<MutableList<AgentInfo>>() {
            override fun getRespDataEnd(data: BaseResp<MutableList<AgentInfo>>) {
                finishRefresh()
            }

            override fun getRespDataSuccess(findList: MutableList<AgentInfo>) {
                finishRefresh()
                val size = findList.size
                if (listReset) {
                    agentInfos.clear()
                }
                agentInfos.addAll(findList)
                if (listReset) {
                    listReset = false
                }
                updateRoleFragments(agentInfos, autoSelectLatest)
                Log.d(TAG, "observe findList: ${agentInfos.size}")
            }
        })

        loginObj.queryLatestPlayState.observe(this, object : BaseStateObserver<List<QueryLatestPlay>>() {
            override fun getRespDataEnd(data: BaseResp<List<QueryLatestPlay>>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(bean: List<QueryLatestPlay>) {
                dismissLoadingDialog()
                // An empty result leaves the carousel as it was.
                if (bean.size > 0) {
                    showLatestPlays(bean)
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Releases the audio player instance from AudioPlayerManager when this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.getInstance(requireContext()).release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventEntity: EventEntity) {
        "eventBus--${eventEntity.type}".logDebug()
        // A type 1 event reloads with auto-select, so the user stays on the same page when it
        // still exists.
        if (eventEntity.type == 1) {
            loadAgents(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again on each return to the screen, and the check stops a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Called from both success and end callbacks, so it only switches the spinner off when it is
     * showing.
     */
    private fun finishRefresh() {
        refreshing = false
        if (mBind.swipeRefresh.isRefreshing) {
            mBind.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Gives the ViewPager2 carousel a fresh adapter holding a copy of the plays each time it is
     * called.
     */
    fun showLatestPlays(it: List<QueryLatestPlay>) {
        val carousel = mBind.pagerLayout.carousel
        carousel.adapter = ViewpageAdapter().apply {
            items = it.toMutableList()
            context = requireContext()
        }
        mBind.pagerLayout.carousel.setClipChildren(false)
        // 30dp converted to pixels for the device, used as the left and right inset.
        val padding = 30.dp2px()
        mBind.pagerLayout.carousel.offscreenPageLimit = 1
        // Child 0 of a ViewPager2 is its internal RecyclerView; the cast depends on that layout.
        mBind.pagerLayout.carousel.getChildAt(0).apply {
            val recyclerView = this as RecyclerView
            recyclerView.setPadding(padding, 0, padding, 0);
            // 上面設置了左右 padding，才能把兩邊的頁面給漏出來
            recyclerView.clipToPadding = false
        }

        val transformer = CompositePageTransformer()
    }

    /**
     * Keys for KVUtil and fragment arguments, plus the ARouter path of the role-creation screen.
     */
    companion object {
        private const val VISITOR_LOGIN = "visitor_login"
        private const val VIP_PAGE = "VIP_PAGE"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ROUTER_PATH_CREATE_ROLE = "/kb_home/ui/CreateRoleActivity"
    }
}
