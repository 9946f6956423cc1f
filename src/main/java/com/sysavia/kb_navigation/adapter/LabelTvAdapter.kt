/*
 * Shows a row of text labels with exactly one marked selected, starting with the first. A tap on
 * another label records its index and rebinds both the old and new rows, and each bind sets the
 * selected state from that index.
 */
package com.sysavia.kb_navigation.adapter

import android.view.LayoutInflater
import com.sysavia.kb_common.util.Extension.dp2px
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.setClickListener
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_navigation.R

class LabelTvAdapter : RecyclerView.Adapter<LabelTvAdapter.TextViewHolder>() {

    private var selectedIndex = 0
    interface SelectionListener {
    }

    /**
     * Must be assigned before the list is shown, because getItemCount reads it and an unset
     * lateinit property throws.
     */
    lateinit var labels: MutableList<String>

    inner class TextViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.label_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_label_tv, parent, false)
        return TextViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.textView.text = labels[position]

        holder.textView.isSelected = selectedIndex == position

        holder.itemView.setClickListener {
            if (selectedIndex == position) return@setClickListener
            selectItemAt(position)
            getSelectionListener()
        }

        // Margins change only when the layout params are LinearLayout params, and null params skip
        // this step. A one-label list takes the first branch, so it gets 12dp on the left and 4dp
        // on the right.
        val lp = holder.textView.layoutParams as LinearLayout.LayoutParams?
        if (position == 0) {
            lp?.leftMargin = 12.dp2px()
            lp?.rightMargin = 4.dp2px()
        } else if (position == labels.size - 1) {
            lp?.leftMargin = 4.dp2px()
            lp?.rightMargin = 12.dp2px()
        } else {
            lp?.leftMargin = 4.dp2px()
            lp?.rightMargin = 4.dp2px()
        }
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    private fun selectItemAt(position: Int) {
        val previous: Int = selectedIndex
        selectedIndex = position
        // Both rows rebind, so the old row loses the selected state and the new row gains it.
        notifyItemChanged(previous)
        notifyItemChanged(selectedIndex)
    }

    private fun getSelectionListener(): SelectionListener? {
        return null
    }
}
