/*
 * Shows a topic page in a RecyclerView as one optional head row followed by share rows. setData
 * installs the head and replaces the list, and appendShareList adds later pages to it; both keep
 * contentTypes in step with the data before calling notifyDataSetChanged. getItemViewType reads
 * contentTypes, onCreateViewHolder picks the head or list layout from that type, and
 * onBindViewHolder maps the position back into listData, skipping the head slot. Tapping a list
 * row opens the detail screen through ARouter with that row's share id.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_home.R
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.ShareListBean
import com.jalvalin.textview.YxTextView_12
import com.jalvalin.textview.YxTextView_14

class SpecialAdapter(
    private val context: Context,
    private val activity: FragmentActivity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setData and read only when the head row is bound.
     */
    private var headData: ShareHeadBean? = null
    /**
     * Filled by setData or appendShareList. When it is null at append time, the passed list object
     * itself becomes listData, so later appends add to that same list.
     */
    private var listData: ArrayList<ShareListBean>? = null
    private val gson = Gson()

    /**
     * Parallel to the rows. Index 0 is HEAD when a head was set, and each LIST entry maps to
     * listData[position - 1], or listData[position] when there is no head.
     */
    private var contentTypes: ArrayList<ContentType> = ArrayList()

    /**
     * Adds one LIST row per appended bean and never adds a HEAD row. A null argument changes
     * nothing and triggers no refresh. Example: with a head and 3 rows, appending 2 beans gives 6
     * rows, and positions 4 and 5 read listData[3] and listData[4].
     */
    fun appendShareList(shareList: ArrayList<ShareListBean>?) {
        shareList?.let {
            if (listData == null) {
                listData = it
            } else {
                listData?.addAll(it)
            }

            if (listData != null && listData!!.isNotEmpty()) {
                for (bean in it) {
                    contentTypes.add(ContentType.LIST)
                }
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Returns null for any number that matches neither HEAD (1) nor LIST (2).
     */
    fun fromValue(value: Int): ContentType? {
        return ContentType.values().firstOrNull { it.value == value }
    }


    /**
     * HEAD is added at most once. Existing LIST rows are dropped and rebuilt, so a repeated call
     * replaces listData and sets the row count to match it.
     */
    fun setData(data: SpecialBean) {
        this.headData = data.headData
        if (headData != null && !contentTypes.contains(ContentType.HEAD)) {
            contentTypes.add(ContentType.HEAD)
        }

        listData = data.listData
        // HEAD was appended after any LIST rows already present, so removing the LIST rows and
        // adding them back here leaves HEAD at index 0. The index shift in onBindViewHolder relies
        // on that order.
        contentTypes.removeAll { it == ContentType.LIST }
        if (listData != null && listData!!.isNotEmpty()) {
            for (bean in listData!!) {
                contentTypes.add(ContentType.LIST)
            }
        }

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = contentTypes.size

    override fun getItemViewType(position: Int): Int {
        val type = contentTypes[position]
        // Yields 1 for HEAD and 2 for LIST. The 0 fallback would reach the else branch of
        // onCreateViewHolder and get a list layout.
        return fromValue(type.value)?.value ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == ContentType.HEAD.value) {
            val vh = holder as HeadViewHolder
            this.headData?.let {
                vh.nameText.text = it.topicName
                vh.imagineNumText.text = it.shareCount.toString()
                vh.lookNumText.text = it.totalSharePv.toString()
                vh.contentText.text = it.topicDesc

            }
        } else if (type == ContentType.LIST.value) {
            val vh = holder as ListViewHolder
            val listData = this.listData
            // Returns early when no list data exists yet, so listData is never indexed while null
            // or empty.
            if (listData.isNullOrEmpty()) {
                return
            }

            // When a head row exists it takes position 0, so list row 1 reads listData[0].
            val index = if (contentTypes.contains(ContentType.HEAD)) position - 1 else position
            val data = listData[index]
            Glide.with(context).load(data.coverUrl).into(vh.coverView)
            vh.titleText.text = data.title
            vh.lookNumText.text = "${data.pageView} ${context.getString(R.string.look)}"
            vh.contentText.text = data.firstChapterContent

            // The lambda captures this row's data, so binding a recycled holder again replaces it
            // with the new row's share id.
            vh.itemView.onClick {
                ARouter.getInstance()
                    .build("/kb_nav/ui/UgcDetailActivity")
                    .withString("share_id", data.shareId)
                    .navigation()
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ContentType.HEAD.value -> {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_special_head,
                    parent,
                    false
                )
                HeadViewHolder(itemView)
            }
            ContentType.LIST.value -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_special, parent, false)
                ListViewHolder(itemView)
            }
            else -> {
                // Any type other than 1 or 2 gets the same list layout and holder as LIST.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_special, parent, false)
                ListViewHolder(itemView)
            }
        }


    }


    enum class ContentType(val value: Int) {
        HEAD(1), LIST(2),
    }

    class HeadViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val nameText = itemView.findViewById<AppCompatTextView>(R.id.name)
        val imagineNumText = itemView.findViewById<YxTextView_12>(R.id.imagineNum)
        val lookNumText = itemView.findViewById<YxTextView_12>(R.id.lookNum)
        val contentText = itemView.findViewById<YxTextView_14>(R.id.content)

    }

    class ListViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val coverView = itemView.findViewById<AppCompatImageView>(R.id.cover)
        val titleText = itemView.findViewById<AppCompatTextView>(R.id.title)
        val lookNumText = itemView.findViewById<AppCompatTextView>(R.id.lookNum)
        val contentText = itemView.findViewById<AppCompatTextView>(R.id.content)

    }

}
