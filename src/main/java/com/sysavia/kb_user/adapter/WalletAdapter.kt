/*
 * Shows wallet flow records in a RecyclerView, with one item_wallet_log row per record. Callers
 * load data through refreshAll, which replaces the list, or setData, which appends to it. Both
 * methods then redraw every row. onBindViewHolder fills four text views from each record: the
 * formatted creation time, the remark, the bracket-styled showText, and an amount whose form
 * depends on showType. Every row's click goes to the adapter's own onClick, which ignores clicks
 * that come within one second of the last accepted one.
 */
package com.sysavia.kb_user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.buildBracketSpans
import com.sysavia.kb_common.util.DateFormatUtils
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.YanUserFlowData
import java.math.BigDecimal

class WalletAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private val items: ArrayList<YanUserFlowData> = arrayListOf()
    /**
     * Time in milliseconds of the last accepted click, used by onClick to drop repeats within 1000
     * ms.
     */
    private var lastClickTime: Long = 0

    var lastPage = false
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wallet_log, parent, false)
        return MyViewHolder(view)
    }

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000 && v != null) {
            lastClickTime = currentTimeMillis
            when (v.id) {

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        val holder: MyViewHolder = holder as MyViewHolder
        holder.time.text = DateFormatUtils.format(item.gmtCreate)
        holder.logOne.text = item.remark
        // showText must be non-null for every bound item, or binding throws.
        holder.logTwo.text = buildBracketSpans(context, item.showText!!)
        // For any other showType, or when money is null, logThree is left empty.
        holder.logThree.text = ""
        when (item.showType) {
            0 -> {
                holder.logThree.text = "${item.yanBalance} 金翅膀"
            }

            1 -> {
                item.money?.let {
                    // Money is in cents, so a money of 1999 shows "¥ 19.99 元".
                    holder.logThree.text = " ¥ ${BigDecimal(it.toInt()).movePointLeft(2).toPlainString()} 元"
                }
            }
        }

        // Each bound row routes its clicks to this adapter's onClick.
        holder.itemView.setOnClickListener(this)
    }

    fun refreshAll(data: List<YanUserFlowData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so repeated calls build up the list page by page.
     */
    fun setData(data: List<YanUserFlowData>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.time)
        val logOne: TextView = view.findViewById(R.id.logOne)
        val logTwo: TextView = view.findViewById(R.id.logTwo)
        val logThree: TextView = view.findViewById(R.id.logThree)
    }
}
