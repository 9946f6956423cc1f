/*
 * Lists feedback options as toggleable chips in a RecyclerView. Each row's TextView carries its
 * adapter position in its tag and uses the adapter itself as click listener. A click flips that
 * item's status between 1 and 0, rebinds the row so its background and text colour change, then
 * passes the position to the listener. A single timestamp ignores any click arriving within 1000
 * ms of the last accepted one, across all rows.
 */
package com.jalvalin.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.jalvalin.R

class FeedBackAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {


    /**
     * Time of the last accepted click, shared by every row.
     */
    private var mLastClickTime: Long = 0
    private val items = ArrayList<FeedBack>()


    override fun onClick(v: View?) {
        if (v==null){
            return
        }
        val currentTime = System.currentTimeMillis()
        // A second tap 800 ms after the first is dropped; one 1200 ms later is accepted.
        if (currentTime - mLastClickTime > 1000) {
            mLastClickTime = currentTime
        } else {
            return
        }
        if (v.id== R.id.tvNote){
            val tag=v.tag as Int
            // Status 1 means selected; any other value is treated as unselected and becomes 1.
            if (items[tag].status==1){
                items[tag].status=0
            }else{
                items[tag].status=1
            }
            notifyItemChanged(tag)
            listener.onItemClick(v.tag as Int)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_back, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Appends to the current items rather than replacing them, so calling it twice shows the
     * options twice.
     */
    fun setData(list: List<FeedBack>) {
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = h as MyViewHolder
        holder.noteView.text = item.string
        // The tag must be reset on every bind because recycled views would otherwise report an old
        // position in onClick.
        holder.noteView.tag = position
        if (item.status ==1) {
            holder.noteView.setBackgroundResource(R.drawable.shape_feed_back_select)
            holder.noteView.setTextColor(Color.parseColor("#FF000000"))
        } else {
            holder.noteView.setBackgroundResource(R.drawable.shape_feed_back)
            holder.noteView.setTextColor(Color.parseColor("#FFC2B7CC"))
        }

        // One listener serves all rows; onClick tells them apart by the view's tag.
        holder.noteView.setOnClickListener(this)

    }

    class MyViewHolder internal constructor(item: View) :
        RecyclerView.ViewHolder(item) {
        val noteView: TextView = item.findViewById(R.id.tvNote)
        val backgroundLayout: ConstraintLayout = item.findViewById(R.id.feedBackBg)
    }
}
