/*
 * Feeds a RecyclerView with the user's created plays, optionally preceded by one draft cover card
 * taken from SaveSceneUtil.getLastData(). getItemCount reloads draftBean on every call, and
 * getItemViewType and onBindViewHolder then use that cached draft together with showDraft to
 * decide whether position 0 is the draft card (view type 0) and to shift play positions down by
 * one. Play rows are bound through MeAdapterUtil, whose delete callback is forwarded to the
 * listener set by setOnItemClickListener. Setting showDraft or dataList redraws the whole list.
 */
package com.sysavia.kb_user.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.MeAdapterUtil.MePlayViewHolder
import com.sysavia.kb_user.bean.UserPlayListBean
import java.util.LinkedList

class MeCreateAdapter(
    private val activity: Activity,
    private  val editable : Boolean,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Switches the leading draft card on or off; the card only appears when a saved draft also
     * exists.
     */
    var showDraft  = false
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    /**
     * Last saved draft, refreshed in getItemCount; null means no draft card whatever showDraft
     * says.
     */
    private var draftBean : SaveCreateSceneBean.SaveBean? = null

    private var onItemClickListener: BaseAdapter.OnItemClickListener<UserPlayListBean>? = null

    /**
     * The setter keeps the assigned list itself, so later addData and removeByPlayId calls change
     * that same list.
     */
    var dataList: LinkedList<UserPlayListBean> = LinkedList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private  val adapterUtil = MeAdapterUtil()

    fun addData(dataList: LinkedList<UserPlayListBean>) {
        this.dataList.addAll(dataList)
        // The start index is itemCount after the append minus the number appended, e.g. five new
        // rows on top of ten give 15 - 5 = 10.
        notifyItemRangeInserted(itemCount - dataList.size, dataList.size)
    }

    /**
     * Removes only the first entry whose playId matches; a null id removes nothing, but the list
     * is still fully redrawn.
     */
    fun removeByPlayId(playId: String?){
        if(playId != null){
            for (item in dataList) {
                if(playId == item.playId){
                    dataList.remove(item)
                    // Leaving the loop right after remove stops the for-each iterator from running
                    // on a modified LinkedList, which would throw ConcurrentModificationException.
                    break
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        var size =  if(dataList.size == 0) 0 else dataList.size
        // The draft is read again on every count query, so a draft saved or deleted elsewhere
        // shows up on the next layout pass.
        draftBean = SaveSceneUtil.getLastData()
        if(draftBean != null && showDraft) size ++
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the draft card and type 1 a play row; this relies on draftBean having been set
        // by the preceding getItemCount call.
        if(position == 0 && draftBean != null && showDraft){
            return 0
        }
        return 1
    }

    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
         if(position == 0 && draftBean != null && showDraft){
            val holder = holders as DraftViewHolder
            draftBean?.let {
                // Uses the prepared play's cover URL and falls back to the first origin item's
                // cover when that URL is null.
                Glide.with(activity).load(it.preparePlay?.coverUrl?: it.originData?.originOne?.cover)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(holder.cover)
                holder.itemView.visibility = View.VISIBLE
            }

             holder.itemView.onClick {
                 // A tap on the draft card opens the draft route through ARouter instead of going
                 // to the item listener.
                 ARouter.getInstance().build("/kb_home/ui/DraftActivity").navigation()
             }
        }else{
            // With the draft card shown, adapter position 3 maps to dataList[2]; without it,
            // positions map one to one.
            val item = if(draftBean != null && showDraft) dataList.get(position - 1) else dataList.get(position)
            val myHolder = holders as MePlayViewHolder
            // Delete taps inside a play row come back with the bound data and position and are
            // passed on to onDeleteClick.
            adapterUtil.bindDataPlay(activity,myHolder,item,position,true,isPlayChapter= editable){
                    cData, position ->
                onItemClickListener?.onDeleteClick(cData,position)
            }
        }
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val holder: RecyclerView.ViewHolder
         // View type 0 inflates the draft layout; any other type inflates a play row.
         if (viewType == 0) {
             val itemView =
                 LayoutInflater.from(parent.context).inflate(R.layout.item_me_draft, parent, false)
             holder = DraftViewHolder(itemView)
         } else {
             val itemView =
                 LayoutInflater.from(parent.context).inflate(R.layout.item_create, parent, false)
             holder = MePlayViewHolder(itemView)
         }

         return holder
      }

    class DraftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.ivCover)
    }

    fun setOnItemClickListener(onItemClickListener: BaseAdapter.OnItemClickListener<UserPlayListBean>) {
        this.onItemClickListener = onItemClickListener
    }


}
