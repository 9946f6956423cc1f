/*
 * Binds question categories into rows that show the category name, the finished count, "/total"
 * and a percentage progress bar. A tap reports the row's position to the listener. Both questions
 * and listener are lateinit, so callers must set them before the list binds rows or takes clicks.
 * The position travels from onBindViewHolder to onClick as the item view's tag.
 */
package com.sysavia.kb_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.setProgressColors
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.QuestionProgressRes
import com.jalvalin.dialog.OnItemClickListener

class RoleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    lateinit var questions: ArrayList<QuestionProgressRes.AgentQuestion>//分类
    private var lastClickTime: Long = 0

    lateinit var listener: OnItemClickListener

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = questions[position]
        val viewHolder = holder as MyViewHolder

        viewHolder.getCategoryName().text = list.typeName
        viewHolder.getAnswerNum().text = list.finishQuestionCount.toString()
        viewHolder.getTotalNum().text = "/" + list.allQuestionCount
        if (list.color != null && list.backColor != null) {
            // Colors are applied only when both are non-null; otherwise a recycled holder keeps
            // the bar colors from its earlier binding.
            setProgressColors(viewHolder.getProgressBar(), list.color!!, list.backColor!!)
        }

        if (list.allQuestionCount != 0) {
            // Multiplying before dividing keeps integer precision: 3 finished of 8 gives 300 / 8 =
            // 37, while 3 / 8 * 100 would give 0. A total of 0 would divide by zero, so it is
            // caught above.
            viewHolder.getProgressBar().progress = 100 * list.finishQuestionCount / list.allQuestionCount
        } else {
            viewHolder.getProgressBar().progress = 0
        }

        // The position is captured at bind time and read back as an Int in onClick.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // This is a one-second debounce. A click within 1000 ms of the last accepted click is
        // dropped, and lastClickTime advances only when a click is accepted.
        if (currentTimeMillis - lastClickTime > 1000L) {
            if (v != null) {
                lastClickTime = currentTimeMillis
                listener.onItemClick(v.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder internal constructor(item: View) : RecyclerView.ViewHolder(
        item
    ) {
        private var categoryName: TextView = item.findViewById(R.id.categoryName)
        private var answerNum: TextView = item.findViewById(R.id.answerNum)
        private var totalNum: TextView = item.findViewById(R.id.totalNum)
        private var progressBar: ProgressBar = item.findViewById(R.id.barNum)

        fun getCategoryName() = categoryName
        fun getAnswerNum() = answerNum
        fun getTotalNum() = totalNum
        fun getProgressBar() = progressBar
    }
}
