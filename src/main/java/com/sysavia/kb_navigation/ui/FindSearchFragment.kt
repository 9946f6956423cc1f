/*
 * Shows search results for shared scenes in a two-column staggered grid and loads more pages as
 * the user scrolls near the end. search() resets the keyword and page and calls loadShares, which
 * sends a ChapterSearchShareReq through naviViewModel. The shareSceneList observer either replaces
 * or appends the results through the adapter, depending on forceRefresh. loadingMore blocks
 * overlapping page requests until stopRefreshing clears it. A like is applied to the local item at
 * once and also sent through homeViewModel. The position of the last opened item is kept so
 * onResume can copy its like state back from KVUtil.
 */
package com.sysavia.kb_navigation.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.UgcActionListener
import com.sysavia.kb_navigation.adapter.UgcAdapter
import com.sysavia.kb_navigation.bean.ChapterSearchShareReq
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import com.sysavia.kb_navigation.databinding.FragmentUgcListBinding
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import com.sysavia.kb_user.bean.LikeShareReq
import org.koin.androidx.viewmodel.ext.android.viewModel

class FindSearchFragment : BaseVMFragment<FragmentUgcListBinding>() {
    lateinit var ugcAdapter: UgcAdapter
    lateinit var layoutManager: StaggeredGridLayoutManager
    /**
     * Set when a next-page request is sent and cleared by stopRefreshing on each response; while
     * true, scrolling starts no further request.
     */
    var loadingMore: Boolean = false
    /**
     * When true, the next successful response replaces the list, resets isLastPage and scrolls to
     * the top.
     */
    var forceRefresh: Boolean = false
    /**
     * -1 means no opened item is waiting to be synced; onResume uses the value and then resets it
     * to -1.
     */
    var clickedPosition: Int = 0
    var clickedShareId: String? = null
    var page = 1
    /**
     * Reassigned to the lists returned by the adapter, so every adapter position indexes into this
     * list.
     */
    var shareScenes = mutableListOf<ShareSceneInfo>()
    /**
     * Kept for the like-response observer, which may need to revert this item.
     */
    private var likePosition = 0
    override fun getLayoutID(): Int {
        return R.layout.fragment_ugc_list
    }

    private val homeViewModel: HomeViewModel by viewModel()
    private val naviViewModel: NaviViewModel by viewModel()


    override fun init() {

        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBind.recyclerView.itemAnimator = null
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        mBind.recyclerView.layoutManager = layoutManager
        ugcAdapter = UgcAdapter(requireContext(), object : UgcActionListener {
            override fun onSceneOptionClick(selected: Boolean, position: Int) {
            }

            override fun onLikeClick(position: Int) {
                likePosition = position
                if (!isDetached) {
                    // The 1/0 flag is computed from the state before toggleLike flips it, so this
                    // call must stay ahead of the toggle.
                    homeViewModel.likeShare(
                        LikeShareReq(
                            shareScenes[position].shareId,
                            if (shareScenes[position].userLike.not()) 1 else 0
                        )
                    )
                    // Flips the item locally without waiting for the reply; the observer flips it
                    // again if the reply has code 10025.
                    toggleLike(position)
                }
            }

            override fun onHeadClick(position: Int) {
                //跳转个人主页
                if (KVUtil.isUserLogin()) {
                    val item = shareScenes[position]
                    val userId = KVUtil.getString("user_id")
                    ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                        .withString("user_id", item.userInfo?.userId).navigation()
                }
            }

            override fun onItemClick(position: Int) {
                //item点击 进入详情
                val item = shareScenes[position]
                // Saving the position and shareId lets onResume and removeClickedItem act on this
                // item after the detail screen returns.
                clickedPosition = position
                clickedShareId = item.shareId
                ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity")
                    .withString("share_id", item.shareId)
                    .navigation(requireActivity(), UgcDetailActivity.CODES.requestCode())
            }
        })
        mBind.recyclerView.adapter = ugcAdapter

        mBind.swipeRefresh.setOnRefreshListener {
            forceRefresh = true
            this.page = 1
            loadShares()
        }
        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                ("##--" + forceRefresh + "--" + loadingMore + "----" + ugcAdapter.isLastPage).logDebug()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The grid uses GAP_HANDLING_NONE, so spans are reassigned here by hand once
                    // scrolling stops.
                    layoutManager.invalidateSpanAssignments()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastAssignment = recyclerView.layoutManager!!.itemCount
                val lastVisibles = IntArray(2)
                if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                    val staggeredGridLayoutManager =
                        recyclerView.layoutManager as StaggeredGridLayoutManager
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibles)
                }
                // Takes the furthest visible position across both columns. With 20 items and last
                // visible positions 17 and 16, max is 17, which is at least 20 - 3, so the next
                // page is requested.
                val max = Math.max(lastVisibles[0], lastVisibles[1])
                if (!ugcAdapter.isLastPage && !loadingMore && shareScenes.size > 0 && max >= lastAssignment - 3) {
                    loadingMore = true
                    page++
                    loadShares()
                }
            }
        })
        forceRefresh = true
    }

    override fun observe() {
        homeViewModel.likeShare.observe(this,object :BaseStateObserver<LikeShareBean>(){
            override fun getRespDataEnd(value: BaseResp<LikeShareBean>) {
                super.getRespDataEnd(value)
                if (10025 == value.code) {
                    toggleLike(likePosition)
                }
            }
        })
        naviViewModel.shareSceneList.observe(this, object : BaseStateObserver<List<ShareSceneInfo>>(null) {
            override fun getRespDataSuccess(shares: List<ShareSceneInfo>) {
                stopRefreshing()
                if (forceRefresh) {
                    shareScenes.clear()
                    ugcAdapter.isLastPage = false
                }
                if (shares.isNotEmpty()) {
                    // A page shorter than the requested pageSize is treated as the last one; for
                    // example, 12 results against a pageSize of 20 ends paging. searchRequest is
                    // set in loadShares before any request is sent.
                    if (shares.size < searchRequest?.pageSize!!) {
                        ugcAdapter.isLastPage = true
                    }
                } else {
                    ugcAdapter.isLastPage = true
                }
                if (forceRefresh) {
                    shareScenes = ugcAdapter.refreshScenes(shares)
                    layoutManager.scrollToPosition(0)
                    forceRefresh = false
                } else {
                    shareScenes = ugcAdapter.appendScenes(shares)
                }
                ugcAdapter.searchKeyword = searchKeyword
                mBind.recyclerView.visibility = View.VISIBLE
            }

            override fun getRespDataEnd(value: BaseResp<List<ShareSceneInfo>>) {
                // If a next-page load is still flagged and this is not a refresh, page is stepped
                // back so the next scroll asks for the same page again.
                if (loadingMore && !forceRefresh) page--
                stopRefreshing()
            }
        })
    }
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArg = it.getString("param1")
            secondArg = it.getString("param2")
        }
    }

    override fun onResume() {
        super.onResume()
        // Copies the like flag and count stored under USER_LIKED and LIKED_COUNT onto the item
        // opened last. A count of -1 means none was stored, and the old count is kept.
        if (-1 != clickedPosition) {
            if (clickedPosition < shareScenes.size) {
                shareScenes[clickedPosition].userLike = KVUtil.getBoolean("USER_LIKED", false)
                val likedCount = KVUtil.getInt("LIKED_COUNT", -1)
                if (-1 != likedCount) {
                    shareScenes[clickedPosition].likeCount = likedCount
                }
                ugcAdapter.notifyItemChanged(clickedPosition)
            }
            clickedPosition = -1
        }

    }

    private var firstArg: String? = null
    private var secondArg: String? = null
    private var searchRequest: ChapterSearchShareReq? = null
    private var searchKeyword = ""
    fun loadShares() {
        // An empty keyword sends no request; it clears the list and hides the grid.
        if (searchKeyword.isEmpty()) {
            mBind.swipeRefresh.isRefreshing = false
            shareScenes.clear()
            ugcAdapter.notifyDataSetChanged()
            mBind.recyclerView.visibility = View.GONE
        } else {
            searchRequest = ChapterSearchShareReq(
                pageNo = page,
                text = searchKeyword
            )
            if (!isDetached) {
                naviViewModel.shareSearchListPage(searchRequest!!)
            }
        }


    }

    /**
     * Does nothing once onResume has reset clickedPosition to -1 or if the position is outside the
     * list.
     */
    fun removeClickedItem() {
        if (-1 != clickedPosition && clickedPosition < shareScenes.size) {
            shareScenes.removeAt(clickedPosition)
            ugcAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Positions outside the list are ignored. Otherwise the flag flips and the count moves by one,
     * for example 5 not liked becomes 6 liked.
     */
    private fun toggleLike(position: Int) {
        if (position >= shareScenes.size) {
            return
        }
        shareScenes[position].userLike = shareScenes[position].userLike.not()
        shareScenes[position].likeCount = if (shareScenes[position].userLike) {
            shareScenes[position].likeCount + 1
        } else {
            shareScenes[position].likeCount - 1
        }
        shareScenes[position].likeCount = shareScenes[position].likeCount
        ugcAdapter.notifyItemChanged(position)


    }

    fun search(searchStr: String) {

        // Repeating the same non-empty keyword is ignored; a new keyword restarts from page 1 and
        // replaces the results.
        if (searchKeyword == "" || searchKeyword != searchStr) {
            searchKeyword = searchStr
            forceRefresh = true
            page = 1
            loadShares()

        }

    }

    /**
     * Runs on every list response, so a failed request also ends the swipe spinner and lets paging
     * resume.
     */
    private fun stopRefreshing() {
        loadingMore = false
        if (mBind.swipeRefresh.isRefreshing) mBind.swipeRefresh.isRefreshing = false
    }
}
