/*
 * Fills a RecyclerView of UserShareListBean cards from the item_me_look layout. Each position gets
 * a random cover height between 100 and 178 dp, stored in heightCache so later binds of that
 * position reuse it. Each bind loads the cover or a default image, the title, the like state and
 * formatted count, a badge for novelType 1, and the agent's name and rounded avatar. The card,
 * like icon, like text and avatar each store the position in their tag. The one onClick reads that
 * tag back and passes the item and position to onItemClickListener's onLikeClick.
 */
package com.sysavia.kb_user.adapter

import android.app.Activity
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.UserShareListBean

import kotlin.random.Random
import kotlin.random.nextInt

class MeLikeAdapter(private val activity: Activity) :
    BaseAdapter<UserShareListBean, MeLikeAdapter.MeViewHolder>(), View.OnClickListener {
    override fun bindViewHolder(cHolder: MeViewHolder, data: UserShareListBean, position: Int) {
        val bg = cHolder.sceneBg
        val layoutParams = bg.layoutParams
        // 每个位置的高度只随机一次，之后从缓存中取
        layoutParams.height =
            heightCache.get(position) ?: randomHeight(position)
        bg.layoutParams = layoutParams
        // A null or empty coverUrl falls back to the bundled default background.
        if (!TextUtils.isEmpty(data.coverUrl)) {
            Glide.with(activity).load(data.coverUrl).into(cHolder.sceneBg)
        } else {
            Glide.with(activity).load(R.mipmap.default_ex_bg).into(cHolder.sceneBg)
        }
        with(cHolder) {
            sceneTitle.text = data.title
            iconLike.isSelected = data.userLike
            likeText.isSelected = data.userLike
            likeText.text = IntValueConverter.convertIntValue(data.likeCount)

            //novelType 为 1 时显示精品剧情图标
            if (data.novelType == 1) {
                originalText.visibility = View.VISIBLE
            } else {
                originalText.visibility = View.GONE
            }

            // Without agentInfo the name is blanked, so a recycled holder does not keep the
            // previous item's agent name.
            if (data.agentInfo == null) {
                agentName.text = ""
                headIcon.tag = position
            } else {
                agentName.text = data.agentInfo.agentName
                headIcon.tag = position
                if (!TextUtils.isEmpty(data.agentInfo.agentImage)) {
                    val tag = headIcon.tag
                    if (tag is Int && position == tag) {
                        // The avatar is loaded only when agentImage is non-empty, with its corners
                        // rounded by 10 dp converted to pixels.
                        Glide.with(activity).load(data.agentInfo.agentImage)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(
                                        10.dp2px()
                                    )
                                )
                            )
                            .into(headIcon)
                    }
                }
            }
            // Each clickable view carries its position as its tag because all four share this
            // adapter as their listener, and onClick has no other way to know the row.
            card.tag = position
            card.setOnClickListener(this@MeLikeAdapter)
            iconLike.tag = position
            likeText.tag = position
            iconLike.setOnClickListener(this@MeLikeAdapter)
            likeText.setOnClickListener(this@MeLikeAdapter)
            headIcon.tag = position
            headIcon.setOnClickListener(this@MeLikeAdapter)
        }
    }

    /**
     * Maps adapter position to cover height in pixels; an entry is added on the first bind of a
     * position and is never removed here.
     */
    private val heightCache: MutableMap<Int, Int> = LinkedHashMap()
    private val random = Random
    private fun randomHeight(position: Int): Int {
        // The range is inclusive, so a draw of 150 gives 150 dp, which is then converted to pixels
        // for the layoutParams height.
        val height1 = random.nextInt(100..178)
        val height = height1.dp2px()
        heightCache[position] = height
        return height
    }

    override fun getViewHolder(view: View, viewType: Int): MeViewHolder {
        return MeViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Looks up the item_me_look views once per holder, so binds don't call findViewById again.
     */
    class MeViewHolder internal constructor(item: View) : RecyclerView.ViewHolder(item) {
        val sceneBg: ImageView = item.findViewById(R.id.sceneBg)
        val specialBg: ImageView = item.findViewById(R.id.specialBg)
        val iconLike: ImageView = item.findViewById(R.id.icon_like)
        val likeText: TextView = item.findViewById(R.id.tv_like)
        val originalText: TextView = item.findViewById(R.id.tv_original)
        val sceneTitle: TextView = item.findViewById(R.id.sceneTitle)
        val headIcon: ImageView = item.findViewById(R.id.ivHead)
        val agentName: TextView = item.findViewById(R.id.agentName)
        val card: CardView = item.findViewById(R.id.card)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_me_look
    }

    override fun onClick(v: View?) {
        // The tag is the position set in bindViewHolder, whichever of the four views was tapped.
        val position = v?.tag as Int
        onItemClickListener?.onLikeClick(getItemData(position), position)
    }

}
