/*
 * Shows an agent's question-progress items as a paged RecyclerView list, requesting pages through
 * LoginViewModel and applying each response in the observer set up in observe(). A load starts on
 * resume when the user is logged in, on pull-to-refresh, on an EventBus event of type 1, and on
 * scrolling to the end, but only when agentInfo is set. The shared flags loading, refreshing and
 * pageNo are set before a request and read when the response arrives, to decide between replacing
 * and appending. The questions list mirrors the adapter's rows, and click positions index into it
 * to build navigation extras for two screens.
 */
package com.sysavia.kb_home.ui.cultivate

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.TaskClickListener
import com.sysavia.kb_home.adapter.TaskRVAdapter
import com.sysavia.kb_home.databinding.FragmentUnCompleteTaskBinding
import com.sysavia.kb_user.bean.GetQuestionProgressReq
import com.sysavia.kb_user.bean.QuestionProgressRes
import com.sysavia.kb_user.bean.QuestionProgressRes.AgentQuestion
import com.sysavia.kb_user.bean.UserInfoBean.AgentInfo
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_user.viewmodel.GetQuestionProgressCall
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnCompleteTaskFragment : BaseVMFragment<FragmentUnCompleteTaskBinding>() {

    private var index: Int? = null

    /**
     * Read from the "bean" argument in onCreate; while it is null, no page is ever requested.
     */
    private var agentInfo: AgentInfo? = null

    lateinit var taskAdapter: TaskRVAdapter

    lateinit var layoutManager: LinearLayoutManager
    private lateinit var activity: FragmentActivity

    /**
     * Set when a scroll-triggered load starts and cleared by resetLoading, so further scroll
     * events do not request more pages while one is in flight.
     */
    var loading = false
    /**
     * When true, the next successful response replaces the list instead of appending, and the flag
     * is then cleared.
     */
    var refreshing = false

    /**
     * 1-based page counter; it is incremented before a scroll load and reset to 1 for every full
     * reload.
     */
    var pageNo: Int = 1

    /**
     * Holds all pages received so far, in adapter order, because the click callbacks index it by
     * adapter position.
     */
    val questions = mutableListOf<AgentQuestion>()


    override fun getLayoutID(): Int {
        return R.layout.fragment_un_complete_task
    }

    override fun init() {
        activity = requireActivity()
        layoutManager = LinearLayoutManager(activity)
        mBind.recyclerView.layoutManager = layoutManager
        // Both callbacks read questions[pos], so questions must hold the same items in the same
        // order as the adapter's rows.
        val listener: TaskClickListener = object : TaskClickListener {
            override fun onItemClick(pos: Int) {
                val agentQuestion: AgentQuestion = questions[pos]
                val typeName: String? = agentQuestion.typeName
                ARouter.getInstance()
                    .build("/kb_home/ui/RoleChatActivity")
                    .withParcelable("agent_info", agentInfo)
                    .withString("agent_id", agentInfo?.agentId)
                    .withString("type_name", typeName)
                    .withInt("type_id", agentQuestion.typeId)
                    .withInt("chat_mode", 2)
                    .navigation()
            }

            override fun onTaskItemClick(position: Int) {
                val agentQuestion: AgentQuestion = questions[position]
                ARouter.getInstance()
                    .build("/kb_home/ui/TaskItemActivity")
                    .withParcelable("agent_info", agentInfo)
                    .withParcelable("agent_que", agentQuestion)
                    .withString("agent_id", agentInfo?.agentId)
                    .withInt("type_id", agentQuestion.typeId)
                    .withString("type_name", agentQuestion.typeName)
                    .withInt("chat_mode", 2)
                    .navigation()
            }
        }
        this.taskAdapter = TaskRVAdapter(requireContext(), listener)
        mBind.recyclerView.adapter = taskAdapter
        mBind.swipeRefresh.setOnRefreshListener { this.refreshList() }
        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                // A load triggers only when scrolling down by more than 3 pixels with the last
                // item visible. For example, with first=7, visible=3 and total=10, 7+3 >= 10
                // requests page pageNo+1.
                if (dy > 3 && !loading && visibleItemCount + firstVisibleItem >= totalItemCount) {
                    loading = true
                    if (agentInfo != null) {
                        pageNo++
                        loadPage(agentInfo!!.agentId, pageNo)
                    }
                }
            }
        })
    }

    fun loadPage(agentId: String?, pageNo: Int) {
        "pageNo---$pageNo".logDebug()
        val req: GetQuestionProgressReq = GetQuestionProgressReq(agentId, 0, pageNo)
        // The result is not returned here. It arrives through questionProgressState, which
        // observe() handles.
        viewModel.launch { GetQuestionProgressCall(viewModel, req)() }
    }
    /**
     * Swaps between the list and the empty layout so that only one of them is visible.
     */
    fun showEmptyState(show: Boolean) {
        if (show) {
            mBind.recyclerView.visibility = View.GONE
            mBind.noContent.emptyLayout.visibility = View.VISIBLE
        } else {
            mBind.recyclerView.visibility = View.VISIBLE
            mBind.noContent.emptyLayout.visibility = View.GONE
        }
    }

    override fun observe() {
        viewModel.questionProgressState
            .observe(this, object : BaseStateObserver<QuestionProgressRes>(null) {
                public override fun getRespDataSuccess(questionProgressRes: QuestionProgressRes) {
                    // loading is cleared before anything else, so the check in getRespDataEnd does
                    // not roll back a page that succeeded.
                    resetLoading()
                    val list: List<AgentQuestion>? = questionProgressRes.agentQuestion
                    // A null or empty page marks the adapter's last page on both the refresh path
                    // and the append path.
                    if (list == null || list.size == 0) {
                        taskAdapter.setLastPage(true)
                    }
                    if (refreshing) {
                        questions.clear()
                    }
                    if (list != null) {
                        questions.addAll(list)
                    }
                    if (refreshing) {
                        // On refresh, the adapter receives only the new page and the list scrolls
                        // to the top. The empty state is decided only here, so an empty append
                        // page leaves the current rows visible.
                        taskAdapter.setData(null)
                        taskAdapter.setData(list)
                        layoutManager.scrollToPosition(0)
                        refreshing = false
                        if (list == null || list.size == 0) {
                            showEmptyState(true)
                        } else {
                            showEmptyState(false)
                        }
                    }else{
                        // When appending, the adapter receives the whole accumulated list, not
                        // only the new page.
                        taskAdapter.setData(questions)
                    }
                    Log.d(TAG, "observe findList: " + questions.size)
                }

                public override fun getRespDataEnd(value: BaseResp<QuestionProgressRes>) {
                    // If loading is still set at this point, the page did not pass through
                    // getRespDataSuccess. pageNo then steps back so that the next scroll requests
                    // the same page again. Page 1 is never reduced.
                    if (loading && pageNo > 1) {
                        pageNo--
                    }
                    resetLoading()
                }
            })
    }

    companion object {
        /**
         * Packs index and agentInfo under "index" and "bean", the keys onCreate reads back.
         */
        fun newInstance(index: Int, agentInfo: AgentInfo): UnCompleteTaskFragment {
            val fragment = UnCompleteTaskFragment()
            val args = Bundle()
            args.putInt("index", index)
            args.putParcelable("bean", agentInfo)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModel<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            index = arguments?.getInt("index", 0)
            agentInfo = arguments?.getParcelable("bean")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart, which checks isRegistered first because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        ("eventBus--" + event.type).logDebug()
        // Type 1 reloads from page 1 as a refresh, so the response replaces the list. All other
        // event types are ignored.
        when (event.type) {
            1 -> {
                questions.clear()
                refreshing = true
                pageNo = 1
                if (agentInfo != null) {
                    loadPage(agentInfo!!.agentId, pageNo)
                }
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume of a logged-in user reloads page 1 and replaces whatever pages were loaded
        // before.
        if (KVUtil.isUserLogin()) {
            refreshing = true
            pageNo = 1
            if (agentInfo != null) {
                loadPage(agentInfo!!.agentId, pageNo)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 重置loading状态，并结束下拉刷新动画
     */
    fun resetLoading() {
        loading = false
        if (mBind.swipeRefresh.isRefreshing) {
            mBind.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Pull-to-refresh empties the adapter and questions right away, then requests page 1 with
     * refreshing set so that the response replaces the list.
     */
    private fun refreshList() {
        "pageNo---last0$$$${pageNo}".logDebug()
        taskAdapter.setData(null)
        questions.clear()
        refreshing = true
        pageNo = 1
        if (agentInfo != null) {
            loadPage(agentInfo!!.agentId, pageNo)
        }
    }
}
