/*
 * Shows a dialog where the user picks feedback tags from a flexbox list, may add free text, and
 * submits them through CommonModel. onCreateDialog reads FeedbackDialogInfo from the arguments
 * before onActivityCreated calls initView, and initView wires nothing while that info is null.
 * TagClickListener and the submit handler share one list of selected tags, so taps in the adapter
 * change what is later sent. The dialog dismisses itself once the feedback state observer reports
 * success.
 */
package com.jalvalin.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysavia.kb_common.bean.FeedbackReq
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_common.util.ToastUtil
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.databinding.FeedbackSheetLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class FeedbackDialog : BaseDialog<FeedbackSheetLayoutBinding>() {

    /**
     * Filled from the arguments in onCreateDialog; if no arguments are set it stays null.
     */
    private var info: FeedbackDialogInfo? = null

    /**
     * Held here as well as in the base class so the views can be reached with safe calls.
     */
    private var mBinding: FeedbackSheetLayoutBinding? = null

    private val viewModel by viewModel<CommonModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FeedbackSheetLayoutBinding {
        mBinding = FeedbackSheetLayoutBinding.inflate(inflater, container, attachToRoot)
        return mBinding as FeedbackSheetLayoutBinding
    }

    // Toggles the clicked tag in the selected list.
    class TagClickListener(private val info: FeedbackDialogInfo, private val list: ArrayList<String>) : OnItemClickListener {
        override fun onItemClick(position: Int) {
            // Looks up the tapped tag in info.list; a null list gives null, and the click is
            // ignored.
            val tag = info.list?.get(position)
            tag?.apply {
                if (list.contains(tag)) {
                    list.remove(tag)
                } else {
                    list.add(tag)
                }
            }
        }
    }

    private fun initView() {
        info?.run {
            observe()

            val negative = arrayListOf<String>()

            // negative is the selection list that the listener changes and the submit handler
            // copies.
            val adapter = FeedBackAdapter(TagClickListener(this, negative))
            val mFlexboxLayoutManager = FlexboxLayoutManager(context)
            mFlexboxLayoutManager.setFlexDirection(0)
            mFlexboxLayoutManager.setAlignItems(2)
            mBinding?.negativeList?.layoutManager = mFlexboxLayoutManager
            mBinding?.negativeList?.adapter = adapter
            // Each tag string is wrapped in a FeedBack item for the adapter.
            list!!.map { FeedBack(it) }.apply { adapter.setData(this) }

            mBinding?.btnClose?.onClick {
                dismiss()
            }

            mBinding?.btnSubmit?.onClick {
                val other = mBinding?.feedbackInput?.text.toString()
                // The copy keeps the free text out of the tag selection across repeated submits;
                // with tags [a] and text "b", the request gets [a, b] while negative stays [a].
                val selected = ArrayList(negative)
                if (other.isNotBlank()) {
                    selected.add(other)
                }
                // Empty only when no tag is chosen and the text is blank, so a toast is shown and
                // no request is sent.
                if (selected.size == 0) {
                    ToastUtil.showMsg("请选择反馈标签")
                    return@onClick
                }
                viewModel.feedback(FeedbackReq(selected))
            }
        }
    }

    private fun observe() {
        // The dialog's view lifecycle is the lifecycle owner of this observer.
        viewModel.feedbackState.observe(viewLifecycleOwner, object : BaseStateObserver<Any>() {
            override fun getRespDataSuccess(data: Any) {
                ToastUtil.showMsg("我们收到了你的反馈")
                dismiss()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.run {
            // The non-null cast throws if this key is missing or holds another type.
            info = getSerializable("PARAMS_KEY_FEEDBACK") as FeedbackDialogInfo
        }
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {

    }

    data class FeedbackDialogInfo(var list: List<String>? = null) : Serializable

}
