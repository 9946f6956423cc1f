/*
 * Shows feedback options as selectable labels, one per FeedBack, with each item's status (1 =
 * selected) choosing the highlight and text color. A tap clears status on every other item,
 * toggles the tapped one, redraws the whole list and passes the position to the listener.
 * toggleStatus flips a single item without clearing the others. setData appends to items rather
 * than replacing them.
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
import com.sysavia.kb_user.adapter.OnItemClickListener

class RoleChooseAdapter(
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Holds the status state that onBindViewHolder renders; onClick and toggleStatus change it in
     * place.
     */
    var items: ArrayList<FeedBack> = arrayListOf() //反馈列表
    private var lastClickTime:Long = 0
    /**
     * Stays at -1 until the first accepted click; only onClick sets it.
     */
    private var selectedPosition:Int=-1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items[position]

        val viewHolder = holder as MyViewHolder
        viewHolder.getRoleName().text = list.string;
        // A null status, or any value other than 1, renders as unselected.
        if (list.status == 1) {
            viewHolder.getRoleName().isSelected = true
            viewHolder.getRoleName().setTextColor(Color.parseColor("#ffffff"))
        } else {
            viewHolder.getRoleName().isSelected = false
            viewHolder.getRoleName().setTextColor(Color.parseColor("#FF6D649F"))
        }
        viewHolder.getRoleName().tag = position
        viewHolder.getRoleName().setOnClickListener(this)
    }

    /**
     * 切换反馈点击状态
     * @param position 切换位置
     */
    fun toggleStatus(position: Int) {
        // An out-of-range position changes nothing, but the list is still redrawn.
        if (position < items.size && position > -1) {
            // A null status counts as unselected here, so it becomes 1.
            if (items[position].status != null && items[position].status == 1) {
                items[position].status = 0
            } else {
                items[position].status = 1
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 获取数据列表
     * @return 数据列表
     */
    fun getData(): List<FeedBack> {
        return items
    }
    /**
     * 获取选定的文本内容
     * @return 选定的文本内容
     */
    fun getSelectedText(): String? {
        // Returns the text of the last clicked index, even if a second tap on it set its status
        // back to 0.
        return if (selectedPosition < items.size && selectedPosition >= 0) {
            items[selectedPosition].string
        } else null
    }

    /**
     * 获取选定的索引
     * @return 选定的索引
     */
    fun getSelectedPosition(): Int {
        // Yields -1 when nothing has been clicked or the stored index no longer falls within
        // items.
        return if (selectedPosition < items.size && selectedPosition >= 0) {
            selectedPosition
        } else {
            -1
        }
    }

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000L) {
            if (v != null) {
                // Reads the position tag that onBindViewHolder set on the label.
                selectedPosition = v.tag as Int
                //处理反馈点击状态
                for ((i, data) in items.withIndex()) {
                    if (i != selectedPosition) {
                        data.status = 0
                    }
                }
                // If item 2 is selected and tapped again it drops to 0, leaving nothing selected.
                // Tapping item 3 instead clears item 2 in the loop above and sets item 3 to 1.
                if (items[selectedPosition].status == null || items[selectedPosition].status != 1) {
                    items[selectedPosition].status = 1
                } else {
                    items[selectedPosition].status = 0
                }
                //刷新反馈点击状态
                notifyDataSetChanged()

                lastClickTime = currentTimeMillis
                listener.onItemClick(v.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Appends, so calling this twice with the same list shows every entry twice.
     */
    fun setData(feedBacks: List<FeedBack>) {
        this.items.addAll(feedBacks)
        notifyDataSetChanged()
    }

    class MyViewHolder internal constructor(item: View) : RecyclerView.ViewHolder(
        item
    ) {
        private var roleName: TextView = item.findViewById(R.id.roleName)

        fun getRoleName() = roleName
    }
}
