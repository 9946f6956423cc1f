/*
 * Shows one of six lists on a profile page, picked by the integer type given to newInstance: local
 * drafts (0), plays (1), shares (2), browsing history (3), likes (4) and, for any other value,
 * comments. init reads the arguments and calls loadData(true), which builds a two-column staggered
 * grid and the adapter for that type. For drafts, loadData binds them from SaveSceneUtil; for the
 * other types it asks LoginViewModel for one page. observe sends each LiveData result into the
 * adapter, switches between the list and the no-data view, and turns load-more on or off. Refresh
 * and load-more share the pageNo counter. Like, delete and detail clicks update single items in
 * place, onResume patches the share opened last from values in KVUtil, and an EventBus event of
 * type 1 clears the lists and reloads page one.
 */
package com.sysavia.kb_home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.FragmentMeCreateBinding
import com.sysavia.kb_user.adapter.MeCreateAdapter
import com.sysavia.kb_user.adapter.MeDraftAdapter
import com.sysavia.kb_user.adapter.MeLookAdapter
import com.sysavia.kb_user.adapter.MeNoDataAdapter
import com.sysavia.kb_user.adapter.MeShareAdapter
import com.sysavia.kb_user.bean.DeletePlayReq
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_user.bean.UserBaseListBean
import com.sysavia.kb_user.bean.UserCommentListReq
import com.sysavia.kb_user.bean.UserLikeListReq
import com.sysavia.kb_user.bean.UserLookListReq
import com.sysavia.kb_user.bean.UserPlayListBean
import com.sysavia.kb_user.bean.UserPlayListReq
import com.sysavia.kb_user.bean.UserShareListBean
import com.sysavia.kb_user.bean.UserShareListReq
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.jalvalin.dialog.BaseBottomDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.LinkedList
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Implements both refresh-layout listener interfaces so that init can register this same instance
 * on mBind.refresh for pull-to-refresh and for load-more.
 */
class MeCreateFragment : BaseVMFragment<FragmentMeCreateBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    companion object Factory {
        /**
         * Stores the type and the optional agent id in the fragment arguments, under the same keys
         * that init reads back. Fragment arguments are kept when Android recreates the fragment. A
         * null otherAgentId is stored as null, and every check in this class treats null as the
         * user's own page.
         */
        fun newInstance(type: Int, otherAgentId: String? = null): MeCreateFragment {
            val fragment = MeCreateFragment()
            val bundle = Bundle()
            bundle.putInt("arg_me_type", type)
            bundle.putString("OTHERS_AGENT_ID", otherAgentId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Chooses the branch in loadData and in onResume. It is set only when arguments exist; without
     * arguments, init loads nothing.
     */
    private var meType: Int = 0
    /**
     * Null, empty or the literal text "null" all mean the logged-in user's own page. The item
     * click on plays, the MeCreateAdapter constructor and showDraft all test all three forms.
     */
    private var othersAgentId: String? = ""

    /**
     * loadData creates only the adapter that matches meType, so the others stay null and the `?.`
     * calls made on them elsewhere do nothing. Types 2, 4 and 5 all store their MeShareAdapter in
     * shareAdapter.
     */
    private var draftAdapter: MeDraftAdapter? = null
    private var createAdapter: MeCreateAdapter? = null
    private var shareAdapter: MeShareAdapter? = null
    private var lookAdapter: MeLookAdapter? = null
    private var noDataAdapter: MeNoDataAdapter? = null
    /**
     * A new grid manager is built every time loadData sets up an adapter, and it replaces the one
     * on mBind.rlv.
     */
    private var gridLayoutManager: StaggeredGridLayoutManager? = null
    // 用户点击分享项时，记录当前 selected share，返回后用于增量更新数据
    private var selectedShare: UserShareListBean? = null
    // 用户点击的分享项在列表里的位置，用于局部刷新
    private var selectedPosition: Int = -1
    /**
     * Resolved through the Koin viewModel delegate the first time it is read; every request and
     * every observer below goes through this one instance.
     */
    private val viewModel: LoginViewModel by viewModel()
    // Page of the paged lists (types 1 to 5) and its size; the drafts are not paged.
    private var pageNo: Int = 1
    /**
     * The page counter is changed only by onRefresh, onLoadMore, init, the login event and the
     * getRespDataEnd handlers.
     */
    private fun getCurrentPage() = pageNo
    private fun setCurrentPage(page: Int) { pageNo = page }
    /**
     * Every observer compares this size with the length of the page it got back. For example, a
     * page of 7 items is below 10, so load-more is switched off; a page of 10 keeps it on.
     */
    private fun getCurrentPageSize() = 10

    /**
     * Resets to page 1 while the refresh layout is refreshing and not loading, so the observers
     * take their replace branch (setData or dataList) rather than appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        setCurrentPage(1)
        loadData()
    }

    /**
     * Moves the counter up before the request, so after page 1 the next request asks for page 2.
     * The observers see isLoading as true and append the result.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        setCurrentPage(getCurrentPage() + 1)
        loadData()
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_me_create
    }

    /**
     * EventBus throws if an object registers twice, so registration is guarded when init runs
     * again on the same instance.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val args = arguments
        if (args != null) {
            meType = args.getInt("arg_me_type")
            othersAgentId = args.getString("OTHERS_AGENT_ID")
            setCurrentPage(1)
            // The first load runs before the refresh listeners are attached and before the no-data
            // adapter exists; it builds the list adapter with newAdapter set to true.
            loadData(true)
        }

        mBind.refresh.setOnRefreshListener(this)
        mBind.refresh.setOnLoadMoreListener(this)


        // The empty state is a separate RecyclerView with a vertical linear layout, so observers
        // switch visibility between mBind.rlv and mBind.noData instead of changing the main list.
        noDataAdapter = MeNoDataAdapter(requireActivity())
        mBind.noData.layoutManager = LinearLayoutManager(context)
        mBind.noData.adapter = noDataAdapter
    }

    /**
     * Registers one observer per list request plus one for deletePlay. Each list observer follows
     * the same pattern: hide the loading dialog, choose the empty or filled view, then replace or
     * append data and set load-more from the page size.
     */
    override fun observe() {
        getLoginViewModel().userPlayListState.observe(this,
            object : BaseStateObserver<LinkedList<UserPlayListBean>>() {
                override fun getRespDataSuccess(it: LinkedList<UserPlayListBean>) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // The empty view is shown when the page is empty and either the adapter is
                    // missing or empty, or a refresh is running. For example, a load-more that
                    // returns nothing while 20 items are shown and no refresh is running goes to
                    // the else branch instead: it keeps the list, appends nothing and, since 0 <
                    // 10, turns load-more off.
                    if (it.isEmpty() && (createAdapter?.itemCount == null || createAdapter?.itemCount == 0 || mBind.refresh.isRefreshing)) {
                        mBind.rlv.visibility = View.GONE
                        mBind.noData.visibility = View.VISIBLE
                        mBind.refresh.setEnableLoadMore(false)
                        if (mBind.refresh.isRefreshing) {
                            mBind.refresh.finishRefresh()
                        }
                    } else {
                        mBind.rlv.visibility = View.VISIBLE
                        mBind.noData.visibility = View.GONE
                        // isLoading is true only while a load-more started by onLoadMore is
                        // pending, so that page is appended; any other response replaces the list.
                        if (mBind.refresh.isLoading) {
                            createAdapter?.addData(it)
                            mBind.refresh.finishLoadMore()
                        } else {
                            createAdapter?.dataList = it
                            mBind.refresh.finishRefresh()
                        }
                        if (it.size < getCurrentPageSize()) {
                            mBind.refresh.setEnableLoadMore(false)
                        } else {
                            mBind.refresh.setEnableLoadMore(true)
                        }
                    }
                }

                // Steps the page counter back by one. After a failed load-more of page 3, for
                // example, the counter returns to 2 and the next onLoadMore asks for page 3 again.
                override fun getRespDataEnd(value: BaseResp<LinkedList<UserPlayListBean>>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                    setCurrentPage(getCurrentPage() - 1)
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()

                    mBind.refresh.isRefreshing

                }

                // Only hides the loading dialog; the list and the refresh state are left as they
                // are.
                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }
            })
        // Share list for type 2. It uses appendData and setData on MeShareAdapter where the plays
        // list uses addData and assigns dataList.
        getLoginViewModel().userShareListState.observe(this,
            object : BaseStateObserver<List<UserShareListBean>>() {
                override fun getRespDataEnd(value: BaseResp<List<UserShareListBean>>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                    setCurrentPage(getCurrentPage() - 1)
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()

                    mBind.refresh.isRefreshing

                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: List<UserShareListBean>) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // Same empty rule as the plays list, but tested against shareAdapter's item
                    // count.
                    if (it.isEmpty() && (shareAdapter?.itemCount == null || shareAdapter?.itemCount == 0 || mBind.refresh.isRefreshing)) {
                        mBind.rlv.visibility = View.GONE
                        mBind.noData.visibility = View.VISIBLE
                        mBind.refresh.setEnableLoadMore(false)
                        if (mBind.refresh.isRefreshing) {
                            mBind.refresh.finishRefresh()
                        }
                    } else {
                        mBind.rlv.visibility = View.VISIBLE
                        mBind.noData.visibility = View.GONE
                        if (mBind.refresh.isLoading) {
                            shareAdapter?.appendData(it)
                            mBind.refresh.finishLoadMore()
                        } else {
                            shareAdapter?.setData(it)
                            mBind.refresh.finishRefresh()
                        }
                        if (it.size < getCurrentPageSize()) {
                            mBind.refresh.setEnableLoadMore(false)
                        } else {
                            mBind.refresh.setEnableLoadMore(true)
                        }
                    }
                }
            })
        // Browsing history for type 3. Each UserBaseListBean may hold a share or a play, and the
        // result goes to lookAdapter.
        getLoginViewModel().userLookListState.observe(this,
            object : BaseStateObserver<List<UserBaseListBean>>() {
                override fun getRespDataEnd(value: BaseResp<List<UserBaseListBean>>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                    setCurrentPage(getCurrentPage() - 1)
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()

                    mBind.refresh.isRefreshing

                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: List<UserBaseListBean>) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // The empty test uses lookAdapter here because type 3 builds MeLookAdapter
                    // rather than MeShareAdapter.
                    if (it.isEmpty() && (lookAdapter?.itemCount == null || lookAdapter?.itemCount == 0 || mBind.refresh.isRefreshing)) {
                        mBind.rlv.visibility = View.GONE
                        mBind.noData.visibility = View.VISIBLE
                        mBind.refresh.setEnableLoadMore(false)
                        if (mBind.refresh.isRefreshing) {
                            mBind.refresh.finishRefresh()
                        }
                    } else {
                        mBind.rlv.visibility = View.VISIBLE
                        mBind.noData.visibility = View.GONE
                        if (mBind.refresh.isLoading) {
                            lookAdapter?.appendData(it)
                            mBind.refresh.finishLoadMore()
                        } else {
                            lookAdapter?.setData(it)
                            mBind.refresh.finishRefresh()
                        }
                        if (it.size < getCurrentPageSize()) {
                            mBind.refresh.setEnableLoadMore(false)
                        } else {
                            mBind.refresh.setEnableLoadMore(true)
                        }
                    }
                }
            })
        // Liked shares for type 4. Type 4 builds a MeShareAdapter, so the result goes into
        // shareAdapter, as it does for type 2.
        getLoginViewModel().userLikeListState.observe(this,
            object : BaseStateObserver<List<UserShareListBean>>() {
                override fun getRespDataEnd(value: BaseResp<List<UserShareListBean>>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                    setCurrentPage(getCurrentPage() - 1)
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()

                    mBind.refresh.isRefreshing

                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: List<UserShareListBean>) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    if (it.isEmpty() && (shareAdapter?.itemCount == null || shareAdapter?.itemCount == 0 || mBind.refresh.isRefreshing)) {
                        mBind.rlv.visibility = View.GONE
                        mBind.noData.visibility = View.VISIBLE
                        mBind.refresh.setEnableLoadMore(false)
                        if (mBind.refresh.isRefreshing) {
                            mBind.refresh.finishRefresh()
                        }
                    } else {
                        mBind.rlv.visibility = View.VISIBLE
                        mBind.noData.visibility = View.GONE
                        if (mBind.refresh.isLoading) {
                            shareAdapter?.appendData(it)
                            mBind.refresh.finishLoadMore()
                        } else {
                            shareAdapter?.setData(it)
                            mBind.refresh.finishRefresh()
                        }
                        if (it.size < getCurrentPageSize()) {
                            mBind.refresh.setEnableLoadMore(false)
                        } else {
                            mBind.refresh.setEnableLoadMore(true)
                        }
                    }
                }
            })
        // Commented shares for types 5 and above. These also go into shareAdapter, so this
        // observer and the two share observers above all write to the same adapter.
        getLoginViewModel().userCommentListState.observe(this,
            object : BaseStateObserver<List<UserShareListBean>>() {
                override fun getRespDataEnd(value: BaseResp<List<UserShareListBean>>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                    setCurrentPage(getCurrentPage() - 1)
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()

                    mBind.refresh.isRefreshing

                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: List<UserShareListBean>) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    if (it.isEmpty() && (shareAdapter?.itemCount == null || shareAdapter?.itemCount == 0 || mBind.refresh.isRefreshing)) {
                        mBind.rlv.visibility = View.GONE
                        mBind.noData.visibility = View.VISIBLE
                        mBind.refresh.setEnableLoadMore(false)
                        if (mBind.refresh.isRefreshing) {
                            mBind.refresh.finishRefresh()
                        }
                    } else {
                        mBind.rlv.visibility = View.VISIBLE
                        mBind.noData.visibility = View.GONE
                        if (mBind.refresh.isLoading) {
                            shareAdapter?.appendData(it)
                            mBind.refresh.finishLoadMore()
                        } else {
                            shareAdapter?.setData(it)
                            mBind.refresh.finishRefresh()
                        }
                        if (it.size < getCurrentPageSize()) {
                            mBind.refresh.setEnableLoadMore(false)
                        } else {
                            mBind.refresh.setEnableLoadMore(true)
                        }
                    }
                }
            })
        // Reacts only to a true result. The row to drop is found by the id saved in
        // pendingDeleteId when the dialog was confirmed, not by a list position. If the list is
        // then empty, the no-data view is shown.
        getLoginViewModel().deletePlayState.observe(this,
            object : BaseStateObserver<Boolean>() {
                override fun getRespDataSuccess(it: Boolean) {
                    if (it) {
                        ToastUtil.showMsg("操作成功")
                        createAdapter?.removeByPlayId(pendingDeleteId)
                        // 如果删除后列表为空，显示空态
                        val list = createAdapter?.dataList
                        if (list?.size == 0) {
                            mBind.rlv.visibility = View.GONE
                            mBind.noData.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Written in the delete dialog's onConfirm just before deletePlay is called, so the id is
     * already set when deletePlayState reports success.
     */
    private var pendingDeleteId: String? = null

    /**
     * Runs on the main thread, as declared, so it can clear adapters and change views directly.
     * Only events of type 1 are handled; any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        when (event.type) {
            1 -> {
                setCurrentPage(1)
                // The old rows are cleared even when the user is not logged in, so nothing stale
                // stays on screen. loadData(true) then builds new adapters that replace these
                // cleared ones.
                createAdapter?.clearData()
                shareAdapter?.clearData()
                lookAdapter?.clearData()
                if (KVUtil.isUserLogin()) {
                    loadData(true)
                }
            }
        }
    }

    /**
     * Returning from a detail screen patches one row instead of reloading the page. USER_LIKED
     * defaults to false. LIKED_COUNT defaults to -1, which means no stored count: a stored 12 sets
     * likeCount to 12, while a missing value keeps the old count. selectedShare is then cleared,
     * so the patch runs only once per click.
     */
    override fun onResume() {
        super.onResume()
        // 返回时做增量更新：只更新点击项的点赞状态与点赞数，不刷新整个列表
        selectedShare?.let { sel ->
            val newLiked = KVUtil.getBoolean("USER_LIKED", false)
            sel.userLike = newLiked
            val newCount = KVUtil.getInt("LIKED_COUNT", -1)
            if (-1 != newCount) sel.likeCount = newCount
            // 同步 adapter 中对应项并局部刷新（使用 selectedPosition）
            when (meType) {
                // Types 2, 4 and 5 show shares through shareAdapter and type 3 through
                // lookAdapter; selectedPosition is the position saved by the click handler.
                2, 4, 5 -> shareAdapter?.notifyItemChanged(selectedPosition)
                3 -> lookAdapter?.notifyItemChanged(selectedPosition)
                else -> {}
            }
            selectedShare = null
        }

        // Drafts are reread on every resume, so drafts saved or deleted on other screens show up
        // when the user returns.
        if (0 == meType) {
            bindDrafts()
        }
        val adapter = createAdapter
        // The rest of onResume runs only for a plays list that exists and has showDraft set, which
        // loadData sets on the user's own page.
        if (adapter == null || !adapter.showDraft) return
        val list = SaveSceneUtil.getList()
        // With no rows and no saved drafts, the empty view is shown and the method stops before
        // calling notifyItemChanged.
        if (0 == adapter.itemCount && (null == list || list.isEmpty())) {
            mBind.rlv.visibility = View.GONE
            mBind.noData.visibility = View.VISIBLE
            return
        }
        if (null != list) {
            // The list is made visible only when the adapter's count equals the number of saved
            // drafts. For example, with 3 rows and 3 drafts it is shown; with 3 rows and 2 drafts
            // the visibility stays as it was.
            if (adapter.itemCount == list.size) {
                mBind.rlv.visibility = View.VISIBLE
                mBind.noData.visibility = View.GONE
            }
        }
        // Redraws only the first cell of the plays grid.
        adapter.notifyItemChanged(0)
    }

    private fun addScrollListener() {
        mBind.rlv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })
    }

    private fun getLoginViewModel(): LoginViewModel {
        return viewModel
    }


    /**
     * Called by loadData only after new adapters are built. Each registration uses `?.`, so
     * adapters that do not exist for the current type get no listener.
     */
    private fun setAdapterListeners() {
        createAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserPlayListBean> {
            override fun onItemClick(data: UserPlayListBean, pos: Int) {
                // 在他人主页跳转到作品详情，在自己的主页跳转到播放页
                if (!TextUtils.isEmpty(othersAgentId) && "null" != othersAgentId) {
                    openChapterDetail(data.playId, data.userInfo?.userId)
                } else {
                    openPlayChapter(data.playId)
                }
            }

            // Deletion happens only on confirm. The dialog's texts and button background are
            // passed as a Serializable under "base_dialog_info" in the dialog arguments.
            override fun onDeleteClick(data: UserPlayListBean, pos: Int) {
                val dialog = BaseBottomDialog()
                val bundle = Bundle()
                val dialogInfo = BaseBottomDialog.BaseDialogInfo().apply {
                    title = "确认删除该故事？"
                    content = "确认删除后，将无法恢复改故事"
                    confirm = "确认"
                    cancel = "取消"
                    confirmBgColor = R.drawable.yx_btn_bg
                }
                bundle.putSerializable("base_dialog_info", dialogInfo)
                dialog.arguments = bundle
                dialog.listener = object : BaseBottomDialog.DialogActionListener {
                    override fun onConfirm() {
                        // 记录正在删除的 id，成功回调后直接从 adapter 移除
                        pendingDeleteId = data.playId
                        // Only the request is sent here; the row is removed later by the
                        // deletePlayState observer when the server returns true.
                        getLoginViewModel().deletePlay(DeletePlayReq(data.playId))
                    }

                    override fun onCancel() {
                        // 取消删除
                    }
                }
                dialog.show(this@MeCreateFragment.requireActivity().supportFragmentManager)
            }
        })
        shareAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserShareListBean> {
            // Saves the item and its position for onResume, then opens the share detail with the
            // logged-in user's own AGENT_ID. The browsing list passes the share's agentId instead.
            override fun onItemClick(data: UserShareListBean, pos: Int) {
                // 记录并跳转分享详情
                val selfAgentId = KVUtil.getString("AGENT_ID")
                // mark selected and position
                selectedShare = data
                selectedPosition = pos
                ARouter.getInstance()
                    .build("/kb_nav/ui/UgcDetailActivity")
                    .withString("chapter_id", data.chapterId)
                    .withString("share_id", data.shareId)
                    .withString("agent_id", selfAgentId)
                    .navigation()
            }

            // Reads the item from the adapter by position and flips its like state before the
            // reply arrives. For example, with userLike false and likeCount 4, it sends isLike 1,
            // then sets userLike to true and the count to 5. Unliking sends 0 and lowers the count
            // by one. The shown code does not undo the change if the request fails.
            override fun onLikeClick(data: UserShareListBean?, pos: Int) {
                // handle like on share item: call API and update only this item
                val item = shareAdapter!!.getItemData(pos)
                if (item != null) {
                    val shareId = item.shareId
                    val isLikeVal = if (!item.userLike) 1 else 0
                    getLoginViewModel().likeShare(LikeShareReq(shareId, isLikeVal))
                    // optimistic update
                    item.userLike = !item.userLike
                    item.likeCount = if (item.userLike) (item.likeCount + 1) else (item.likeCount - 1)
                    item.likeCount = item.likeCount
                    // update only the changed item
                    shareAdapter!!.notifyItemChanged(pos)
                }
            }
        })

        // Entry type 1 holds a share and opens the share detail; type 2 holds a play and opens the
        // play detail. Any other type, or a missing share or play, does nothing.
        lookAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserBaseListBean> {
            override fun onItemClick(data: UserBaseListBean, pos: Int) {
                if (1 == data.type) {
                    val share = data.share
                    if (null != share) {
                        // mark selected and position
                        selectedShare = share
                        selectedPosition = pos
                        ARouter.getInstance()
                            .build("/kb_nav/ui/UgcDetailActivity")
                            .withString("chapter_id", share.chapterId)
                            .withString("share_id", share.shareId)
                            .withString("agent_id", share.agentId)
                            .navigation()
                    }
                } else if (2 == data.type) {
                    val play = data.novel
                    if (null != play) {
                        // 跳转作品详情
                        openChapterDetail(play.playId, play.userInfo?.userId)
                    }
                }
            }

            // Only entries that hold a share react to a like; play entries, and positions where
            // getItemData returns null, are ignored.
            override fun onLikeClick(data: UserBaseListBean?, pos: Int) {
                val share = lookAdapter!!.getItemData(pos)?.share
                if (share != null) {
                    val shareId = share.shareId
                    val isLikeVal = if (!share.userLike) 1 else 0
                    getLoginViewModel().likeShare(LikeShareReq(shareId, isLikeVal))
                    share.userLike = !share.userLike
                    share.likeCount = if (share.userLike) (share.likeCount + 1) else (share.likeCount - 1)
                    share.likeCount = share.likeCount
                    lookAdapter!!.notifyItemChanged(pos)
                }
            }
        })
        shareAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserShareListBean> {
            override fun onItemClick(data: UserShareListBean, pos: Int) {
                val selfAgentId = KVUtil.getString("AGENT_ID")
                // mark selected and position
                selectedShare = data
                selectedPosition = pos
                ARouter.getInstance()
                    .build("/kb_nav/ui/UgcDetailActivity")
                    .withString("chapter_id", data.chapterId)
                    .withString("share_id", data.shareId)
                    .withString("agent_id", selfAgentId)
                    .navigation()
            }

            override fun onLikeClick(data: UserShareListBean?, pos: Int) {
                val item = shareAdapter!!.getItemData(pos)
                if (item != null) {
                    val shareId = item.shareId
                    val isLikeVal = if (!item.userLike) 1 else 0
                    getLoginViewModel().likeShare(LikeShareReq(shareId, isLikeVal))
                    item.userLike = !item.userLike
                    item.likeCount = if (item.userLike) (item.likeCount + 1) else (item.likeCount - 1)
                    item.likeCount = item.likeCount
                    shareAdapter!!.notifyItemChanged(pos)
                }
            }
        })
    }


    /**
     * Fills the draft grid from local storage. A null or empty list shows the empty view and
     * leaves the draft adapter's contents as they were.
     */
    private fun bindDrafts() {
        val drafts = SaveSceneUtil.getList()
        if (null == drafts || drafts.isEmpty()) {
            mBind.rlv.visibility = View.GONE
            mBind.noData.visibility = View.VISIBLE
        } else {
            draftAdapter?.setData(drafts)
            mBind.rlv.visibility = View.VISIBLE
            mBind.noData.visibility = View.GONE
        }
    }

    /**
     * newAdapter is true only from init and the login event; refresh and load-more pass false,
     * which reuses the current adapter and only requests the page held in pageNo. Type 0 ignores
     * the flag and rebuilds its grid and adapter on every call.
     */
    private fun loadData(newAdapter: Boolean = false) {
        when (meType) {
            0 -> { //草稿
                // Drafts are one local list, so pull-to-refresh and load-more are both turned off
                // for this type.
                mBind.refresh.setEnableRefresh(false)
                mBind.refresh.setEnableLoadMore(false)
                // Two vertical columns. GAP_HANDLING_NONE stops the staggered grid from moving
                // items between columns to close gaps. A null item animator lets notifyItemChanged
                // redraw a cell without the default change animation.
                gridLayoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
                mBind.rlv.itemAnimator = null
                gridLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                addScrollListener()
                mBind.rlv.layoutManager = gridLayoutManager
                draftAdapter = MeDraftAdapter(requireActivity())
                mBind.rlv.adapter = draftAdapter
                bindDrafts()
                // A draft without originData opens FamousActivity with its novel, cover and
                // prepared play; a draft with originData opens CreateSceneActivity at page 1. Both
                // routes pass SCENE_TYPE 3 and the whole draft as DRAFT_INFO.
                draftAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<SaveCreateSceneBean.SaveBean> {
                    override fun onItemClick(data: SaveCreateSceneBean.SaveBean, pos: Int) {
                        if (null == data.originData) {
                            ARouter.getInstance()
                                .build("/kb_home/ui/FamousActivity")
                                .withString("novel_id", data.novelId)
                                .withString("SCENE_BG", data.preparePlay?.coverUrl)
                                .withString("agent_id", data.agentId)
                                .withInt("SCENE_TYPE", 3)
                                .withParcelable("PREPARE_PLAY", data.preparePlay)
                                .withParcelable("DRAFT_INFO", data)
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/kb_home/ui/CreateSceneActivity")
                                .withString("agent_id", data.agentId)
                                .withInt("CURRENT_PAGE", 1)
                                .withInt("SCENE_TYPE", 3)
                                .withParcelable("DRAFT_INFO", data)
                                .navigation()
                        }
                    }

                    // Drafts are removed by agent id and save date, then the grid is rebound; this
                    // shows the empty view once the last draft is gone.
                    override fun onDeleteClick(data: SaveCreateSceneBean.SaveBean, pos: Int) {
                        SaveSceneUtil.removeCurrentLoadBean(data.agentId, data.date)
                        bindDrafts()
                    }
                })
            }
            1 -> { // 作品
                if (newAdapter) {
                    gridLayoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
                    mBind.rlv.itemAnimator = null
                    gridLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                    addScrollListener()
                    mBind.rlv.layoutManager = gridLayoutManager
                    // The second argument is true only on the user's own page, where othersAgentId
                    // is null, empty or the literal text "null".
                    createAdapter = MeCreateAdapter(requireActivity(), TextUtils.isEmpty(othersAgentId) || "null" == othersAgentId)
                    mBind.rlv.adapter = createAdapter
                }
                // Set on every load, not only when the adapter is created; onResume reads this
                // flag.
                createAdapter?.showDraft = "null" == othersAgentId || TextUtils.isEmpty(othersAgentId)

                // The reply arrives in userPlayListState. othersAgentId is sent as it is,
                // including null on the user's own page.
                getLoginViewModel().userPlayList(UserPlayListReq(getCurrentPage(), getCurrentPageSize(), othersAgentId))
            }
            2 -> { //分享
                if (newAdapter) {
                    gridLayoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
                    mBind.rlv.itemAnimator = null
                    gridLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                    addScrollListener()
                    // Types 2, 4 and 5 each build a MeShareAdapter in the same field, so the share
                    // listeners and the three share observers all apply to whichever of these
                    // lists is shown.
                    shareAdapter = MeShareAdapter(requireActivity())
                    mBind.rlv.layoutManager = gridLayoutManager
                    mBind.rlv.adapter = shareAdapter
                }
                getLoginViewModel().userShareList(UserShareListReq(getCurrentPage(), getCurrentPageSize(), othersAgentId))
            }
            3 -> { //浏览
                if (newAdapter) {
                    gridLayoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
                    mBind.rlv.itemAnimator = null
                    gridLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                    addScrollListener()
                    // The browsing list gets its own adapter because its rows are UserBaseListBean
                    // entries, each holding either a share or a play.
                    lookAdapter = MeLookAdapter(requireActivity())
                    mBind.rlv.layoutManager = gridLayoutManager
                    mBind.rlv.adapter = lookAdapter
                }
                getLoginViewModel().userLookList(UserLookListReq(getCurrentPage(), getCurrentPageSize(), othersAgentId))
            }
            4 -> { //喜欢
                if (newAdapter) {
                    gridLayoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
                    mBind.rlv.itemAnimator = null
                    gridLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                    addScrollListener()
                    shareAdapter = MeShareAdapter(requireActivity())
                    mBind.rlv.layoutManager = gridLayoutManager
                    mBind.rlv.adapter = shareAdapter
                }
                // Liked shares use the same request shape as the other lists: page, page size and
                // the optional agent id.
                getLoginViewModel().userLikeList(UserLikeListReq(getCurrentPage(), getCurrentPageSize(), othersAgentId))
            }
            else -> { //用户评论过的
                if (newAdapter) {
                    gridLayoutManager = StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL)
                    mBind.rlv.itemAnimator = null
                    gridLayoutManager!!.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                    addScrollListener()
                    shareAdapter = MeShareAdapter(requireActivity())
                    mBind.rlv.layoutManager = gridLayoutManager
                    mBind.rlv.adapter = shareAdapter
                }
                // Every meType other than 0 to 4 ends up here and requests the comment list.
                getLoginViewModel().userCommentList(UserCommentListReq(getCurrentPage(), getCurrentPageSize(), othersAgentId))
            }
        }

        // Listeners are attached only to freshly built adapters. For type 0, the draft listener is
        // set inline above, and since the other adapters are null there, this call registers
        // nothing.
        if (newAdapter) {
            setAdapterListeners()
        }
    }

    /**
     * Opens the player for a play id. The other two values of CreatePlayInfo are empty strings,
     * and chapter_status is always 1 on this route.
     */
    private fun openPlayChapter(playId: String?) {
        val play = CreatePlayInfo("", playId, "")
        ARouter.getInstance()
            .build("/kb_home/ui/PlayChapterActivity")
            .withParcelable("chapter_info", play)
            .withInt("chapter_status", 1)
            .navigation()
    }

    /**
     * Either id may be null: userId comes from an optional userInfo, and ARouter passes the values
     * through unchanged.
     */
    private fun openChapterDetail(playId: String?, userId: String?) {
        ARouter.getInstance()
            .build("/kb_nav/ui/ChapterDetailActivity")
            .withString("play_id", playId)
            .withString("user_id", userId)
            .navigation()
    }
}
