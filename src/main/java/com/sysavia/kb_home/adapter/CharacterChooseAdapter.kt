/*
 * Lets the user pick up to three labels and tracks each one's state in its status field: 1 is
 * selected, 0 is selectable, and any other value (set to -1 here) is locked. onBindViewHolder
 * styles each row from its status and tags the text with its position. onClick toggles the tapped
 * row; a tap that would make a fourth selection is undone, the unselected rows are locked, and
 * listener.onAction is called. Dropping back below three selections unlocks them.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_home.R
import com.sysavia.kb_user.adapter.ItemActionListener

class CharacterChooseAdapter(val context: Context, val listener: ItemActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    var feedbacks: java.util.ArrayList<FeedBack> = arrayListOf()
    /**
     * Filled only by selectByPersonality, and matched against each label's text.
     */
    var selectedItems: java.util.ArrayList<String> = arrayListOf()
    override fun getItemCount(): Int {
        return feedbacks.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val feedback = feedbacks[position]
        (holder as MyViewHolder).textView.text = feedback.string
        when (feedback.status) {
            1 -> {
                holder.textView.setBackgroundResource(R.drawable.bg_role_choose)
                holder.textView.setTextColor(Color.parseColor("#FFFFFF"))
            }
            0 -> {
                holder.textView.setBackgroundResource(R.drawable.bg_role_unchoose)
                holder.textView.setTextColor(Color.parseColor("#8D8995"))
            }
            else -> {
                holder.textView.setBackgroundResource(R.drawable.bg_role_unable_choose)
                holder.textView.setTextColor(Color.parseColor("#2A292D"))
            }
        }

        holder.textView.tag = position
        holder.textView.setOnClickListener(this)
    }

    private var lastClickTime: Long = 0 // 上次点击时间
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) { // 检查是否超过1000毫秒
            if (v != null && feedbacks.size > 0) {
                val position = v.tag as Int
                // A tap on a locked row changes nothing and only notifies the listener, without
                // advancing lastClickTime.
                if (feedbacks[position].status == -1) {
                    listener.onAction()
                    return
                }
                // Deselecting: if fewer than three rows remain selected, every locked row turns
                // selectable again. For example, with three selected, dropping one leaves two.
                if (feedbacks[position].status == 1) {
                    feedbacks[position].status = 0
                    var count = 0
                    feedbacks.forEach {
                        if (1 == it.status) {
                            count++
                        }
                    }
                    if (count < 3) {
                        feedbacks.forEach {
                            if (-1 == it.status) {
                                it.status = 0
                            }
                        }
                        notifyDataSetChanged()
                    }
                } else {
                    feedbacks[position].status = 1
                }

                // The count stops at 4, which is enough for the > 3 test below.
                var count = 0
                feedbacks.forEach {
                    if (1 == it.status && count < 4) {
                        count++
                    }
                }
                // Example: with A, B and C selected, tapping D sets it to 1 and the count reaches
                // 4. D is reverted to 0 and then locked to -1 along with the other unselected
                // rows.
                if (count > 3) {
                    if (feedbacks[position].status == 0) {
                        feedbacks[position].status = 1
                    } else {
                        feedbacks[position].status = 0
                    }
                    feedbacks.forEach {
                        if (0 == it.status) {
                            it.status = -1
                        }
                    }
                    notifyDataSetChanged()
                    listener.onAction()
                } else {
                    // Only a change that stays within the cap updates lastClickTime, so the 1000
                    // ms throttle counts from the last accepted toggle.
                    notifyItemChanged(position)
                    lastClickTime = currentTime // 更新上次点击时间
                    listener.onItemClick(v.tag as Int)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_character_choose, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textView = item.findViewById<TextView>(R.id.characterName)!!
    }

    fun refreshAll(list: List<FeedBack>) {
        feedbacks.clear()
        feedbacks.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A blank string leaves everything as it is; labels missing from the string keep their current
     * status.
     */
    fun selectByPersonality(personalityItem: String) {
        if (personalityItem.isNotBlank()) {
            selectedItems.clear()
            selectedItems.addAll(personalityItem.split(","))
            feedbacks.forEach {
                if (selectedItems.contains(it.string)) {
                    it.status = 1
                }
            }
            notifyDataSetChanged()
        }
    }
    /**
     * Returns the same list object the adapter edits, so readers see status changes made by
     * clicks.
     */
    val data:List<FeedBack>
        get() = feedbacks
}
