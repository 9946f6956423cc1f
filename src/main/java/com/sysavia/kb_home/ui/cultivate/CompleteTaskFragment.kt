/*
 * Shows one agent's question progress as a paged list. Pages load on pull-to-refresh, when the
 * list is scrolled to the bottom, when an EventBus event of type 1 arrives, and on each resume
 * while the user is logged in. loadQuestions only starts the request through LoginViewModel.
 * Results come back through questionProgressState in observe. The flags isRefreshing and
 * isLoading, together with pageNo, tell the observer whether to replace the list with page 1 or
 * append a further page. Tapping a task opens TaskItemActivity through ARouter.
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
import com.sysavia.kb_home.databinding.FragmentCompleteTaskBinding
import com.sysavia.kb_user.bean.GetQuestionProgressReq
import com.sysavia.kb_user.bean.QuestionProgressRes
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_user.viewmodel.GetQuestionProgressCall

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteTaskFragment : BaseVMFragment<FragmentCompleteTaskBinding>() {
    private var index: Int? = null
    private var agentInfo: UserInfoBean.AgentInfo? = null
    lateinit var taskAdapter: TaskRVAdapter
    lateinit var layoutManager: LinearLayoutManager
    private var activity: FragmentActivity? = null

    /**
     * isLoading blocks a second next-page request while one is pending. isRefreshing tells the
     * observer that the next response is page 1 and should replace the list, not extend it.
     */
    var isLoading = false
    var isRefreshing = false
    /**
     * Holds every loaded page in order. Later pages hand this whole list to the adapter.
     */
    val questions = mutableListOf<QuestionProgressRes.AgentQuestion>()

    private val viewModel by viewModel<LoginViewModel>()
    /**
     * The 1-based number of the page most recently requested.
     */
    var pageNo = 1
    companion object {
        /**
         * Stores index and agentInfo as arguments under the keys "index" and "bean", which
         * onCreate reads back.
         */
        fun newInstance(index: Int, agentInfo: UserInfoBean.AgentInfo): CompleteTaskFragment {
            val fragment = CompleteTaskFragment()
            val args = Bundle()
            args.putInt("index", index)
            args.putParcelable("bean", agentInfo)
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutID(): Int {
        return R.layout.fragment_complete_task
    }

    override fun init() {
        activity = requireActivity()
        layoutManager = LinearLayoutManager(getActivity())
        mBind.recyclerView.layoutManager = layoutManager
        taskAdapter = TaskRVAdapter(requireContext(), object : TaskClickListener {
            override fun onItemClick(position: Int) {
                val question = questions[position]
            }

            override fun onTaskItemClick(position: Int) {
                val question = questions[position]
                // Passes the agent, the tapped question and its type to the task screen, with
                // chat_mode fixed at 2.
                ARouter.getInstance().build("/kb_home/ui/TaskItemActivity")
                    .withParcelable("agent_info", agentInfo)
                    .withParcelable("agent_que", question)
                    .withString("agent_id",agentInfo?.agentId)
                    .withInt("type_id",question.typeId)
                    .withString("type_name",question.typeName)
                    .withInt("chat_mode",2)
                    .navigation()
            }
        })
        mBind.recyclerView.adapter = taskAdapter
        mBind.swipeRefresh.setOnRefreshListener {
            //下拉刷新，重新查询第一页
            taskAdapter.setData(null)
            questions.clear()
            isRefreshing = true
            pageNo = 1
            agentInfo?.let {
                loadQuestions(it.agentId,1)
            }
        }
        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 判断是否到达底部
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // dy above 3 counts only a real downward scroll. isLoading keeps repeated scroll
                // callbacks from sending duplicate requests.
                if (dy > 3 && !isLoading) { // 正在向下滚动，且未加载数据
                    // For example, 10 visible rows starting at position 20, with 30 items in
                    // total, gives 30 >= 30, so the end is reached and the next page is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >=
                        totalItemCount
                    ) { // 已到达底部
                        isLoading = true
                        //加载下一页内容
                        agentInfo?.let {
                            // pageNo goes up before the request. getRespDataEnd lowers it again if
                            // the load is still marked unfinished.
                            pageNo++
                            loadQuestions(it.agentId, pageNo)
                        }
                    }
                }
            }
        })

    }

    fun loadQuestions(agentId: String?, pageNo: Int) {
        "pageNo---${pageNo}".logDebug()
        val questionProgressReq =
            GetQuestionProgressReq(agentId, 1, pageNo)
        // Runs the invoked call in the view model. The response is handled by the observer on
        // questionProgressState, not here.
        viewModel.launch { GetQuestionProgressCall(viewModel, questionProgressReq)() }
    }

    fun showEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            mBind.recyclerView.visibility = View.GONE
            mBind.noContent.emptyLayout.visibility = View.VISIBLE
        } else {
            mBind.recyclerView.visibility = View.VISIBLE
            mBind.noContent.emptyLayout.visibility = View.GONE
        }
    }

    override fun observe() {
        viewModel.questionProgressState.observe(this, object :
            BaseStateObserver<QuestionProgressRes>(null) {
            override fun getRespDataSuccess(t: QuestionProgressRes) {
                stopRefreshing()
                val agentQuestion = t.agentQuestion
                // A null or empty page means there are no more pages, so the adapter shows its
                // last-page footer.
                if (agentQuestion == null || agentQuestion.size == 0) {
                    //已经是最后一页，设置脚部
                    taskAdapter.setLastPage(true)
                }
                if (isRefreshing) {
                    //刷新则清空数据
                    questions.clear()
                }
                if (agentQuestion != null) {
                    questions.addAll(agentQuestion)
                }
                // On a refresh, the adapter gets only page 1 and the list scrolls to the top. The
                // empty layout replaces the list when page 1 has no questions.
                if (isRefreshing ) {
                    taskAdapter.setData(null)
                    taskAdapter.setData(agentQuestion)
                    isRefreshing = false
                    layoutManager.scrollToPosition(0)
                    if (agentQuestion.isNullOrEmpty()) {
                        showEmpty(true)
                    } else {
                        showEmpty(false)
                    }
                } else {
                    // For an appended page, the adapter receives the whole accumulated list.
                    taskAdapter.setData(questions)
                }
                Log.d(TAG, "observe findList: ${questions.size}")
            }

            override fun getRespDataEnd(it: BaseResp<QuestionProgressRes>) {
                // If a later page is still marked as loading, pageNo steps back, for example from
                // 3 to 2. The next bottom scroll then asks for page 3 again.
                if (isLoading && pageNo > 1) {
                    pageNo--
                }
                stopRefreshing()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // agentInfo stays null without arguments, and then every load path skips its request.
        arguments?.let {
            index = it.getInt("index")
            agentInfo = it.getParcelable("bean")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters here to pair with the registration in onStart, so events stop once the view
        // is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        "eventBus--${event.type}".logDebug()
        // Type 1 reloads from page 1 like pull-to-refresh, but it does not clear the adapter
        // first.
        if (event.type == 1) {
            questions.clear()
            isRefreshing = true
            pageNo = 1
            agentInfo?.let {
                loadQuestions(it.agentId,1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 each time the fragment resumes, but only while a user is logged in.
        if (KVUtil.isUserLogin()) {
            isRefreshing = true
            pageNo = 1
            agentInfo?.let {
                loadQuestions(it.agentId,1)
            }
        }
    }

    override fun onStart() {
        super.onStart()
//        重新注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun stopRefreshing() {
        // Clearing isLoading lets the scroll listener request the next page again, and the spinner
        // is hidden only if it is showing.
        isLoading = false
        if (mBind.swipeRefresh.isRefreshing()) {
            mBind.swipeRefresh.isRefreshing = false
        }
    }
}
