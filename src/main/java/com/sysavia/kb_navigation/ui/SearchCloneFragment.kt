/*
 * Searches users by keyword, pages through the results in a RecyclerView, and lets the viewer
 * follow or unfollow each one. refreshSearchStr debounces the search term and calls searchUsers,
 * which asks NaviViewModel for one page. The userInfoList observer in observe either replaces the
 * list for a new search or appends a page. Shared fields connect the callbacks: users mirrors the
 * adapter's rows, clickedPosition links a follow button to its result observer, and
 * selectedPosition links an opened row to the EventBus removal event.
 */
package com.sysavia.kb_navigation.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.KeyWordUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.bean.NewUserInfo
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.SearchCloneAdapter
import com.sysavia.kb_navigation.adapter.UgcActionListener
import com.sysavia.kb_navigation.adapter.UserInfoBinder
import com.sysavia.kb_navigation.bean.SearchUserPageReq
import com.sysavia.kb_navigation.bean.UserAgentFollow
import com.sysavia.kb_navigation.bean.UserCancelAgentFollow
import com.sysavia.kb_navigation.databinding.FragmentHotSceneBinding
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 搜分身用户
 */
class SearchCloneFragment: BaseVMFragment<FragmentHotSceneBinding>() {
    /**
     * Adapter callbacks index straight into this list, so it must keep the same order as the rows
     * the adapter shows.
     */
    val users: MutableList<NewUserInfo> = mutableListOf()
    val viewModel by viewModel<NaviViewModel>()
    /**
     * Reset to 1 for a new search and increased only when an appended page arrives, so a scroll
     * asks for page + 1 without moving this value first.
     */
    var page = 1
    /**
     * Written by the follow button and read by both follow result observers to find the row to
     * update.
     */
    var clickedPosition = 0
    /**
     * The row last opened in the detail screen; onMessageEvent removes it when an event of type 1
     * arrives.
     */
    var selectedPosition = 0
    private var searchJob: Job?= null
    var searchStr: String= ""
    /**
     * Stops repeat page requests while one is pending; stopRefreshingOf clears it when a response
     * ends or succeeds.
     */
    var loadingMore = false
    /**
     * Tells the list observer to replace the rows instead of appending, and is cleared once that
     * replacement is done.
     */
    var newSearch = false

    override fun getLayoutID(): Int = R.layout.fragment_hot_scene

    lateinit var lm: LinearLayoutManager

    lateinit var naviAdapter: SearchCloneAdapter

    override fun init() {
        // The shared layout also holds a label list that this screen does not use.
        mBind.labelRecyclerView.visibility = View.GONE
        lm = LinearLayoutManager(mContext)
        mBind.recyclerView.layoutManager = lm
        naviAdapter = SearchCloneAdapter(mContext, object : UgcActionListener {
            override fun onItemClick(position: Int) {
                val info = users[position]
                selectedPosition = position
                ARouter.getInstance()
                    .build("/kb_home/ui/RoleDetailActivity")
                    .withString("user_id", info.userId)
                    .navigation()
            }
            override fun onLikeClick(position: Int) {
                //点赞
            }
            override fun onSceneOptionClick(isMy: Boolean, position: Int) {
                clickedPosition = position
                // When isMy is true the button cancels a follow, otherwise it follows; in both
                // cases a logged-out viewer is sent to login and no request is made.
                if (isMy) {
                    if (!KVUtil.isUserLogin()){
                        ARouter.getInstance()
                            .build("/kb_user/ui/LoginActivity")
                            .navigation()
                    } else{
                        viewModel.userCancelAgentFollow(UserCancelAgentFollow(users[position].userId))
                    }
                } else {
                    if (!KVUtil.isUserLogin()){
                        ARouter.getInstance()
                            .build("/kb_user/ui/LoginActivity")
                            .navigation()
                    } else{
                        viewModel.userAgentFollow(UserAgentFollow(users[position].userId))
                    }
                }
            }
            override fun onHeadClick(position: Int) {
            }
        }, object : UserInfoBinder {
            // Highlights the search term inside the name and inside the "ID:" plus userNo text; a
            // null field leaves that view's text untouched.
            override fun bindUserInfo(holder: SearchCloneAdapter.MyViewHolder, item: NewUserInfo) {
                if (item.userName != null){
                    val string = KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"),
                        item.userName!!, searchStr)
                    holder.nameView.text = string
                }
                if (item.userNo != null){
                    val string = KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"),
                        "ID:"+item.userNo!!, searchStr)
                    holder.idView.text = string
                }
            }
        })

        mBind.recyclerView.adapter = naviAdapter

        // Pull-to-refresh reloads from page 1 only when there is a term; with a blank term it just
        // stops the spinner.
        mBind.swipeRefresh.setOnRefreshListener {
            if (searchStr.isBlank()){
                mBind.swipeRefresh.isRefreshing = false
            } else {
                newSearch = true
                page = 1
                searchUsers(searchStr,page)
            }
        }

        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                "##--${newSearch}--${loadingMore}----${naviAdapter.isLastPage}".logDebug()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                val visibleItemCount = lm.childCount
                val totalItemCount = lm.itemCount

                // Only downward scrolls of more than 3 pixels check for more data.
                if (dy > 3) {
                    if (loadingMore){
                        return
                    }
                    // For example, first visible 15 plus 5 children gives 20, which reaches an
                    // itemCount of 20, so the next page is requested; the request is sent only if
                    // some users are already loaded.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        loadingMore = true
                        if (users.size > 0) {
                            searchUsers(searchStr,page + 1)
                        }
                    }
                }
            }
        })
    }

    /**
     * 搜索用户
     */
    fun searchUsers(key: String,pageNo: Int){
        // Results come back through viewModel.userInfoList, handled in observe.
        viewModel.getSearchUserPageList(SearchUserPageReq(key, pageNo))
    }

    override fun observe() {
        viewModel.userCancelAgentFollowState.observe(this, object : BaseStateObserver<Any>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<Any>) {
                dismissLoadingDialog()
            }

            // An unfollow is applied in getRespSuccess, which takes no data, while a follow is
            // applied in getRespDataSuccess.
            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
                ToastUtil.showMsg("取消关注成功！")

                // Updates the row locally instead of searching again: the follow flag is cleared,
                // the fan count drops by one, and only that row is redrawn.
                val info = users[clickedPosition]
                info.follow = false
                info.fansCount = info.fansCount- 1
                users[clickedPosition] = info
                naviAdapter.notifyItemChanged(clickedPosition)
            }

            override fun getRespDataSuccess(data: Any) {
                dismissLoadingDialog()
            }

        })

        viewModel.userAgentFollowState.observe(this, object : BaseStateObserver<Any>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<Any>) {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(data: Any) {
                dismissLoadingDialog()
                ToastUtil.showMsg("关注成功！")

                // Same local update as for an unfollow, with the flag set and the fan count raised
                // by one.
                val info = users[clickedPosition]
                info.follow = true
                info.fansCount = info.fansCount+ 1
                users[clickedPosition] = info
                naviAdapter.notifyItemChanged(clickedPosition)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }
        })


        viewModel.userInfoList.observe(this, object : BaseStateObserver<List<NewUserInfo>>(){
            override fun getRespDataEnd(value: BaseResp<List<NewUserInfo>>) {
                stopRefreshingOf()
            }

            override fun getRespDataSuccess(it: List<NewUserInfo>) {
                stopRefreshingOf()
                // An empty page marks the end of the list, but for a new search the flag is set
                // back to false just below, so it stays set only after an empty appended page.
                if (it.size==0){
                    naviAdapter.isLastPage = true
                }
                if (newSearch){
                    users.clear()
                    naviAdapter.isLastPage = false
                }
                users.addAll(it)
                if (newSearch){
                    // For a new search the adapter gets only this page's list; appended pages pass
                    // the whole users list instead.
                    naviAdapter.setData(null)
                    naviAdapter.setData(it)
                    lm.scrollToPosition(0)
                    newSearch=false
                    // The list is hidden when a new search finds nobody.
                    if (users.size == 0) {
                        mBind.recyclerView.visibility = View.GONE
                    } else {
                        mBind.recyclerView.visibility = View.VISIBLE
                    }
                } else{
                    // For example, after page 1 a scroll requests page 2, and this step moves page
                    // to 2 only once that page has arrived.
                    page++
                    naviAdapter.setData(users)
                }
                Log.d("SearchCloneFragment","observe findList: ${users.size}")
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on both the end and the success callbacks so that loadingMore is always cleared and
     * later scrolls can load again.
     */
    private fun stopRefreshingOf() {
        loadingMore = false
        if (mBind.swipeRefresh.isRefreshing) {
            mBind.swipeRefresh.isRefreshing = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        "eventBus--${event.type}".logDebug()
        // Type 1 removes the row at selectedPosition from both the adapter and users, and the
        // callback given to removeItem hides the list; any exception, such as a stale index, is
        // ignored.
        if (event.type == 1) {
            try {
                naviAdapter?.removeItem(selectedPosition) {
                    mBind.recyclerView.visibility = View.GONE
                }
                users.removeAt(selectedPosition)
            } catch (ignored:Exception){}
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration happens in onStart and removal in onDestroy; the isRegistered check keeps a
        // repeated onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun refreshSearchStr(searchStr: String) {
        // Each call cancels the pending search, so only the last term entered within 100 ms is
        // sent.
        searchJob?.cancel()
        // Nothing new is scheduled when the same non-empty term is already current.
        if (this.searchStr == "" || this.searchStr != searchStr) {
            searchJob?.cancel()
            searchJob = CoroutineScope(Dispatchers.Main).launch {
                delay(100)
                page = 1
                // A blank term clears the stored term and hides the list without making a request.
                if (searchStr.isBlank()){
                    this@SearchCloneFragment.searchStr = ""
                    mBind.recyclerView.visibility = View.GONE
                    return@launch
                }
                this@SearchCloneFragment.searchStr = searchStr
                // Marking this as a new search makes the observer replace the old results.
                newSearch = true
                searchUsers(this@SearchCloneFragment.searchStr, page)
            }
        }
    }

    companion object
}
