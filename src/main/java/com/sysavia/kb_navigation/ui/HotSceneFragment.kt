/*
 * Shows a paged two-column staggered feed of shared hot scenes, filtered by a horizontal strip of
 * labels. On start it loads data at once if a visitor or user login is stored; otherwise it first
 * requests a visitor login, and that request's success stores the credentials and triggers the
 * first load. loadData works in two phases: while no labels are held it requests the label list,
 * and once labels arrive it requests scenes for the selected label and the current page. The
 * fields page, refreshing and loadingMore are shared by the swipe refresh, the scroll listener and
 * the observers: page 1 replaces the list, later pages append to it, and a failed load-more moves
 * page back.
 */
package com.sysavia.kb_navigation.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.util.RyUtil
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.LabelTvAdapter
import com.sysavia.kb_navigation.adapter.SceneHotListener
import com.sysavia.kb_navigation.adapter.SceneHotRVAdapter
import com.sysavia.kb_navigation.bean.ChapterHotShareReq
import com.sysavia.kb_navigation.bean.ShareHotSceneInfo
import com.sysavia.kb_navigation.databinding.FragmentHotSceneBinding
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import com.umeng.commonsdk.UMConfigure
import org.koin.androidx.viewmodel.ext.android.viewModel
import routing.Router

class HotSceneFragment : BaseVMFragment<FragmentHotSceneBinding>() {
    lateinit var sceneRVAdapter: SceneHotRVAdapter
    private var labelAdapter: LabelTvAdapter? = null

    /**
     * Kept as a field because the scroll listener reads the per-span positions from it and the
     * scene observer scrolls it back to the top.
     */
    lateinit var lm: StaggeredGridLayoutManager

    var loadingMore = false
    var refreshing = false
    var clickedPosition: Int = 0

    /**
     * Stays empty until the first label response, and its emptiness decides which request loadData
     * sends.
     */
    private val labels = arrayListOf<String>()

    private val naviViewModel by viewModel<NaviViewModel>()
    private val homeViewModel by viewModel<HomeViewModel>()

    override fun getLayoutID(): Int = R.layout.fragment_hot_scene

    /**
     * Holds every page loaded so far; click callbacks index into it by adapter position, so it
     * must match what the adapter shows.
     */
    var sceneList = mutableListOf<ShareHotSceneInfo>()

    /**
     * One-based page number sent with each scene request.
     */
    var page = 1

    override fun init() {
        lm = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBind.d.itemAnimator = null
        // With automatic gap handling off, the scroll listener calls invalidateSpanAssignments on
        // idle so items can be rearranged across the two spans.
        lm.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mBind.d.layoutManager = lm
        sceneRVAdapter = SceneHotRVAdapter(requireContext(), object : SceneHotListener {

            override fun onStateChanged(state: Boolean, position: Int) {}

            override fun onItemAction(position: Int) {}

            // Acts only on items that carry agentInfo: a user who is not logged in is sent to
            // login; otherwise the chapter detail opens, and only when the item has a playId.
            override fun onItemClick(position: Int) {
                clickedPosition = position
                val shareData = sceneList[position]
                if (shareData.agentInfo != null) {
                    val agentId = KVUtil.getString("AGENT_ID")
                    if (!KVUtil.isUserLogin()) {
                        Router.getInstance()
                            .build("/kb_user/ui/LoginActivity").navigation()
                    } else {
                        val playId = shareData.playId
                        if (playId != null) {
                            Router.getInstance()
                                .build("/kb_nav/ui/ChapterDetailActivity")
                                .withString("play_id", playId)
                                .withString("agent_id", agentId)
                                .withString("share_id", shareData.shareId)
                                .withParcelable("agent_info", shareData.agentInfo).navigation()
                        }
                    }
                }
            }

            // agent_type is 1 when the stored user id equals the agent's buildUserId, and 2
            // otherwise.
            override fun onAgentClick(position: Int) {
                clickedPosition = position
                val shareData = sceneList[position]
                if (shareData.agentInfo != null) {
                    val userId = KVUtil.getString("user_id")
                    Router.getInstance()
                        .build("/kb_home/ui/RoleDetailActivity")
                        .withString("agent_id", shareData.agentInfo!!.agentId)
                        .withInt("agent_type", if (userId == shareData.agentInfo!!.buildUserId) 1 else 2)
                        .navigation()
                }
            }
        })
        mBind.d.adapter = sceneRVAdapter
        // Pull to refresh restarts at page 1; the refreshing flag makes the scene observer clear
        // the last-page mark.
        mBind.e.setOnRefreshListener {
            refreshing = true
            page = 1
            loadData()
        }
        mBind.d.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lm.invalidateSpanAssignments()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                val totalItemCount = layoutManager!!.itemCount

                // last fully visible position of each of the two spans
                val lastPositions = IntArray(2)
                lm.findLastCompletelyVisibleItemPositions(lastPositions)
                // Uses the larger of the two spans' values, which is -1 for a span with no fully
                // visible item.
                val lastVisibleItem = maxOf(lastPositions[0], lastPositions[1])

                if (!sceneRVAdapter.isLastPage()) {
                    if (!loadingMore) {
                        //判断是否到底
                        if (sceneList.size > 0 && lastVisibleItem >= totalItemCount - 3) {
                            // Fires when the last fully visible item is within three of the end,
                            // for example at position 17 or later of 20 items. loadingMore blocks
                            // repeat triggers until stopRefreshing clears it.
                            loadingMore = true
                            page++
                            loadData()
                        }
                    }
                }

            }
        })
        if (KVUtil.getBoolean("visitor_login", false) || KVUtil.isUserLogin()) {
            refreshing = true
            page = 1
            loadData()
        } else {
            val deviceID = DeviceIdUtils.uuid
            // Requests a visitor login with the device id and the UMID; the D1 observer handles
            // the result and then loads page 1.
            homeViewModel.q2(deviceID, UMConfigure.getUMIDString(requireContext()))
        }
    }

    fun loadData() {
        if (labels.isEmpty()) {
            naviViewModel.m()
        } else {
            // labels is filled only right before initLabels creates labelAdapter, so labelAdapter
            // is already set when this branch runs.
            naviViewModel.n(
                ChapterHotShareReq(
                    page = page,
                    type = labelAdapter?.selectedLabel()!!
                )
            )
        }
    }


    override fun observe() {
        // Label observer: on success it puts a fixed first entry before the server labels, builds
        // the strip, and calls loadData again, which now takes the scene branch.
        naviViewModel.h().observe(this, object : BaseStateObserver<List<String>>() {
            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
                stopRefreshing()
            }

            override fun getRespDataEnd(value: BaseResp) {
                super.getRespDataEnd(value)
                dismissLoadingDialog()
                stopRefreshing()
            }

            override fun getRespDataSuccess(it: List<String>) {
                super.getRespDataSuccess(it)
                labels.add("全部")
                labels.addAll(it)
                initLabels(labels)
                loadData()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog(false)
            }

        })

        // Scene observer; both its end and success paths call stopRefreshing, which re-enables
        // load-more.
        naviViewModel.j().observe(this, object : BaseStateObserver<List<ShareHotSceneInfo>>(null) {
            override fun getRespSuccess() {
                super.getRespSuccess()
                stopRefreshing()
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp) {
                dismissLoadingDialog()
                // Undoes the page++ of a failed load-more: if page 3 fails, page returns to 2, so
                // the next scroll asks for page 3 again.
                if (loadingMore && !refreshing) page--
                stopRefreshing()
            }

            override fun getRespDataSuccess(it: List<ShareHotSceneInfo>) {
                dismissLoadingDialog()
                stopRefreshing()
                // An empty page marks the end, which stops the scroll trigger; on a refresh the
                // check just below resets that mark to false.
                if (it.isEmpty()) {
                    sceneRVAdapter.setLastPage(true)
                }
                if (refreshing) {
                    sceneRVAdapter.setLastPage(false)
                    refreshing = false
                }
                // Page 1 replaces the shown items and scrolls back to the top; later pages are
                // appended.
                if (page == 1) {
                    sceneList.clear()
                }
                sceneList.addAll(it)
                // The adapter receives the whole accumulated list on every response, not only the
                // new page.
                sceneRVAdapter.setData(sceneList)
                if (page == 1) {
                    lm.scrollToPosition(0)
                }
            }

        })
        homeViewModel.D1()
            .observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
                // Stores the visitor credentials and the visitor_login flag, so later starts skip
                // this request, then connects RongIM and loads page 1.
                override fun getRespDataSuccess(it: VisitorLoginBean) {
                    KVUtil.put("user_id", it.userId)
                    KVUtil.put("user_head", it.userImage)
                    KVUtil.put("user_cookie", it.voucher)
                    KVUtil.put("ry_token", it.rongToken)
                    KVUtil.put("visitor_login", true)
                    refreshing = true
                    RyUtil.linkRongIM(it.rongToken) {}
                    page = 1
                    loadData()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }
            })
    }

    /**
     * Selecting a label restarts at page 1; loadData then reads the new selection from
     * labelAdapter.
     */
    private fun initLabels(list: List<String>) {
        labelAdapter = LabelTvAdapter(list)
        mBind.c.adapter = labelAdapter
        mBind.c.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        labelAdapter?.setOnLabelSelectedListener(object : LabelTvAdapter.OnLabelSelectedListener {
            override fun onLabelSelected(text: String) {
                page = 1
                loadData()
            }
        })
    }

    /**
     * Shared by both observers: clears loadingMore so scrolling can load the next page, and hides
     * the swipe indicator if it is showing.
     */
    private fun stopRefreshing() {
        loadingMore = false
        if (mBind.e.isRefreshing) {
            mBind.e.isRefreshing = false
        }
    }

    companion object

}
