/*
 * Shows event cards, each with its content as text and a background chosen from its level. Each
 * card's root layout carries its position as a tag. A click that comes more than one second after
 * the last accepted one sends the card's eventCardId, that position and the list size to the
 * TripleItemClickListener. setData appends cards and redraws the whole list.
 */
package com.sysavia.kb_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.EventCards

//事件卡片adapter
class EventCardAdapter(private val listener: TripleItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val cardList: ArrayList<EventCards> = ArrayList()

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val cardBg: ImageView = item.findViewById(R.id.cardBg)
        val note: TextView = item.findViewById(R.id.note)
        val cl: ConstraintLayout = item.findViewById(R.id.cl)
    }


    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val eventCards = cardList[position]

        holder as MyViewHolder

        holder.note.setText(eventCards.content)
        holder.cl.tag = position
        // Level 1 uses ad_three_bg, level 2 uses ad_two_bg, and any other level uses ad_one_bg.
        if (1 == eventCards.level) {
            holder.cardBg.setBackgroundResource(R.mipmap.ad_three_bg)
        } else if (2 == eventCards.level) {
            holder.cardBg.setBackgroundResource(R.mipmap.ad_two_bg)
        } else {
            holder.cardBg.setBackgroundResource(R.mipmap.ad_one_bg)
        }
        holder.cl.setOnClickListener(this)
    }

    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime <= 1000) {
            return
        }
        if (v != null) {
            lastClickTime = nowTime
            if (v.id == R.id.cl) {

                // The tag set in onBindViewHolder gives the row, and the listener receives it
                // together with the current card count.
                val itemIndex = v.tag as Int

                val eventCards = cardList[itemIndex]

                listener.onItemClick(eventCards.eventCardId, itemIndex, cardList.size)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_event_card, parent, false)
        return MyViewHolder(inflate)
    }


    /**
     * 调用此方法后会刷新
     */
    fun setData(list: List<EventCards>) {
        // Appends to the cards already held; earlier cards stay.
        cardList.addAll(list)
        notifyDataSetChanged()
    }
}
