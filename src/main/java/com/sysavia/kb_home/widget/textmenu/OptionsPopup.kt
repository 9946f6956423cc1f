package com.sysavia.kb_home.widget.textmenu

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The text menu over a paragraph: a row of icon + label items above the
 * anchor; tapping one calls its listener and closes the menu.
 */
class OptionsPopup(private val context: Context, private val anchor: View, private val dismissOnClick: Boolean) {
    interface ItemClickListener {
        fun onClick()
    }

    private val row = LinearLayout(context)
    private val popup = PopupWindow(row, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

    fun addItem(icon: Int, label: String, listener: ItemClickListener) {
        row.addView(TextView(context).apply {
            text = label
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            setOnClickListener {
                listener.onClick()
                if (dismissOnClick) popup.dismiss()
            }
        })
    }

    fun show() {
        popup.showAsDropDown(anchor)
    }
}
