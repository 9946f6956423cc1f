/*
 * RecyclerView adapter that shows a user's shared scenes in the item_ugc layout, binding the
 * title, the like state and a cover into an image of varying height. Heights come from a random
 * source and a per-position cache that the owner must assign before the first bind, because both
 * are lateinit. Taps on the like icon or like count go through this adapter's own onClick, which
 * reads the row index from the view tag and forwards that item to the base adapter's listener.
 * Avatar taps open the role detail screen.
 */
package com.sysavia.kb_user.adapter

import android.app.Activity
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.UserShareListBean
import kotlin.random.Random

class MeCommentAdapter : BaseAdapter<UserShareListBean, MeCommentAdapter.MeViewHolder>(),
    View.OnClickListener {

    private lateinit var activity: Activity
    /**
     * Must be assigned, together with heightCache, before any row binds, or reading it throws.
     */
    lateinit var random: Random.Default
    /**
     * Supplied by the owner. An entry stays until the owner clears it, so each position keeps its
     * first height.
     */
    lateinit var heightCache: MutableMap<Int, Int>

    class MeViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var sceneBg: ImageView = itemView.findViewById(R.id.sceneBg)
        var specialBg: ImageView = itemView.findViewById(R.id.specialBg)
        var likeIcon: ImageView = itemView.findViewById(R.id.icon_like)
        var likeCount: TextView = itemView.findViewById(R.id.tv_like)
        var originalTag: TextView = itemView.findViewById(R.id.tv_original)
        var sceneTitle: TextView = itemView.findViewById(R.id.sceneTitle)
        var avatar: ImageView = itemView.findViewById(R.id.ivHead)
        var shareTitle: TextView = itemView.findViewById(R.id.shareTitle)
        var cardView: CardView = itemView.findViewById(R.id.card)
    }

    override fun bindViewHolder(
        holder: MeViewHolder,
        data: UserShareListBean,
        position: Int
    ) {
        holder.sceneTitle.text = data.title
        holder.likeIcon.isSelected = data.userLike
        holder.likeCount.isSelected = data.userLike

        val layoutParams = holder.sceneBg.layoutParams
        // A cached height is used first. A miss draws a new height and stores it.
        layoutParams.height = heightCache[position] ?: getRandomHeight(position)
        holder.sceneBg.layoutParams = layoutParams

        // The image always goes into sceneBg, and the default background stands in when there is
        // no cover URL.
        if (!TextUtils.isEmpty(data.coverUrl)) {
            Glide.with(holder.sceneBg).load(data.coverUrl).into(holder.sceneBg)
        } else {
            Glide.with(holder.sceneBg).load(R.mipmap.default_ex_bg).into(holder.sceneBg)
        }

        // Both like views carry the position and share this adapter as their listener, so onClick
        // handles either one the same way.
        holder.likeIcon.tag = position
        holder.likeCount.tag = position
        holder.likeIcon.setOnClickListener(this)
        holder.likeCount.setOnClickListener(this)

        holder.avatar.tag = position
        holder.avatar.setOnClickListener {
            openRoleDetail(data, it)
        }

    }

    // Random item height, cached per position so it stays stable on rebind
    private fun getRandomHeight(
        position: Int,
    ): Int {
        // Gives 100 to 178 dp, since the upper bound is exclusive.
        val randomHeight: Int = random.nextInt(100, 179)
        return randomHeight.dp2px().also {
            heightCache[position] = it
        }
    }

    override fun getViewHolder(view: View, i: Int): MeViewHolder {
        return MeViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_ugc
    }

    /**
     * Relies on the tag being the Int position set in bindViewHolder. The local copy reads the
     * listener once, so the null check and the call see the same value, and nothing happens when
     * no listener is set.
     */
    override fun onClick(view: View?) {
        val position = view?.tag as Int
        val onItemClickListener = onItemClickListener
        if (onItemClickListener != null) {
            onItemClickListener.onLikeClick(getItemData(position), position)
        }
    }

    companion object{
        /**
         * The user id is null when userInfo is missing.
         */
        private fun openRoleDetail(data: UserShareListBean, view: View) {
            ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                .withString("user_id", data.userInfo?.userId)
                .navigation()
        }
    }

}
