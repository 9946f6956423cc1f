/*
 * Shows one agent's questions of one type as a paged list, under a bar of finished against total
 * questions. init reads the intent extras, fills the header from a passed progress object, and
 * wires the adapter, pull-to-refresh and a scroll listener that asks for the next page. onResume
 * reloads page 1 and the progress through view model calls, and observe draws both replies.
 * pageNo, isRefresh and isLoadMore are shared: each trigger sets them before a request and the
 * observers reset them when data or an end arrives.
 */
package com.sysavia.kb_home.ui.cultivate

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.setProgressColors
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.TaskItemRVAdapter
import com.jalvalin.dialog.OnItemClickListener
import com.sysavia.kb_home.databinding.ActivityTaskItemBinding
import com.sysavia.kb_user.bean.AnswerQuestionBean
import com.sysavia.kb_user.bean.GetAnswerQuestionReq
import com.sysavia.kb_user.bean.GetQuestionDetailProgressReq
import com.sysavia.kb_user.bean.QuestionProgressRes
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_user.viewmodel.GetAnswerQuestionCall
import com.sysavia.kb_user.viewmodel.GetQuestionDetailProgressCall

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/TaskItemActivity")
class TaskItemActivity : BaseActivity<ActivityTaskItemBinding>() {

    lateinit var taskRVAdapter: TaskItemRVAdapter
    lateinit var lm: LinearLayoutManager
    /**
     * Blocks more page requests while one is pending; the scroll listener sets it and resetUI
     * clears it.
     */
    var isLoadMore: Boolean = false
    /**
     * Tells the answer observer to replace the list instead of appending; onResume and refreshList
     * set it.
     */
    var isRefresh: Boolean = false
    var agentInfo: UserInfoBean.AgentInfo? = null
    private var agentId: String? = null
    var typeId: Int? = null
    var typeName: String? = null
    private var chatMode: Int = 0
    /**
     * Holds the questions loaded so far across pages; the click handler looks items up by adapter
     * position.
     */
    var questions: MutableList<AnswerQuestionBean.AgentQuestion> = mutableListOf()

    val viewModel: LoginViewModel by viewModel()

    /**
     * The page last asked for, starting at 1.
     */
    var pageNo = 1
    override fun getLayoutID(): Int = R.layout.activity_task_item

    override fun init() {
        mBind.chatBack.onClick {
            finish()
        }
        var typName = intent.getStringExtra("type_name")
        mBind.tvTitle.text = typName
        val pro = intent.getParcelableExtra<QuestionProgressRes.AgentQuestion>("agent_que")

        // Fills the header from the passed progress before the server reply arrives.
        pro?.run {
            mBind.answerNum.text = finishQuestionCount.toString()
            mBind.totalNum.text = "/" + allQuestionCount
            if (pro.color != null && pro.backColor != null) {
                mBind.barNum.setProgressColors(color!!, backColor!!)
            }
            // A total of zero would divide by zero, so the bar is set to 0 instead.
            if (pro.allQuestionCount != 0) {
                // Integer percent, e.g. 3 finished of 8 gives 300 / 8 = 37.
                mBind.barNum.progress = pro.finishQuestionCount * 100 / pro.allQuestionCount

            } else {
                mBind.barNum.progress = 0
            }
        }
        agentInfo = intent.getParcelableExtra("agent_info")
        agentId = intent.getStringExtra("agent_id")
        // Defaults to 0 when the extra is absent, so typeId is never null after this and typeId!!
        // in the click handler holds.
        typeId = intent.getIntExtra("type_id", 0)
        typeName = intent.getStringExtra("type_name")
        chatMode = intent.getIntExtra("chat_mode", 0)

        lm = LinearLayoutManager(this)
        mBind.recyclerView.layoutManager = lm
        taskRVAdapter = TaskItemRVAdapter(this, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // getOrNull ignores clicks on positions past the end of questions.
                val question = questions.getOrNull(position) ?: return
                // Navigation happens only when agent_info was passed, and chat_mode is always sent
                // as 2, not the chatMode read here.
                agentInfo?.run {
                    ARouter.getInstance().build("/kb_home/ui/RoleChatActivity")
                        .withParcelable("agent_info", agentInfo)
                        .withString("agent_id", agentId)
                        .withInt("type_id", typeId!!)
                        .withString("type_name", typeName)
                        .withString("qu_name", question.questionName)
                        .withString("qu_id", question.questionId)
                        .withInt("chat_mode", 2)
                        .navigation()
                }
            }
        })
        mBind.recyclerView.adapter = taskRVAdapter
        mBind.swipeRefresh.setOnRefreshListener {
            refreshList()
        }
        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = lm.findFirstVisibleItemPosition()
                val visibleItemCount = lm.childCount
                val totalItemCount = lm.itemCount
                // 向下滚动 加载更多
                if (dy > 3 && !isLoadMore) {
                    // Fires when the last item is on screen, e.g. first visible 12 plus 8 visible
                    // is 20, which reaches 20 total; the dy > 3 check limits this to downward
                    // scrolls.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                        isLoadMore = true
                        agentInfo?.run {
                            // pageNo goes up before the request; getRespDataEnd steps it back if
                            // that callback runs while isLoadMore is still set.
                            loadQuestions(agentInfo!!.agentId, typeId, ++pageNo)
                        }
                    }
                }
            }
        })
    }

    override fun observe() {
        //查询数量
        viewModel.agentQuestionState.observe(this, object : BaseStateObserver<QuestionProgressRes.AgentQuestion>(null) {
            override fun getRespDataSuccess(it: QuestionProgressRes.AgentQuestion) {
                dismissLoadingDialog()
                mBind.answerNum.text = it.finishQuestionCount.toString()
                mBind.totalNum.text = "/" + it.allQuestionCount
                if (it.color != null && it.backColor != null) {
                    mBind.barNum.setProgressColors(it.color!!, it.backColor!!)
                }
                if (it.allQuestionCount != 0) {
                    mBind.barNum.progress = it.finishQuestionCount * 100 / it.allQuestionCount

                } else {
                    mBind.barNum.progress = 0
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        viewModel.answerQuestionState.observe(this, object : BaseStateObserver<AnswerQuestionBean>(null) {
            override fun getRespDataSuccess(answerQuestionBean: AnswerQuestionBean) {
                resetUI()
                val list = answerQuestionBean.agentQuestion
                // A null or empty page tells the adapter there is nothing more to load.
                if (list == null || list.size == 0) {
                    taskRVAdapter.setLastPage(true)
                }
                if (isRefresh) {
                    questions.clear()
                }
                if (list != null) questions.addAll(list)
                if (isRefresh) {
                    // Clearing and then setting only the new first page, followed by scrolling to
                    // the top, shows a refresh from the start.
                    taskRVAdapter.setData(null)
                    taskRVAdapter.setData(list)
                    lm.scrollToPosition(0)
                    isRefresh = false
                } else {
                    // Appends pass the whole gathered list, not just the new page.
                    taskRVAdapter.setData(questions)
                }
                Log.d(TAG, "observe findList: ${questions.size}")
            }

            override fun getRespDataEnd(value: BaseResp<AnswerQuestionBean>) {
                // Undoes the increment from the scroll listener; the pageNo > 1 check keeps it
                // from going below 1.
                if (isLoadMore && pageNo > 1) {
                    pageNo--
                }
                resetUI()
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // Runs only for a logged-in user, and reloads page 1 on every resume, so returning from
        // chat shows fresh data.
        if (KVUtil.isUserLogin()) {
            isRefresh = true
            pageNo = 1
            agentInfo?.run {
                loadQuestions(agentInfo!!.agentId, typeId, 1)
            }
            // The progress request uses the agent_id extra, while the list requests use
            // agentInfo.agentId.
            viewModel.launch { GetQuestionDetailProgressCall(viewModel,
                GetQuestionDetailProgressReq(
                    agentId,
                    typeId
                )
            )() }
        }
    }

    private fun refreshList() {
        "pageNo---last0$$$$pageNo".logDebug()

        // Clears at once; on resume the observer does the clearing through isRefresh.
        questions.clear()
        isRefresh = true
        pageNo = 1
        agentInfo?.run {
            loadQuestions(agentInfo!!.agentId, typeId, 1)
        }
    }


    /**
     * Returns at once; results come back only through answerQuestionState.
     */
    fun loadQuestions(agentId: String?, typeId: Int?, currentPage: Int) {
        "pageNo---$currentPage".logDebug()
        viewModel.launch { GetAnswerQuestionCall(viewModel,
            GetAnswerQuestionReq(
                agentId, typeId, currentPage
            )
        )() }
    }


    /**
     * Called on both data and end callbacks, so the spinner stops and paging is unlocked either
     * way.
     */
    fun resetUI() {
        isLoadMore = false
        if (mBind.swipeRefresh.isRefreshing) mBind.swipeRefresh.isRefreshing = false
    }


}
