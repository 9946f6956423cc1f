/*
 * Shows shared scenes in a two-column staggered grid, loaded page by page through
 * NaviViewModel.shareListPage. Results arrive in the shareSceneList observer, which replaces or
 * appends the list depending on the refresh flag. When the device has neither a visitor login nor
 * a user login, a visitor login runs first, and only its success requests the first page. Likes
 * are toggled on screen at once and then sent to the server. The fields refresh, loadingMore, page
 * and pendingIndex are shared by the listeners, the observers and onResume to track which request
 * is in flight and which item to update after returning from detail.
 */
package com.sysavia.kb_navigation.ui

import android.annotation.SuppressLint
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
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.UgcActionListener
import com.sysavia.kb_navigation.adapter.UgcAdapter
import com.sysavia.kb_navigation.bean.ChapterShareReq
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import com.sysavia.kb_navigation.databinding.FragmentUgcListBinding
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import com.sysavia.kb_user.bean.LikeShareReq
import com.umeng.commonsdk.UMConfigure

import org.koin.androidx.viewmodel.ext.android.viewModel

class UgcListFragment : BaseVMFragment<FragmentUgcListBinding>() {

    private val naviViewModel: NaviViewModel by viewModel()
    private val homeViewModel: HomeViewModel by viewModel()
    /**
     * Set when paging is stopped by the login prompt; while true, onScrolled ignores scrolling,
     * and onResume clears it and jumps to the top once the user is logged in.
     */
    private var scrollToTopPending = false

    lateinit var layoutManager: StaggeredGridLayoutManager

    /**
     * Reassigned from the list returned by the adapter's refreshScenes and appendScenes, so click
     * callbacks use its indexes as adapter positions.
     */
    var shareList = mutableListOf<ShareSceneInfo>()
    lateinit var adapter: UgcAdapter
    /**
     * Blocks further paging requests until finishLoading clears it.
     */
    var loadingMore = false
    /**
     * Marks the next list response as a replacement of the whole list, not an append.
     */
    var refresh = false
    /**
     * The last page number requested, starting at 1.
     */
    var page: Int = 1

    // 标记点击了哪条（点击后跳转详情，返回 onResume 时需要刷新）
    var pendingIndex = -1

    /**
     * Position of the last like click, read by the like observer when it toggles that item back.
     */
    var likePosition: Int = 0

    override fun getLayoutID(): Int = R.layout.fragment_ugc_list

    override fun init() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // With no item animations and no gap handling, items are not moved automatically; span
        // assignments are re-evaluated in onScrollStateChanged once scrolling stops.
        mBind.recyclerView.itemAnimator = null
        layoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE



        mBind.recyclerView.layoutManager = layoutManager

        adapter = UgcAdapter(requireContext(), object : UgcActionListener {
            override fun onItemClick(position: Int) {
                val share = shareList[position]
                // Items without showUrl open the native detail screen with a request code, and
                // their position is remembered for onResume; items with showUrl open the web page
                // with their title, and no position is remembered.
                if (null == share.showUrl) {
                    pendingIndex = position
                    ARouter.getInstance()
                        .build("/kb_nav/ui/UgcDetailActivity")
                        .withString("share_id", share.shareId)
                        .navigation(requireActivity(), UgcDetailActivity.requestCode)

                } else {
                    ARouter.getInstance()
                        .build("/kb_web/ui/WebActivity")
                        .withString("web_link", share.showUrl)
                        .withString("web_title", share.playTitle)
                        .withBoolean("WEB_USE_PARAMS_TITLE", true)
                        .navigation()
                }

            }

            override fun onHeadClick(position: Int) {
                // The author's profile opens only for logged-in users; for guests the tap does
                // nothing.
                if (KVUtil.isUserLogin()) {
                    val share = shareList[position]
                    KVUtil.getString("user_id")
                    ARouter.getInstance()
                        .build("/kb_home/ui/RoleDetailActivity")
                        .withString("user_id", share.userInfo?.userId)
                        .navigation()
                }
            }

            override fun onLikeClick(position: Int) {
                likePosition = position
                // Sends 1 to like and 0 to unlike, based on the state before the toggle, and
                // updates the item without waiting for the reply; e.g. userLike false and
                // likeCount 5 sends 1, and the item then shows liked with 6.
                homeViewModel.likeShare(
                    LikeShareReq(
                        shareList[position].shareId,
                        if (!shareList[position].userLike) 1 else 0
                    )
                )
                toggleLikeAt(position)
            }

            override fun onSceneOptionClick(flag: Boolean, index: Int) {
            }
        })
        mBind.recyclerView.adapter = adapter

        mBind.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh restarts at page 1, and refresh makes the response replace the list.
            refresh = true
            page = 1
            requestShares(page)
        }

        addPagingScrollListener()

        // With neither visitor nor user login, the visitor login runs with the device uuid and
        // UMID, and the list is requested from its success callback; otherwise page 1 is requested
        // at once as a refresh, behind a loading dialog.
        if (!KVUtil.getBoolean("visitor_login", false) && !KVUtil.isUserLogin()) {
            val uuid = DeviceIdUtils.uuid
            homeViewModel.userLogin(uuid, UMConfigure.getUMIDString(requireContext()));
        } else {
            refresh = true
            showLoadingDialog(false)
            requestShares(1)
        }
    }


    override fun onResume() {
        super.onResume()

        if (scrollToTopPending && KVUtil.isUserLogin()) {
            scrollToTopPending = false
            mBind.recyclerView.scrollToPosition(0)
        }

        // After returning from detail, copies the stored liked state and like count into the
        // remembered item; a count of -1 means none is stored, and the count is left unchanged.
        // The index is checked against the current size because the list may have changed
        // meanwhile.
        val index = pendingIndex
        if (index != -1) {
            if (index < shareList.size) {
                val share = shareList[index]
                share.userLike = KVUtil.getBoolean("USER_LIKED", false)
                val count = KVUtil.getInt("LIKED_COUNT", -1)
                if (count != -1) shareList[index].likeCount = count
                adapter.notifyItemChanged(index)
            }
            pendingIndex = -1
        }
    }

    override fun observe() {
        homeViewModel.likeShare
            .observe(this, object : BaseStateObserver<LikeShareBean>() {
                override fun getRespDataEnd(value: BaseResp<LikeShareBean>) {
                    super.getRespDataEnd(value)
                    // Response code 10025 toggles likePosition again, undoing the on-screen
                    // change; if another like was clicked meanwhile, the newer position is the one
                    // toggled.
                    if (10025 == value.code) {
                        toggleLikeAt(likePosition)
                    }
                }
            })

        naviViewModel.shareSceneList.observe(this, object :
            BaseStateObserver<List<ShareSceneInfo>>(null) {
            override fun getRespDataSuccess(resp: List<ShareSceneInfo>) {
                // An empty page marks the end of paging; on a refresh the list and the end flag
                // are cleared before the new data is set.
                if (resp.isEmpty()) {
                    adapter.isLastPage = true
                }
                if (this@UgcListFragment.refresh) {
                    shareList.clear()
                    adapter.isLastPage = false
                }
                if (this@UgcListFragment.refresh) {
                    shareList = adapter.refreshScenes(resp)
                    // A refresh also scrolls back to the top and clears the flag, so later pages
                    // append.
                    layoutManager.scrollToPosition(0)
                    this@UgcListFragment.refresh = false
                } else {
                    shareList = adapter.appendScenes(resp)
                }
                finishLoading()

                // Exactly one of the empty view and the grid is visible, depending on whether the
                // list has items.
                mBind.emptyView.visibility =
                    if (shareList.isEmpty()) View.VISIBLE else View.GONE
                mBind.recyclerView.visibility =
                    if (shareList.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                finishLoading()
            }

            override fun getRespDataEnd(value: BaseResp<List<ShareSceneInfo>>) {
                Log.e("BaseStateObserver", "- ------------- error")
                // A failed paging request undoes its page increment, so the next scroll asks for
                // the same page again; e.g. page 2 fails, page returns to 1, and the next load
                // requests 2. This check must run before finishLoading, which clears loadingMore.
                if (loadingMore && !this@UgcListFragment.refresh) page--
                finishLoading()
            }
        })
        homeViewModel.visitorLoginState
            .observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
                // Stores the visitor credentials, including visitor_login true so later starts
                // skip the visitor login, then requests page 1 as a refresh.
                override fun getRespDataSuccess(it: VisitorLoginBean) {
                    Log.d("devuser: rongToken", it.rongToken.toString())
                    Log.d("devuser: userId", it.userId)
                    KVUtil.run {
                        put("user_id", it.userId)
                        put("user_head", it.userImage)
                        put("user_cookie", it.voucher)
                        put("ry_token", it.rongToken)
                        put("visitor_login", true)
                    }

                    this@UgcListFragment.refresh = true
                    requestShares(1)
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<VisitorLoginBean>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }
            })
    }


    /**
     * Only sends the request; the result arrives in the shareSceneList observer.
     */
    fun requestShares(pageNo: Int) {
        val req = ChapterShareReq(pageNo)
        naviViewModel.shareListPage(req)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeShare(shareId: String?) {
        // Prefers the position of the item last opened in detail, and searches by shareId only
        // when that position is unset or out of range; pendingIndex is not reset here.
        val index = pendingIndex
        when {
            index != -1 && index < shareList.size -> {
                shareList.removeAt(index)
                adapter.notifyDataSetChanged()
            }
            shareId != null -> {
                // 降级方案：遍历找 shareId
                val i = shareList.indexOfFirst { it.shareId == shareId }
                if (i != -1) {
                    shareList.removeAt(i)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }


    // 切换该条的点赞状态并同步点赞数
    private fun toggleLikeAt(index: Int) {
        // Flips the liked state and moves the count by one in the same direction; e.g. liked with
        // 6 becomes unliked with 5.
        if (index >= shareList.size) return
        shareList[index].userLike = !shareList[index].userLike
        shareList[index].likeCount =
            if (shareList[index].userLike) shareList[index].likeCount + 1 else shareList[index].likeCount - 1
        shareList[index].likeCount = shareList[index].likeCount
        adapter.notifyItemChanged(index)
    }

    private fun finishLoading() {
        // Runs on every response outcome; clearing loadingMore lets paging resume.
        dismissLoadingDialog()
        loadingMore = false
        if (mBind.swipeRefresh.isRefreshing) mBind.swipeRefresh.isRefreshing = false
    }

    private fun addPagingScrollListener() {
        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Because gap handling is off, spans are reassigned only here, when scrolling
                    // stops.
                    layoutManager.invalidateSpanAssignments()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollToTopPending) return
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = recyclerView.layoutManager!!.itemCount
                // Two slots, one for each span; the largest value is the last visible item across
                // both columns.
                val positions = IntArray(2)
                if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        positions
                    )
                }
                val lastVisibleItemPosition = positions.max()

                if (!adapter.isLastPage && !loadingMore && shareList.size > 0) {
                    // Loads the next page when the last visible item is within three of the end;
                    // e.g. with 20 items, position 17 triggers it.
                    if (lastVisibleItemPosition >= itemCount - 3) {
                        page++
                        Log.e("TAG_PAGE", " ---------- no " + page)
                        // Guests may load only pages 1 and 2: asking for page 3 without login sets
                        // page back to 2, opens login and sets scrollToTopPending, which blocks
                        // paging until onResume finds the user logged in.
                        if (page == 3 && !KVUtil.isUserLogin()) {
                            page = 2
                            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                            scrollToTopPending = true
                            return
                        }

                        // Set before the request so that further onScrolled calls do not request
                        // the same page again.
                        loadingMore = true
                        requestShares(page)
                    }
                }
            }
        })

    }

    companion object {

    }

}
