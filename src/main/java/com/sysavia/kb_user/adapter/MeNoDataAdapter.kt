/*
 * Always presents exactly one placeholder row, inflated from the no-data layout, with its noData
 * container made visible on every bind. It holds no data and ignores position and viewType, so its
 * output does not depend on any list content.
 */
package com.sysavia.kb_user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_user.R

class MeNoDataAdapter(
    private val activity: Activity,
    ) : RecyclerView.Adapter<MeNoDataAdapter.NoDataViewHolder>() {

    override fun onBindViewHolder(holders: NoDataViewHolder, position: Int) {
        // Setting visibility on every bind shows the container even if the layout declares it
        // hidden.
        holders.noDataView.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoDataViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_me_no_data, parent, false)
        return NoDataViewHolder(itemView)
    }

    override fun getItemCount(): Int {
       return 1
    }
    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noDataView: LinearLayout = itemView.findViewById(R.id.noData)
    }

}
