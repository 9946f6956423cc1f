/*
 * Shows a list of voice entries in a RecyclerView, marks the ones that match the current voice,
 * and hands the tapped entry to a listener before closing. The list comes from the constructor,
 * while the current voice comes from the "userVoiceInfo" argument. onCreateDialog reads that
 * argument before onActivityCreated builds the list. A tap looks the entry up in the same list
 * that was given to the adapter, so the positions line up.
 */
package com.sysavia.kb_home.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.adapter.ChooseWavAdapter
import com.sysavia.kb_home.databinding.DialogChooseWavBinding
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.dialog.OnItemClickListener

class ChooseWavBindDialog(var userVoiceInfoList: List<UserVoiceInfo> = emptyList()) : BaseDialog<DialogChooseWavBinding>() {
    /**
     * Current voice; when it is null, no entry gets marked.
     */
    var userVoiceInfo: UserVoiceInfo? = null
    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        mOnClickListener = onClickListener
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
    ): DialogChooseWavBinding {
        return DialogChooseWavBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = ChooseWavAdapter(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val qVoiceInfo = userVoiceInfoList[position]
                mOnClickListener?.onClick(qVoiceInfo)
                dismiss()
            }

        })
        val layoutManager = LinearLayoutManager(context)
        binding.wavList.setLayoutManager(layoutManager)
        binding.wavList.setAdapter(adapter)
        // An empty list is never handed to the adapter, so nothing is shown and no tap can reach
        // onItemClick.
        if (userVoiceInfoList.isNotEmpty()) {
            if (userVoiceInfo != null) {
                for (qVoiceInfo in userVoiceInfoList) {
                    // Entries without a voiceType are skipped. The test is substring containment:
                    // a current voiceType of "ab" marks entries "a", "b" and "ab". status 1 is
                    // written onto the list's own objects, which the adapter then receives.
                    val qQIsInCurrent: String = qVoiceInfo.voiceType ?: continue
                    if (userVoiceInfo!!.voiceType?.contains(qQIsInCurrent) == true) {
                        qVoiceInfo.status = 1
                    }
                }
            }
            adapter.setData(userVoiceInfoList)
        }
        binding.shareClose.onClick {
                dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            userVoiceInfo = arguments?.getParcelable("userVoiceInfo")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    interface OnClickListener {
        fun onClick(qVoiceInfo: UserVoiceInfo)
    }
}
