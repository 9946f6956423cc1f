/*
 * Shows a mixed list of UserBaseListBean entries, each carrying a shared UGC post or a play, on
 * top of BaseAdapter. getItemViewType picks type 0 when share is present and 1 when only novel is,
 * and getLayoutId and getViewHolder turn that into the UGC or play layout. bindViewHolder then
 * passes the matching payload to MeAdapterUtil, selected by data.type. The UGC binder gets this
 * adapter as its click listener, and onClick separates taps on the card from taps on other tagged
 * views.
 */
package com.sysavia.kb_user.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.MeAdapterUtil.MePlayViewHolder
import com.sysavia.kb_user.adapter.MeAdapterUtil.MeUgcViewHolder
import com.sysavia.kb_user.bean.UserBaseListBean

class MeLookAdapter(
    private val activity: Activity,
    ) : BaseAdapter<UserBaseListBean, RecyclerView.ViewHolder>(), View.OnClickListener {

     private val adapterUtil = MeAdapterUtil()

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: UserBaseListBean, position: Int) {
        // Type 2 binds the novel as a play row and type 1 binds the share as a UGC row; any other
        // type leaves the holder unbound.
        if( 2 == data.type){
            val meHolder = holder as MePlayViewHolder
            adapterUtil.bindDataPlay(activity,meHolder,data.novel,position, onItemClick = null)
        }
         if( 1 == data.type) {
             val meHolder = holder as MeUgcViewHolder
             adapterUtil.bindDataUgc(activity,meHolder,data.share,position,this)
         }

    }


    override fun getViewHolder(itemView: View, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == 0){
            return MeUgcViewHolder(itemView)
        }
        return MePlayViewHolder(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        // Entries with neither payload fall back to BaseAdapter's own view type.
        if((getItemData(position)?.share == null && getItemData(position)?.novel == null)){
            return super.getItemViewType(position)
        }
        if(getItemData(position)?.share != null){
            return 0
        }
        return 1
    }

    override fun getLayoutId(viewType: Int): Int {
        return if(viewType == 0) R.layout.item_ugc else R.layout.item_create
    }


    override fun onClick(view: View?) {
        val position = view?.tag as Int
        // The tag holds the position; the card view opens the item, and any other tagged view is
        // reported as a like.
        if (view.id == R.id.card) onItemClickListener?.onItemClick(data[position], position)
        else onItemClickListener?.onLikeClick(getItemData(position), position)
    }


}
