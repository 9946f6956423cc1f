/*
 * Acts on the exit dialog's two buttons for the creation screen, using the activity and the
 * fragment it was given.
 */
package com.sysavia.kb_home.ui.scene.createscene

import androidx.fragment.app.FragmentActivity

import com.jalvalin.dialog.BaseBottomDialog

/**
 * 退出创作时底部弹窗的回调：确认时先保存草稿再关闭页面，取消时直接关闭页面。
 */
class ExitDialogListener(
    private val activity: FragmentActivity,
    private val fragment: OriginalFragment
) : BaseBottomDialog.DialogActionListener {
    override fun onConfirm() {
        // The draft is saved before finish is called, so the save is requested before the activity
        // starts to close.
        fragment.saveDraft()
        activity.finish()
    }

    override fun onCancel() {
        activity.finish()
    }
}
