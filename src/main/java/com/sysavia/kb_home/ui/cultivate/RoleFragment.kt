/*
 * Shows one role card inside a CultivateFragment: the type from its arguments selects either a
 * create-role entry or the agent's avatar, name, score, rank and gender, above a pager of the
 * agent's latest plays. init wires the clicks and starts the requests. observe routes the
 * view-model results back: play lists rebuild the pager through setupChapterPages, the web config
 * unlocks the VIP page and, for type 1, the energy request, and energy picks the member icon.
 * webConfigInfo and vipPending carry state between the member click and the config response.
 * YoungInfo events, received between onStart and onDestroyView, toggle the member icon.
 */
package com.sysavia.kb_home.ui.cultivate

import android.os.Bundle
import com.sysavia.kb_common.util.Extension.dp2px
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.highlightText
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.openWebPage
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.FragmentRoleBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.viewmodel.fetchIntegralRule
import com.jalvalin.dialog.BaseDialogHelper
import com.sysavia.kb_user.bean.QueryLatestPlay
import com.sysavia.kb_user.bean.QueryLatestPlayReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.YoungInfo
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_user.viewmodel.queryLatestNovelNoAgent
import com.sysavia.kb_user.viewmodel.queryLatestPlay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoleFragment : BaseVMFragment<FragmentRoleBinding>() {
    private var cultivateFragment: CultivateFragment? = null

    /**
     * Read from the arguments in onCreate. 1 and 2 select the layouts of switchViewsByType, while
     * the default 0 matches neither branch, so the XML visibilities stay and the type-specific
     * setup in init is skipped.
     */
    private var type = 0
    /**
     * Parcelable from the "bean" argument. It is null when newInstance got null; then type 2 fills
     * in no agent data and chapter pages are built without an agent.
     */
    private var agentInfo: UserInfoBean.AgentInfo? = null

    val loginViewModel by viewModel<LoginViewModel>()
    val homeViewModel by viewModel<HomeViewModel>()

    /**
     * Null until the web config observer stores a result; init and the member icon click test it
     * to decide whether loadShareConfig must be requested first.
     */
    var webConfigInfo: WebConfigInfo? = null
    var userEnergy: UserEnergy? = null
    // 等待web配置返回后打开会员中心
    var vipPending = false

    /**
     * Holds one ChapterFragment per play. This same list instance is handed to FragmentAdapter, so
     * clearing it changes the adapter's count at once.
     */
    private val chapterFragments = ArrayList<Fragment>()
    private var adapter: FragmentAdapter? = null

    override fun getLayoutID(): Int =
        R.layout.fragment_role

    // 1：无角色，显示新建入口；2：显示角色信息
    fun switchViewsByType(type: Int) {
        // The parameter shadows the type field. The two branches mirror each other, so each view
        // shown in one is hidden in the other, except memberIv, which in case 2 also stays hidden
        // while the stored YOUNG_TYPE is 1.
        when (type) {
            1 -> {
                mBind.ivBorderHead.visibility = View.GONE
                mBind.tvTitle.visibility = View.GONE
                mBind.ivCorner.visibility = View.GONE
                mBind.awakenTitle.visibility = View.GONE
                mBind.tvName.visibility = View.GONE
                mBind.exceedNum.visibility = View.GONE
                mBind.memberIv.visibility = View.GONE
                mBind.tvLabel.visibility = View.VISIBLE
                mBind.addAgent.visibility = View.VISIBLE
            }

            2 -> {
                mBind.ivBorderHead.visibility = View.VISIBLE
                mBind.tvTitle.visibility = View.VISIBLE
                mBind.ivCorner.visibility = View.VISIBLE
                mBind.awakenTitle.visibility = View.VISIBLE
                mBind.tvName.visibility = View.VISIBLE
                mBind.exceedNum.visibility = View.VISIBLE
                if (KVUtil.getInt("YOUNG_TYPE", 0) == 1){
                    mBind.memberIv.visibility = View.GONE
                }else{
                    mBind.memberIv.visibility = View.VISIBLE
                }
                mBind.tvLabel.visibility = View.GONE
                mBind.addAgent.visibility = View.GONE
            }
        }
    }

    override fun init() {
        // Requires this fragment to be a child of CultivateFragment; any other parent, or none,
        // makes the cast throw. This reference is also what lets saveAgentId write.
        cultivateFragment = parentFragment as CultivateFragment
        switchViewsByType(type)
        when (type) {
            1 -> {
                mBind.addAgent.onClick {
                    //新建角色
                    ARouter.getInstance().build("/kb_home/ui/CreateRoleActivity").navigation()
                }
                if (null != webConfigInfo) {//已经请求过web配置，直接去请求能量
                    loginViewModel.getUserEnergy()
                } else {
                    // For type 1 the energy request then comes from the web config observer, which
                    // calls getUserEnergy once the config arrives.
                    homeViewModel.loadShareConfig()
                }
            }

            2 -> {
                agentInfo?.let { agent ->
                    mBind.ivBorderHead.updatePhotos(
                        agent.agentImage,
                        25,
                        agent.frameImage,
                        13
                    )
                    mBind.tvTitle.text = agent.agentName
                    mBind.tvName.text = agent.agentIntegral.toString()
                    agent.agentIntegralSort?.let { sort ->
                        val s =
                            "超过 " + sort + "% 的虚拟分身"
                        // The prefix "超过 " is three characters, so offsets 3 and 4 + sort.length
                        // enclose the number and its percent sign: for sort "85", s is "超过 85%
                        // 的虚拟分身" and the range 3..6 covers "85%".
                        highlightText(mBind.exceedNum, s, 3, 4 + sort.length)
                    }
                    //男女标记
                    if (agent.sex === 1) {
                        mBind.ivCorner.setBackgroundResource(R.mipmap.role_man)
                    } else {
                        mBind.ivCorner.setBackgroundResource(com.sysavia.kb_common.R.mipmap.role_gril)
                    }
                    loginViewModel.launch { loginViewModel.queryLatestPlay(QueryLatestPlayReq(agent.agentId)) }
                }

                mBind.ivBorderHead.onClick {
                    val userId = KVUtil.getString("user_id")
                    // agent_type is 1 when the logged-in user_id equals the agent's buildUserId,
                    // and 2 otherwise.
                    agentInfo?.let { agent ->
                        ARouter.getInstance()
                            .build("/kb_home/ui/RoleDetailActivity")
                            .withString("agent_id", agent.agentId)
                            .withInt("agent_type", if (userId == agent.buildUserId) 1 else 2)
                            .navigation()
                    }
                }
                mBind.memberIv.onClick {
                    // Without a config yet, the click is remembered in vipPending, and the page
                    // opens from the web config observer when the response arrives.
                    if (webConfigInfo != null) {
                        requireContext().openWebPage(webConfigInfo!!.webExtra.vipCenterPage)
                    } else {
                        vipPending = true
                        homeViewModel.loadShareConfig()
                    }
                }
            }
        }

        mBind.awakenTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dp2px().toFloat())

        mBind.awakenTitle.onClick {
            homeViewModel.launch { homeViewModel.fetchIntegralRule() }
        }

        // Requested for every type, even when type 2 has already asked for the agent's plays
        // above.
        loginViewModel.launch { loginViewModel.queryLatestNovelNoAgent() }

        mBind.left.onClick {
            // On the first page a message is shown instead of moving back.
            if (mBind.rolePager.currentItem == 0) {
                showMsg("没有更多剧本啦！")
                return@onClick
            }
            mBind.rolePager.setCurrentItem(mBind.rolePager.currentItem - 1, true)
        }
        mBind.next.onClick {
            if (mBind.rolePager.currentItem == mBind.rolePager.childCount - 1) {
                showMsg("没有更多剧本啦！")
                return@onClick
            }
            mBind.rolePager.setCurrentItem(mBind.rolePager.currentItem + 1, true)
        }
        // Runs after the first layout pass and then removes itself. A maxHeight of 0 lets the
        // pager wrap its content; otherwise its height is fixed to maxHeight even if the content
        // is shorter.
        mBind.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val maxHeight: Int = mBind.rolePager.maxHeight // 最大高度
                val height: Int = mBind.rolePager.height // 实际高度
                val mFlipperParams: ViewGroup.LayoutParams = mBind.rolePager.layoutParams
                ("高度" + mBind.rolePager.maxHeight + "---" + height).logDebug()
                if (mBind.rolePager.maxHeight == 0) { //最大高度为零，设置自适应即可
                    mFlipperParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    mBind.rolePager.layoutParams = mFlipperParams // 使重新计算的LayoutParams生效
                } else {
                    mFlipperParams.height = maxHeight // 设置为最大高度
                    mBind.rolePager.layoutParams = mFlipperParams // 使重新计算的LayoutParams生效
                }
                mBind.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        // With an agent the button opens scene creation for it; without one it falls back to role
        // creation.
        mBind.createScene.onClick {
            if (agentInfo != null) {
                ARouter.getInstance()
                    .build("/kb_home/ui/CreateSceneActivity")
                    .withString("agent_id", agentInfo?.agentId)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/kb_home/ui/CreateRoleActivity")
                    .navigation()
            }
        }
    }


    /**
     * Stores the id under AGENT_ID only once init has set cultivateFragment; a call before init
     * does nothing.
     */
    fun saveAgentId(agentInfo: UserInfoBean.AgentInfo) {
        if (cultivateFragment != null) {
            KVUtil.put("AGENT_ID", agentInfo.agentId)
        }
    }

    /**
     * An empty list leaves the old adapter on the pager with zero pages and leaves createScene as
     * it was. A non-empty list builds new pages and a fresh adapter over the same list instance.
     */
    fun setupChapterPages(queryLatestPlays: List<QueryLatestPlay>) {
        chapterFragments.clear()
        // The shown adapter holds this same list, so it is told at once, or the pager throws on its changed count.
        adapter?.notifyDataSetChanged()
        if (queryLatestPlays.size > 0) {
            if (queryLatestPlays.size > 2) {
                // With 5 plays the limit becomes 4, so every page stays attached from any
                // position; for one or two plays the pager's own limit is left unchanged.
                mBind.rolePager.offscreenPageLimit = queryLatestPlays.size - 1
            }
            // Every page gets the same agentInfo; without an agent, each page is given null
            // instead.
            if (agentInfo != null) {
                for (bean in queryLatestPlays) {
                    val fragment =
                        ChapterFragment.newInstance(agentInfo!!, queryLatestPlay = bean)
                    chapterFragments.add(fragment)
                }
            } else {
                for (bean in queryLatestPlays) {
                    val fragment = ChapterFragment.newInstance(null, queryLatestPlay = bean)
                    chapterFragments.add(fragment)
                }
            }
            adapter = FragmentAdapter(childFragmentManager, chapterFragments)
            mBind.rolePager.adapter = adapter
            mBind.createScene.visibility = View.VISIBLE
        }
    }

    override fun observe() {
        homeViewModel.getStringCache().observe(this, object : BaseStateObserver<String>() {
            override fun getRespDataSuccess(it: String) {
                // Shows the returned text in a dialog with an empty title, a 确定 button and no
                // second button; the confirm callback does nothing.
                with(BaseDialogHelper) { requireActivity().showNormalDialog(
                    "",
                    it,
                    "确定",
                    null,
                    null
                ) { } }
            }
        })
        loginViewModel.userEnergyState
            .observe(this, object : BaseStateObserver<UserEnergy>() {
                override fun getRespDataSuccess(it: UserEnergy) {
                    userEnergy = it
                    // Any userVipType above 0 picks the xf_member icon; 0 or below picks
                    // yc_member.
                    if (it.userVipType > 0) {
                        mBind.memberIv.setImageResource(R.mipmap.xf_member)
                    } else {
                        mBind.memberIv.setImageResource(R.mipmap.yc_member)
                    }
                }
            })
        // Both play-list observers behave the same way. A loading dialog opens on start and closes
        // on end or success, and each success replaces the chapter pages, so the later response
        // decides what is shown.
        loginViewModel.queryLatestPlayState.observe(this, object :
            BaseStateObserver<List<QueryLatestPlay>>(null) {
            override fun getRespDataEnd(value: BaseResp<List<QueryLatestPlay>>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: List<QueryLatestPlay>) {
                dismissLoadingDialog()
                setupChapterPages(it)
            }
        })
        loginViewModel.queryLatestPlayListState.observe(this, object :
            BaseStateObserver<List<QueryLatestPlay>>(null) {
            override fun getRespDataEnd(value: BaseResp<List<QueryLatestPlay>>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: List<QueryLatestPlay>) {
                dismissLoadingDialog()
                setupChapterPages(it)
            }
        })
        homeViewModel.getWebConfigInfo().observe(this,object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            // Stores the config for later clicks. For type 1, this is where the energy request
            // deferred by init is made. A VIP click made before the config arrived opens the page
            // here only once, since vipPending is then cleared.
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                webConfigInfo = shareConfigBean
                if (1 == type) {
                    loginViewModel.getUserEnergy()
                }
                if(vipPending){
                    requireContext().openWebPage(shareConfigBean.webExtra.vipCenterPage)
                    vipPending = false
                }
            }

            override fun getRespDataSuccessWithMsg(
                it: WebConfigInfo,
                msg: String
            ) {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

        })
    }


    /**
     * Reads back the arguments written by newInstance; missing arguments leave type 0 and
     * agentInfo null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            type = bundle.getInt("type", 0)
            agentInfo = bundle.getParcelable("bean")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onStart, so YoungInfo events only reach this fragment
        // while its view binding exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The check is needed because onStop does not unregister, so onStart can run again while
        // the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: YoungInfo) {
        ("young--" + event.youngStatus).logDebug()
        // A youngStatus of 1 hides memberIv, matching the YOUNG_TYPE check in switchViewsByType.
        // Any other value shows it, even for type 1, where the icon is otherwise hidden.
        if (event.youngStatus === 1) {
            mBind.memberIv.visibility = View.GONE
        } else {
            mBind.memberIv.visibility = View.VISIBLE
        }
    }

    internal class FragmentAdapter(fm: FragmentManager, fragmentList: List<Fragment>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Keeps the caller's list itself, not a copy, so getCount follows every change to
         * chapterFragments.
         */
        val fragments = fragmentList
        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the prebuilt instance from the list; the adapter never creates fragments itself.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    companion object {
        /**
         * Packs type and the possibly null agent into the arguments that onCreate reads back.
         */
        fun newInstance(type: Int, bean: UserInfoBean.AgentInfo?): RoleFragment {
            val fragment = RoleFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putParcelable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
