/*
 * Binds saved scene drafts into cards on top of BaseAdapter, which inflates through getLayoutId
 * and getViewHolder and calls bindViewHolder for each item. Each card is sized from the screen
 * width and shows the draft's cover and title, taken from either its prepared play or its origin
 * data, plus its formatted save time. Taps on a card and on its remove icon go to the shared
 * onItemClickListener as onItemClick and onDeleteClick. onClick maps a view tagged with its
 * position to onLikeClick.
 */
package com.sysavia.kb_user.adapter

import android.app.Activity
import com.sysavia.kb_common.util.Extension.dp2px
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_home.util.DateTimeUtil
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_user.R

class MeDraftAdapter(
    private val activity: Activity,
    ) : BaseAdapter<SaveCreateSceneBean.SaveBean, MeDraftAdapter.MeViewHolder>(), View.OnClickListener {

    private fun dispatchItemClick(
        adapter: MeDraftAdapter,
        data: SaveCreateSceneBean.SaveBean,
        position: Int,
        view: View
    ) {
        adapter.onItemClickListener?.onItemClick(data,position)
    }

    private fun dispatchDeleteClick(
        adapter: MeDraftAdapter,
        data: SaveCreateSceneBean.SaveBean,
        position: Int,
        view: View
    ) {
        adapter.onItemClickListener?.onDeleteClick(data,position)
    }

    override fun bindViewHolder(holder: MeViewHolder, data: SaveCreateSceneBean.SaveBean, position: Int) {
        val layoutParams = holder.cover.layoutParams as ConstraintLayout.LayoutParams
        // Half of what remains after subtracting 36.dp2px() from the screen width; if that value
        // is 108 on a 1080px screen, the width is (1080 - 108) / 2 = 486.
        val itemW = (BaseAdapter.getScreenWidth(activity) - 36.dp2px()) / 2
        layoutParams.width = itemW
        // Integer division runs before the multiply, giving a 3:4 portrait cover whose height is
        // rounded down to a multiple of 4; a width of 487 gives 162 * 4 = 648.
        layoutParams.height = (itemW/3 * 4)
        holder.cover.setLayoutParams(layoutParams)
        holder.date.text = DateTimeUtil.formatCommentTime(data.upDataDate)
        // The listeners capture this bind's data and position and are set again on every bind, so
        // recycled holders never keep an older item.
        holder.itemView.setOnClickListener { view -> dispatchItemClick(this, data, position, view) }
        holder.remove.setOnClickListener {
            view -> dispatchDeleteClick(this, data,position,view)
        }
         // A draft without origin data takes its cover and title from preparePlay, otherwise from
         // the first origin item; neither source falls back to the other.
         if(data.originData == null){
             Glide.with(activity).load(data.preparePlay?.coverUrl)
                 .transition(DrawableTransitionOptions.withCrossFade()).into(holder.cover)
             holder.title.text = data.preparePlay?.title
         }else{
             Glide.with(activity).load(data.originData?.originOne?.cover)
                 .transition(DrawableTransitionOptions.withCrossFade()).into(holder.cover)
             holder.title.text = data.originData?.originOne?.title
         }

    }

    class MeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.ivCover)
        val title: TextView = itemView.findViewById(R.id.title)
        val remove: ImageView = itemView.findViewById(R.id.ivRemove)
        val date: TextView = itemView.findViewById(R.id.date)
    }

    override fun getViewHolder(itemView: View, viewType: Int): MeViewHolder {
        return MeViewHolder(itemView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_me_drafts
    }

    override fun onClick(view: View?) {
        // Expects the clicked view's tag to hold its adapter position as an Int.
        val position = view?.tag as Int
        onItemClickListener?.onLikeClick(getItemData(position), position)
    }

}
