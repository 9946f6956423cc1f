/*
 * Shows the user's notice messages as a paged list with pull-to-refresh and scroll-triggered
 * loading of further pages. init wires the back handling, the swipe refresh, the click routing and
 * the scroll listener, then requests page 1. observe receives every page from
 * commonModel.userMsgListState. The fields isRefresh, isLoadMore and mPageNo are shared by those
 * listeners and the observer: a response to a request sent with isRefresh set replaces the list,
 * any other response appends to it.
 */
package io.rong.imkit.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.GetUserNoticeListReq
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.extension.routeByPage
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_user.bean.MessageReq
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_user.viewmodel.messageRead
import io.rong.imkit.MsgClickListener
import io.rong.imkit.R
import io.rong.imkit.databinding.ActivityMsgBinding
import io.rong.imkit.yx.adapter.MsgAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class MsgActivity : BaseActivity<ActivityMsgBinding>() {

    private val commonModel by viewModel<CommonModel>()
    private val loginViewModel by viewModel<LoginViewModel>()

    lateinit var msgAdapter: MsgAdapter
    /**
     * Set while a next-page request is outstanding, so further idle scrolls at the bottom send no
     * second request.
     */
    var isLoadMore = false
    var isLastPage = false
    /**
     * True while the pending request is a refresh. The observer then replaces the list instead of
     * appending, and the scroll listener ignores scroll events.
     */
    var isRefresh = false
    lateinit var lm: LinearLayoutManager

    /**
     * Page last requested, starting at 1. The swipe refresh resets it, and each load-more
     * increments it before sending the request.
     */
    var mPageNo = 1

    override fun getLayoutID() = R.layout.activity_msg

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        mBind.rl.setBackClickListener {
            // Uses the same result code as onBackPressed, so the caller sees one result however
            // the screen is left.
            setResult(10201)
            finish()
        }

        mBind.swp.setOnRefreshListener {
            isRefresh = true
            mPageNo = 1
            getMessageList(mPageNo)
        }
        // Marks the first load as a refresh, so its response replaces the list and no loading
        // dialog is shown.
        isRefresh = true
        getMessageList(1)

        msgAdapter = MsgAdapter(this, object : MsgClickListener {
            override fun onItemClick(position: Int) {
                val data = msgAdapter.data
                // Ignores clicks on positions beyond the current data, such as a position left
                // over after the list was replaced.
                if (data != null && position < data.size) {
                    val msg: MsgData = data.get(position) ?: return
                    // The read report is launched in the view model's scope and is not awaited, so
                    // the navigation below goes ahead at once.
                    loginViewModel.launch { loginViewModel.messageRead(MessageReq(msg.messageId)) }
                    if (msg != null && msg.messageExtra != null) {
                        val extra = msg.messageExtra
                        if ("msgpage" == extra.page) {
                            //点击分类消息的时候如果分类消息类型小于4则跳到消息列表页
                            val extraContent = extra.content
                            // Content "2" opens NewsMsgActivity with NEWS_TYPE 2, while "5" opens
                            // a new MsgActivity. Non-numeric content throws in toInt, and the
                            // empty catch ends the click without navigating.
                            if (TextUtils.isEmpty(extraContent)) return
                            try {
                                if (extraContent.toInt() < 4) {
                                    startActivity(
                                        Intent(
                                            this@MsgActivity,
                                            NewsMsgActivity::class.java
                                        ).putExtra("NEWS_TYPE", extraContent.toInt())
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@MsgActivity,
                                            MsgActivity::class.java
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        } else {
                            //正常处理
                            this@MsgActivity.routeByPage(
                                extra.page,
                                extra.content
                            )
                        }
                    }
                }
            }
        })
        lm = LinearLayoutManager(this)
        mBind.ryMsg.layoutManager = lm
        mBind.ryMsg.adapter = msgAdapter

        mBind.ryMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isRefresh) return
                // Example: with 20 items and last visible position 19, 19 + 1 equals 20, so an
                // idle scroll asks for page mPageNo + 1. This happens unless a load is already
                // running or the adapter is at its last page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    msgAdapter.itemCount != 0 &&
                    lm.findLastVisibleItemPosition() + 1 == msgAdapter.itemCount
                    && !isLoadMore && !msgAdapter.isLastPage
                ) {
                    isLoadMore = true
                    // isLoadMore stays set until the response calls resetUI.
                    if (msgAdapter.data.size > 0) {
                        mPageNo++
                        getMessageList(mPageNo)
                    }
                }
            }
        })
    }

    /**
     * Runs on every response; it stops the swipe spinner and allows the next page load.
     */
    private fun resetUI() {
        isLoadMore = false
        if (mBind.swp.isRefreshing) {
            mBind.swp.isRefreshing = false
        }
    }

    /**
     * true hides the list and shows the empty view with its text; false does the reverse.
     */
    fun isNoData(statue: Boolean) {
        if (statue) {
            mBind.ryMsg.setVisibility(View.GONE)
            mBind.noData.emptyView.setVisibility(View.VISIBLE)
            mBind.noData.tvEmpty.setText("暂无任何消息")
        } else {
            mBind.ryMsg.setVisibility(View.VISIBLE)
            mBind.noData.emptyView.setVisibility(View.GONE)
        }
    }

    override fun observe() {
        commonModel.userMsgListState.observe(this, object : BaseStateObserver<List<MsgData>>(null) {
            override fun getRespDataEnd(value: BaseResp<List<MsgData>>) {
                dismissLoadingDialog()
                // For a load-more, this undoes the scroll listener's increment of mPageNo. It then
                // clears isRefresh and, through resetUI, isLoadMore.
                if (!isRefresh) mPageNo--
                isRefresh = false
                resetUI()
            }

            override fun getRespDataStart() {
                // Refresh requests, including the first load, show no dialog.
                if (!isRefresh) {
                    showLoadingDialog(false)
                }

            }

            override fun getRespDataSuccess(it: List<MsgData>) {
                dismissLoadingDialog()
                if (isRefresh) msgAdapter.data = it
                resetUI()
                // An empty page marks the adapter's last page, which stops further scroll loads.
                // After a refresh, the branch below clears that flag again, so an empty refresh
                // only shows the empty view.
                if (it.size == 0) {
                    msgAdapter.setLastPage(true);
                }
                if (isRefresh) {
                    msgAdapter.refreshAll(it)
                    isRefresh = false
                    msgAdapter.setLastPage(false);
                    if (it.size == 0) {
                        isNoData(true)
                    } else {
                        isNoData(false)
                    }
                } else {
                    // Load-more pages are appended by building a new list from the current data
                    // plus this page.
                    msgAdapter.data = msgAdapter.data + it
                }
                Log.d(TAG, "observe findList: " + it.size)
            }

        })
    }

    override fun onBackPressed() {
        setResult(10201)
        finish()
    }

    /**
     * Nothing is returned here: results arrive through userMsgListState in observe(). The first
     * request argument is always 1.
     */
    fun getMessageList(pageNo:Int) {
        commonModel.getUserMsgList(GetUserNoticeListReq(
            1,
            pageNo
        ))
    }
}
