/*
 * A dialog for choosing one of two payment types, held in payStatus as 0 when nothing is chosen,
 * or 1 or 2. The first choice comes from the payStatus argument read in onCreateDialog, which runs
 * before onActivityCreated draws that choice. The two option rows switch the selection and its
 * highlight. The sure handler dismisses the dialog and then passes the value to the listener.
 */
package com.sysavia.kb_common.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavia.kb_common.databinding.DialogPayItemBinding
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.util.ToastUtil
import com.dratavia.basic.dialog.BaseDialog

class PayBindDialog: BaseDialog<DialogPayItemBinding>() {
    var payStatus = 0
    var payListener: OnPayTypeListener? = null
        private set

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DialogPayItemBinding {
        return DialogPayItemBinding.inflate(inflater,container,attachToParent)
    }

    fun setOnPayTypeListener(onClickListener: OnPayTypeListener) {
        payListener = onClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // getInt returns 0 when the key is absent, so nothing starts selected.
            payStatus = it.getInt("payStatus")
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        refreshPaySelection()

        binding.shareClose.onLongClick {
            dismiss()
        }

        binding.cancel.onLongClick {
            dismiss()
        }

        binding.sure.onLongClick {
            // 0 means no choice has been made, so a toast is shown and the dialog stays open.
            if (payStatus == 0) {
                ToastUtil.showMsg("请选择支付方式")
                return@onLongClick
            } else {
                dismiss()
                payListener?.onClick(payStatus)
            }
        }

        // Choosing option 1 hides option 2's icon and resets its row background, so only one row
        // looks selected at a time.
        binding.clZFB.onLongClick {
            payStatus = 1
            binding.wxIcon.setVisibility(View.INVISIBLE)
            binding.clWX.setBackgroundColor(Color.parseColor("#222225"))
            binding.clZFB.setBackgroundColor(Color.parseColor("#141415"))
            binding.zfbIcon.setVisibility(View.VISIBLE)
        }

        binding.clWX.onLongClick {
            payStatus = 2
            binding.zfbIcon.setVisibility(View.INVISIBLE)
            binding.clZFB.setBackgroundColor(Color.parseColor("#222225"))
            binding.clWX.setBackgroundColor(Color.parseColor("#141415"))
            binding.wxIcon.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Marks only the preset choice. The other row keeps its layout defaults, and any value other
     * than 1 or 2 leaves both rows unmarked.
     */
    private fun refreshPaySelection() {
        when(payStatus) {
            1 -> {
                binding.clZFB.setBackgroundColor(Color.parseColor("#141415"))
                binding.zfbIcon.setVisibility(View.VISIBLE)
            }
            2 -> {
                binding.clWX.setBackgroundColor(Color.parseColor("#141415"))
                binding.wxIcon.setVisibility(View.VISIBLE)
            }
        }
    }

    interface OnPayTypeListener {
        fun onClick(payType: Int)
    }
}
