/*
 * Lets the user report another user. It fetches two option lists, report contents and report
 * reasons, and shows each in its own TipOffAdapter list. On submit it checks that both lists have
 * a selection and sends one AgentReportReq carrying the user_id extra. A successful submit shows a
 * message and finishes the screen; the item click listeners do nothing, and the choices are read
 * only at submit time.
 */
package com.sysavia.kb_home.ui

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.TipOffAdapter
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.AgentReportReq
import com.sysavia.kb_home.databinding.ActivityTipOffBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.jalvalin.dialog.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/TipOffActivity")
class TipOffActivity : BaseActivity<ActivityTipOffBinding>() {

    private val viewModel: HomeViewModel by viewModel()
    lateinit var tipOffContentAdapter: TipOffAdapter
    lateinit var tipOffReasonAdapter: TipOffAdapter
    /**
     * Begins as an empty string, but becomes null when the intent has no user_id extra, because
     * getStringExtra returns null. It is sent as reportUserId unchanged.
     */
    var userId: String? = ""
        private set


    override fun observe() {
        viewModel.agentReport.observe(this, object : BaseStateObserver<AgentReportBean>(null) {
            override fun getRespDataSuccess(data: AgentReportBean) {
                // Each text is wrapped in a FeedBack, keeping the order of the server list.
                val contentList = data.reportTextList.map { item ->
                    FeedBack(item)
                }

                // Both adapters are lateinit and are assigned in init after the fetch call, so
                // this handler depends on running after init has finished.
                tipOffContentAdapter.setData(contentList)

                val reasonList = data.reportReasonList.map { item ->
                    FeedBack(item)
                }

                tipOffReasonAdapter.setData(reasonList)
            }
        })

        viewModel.agentReportContent.observe(this, object : BaseStateObserver<String>(null) {
            // The returned string is ignored; any success counts as a completed report.
            override fun getRespDataSuccess(data: String) {
                showMsg("举报成功！")
                finish()
            }
        })
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_tip_off
    }

    override fun init() {
        // The fetch is started before the adapters are built further down; see the lateinit note
        // in observe.
        viewModel.fetchAgentReportList()

        userId = intent.getStringExtra("user_id")

        val w: StatusBarUtil = StatusBarUtil
        w.fitSystemBar(this)
        w.lightStatusBar(this, false)

        mBind.toolBar.setBackClickListener {
            finish()
        }

        // The click listener is empty; submit reads the selection through getSelectedText instead.
        tipOffContentAdapter = TipOffAdapter(this, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })
        val linearLayoutManager = LinearLayoutManager(this)
        mBind.ryContent.layoutManager = linearLayoutManager
        mBind.ryContent.adapter = tipOffContentAdapter


        tipOffReasonAdapter = TipOffAdapter(this, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })
        val linearLayoutManager2 = LinearLayoutManager(this)
        mBind.ryReason.layoutManager = linearLayoutManager2
        mBind.ryReason.adapter = tipOffReasonAdapter


        mBind.btnSubmit.onClick {
            val content = tipOffContentAdapter.getSelectedText()
            val reason = tipOffReasonAdapter.getSelectedText()

            // Content is checked before reason, so with nothing selected only the content prompt
            // appears. TextUtils.isEmpty treats null and "" the same way.
            if (TextUtils.isEmpty(content)) {
                showMsg("请选择举报内容")
                return@onClick
            }

            if (TextUtils.isEmpty(reason)) {
                showMsg("请选择举报原因")
                return@onClick
            }

            // The response arrives through the agentReportContent observer, which shows the
            // success message and closes the screen.
            viewModel.agentReport(
                AgentReportReq(reportUserId = userId, reportText = content, reportReason = reason)
            )
        }

    }


}
