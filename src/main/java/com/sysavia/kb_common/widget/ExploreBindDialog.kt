/*
 * A dialog built on BaseDialog with a view-binding layout. Its one button closes it and opens the
 * login route through ARouter. Window styling happens in two steps. onActivityCreated makes the
 * background and status bar transparent and sets the navigation bar colour. onStart, which follows
 * it in the fragment lifecycle, adds a light dim and a tinted decor background.
 */
package com.sysavia.kb_common.widget

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.sysavia.kb_common.databinding.ExperienceExpireBinding
import com.sysavia.kb_common.extension.onLongClick
import com.dratavia.basic.dialog.BaseDialog
import com.alibaba.android.arouter.launcher.ARouter

class ExploreBindDialog : BaseDialog<ExperienceExpireBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ExperienceExpireBinding {
        return ExperienceExpireBinding.inflate(inflater,container,attachToParent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With this set to false, the back key and outside taps do not close the dialog, so the
        // button handler is the only dismiss in this class.
        isCancelable = false
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.navigationBarColor = navigationBarColor()
            it.statusBarColor = 0
            val params = it.attributes
            // Only a transparent navigation bar lets the layout extend beneath it.
            if (it.navigationBarColor == Color.TRANSPARENT) {
                params.systemUiVisibility = params.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
            it.attributes = params
        }
        binding.toLogin.setOnClickListener {
            dismiss()
            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
        }


    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setDimAmount(0.2f)
            val layoutParams = it.attributes
            // The dim flag is OR-ed in so that flags already on the window are kept.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND or layoutParams.flags
            it.attributes = layoutParams
            it.decorView.setBackgroundColor(Color.parseColor("#B3EFF1F7"))
        }
    }
}
