/*
 * Shows a list of article sets with single selection. Status 1 marks the selected row, which gets
 * the selected background and text colors, and isLock shows a lock icon. A tap on a row's
 * background reads the position stored in its tag and clears status on every other set. It then
 * marks the tapped set, redraws the list and reports the position to the listener. Taps share one
 * 1000 ms debounce across all rows.
 */
package com.jalvalin.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.bean.ArticleSet
import com.jalvalin.R
import com.jalvalin.dialog.OnItemClickListener

class ArticleSetAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),View.OnClickListener {
    private var lastClickTime: Long = 0
    private val sets = ArrayList<ArticleSet>()

    /**
     * Deselects every set without calling the listener.
     */
    fun resetStatus(){
        for (set in sets){
            set.status = 0
        }
        notifyDataSetChanged()
    }

    /**
     * Only the last set's lock flag changes, but even an empty list triggers a full redraw.
     */
    fun lockLast(isLock : Boolean){
        if (sets.size > 0){
            sets[sets.size - 1].isLock = isLock
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sets.size
    }


    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: TextView = item.findViewById<TextView>(R.id.title)
        val noteView: TextView = item.findViewById<TextView>(R.id.note)
        val lockView: ImageView = item.findViewById<ImageView>(R.id.ivLock)
        val bgLayout = item.findViewById<ConstraintLayout>(R.id.articleSetBg)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val set: ArticleSet = sets[position]
        val myViewHolder: MyViewHolder = holder as MyViewHolder
        myViewHolder.titleView.text = set?.title
        myViewHolder.noteView.text = set?.note
        // onClick reads this tag to find which set was tapped.
        myViewHolder.bgLayout.tag = position
        if (set.isLock) {
            myViewHolder.lockView.visibility = View.VISIBLE
        } else {
            myViewHolder.lockView.visibility = View.GONE
        }
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the other state.
        if (set.status == 1) {
            myViewHolder.bgLayout.setBackgroundResource(R.drawable.article_set_selected)
            myViewHolder.titleView.setTextColor(Color.parseColor("#FFFFFFFF"))
            myViewHolder.noteView.setTextColor(Color.parseColor("#FFA7A5B7"))
        } else {
            myViewHolder.bgLayout.setBackgroundResource(R.drawable.article_set_unselected)
            myViewHolder.titleView.setTextColor(Color.parseColor("#FF625993"))
            myViewHolder.noteView.setTextColor(Color.parseColor("#FF4B486C"))
        }
        myViewHolder.bgLayout.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime <= 1000) {
            return
        }

        if (view != null) {
            lastClickTime = currentTime

            if (view.id == R.id.articleSetBg) {
                val position = view.tag as Int
                // Clearing the others before marking the tapped set leaves it as the only one with
                // status 1. For example, tapping row 2 after row 0 leaves only row 2 selected.
                for ((i, item) in sets.withIndex()) {
                    if (i != position) {
                        item.status = 0
                    }
                }
                sets[position].status = 1
                notifyDataSetChanged()
                listener.onItemClick(view.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_article_set, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Appends rather than replaces, and nothing in this adapter clears the list.
     */
    fun setData(list: List<ArticleSet>) {
        sets.addAll(list)
        notifyDataSetChanged()
    }
}
