/*
 * RecyclerView adapter that shows FeedBack entries as a single-choice list, with a row's check
 * icon selected when its status is 1. setData appends entries. onBindViewHolder tags each row
 * layout with its position, and onClick reads that tag to toggle the tapped entry and clear all
 * others. It then redraws and notifies the listener. getSelectedText returns the string of the
 * first entry with status 1, or an empty string if there is none.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_home.R
import com.jalvalin.dialog.OnItemClickListener

class TipOffAdapter(val context:Context,private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {
    class MyViewHolder(item:View): RecyclerView.ViewHolder(item){
        var titleText: TextView = item.findViewById(R.id.tipTxt)
        var checkIcon: ImageView = item.findViewById(R.id.ivCheck)
        var tipLayout: ConstraintLayout = item.findViewById(R.id.tipCl)
    }
    /**
     * Time of the last accepted click in milliseconds, starting at 0, so the first click always
     * passes the 500 ms check.
     */
    private var lastClickTime: Long = 0L
    private var feedBacks: ArrayList<FeedBack> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tip_off,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feedBacks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val tip = feedBacks[position]
        val myViewHolder =  holder as MyViewHolder
        myViewHolder.titleText.text = tip.string
        myViewHolder.titleText.tag = position
        myViewHolder.checkIcon.isSelected = tip.status == 1
        // onClick reads this position tag to find the entry; notifyDataSetChanged rebinds every
        // row, which keeps the tags in step with the list.
        myViewHolder.tipLayout.tag = position
        myViewHolder.tipLayout.setOnClickListener(this)
    }

    fun setData(list: List<FeedBack>) {
        // Appends rather than replaces, so a second setData call keeps the earlier entries and
        // their statuses.
        feedBacks.addAll(list)
        notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        val currentClickTime: Long = System.currentTimeMillis()
        //大于500毫秒更新集合(防止重复点击)
        if (currentClickTime - lastClickTime > 500 && v != null) {
            lastClickTime = currentClickTime
            when (v.id) {
                R.id.tipCl -> {
                    val tag = v.tag as Int
                    // The old state is read before resetStatuses clears everything. Tapping the
                    // selected row deselects it, and tapping any other row selects only that one.
                    // For example, statuses [1,0] with row 0 tapped become [0,0], while row 1
                    // tapped gives [0,1].
                    val wasSelected = feedBacks[tag].status == 1
                    resetStatuses()
                    if(wasSelected){
                        feedBacks[tag].status = 0
                    }else{
                        feedBacks[tag].status = 1
                    }
                    notifyDataSetChanged()
                    listener.onItemClick(v.tag as Int)
                }
            }
        }
    }

    fun resetStatuses() {
        if(feedBacks.size>0){
            for (data in feedBacks){
                data.status = 0
            }
        }

    }

    fun getSelectedText(): String {
        var text = ""
        if(feedBacks.size>0){
            for(data in feedBacks){
                if(1==data.status){
                    text = data.string?:""
                    break
                }
            }
        }
        return text
    }
}
