/*
 * Shows hot topics, each row with its topic and pageView text. setData replaces the whole list and
 * refreshes every row, and a click on a row passes that row's topic to the listener set through
 * setOnTopicClickListener, if one is set.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.bean.HotTalkBean
import com.sysavia.kb_home.databinding.ItemHotTalkBinding

class HotTalkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnTopicClickListener {
        fun onTopicClick(topic: String)
    }

    private var topics: List<HotTalkBean> = emptyList()
    private var listener: OnTopicClickListener? = null
    /**
     * Assigned in onCreateViewHolder; reading it before any row has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun setOnTopicClickListener(listener: OnTopicClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemHotTalkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmallLabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallLabelViewHolder) {
            holder.bind(topics[position])
            holder.itemView.onClick {
                // The lambda captures the bound position and reads topics at click time; setData's
                // full refresh rebinds every row and replaces the lambda.
                listener?.onTopicClick(topics[position].topic)
            }
        }
    }

    override fun getItemCount(): Int = topics.size

    fun setData(dataList: List<HotTalkBean>) {
        topics = dataList
        notifyDataSetChanged()
    }

    inner class SmallLabelViewHolder(private val binding: ItemHotTalkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HotTalkBean) {
            binding.tvHotTalk.text = data.topic
            binding.tvHotTalkNum.text = data.pageView
        }
    }
}
