/*
 * Shows one kind of user notice in a paged list and turns row taps into navigation, follow
 * requests or chat. init reads the notice type, wires the adapter's callbacks and loads page 1.
 * Scrolling to the end asks for the next page, and pull-to-refresh asks for page 1. Each request
 * goes through load, which marks a request in flight; the list observer applies the answer and
 * releases that mark through loadEnded. The fields loading, requestedPage and refreshPending
 * coordinate this single tracked request.
 */
package io.rong.imkit.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.GetUserNoticeListReq
import com.sysavia.kb_common.bean.UserAgentFollowReq
import com.sysavia.kb_common.bean.UserNoticeInfo
import com.sysavia.kb_common.extension.openChatActivity
import com.sysavia.kb_common.extension.openRoleDetailActivity
import com.sysavia.kb_common.extension.openUgcCommentDetail
import com.sysavia.kb_common.extension.openUgcDetailActivity
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseStateObserver
import io.rong.imkit.R
import io.rong.imkit.databinding.ActivityNewsMsgBinding
import io.rong.imkit.yx.adapter.NewsMsgAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One notice list of the message centre ("NEWS_TYPE": 1 likes, 2 comments, 3 new fans), paged, with the
 * row actions that NewsMsgAdapter reports.
 */
class NewsMsgActivity : BaseActivity<ActivityNewsMsgBinding>() {
    private val commonModel by viewModel<CommonModel>()
    private lateinit var adapter: NewsMsgAdapter
    private var newsType = 1
    /**
     * Page last applied to the list; the next scroll load asks for pageNo + 1.
     */
    private var pageNo = 1
    /**
     * Page of the request in flight; it is copied into pageNo only when its answer arrives.
     */
    private var requestedPage = 1
    private var loading = false
    /**
     * Set when a refresh is pulled while a load runs; loadEnded then starts that refresh instead
     * of stopping the spinner.
     */
    private var refreshPending = false
    private var lastPage = false

    override fun getLayoutID() = R.layout.activity_news_msg

    override fun init() {
        // A missing extra falls back to 1, and the same type goes to both the adapter and every
        // list request.
        newsType = intent.getIntExtra("NEWS_TYPE", 1)
        adapter = NewsMsgAdapter(newsType)
        adapter.setOnItemClickListener(object : NewsMsgAdapter.OnItemClickListener {
            override fun onUserDetail(position: Int) {
                adapter.getItemData(position)?.userInfo?.let { openRoleDetailActivity(it.userId, it.userId) }
            }

            override fun onToUGCDetail(shareId: String, type: Int, filterCommentId: String, commentLevel: Int) {
                // An empty comment id opens the post itself; otherwise the comment detail opens at
                // that comment.
                if (filterCommentId.isEmpty()) openUgcDetailActivity(shareId)
                else openUgcCommentDetail(shareId, filterCommentId, commentLevel)
            }

            override fun onReplyClick(
                shareId: String, type: Int, shareCommentId: String, commentReplyUserId: String,
                commentReplyAgentId: String, commentId: String, userName: String
            ) {
                openUgcCommentDetail(shareId, shareCommentId, type)
            }

            override fun onFollowClick(position: Int, followType: Int) {
                // followType is not passed on; a successful follow request reloads the list from
                // page 1 in observe.
                adapter.getItemData(position)?.let { commonModel.userAgentFollow(UserAgentFollowReq(it.userInfo.userId)) }
            }

            override fun onChatClick(position: Int) {
                adapter.getItemData(position)?.userInfo?.let { openChatActivity(it.userId, it.userName, it.userImage, "", it.userName, it.userId) }
            }
        })
        mBind.toolbar.setBackClickListener { finish() }
        val lm = LinearLayoutManager(this)
        mBind.ryNews.layoutManager = lm
        mBind.ryNews.adapter = adapter
        mBind.ryNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Example: with 20 rows, an idle list showing position 19 gives 19 + 1 == 20, so
                // page pageNo + 1 loads. A scroll still in motion, a running load or an earlier
                // empty page suppresses the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !lastPage &&
                    lm.findLastVisibleItemPosition() + 1 == adapter.itemCount
                ) load(pageNo + 1)
            }
        })
        // A refresh pulled during a load is not dropped: it is deferred, and loadEnded replays it.
        mBind.swp.setOnRefreshListener { if (loading) refreshPending = true else load(1) }
        load(1)
    }

    private fun load(page: Int) {
        loading = true
        requestedPage = page
        commonModel.getUserNoticeList(GetUserNoticeListReq(newsType, page))
    }

    /** A load has answered: a refresh pulled meanwhile runs now, otherwise the spinner stops. */
    private fun loadEnded() {
        loading = false
        if (refreshPending) { refreshPending = false; load(1) } else mBind.swp.isRefreshing = false
    }

    override fun observe() {
        commonModel.userNoticeListState.observe(this, object : BaseStateObserver<List<UserNoticeInfo>>() {
            override fun getRespDataSuccess(it: List<UserNoticeInfo>) {
                pageNo = requestedPage
                // Page 1 replaces the list, so refreshes and follow reloads reset it; later pages
                // are appended.
                if (pageNo == 1) adapter.setData(it) else adapter.appendData(it)
                // An empty page stops paging until a page-1 load returns rows again.
                lastPage = it.isEmpty()
                loadEnded()
            }

            override fun getRespDataEnd(it: com.sysavia.kb_common.network.BaseResp<List<UserNoticeInfo>>) {
                loadEnded()
            }
        })
        commonModel.userAgentFollowState.observe(this, object : BaseStateObserver<Any>() {
            override fun getRespSuccess() {
                load(1)
            }

            override fun getRespDataSuccess(it: Any) {
                load(1)
            }
        })
    }
}
