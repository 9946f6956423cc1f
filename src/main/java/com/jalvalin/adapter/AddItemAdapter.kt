/*
 * Backs a RecyclerView of titled rows held in items, where a row titled "增加" is drawn as an add
 * button and every other row shows a delete icon. Each mutation method changes items and then
 * sends the matching RecyclerView notification, so rows re-bind and get fresh position tags.
 * Binding stores each row's position in the tags of its title and delete views. The shared onClick
 * reads that tag back and calls the listener with code 1 for delete or 2 for the add row.
 */
package com.jalvalin.adapter

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.bean.AddItemBean
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.util.Extension
import com.jalvalin.R
import com.jalvalin.btn.AddItemWidget

class AddItemAdapter(val context: Context, private val listener: AddItemWidget.OnItemOperateListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),View.OnClickListener  {
    /**
     * Time of the last accepted click, shared by every row, so one debounce window covers the
     * whole list.
     */
    private var lastClickTime: Long = 0
    val items = ArrayList<AddItemBean>()

    /**
     * The payload read by the three-argument onBindViewHolder, where status 1 selects the partial
     * refresh.
     */
    fun createStatusBundle(status: Int): Bundle {
        val bundle = Bundle()
        bundle.putInt("status", status)
        return bundle
    }

    fun addItem(addItemBean: AddItemBean) {
        items.add(addItemBean)
        notifyItemInserted(items.size - 1)
        notifyItemRangeChanged(items.size - 1, items.size)
    }

    /**
     * The current last row stays at the end, and an empty list is left unchanged. Example: with
     * three rows the new item lands at index 2 and the old last row moves to 3. The range change
     * from 2 re-binds both so their click tags match.
     */
    fun insertBeforeLast(addItemBean: AddItemBean) {
        if (items.size > 0) {
            val index = items.size - 1
            items.add(index, addItemBean)
            notifyItemInserted(index)
            notifyItemRangeChanged(index, items.size)
        }
    }

    fun clearAll() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Positions at or past the end are ignored. The range change re-binds the rows that moved up,
     * whose click tags still hold old positions until then.
     */
    fun removeItem(position: Int) {
        if (position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, items.size)
        }
    }

    /**
     * Renames the last row in place and notifies with status 1, so only the payload bind runs. On
     * an empty list only the log line runs.
     */
    fun updateLastTitle(addItemStr: String) {
        "故事分类-adpter--${items.size}--${addItemStr}".logDebug()
        if (items.size > 0) {
            items[items.size-1].title = addItemStr
            notifyItemChanged(items.size - 1, createStatusBundle(1))
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it skip the notify
     * calls.
     */
    fun getData() : MutableList<AddItemBean> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView = item.findViewById<TextView>(R.id.title)
        val delView = item.findViewById<ImageView>(R.id.del)
        val bgLayout = item.findViewById<ConstraintLayout>(R.id.articleSetBg)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: AddItemBean = items[position]
        val myViewHolder: MyViewHolder = holder as MyViewHolder
        myViewHolder.titleView.text = bean?.title
        myViewHolder.delView.touchWide(16.dp2px())
        myViewHolder.delView.tag = position
        myViewHolder.titleView.tag = position
        // Both branches set delete visibility, icon and background, because a recycled holder may
        // carry the other state.
        if ("增加" == bean.title) {
            myViewHolder.delView.visibility = View.GONE
            myViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.add_item_icon), null, null, null)
            myViewHolder.bgLayout.setBackgroundResource(R.drawable.add_item_unbg)
        } else {
            myViewHolder.delView.visibility = View.VISIBLE
            myViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            myViewHolder.bgLayout.setBackgroundResource(R.drawable.add_item_bg)
        }

        myViewHolder.delView.setOnClickListener(this)
        myViewHolder.titleView.setOnClickListener(this)

    }

    /**
     * Clicks within 1000 ms of the last accepted one are dropped. For example, after a click
     * accepted at 5000, a tap at 5800 is ignored and one at 6001 goes through.
     */
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime <= 1000) {
            return
        }

        if (view != null) {
            lastClickTime = currentTime
            val position = view.tag as Int
            if (view.id == R.id.del) {
                listener.onItemOperate(1, position)
            } else if (view.id == R.id.title) {
                // A title tap reports code 2 only for the "增加" row, yet every tap still restarts
                // the debounce window.
                if ("增加" == (view as TextView).text.toString().trim()) {
                    listener.onItemOperate(2, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_add_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Appends to the current rows rather than replacing them, so call clearAll first for a fresh
     * list.
     */
    fun setData(list: List<AddItemBean>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the first payload is read, and it must be a Bundle. Any status other than 1 leaves
        // the holder as it is, and this path never resets the background.
        if (payloads.size > 0) {
            val bundle: Bundle = payloads[0] as Bundle
            // status 为 1 时局部刷新
            if (1 == bundle.getInt("status")) {
                val bean: AddItemBean = items[position]
                val myViewHolder: MyViewHolder = holder as MyViewHolder
                myViewHolder.titleView.text = bean?.title
                myViewHolder.delView.touchWide(16.dp2px())
                myViewHolder.delView.tag = position
                myViewHolder.titleView.tag = position
                if ("增加" == bean.title) {
                    myViewHolder.delView.visibility = View.GONE
                    myViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        context.getDrawable(R.mipmap.add_item_icon),
                        null,
                        null,
                        null
                    )
                } else {
                    myViewHolder.delView.visibility = View.VISIBLE
                    myViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
                myViewHolder.delView.setOnClickListener(this)
                myViewHolder.titleView.setOnClickListener(this)
            }
        } else {
            // 没有 payloads 时走完整绑定
            onBindViewHolder(holder, position)
        }
    }
}
