/*
 * Shows a play's chapter summaries for one agent and lets the user confirm or cancel syncing them.
 * The play info and agent id come from intent extras and drive two HomeViewModel requests: one for
 * the summary list and one for the agent's details. Their results arrive through LiveData observed
 * in observe(), which fills the list, the titles and a subtitle with an enlarged count. Long
 * presses on the confirm and cancel buttons send a sync request, and once that request succeeds
 * through getObjectData the screen closes.
 */
package com.sysavia.kb_home.ui.scene

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ChapterSumAdapter
import com.sysavia.kb_common.bean.AgentInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.QuerySummaryReq
import com.sysavia.kb_home.bean.SyncSummaryReq
import com.sysavia.kb_home.databinding.ActivityChapterSumBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.jalvalin.dialog.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 章节总结
 */
@Route(path = "/kb_home/ui/ChapterSumActivity")
class ChapterSumActivity : BaseActivity<ActivityChapterSumBinding>() {

    /**
     * Koin supplies this view model, and it backs every stream observed below.
     */
    private val homeViewModel: HomeViewModel by viewModel()

    private var playInfo: CreatePlayInfo? = null
    private var agentId: String?=null
    private var adapter: ChapterSumAdapter? = null

    override fun getLayoutID(): Int =R.layout.activity_chapter_sum

    override fun init() {

        // Either extra may be missing, so every request below first checks for null before using
        // the `!!` values.
        playInfo = intent.getParcelableExtra("chapter_info")
        agentId =intent.getStringExtra("agent_id")
        if (playInfo!=null&&agentId!=null){
            // The answer arrives through homeViewModel.summary, not as a return value.
            homeViewModel.querySummary(QuerySummaryReq(playInfo!!.playId,agentId!!))
        }
        if (agentId!=null){
            // Only the agent id is needed here, so the agent's name can still load when the play
            // info is missing.
            homeViewModel.getAgentInfo(AgentInfoDetail(agentId!!))
        }

        // Only a long press triggers the sync. Type 2 is sent for cancel and 1 for confirm, passed
        // unchanged into SyncSummaryReq.
        mBind.cancel.onLongClick{ //取消按钮
            if (playInfo!=null&&agentId!=null){
                syncSummary(playInfo!!.playId,agentId!!,2)
            }
        }
        mBind.sure.onLongClick{ //确定按钮
            if (playInfo!=null&&agentId!=null){
                syncSummary(playInfo!!.playId,agentId!!,1)
            }
        }
        val manager  =LinearLayoutManager(this)
        mBind.recordList.layoutManager = manager
        // The adapter starts empty and is filled only by refreshAll in the summary observer.
        adapter = ChapterSumAdapter(this,ItemClickListener())
        mBind.recordList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
    }

    override fun observe() {
        homeViewModel.getAgentInfoState().observe(this, object : BaseStateObserver<AgentInfo>() {

            override fun getRespDataSuccess(it: AgentInfo) {
                dismissLoadingDialog()
                mBind.titleView.text = it.agentName
                // The agent name is inserted twice, once as the title and once inside this
                // two-line subtitle.
                mBind.subSumTitleView.text = "能够增加${it.agentName}的觉醒值\n并在与他人的聊天中表现和显露出来"
            }

            override fun getRespDataEnd(value: BaseResp<AgentInfo>) {
                dismissLoadingDialog()
            }
            override fun getRespDataStart() {
                dismissLoadingDialog()
            }
        })

        // This stream carries the sync result. Success with or without data dismisses the loading
        // dialog and closes the activity.
        homeViewModel.getObjectData().observe(this, object : BaseStateObserver<Any>() {
            override fun getRespDataSuccess(it: Any) {
                dismissLoadingDialog()
                finish()
            }
            override fun getRespSuccess() {
                dismissLoadingDialog()
                finish()
            }
            override fun getRespDataEnd(value: BaseResp<Any>) {
                dismissLoadingDialog()
            }
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

        })

        homeViewModel.summary.observe(this, object :
            BaseStateObserver<QuerySummary>() {

            override fun getRespDataSuccess(it: QuerySummary) {
                dismissLoadingDialog()
                // If summaries is null, the list, the empty-note view and the subtitle all stay
                // unchanged.
                if (it.summaries != null) {
                    if (it.summaries.isNotEmpty()) {
                        adapter?.refreshAll(it.summaries)
                        mBind.noteView.visibility = View.GONE
                    } else {
                        // An empty list shows the note view and still writes the subtitle, with a
                        // count of 0.
                        mBind.noteView.visibility = View.VISIBLE
                    }
                    // The span starts just after the last 了 in the text and covers as many
                    // characters as the count has digits. For example, 12 summaries give 推进了12节,
                    // with 12 drawn at 1.5 times the size.
                    val text = "在《${it.title}》中推进了${it.summaries.size}节"
                    val spannableString = SpannableString(text)
                    val index = text.lastIndexOf("了")
                    // The count and 节 always follow the last 了, so lastIndexOf finds the place
                    // before the digits even if the title contains 了.
                    if (index != -1) {
                        spannableString.setSpan(
                            RelativeSizeSpan(1.5f),
                            index + 1,
                            index + 1 + it.summaries.size.toString().length,
                            0
                        )
                        mBind.subTitleView.text = spannableString
                    }
                }
            }

            // A success without a body falls back to the intent's play title and a fixed count of
            // 0. Here the span starts and ends at the same index.
            override fun getRespSuccess() {
                dismissLoadingDialog()
                if (playInfo!=null){
                    val text = "在《${playInfo!!.title}》中推进了0节"
                    val spannableString = SpannableString(text)
                    val index = text.indexOf("了")
                    if (index != -1) {
                        spannableString.setSpan(
                            RelativeSizeSpan(1.5f),
                            index + 1,
                            index + 1,
                            0
                        )
                        mBind.subTitleView.text = spannableString
                    }

                }
            }

            override fun getRespDataEnd(value: BaseResp<QuerySummary>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })
    }

    /**
     * playId may be null and is passed through as is, while agentId must already be non-null.
     */
    private fun syncSummary(playId: String?,agentId:String,type:Int){
        val summaryReq = SyncSummaryReq(playId,agentId,type)
        homeViewModel.syncSummary(summaryReq)
    }
    class ItemClickListener : OnItemClickListener{
        override fun onItemClick(position: Int) {

        }

    }
}
