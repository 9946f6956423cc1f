/*
 * Shows a user's profile page. On start it reads the "user_id" extra, asks LoginViewModel for that
 * user's details, and hosts two MeCreateFragment pages in a ViewPager tied to tabs. The
 * cachedUserInfoState observer fills the header, stores the result in userInfo and sets agentType
 * to 1 for the viewer's own profile or 2 otherwise; the chat, follow and share paths do their work
 * only once userInfo is set. Following updates the fan counter locally, posts a RefreshEntity on
 * EventBus and calls HomeViewModel. Sharing sets shareRequested first; the web-config observer
 * then opens the share dialog and clears the flag.
 */
package com.sysavia.kb_home.ui

import android.animation.ValueAnimator
import com.sysavia.kb_common.util.Extension.px2dp
import com.sysavia.kb_common.util.Extension.dp2px
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.RefreshEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.MeTabAdapter
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.databinding.ActivityRoleDetailBinding
import com.sysavia.kb_home.fragment.MeCreateFragment
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.RoleMenuBindDialog
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sysavia.kb_common.util.getGson

@Route(path = "/kb_home/ui/RoleDetailActivity")
class RoleDetailActivity : BaseActivity<ActivityRoleDetailBinding>() {

    val homeViewModel by viewModel<HomeViewModel>()
    val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Id of the profile being shown; set in init from the intent and reused for the fragments, the
     * report screen and every reload.
     */
    private var userId: String = ""
    /**
     * 1 when the shown profile belongs to the logged-in user, 2 otherwise; it stays at the default
     * 2 until user details arrive.
     */
    private var agentType: Int = 2
    /**
     * Read from KVUtil once, when the activity is constructed, so it reflects the login at that
     * moment.
     */
    private val currentUserId: String = KVUtil.getString("user_id")
    /**
     * Set only by the menu's share option and cleared when the dialog opens, so web-config results
     * from other triggers never open a share dialog.
     */
    private var shareRequested: Boolean = false
    /**
     * Null until the first user-info success; the chat and follow handlers do nothing while it is
     * null.
     */
    var userInfo: UserInfoBean? = null
    private var initialAgentType = 1
    private var selectedPosition = -1
    private lateinit var wxApi: IWXAPI

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        userId = intent.getStringExtra("user_id").toString()
        // The reply arrives asynchronously through the cachedUserInfoState observer registered in
        // observe().
        requestUserInfo(userId)
        val tabTitle = mutableListOf<String>()
        val tabCreate = getString(R.string.tab_create)
        tabTitle.add(tabCreate)
        val tabShare = getString(R.string.tab_share)
        tabTitle.add(tabShare)
        // Both pages show the same user's content; the first argument, 1 or 2, selects the page
        // kind in the same order as the tab titles.
        val tabs = arrayOf(
            MeCreateFragment.newInstance(1, userId),
            MeCreateFragment.newInstance(2, userId)
        )
        val adapter = MeTabAdapter(tabs, this)
        mBind.viewPager.adapter = adapter
        // A limit of 4 exceeds the two pages, so neither page is released when the user swipes
        // away from it.
        mBind.viewPager.offscreenPageLimit = 4
        // attach links tab selection to pager position; each tab's text is looked up in tabTitle
        // by that position.
        TabLayoutMediator(mBind.tabLayout, mBind.viewPager) { tab, position ->
            setTabTitle(tabTitle, tab, position)
        }.attach()
        initClickListeners()
        mBind.chatBack.touchWide(16.dp2px())
        mBind.ivMore.touchWide(16.dp2px())
    }
    fun initClickListeners() {
        mBind.chatBack.onClick { finish() }
        // Opens ChatActivity with the profile user passed as both agent and creator, and an empty
        // description.
        mBind.layoutRole.clChat.onClick {
            userInfo?.let {
                ARouter.getInstance().build("/kb_home/ui/ChatActivity")
                    .withString("agent_id", it.userId)
                    .withString("agent_name", it.userName)
                    .withString("agent_head", it.userImage)
                    .withString("agent_des", "")
                    .withString("create_name", it.userName)
                    .withString("build_user_id", it.userId)
                    .navigation()
            }
        }
        // The button's selected state means "already followed"; a tap while logged out goes to the
        // login screen instead.
        mBind.layoutRole.follow.onClick {
            if (KVUtil.isUserLogin()) {
                userInfo?.let { userInfo ->
                    if (!it.isSelected) {
                        homeViewModel.userAgentFollow(UserAgentFollowReq(userInfo.userId))
                        // The animation and the counter change happen at once, without waiting for
                        // the request's result.
                        playFollowAnimation()
                        addFollower()
                    } else {
                        homeViewModel.userCancelAgentFollow(UserCancelAgentFollowReq(userInfo.userId))
                        removeFollower()
                    }
                }
            } else {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            }
        }
        mBind.ivMore.onClick {
            val dialog = RoleMenuBindDialog()
            dialog.setOnClickListener(object : RoleMenuBindDialog.OnClickListener {
                override fun onClick(type: Int) {
                    // 30 starts sharing, 40 opens the report screen for this user; any other code
                    // is ignored.
                    when (type) {
                        30 -> {
                            shareRequested = true
                            // The share dialog opens later, in the web-config observer, which
                            // checks this flag.
                            homeViewModel.loadShareConfig()
                        }
                        40 -> {
                            ARouter.getInstance().build("/kb_home/ui/TipOffActivity")
                                .withString("user_id", userId)
                                .navigation()
                        }
                    }
                }
            })
            val bundle = Bundle()
            // Sends the current agentType; before details load this is still the default 2.
            bundle.putInt("agentType", getAgentType())
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "roleMenuBindDialog")
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_role_detail
    }
    override fun observe() {
        // On success it shows a deletion message, posts EventEntity(1) so listeners can react, and
        // closes this screen.
        homeViewModel.generatedText.observe(this, object :
            BaseStateObserver<String>(null) {

            override fun getRespDataSuccess(resp: String) {
                showMsg("删除分身成功！")
                EventBus.getDefault().post(EventEntity(1))
                finish()
            }

            override fun getRespSuccess() {
            }

            override fun getRespDataStart() {
            }

        })

        // 监听Share数据变化
        homeViewModel.agentInfo
        // Every successful load stores the privacy-policy and user-agreement URLs; the dialog
        // appears only if sharing was requested.
        homeViewModel.getWebConfigInfo().observe(this, object :
            BaseStateObserver<WebConfigInfo>(null) {

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                KVUtil.put("privacyPolicy", shareConfigBean.webExtra.privacyPolicy)
                KVUtil.put("userAgreement", shareConfigBean.webExtra.userAgreement)
                dismissLoadingDialog()
                // 只有在需要分享时才打开分享弹窗
                if (isShareRequested()) {
                    // Cleared before showing, so a later config load does not reopen the dialog.
                    shareRequested = false
                    val bundle = Bundle()
                    // Example: shareAgent "S" and user id 7 give "S?agentId=7"; with userInfo
                    // still null the id part reads "null".
                    bundle.putString(
                        "SHARE_URL",
                        "${shareConfigBean.webExtra.shareAgent}?agentId=${userInfo?.userId}"
                    )
                    // Image, title, description and status are added only when user details are
                    // loaded.
                    userInfo?.let { bind ->
                        bundle.putString("SHARE_IMAGE", bind.userImage)
                        bundle.putString("SHARE_TITLE", bind.userName)
                        bundle.putString("SHARE_DES", "")
                        bundle.putInt("SHARE_STATUS", 0)
                    }
                    val dialog = ShareBindDialog()
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "shareDialog")
                }
            }

            override fun getRespDataEnd(resp: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

        })
        loginViewModel.cachedUserInfoState.observe(this, object :
            BaseStateObserver<UserInfoBean>(null) {

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            @SuppressLint("SetTextI18n")
            override fun getRespDataSuccess(resp: UserInfoBean) {
                dismissLoadingDialog()
                userInfo = resp
                // The avatar is redrawn only when an image URL exists; the size comes from
                // getAvatarSize.
                if (!TextUtils.isEmpty(resp.userImage)) {
                    mBind.layoutRole.ivBorderHead.updatePhotos(resp.userImage, getAvatarSize(), resp.frameImage, 14)
                }
                // Comparing against the stored login id decides whether the viewer is looking at
                // their own profile.
                if (getCurrentUserId() == resp.userId) {
                    setAgentType(1)
                } else {
                    setAgentType(2)
                }
                // The end layout is shown only when viewing someone else's profile.
                mBind.layoutRole.end.visibility =
                    if (getAgentType() == 2) View.VISIBLE else View.GONE
                mBind.layoutRole.tvName.text = resp.userName
                mBind.layoutRole.tvId.text = "有象号:${resp.userNo}"
                // The fan label format "count 粉丝" set below is what addFollower and removeFollower
                // parse later.
                mBind.layoutRole.tvGetLikeNum.text =
                    "${IntValueConverter.convertIntValue(resp.userShareLikeCount)} 获赞"
                mBind.layoutRole.tvFansNum.text =
                    "${IntValueConverter.convertIntValue(resp.fansCount)} 粉丝"
                mBind.layoutRole.tvCommentNum.text =
                    "${IntValueConverter.convertIntValue(resp.chatCount)} 互动"
                mBind.layoutRole.tvFollowNum.text =
                    "${IntValueConverter.convertIntValue(resp.followCount)} 关注"
                // Only gender 1 selects the male icon; every other value selects the other icon.
                if (resp.gender != 1) {
                    mBind.layoutRole.ivSex.setBackgroundResource(R.mipmap.role_gril)
                } else {
                    mBind.layoutRole.ivSex.setBackgroundResource(R.mipmap.role_man)
                }
                // The server's follow flag replaces whatever the local toggles set earlier.
                mBind.layoutRole.follow.isSelected = resp.follow
                dismissLoadingDialog()
                // Pushes the fresh profile into the RongCloud IM user cache so chat screens can
                // show it.
                refreshUserInfoCache(userInfo!!)
            }

            override fun getRespDataEnd(resp: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        // When the cancel-follow request ends, whatever its outcome, the button is reselected and
        // the fan count raised by one.
        homeViewModel.cancelFollowResult.observe(this, object : BaseStateObserver<Any>(null) {

            override fun getRespDataEnd(resp: BaseResp<Any>) {
                super.getRespDataEnd(resp)
                addFollower()
            }

        })
        // When this request ends, whatever its outcome, the button is deselected and the fan count
        // lowered by one.
        homeViewModel.getStatusResult().observe(this, object : BaseStateObserver<Any>(null) {

            override fun getRespDataEnd(resp: BaseResp<Any>) {
                super.getRespDataEnd(resp)
                removeFollower()
            }

        })
        // These two results trigger a full reload of the profile.
        homeViewModel.getObjectResult().observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(resp: Any) {
                userId?.let { requestUserInfo(it) }
            }
        })
        homeViewModel.objectResult3.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(resp: Any) {
                userId?.let { requestUserInfo(it) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the profile every time the screen comes back to the foreground.
        userId?.let { requestUserInfo(it) }
    }

    fun requestUserInfo(userId: String) {
        // The result is delivered to the cachedUserInfoState observer.
        loginViewModel.getUserInfoDetail(UserInfoDetail(userId))
    }

    @SuppressLint("SetTextI18n")
    fun addFollower() {
        mBind.layoutRole.follow.isSelected = true
        // Parses the token before the first space, so "12 粉丝" becomes 13; it relies on that token
        // being a plain integer.
        val fanCount = mBind.layoutRole.tvFansNum.text.toString().split(" ")[0].toInt() + 1
        mBind.layoutRole.tvFansNum.text = "$fanCount 粉丝"
        postRefreshEvent(isFilled = true, count = fanCount)
    }

    fun removeFollower() {
        mBind.layoutRole.follow.isSelected = false
        // Example: "0 粉丝" gives -1, so the label becomes "0" and the posted count is clamped to 0.
        val fanCount = mBind.layoutRole.tvFansNum.text.toString().split(" ")[0].toInt() - 1
        mBind.layoutRole.tvFansNum.text = if (fanCount >= 0) {
            "$fanCount 粉丝"
        } else {
            "0"
        }
        postRefreshEvent(isFilled = false, count = if (fanCount < 0) 0 else fanCount)
    }

    /**
     * Lets other EventBus subscribers know the new follow state and fan count.
     */
    fun postRefreshEvent(isFilled: Boolean, count: Int) {
        val refreshEntity = RefreshEntity(isFilled, count)
        EventBus.getDefault().post(refreshEntity)
    }

    /**
     * Example, assuming dp2px and px2dp scale by density 3: 1080px minus 96px is 984px, or 328dp;
     * one tenth is 32.8, rounded to 33.
     */
    fun getAvatarSize(): Int {
        val screenWidthPx = resources.displayMetrics.widthPixels
        // 屏幕宽度减去两侧 16dp 边距，取十分之一
        val screenWidthDp = (screenWidthPx - 32.dp2px()).px2dp()
        return (screenWidthDp / 10).roundToInt()
    }

    fun setAgentType(type: Int) {
        agentType = type
    }

    fun getAgentType() = agentType

    fun setShareRequested(requested: Boolean) {
        shareRequested = requested
    }

    fun isShareRequested() = shareRequested

    fun getCurrentUserId() = currentUserId

    fun getAgentUserId() = userId

    fun setWxApi(wxApi: IWXAPI) {
        this.wxApi = wxApi
    }

    /**
     * Builds an IM UserInfo from the id, the name and the avatar Uri, using an empty string when
     * there is no image; the whole bean goes into extra as JSON.
     */
    fun refreshUserInfoCache(userInfo: UserInfoBean) {
        val content = UserInfo(
            userInfo.userId,
            userInfo.userName,
            Uri.parse(if (!TextUtils.isEmpty(userInfo.userImage)) userInfo.userImage else "")
        ).apply {
            extra = getGson().toJson(userInfo)
        }
        RongUserInfoManager.getInstance().refreshUserInfoCache(content)
    }

    private fun setTabTitle(
        tabTitle: MutableList<String>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Position indexes tabTitle directly, so the title list needs one entry per adapter page.
        tab.text = tabTitle[position]
    }

    /**
     * Plays once without looping; each call adds another update listener to the same view, and
     * each listener hides it at the end.
     */
    fun playFollowAnimation() {
        mBind.layoutRole.lotAnim.visibility = View.VISIBLE
        mBind.layoutRole.lotAnim.loop(false)
        mBind.layoutRole.lotAnim.playAnimation()
        mBind.layoutRole.lotAnim.addAnimatorUpdateListener { animation ->
            onFollowAnimationUpdate(animation)
        }
    }

    private fun onFollowAnimationUpdate(animation: ValueAnimator) {
        // A fraction of 1 marks the end of playback, when the animation view is hidden again.
        if (animation.animatedFraction >= 1f) {
            mBind.layoutRole.lotAnim.visibility = View.GONE
        }
    }
}
