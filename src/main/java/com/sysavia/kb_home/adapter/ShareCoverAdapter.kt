/*
 * Shows up to five cover images followed by one "add" cell, with the total capped at six cells.
 * getItemViewType puts the add cell at index coverUrls.size, so it disappears once six covers fill
 * every cell. Removing a cover mutates the list passed to setCoverUrls, because that list is kept
 * by reference rather than copied. Each cover cell holds the position it was bound with, so after
 * removal all covers are rebound to refresh those positions and the first-cell tip.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.databinding.ItemCoverAddBinding
import com.sysavia.kb_home.databinding.ItemCoverBinding
import java.util.LinkedList

class ShareCoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var coverUrls = LinkedList<String>()

    private val coverViewType = 0
    private val addViewType = 1

    interface OnAddClickListener {
        fun onAddClick(view: View)
    }

    /**
     * Afterwards every remaining cover is rebound, so each remove button and the tip at index 0
     * reflect the shifted positions.
     */
    fun removeCover(position: Int) {
        coverUrls.removeAt(position)

        notifyItemRemoved(position)
        // From six covers the list stays at six cells, so one comes in at the end.
        if (itemCount == 6) notifyItemInserted(5)

        for (i in 0 until coverUrls.size) {
            notifyItemChanged(i)
        }
    }

    private var addClickListener: OnAddClickListener? = null

    lateinit var context: Context

    fun setAddClickListener(listener: OnAddClickListener) {
        this.addClickListener = listener
    }

    fun setCoverUrls(dataList: LinkedList<String>) {
        coverUrls = dataList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With 5 covers this gives 6 cells, the last being the add cell. With 6 covers it also
        // gives 6 cells, all of them covers.
        return minOf(6, coverUrls.size + 1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == coverUrls.size) addViewType else coverViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CoverViewHolder) {
            holder.bind(coverUrls[position], position)
        } else if (holder is CoverAddViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is captured from the first parent that creates a holder, and the holders use it
        // for image loading.
        context = parent.context
        return if (viewType == coverViewType) {
            val binding =
                ItemCoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CoverViewHolder(binding)
        } else if (viewType == addViewType) {
            val binding =
                ItemCoverAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CoverAddViewHolder(binding)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class CoverViewHolder(val binding: ItemCoverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String, position: Int) {
            Glide.with(context).load(data).into(binding.coverImage)
            // Only the cover at index 0 shows the tip.
            binding.tipText.visibility = if (position == 0) View.VISIBLE else View.GONE

            binding.ivRemove.onClick {
                removeCover(position)
            }
        }
    }

    inner class CoverAddViewHolder(val binding: ItemCoverAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The click handler is attached only if a listener is already set when the cell is
            // bound.
            if (addClickListener != null) {
                binding.coverAdd.onClick {
                    addClickListener?.onAddClick(binding.root)
                }
            }
        }
    }
}
