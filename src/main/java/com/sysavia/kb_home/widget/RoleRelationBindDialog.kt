/*
 * Lets the user pick one relation from a list and returns the chosen string to the registered
 * OnClickListener. onCreateDialog reads the current choice and an OriginalConfig from the
 * arguments. onActivityCreated then copies the config's relation strings into mCategory and wraps
 * each one in a FeedBack for RoleRelationAdapter, so adapter positions and mCategory indices line
 * up for onItemClick. Between onStart and onStop a global layout listener on the window content
 * view shifts the content up when the soft keyboard covers more than 15% of the screen, and onStop
 * removes it so repeated starts do not stack listeners.
 */
package com.sysavia.kb_home.widget

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_home.adapter.RoleRelationAdapter
import com.sysavia.kb_home.bean.OriginalConfig
import com.sysavia.kb_home.databinding.DialogRoleRelationBinding
import com.dratavia.basic.dialog.BaseDialog
import com.jalvalin.dialog.OnItemClickListener
import android.app.Dialog

class RoleRelationBindDialog : BaseDialog<DialogRoleRelationBinding>(),OnItemClickListener {
    var mOnClickListener:OnClickListener? = null

    var mRelation:String? = null
    var mOriginalConfig: OriginalConfig? = null
    /**
     * Filled in onActivityCreated in the same order as the adapter data, which lets onItemClick
     * use an adapter position directly as its index.
     */
    var mCategory: ArrayList<String> = ArrayList()
    private var mLayoutRoot: View? = null
    private var mLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null



    interface OnClickListener {
        fun onClick(item: String)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val manager = LinearLayoutManager(context)
        binding.relationList.layoutManager = manager
        // The adapter calls back into this dialog's onItemClick; mRelation is the previously
        // chosen value from the arguments and may be null.
        val mAdapter = RoleRelationAdapter(requireContext(),this,mRelation)
        // If the config or its relation list is null, the adapter is attached without data and the
        // list stays empty.
        mOriginalConfig?.let {ite->
            ite.relation?.let {
                mCategory.addAll(it)
                val data:ArrayList<FeedBack> = ArrayList()
                mCategory.forEach {item->
                    data.add(FeedBack(item))
                }
                mAdapter.setData(data)
            }

        }
        binding.relationList.adapter = mAdapter
        binding.shareClose.onLongClick{
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        arguments?.let {
            mRelation = it.getString("chooseRelation")
            mOriginalConfig = it.getParcelable("relation")
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onItemClick(position: Int) {
        // Dismisses before notifying, and the listener receives the string at the same position in
        // mCategory.
        dismiss()
        mOnClickListener?.let {
            it.onClick(mCategory[position])
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener){
        mOnClickListener = onClickListener
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): DialogRoleRelationBinding {
        return DialogRoleRelationBinding.inflate(inflater, container, attachToParent)
    }

    override fun onStart() {
        super.onStart()
        val mBinding = binding
        val decorView = dialog?.window?.decorView
        val rootView = decorView?.findViewById<View>(android.R.id.content)
        // Kept so that onStop can remove the listener from the same view tree it was added to.
        mLayoutRoot = rootView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height
            // Example: a root height of 2000 and a visible frame bottom of 1200 give 800, while a
            // frame ending at 2000 gives 0.
            val keypadHeight = screenHeight - rect.bottom//软键盘的弹出的高度
            "@@keypadHeight--$keypadHeight".logDebug()
            //获取内容布局的窗体坐标
            val location = IntArray(2)
            binding.contentLayout.getLocationOnScreen(location)

            // The threshold is 15% of the root height, so with 2000 it is 300; a value of 800
            // moves the content up by 800 pixels, while a small gap such as 50 resets translationY
            // to 0.
            if (keypadHeight > screenHeight * 0.15) {
                binding.contentLayout.translationY = (-keypadHeight).toFloat()
            } else {
                binding.contentLayout.translationY = 0f
            }
        }.also { mLayoutListener = it })
    }

    override fun onStop() {
        // Removing the listener here pairs each onStart registration with one removal, and
        // clearing the references stops the dialog from holding the old view.
        mLayoutListener?.let { mLayoutRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mLayoutListener = null
        mLayoutRoot = null
        super.onStop()
    }
}
