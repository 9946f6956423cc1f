/*
 * Lists question-and-answer items in a RecyclerView with one extra trailing row. setData hands the
 * list to an AsyncListDiffer, which computes changes off the main thread and updates this adapter.
 * getItemCount and getItemViewType then read differ.currentList, and the last position is reserved
 * for the trailing row, whose layout depends on the hasFooter value set by setLastPage. Item rows
 * carry their position in the view tag, and clicks on them pass through a one-second debounce
 * before reaching itemClickListener.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.AnswerQuestionBean.AgentQuestion
import com.jalvalin.dialog.OnItemClickListener

class TaskItemRVAdapter(val context: Context, listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    //初始化OnItemClickListener点击接口
    var itemClickListener: OnItemClickListener = listener
    var hasFooter = false   //是否展示FootView
    val itemViewType = 0      //Item视图类型
    val footViewType = 1       //FootViewype视图类型
    val lastViewType = 3      //最后的视图类型
    var differ = AsyncListDiffer(this, MyCallback())
    private var lastClickTime: Long = 0
    /**
     * Ignores any click within 1000 ms of the last accepted one, across all rows. Example: if a
     * click is accepted at 5000 ms, a tap at 5800 is dropped and one at 6100 passes. The tag set
     * in onBindViewHolder supplies the position.
     */
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000 && v != null) {
            lastClickTime = currentTime
            itemClickListener.onItemClick(v.tag as Int)
        }
    }
    class MyCallback : DiffUtil.ItemCallback<AgentQuestion>() {
        override fun areItemsTheSame(
            oldItem: AgentQuestion,
            newItem: AgentQuestion
        ): Boolean {
            // Rows count as the same item when their questionId matches.
            return oldItem.questionId == newItem.questionId
        }

        override fun areContentsTheSame(
            oldItem: AgentQuestion,
            newItem: AgentQuestion
        ): Boolean {
            // Always false, so every matched item is reported as changed and is bound again
            // whenever a new list is submitted.
            return false
        }
    }
    override fun getItemCount(): Int {
        // Example: 4 questions give 5 rows, and an empty list still gives the single trailing row.
        val size = if (differ.currentList.size != 0)
            differ.currentList.size + 1
        else
            1
        return size
    }
    override fun getItemViewType(position: Int): Int {
        //position为倒数第一,说明是最后一个item
        return if (position == itemCount - 1) {
            //如果需要展示FootView
            if (hasFooter) {
                //返回最后的视图类型
                lastViewType
            } else
                2
        } else {   //返回默认的视图类型
            itemViewType
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val realType = getItemViewType(position)
        when (realType) {
            itemViewType -> {
                // Only positions before the last reach this branch, so position is always a valid
                // index into currentList.
                val context = differ.currentList[position]
                val vh = holder as MyViewHolder
                vh.questionView.text = context.questionName
                vh.answerView.text = context.questionAnswer
                // This is the position at bind time, and the click handler passes it to the
                // listener.
                holder.itemView.tag = position
                //点击事件
                holder.itemView.setOnClickListener(this)
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            itemViewType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_task_item, parent, false)
                viewHolder = MyViewHolder(itemView)
            }
            footViewType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.foot_rv, parent, false)
                viewHolder = MyFootHolder(itemView)
            }
            else //默认类型
            -> {
                // Both type 2 (no footer) and type 3 (footer) land here and use last_rv.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.last_rv, parent, false)
                viewHolder = MyLastHolder(itemView)
            }
        }
        return viewHolder
    }
    //区分局部刷新和全局刷新
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With a payload the holder is not bound again. Only an empty payload list leads to a full
        // bind.
        if (payloads.isNotEmpty()) {
            payloads[0] as Int
        } else {   //全局刷新
            onBindViewHolder(holder, position)
        }
    }
    /**
     * Submitting null clears the list and leaves only the trailing row.
     */
    fun setData(list: List<AgentQuestion>?) = differ.submitList(list)
    /**
     * Only changes what the next read of the last row's type returns; no refresh is triggered
     * here.
     */
    fun setLastPage(last: Boolean) { hasFooter = last }
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val questionView = itemView.findViewById<TextView>(R.id.question)
        val answerView = itemView.findViewById<TextView>(R.id.answer)
        val replyView = itemView.findViewById<TextView>(R.id.reply)
    }
    class MyFootHolder(item: View) : RecyclerView.ViewHolder(item)
    class MyLastHolder(item: View) : RecyclerView.ViewHolder(item)
}
