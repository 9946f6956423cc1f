/*
 * Lists the user's voices and marks a row as selected when its status is 1. Rows with a jumpType
 * above zero are drawn as a clone entry with no check mark, whatever their status. A click clears
 * every other row, toggles the clicked one, redraws the rows it changed and reports the position
 * to the OnItemClickListener, so afterwards at most the clicked row is selected. setData appends
 * rows and redraws the whole list.
 */
package com.sysavia.kb_home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.jalvalin.dialog.OnItemClickListener

//选择语音adapter
class ChooseWavAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Holds the same objects that were passed to setData, so the status changes made in onClick
     * are visible to anyone else holding them.
     */
    private val wavList: ArrayList<UserVoiceInfo> = ArrayList()

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val clWav: ConstraintLayout = item.findViewById(R.id.clWav)
        val ivWav: ImageView = item.findViewById(R.id.ivWav)

        val wavTitle: TextView = item.findViewById(R.id.wavTitle)

        val ivRight: ImageView = item.findViewById(R.id.ivRight)
    }


    override fun getItemCount(): Int {
        return wavList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val merge = wavList[position]

        holder as MyViewHolder

        holder.clWav.tag = position
        holder.clWav.setOnClickListener(this)

        holder.wavTitle.setText(merge.voiceDesc)
        // A jumpType above zero wins over status, so such rows never show the check mark.
        if (merge.jumpType > 0) {
            //跳转类型
            holder.ivWav.setBackgroundResource(R.mipmap.to_clone)
            holder.clWav.setBackgroundResource(R.drawable.bg_clone_wav)
            holder.wavTitle.setTextColor(Color.parseColor("#FF330044"))
            holder.ivRight.visibility = View.GONE
        } else {
            //真实克隆
            if (merge.status != null && 1 == merge.status) {
                //选中
                holder.ivWav.setBackgroundResource(R.mipmap.choose_wav_new)
                holder.ivRight.visibility = View.VISIBLE
                holder.clWav.setBackgroundColor(Color.parseColor("#FF141415"))
            } else {
                //未选中
                holder.ivWav.setBackgroundResource(R.mipmap.unchoose_wav)
                holder.ivRight.visibility = View.GONE
                holder.clWav.setBackgroundColor(Color.parseColor("#FF252435"))
            }
        }
    }

    private var lastClickTime: Long = 0
    /**
     * Uses the same one-second debounce as the scene adapter, shared by every row.
     */
    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime <= 1000) {
            return
        }
        if (v != null) {
            lastClickTime = nowTime
            if (v.id == R.id.clWav) {
                val index = v.tag as Int
                // Every other row is set to 0, but only rows that were 1 are redrawn. Example:
                // with statuses [1, 0, 0], a click on row 2 redraws row 0, then row 2 toggles,
                // giving [0, 0, 1].
                for (indexed in wavList.withIndex()) {

                    if (indexed.index != index) {
                        if (indexed.value.status != null && 1 == indexed.value.status) {
                            notifyItemChanged(indexed.index)
                        }
                        indexed.value.status = 0
                    }

                }

                // Clicking a selected row unselects it and leaves no row selected; a null status
                // counts as unselected.
                if (wavList[index].status != null && 1 == wavList[index].status) {

                    wavList[index].status = 0
                } else {

                    wavList[index].status = 1
                }
                // The clicked row is redrawn here; a cleared row is redrawn in the loop above.
                notifyItemChanged(index)
                // The listener gets the position even when the click unselected the row.
                listener.onItemClick(v.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_wav, parent, false)
        return MyViewHolder(inflate)
    }


    /**
     * 调用此方法后会刷新
     */
    fun setData(list: List<UserVoiceInfo>) {
        // Appends to the rows already held; it never clears them.
        wavList.addAll(list)
        notifyDataSetChanged()
    }
}
