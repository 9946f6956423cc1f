package dialogs

import androidx.fragment.app.FragmentManager

/**
 * A dialog that shows itself on a FragmentManager and can be dismissed by the caller.
 */
interface ShowableDialog {
    fun show(manager: FragmentManager?): ShowableDialog

    fun dismiss()
}
