/*
 * RecyclerView adapter that binds QueryLatestPlay items into item_no_role_scene rows. Each row
 * shows a play-count label, a cover loaded with Glide and an optional prize row. Both items and
 * context are lateinit and are assigned from outside. The RecyclerView then calls getItemCount,
 * onCreateViewHolder and onBindViewHolder, each of which reads one of these fields.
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
import com.bumptech.glide.Glide
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.QueryLatestPlay

class ViewpageAdapter : RecyclerView.Adapter<ViewpageAdapter.ViewHolder>() {

    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it directly and
     * an unset lateinit throws.
     */
    lateinit var items:MutableList<QueryLatestPlay>
    /**
     * Used for both row inflation and Glide loads, so it must be set before the first
     * onCreateViewHolder call.
     */
    lateinit var context: Context
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val noteText: TextView  = itemView.findViewById(R.id.note)
        val backgroundImage: ImageView = itemView.findViewById(R.id.ivBg)
        val prizeText: TextView = itemView.findViewById(R.id.prize)
        val prizeLayout:ConstraintLayout = itemView.findViewById(R.id.clPrize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_no_role_scene, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        item?.let {
            // 绑定数据到视图
            val playNum = it.playerCount.toString() + " 玩过"
            holder.noteText.text = playNum

            holder.backgroundImage.tag = position
            // No Glide load is started when coverUrl is null or empty.
            if (!TextUtils.isEmpty(it.coverUrl)){
                val ressTag = holder.backgroundImage.tag
                if (ressTag is Int && position ==ressTag){// Tag匹配当前位置，说明没重用
                    Glide.with(context).load(it.coverUrl ?: "").into(holder.backgroundImage)
                }
            }
            holder.backgroundImage.onClick {
            }
            val totalAmount = it.totalAmount
            // The prize row appears only when totalAmount is non-null. It is hidden explicitly
            // otherwise, so a recycled holder does not keep the prize row shown for an earlier
            // item.
            if (totalAmount!=null){
                holder.prizeLayout.visibility = View.VISIBLE
                // The amount is divided by 1000000 before the suffix is appended.
                val money = totalAmount/1000000
                val moneyNum =  money.toString() + "万"
                holder.prizeText.text = moneyNum
            }else{
                holder.prizeLayout.visibility = View.GONE
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
