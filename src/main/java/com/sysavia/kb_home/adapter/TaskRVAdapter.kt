/*
 * Lists question categories with their completion progress in a RecyclerView, plus one trailing
 * row. setData feeds an AsyncListDiffer, and its currentList drives getItemCount, getItemViewType
 * and binding, while setLastPage picks which layout the last row gets. Each item row wires both
 * its whole layout and its taskDown icon to this adapter's onClick. That handler debounces the
 * click and sends the position from the view tag to one of two TaskClickListener callbacks,
 * depending on which view was tapped.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.setProgressColors
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.QuestionProgressRes.AgentQuestion

class TaskRVAdapter(val context: Context, val listener: TaskClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    var hasFooter = false   //是否展示FootView
    val itemViewType = 0      //Item视图类型
    val footViewType = 1       //FootViewype视图类型
    val lastViewType = 3      //最后的视图类型
    var differ = AsyncListDiffer(this, MyCallback())
    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // One shared timer drops any click within 1000 ms of the last accepted one. A tap on the
        // icon right after a row tap is therefore also ignored.
        if (currentTime - lastClickTime > 1000 && v != null) {
            lastClickTime = currentTime
            //未设置点击监听,点击总会抛出空指针异常
            if (v.id == R.id.taskDown) {
                listener.onTaskItemClick(v.tag as Int)
                return
            }
            listener.onItemClick(v.tag as Int)
        }
    }
    class MyCallback : DiffUtil.ItemCallback<AgentQuestion>() {
        override fun areItemsTheSame(
                oldItem: AgentQuestion,
                newItem: AgentQuestion
        ): Boolean {
            // Items count as the same when their typeId matches.
            return oldItem.typeId == newItem.typeId
        }

        override fun areContentsTheSame(
                oldItem: AgentQuestion,
                newItem: AgentQuestion
        ): Boolean {
            // Always false, so each matched item counts as changed and is bound again for every
            // submitted list.
            return false
        }
    }
    override fun getItemCount(): Int {
        // Example: 3 categories give 4 rows, with position 3 as the trailing row.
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
                val context = differ.currentList[position]
                val vh = holder as MyViewHolder
                vh.categoryNameText.text = context.typeName
                vh.answerNumText.text = context.finishQuestionCount.toString()
                vh.totalNumText.text = "/" + context.allQuestionCount
                // Colors are applied only when both are present. Otherwise the bar keeps whatever
                // colors it already had, including any from an earlier binding of a recycled
                // holder.
                if (null != context.color && null != context.backColor) {
                    vh.barNumView.setProgressColors(context.color!!,context.backColor!!)
                }
                // Uses an integer percentage: 7 of 9 finished gives 700 / 9 = 77. A zero total
                // skips the division and shows an empty bar.
                if (0 != context.allQuestionCount) {
                    vh.barNumView.progress = (context.finishQuestionCount * 100) / context.allQuestionCount
                }else {
                    vh.barNumView.progress = 0
                }
                // Both views carry the position so onClick can report which row was tapped.
                vh.itemLayout.tag = position
                vh.itemLayout.setOnClickListener(this)
                vh.taskDownView.tag = position
                vh.taskDownView.setOnClickListener(this)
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
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_task_group, parent, false)
                viewHolder = MyViewHolder(itemView)
            }
            footViewType -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.foot_rv, parent, false)
                viewHolder = MyFootHolder(itemView)
            }
            else //默认类型
            -> {
                // Types 2 and 3 from getItemViewType both land here and use last_rv.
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
    fun setLastPage(last: Boolean) { hasFooter = last }
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val categoryNameText = itemView.findViewById<TextView>(R.id.categoryName)
        val answerNumText = itemView.findViewById<TextView>(R.id.answerNum)
        val totalNumText = itemView.findViewById<TextView>(R.id.totalNum)
        val barNumView = itemView.findViewById<ProgressBar>(R.id.barNum)
        val taskDownView = itemView.findViewById<ImageView>(R.id.taskDown)
        val itemLayout = itemView.findViewById<ConstraintLayout>(R.id.item)
    }
    class MyFootHolder(item: View) : RecyclerView.ViewHolder(item)
    class MyLastHolder(item: View) : RecyclerView.ViewHolder(item)
}
