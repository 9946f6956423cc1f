/*
 * Shows one topic's shared items as a paged list under a header, for the topic id passed as the
 * TOPIC_ID extra. The header and the list come from two separate HomeViewModel requests, which can
 * return in either order. Both are collected in shareHeadHolder, and the adapter gets the holder
 * only once both halves are present; later pages are appended to the adapter directly. A button
 * opens an InputDialog, and a keyboard observer lifts the dialog above the soft keyboard as it
 * animates.
 */
package com.sysavia.kb_home.ui

import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.SpecialAdapter
import com.sysavia.kb_home.adapter.SpecialBean
import com.sysavia.kb_home.bean.SpecialHeadReq
import com.sysavia.kb_home.bean.SpecialListReq
import com.sysavia.kb_home.databinding.ActivitySpecialListBinding
import com.sysavia.kb_home.util.keyboard.SKeyboardObserver
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.ShareListBean
import com.jalvalin.dialog.InputDialog
import com.jalvalin.recyclerview.BaseAutoPageActivity
import com.jalvalin.recyclerview.YxRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/SpecialListActivity")
class SpecialListActivity :
    BaseAutoPageActivity<ActivitySpecialListBinding, List<ShareListBean>>() {

    /**
     * Supplied by Koin and scoped to this activity.
     */
    private val viewModel: HomeViewModel by viewModel()
    private var specialAdapter: SpecialAdapter? = null
    private var keyboardObserver: SKeyboardObserver? = null
    /**
     * Whichever response arrives second calls setData, so these paths never hand the adapter a
     * holder that is only half filled.
     */
    private var shareHeadHolder: SpecialBean = SpecialBean()
    /**
     * Stays null when the intent lacks TOPIC_ID, and requestData then sends nothing.
     */
    private var topicId: String? = null

    override fun observe() {
        viewModel.shareHead.observe(this, object : BaseStateObserver<ShareHeadBean>() {
            override fun getRespDataSuccess(data: ShareHeadBean) {
                shareHeadHolder.headData = data
                // Pushes only if the list page is already here; otherwise specialListSuccess
                // pushes once the list arrives.
                shareHeadHolder.listData?.let {
                    specialAdapter?.setData(shareHeadHolder)
                }
                // The lambda reads headData at tap time, so it uses the latest header and not the
                // one seen when the handler was bound.
                mBind.btnDialog.onClick {
                    val fixText = shareHeadHolder.headData?.topicFixText
                    showInputDialog(fixText)
                }
            }
        })

    }

    override fun getLayoutID(): Int {
        return R.layout.activity_special_list
    }

    override fun init() {
        val w: StatusBarUtil = StatusBarUtil
        w.fitSystemBar(this)
        w.lightStatusBar(this, false)

        mBind.toolBar.setBackClickListener {
            finish()
        }

        topicId = intent.getStringExtra("TOPIC_ID")

        specialAdapter = SpecialAdapter(this, this)
        mBind.ry.getRlv()?.adapter = specialAdapter
        mBind.ry.setRlvListener(object : YxRecyclerView.RlvListener {
            override fun refresh() {
                // A refresh resets to page 1 and fetches the header again, because requestData
                // runs with more set to false.
                setPage(1)
                requestData()
            }

            override fun loadMore() {
                // Loading more moves to the next page first, so getPage in requestData already
                // returns the new page number; the header is not fetched again.
                nextPage()
                requestData(true)
            }

        })

        requestData()
    }

    private fun requestData(more: Boolean = false) {
        val id = topicId ?: return
        if (!more) {
            viewModel.getSpecialHead(SpecialHeadReq(topicId = id))
        }
        // The list request is sent only when getLiveDataAndPrepare returns a non-null value; that
        // value goes to getSpecialList together with the current page.
        getLiveDataAndPrepare(this, mBind.ry, ::specialListSuccess)?.let {
            viewModel.getSpecialList(SpecialListReq(topicId = id, pageNo = getPage()), it)
        }
    }

    /**
     * 输入二级弹窗
     */
    private fun showInputDialog(msg: String?) {
        val inputDialog = InputDialog()
        val bundle = Bundle()
        val inputDialogInfo = InputDialog.InputDialogInfo()
        inputDialogInfo.msg = msg.orEmpty()
        // The length of the fixed prefix text is passed along with it. For example, a topicFixText
        // of "abc" gives 3, and a null topicFixText becomes an empty message with length 0.
        inputDialogInfo.specialLength = inputDialogInfo.msg.length
        bundle.putSerializable("input_dialog_info", inputDialogInfo)
        inputDialog.arguments = bundle
        inputDialog.show(supportFragmentManager)
        // observe the keyboard on the next main-loop pass, after show()
        Handler(mainLooper).post { observeKeyboard(inputDialog) }
    }

    private fun observeKeyboard(inputDialog: InputDialog?) {
        // With no dialog window, no observer is started.
        val dialogWindow = inputDialog?.getDialogWindow() ?: return
        // The previous observer is closed first, so only one stays active when the dialog is
        // opened again.
        keyboardObserver?.close()
        keyboardObserver = SKeyboardObserver()
        keyboardObserver!!.observer(this, dialogWindow,
            object : SKeyboardObserver.KeyboardActionListener {
                override fun onActionStart(
                    oldKeyboardHeight: Int,
                    newKeyboardHeight: Int
                ) {
                }

                override fun onProgress(keyboardHeight: Int, progress: Float) {
                    // Each progress step moves the dialog root up by the current keyboard height;
                    // a height of 600 sets y to -600, and a height of 0 returns it to 0.
                    inputDialog.getBindingRoot()?.y = -keyboardHeight.toFloat()
                }

                override fun actionEnd(finalKeyboardHeight: Int) {
                }
            })
        keyboardObserver!!.start()
    }

    private fun specialListSuccess(data: List<ShareListBean>) {

        // The first result, or any page-1 result, replaces the list, so a refresh drops earlier
        // pages held in the holder.
        if (shareHeadHolder.listData == null || 1 == getPage()) {
            shareHeadHolder.listData = ArrayList(data)
            shareHeadHolder.headData?.let {
                specialAdapter?.setData(shareHeadHolder)
            }
        } else {
            // Later pages go straight to the adapter, so shareHeadHolder.listData keeps only the
            // first page.
            specialAdapter?.appendShareList(ArrayList(data))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the observer stops keyboard callbacks from reaching a destroyed activity.
        keyboardObserver?.close()
    }
}
