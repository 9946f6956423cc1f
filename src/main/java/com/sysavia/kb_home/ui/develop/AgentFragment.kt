/*
 * Shows one pager page per agent of the current user inside a parent DevelopFragment, using
 * TrainFragment pages when the "mode" argument is 0 and WorkFragment pages when it is 1. On init
 * it either asks for user info at once (visitor flag set or user logged in) or first runs a
 * device-based visitor login that stores credentials and then asks for user info. Each user-info
 * response updates agentInfoList and rebuilds the pages through populatePages, which also switches
 * the parent's panels and the page indicator. A global layout listener resizes the pager and
 * parent container and passes any text overflow to the current page.
 */
package com.sysavia.kb_home.ui.develop

import android.os.Bundle
import com.sysavia.kb_common.util.Extension.dp2px
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.NativeNui
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.IndicatorAdapter
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.chat.MyTextContent
import com.sysavia.kb_home.databinding.FragmentAgentBinding
import com.sysavia.kb_home.util.RyUtil
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.umeng.commonsdk.UMConfigure


import org.koin.androidx.viewmodel.ext.android.viewModel

class AgentFragment : BaseVMFragment<FragmentAgentBinding>() {

    /**
     * Read from the arguments in onCreate; stays null when no arguments were given, in which case
     * setPanelVisible is never called.
     */
    private var mode: Int? = null

    /**
     * Set in init by casting parentFragment; reading it before init throws because it is lateinit.
     */
    lateinit var developFragment: DevelopFragment

    private var processHandler: Handler? = null
    /**
     * Created and started only when the asset copy in initNativeNui succeeds; quit in onDestroy.
     */
    private var handlerThread: HandlerThread? = null
    private var refreshing = false
    /**
     * When true, the next successful user-info response clears agentInfoList before appending,
     * then sets this back to false.
     */
    var reset = false
    var scrollToEnd = false
    /**
     * Index of the selected page; set by the page listener and reset to 0 by populatePages, and
     * checked against fragments.size before any cast.
     */
    var currentPage = 0

    var indicatorAdapter: IndicatorAdapter? = null

    private var pagerAdapter: FragmentAdapter? = null
    /**
     * The same list object is passed to every FragmentAdapter, so clearing it here also empties
     * the adapter's data.
     */
    val fragments = ArrayList<Fragment>()

    val homeViewModelLazy by viewModel<HomeViewModel>()

    val loginViewModelLazy by viewModel<LoginViewModel>()

    private var title = ""

    private var subtitle = ""

    private var description = ""

    private val gson = Gson()

    private var nativeNui = NativeNui()

    private var text = ""
    private var name = ""

    /**
     * Grows with each response unless reset is set, so a refresh replaces rather than duplicates
     * agents.
     */
    var agentInfoList = mutableListOf<UserInfoBean.AgentInfo>()

    /**
     * 0-训练分身 1-沟通分身
     */
    fun setPanelVisible(visibility: Int, occasion: Int) {
        // Occasion 1 (no agents) hides the pager and content and puts the parent into send-only
        // text mode with input disabled; any other value shows them and turns on voice mode and
        // input.
        if (1 == occasion) {
            mBind.swipeRefresh.visibility = View.GONE
            mBind.viewPager.visibility = View.GONE
            mBind.contentLayout.visibility = View.GONE
            developFragment.setInputEnabled(false)
            developFragment.setSendEnabled(true)
            developFragment.showVoiceMode(false)
        } else {
            mBind.swipeRefresh.visibility = View.VISIBLE
            mBind.viewPager.visibility = View.VISIBLE
            mBind.contentLayout.visibility = View.VISIBLE
            developFragment.showVoiceMode(true)
            developFragment.setInputEnabled(true)
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_agent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to 0 when the key is missing.
            mode = it.getInt("mode", 0)
        }
    }

    override fun init() {
        initNativeNui()
        // Starts with an empty list; real pages appear only after populatePages.
        pagerAdapter = FragmentAdapter(childFragmentManager, fragments)
        mBind.viewPager.adapter = pagerAdapter
        // Requires this fragment to be a child of DevelopFragment, otherwise the cast throws.
        developFragment = parentFragment as DevelopFragment
        indicatorAdapter = IndicatorAdapter()
        mBind.indicatorRecycler.adapter = indicatorAdapter
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Guards against positions past the list after it has been cleared or rebuilt.
                if (position < fragments.size) {
                    indicatorAdapter?.selectPosition(position)
                    currentPage = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        if (KVUtil.getBoolean("visitor_login", false) || KVUtil.isUserLogin()) {
            loadUserInfo(true, false)
        } else {
            val deviceId = DeviceIdUtils.uuid
            val login = UMConfigure.getUMIDString(requireContext())
            homeViewModelLazy.userLogin(deviceId, login)
        }

        // Pull-to-refresh sets reset so the reloaded agents replace the current ones.
        mBind.swipeRefresh.setOnRefreshListener {
            reset = true
            loadUserInfo(true, false)
        }
        // Fit the pager height to the space left on screen and report overflow to the current page
        mBind.root.viewTreeObserver.addOnGlobalLayoutListener {
            // Example: root height 2000, contentLayout top at 1200, and 157.dp2px() giving 471
            // yields appInputHeight 329; with textStr height 400, overflow is -71 and the current
            // page gets logMoveDistance(-71f).
            val deRoot = mBind.root.rootView.height
            val location = IntArray(2)
            mBind.contentLayout.getLocationOnScreen(location)
            val const = mBind.textStr.height
            val appInputHeight = deRoot - 157.dp2px() - location[1]
            ("@@小圆点" + location[1] + "---屏幕高度" + deRoot + "--三行高度" + const + "--文本剩余空间" + appInputHeight).logDebug()
            val overflow = appInputHeight - const
            if (overflow < 0 && currentPage < fragments.size) {
                // The cast follows mode, so pages must have been built for the same mode or this
                // throws.
                if (mode == 0) {
                    (fragments[currentPage] as TrainFragment).logMoveDistance(overflow.toFloat())
                } else {
                    (fragments[currentPage] as WorkFragment).logMoveDistance(overflow.toFloat())
                }
            }
            // Example: maxHeight 600 and 20.dp2px() giving 60 makes pagerHeight 660.
            val pagerHeight = mBind.viewPager.maxHeight + 20.dp2px()
            var currentViewPagerMaxH = mBind.viewPager.height
            var lp: ViewGroup.LayoutParams = mBind.viewPager.layoutParams
            ("高度" + mBind.viewPager.maxHeight + "---" + currentViewPagerMaxH).logDebug()
            // A maxHeight of 0 makes the pager, constraintRoot and the parent's frameContainer
            // fill their parents; otherwise all three get the same fixed pagerHeight.
            if (mBind.viewPager.maxHeight == 0) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBind.viewPager.layoutParams = lp
                lp = mBind.constraintRoot.layoutParams
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBind.constraintRoot.layoutParams = lp
                lp = developFragment.mBind.frameContainer.layoutParams
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                developFragment.mBind.frameContainer.layoutParams = lp
            } else {
                lp.height = pagerHeight
                mBind.viewPager.layoutParams = lp
                lp = mBind.constraintRoot.layoutParams
                lp.height = pagerHeight
                mBind.constraintRoot.layoutParams = lp
                lp = developFragment.mBind.frameContainer.layoutParams
                lp.height = pagerHeight
                developFragment.mBind.frameContainer.layoutParams = lp
            }
        }
    }

    /**
     * Stores the flags for the user-info observer; when user_id is empty no request is made and
     * the flags stay as set.
     */
    fun loadUserInfo(reset: Boolean, scrollToEnd: Boolean) {
        this.reset = reset
        this.scrollToEnd = scrollToEnd
        val userId = KVUtil.getString("user_id")
        if (!TextUtils.isEmpty(userId)) {
            val data = UserInfoDetail(userId)
            loginViewModelLazy.getUserInfoDetail(data)
        }
    }

    override fun observe() {
        loginViewModelLazy.cachedUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>(null) {
            // Stops the refresh spinner first, then merges the new agents and rebuilds the pages
            // with the stored scrollToEnd flag.
            override fun getRespDataSuccess(it: UserInfoBean) {
                finishRefresh()
                val list = it.agentInfoList
                val totalSize = list?.size
                if (reset) {
                    agentInfoList.clear()
                }
                if (list != null) {
                    agentInfoList.addAll(list)
                }
                if (reset) {
                    reset = false
                }
                populatePages(agentInfoList, scrollToEnd)
                Log.d(TAG, "observe findList: ${agentInfoList.size}")
            }

            // Also stops the spinner here, so it is not left spinning once the response ends.
            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                finishRefresh()
            }
        })
        homeViewModelLazy.visitorLoginState.observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Saves the visitor identity and the visitor_login flag, so later inits take the
            // direct user-info path, connects to RongIM, then loads user info with reset.
            override fun getRespDataSuccess(it: VisitorLoginBean) {
                Log.d("dev: userId", it.userId)
                KVUtil.put("user_id", it.userId)
                KVUtil.put("user_head", it.userImage)
                KVUtil.put("user_cookie", it.voucher)
                KVUtil.put("ry_token", it.rongToken)
                KVUtil.put("visitor_login", true)
                RyUtil.linkRongIM(it.rongToken) {
                }
                loadUserInfo(true, false)
                dismissLoadingDialog()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initNativeNui() {
        // On copy failure it returns early, leaving handlerThread and processHandler null.
        val ret = CommonUtils.copyAssetsData(requireContext())
        if (ret) {
            Log.i(TAG, "copy assets data done")
        } else {
            Log.i(TAG, "copy assets failed")
            return
        }
        val version = NativeNui.GetInstance().GetVersion()
        Log.i(TAG, "current sdk version: $version")
        handlerThread = HandlerThread("process_thread")
        handlerThread!!.start()
        processHandler = Handler(handlerThread!!.looper)
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely lets messages already due finish before the looper stops; both calls are
        // null-safe or act on the field created with the fragment.
        handlerThread?.quitSafely()
        nativeNui.release()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; getItem hands
     * back the stored instance rather than creating one.
     */
    class FragmentAdapter(
        fm: FragmentManager,
        private val fragmentList: List<Fragment>
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    /**
     * Rebuilds all pages from the list; for example three agents in mode 1 give three
     * WorkFragments indexed 0 to 2 and an indicator of three dots with the first selected.
     */
    fun populatePages(list: MutableList<UserInfoBean.AgentInfo>, scrollToEnd: Boolean) {
        fragments.clear()
        currentPage = 0
        if (list.size > 0) {
            mode?.let {
                setPanelVisible(it, 2)
            }
            if (mode == 0) {
                list.forEachIndexed { index, it ->
                    fragments.add(TrainFragment.newInstance(mode!!, index, it))
                }
            } else if (1 == mode) {
                list.forEachIndexed { index, it ->
                    fragments.add(WorkFragment.newInstance(mode!!, index, it))
                }
            }
            // A fresh adapter is set so the pager drops old pages and builds them from the new
            // fragments list.
            pagerAdapter = FragmentAdapter(childFragmentManager, fragments)
            mBind.viewPager.adapter = pagerAdapter
            // With a single agent, the forward and next buttons are hidden only once that page's
            // view exists, since its binding is not ready earlier, and the indicator count is set
            // to 0.
            if (list.size == 1) {
                if (mode == 0) {
                    val page = fragments[currentPage] as TrainFragment
                    page.viewLifecycleOwnerLiveData.observe(this) { owner ->
                        if (owner != null) {
                            page.mBind.forward.visibility = View.GONE
                            page.mBind.next.visibility = View.GONE
                        }
                    }
                } else if (1 == mode) {
                    val page = fragments[currentPage] as WorkFragment
                    page.viewLifecycleOwnerLiveData.observe(this) { owner ->
                        if (owner != null) {
                            page.mBind.forward.visibility = View.GONE
                            page.mBind.next.visibility = View.GONE
                        }
                    }
                }
                indicatorAdapter?.updateCount(0)
            } else {
                indicatorAdapter?.updateCount(list.size)
                indicatorAdapter?.selectPosition(0)
            }
            // Example: three agents with scrollToEnd true select item 2, and the flag is cleared
            // so later rebuilds start at page 0.
            if (scrollToEnd) {
                mBind.viewPager.setCurrentItem(list.size - 1)
                this@AgentFragment.scrollToEnd = false
            } else {
                mBind.viewPager.setCurrentItem(0)
            }
            developFragment.setSendButtonState(1)
        } else {
            mode?.let {
                setPanelVisible(it, 1)
            }
        }
    }

    /**
     * Passes an incoming message to the visible page, picking the page type by mode; nothing
     * happens when there are no pages.
     */
    fun dispatchMessage(content: MyTextContent) {
        if (mode == 0) {
            if (currentPage < fragments.size) {
                (fragments[currentPage] as TrainFragment).playReply(content)
            }
        } else {
            if (currentPage < fragments.size) {
                (fragments[currentPage] as WorkFragment).playReply(content)
            }
        }
    }

    /**
     * Called on both success and end of the user-info response.
     */
    private fun finishRefresh() {
        refreshing = false
        if (mBind.swipeRefresh.isRefreshing) {
            mBind.swipeRefresh.isRefreshing = false
        }
    }

    companion object {
        /**
         * Use this to create the fragment so mode is present when onCreate reads it.
         */
        fun newInstance(mode: Int) =
            AgentFragment().apply {
                arguments = Bundle().apply {
                    putInt("mode", mode)
                }
            }
    }

    /**
     * A value of 1 moves to the previous page and any other value to the next; at either end a
     * message is shown and the page stays put.
     */
    fun switchPage(to: Int) {
        if (1 == to) {
            if (mBind.viewPager.currentItem == 0) {
                showMsg("没有更多分身啦！")
                return
            }
            mBind.viewPager.setCurrentItem(mBind.viewPager.currentItem - 1, true)
        } else {
            // pagerAdapter is set in init, so this relies on init having run.
            if (mBind.viewPager.currentItem == (pagerAdapter!!.count - 1)) {
                showMsg("没有更多分身啦！")
                return
            }
            mBind.viewPager.setCurrentItem(mBind.viewPager.currentItem + 1, true)
        }
    }
}
