/*
 * Drives the profile screen: init wires click handlers, observe subscribes to HomeViewModel and
 * LoginViewModel state, and the callbacks render the user's profile, VIP status and a five-tab
 * pager. onResume and onHiddenChanged call refreshData, which asks LoginViewModel for user
 * details; the cachedUserInfoState observer renders the result, stores defaultAgentId under
 * SELF_CURRENT_AGENT_ID and builds the tabs on first use. The VIP buttons need webConfig; if it
 * has not arrived, they set pendingVipCenter and request it, and the webConfigState observer
 * finishes the navigation. Visitor login stores its credentials in KVUtil before reloading user
 * info, which reads them back.
 */
package com.sysavia.kb_home.fragment

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.openWebPageWithOptions
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.MeTabAdapter
import com.sysavia.kb_home.databinding.FragmentNewMeBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.bean.VisitorLoginBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.jalvalin.dialog.BaseDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.util.Date

class NewMeFragment : BaseVMFragment<FragmentNewMeBinding>() {
    /**
     * Created once in setupTabs and kept as the ViewPager2 adapter.
     */
    private var tabAdapter: MeTabAdapter? = null
    private val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Null until webConfigState delivers a success; both VIP buttons read it at click time.
     */
    var webConfig: WebConfigInfo? = null
    /**
     * Set when a VIP button is tapped before webConfig exists; consumed by the next config
     * success, which opens the VIP page once.
     */
    var pendingVipCenter = false
    private val homeViewModel by viewModel<HomeViewModel>()
    private var h5Url: String?=null
    /**
     * The agent id from the last user-info success; null or empty makes the next success take the
     * setupTabs path instead of refreshing the first tab.
     */
    private var agentId: String? = null
    var userInfoRefreshing = false

    /**
     * The gift click appends "voucher=" and the cookie straight after this value with no
     * separator, so any "?" or "&" must already be part of the passed URL.
     */
    fun updateH5Url(mH5Url: String) {
        h5Url = mH5Url
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_new_me
    }

    override fun init() {

        // Visibility is read once from SIGN_ENTRANCE here, so a later change to that flag shows
        // only after init runs again.
        mBind.ivGift.run {
            visibility =
                if (KVUtil.getBoolean("SIGN_ENTRANCE", false)) View.VISIBLE else View.GONE
        }
        // Uses h5Url as it is at click time; while it is null the tap does nothing.
        mBind.ivGift.onClick {
            h5Url?.let {
                requireActivity().openWebPageWithOptions(
                    h5Url + "voucher=" + KVUtil.getString("user_cookie", ""),
                    true,
                    false
                )
            }
        }

        mBind.ivSet.apply {
            touchWide(16.dp2px())
            // Settings opens only for a logged-in user; otherwise a message is shown and nothing
            // is navigated.
            onClick {
                if (!KVUtil.isUserLogin()) {
                    showMsg("您尚未登录哦～")
                } else {
                    ARouter.getInstance().build("/kb_user/ui/SettingsActivity").navigation()
                }
            }
        }

        // The name row, avatar and ID text all open the same account settings route.
        mBind.layoutRole.rlName.onClick {
            ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()
        }

        mBind.layoutRole.ivBorderHead.onClick {
            ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()

        }
        mBind.layoutRole.tvId.onClick {
            ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()
        }
        mBind.ivWallet.onClick {
            ARouter.getInstance().build("/kb_user/ui/WalletActivity").navigation()
        }
        // With config loaded, the page opens at once; otherwise the tap is remembered and
        // completed by the webConfigState observer when shareConfig answers.
        mBind.layoutVip.btnVip.onClick {
            webConfig?.let {
                requireContext().openWebPageWithVoucher(it.webExtra.vipCenterPage)
            } ?: run {
                // 还未加载到配置，触发加载并标记待跳转
                pendingVipCenter = true
                loginViewModel.shareConfig()
            }
        }
        // Same flow as btnVip, so both buttons land on the same vipCenterPage.
        mBind.layoutVip.btnRenew.onClick {
            webConfig?.let {
                requireContext().openWebPageWithVoucher(it.webExtra.vipCenterPage)
            } ?: run {
                pendingVipCenter = true
                loginViewModel.shareConfig()
            }
        }
        // The keywords observer shows the loading dialog and then the feedback dialog with the
        // returned list.
        mBind.floatButton.onClick {
            homeViewModel.queryFeedbackKeyword()
        }
        // Tabs are built here only when an agent id was stored by an earlier user-info success;
        // otherwise the first success builds them.
        if ("" != KVUtil.getString("SELF_CURRENT_AGENT_ID", "")) {
            setupTabs()
        }

    }

    /**
     * Level 0 shows the no-VIP panel, levels 1 to 3 show the VIP panel with a matching icon and
     * title, and any other value leaves both panels as they were.
     */
    private fun showVipLevel(level:Int){
        when(level){
            0->{
                mBind.layoutVip.hasVip.visibility = View.GONE
                mBind.layoutVip.noVip.visibility = View.VISIBLE
            }
            1->{
                mBind.layoutVip.hasVip.visibility = View.VISIBLE
                mBind.layoutVip.noVip.visibility = View.GONE
                mBind.layoutVip.ivVipIcon.setImageResource(R.mipmap.icon_gold)
                mBind.layoutVip.tvVipTitle.text = getString(com.sysavia.yx_intl_library.R.string.vip_gold)

            }
            2->{
                mBind.layoutVip.hasVip.visibility = View.VISIBLE
                mBind.layoutVip.noVip.visibility = View.GONE
                mBind.layoutVip.ivVipIcon.setImageResource(R.mipmap.icon_platinum)
                mBind.layoutVip.tvVipTitle.text = getString(com.sysavia.yx_intl_library.R.string.vip_platinum)

            }
            3->{
                mBind.layoutVip.hasVip.visibility = View.VISIBLE
                mBind.layoutVip.noVip.visibility = View.GONE
                mBind.layoutVip.ivVipIcon.setImageResource(R.mipmap.icon_diamond)
                mBind.layoutVip.tvVipTitle.text = getString(com.sysavia.yx_intl_library.R.string.vip_diamond)

            }
        }
    }
    override fun observe() {
        // Start shows the loading dialog; every end or success callback dismisses it, and only a
        // data success opens the feedback dialog.
        homeViewModel.keywords.observe(this, object : BaseStateObserver<List<String>>() {
            override fun getRespDataSuccess(it: List<String>) {
                dismissLoadingDialog()
                BaseDialogHelper.showFeedbackDialog(
                    requireActivity(),
                    it
                )
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<String>>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()

            }

            override fun getRespDataSuccessWithMsg(it: List<String>, msg: String) {
                dismissLoadingDialog()

            }
        })
        // 监听服务器配置（用于VIP中心 h5 地址）
        loginViewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            // The pending flag is cleared after opening, so later config refreshes store the
            // config without reopening the page.
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                webConfig = shareConfigBean
                if (pendingVipCenter) {
                    requireContext().openWebPageWithVoucher(shareConfigBean.webExtra.vipCenterPage)
                    pendingVipCenter = false
                }
            }

            // Config requests show no loading dialog of their own, but the other callbacks still
            // dismiss one if present.
            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccessWithMsg(it: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }
        })

        loginViewModel.cachedUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>(null) {
            @SuppressLint("SetTextI18n")
            override fun getRespDataSuccess(it: UserInfoBean) {
                // The check uses the agentId from before this response; setupTabs returns early
                // when tabs exist, so a reset agentId does not rebuild them.
                if (agentId.isNullOrEmpty()) {
                    setupTabs()
                }else{
                    if (createFragments.isNotEmpty()) {
                        (createFragments[0]).onResume()
                    }
                }

                // Persisting the id lets init build the tabs directly the next time the fragment
                // is created.
                agentId = it.defaultAgentId

                KVUtil.put("SELF_CURRENT_AGENT_ID",agentId)


                // When userVipData is null, the VIP views keep whatever the previous response put
                // there.
                it.userVipData?.let { vipData ->
                    // 填充 VIP 展示
                    mBind.layoutVip.tvVipTime.text = "${vipData.userVipGmtTime} ${getString(R.string.vip_end)}"
                    showVipLevel(vipData.userVipType)
                    // With two entries the text becomes "title：end vip_end" then a newline and
                    // "title：start vip_start-end vip_end"; the first branch runs only at index 0,
                    // because getVipTitle always returns at least "：", so sb is never empty
                    // afterwards.
                    vipData.userVipList?.let { vipList ->
                        if (vipList.size > 1) {
                            val sb = StringBuilder()
                            for (i in vipList.indices) {
                                if (sb.isEmpty()) {
                                    sb.append(getVipTitle(vipList[i].userVipType))
                                    sb.append(formatDate(vipList[i].userVipGmtEnd)) // 单位是毫秒
                                    sb.append(getString(R.string.vip_end))
                                } else {
                                    sb.append(getVipTitle(vipList[i].userVipType))
                                    sb.append(formatDate(vipList[i].userVipGmtStart)) // 单位是毫秒
                                    sb.append(getString(R.string.vip_start))
                                    sb.append("-")
                                    sb.append(formatDate(vipList[i].userVipGmtEnd)) // 单位是毫秒
                                    sb.append(getString(R.string.vip_end))
                                }
                                if (i != vipList.size - 1) {
                                    sb.append("\n")
                                }
                            }
                            // The listener is replaced on each update so it shows the latest text;
                            // with one entry it becomes a no-op, dropping any earlier dialog
                            // listener.
                            mBind.layoutVip.hasVip.onClick {
                                with(BaseDialogHelper) { requireActivity().showCenterDialog(
                                    sb.toString()
                                ) }
                            }
                        } else {
                            mBind.layoutVip.hasVip.onClick {}
                        }
                    }
                }
                // An empty image leaves the previous avatar and the cached user_head untouched.
                if (!TextUtils.isEmpty(it.userImage)) {

                    mBind.layoutRole.ivBorderHead.updatePhotos(
                        it.userImage, 32, it.frameImage, 14
                    )
                    KVUtil.put("user_head", it.userImage)

                }
                mBind.layoutRole.tvName.text = it.userName
                mBind.layoutRole.tvId.text = "${getString(R.string.yx_id)}: ${it.userNo}"
                // Gender 1 gets the male icon; every other value, including 0, gets the other
                // icon.
                when (it.gender) {
                    1 -> mBind.layoutRole.ivSex.setBackgroundResource(R.mipmap.role_man)

                    else -> mBind.layoutRole.ivSex.setBackgroundResource(com.sysavia.kb_common.R.mipmap.role_gril)
                }
                // Counts go through IntValueConverter before the unit label is appended.
                mBind.layoutRole.tvGetLikeNum.text =
                    "${IntValueConverter.convertIntValue(it.userShareLikeCount)} ${getString(R.string.like)}"
                mBind.layoutRole.tvFansNum.text =
                    "${IntValueConverter.convertIntValue(it.fansCount)} ${getString(R.string.fans)}"
                mBind.layoutRole.tvFollowNum.text =
                    "${IntValueConverter.convertIntValue(it.followCount)} ${getString(R.string.follow)}"
                userInfoRefreshing = false
            }
        })

        loginViewModel.visitorLoginState.observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
            // The credentials are written before loadUserInfo, because loadUserInfo reads user_id
            // from KVUtil and sends no request while it is empty.
            override fun getRespDataSuccess(it: VisitorLoginBean) {
                Log.d("jdoe: userId", it.userId)
                KVUtil.put("user_id", it.userId)
                KVUtil.put("user_head", it.userImage)
                KVUtil.put("user_cookie", it.voucher)
                KVUtil.put("ry_token", it.rongToken)
                // 标记当前游客身份
                KVUtil.put("visitor_login", true)
                loadUserInfo()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })

    }

    /**
     * Show and hide do not trigger onResume, so becoming visible again needs its own refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing agentId when the stored id is empty makes the next user-info success take the
        // setupTabs branch rather than calling the first tab's onResume.
        if ("" == KVUtil.getString("SELF_CURRENT_AGENT_ID", "")) {
            agentId = null
        }
        // The red dot is read from VERSION_FIND_NEW on every resume, so it follows the latest
        // stored flag.
        refreshData()
        // 根据红点配置决定小红点显示
        mBind.ivRed.visibility = if (KVUtil.getBoolean("VERSION_FIND_NEW", false)) View.VISIBLE else View.GONE
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(time: Long, formatterStr: String = "yyyy.MM.dd"): String {
        val date = Date(time)
        val localTime = SimpleDateFormat(formatterStr)
        return localTime.format(date)
    }

    /**
     * Sends no request when user_id is missing or empty, for example before any login has stored
     * it.
     */
    private fun loadUserInfo() {
        val userId = KVUtil.getString("user_id")
        if (!TextUtils.isEmpty(userId)) {
            val params = UserInfoDetail(userId)
            loginViewModel.getUserInfoDetail(params)
        }
    }

    /**
     * Levels 1 to 3 give a title plus "："; any other level yields just "：".
     */
    private fun getVipTitle(level: Int): String {
        val title = when (level) {
            1 -> getString(R.string.vip_gold)
            2 -> getString(R.string.vip_platinum)
            3 -> getString(R.string.vip_diamond)
            else -> ""
        }
        return title + "："
    }
    /**
     * The guard on createFragments makes repeated calls harmless; the five fragments take types 1
     * to 5 and match titles by index, so both lists must keep the same order and length.
     */
    private fun setupTabs() {
        if (createFragments.isNotEmpty()) {
            return
        }
        val titles = listOf(
            getString(R.string.tab_create),  // 创建
            getString(R.string.tab_share),   // 分享
            getString(R.string.tab_look),    // 查看
            getString(R.string.tab_like),    // 喜欢
            getString(R.string.tab_comment)  // 评论
        )
        createFragments = arrayOf(
            MeCreateFragment.newInstance(1),
            MeCreateFragment.newInstance(2),
            MeCreateFragment.newInstance(3),
            MeCreateFragment.newInstance(4),
            MeCreateFragment.newInstance(5)
        )
        // 初始化 ViewPager2 适配器
        tabAdapter =  MeTabAdapter(createFragments, requireActivity())
        mBind.searchVp2.adapter = tabAdapter

        // 设置预加载
        mBind.searchVp2.offscreenPageLimit = 4

        // 关联 TabLayout 和 ViewPager2
        TabLayoutMediator(mBind.meTbl, mBind.searchVp2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /**
     * Stays empty until setupTabs fills it; the user-info observer also reads it to refresh the
     * first tab.
     */
    private var createFragments: Array<MeCreateFragment> = arrayOf()

    /**
     * Only reloads user info; it runs on every resume and each time the fragment becomes visible
     * again.
     */
    private fun refreshData() {
       loadUserInfo()
    }
}
