/*
 * Shows feedback options as toggleable text chips in a RecyclerView. setData appends options, and
 * onBindViewHolder styles each chip by its status and stores its position in the view's tag. One
 * shared onClick flips that status, redraws the row and reports the position to the listener.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_home.R

class FeedBackAdapter(val context: Context, private val listener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private var feedBacks = ArrayList<FeedBack>()
    /**
     * Time of the last accepted click, shared by all rows, so two clicks on any rows less than a
     * second apart count once.
     */
    private var lastClickTime: Long = 0

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val noteView: TextView = item.findViewById(R.id.tvNote)
        val bgLayout: ConstraintLayout = item.findViewById(R.id.feedBackBg)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<FeedBack>) {
        // Appends to the current list rather than replacing it, so calling this twice shows both
        // lists.
        feedBacks.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return feedBacks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val note = feedBacks[position]
        val myHolder = holder as MyViewHolder
        myHolder.noteView.text = note.string
        // onClick reads this tag to find the item, and it is set again on every bind.
        myHolder.noteView.tag = position
        val isSelected: Int? = note.status


        // Status 1 draws the selected style, while 0, null or any other value draws the unselected
        // one.
        if (isSelected == 1) {
            myHolder.noteView.setBackgroundResource(R.drawable.shape_feed_back_select)
            myHolder.noteView.setTextColor(Color.parseColor("#FF000000"))
        } else {
            myHolder.noteView.setBackgroundResource(R.drawable.shape_feed_back)
            myHolder.noteView.setTextColor(Color.parseColor("#FFC9C9C9"))
        }
        myHolder.noteView.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_feed_back,
                parent, false
            )
        )
    }


    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()
        // For example, if a click was accepted at 1000 ms, a click at 1500 ms is ignored and one
        // at 2001 ms goes through.
        if (time - lastClickTime > 1000 && v != null) {
            lastClickTime = time
            when (v.id) {
                R.id.tvNote -> {
                    val position: Int = v.tag as Int
                    val isSelected: Int? = feedBacks[position].status
                    // Toggles the status: 1 becomes 0, and 0, null or any other value becomes 1.
                    if (isSelected == 1) {
                        feedBacks[position].status = 0
                    } else {
                        feedBacks[position].status = 1
                    }
                    notifyItemChanged(position)
                    // The listener runs after the status has changed, so it sees the new value.
                    listener.onItemClick(v.tag as Int)
                }
            }
        }
    }
}
