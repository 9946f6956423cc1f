/*
 * Offers two choices, coded 1 and 2, and reports the tapped one to the registered OnClickListener
 * after dismissing. The current value arrives as sexStatus in the arguments and is read in
 * onCreateDialog, before onActivityCreated uses it to mark the matching row.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.databinding.DialogRoleSexBinding
import com.dratavia.basic.dialog.BaseDialog

class RoleSexBindDialog : BaseDialog<DialogRoleSexBinding>() {

    var mOnClickListener: OnClickListener? = null
    /**
     * Only 1 and 2 mark a row; 0, which is both the default and the value of a missing argument
     * key, marks neither, and so does any other number.
     */
    var sexStatus = 0


    interface OnClickListener {
        fun onClick(item: Int)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        when(sexStatus){
            1->{
                // The marked row gets a fixed background color and shows its icon; nothing resets
                // these, so the other row keeps the layout's defaults.
                binding.clMan.setBackgroundColor(Color.parseColor("#141415"))
                binding.manIcon.visibility = View.VISIBLE

            }
            2->{
                binding.clGirl.setBackgroundColor(Color.parseColor("#141415"))
                binding.girlIcon.visibility = View.VISIBLE

            }
        }
        binding.shareClose.onLongClick{
            dismiss()
        }
        binding.clMan.onLongClick{
            dismiss()
            // clMan reports 1 and clGirl reports 2, the same codes that sexStatus uses.
            mOnClickListener?.onClick(1)
        }

        binding.clGirl.onLongClick{
            dismiss()
            mOnClickListener?.onClick(2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            sexStatus = it.getInt("sexStatus")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    fun setOnClickListener(onClickListener: OnClickListener){
        mOnClickListener = onClickListener
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): DialogRoleSexBinding {
        return DialogRoleSexBinding.inflate(inflater, container, attachToParent)
    }
}
