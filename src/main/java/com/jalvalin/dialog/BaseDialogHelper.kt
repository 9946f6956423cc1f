/*
 * Builds and shows the app's modal dialogs on a FragmentActivity's support fragment manager,
 * keeping no state of its own. Two helpers lay out a view binding inline through
 * SysaviaDialog.Builder and return the resulting ShowableDialog. The others create a dialog
 * fragment, put their data into its arguments Bundle under string keys, attach a listener that
 * forwards clicks to caller lambdas, and show it. The version-update path also records Umeng
 * events on show, confirm and cancel, and picks between a web page and the app store.
 */
package com.jalvalin.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.openWebPageWithOptions
import com.sysavia.kb_common.extension.visibleOrGone
import com.sysavia.kb_common.util.ToAppStoreUtil
import com.dratavia.basic.dialog.SysaviaDialog
import com.umeng.analytics.MobclickAgent
import com.jalvalin.R
import com.jalvalin.databinding.BasicNormalDialogBinding
import com.jalvalin.databinding.DialogCenterTextBinding
import dialogs.ShowableDialog

object BaseDialogHelper {

    fun FragmentActivity.showNormalDialog(
        title: String,
        msg: String,
        confirmText: String,
        cancelText: String? = null,
        cancelClick: (() -> Unit)? = null,
        confirmClick: () -> Unit,
    ): ShowableDialog =
        SysaviaDialog.Builder(BasicNormalDialogBinding::class.java)
            .create { vb, dialog ->
                vb.basicNormalDialogTitle.text = title
                // TextUtils.isEmpty treats null and "" alike, so a blank title or message
                // collapses its row instead of leaving empty space.
                vb.basicNormalDialogTitle.setVisibility(if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE)
                vb.basicNormalDialogContent.text = msg
                vb.basicNormalDialogContent.setVisibility(if (!TextUtils.isEmpty(msg)) View.VISIBLE else View.GONE)
                vb.basicNormalDialogCancel.setTitle(cancelText)
                // Only a null cancelText hides the cancel button; an empty string still shows it.
                vb.basicNormalDialogCancel.visibleOrGone(cancelText != null)
                vb.basicNormalDialogConfirm.setTitle(confirmText)
                vb.basicNormalDialogCancel.setOnClickListener {
                    // Dismisses first, then hands the caller's callback to BaseApplication.post
                    // instead of calling it inside the click handler; a null cancelClick just
                    // dismisses.
                    dialog.dismiss()
                    BaseApplication.post {
                        cancelClick?.invoke()
                    }
                }
                vb.basicNormalDialogConfirm.setOnClickListener {
                    dialog.dismiss()
                    BaseApplication.post {
                        confirmClick.invoke()
                    }
                }
            }
            .show(supportFragmentManager)

    fun showGenderUpdateDialog(
        context: FragmentActivity,
        man: (() -> Unit)?,
        woman: (() -> Unit)?,
    ) {
        val dialog = GenderUpdateDialog()
        dialog.listener = object : GenderUpdateDialog.GenderSelectListener {
            // The caller's lambda runs before the dismiss, and a null lambda still closes the
            // dialog.
            override fun onManSelected() {
                man?.invoke()
                dialog.dismiss()
            }

            override fun onWomanSelected() {
                woman?.invoke()
                dialog.dismiss()
            }

        }
        dialog.show(context.supportFragmentManager)
    }

    fun showPhotoViewDialog(
        context: FragmentActivity,
        url: String,
        photoClick: (() -> Unit)?
    ) {
        val dialog = PhotoViewDialog()
        val bundle = Bundle()
        // Passing the url through fragment arguments lets the framework restore it if the dialog
        // is recreated.
        bundle.putString("url", url)
        dialog.arguments = bundle
        dialog.listener = object : PhotoViewDialog.PhotoClickListener {
            override fun onPhotoClick() {
                photoClick?.invoke()
                dialog.dismiss()
            }

        }
        dialog.show(context.supportFragmentManager)
    }

    fun showFeedbackDialog(context: FragmentActivity, it: List<String>) {
        val dialog = FeedbackDialog()
        val bundle = Bundle()

        // The list is wrapped in FeedbackDialogInfo and stored as a Serializable under
        // "PARAMS_KEY_FEEDBACK".
        bundle.putSerializable(
            "PARAMS_KEY_FEEDBACK",
            FeedbackDialog.FeedbackDialogInfo(it)
        )
        dialog.arguments = bundle
        dialog.show(context.supportFragmentManager)
    }

    interface OnCancelListener {
        fun cancel()
    }

    /**
     * 显示更新弹框
     * @param context 上下文
     * @param appVersionDesc 版本描述
     * @param updateType 更新类型 0-打开jumpUrl  其他-跳转应用市场，失败时打开jumpUrl
     * @param jumpUrl 跳转Url
     * @param cancelShow 是否显示取消按钮  false-强制更新  true-普通更新
     */
    fun showVersionUpdateDialog(
        context: FragmentActivity,
        appVersionDesc: String,
        updateType: Int = 0,
        jumpUrl: String,
        cancelShow: Boolean = false,
        cancelListener: OnCancelListener? = null
    ) {
        // The event name depends on cancelShow: an optional update logs "show_updata_dialog", a
        // forced one (no cancel button) logs "show_updata_dialog_force".
        MobclickAgent.onEvent(
            BaseApplication.context,
            if (cancelShow) "show_updata_dialog" else "show_updata_dialog_force"
        )
        val dialog = VersionUpdateDialog()
        val bundle = Bundle()
        val dialogInfo = VersionUpdateDialog.BaseDialogInfo()
        dialogInfo.apply {
            title = context.getString(R.string.tips_find_new_version)
            content = appVersionDesc
            confirm = context.getString(R.string.action_update_now)
            cancel = context.getString(R.string.action_update_no)
            this.cancelShow = cancelShow
        }
        bundle.putSerializable("base_dialog_info", dialogInfo)
        dialog.arguments = bundle
        //实现自弹窗的接口回调
        dialog.listener = object : VersionUpdateDialog.UpdateActionListener {
            override fun onConfirm() {
                MobclickAgent.onEvent(BaseApplication.context, "updata_confirm")
                // updateType 0 always opens jumpUrl; any other value, for example 1, tries the app
                // store first and opens jumpUrl only when jumpToAppStore returns false.
                if (updateType == 0) {
                    context.openWebPageWithOptions(jumpUrl, false)
                } else {
                    if (!ToAppStoreUtil.jumpToAppStore(context)) {
                        context.openWebPageWithOptions(jumpUrl, false)
                    }
                }
            }

            // With no cancelListener a cancel only records the Umeng event.
            override fun onCancel() {
                MobclickAgent.onEvent(BaseApplication.context, "updata_cancel")
                cancelListener?.cancel()
            }

        }
        dialog.show(context.supportFragmentManager)
    }

    fun FragmentActivity.showCenterDialog(msg: String): ShowableDialog {
        val dialog = SysaviaDialog.Builder(DialogCenterTextBinding::class.java)
            .create { view, dialog ->
                val spanBuilder = SpannableStringBuilder(msg)
                val enVip = getString(R.string.vip_end)
                // 将 vip_end 文字之前的内容（多两个字符）标为高亮色
                val index = spanBuilder.split(enVip)[0].length
                spanBuilder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#E496FF")),
                    0,
                    (index + 2).coerceAtMost(spanBuilder.length),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                view.contentText.text = spanBuilder
                view.closeButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
            .show(supportFragmentManager)

        // Returns the dialog produced by show so the caller can close it later.
        return dialog
    }
}
