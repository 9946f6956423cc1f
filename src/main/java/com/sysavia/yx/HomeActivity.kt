package com.sysavia.yx

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.bean.CheckVersionBean
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.bean.UserNoticeCount
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openWebPage
import com.sysavia.kb_common.extension.openWebPageWithOptions
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_home.util.DateTimeUtil
import com.sysavia.kb_common.util.DebounceUtil
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_common.util.VersionCheckUtil
import com.sysavia.kb_common.widget.FloatingButtonView
import com.sysavia.kb_home.bean.GetGiftMeEntranceReq
import com.sysavia.kb_home.bean.GetGiftReq
import com.sysavia.kb_home.fragment.NewMeFragment
import com.sysavia.kb_home.ui.ChatFragment
import com.sysavia.kb_home.ui.cultivate.HomeFragment
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_navigation.adapter.HomeExploreAdapter
import com.sysavia.kb_navigation.databinding.FragmentHomeExploreBinding
import com.sysavia.kb_navigation.ui.HomeExploreFragment
import com.sysavia.kb_navigation.ui.UgcDetailActivity
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.yx.bean.PushContent
import com.sysavia.yx.databinding.ActivityHomeBinding
import com.jalvalin.dialog.BaseDialogHelper
import io.rong.imkit.IMCenter
import io.rong.imkit.activity.MsgActivity
import io.rong.imkit.activity.NewsMsgActivity
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import launch.LaunchTasks
import app.navigation.NavigationActionsImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Date

@Route(path = "/app/ui/HomeActivity")
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    private val homeViewModel: HomeViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()
    private val commonModel: CommonModel by viewModel()
    lateinit var fragmentList: MutableList<Fragment>
    private var tabIndex: Int = 0
    private var currentFragment: Fragment? = null
    private var hasTodaySign: Boolean = false
    private var messageReceiveListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    private var homeFragment: HomeFragment? = null
    private var giftUrl: String = ""
    private var giftState: String = ""
    private var emptyField: String = ""
    override fun getLayoutID(): Int = R.layout.activity_home

    override fun init() {
        KVUtil.put("NOW_TIME", Date().time)
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        if (KVUtil.isUserLogin()) fetchUserInfo()
        requestVersionCheck()
        val connectionStatus = intent.getIntExtra("home_status", -1)
        if (1 == connectionStatus) {
            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
        }
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationListActivity,
            HomeActivity::class.java
        )
        fragmentList = ArrayList()
        val homeFragmentByTag = supportFragmentManager.findFragmentByTag("homeFragment")
        homeFragment = if (homeFragmentByTag == null) {
            HomeFragment()
        } else homeFragmentByTag as HomeFragment
        val findSceneFragmentByTag = supportFragmentManager.findFragmentByTag("findSceneFragment")
        val chatFragmentByTag = supportFragmentManager.findFragmentByTag("chatFragment")
        val meFragmentByTag = supportFragmentManager.findFragmentByTag("meFragment")
        "home--homeFragmentByTag$homeFragment".logDebug()
        "home--findSceneFragmentByTag$findSceneFragmentByTag".logDebug()
        "home--chatFragmentByTag$chatFragmentByTag".logDebug()
        "home--meFragmentByTag$meFragmentByTag".logDebug()
        fragmentList.add(homeFragment!!)
        if (findSceneFragmentByTag == null) {
            fragmentList.add(HomeExploreFragment())
        } else {
            fragmentList.add(findSceneFragmentByTag)
        }
        if (chatFragmentByTag == null) {
            fragmentList.add(ChatFragment())
        } else {
            fragmentList.add(chatFragmentByTag)
        }
        if (meFragmentByTag == null) {
            fragmentList.add(NewMeFragment())
        } else {
            fragmentList.add(meFragmentByTag)
        }
        syncTabSelection()
        currentFragment = fragmentList[tabIndex]
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.f_content, currentFragment!!, getFragmentTag(tabIndex))
            .commit()
        mBind.tabGroup.setOnCheckedChangeListener{ group, checkedId ->  onTabChecked(group,checkedId) }

        // 跳转路由
        handlePushIntent()
        initJumpListener()

        LaunchTasks.onHomeCreated(this)

        mBind.floatingButton.setOnItemClickListener(object : FloatingButtonView.OnFloatingClickListener {
            override fun onCloseClick(view: View) {}
            override fun onGiftClick(view: View) = this@HomeActivity.onGiftClick(view)
        })
    }

    override fun showLayer(flag: Boolean) {
        if (flag) {
            mBind.bottomLayer.setVisibility(View.VISIBLE)
        } else mBind.bottomLayer.setVisibility(View.GONE)
        mBind.bottomLayer.onClick {  }
    }

    override fun observe() {
        loginViewModel.homeUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>() {
            override fun getRespDataSuccess(it: UserInfoBean) {
                if (it.gender == null) {
                    ARouter.getInstance().build("/app/ui/GenderActivity").navigation()
                }
                if (TextUtils.isEmpty(it.phone)) {
                    ARouter.getInstance().build("/app/ui/BindPhoneActivity").navigation()
                }
            }
        })
        homeViewModel.getReplayEnabled().observe(this, object :
            BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                super.getRespDataSuccess(it)
                KVUtil.put("SIGN_ENTRANCE", it)
            }
        })
        loginViewModel.checkVersionState.observe(this, object :
            BaseStateObserver<CheckVersionBean>() {
            override fun getRespDataSuccess(it: CheckVersionBean) {
                val versionInt = VersionCheckUtil.versionToInt(BuildConfig.APP_VERSION_NAME)
                KVUtil.put("VERSION_FIND_NEW", it.appVersionInt > versionInt)
                if (1 == it.forceUpgradeType) {
                    // 强制升级
                    BaseDialogHelper.showVersionUpdateDialog(
                        this@HomeActivity,
                        it.appVersionDesc,
                        it.jumpType,
                        it.jumpUrl,
                        false
                    )
                } else {
                    // 引导升级
                    if (1 == it.upgradeAlert) {
                        val nowTime = System.currentTimeMillis() / 1000
                        val lastShowTime = KVUtil.getLong("VERSION_FIND_NEW_TIP_LAST_TIME", nowTime)
                        val differ = nowTime - lastShowTime
                        if (differ < 24 * 60 * 60 && differ != 0L) {
                            if (KVUtil.isUserLogin()) {
                                fetchGiftIfNeeded()
                                fetchGiftEntrance()
                                onUpgradeSkipped()
                            }
                        } else {
                            KVUtil.put("VERSION_FIND_NEW_TIP_LAST_TIME", nowTime)
                            BaseDialogHelper.showVersionUpdateDialog(
                                this@HomeActivity, it.appVersionDesc, it.jumpType, it.jumpUrl, true,
                                object : BaseDialogHelper.OnCancelListener {
                                    override fun cancel() {
                                        if (KVUtil.isUserLogin()) {
                                            fetchGiftIfNeeded()
                                            fetchGiftEntrance()
                                            onUpgradeSkipped()
                                        }
                                    }
                                }
                            )
                        }
                    } else {
                        if (KVUtil.isUserLogin()) {
                            fetchGiftIfNeeded()
                            fetchGiftEntrance()
                            onUpgradeSkipped()
                        }
                    }
                }

            }
        })
        homeViewModel.getGiftBean().observe(this, object : BaseStateObserver<GiftBean>() {
            override fun getRespDataSuccess(it: GiftBean) {
                super.getRespDataSuccess(it)
                // 今日签到状态
                hasTodaySign = it.todaySign
                // 礼包H5地址
                val getGiftH5Url = it.h5Url
                if (getGiftH5Url != null) {
                    if (it.todaySign && !giftState.isEmpty() && giftState != "alreadyGet") {
                        openWebPageWithOptions(
                            getGiftH5Url + "voucher=" + KVUtil.getString("user_cookie", ""),
                            true,
                            false
                        )
                    }
                    giftUrl = getGiftH5Url
                    val pageFragment = fragmentList.last() as NewMeFragment
                    pageFragment.updateH5Url(giftUrl)
                }
                val floatShowUrl = it.alertUrl
                if (floatShowUrl != null) {
                    if (it.floatShow && giftState.isEmpty() && "com.sysavia.yx.HomeActivity" == getTopActivityClassName()) {
                        openWebPageWithOptions(
                            floatShowUrl + "voucher=" + KVUtil.getString("user_cookie", ""),
                            true,
                            true
                        )
                    }
                    giftState = floatShowUrl
                }
                if (it.todaySign) {
                    // 有签到信息
                    mBind.floatingButton.visibility =
                        if (KVUtil.isUserLogin() && it.todaySign && 3 != tabIndex) View.VISIBLE else View.GONE
                    mBind.floatingButton.loadGiftImage(
                        this@HomeActivity,
                        it.floatShowImage
                    )
                } else {
                    // 无签到信息
                    mBind.floatingButton.visibility = View.GONE
                }
                KVUtil.put("ALREADY_GET", !it.todaySign)

            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                // 无签到信息
                mBind.floatingButton.visibility = View.GONE
                hasTodaySign = false
            }

        })
        commonModel.lastUserMessageState.observe(this, object : BaseStateObserver<MsgData>() {
            override fun getRespDataSuccess(it: MsgData) {
                super.getRespDataSuccess(it)
                EventBus.getDefault().post(it)
            }
            override fun getRespDataEnd(value: BaseResp<MsgData>) {
                super.getRespDataEnd(value)
            }
        })
        commonModel.userNoticeCountState.observe(this, object : BaseStateObserver<UserNoticeCount>() {
            override fun getRespDataSuccess(it: UserNoticeCount) {
                val commentNum = it.commentCount
                val followNum = it.followCount
                val likeNum = it.likeCount
                val noticeNum = it.userMessageCount
                val totalNum = commentNum + followNum + likeNum + noticeNum
                if (totalNum > 0) {
                    mBind.rootLayout.visibility = View.VISIBLE
                    if (totalNum > 99) {
                        mBind.avatarImage.setBackgroundResource(R.mipmap.rc_unread_count_bg_large)
                        mBind.titleView.text = "99+"
                    } else {
                        mBind.avatarImage.setBackgroundResource(R.mipmap.rc_unread_count_bg_normal)
                        mBind.titleView.text = totalNum.toString()

                    }
                } else {
                    mBind.rootLayout.visibility = View.GONE
                }

                EventBus.getDefault().post(it)

            }

        })
    }

    /**
     * tabChange监听
     */
    fun onTabChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbDevelop -> {
                // 培育
                if (!DateTimeUtil.isTodayTime(KVUtil.getLong("NOW_TIME", 0L))) {
                    homeFragment?.refreshAll()
                    val date = Date()
                    KVUtil.put("NOW_TIME", date.time)
                }
                tabIndex = 0
                val to = fragmentList[tabIndex]
                switchFragment(currentFragment!!, to, tabIndex)
                currentFragment = to
                (currentFragment as? HomeFragment)?.setCacheMode(true)
            }

            R.id.rbExplore -> {
                // 发现
                tabIndex = 1
                val to = fragmentList[tabIndex]
                switchFragment(currentFragment!!, to, tabIndex)
                currentFragment = to
            }

            R.id.rbChat -> {
                // 对话
                if (!KVUtil.isUserLogin()) {
                    syncTabSelection()
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                } else {
                    tabIndex = 2
                    val to = fragmentList[tabIndex]
                    switchFragment(currentFragment!!, to, tabIndex)
                    currentFragment = to
                    getUnReadNum()
                }
            }

            R.id.rbMe -> {
                // 我的
                if (!KVUtil.isUserLogin()) {
                    syncTabSelection()
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                } else {
                    tabIndex = 3
                    val to = fragmentList[tabIndex]
                    switchFragment(currentFragment!!, to, tabIndex)
                    currentFragment = to
                    if (giftUrl.isEmpty()) {
                        homeViewModel.getGift(GetGiftReq(BuildConfig.APP_VERSION_NAME))
                    }
                }
            }
        }

        if (hasTodaySign && KVUtil.isUserLogin()) {
            // 只有今日有签到信息
            mBind.floatingButton.visibility =
                if (KVUtil.getBoolean("ALREADY_GET") || 3 == tabIndex) View.GONE else View.VISIBLE
        } else {
            // 无签到信息或未登录
            mBind.floatingButton.visibility = View.GONE
        }

    }

    fun onGiftClick(view: View) {
        if (!AppUtils.netWorkIsAble(BaseApplication.context)) {
            ToastUtil.showMsg("网络错误")
            return
        }
        if (!giftUrl.isEmpty()) {
            openWebPageWithOptions(
                giftUrl + "voucher=" + KVUtil.getString("user_cookie", ""),
                true,
                false
            )
        } else {
            homeViewModel.getGift(GetGiftReq(BuildConfig.APP_VERSION_NAME))
        }
    }

    fun fetchUserInfo() {
        loginViewModel.getUserInfo(true)
    }

    fun requestVersionCheck() {
        loginViewModel.checkVersion()
    }

    private fun fetchGiftIfNeeded() {
        if (KVUtil.isUserLogin() && !KVUtil.getBoolean("ALREADY_GET")) {
            homeViewModel.getGift(GetGiftReq(BuildConfig.APP_VERSION_NAME))
        } else {
            giftState = "alreadyGet"
        }
    }

    private fun fetchGiftEntrance() {
        homeViewModel.getGiftMeEntrance(GetGiftMeEntranceReq())
    }

    private fun getUnReadNum(isDelay: Boolean = false) {
        if (isDelay) {
            DebounceUtil(500) {
                commonModel.getUserNoticeCount()
                commonModel.getLastUserMessage()
            }.debounce()
        } else {
            commonModel.getUserNoticeCount()
            commonModel.getLastUserMessage()
        }
    }

    private fun syncTabSelection() {
        if (tabIndex in 0..3) {
            (mBind.tabGroup.getChildAt(tabIndex) as RadioButton).isChecked = true
        }
    }

    private fun switchFragment(from: Fragment, to: Fragment, pos: Int) {
        val ft = supportFragmentManager.beginTransaction()
        if (!to.isAdded) {
            ft.hide(from)
                .add(R.id.f_content, to, getFragmentTag(pos))
                .commitAllowingStateLoss()
        } else {
            ft.hide(from)
                .show(to)
                .commitAllowingStateLoss()
        }
    }

    private fun getFragmentTag(pos: Int): String {
        return when (pos) {
            0 -> "homeFragment"
            1 -> "findSceneFragment"
            2 -> "chatFragment"
            3 -> "meFragment"
            else -> ""
        }
    }

    /**
     * 当前任务栈顶Activity的类名，获取失败时返回空串
     */
    private fun getTopActivityClassName(): String {
        var className = ""
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTasks = activityManager.getRunningTasks(1)
            if (runningTasks.isNotEmpty()) {
                val topClassName = runningTasks[0].topActivity?.className
                if (topClassName != null) {
                    className = topClassName
                }
            }
        } catch (e: Exception) {}
        return className
    }

    private fun onUpgradeSkipped() {}

    /** Back from a web page (the daily gift is taken there): the gift entrance is asked again. */
    private fun dealH5() {
        if (KVUtil.isUserLogin()) fetchGiftEntrance()
    }

    private fun initJumpListener() {
        setJumpListener(NavigationActionsImpl(this))
    }

    private fun handlePushIntent() {
        val isPushIntent = intent.getBooleanExtra("HOME_PUSH", false)
        if (!isPushIntent) return
        val pushContentJson = intent.getStringExtra("HOME_PUSH_EXTRA") ?: return
        val pushContent =
            Gson().fromJson(pushContentJson, PushContent::class.java)
                ?: return
        handlePushPage(pushContent.page, pushContent.content)
    }

    private fun handlePushPage(page: String, content: String) {
        when (page) {
            "msgpage" -> {
                if (KVUtil.isUserLogin()) {
                    if (TextUtils.isEmpty(content)) return
                    try {
                        val type = content.toInt()
                        if (type < 4) {
                            // 跳转新闻消息页面
                            startActivity(
                                Intent(
                                    this,
                                    NewsMsgActivity::class.java
                                ).putExtra("NEWS_TYPE", type)
                            )
                        } else {
                            startActivityForResult(Intent(this, MsgActivity::class.java), 10201)
                        }
                    } catch (_: Exception) {}
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }
            "ugcpage" -> {
                if (KVUtil.isUserLogin()) {
                    ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity").withString("share_id", content).navigation()
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }
            "h5" -> openWebPage(content)
            "discover" -> {
                val mainIntent = ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 1)
                mainIntent.navigation()
            }
            "jingxiang" -> {
                if (KVUtil.isUserLogin()) {
                    val mainIntent = ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 0)
                    mainIntent.navigation()
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }
            "home" -> {
                if (KVUtil.isUserLogin()) {
                    val mainIntent = ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos", 0)
                    mainIntent.navigation()
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }
            "vipopen" -> {
                if (KVUtil.isUserLogin()) {
                    openWebPageWithVoucher(KVUtil.getString("VIP_PAGE"))
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }
        }
    }

    private fun registerMessageListener() {
        if (!KVUtil.isUserLogin() && !KVUtil.isVisitorLogin()) return
        if (messageReceiveListener != null) return
        messageReceiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                Log.e("融云自定义消息", "是否在线 " + message.isOffline + "---" + offline + " ")
                if (offline) return false
                if (message.objectName == "MessageRed") getUnReadNum(true)
                return false
            }
        }
        IMCenter.getInstance().addOnReceiveMessageListener(messageReceiveListener!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UgcDetailActivity.CODES.publishResultCode && resultCode == UgcDetailActivity.CODES.deleteResultCode && fragmentList.isNotEmpty()) {
            val homeExploreFragment =
                fragmentList.firstOrNull { it is HomeExploreFragment } ?: return
            val fragment = homeExploreFragment as HomeExploreFragment
            val adapter = fragment.mBind.exploreViewPager.adapter
            if (adapter is HomeExploreAdapter) {
                adapter.search(data?.getStringExtra("scene_delete_id"))
            }
        } else {
            if (resultCode == 10201) getUnReadNum()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageReceiveListener?.let {
            IMCenter.getInstance().removeOnReceiveMessageListener(it)
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        "eventBus--${event.type}".logDebug()
        if (event.type == 10100) {
            giftState = ""
            fetchUserInfo()
            requestVersionCheck()
            tabIndex = 0
            syncTabSelection()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val pos = intent.getIntExtra("home_pos", -1)
        if (pos > -1) {
            (mBind.tabGroup.getChildAt(pos) as RadioButton).isChecked = true
        }
        "pos----$pos".logDebug()
        handlePushIntent()
    }

    override fun onResume() {
        super.onResume()
        dealH5()
        if (KVUtil.isUserLogin()) {
            registerMessageListener()
        }
        mBind.floatingButton.visibility =
            if (hasTodaySign && KVUtil.isUserLogin()) {
                if (KVUtil.getBoolean(
                        "ALREADY_GET"
                    ) || 3 == tabIndex
                ) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }

    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

}
