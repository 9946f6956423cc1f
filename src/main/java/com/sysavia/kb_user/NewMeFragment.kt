/*
 * Runs the user profile screen: a header with name, id and membership badges, a card for the
 * user's first agent, and five content tabs. Each time the fragment resumes or is shown again, it
 * asks LoginViewModel for user details. The userInfoResult observer then fills the header, stores
 * the default agent id, and shows either the agent card with tabs or a no-role tip. The membership
 * buttons need a WebConfigInfo. When none is cached, they set a pending flag and request one, and
 * the webConfigResult observer opens the page once it arrives. Tabs are built at most once per
 * instance.
 */
package com.sysavia.kb_user

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.openWebPage
import com.sysavia.kb_common.extension.openWebPageWithOptions
import com.sysavia.kb_common.extension.showTipDialog
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.adapter.MeTabAdapter
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.bean.VisitorLoginBean
import com.sysavia.kb_user.databinding.FragmentNewMeBinding
import com.sysavia.kb_user.fragment.MeCreateFragment
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class NewMeFragment : BaseVMFragment<FragmentNewMeBinding>() {
    /**
     * Koin supplies this ViewModel. Every request this fragment makes goes through it, and so does
     * every result it observes.
     */
    private val loginViewModel by viewModel<LoginViewModel>()

    /**
     * Assigned only inside setupTabs, so reading it before the tabs exist throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabAdapter: MeTabAdapter

    /**
     * Agent id from the previous user-info response. While it is null or empty, the next response
     * builds the tabs instead of refreshing the first tab. onResume sets it back to null when no
     * agent id is stored.
     */
    private var defaultAgentId: String? = null
    /**
     * Set when a membership button is tapped before webConfig has loaded. The web-config observer
     * opens the page and then clears the flag.
     */
    private var vipCenterPending: Boolean = false
    /**
     * Gift page base URL. The gift tap does nothing while this is null.
     */
    private var h5Url:String?=null
    /**
     * Cached result of requestWebConfig. Once it is set, the membership buttons open their page
     * without a new request.
     */
    private var webConfig: WebConfigInfo? = null
    private var pendingRefresh = false
    /**
     * Stays empty until setupTabs runs. Its being non-empty is the only marker that the tabs
     * already exist.
     */
    private var createFragments: Array<MeCreateFragment> = emptyArray()

    fun setH5Url(mH5Url:String){
        h5Url=mH5Url
    }

    fun getWebConfig(): WebConfigInfo? = webConfig

    fun setWebConfig(d: WebConfigInfo?) {
        this.webConfig = d
    }

    fun isVipCenterPending(): Boolean = vipCenterPending

    fun setVipCenterPending(e: Boolean) {
        this.vipCenterPending = e
    }
    fun setPendingRefresh(i: Boolean) {
        this.pendingRefresh=i
    }
    /**
     * Refilled on every user-info response. Only entry 0 is ever shown in the agent card or opened
     * by the find button.
     */
    val agentList = mutableListOf<UserInfoBean.AgentInfo>()

    override fun getLayoutID() = R.layout.fragment_new_me

    override fun init() {
        mBind.ivGift.onClick{
            if(h5Url!=null){
                // Appends "voucher=" and the stored cookie directly to h5Url with no separator
                // added. An empty string is used when no cookie is stored.
                requireActivity().openWebPageWithOptions(h5Url+"voucher="+KVUtil.getString("user_cookie", ""), true, false)
            }

        }
        mBind.ivSet.touchWide(16.dp2px())
        mBind.ivSet.onClick{
            // Settings open only for a logged-in user. Otherwise showMsg is called with a
            // not-logged-in notice.
            if (KVUtil.isUserLogin()){
                ARouter.getInstance().build("/kb_user/ui/SettingsActivity").navigation()
            }else{
                showMsg("您尚未登录哦～")
            }
        }
       // The name, the membership head badge and the id all lead to the same account settings
       // screen.
       mBind.tvName.onClick{
             ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()
        }
        mBind.ivVipHead.onClick{
             ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()
        }
         mBind.tvId.onClick{
             ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()
        }

        // Opens the detail of the first agent only, with agent_type fixed at 1. Tapping does
        // nothing while the list is empty.
        mBind.layoutRole.itemFind.onClick {
            if (agentList.isNotEmpty()) {
                val item = agentList[0]
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity").withString("agent_id", item.agentId).withInt("agent_type", 1).navigation()
            }
        }
        mBind.lyNoRole.onClick{
            // The answer arrives in createRoleResult, which either opens role creation or shows
            // the returned message.
            loginViewModel.checkCreateRole()
        }
        mBind.ivWallet.onClick{
            ARouter.getInstance().build("/kb_user/ui/WalletActivity").navigation()
        }
        // Without a cached config, the tap is remembered and the page opens later, from the
        // web-config observer.
        mBind.btnVip.onClick {
            val conf = webConfig
            if (conf != null) {
                requireContext().openWebPage(conf.webExtra.vipCenterPage)
            } else {
                setVipCenterPending(true)
                loginViewModel.requestWebConfig()
            }
        }
        // Same flow as btnVip, opening the same page.
        mBind.btnRenew.onClick {
            val conf = webConfig
            if (conf != null) {
                requireContext().openWebPage(conf.webExtra.vipCenterPage)
            } else {
                setVipCenterPending(true)
                loginViewModel.requestWebConfig()
            }
        }
        // Moves the name and vip badge with the collapsing header and fades the id row out
        var currentY = -1f
        // currentY is read lazily on the first offset callback, when tvName already has a laid-out
        // y. The value -1 marks it as not yet read.
        mBind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (currentY == -1f) {
                currentY = mBind.tvName.y
            }
            when {
                verticalOffset == 0 -> {
                    mBind.tvName.y = currentY
                    mBind.ivVipHead.y = currentY
                    mBind.tvId.alpha = 1f
                    mBind.idTag.alpha = 1f
                }
                // Fully collapsed: the name and badge sit 40 px below their resting y and the id
                // row is hidden.
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                    mBind.tvName.y = currentY + 40
                    mBind.ivVipHead.y = currentY + 40
                    mBind.tvId.alpha = 0f
                    mBind.idTag.alpha = 0f
                }
                (-verticalOffset) <= 40 -> {
                    mBind.tvName.y = currentY - verticalOffset
                    mBind.ivVipHead.y = currentY - verticalOffset
                    // Worked example: an offset of -20 puts the name at currentY + 20 with alpha
                    // (-20 + 50) / 100 = 0.3, and an offset of -40 gives alpha 0.1.
                    val scale = (verticalOffset + 50).toFloat() / 100
                    mBind.tvId.alpha = scale
                    mBind.idTag.alpha = scale
                }
                else -> {
                    // Scrolled past 40 px but not fully collapsed: same end state as the collapsed
                    // branch.
                    mBind.tvName.y = currentY + 40
                    mBind.ivVipHead.y = currentY + 40
                    mBind.tvId.alpha = 0f
                    mBind.idTag.alpha = 0f
                }
            }
        })
        // Tabs are built up front only when an agent id from an earlier session is stored.
        // Otherwise the first user-info response builds them.
        val self_role_id = com.sysavia.kb_common.util.KVUtil.getString("SELF_CURRENT_AGENT_ID", "")
        if(""!= self_role_id){
            setupTabs()



        }
    }

    /**
     * Level 0 shows the no-membership view. Levels 1 to 3 swap in that tier's icon, title and head
     * badge. Any other value leaves every badge view as it was.
     */
    private fun updateVipLevel(vipLevel: Int) {
        when (vipLevel) {
            0 -> {
                mBind.ivVipHead.visibility = View.GONE
                mBind.hasVip.visibility = View.GONE
                mBind.noVip.visibility = View.VISIBLE
            }
            1 -> {
                mBind.ivVipHead.visibility = View.VISIBLE
                mBind.hasVip.visibility = View.VISIBLE
                mBind.noVip.visibility = View.GONE
                mBind.ivVipIcon.setImageResource(R.mipmap.icon_gold)
                mBind.ivVipTitle.setImageResource(R.mipmap.tv_gold)
                mBind.ivVipHead.setImageResource(R.mipmap.iv_tv_gold)
            }
            2 -> {
                mBind.ivVipHead.visibility = View.VISIBLE
                mBind.hasVip.visibility = View.VISIBLE
                mBind.noVip.visibility = View.GONE
                mBind.ivVipIcon.setImageResource(R.mipmap.icon_platinum)
                mBind.ivVipTitle.setImageResource(R.mipmap.tv_platinum)
                mBind.ivVipHead.setImageResource(R.mipmap.iv_tv_platinum)
            }
            3 -> {
                mBind.ivVipHead.visibility = View.VISIBLE
                mBind.hasVip.visibility = View.VISIBLE
                mBind.noVip.visibility = View.GONE
                mBind.ivVipIcon.setImageResource(R.mipmap.icon_diamond)
                mBind.ivVipTitle.setImageResource(R.mipmap.tv_diamond)
                mBind.ivVipHead.setImageResource(R.mipmap.iv_tv_diamond)
            }
        }
    }

    override fun observe() {
        loginViewModel.webConfigResult().observe(this, object : BaseStateObserver<WebConfigInfo>() {
            // Caches the config before checking the flag, so later taps skip the request. A
            // pending tap is then served once and the flag is cleared.
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                setWebConfig(shareConfigBean)
                if (isVipCenterPending()) {
                    requireContext().openWebPage(shareConfigBean.webExtra.vipCenterPage)
                    setVipCenterPending(false)
                }
            }

            // No loading dialog is shown when this request starts.
            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccessWithMsg(webConfig: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }
        })
        loginViewModel.userInfoResult().observe(this, object : BaseStateObserver<UserInfoBean>(null) {

            @SuppressLint("SetTextI18n")
            override fun getRespDataSuccess(userInfo: UserInfoBean) {
                // This check runs before defaultAgentId is overwritten below. When it is unset,
                // setupTabs runs, which returns at once if the tabs already exist. Otherwise the
                // first tab's onResume is called directly to reload its content.
                if ((null== defaultAgentId)||(""== defaultAgentId)) {
                    setupTabs()
                }else{
                    // Tabs already exist: refresh the first tab's content
                    if (createFragments.isNotEmpty()) {
                        createFragments[0].onResume()
                    }
                }
                defaultAgentId=userInfo.defaultAgentId
                // Persisted so that init and onResume can tell whether the user has an agent.
                com.sysavia.kb_common.util.KVUtil.put("SELF_CURRENT_AGENT_ID", defaultAgentId)
                val vipData = userInfo.userVipData
                if (vipData != null) {
                    // The expiry text and the badges update only when vip data is present.
                    // Otherwise the previous values stay.
                    mBind.tvVipTime.text = "${vipData.userVipGmtTime} 到期"
                    updateVipLevel(vipData.userVipType)
                }
                // The avatar loads with 38dp rounded corners, and its URL is cached under
                // user_head. An empty image keeps the previous avatar.
                if(!TextUtils.isEmpty(userInfo.userImage)){
                    Glide.with(this@NewMeFragment)
                        .load(userInfo.userImage)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(38.dp2px())))
                        .into(mBind.ivHead)
                    com.sysavia.kb_common.util.KVUtil.put("user_head", userInfo.userImage)
                }
                mBind.tvName.text = userInfo.userName
                mBind.tvId.text = "ID:" + userInfo.userNo
                // The detail dialog is attached only when there is more than one membership entry.
                // With one entry or none, the click gets an empty handler, which replaces any
                // earlier dialog listener.
                if ((userInfo.userVipData?.userVipList?.size ?: 0) > 1) {
                    val s = userInfo.userVipData?.userVipList
                    if (s != null) {
                        val stringBuilder = StringBuilder()
                        for (i in s.indices) {
                            // The first entry gives its type name, end date and 到期. Each later
                            // entry also shows its start date followed by 开始-. Lines are joined
                            // with newlines, and none follows the last line.
                            if (stringBuilder.isEmpty()){
                                stringBuilder.append("${getVipTypeName(s[i].userVipType)}${formatDate(s[i].userVipGmtEnd)}到期")
                            }else{
                                stringBuilder.append("${getVipTypeName(s[i].userVipType)}${formatDate(s[i].userVipGmtStart)}开始-${formatDate(s[i].userVipGmtEnd)}到期")
                            }
                            if (i != s.size - 1) {
                                stringBuilder.append("\n")
                            }
                        }
                        mBind.hasVip.onClick {
                            requireActivity().showTipDialog(stringBuilder.toString())
                        }
                    }
                } else {
                    mBind.hasVip.onClick {  }
                }

                // Cleared before refilling, so a null agentInfoList leaves the list empty and
                // takes the no-role branch.
                agentList.clear()
                userInfo.agentInfoList?.let { agentList.addAll(it) }

                // With an agent, the header scrolls away and both the header and app bar wrap
                // their content so the tabs fit below. Without one, the header is pinned and both
                // fill the parent, so the no-role tip takes the screen.
                if (agentList.isNotEmpty()) {
                    (mBind.headerLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    // Reassigning layoutParams makes the view request a new layout with the
                    // changed height.
                    mBind.headerLayout.layoutParams = mBind.headerLayout.layoutParams.apply { this.height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    mBind.appBar.layoutParams = mBind.appBar.layoutParams.apply { this.height = ViewGroup.LayoutParams.WRAP_CONTENT }

                    mBind.layoutRoleInfo.visibility = View.VISIBLE
                    mBind.tabLayout.visibility = View.VISIBLE
                    mBind.layoutNoRoleTip.visibility = View.GONE

                    val roleData = agentList[0]
                    mBind.layoutRole.ivBorderHead.loadPhoto(roleData.agentImage, 19, roleData.frameImage, 14)
                    mBind.layoutRole.tvAgentName.text = roleData.agentName
                    mBind.layoutRole.tvAgentNo.text = "分身编号: ${roleData.agentNo}"
                    // Any sex value other than 1 gets the second icon, taken from kb_common
                    // resources.
                    if(roleData.sex==1){
                        mBind.layoutRole.sexView.setBackgroundResource(R.mipmap.role_man)
                    }else{
                        mBind.layoutRole.sexView.setBackgroundResource(com.sysavia.kb_common.R.mipmap.role_gril)
                    }
                    mBind.layoutRole.tvLikeCount.text = "${roleData.agentShareLikeCount} 获赞"
                    mBind.layoutRole.tvFansCount.text = "${roleData.fansCount} 粉丝"
                    mBind.layoutRole.tvChatCount.text = "${roleData.chatCount} 互动"
                    mBind.layoutRole.tvFollowCount.text = "${roleData.followCount} 关注"
                } else {
                    mBind.layoutRoleInfo.visibility = View.GONE
                    mBind.tabLayout.visibility = View.GONE
                    mBind.layoutNoRoleTip.visibility = View.VISIBLE
                    val params = mBind.headerLayout.layoutParams as AppBarLayout.LayoutParams
                    params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    mBind.headerLayout.layoutParams = params
                    mBind.headerLayout.layoutParams = mBind.headerLayout.layoutParams.apply { this.height = ViewGroup.LayoutParams.MATCH_PARENT }
                    mBind.appBar.layoutParams = mBind.appBar.layoutParams.apply { this.height = ViewGroup.LayoutParams.MATCH_PARENT }
                }
                setPendingRefresh(false)
            }
        })
        loginViewModel.visitorLoginResult().observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
            override fun getRespDataSuccess(userLogin: VisitorLoginBean) {
                Log.d("devtag: rongToken","received, length=" + userLogin.rongToken.toString().length)
                Log.d("devtag: userId",userLogin.userId)
                // Credentials are stored before fetchUserDetail runs, because it reads user_id
                // back from KVUtil to build its request.
                KVUtil.put("user_id", userLogin.userId)
                KVUtil.put("user_head", userLogin.userImage)
                KVUtil.put("user_cookie", userLogin.voucher)
                KVUtil.put("ry_token", userLogin.rongToken)
                KVUtil.put("visitor_login", true)
                fetchUserDetail()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                // Shows the loading dialog when visitor login starts. The success handler
                // dismisses it after storing the credentials.
                showLoadingDialog(false)
            }
        })
        loginViewModel.createRoleResult().observe(this,object :BaseStateObserver<Boolean>(true){
            // True opens role creation. False shows the message that came with the result.
            override fun getRespDataSuccessWithMsg(isCreate: Boolean, msg: String) {
                if(isCreate){
                    ARouter.getInstance().build("/kb_home/ui/CreateRoleActivity").navigation()
                }else{
                    showMsg(msg)
                }
            }

        })
    }

    /**
     * Fragments switched with hide/show do not receive onResume, so becoming visible triggers the
     * same refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshOnShow()
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty stored agent id resets defaultAgentId, so the coming user-info response takes
        // the setupTabs branch.
        if(""==com.sysavia.kb_common.util.KVUtil.getString("SELF_CURRENT_AGENT_ID" , "")){
            defaultAgentId=null
        }
        refreshOnShow()

    }
    /**
     * Only ivHead's enabled state is changed. refreshOnShow always passes true.
     */
    fun setRefreshEnabled(z: Boolean) {
        mBind.ivHead.isEnabled = z
    }

    fun refreshOnShow() {
        setRefreshEnabled(true)
        fetchUserDetail()
    }

    /**
     * Returns the tier label with its trailing colon for types 1 to 3, and an empty string for any
     * other type.
     */
    private fun getVipTypeName(vipType: Int) = when (vipType) {
        1 -> "黄金会员："
        2 -> "铂金会员："
        3 -> "黑钻会员："
        else -> ""
    }

    /**
     * When no user_id is stored, no request is sent, so the screen keeps whatever it last showed.
     */
    private fun fetchUserDetail() {
        val userId = com.sysavia.kb_common.util.KVUtil.getString("user_id")
        if (!TextUtils.isEmpty(userId)) {
            val userInfoDetail = UserInfoDetail(userId)
            loginViewModel.requestUserInfo(userInfoDetail)
        }
    }

    /**
     * The early return makes repeated calls harmless, both from init and from each user-info
     * response.
     */
    private fun setupTabs() {
        if (createFragments.isNotEmpty()) {
            return
        }
        val tabTitle = mutableListOf<String>()
        tabTitle.add(getString(R.string.me_create))
        tabTitle.add(getString(R.string.me_share))
        tabTitle.add(getString(R.string.me_look))
        tabTitle.add(getString(R.string.me_like))
        tabTitle.add(getString(R.string.me_comment))

        // The type arguments 1 to 5 follow the order of the titles above, so the tab at position p
        // shows type p + 1.
        createFragments =
            arrayOf(MeCreateFragment.newInstance(1), MeCreateFragment.newInstance(2), MeCreateFragment.newInstance(3), MeCreateFragment.newInstance(4), MeCreateFragment.newInstance(5))
        tabAdapter = MeTabAdapter(createFragments, requireActivity())
        mBind.viewPager.adapter = tabAdapter
        // With five pages, a limit of 4 keeps every page created and retained, whatever the
        // current position.
        mBind.viewPager.offscreenPageLimit = 4

        // Titles are looked up by position in tabTitle. attach links tab selection and page swipes
        // in both directions.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
    }

    /**
     * time is in epoch milliseconds. A new SimpleDateFormat is built per call and uses the
     * device's default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(time: Long, formatterStr: String = "yyyy.MM.dd"): String {
        val date = Date(time)
        val format = SimpleDateFormat(formatterStr)
        return format.format(date)
    }
}
