/*
 * Lists icon-and-text rows for a bottom list dialog and reports taps by position through
 * OnItemClickListener. setData swaps in the whole list and redraws every row. onCreateViewHolder
 * stores the parent's context, and bind later uses it for Glide, so `context` is only valid once a
 * holder has been created.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.ItemBaseBottomBinding
import com.sysavia.kb_home.widget.BaseBottomListDialog

class BaseBottomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null
    private var items: List<BaseBottomListDialog.BaseBottomBean> = emptyList()
    /**
     * Assigned in onCreateViewHolder; because it is lateinit, reading it before any holder exists
     * throws.
     */
    lateinit var context:Context

    fun setListener(listener: OnItemClickListener){
        this.listener=listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is SmallLabelViewHolder) {
            holder.bind(items[position],position)
            // The handler captures the position passed to this bind, so it is set again on every
            // bind to match the row's current index.
            holder.itemView.onClick {
                    listener?.onItemClickListener(position)

            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        context=parent.context
        val binding = ItemBaseBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmallLabelViewHolder(binding)
    }

    fun setData(dataList: List<BaseBottomListDialog.BaseBottomBean>) {
        items=dataList
        notifyDataSetChanged()
    }

    interface OnItemClickListener{
        fun onItemClickListener(position: Int)
    }


    inner class SmallLabelViewHolder(val binding: ItemBaseBottomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BaseBottomListDialog.BaseBottomBean,position:Int) {
            Glide.with(context)
                .load(data.iv)
                .into(binding.describeImage)

            binding.describeText.text=data.tv

            // Both branches set visibility because holders are recycled; with three items, only
            // position 2 hides its divider line.
            if(position==itemCount-1){
                binding.lineView.visibility=View.GONE
            }else{
                binding.lineView.visibility=View.VISIBLE
            }
        }

    }
}
