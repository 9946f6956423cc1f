/*
 * Binds Share items to small cover cards in a horizontal row. Each card shows a rounded,
 * center-cropped cover and a title. A tap on the card image opens UgcDetailActivity with the
 * item's shareId. Every position uses the same layout, item_ugc_small.
 */
package com.jalvalin.special

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.jalvalin.R
import com.jalvalin.bean.Share
import com.jalvalin.textview.YxTextView_14
import com.alibaba.android.arouter.launcher.ARouter

class YxSpecialAdapter constructor(private val context: Context) :
    BaseAdapter<Share, YxSpecialAdapter.UgcViewHolder>() {

    override fun bindViewHolder(
        holder: UgcViewHolder,
        item: Share,
        position: Int
    ) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image.
        Glide.with(context).load(item.coverUrl).transform(CenterCrop(), RoundedCorners(6.dp2px())).into(holder.coverImage)
        holder.titleView.text = item.title

        holder.cardImage.onClick {
            ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity").withString("share_id", item.shareId).navigation()
        }

        val layoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Only the first card gets the 16 dp start inset, matching the 16 dp that
        // CustomLayoutManager subtracts. Other cards are set back to 0 because a recycled holder
        // may still carry the first card's margin.
        layoutParams.marginStart = if (position == 0) 16.dp2px() else 0
    }

    override fun getViewHolder(view: View, position: Int): UgcViewHolder {
        return UgcViewHolder(view)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_ugc_small
    }


    /**
     * Finds the three views once per holder, so binding does not search the view tree again.
     */
    class UgcViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardImage: AppCompatImageView = itemView.findViewById(R.id.card)
        val coverImage: AppCompatImageView = itemView.findViewById(R.id.cover)
        val titleView: YxTextView_14 = itemView.findViewById(R.id.title)
    }
}
