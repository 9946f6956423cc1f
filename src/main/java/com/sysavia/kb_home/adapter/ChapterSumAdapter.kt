/*
 * Shows a list of strings as tappable summary rows and forwards the tapped index to the listener.
 * Each bind stores the row's position in its container's tag and makes the adapter itself the
 * click handler, and onClick reads that tag back. Taps are throttled to one per second across all
 * rows.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_home.R
import com.jalvalin.dialog.OnItemClickListener

class ChapterSumAdapter(val context: Context, val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    var items: java.util.ArrayList<String> = arrayListOf()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val str = items[position]
        (holder as MyViewHolder).textView.text = str
        // The tag is the only link from a clicked view back to its index, and onClick casts it to
        // Int.
        holder.container.tag = position
        holder.container.setOnClickListener(this)
    }

    private var lastClickTime: Long = 0 // 上次点击时间
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Example: after a tap accepted at 1000 ms, a tap at 1500 ms is dropped and one at 2001 ms
        // passes; lastClickTime only advances on accepted taps.
        if (currentTime - lastClickTime > 1000) { // 检查是否超过1000毫秒
            if (v != null) {
                val position = v.tag as Int
                notifyDataSetChanged()
                lastClickTime = currentTime // 更新上次点击时间
                listener.onItemClick(v.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_sum, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textView = item.findViewById<TextView>(R.id.summary)!!
        val container = item.findViewById<ConstraintLayout>(R.id.clSummary)!!
    }

    /**
     * Replaces the contents in place, so the `items` list object stays the same.
     */
    fun refreshAll(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
