/*
 * Base RecyclerView adapter that keeps its items in data and leaves the item layout, holder
 * creation and binding to subclasses. onCreateViewHolder inflates getLayoutId(viewType) and passes
 * the view to getViewHolder. onBindViewHolder hands the item at each position to bindViewHolder.
 * setData, appendData and clearData change data and then make the matching notify call. The click
 * listener is stored for subclasses to read through onItemClickListener.
 */
package com.sysavia.kb_common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over a mutable list: subclasses give the item layout, the holder and the binding.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * The list is public and mutable, and changing it directly skips the notify calls that the
     * methods below make.
     */
    val data: MutableList<T> = ArrayList()

    private var itemClickListener: OnItemClickListener<T>? = null

    val onItemClickListener: OnItemClickListener<T>? get() = itemClickListener

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getViewHolder(view: View, viewType: Int): VH

    abstract fun bindViewHolder(holder: VH, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        return getViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindViewHolder(holder, data[position], position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Returns null for a position outside 0 until data.size instead of throwing.
     */
    fun getItemData(position: Int): T? = data.getOrNull(position)

    fun setData(list: List<T>?) {
        data.clear()
        // A null list simply leaves the adapter empty.
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun appendData(list: List<T>?) {
        // A null or empty list adds nothing and makes no notify call. For example, with 5 items,
        // appending 3 notifies an insert of 3 at position 5.
        if (list.isNullOrEmpty()) return
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        itemClickListener = listener
    }

    interface OnItemClickListener<T> {
        /**
         * Default bodies let a listener override only the callbacks it needs. Only onLikeClick
         * takes a nullable item.
         */
        fun onItemClick(data: T, pos: Int) {}

        fun onLikeClick(data: T?, pos: Int) {}

        fun onDeleteClick(data: T, pos: Int) {}
    }

    companion object {
        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    }
}
