/*
 * Shows a paged list of messages with pull-to-refresh, and loads the next page when the user
 * scrolls to the bottom. init sends the first request with cursor "0", and observe receives each
 * page through LiveData. The refreshing flag decides whether a page replaces the list or is
 * appended to it. The loadingMore flag stops repeated page requests until a response arrives, and
 * each later page uses the messageId of the last loaded item as its cursor. resetLoadingState
 * clears loadingMore and hides the pull-to-refresh spinner.
 */
package com.sysavia.kb_user.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.MessageAdapter
import com.sysavia.kb_user.bean.MessageData
import com.sysavia.kb_user.bean.MessageReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_user.databinding.ActivityMsgBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_user/ui/MsgActivity")
class MsgActivity : BaseActivity<ActivityMsgBinding>() {
    val viewModel by viewModel<LoginViewModel>()
    var refreshing = false
    lateinit var lm: LinearLayoutManager
    var loadingMore = false
    lateinit var msgAdapter: MessageAdapter


    val agentList: List<UserInfoBean.AgentInfo> = arrayListOf()

    override fun getLayoutID(): Int {
        return R.layout.activity_msg
    }

    override fun init() {
        mBind.chatBack.onClick {
            finish()
        }
        mBind.refreshLayout.setOnRefreshListener { refreshFromStart() }

        viewModel.resetMessageState()
        // Setting refreshing first means the first response replaces the adapter contents, and
        // getRespDataStart skips the loading dialog.
        refreshing = true
        // "0" asks for the first page, and later pages pass the last loaded messageId instead.
        requestMessages("0")
        // 初始化消息适配器和布局管理器
        msgAdapter = MessageAdapter(this)
        lm = LinearLayoutManager(this)
        mBind.recyclerView.layoutManager = lm
        mBind.recyclerView.adapter = msgAdapter

        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when no refresh is running, scrolling has stopped, the list is not
                // empty, and the last item is visible. For example, with 20 items the last visible
                // position must be 19, since 19 + 1 == 20.
                if (!refreshing && newState == RecyclerView.SCROLL_STATE_IDLE && msgAdapter.itemCount != 0 && lm.findLastVisibleItemPosition() + 1 == msgAdapter.itemCount) {
                    // 判断没有更多数据的逻辑（如果有）
                    if (!loadingMore && !msgAdapter.isNoMoreData()) {
                        // Set before the request so further idle events cannot issue duplicate
                        // page requests; resetLoadingState clears it when the response arrives.
                        loadingMore = true
                        // 加载更多数据
                        if (msgAdapter.getData().size > 0) {
                            // The last loaded item's messageId is the cursor for the next page.
                            val last = msgAdapter.getData()
                            requestMessages(last[last.size - 1].messageId)
                        }
                    }
                }
            }
        })
    }

    override fun observe() {
        viewModel.getMessageLiveData().observe(
            this,
            object : BaseStateObserver<List<MessageData>>(null) {
                override fun getRespDataSuccess(data: List<MessageData>) {
                    dismissLoadingDialog()
                    // Clearing loadingMore here lets the next scroll to the bottom request another
                    // page.
                    resetLoadingState()
                    // An empty page marks the end of the list, which blocks further load-more
                    // requests in the scroll listener.
                    if (data.size == 0)
                        msgAdapter.setNoMoreData(true)
                    // A refresh replaces the list and decides whether the empty view shows, while
                    // a load-more page is appended instead.
                    if (refreshing) {
                        msgAdapter.setNewData(data)
                        refreshing = false
                        if (data.size == 0) {
                            showEmptyState(true)
                        } else {
                            showEmptyState(false)
                        }
                    } else {
                        msgAdapter.addData(data)
                    }
                    Log.d(TAG, "observe findList: ${data.size}")
                }

                override fun getRespDataEnd(respValue: BaseResp<List<MessageData>>) {
                    dismissLoadingDialog()
                    // Clearing refreshing here as well lets the scroll listener page again after
                    // this callback, even if no success data arrived.
                    refreshing = false
                    resetLoadingState()
                }

                override fun getRespDataStart() {
                    if (!refreshing) { // 刷新消息的时候不需要显示加载对话框
                        showLoadingDialog(false)
                    }
                }
            }
        )
    }

    /**
     * Repeats the first-load sequence from init: set refreshing, reset the view model's message
     * state, then request from cursor "0".
     */
    private fun refreshFromStart() {
        refreshing = true //刷新开始
        viewModel.resetMessageState()
        requestMessages("0")
    }

    // 请求获取消息列表的方法
    fun requestMessages(lastId: String) {
        viewModel.getMessageList(MessageReq(lastId))
    }

    /**
     * 是否显示空视图
     */
    fun showEmptyState(empty: Boolean) {
        if (empty) {
            // The list is hidden and the empty view shown together, so only one of them is visible
            // at a time.
            mBind.recyclerView.visibility = View.GONE
            mBind.emptyState.emptyView.visibility = View.VISIBLE
            mBind.emptyState.emptyText.text = "暂无任何消息"
        } else {
            mBind.recyclerView.visibility = View.VISIBLE
            mBind.emptyState.emptyView.visibility = View.GONE
        }
    }

    fun resetLoadingState() {
        loadingMore = false
        // The spinner is cleared only if it is showing, so the same call works after both refresh
        // and load-more responses.
        if (mBind.refreshLayout.isRefreshing) {
            mBind.refreshLayout.isRefreshing = false
        }
    }

}
