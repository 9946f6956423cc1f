/*
 * A bottom dialog that lists serializable icon and text items in a RecyclerView and reports the
 * tapped position to a listener. The items come from the fragment arguments in onCreateDialog and
 * are handed to the adapter in onActivityCreated.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.BaseBottomAdapter
import com.sysavia.kb_home.databinding.BaseBottomListDialogBinding
import com.dratavia.basic.dialog.BaseDialog
import java.io.Serializable

class BaseBottomListDialog  : BaseDialog<BaseBottomListDialogBinding>() {
    var mOnClickListener: OnClickListener? = null
    private var mInfo: List<BaseBottomBean> = emptyList()

    /**
     * Serializable so a list of these can travel through the fragment's Bundle; iv is typed Any
     * and defaults to a mipmap resource id.
     */
    data class BaseBottomBean(
        val iv: Any = R.mipmap.default_black_head,
        val tv: String = "user",
    ): Serializable


    interface OnClickListener {
        fun onItemClick(position: Int)
    }

    private fun initClickListener() {
        binding.close.onClick {
            dismiss()
        }

    }

    /**
     * The adapter, its data and the item listener are set up together here, after onCreateDialog
     * has filled mInfo.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.rlvBottom.layoutManager = LinearLayoutManager(context)
        val adapter = BaseBottomAdapter()
        binding.rlvBottom.adapter = adapter
        initClickListener()

        adapter.setData(mInfo)
        adapter.setListener(object : BaseBottomAdapter.OnItemClickListener {
            override fun onItemClickListener(
                position: Int
            ) {
                // Unlike close, an item tap does not dismiss the dialog; it only forwards the
                // position.
                mOnClickListener?.onItemClick(position)
            }
        })
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.mOnClickListener = onClickListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = BaseBottomListDialogBinding.inflate(inflater, container, attachToRoot)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // The list is stored in the arguments under "base_bottom_list"; with no arguments,
            // mInfo stays empty.
            mInfo = it.getSerializable("base_bottom_list") as List<BaseBottomBean>
        }
        return super.onCreateDialog(savedInstanceState)
    }

}
