/*
 * Lists text labels and reports a tapped label to the listener. In removable mode, set through
 * updateLabels, the tap also deletes that label from the list. The list is kept by reference, so a
 * removal also shows up in the list the caller passed in. setLabels is the non-removable form of
 * updateLabels. Click handlers capture their bind-time position, which is why a removal rebinds
 * every remaining label.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.ItemSmallLabelBinding
import java.util.LinkedList

class SmallLabelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var labels = LinkedList<String>()

    private var removable = false

    interface OnItemClickListener {
        fun onItemClick(label: String)
    }

    lateinit var context: Context

    private var itemClickListener: OnItemClickListener? = null

    fun setLabels(dataList: LinkedList<String>) {
        updateLabels(dataList, false)
    }

    fun updateLabels(dataList: LinkedList<String>, removable: Boolean) {
        labels = dataList
        this.removable = removable
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallLabelViewHolder) {
            holder.bind(labels[position])

            holder.itemView.onClick {
                // The listener runs before removal, so it receives the label that is about to be
                // deleted.
                itemClickListener?.onItemClick(labels[position])
                if (removable) {
                    labels.removeAt(position)
                    notifyItemRemoved(position)

                    // Rebinding all remaining items refreshes their click handlers, so each
                    // captured position matches its new index after the shift.
                    for (i in 0 until labels.size) {
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemSmallLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmallLabelViewHolder(binding)
    }

    inner class SmallLabelViewHolder(val binding: ItemSmallLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.label.text = data
        }
    }

}
