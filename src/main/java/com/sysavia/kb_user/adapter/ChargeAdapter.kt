/*
 * Shows recharge options as a single-choice list whose selection lives in each item's status
 * field, with 1 meaning selected. refreshAll replaces the items. onBindViewHolder maps status to
 * the row's selected state and stores the position in the row's tag. onClick reads that tag to
 * toggle the item, clears every other item and reports the position to the listener, and
 * clearSelection resets every status to 0.
 */
package com.sysavia.kb_user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.YanRechargeTypeData

class ChargeAdapter(
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val array = mutableListOf<YanRechargeTypeData>()
    /**
     * Time of the last accepted click; onClick ignores any click that comes within 1000 ms of it.
     */
    private var lastClickTime: Long = 0

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val yzNumView: TextView = itemView.findViewById(R.id.yzNum)
        val moneyView: TextView = itemView.findViewById(R.id.money)
        val clYzLayout: ConstraintLayout = itemView.findViewById(R.id.clYz)
    }

    override fun getItemCount(): Int = array.size

    /**
     * Returns the backing list itself, so it reflects later refreshAll calls and status changes.
     */
    fun getData(): List<YanRechargeTypeData> = array

    fun clearSelection() {
        if (array.size>0){
            for (item in array) {
                item.status = 0
            }
            notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBean = array[position]
        val myViewHolder = holder as MyViewHolder
        myViewHolder.yzNumView.text = dataBean.yanAmount.toString()
        // The price field is divided by 100 before display, so for example 600 shows as ¥ 6.
        myViewHolder.moneyView.text = "¥ ${dataBean.yanRechargeType / 100}"

        if (dataBean.status == 1) {
            myViewHolder.clYzLayout.isSelected = true
        } else {
            myViewHolder.clYzLayout.isSelected = false
        }
        myViewHolder.clYzLayout.tag = position
        myViewHolder.clYzLayout.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000L) {
            if (view != null) {
                val tag = view.tag as Int
                array.forEachIndexed { index, item ->
                    if (index != tag) {
                        item.status = 0
                    }
                }

                // Clicking the selected item deselects it, yet the listener still receives its
                // position, so select and deselect reach the caller as the same call.
                if (array[tag].status == 1) {
                    array[tag].status = 0
                } else {
                    array[tag].status = 1
                }
                notifyDataSetChanged()
                lastClickTime = currentTimeMillis
                listener.onItemClick(view.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_charge, parent, false)
        return MyViewHolder(view)
    }

    fun refreshAll(list: List<YanRechargeTypeData>) {
        array.clear()
        array.addAll(list)
        notifyDataSetChanged()
    }
}
