/*
 * Lists the user's shared UGC posts on top of BaseAdapter, using one UGC layout and holder for
 * every row. Binding goes to MeAdapterUtil.bindDataUgc with this adapter as click listener.
 * onClick reads the position from the clicked view's tag and reports an item click for the card or
 * a like for any other view.
 */
package com.sysavia.kb_user.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.MeAdapterUtil.MeUgcViewHolder
import com.sysavia.kb_user.bean.UserShareListBean

class MeShareAdapter(
    private val activity: Activity,
    ) : BaseAdapter<UserShareListBean, RecyclerView.ViewHolder>(), View.OnClickListener {

     private val adapterUtil = MeAdapterUtil()

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: UserShareListBean, position: Int) {
        // The cast holds because getViewHolder only ever returns MeUgcViewHolder.
        val meHolder = holder as MeUgcViewHolder
        adapterUtil.bindDataUgc(activity,meHolder,data,position,this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ugc
    }

    override fun getViewHolder(itemView: View, viewType: Int): RecyclerView.ViewHolder {
        return MeUgcViewHolder(itemView)
    }

    override fun onClick(view: View?) {
        val position = view?.tag as Int
        if (view.id == R.id.card) onItemClickListener?.onItemClick(data[position], position)
        else onItemClickListener?.onLikeClick(getItemData(position), position)
    }

}
