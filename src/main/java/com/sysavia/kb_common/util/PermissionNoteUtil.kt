/*
 * Shows a permission note popup anchored to a view. It resolves the title and description string
 * resources first, then returns the builder's PopupWindow so the caller can dismiss it.
 */
package com.sysavia.kb_common.util

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.StringRes
import com.sysavia.kb_common.widget.PermissionNotePopup

object PermissionNoteUtil {

    fun showPermissionNote(
        context: Context,
        @StringRes title: Int,
        @StringRes description: Int,
        view: View
    ): PopupWindow {
        return PermissionNotePopup.Builder(context)
            .setTitle(context.resources.getString(title))
            .setDescription(context.resources.getString(description))
            .setAnchor(view)
            .showPopup()
    }
}
