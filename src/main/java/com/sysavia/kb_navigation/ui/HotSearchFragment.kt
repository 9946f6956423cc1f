/*
 * Shows shared scene search results in a two-column staggered grid, with pull-to-refresh and
 * paging as the user scrolls near the end. Every load goes through loadShareChapterList, which
 * waits briefly, cancels any pending call and asks NaviViewModel for one page. The
 * shareChapterListData observer then replaces or appends the grid depending on needRefresh. The
 * scroll listener, refresh handler and both observers share mPageIndex, isLoadingMore, needRefresh
 * and mShareSearchInfos. The visitor-login observer also sets needRefresh, so the next page to
 * arrive replaces the list.
 */
package com.sysavia.kb_navigation.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.util.RyUtil
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.SceneHotListener
import com.sysavia.kb_navigation.adapter.SceneHotRVAdapter
import com.sysavia.kb_navigation.bean.ChapterSearchShareReq
import com.sysavia.kb_navigation.bean.ShareHotSceneInfo
import com.sysavia.kb_navigation.databinding.FragmentHotSceneBinding
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class HotSearchFragment : BaseVMFragment<FragmentHotSceneBinding>() {

    companion object {
    }

    private var param1: String? = null
    private var param2: String? = null
    lateinit var sceneRVAdapter : SceneHotRVAdapter
    lateinit var lm: StaggeredGridLayoutManager
    /**
     * Blocks the scroll listener from asking for another page until stopLoading clears it.
     */
    var isLoadingMore = false
    /**
     * When true, the next result replaces the list and scrolls to the top. It is set by swipe
     * refresh, by visitor login, or at init when a login already exists.
     */
    var needRefresh = false
    var clickItemPos = 0
    private var keyword = ""
    /**
     * Mirrors the adapter's items in the same order, because the click handlers look items up here
     * by adapter position.
     */
    val mShareSearchInfos = mutableListOf<ShareHotSceneInfo>()
    /**
     * Holds the last request sent; the result observer reads its pageSize to detect the last page.
     */
    private var searchRequest: ChapterSearchShareReq? = null
    /**
     * Page numbers start at 1.
     */
    var mPageIndex = 1
    private var searchJob: Job? = null
    private val naviViewModel by viewModel<NaviViewModel>()
    private val homeViewModel by viewModel<HomeViewModel>()

    override fun getLayoutID(): Int = R.layout.fragment_hot_scene

    override fun init() {
        hideEmptyView()
        // Two spans, so the scroll listener reads exactly two last-visible positions.
        lm = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no item animator, replaced and appended data are drawn without change animations.
        mBind.d.itemAnimator = null
        lm.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mBind.d.layoutManager = lm
        sceneRVAdapter = SceneHotRVAdapter(requireContext(), object : SceneHotListener {
            override fun onItemClick(position: Int) {
                clickItemPos = position
                val showSceneInfo = mShareSearchInfos[position]
                // Items without agentInfo ignore taps.
                val agentInfo = showSceneInfo.agentInfo?: return
                val loginAgent = KVUtil.getString("AGENT_ID")
                // Users who are not logged in go to the login screen and never reach the detail
                // screen.
                if (!KVUtil.isUserLogin()) {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                    return
                }
                val playId = showSceneInfo.playId?: return
                ARouter.getInstance().build("/kb_nav/ui/ChapterDetailActivity")
                    .withString("play_id", playId)
                    .withString("agent_id", loginAgent)
                    .withString("share_id", showSceneInfo.shareId)
                    .withParcelable("agent_info", agentInfo)
                    .navigation()
            }
            override fun onLikeClick(isLike: Boolean, clickPosition: Int) {

            }
            override fun onHeadItemClick(position: Int) {
                clickItemPos = position
                val shareHotSceneInfo = mShareSearchInfos[position]
                val sceneAgent = shareHotSceneInfo.agentInfo?: return
                val userId = KVUtil.getString("user_id")
                // The type is 1 when the stored user_id equals the agent's buildUserId, and 2 for
                // anyone else.
                val userType = if(userId ==sceneAgent.buildUserId) 1 else 2
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                    .withString("agent_id", sceneAgent.agentId)
                    .withInt("agent_type",userType)
                    .navigation()
            }
            override fun onItemAction(id: Int) {

            }
        })
        mBind.d.adapter = sceneRVAdapter
        mBind.e.setOnRefreshListener {
            onSwipeRefresh()
        }
        mBind.d.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The layout manager was set in init, so it is not null here.
                val layoutManager = recyclerView.layoutManager!!
                val lastVisibleItemPosition: Int = when (layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        // Size 2 matches the two spans; findLastVisibleItemPositions fills one
                        // slot per span.
                        val into = IntArray(2)
                        layoutManager.findLastVisibleItemPositions(into) // 得到position数组
                        maxOf(into[0], into[1]) // 得到position数组中的最大值
                    }

                    else -> {
                        // Any other layout manager yields 0, so only lists of three items or fewer
                        // would pass the near-end check.
                        0
                    }
                }
                val totalItemCount = layoutManager.itemCount
                if (!sceneRVAdapter.isLastPage && !isLoadingMore && mShareSearchInfos.size > 0) {
                    // Example: with 20 items, reaching position 17 in either column loads the next
                    // page.
                    if (lastVisibleItemPosition  >= totalItemCount-3) {
                        isLoadingMore = true
                        // The page number is raised before the request; getRespDataEnd lowers it
                        // again if isLoadingMore is still set.
                        mPageIndex ++
                        loadShareChapterList()
                    }
                }
            }
        })
        val visitorLogin = KVUtil.getBoolean("visitor_login", false)
        // Devices that have not done a visitor login and have no user login first ask for a
        // visitor account. The result arrives in the visitorLoginData observer.
        if (!visitorLogin && !KVUtil.isUserLogin()) {
            //若没登录过游客账号，先默认先像后台请求游客登录
            val uuid = DeviceIdUtils.uuid
            val umengId = UMConfigure.getUMIDString(requireContext())
            homeViewModel.visitorLogin(uuid, umengId)
        } else {
             //已登录，下次加载时刷新列表
            needRefresh = true
        }
    }

    override fun observe() {
        naviViewModel.shareChapterListData.observe(this, object: BaseStateObserver<List<ShareHotSceneInfo>>(null) {
            override fun getRespDataSuccess(respData: List<ShareHotSceneInfo>) {
                val datas = respData
                stopLoading()
                // On refresh, the cached list and the last-page flag are reset before the new page
                // is added.
                if (needRefresh) {
                    mShareSearchInfos.clear()
                    sceneRVAdapter.isLastPage = false
                }
                if (datas.isNotEmpty()) {
                    // A page shorter than pageSize is the last one; for example, a pageSize of 20
                    // with 12 items returned. searchRequest is always set by loadShareChapterList
                    // before any request.
                    if (datas.size < searchRequest?.pageSize!!) {
                        sceneRVAdapter.isLastPage = true
                    }
                } else {
                    sceneRVAdapter.isLastPage = true
                }
                mShareSearchInfos.addAll(datas)
                // Refresh swaps the adapter's data and scrolls to the top; otherwise the page is
                // appended.
                if(needRefresh) {
                    sceneRVAdapter.setData(datas)
                    lm.scrollToPosition(0)
                    needRefresh = false
                } else {
                    sceneRVAdapter.appendData(datas)
                }
                sceneRVAdapter.setSearchKeyword(keyword)

                mBind.d.visibility = View.VISIBLE
                Log.d(TAG, "observe findList: ${mShareSearchInfos.size}")
            }

            override fun getRespDataEnd(value: BaseResp<List<ShareHotSceneInfo>>) {
                // Undoes the increment from the scroll listener when a page load is still flagged
                // as in progress.
                if (isLoadingMore && !needRefresh) mPageIndex--
                stopLoading()
            }
        })
        homeViewModel.visitorLoginData.observe(this, object: BaseStateObserver<VisitorLoginBean>(null){
            override fun getRespDataSuccess(respData: VisitorLoginBean) {
                Log.d("kbdev: rongToken", "received")
                Log.d("kbdev: userId", respData.userId)
                // Keeps the visitor credentials. The visitor_login flag stops init from requesting
                // another visitor login next time.
                KVUtil.put("user_id", respData.userId)
                KVUtil.put("user_head", respData.userImage)
                KVUtil.put("user_cookie", respData.voucher)
                KVUtil.put("ry_token", respData.rongToken)
                KVUtil.put("visitor_login", true)
                needRefresh = true
                RyUtil.linkRongIM(respData.rongToken) { }
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }
    fun loadShareChapterList(){
        // Cancelling the pending job means that, of calls made within 100 ms of each other, only
        // the last one reaches the view model.
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            // An empty keyword clears and hides the grid instead of sending a request.
            if (keyword.isEmpty()) {
                mBind.e.isRefreshing = false
                mShareSearchInfos.clear()
                sceneRVAdapter.notifyDataSetChanged()
                mBind.d.visibility = View.GONE
            } else {
                // The request uses mPageIndex as it stands after the delay.
                searchRequest = ChapterSearchShareReq(mPageIndex, keyword = keyword)
                naviViewModel.searchShareChapters(searchRequest!!, true)
            }
        }
    }

    private fun hideEmptyView() {
        mBind.c.visibility = View.GONE
    }
    private fun stopLoading() {
        // Clearing the flag lets the scroll listener trigger the next page.
        isLoadingMore = false
        if (mBind.e.isRefreshing
        ) {
            mBind.e.isRefreshing = false
        }
    }
    private fun onSwipeRefresh() {
        // Refresh starts again at page 1 and makes the result replace the list.
        needRefresh = true
        mPageIndex = 1
        loadShareChapterList()
    }

}
