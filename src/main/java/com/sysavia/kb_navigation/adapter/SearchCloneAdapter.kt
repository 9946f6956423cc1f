/*
 * Lists user search results as rows with name, gender icon, ID, counts, a framed avatar and a
 * follow button. setData hands lists to an AsyncListDiffer that matches rows by userId, and
 * removeItem resubmits a copy with one entry removed. Clickable views carry their row position as
 * a tag. onClick reads that tag back to report item or follow taps to the listener, and drops taps
 * that come less than a second apart.
 */
package com.sysavia.kb_navigation.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.setCornerRadius
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_common.widget.BorderPhotoView
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.NewUserInfo

class SearchCloneAdapter(
    private val context: Context,
    private val listener: UgcActionListener,
    private val callBack: UserInfoBinder
) :RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * These are view type codes. getItemViewType only ever reports itemViewType, so every row is
     * inflated from item_clone_search and bound as a user row.
     */
    private var itemViewType = 0x0
    private val footViewType = 0x1
    private val lastViewType = 0x2
    var isLastPage = false
    /**
     * Time of the last accepted click in milliseconds, which onClick uses to drop rapid repeats.
     */
    private var lastClickTime = 0L
    /**
     * Holds the shown list. getItemCount and every bind read differ.currentList, which changes
     * only after a submitted diff has been applied.
     */
    private var differ = AsyncListDiffer(this, MyCallback())

    class MyViewHolder(item: View) :RecyclerView.ViewHolder(item){
        var ivBorderHead: BorderPhotoView = item.findViewById(com.sysavia.kb_navigation.R.id.ivBorderHead)
        var nameView: TextView = item.findViewById(com.sysavia.kb_navigation.R.id.tvName)
        var sexView: ImageView = item.findViewById(com.sysavia.kb_navigation.R.id.ivSex)
        var idView: TextView = item.findViewById(com.sysavia.kb_navigation.R.id.tvId)
        var followView: ImageView = item.findViewById(com.sysavia.kb_navigation.R.id.follow)
        var likeNumView: TextView = item.findViewById(com.sysavia.kb_navigation.R.id.tvGetLikeNum)
        var fansNumView: TextView = item.findViewById(com.sysavia.kb_navigation.R.id.tvFansNum)
        var followNumView: TextView = item.findViewById(com.sysavia.kb_navigation.R.id.tvFollowNum)
        var itemFindLayout: ConstraintLayout = item.findViewById(com.sysavia.kb_navigation.R.id.itemFind)
    }
    class MyFootHolder(item: View) :RecyclerView.ViewHolder(item)
    class MyLastHolder(item: View) :RecyclerView.ViewHolder(item)


    class MyCallback: DiffUtil.ItemCallback<NewUserInfo>(){
        override fun areItemsTheSame(oldItem: NewUserInfo, newItem: NewUserInfo): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: NewUserInfo, newItem: NewUserInfo): Boolean {
            // Contents never compare equal, so an item kept by userId across submissions is still
            // reported as changed and rebound.
            return false
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemViewType){
            val itemView = LayoutInflater.from(parent.context)
                .inflate(com.sysavia.kb_navigation.R.layout.item_clone_search, parent, false)
            MyViewHolder(itemView)
        }else if (viewType == footViewType){
            val itemView = LayoutInflater.from(parent.context)
                .inflate(com.sysavia.kb_navigation.R.layout.foot_rv, parent, false)
            MyFootHolder(itemView)
        }else{
            val itemView = LayoutInflater.from(parent.context)
                .inflate(com.sysavia.kb_navigation.R.layout.last_rv, parent, false)
            MyLastHolder(itemView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    fun setData(list:List<NewUserInfo>?){
        // A fresh ArrayList is submitted because AsyncListDiffer ignores a list instance it
        // already holds. Passing null clears all rows.
        differ.submitList(list?.let { ArrayList(it) })
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == itemViewType){
            val item = differ.currentList[position]
            holder as MyViewHolder
            holder.nameView.text = item.userName
            holder.likeNumView.text = "${IntValueConverter.convertIntValue(item.userShareLikeCount)} 获赞"
            holder.fansNumView.text = "${IntValueConverter.convertIntValue(item.fansCount)} 粉丝"
            holder.followNumView.text = "${IntValueConverter.convertIntValue(item.followCount)} 关注"
            // Gender 1 shows role_man, and any other value shows role_gril.
            if (item.gender==1){
                holder.sexView.setBackgroundResource(R.mipmap.role_man)
            }else{
                holder.sexView.setBackgroundResource(R.mipmap.role_gril)
            }
            holder.idView.text = "ID:${item.userNo}"

            callBack.bindUserInfo(holder, item)
            holder.followView.isSelected = item.follow

            // Positions are stored as tags so that onClick can look up the row. The follow
            // button's tag also indexes differ.currentList there.
            holder.itemFindLayout.tag = position
            holder.itemFindLayout.setOnClickListener(this)
            holder.followView.tag = position
            holder.followView.setCornerRadius(16.dp2px())
            holder.followView.setOnClickListener(this)
            val photoViewForHeadBorder: BorderPhotoView = holder.ivBorderHead
            photoViewForHeadBorder.updatePhotos(item.userImage,19,item.frameImage,8)

        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The first payload must be an Int. Payload 1 refreshes only the fans text and follow button.
        // Any other payload leaves the row unchanged, and no payload means a full bind.
        if (payloads.isNotEmpty()) {
            // With a payload list that starts with 1, only the fans text is redrawn, and the
            // follow button's selected state is set to the opposite of item.follow.
            if (payloads[0] as Int == 1) {
                val item = differ.currentList[position]
                holder as MyViewHolder
                holder.fansNumView.text = "${IntValueConverter.convertIntValue(item.fansCount)} 粉丝"
                holder.followView.isSelected = !item.follow
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Does nothing when position is past the end, and a negative position reaches removeAt and
     * throws. The copy gives the differ a new instance to diff against.
     */
    fun removeItem(position:Int,action:()->Unit){
        if (position<differ.currentList.size){
            val newList = arrayListOf<NewUserInfo>()
            newList.addAll(differ.currentList)
            newList.removeAt(position)
            differ.submitList(newList)
            // action runs right after submitList when the copy is empty, for example after
            // removing the only row of a one-row list.
            if (newList.size==0){
                action.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onClick(v: View?) {
        // 获取当前时间戳
        val currentTime = System.currentTimeMillis()
        // 判断当前时间戳和上一次的时间戳的差值
        if ((currentTime - lastClickTime) > 1000L && v != null) {
            // 更新上一次点击时间
            lastClickTime = currentTime
            // 接下来处理点击事件
            if (v.id == com.sysavia.kb_navigation.R.id.itemFind){
                listener.onItemClick(v.tag as Int)
            }else if(v.id == com.sysavia.kb_navigation.R.id.ivBorderHead){
                listener.onHeadClick(v.tag as Int)
            }else{
                // Any other view is taken to be the follow button. Its tag indexes the current
                // list, and the item's current follow flag is passed to the listener together with
                // that index.
                val index = v.tag as Int
                listener.onSceneOptionClick(differ.currentList[index].follow, index)
            }
        }

    }

}
