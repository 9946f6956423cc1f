/*
 * Shows FeedBack entries as tappable rows and shows a check icon on a row when its text occurs
 * inside the keyword given at construction. Each row's position is stored as the tag of its
 * container. The shared onClick handler reads that tag, flips the entry's status, redraws the row
 * and passes the position to the listener. Clicks that come within one second of the last accepted
 * click are dropped.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.text.TextUtils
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

class RoleRelationAdapter(
    val context: Context,
    private val listener: OnItemClickListener,
    private val keyword: String?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    var items: ArrayList<FeedBack> = arrayListOf()
    private var lastClickTime: Long = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.role_relation, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedBack = items[position]
        (holder as MyViewHolder).nameView.text = feedBack.string
        // The shared onClick reads this tag to find which entry was tapped.
        holder.container.tag = position
        // This is a substring test on the keyword and does not use status, so tapping a row does
        // not change its icon. For example, keyword "A,B" marks rows "A" and "B".
        if (!TextUtils.isEmpty(keyword) && keyword!!.contains(feedBack.string)) {
            holder.checkIcon.visibility = View.VISIBLE
        } else {
            holder.checkIcon.visibility = View.GONE
        }
        holder.container.setOnClickListener(this)
    }

    /**
     * Appends to the current items instead of replacing them, so two calls show both lists.
     */
    fun setData(data: List<FeedBack>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime <= 1000 || view == null) {
            return
        }
        lastClickTime = currentTime
        view?.let {
            when (it.id) {
                R.id.cl -> {
                    val position = it.tag as Int
                    // A null status or any value other than 1 becomes 1, and only 1 becomes 0.
                    if (items[position].status == null || items[position].status != 1) {
                        items[position].status = 1
                    } else {
                        items[position].status = 0
                    }
                    notifyItemChanged(position)
                    listener.onItemClick(it.tag as Int)
                }
            }

        }
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val nameView: TextView = itemView.findViewById(R.id.tvMan)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivMan)
        val container: ConstraintLayout = itemView.findViewById(R.id.cl)
    }
}
