/*
 * Shows a list of membership price options in a RecyclerView and lets the user pick one.
 * refreshAll loads the beans, and onBindViewHolder draws them: position 0 uses one layout, and
 * every later position uses a second layout with a title, a struck-through original price and a
 * savings line. Each bound card's tag holds its position, and onClick reads that tag to change the
 * status flags in the shared items list, rebind everything and report the position to the
 * listener. A bean with status 1 is drawn as selected.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.setTwoSizeText
import com.sysavia.kb_common.util.Extension.dp2px
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_user.adapter.OnItemClickListener

class MemberAdapter(private val context: Context, private val listener: OnItemClickListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * The adapter owns this list: refreshAll copies beans into it, and onClick changes their
     * status in place.
     */
    private var items = ArrayList<AgentAudioVipBean>()
    /**
     * Time of the last accepted click, in epoch milliseconds, used by onClick to ignore quick
     * repeats.
     */
    private var lastClickTime: Long = 0
    private val oneViewType = 0
    private val twoViewType = 1

    override fun getItemCount() =items.size
    /**
     * The view type depends only on position, so whatever data sits at index 0 always gets the
     * first layout.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) oneViewType else twoViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val type = getItemViewType(position)
        val viewHolder = holder
        if (type == oneViewType) {
            (viewHolder as OneViewHolder).numText.setTwoSizeText(
                "¥${bean.rmb / 100}",
                1,
                16.dp2px(),
                30.dp2px()
            )
            // Only status 1 counts as selected, and null or any other value does not. Both
            // branches set the state because recycled views keep whatever state they had from an
            // earlier bind.
            if (bean.status == null|| bean.status!=1) {
                viewHolder.layout.isSelected = false
                viewHolder.titleText.isSelected = false

            } else {
                viewHolder.layout.isSelected = true
                viewHolder.titleText.isSelected = true
            }
            // onClick reads this tag as the item index. It is set again on every bind so a
            // recycled view carries its current position.
            viewHolder.layout.tag = position
            viewHolder.layout.setOnClickListener(this)
        } else if (getItemViewType(position) == twoViewType) {

            // The title is set only for "quarter" and "year". For any other vipType, the view
            // keeps whatever text it already had.
            if ("quarter" == bean.vipType) {
                (viewHolder as TwoViewHolder).titleText.text = "季付"
            } else if ("year" == bean.vipType) {
                (viewHolder as TwoViewHolder).titleText.text = "年付"
            }
            (viewHolder as TwoViewHolder).discountedPrice.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG)
            //去除锯齿
            (viewHolder as TwoViewHolder).discountedPrice.paint.isAntiAlias = true
            (viewHolder as TwoViewHolder).discountedPrice.text = "¥ ${bean.originalRmb / 100}"

            (viewHolder as TwoViewHolder).numText.setTwoSizeText(
                "¥${bean.rmb / 100}",
                1,
                16.dp2px(),
                30.dp2px()
            )
            (viewHolder as TwoViewHolder).moneyText.setTwoSizeText(
                "节省 ¥ ${bean.preferentialRmb / 100}",
                4,
                12.dp2px(),
                14.dp2px()
            )
            viewHolder.layout.tag = position
            viewHolder.layout.setOnClickListener(this)
            // The same selection rule as for the first card, but here the bottom strip is
            // highlighted too.
            if (bean.status == null|| bean.status!=1) {
                viewHolder.layout.isSelected = false
                viewHolder.titleText.isSelected = false
                viewHolder.bottomLayout.isSelected = false
            } else {
                viewHolder.layout.isSelected = true
                viewHolder.titleText.isSelected = true
                viewHolder.bottomLayout.isSelected = true
            }
        }

    }

    /**
     * Inflates the layout that matches the type returned by getItemViewType. That method only
     * returns the two known types, so the last branch is not reached from it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == oneViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_member, parent, false)
            holder = OneViewHolder(view)
        }else if (viewType == twoViewType){
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_member_pay, parent, false)
            holder = TwoViewHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_member, parent, false)
            holder = TwoViewHolder(view)
        }
        return holder
    }

    /**
     * Holds the views of the first card, found once at creation time.
     */
    class OneViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var numText :TextView = item.findViewById<TextView>(R.id.yzNum)
        var moneyText :TextView = item.findViewById<TextView>(R.id.money)
        var titleText :TextView = item.findViewById<TextView>(R.id.payTitle)
        var layout: ConstraintLayout = item.findViewById<ConstraintLayout>(R.id.clYz)
    }

    /**
     * Holds the views of the later cards. The ids are shared with the first layout, except for the
     * struck-through price and the bottom strip.
     */
    class TwoViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var titleText :TextView = item.findViewById<TextView>(R.id.payTitle)
        var discountedPrice :TextView = item.findViewById<TextView>(R.id.discountedPrice)
        var numText :TextView = item.findViewById<TextView>(R.id.yzNum)
        var bottomLayout :ConstraintLayout = item.findViewById<ConstraintLayout>(R.id.clBottomTitle)
        var moneyText :TextView = item.findViewById<TextView>(R.id.money)
        var layout: ConstraintLayout = item.findViewById<ConstraintLayout>(R.id.clYz)

    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Taps less than 1000 ms after the last accepted one are dropped. lastClickTime only moves
        // when a tap is accepted.
        if (currentTime - lastClickTime > 1000) {
            view?.let {
                val index=it.tag as Int
                // Clears every other item so that, after an accepted click, at most one item has
                // status 1. Example: statuses [1,0,0] and a tap on index 2 give [0,0,1], and a
                // second tap on index 2 gives [0,0,0].
                for ((item,data) in items.withIndex()) {
                    if (item!=index){
                        data.status=0
                    }
                }
                if (items[index].status == null|| items[index].status!=1){
                    items[index].status=1
                }else{
                    items[index].status=0
                }
                // Rebinds every row, because the click may have changed the selection state of any
                // item.
                notifyDataSetChanged()
                lastClickTime = currentTime
                listener.onItemClick(it.tag as Int)

            }

        }

    }

    /**
     * Returns the adapter's own list rather than a copy, so later clicks change what the caller
     * sees.
     */
    fun getData(): List<AgentAudioVipBean> {
        return items
    }

    fun refreshAll(dataList: List<AgentAudioVipBean>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }
}
