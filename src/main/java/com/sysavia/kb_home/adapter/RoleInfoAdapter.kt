/*
 * Shows main character names as labels, where status 1 draws the highlighted state. A tap clears
 * status on every other character, toggles the tapped one, redraws the list and reports the
 * position to the listener. selectedPosition is public and keeps the last clicked index even after
 * a second tap clears that item. setData appends rather than replacing.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.MainCharacter
import com.sysavia.kb_user.adapter.OnItemClickListener

class RoleInfoAdapter(
        private val context: Context,
        private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Holds the status values that onBindViewHolder renders; onClick changes them in place.
     */
    var characters: ArrayList<MainCharacter> = arrayListOf() //主要角色列表
    private var lastClickTime:Long = 0
    /**
     * This is -1 until the first accepted click.
     */
    var selectedPosition:Int=-1


    override fun getItemCount(): Int {
        return characters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = characters[position]

        val viewHolder = holder as MyViewHolder
        viewHolder.getRoleName().text = list.name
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
     * 获取数据列表
     * @return 数据列表
     */
    fun getData(): List<MainCharacter> {
        return characters
    }
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within 1000 ms of the last accepted one are ignored.
        if (currentTimeMillis - lastClickTime > 1000L) {
            if (v != null) {
                // Reads the position tag that onBindViewHolder put on the label.
                selectedPosition = v.tag as Int

                for ((i,data) in characters.withIndex()) {
                    if (i != selectedPosition) {
                        data.status = 0
                    }
                }

                // If character 1 is selected and tapped again it goes to 0, leaving none selected.
                // Tapping character 2 instead clears 1 in the loop above and sets 2 to 1.
                if (characters[selectedPosition].status == 1) {
                    characters[selectedPosition].status = 0
                } else {
                    characters[selectedPosition].status = 1
                }
                //刷新角色点击状态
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
     * Existing characters are kept, so repeated calls accumulate entries.
     */
    fun setData(mainCharacters: List<MainCharacter>) {
        characters.addAll(mainCharacters)
        notifyDataSetChanged()
    }

    class MyViewHolder internal constructor(item: View) : RecyclerView.ViewHolder(
        item
    ) {
        private var roleName: TextView = item.findViewById(R.id.roleName)

        fun getRoleName() = roleName
    }
}
