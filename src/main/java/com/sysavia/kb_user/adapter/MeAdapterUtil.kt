/*
 * Binds two kinds of user list rows: play cards through MePlayViewHolder and bindDataPlay, and
 * shared-scene cards through MeUgcViewHolder and bindDataUgc. Each bind method sizes its main
 * image view, loads images with Glide, fills text and wires click handlers. Taps are routed
 * through ARouter to a chapter detail, chapter player or role detail screen. The scene path gives
 * each index a random height that is kept in heightCache for the life of this instance, so one
 * instance should serve a whole list for heights to stay stable across rebinds. Heights are keyed
 * by index, so they belong to a slot and not to an item.
 */
package com.sysavia.kb_user.adapter

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.UserPlayListBean
import com.sysavia.kb_user.bean.UserShareListBean
import com.jalvalin.btn.YxButton
import kotlin.random.Random

class MeAdapterUtil {
    private val random = Random
    /**
     * Maps a row index to its pixel height. It is filled only by getRandomHeight and never
     * cleared, so an index keeps its first height even if different data is bound there later.
     */
    private val heightCache = mutableMapOf<Int, Int>()

    /**
     * cardView is the main cover image whose height varies, fixSizeBg2 is the alternative
     * fixed-size background, and cardView2 is the card whose tap goes to the caller's listener.
     */
    class MeUgcViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var cardView: ImageView = itemView.findViewById(R.id.sceneBg)
        var fixSizeBg: ImageView = itemView.findViewById(R.id.specialBg)
        val fixSizeBg2: ImageView = itemView.findViewById(R.id.fixSizeBg)
        var likeIcon: ImageView = itemView.findViewById(R.id.icon_like)
        var likeCount: TextView = itemView.findViewById(R.id.tv_like)
        var originalTag: TextView = itemView.findViewById(R.id.tv_original)
        var sceneTitle: TextView = itemView.findViewById(R.id.sceneTitle)
        var avatar: ImageView = itemView.findViewById(R.id.ivHead)
        var userName: TextView = itemView.findViewById(R.id.userName)
        var vipIcon: ImageView = itemView.findViewById(R.id.ivAgentVip)
        var cardView2: CardView = itemView.findViewById(R.id.card)
    }

    class MePlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.ivCover)
        val title: TextView = itemView.findViewById(R.id.title)
        val originalTag: TextView = itemView.findViewById(R.id.tvOriginal)
        val playNum: TextView = itemView.findViewById(R.id.playNum)
        val lookNum: TextView = itemView.findViewById(R.id.lookNum)
        val description: TextView = itemView.findViewById(R.id.des)
        val playButton: YxButton = itemView.findViewById(R.id.btnPlay)
        val deleteButton: ImageView = itemView.findViewById(R.id.btnDelete)
    }


    /**
     * The cover is sized before bean is checked, so a null bean still gets the two-column size but
     * no content. isPlayChapter chooses which screen a row tap opens.
     */
    fun bindDataPlay(
        context: Context,
        holder: MePlayViewHolder,
        bean: UserPlayListBean?,
        position: Int,
        showDelete: Boolean = false,
        isPlayChapter: Boolean = false,
        onItemClick: ((UserPlayListBean, Int) -> Unit)?
    ) {
        // Two columns, 3:4 cover
        val params = holder.cover.layoutParams as ConstraintLayout.LayoutParams
        val screenWidth: Int = BaseAdapter.getScreenWidth(context)
        val spaceWidth: Int = 36
        val space: Int = spaceWidth.dp2px()
        // With a 1080-pixel screen and a 108-pixel gap, the width is (1080 - 108) / 2 = 486 and
        // the height is 486 / 3 * 4 = 648. Because the division happens first, any remainder is
        // dropped, so a width of 487 also gives 648.
        params.width =  (screenWidth - space) / 2
        params.height = params.width / 3 * 4
        holder.cover.layoutParams = params

        bean?.run {
            Glide.with(context)
                .load(latestCoverUrl)
                .into(holder.cover)
            holder.title.text = title
            holder.lookNum.text = IntValueConverter.convertIntValue(pageView)
            holder.playNum.text = IntValueConverter.convertIntValue(pageView)
            holder.description.text = worldSetting
            holder.playButton.visibility = View.GONE
            // Delete is only offered on the current user's own plays
            holder.deleteButton.visibility = if (KVUtil.getString("user_id") == bean.userInfo?.userId && showDelete) View.VISIBLE else View.GONE
            holder.itemView.run {
                setOnClickListener {
                    // Passes this instance so the companion handler can reach the private
                    // navigation methods.
                    handlePlayClick(isPlayChapter, this@MeAdapterUtil, bean, it)
                }
            }
            // Reports the bean and the position captured at bind time to the caller. Nothing is
            // removed from the list here.
            holder.deleteButton.onClick {
                onItemClick?.invoke(bean, position)
            }
        }
    }

    /**
     * Does nothing when bean is null. i serves both as the height-cache key and as the tag placed
     * on the clickable views.
     */
    fun bindDataUgc(
        context: Context,
        holder: MeUgcViewHolder,
        bean: UserShareListBean?,
        i: Int,
        listener: View.OnClickListener
    ) {
        bean?.run {
            holder.cardView.layoutParams.run {
                // A cached height wins. Only the first bind of an index draws a new random one.
                height = heightCache[i] ?: getRandomHeight(i)
                holder.cardView.layoutParams = this
            }

            // There are three cases. A cover URL loads into cardView. With no URL and showFixSize
            // equal to 1, the default image goes into the fixed-size view and cardView is hidden.
            // Otherwise the default image goes into the random-height cardView. Each branch sets
            // both visibilities because holders are reused and may still carry the other state.
            if (!TextUtils.isEmpty(bean.coverUrl)) {
                Glide.with(context).load(bean.coverUrl).into(holder.cardView)
                holder.fixSizeBg2.visibility = View.GONE
                holder.cardView.visibility = View.VISIBLE
            } else {
                if (1 == bean.showFixSize) {
                    Glide.with(context).load(R.mipmap.default_ex_bg).into(holder.fixSizeBg2)
                    holder.cardView.visibility = View.GONE
                    holder.fixSizeBg2.visibility = View.VISIBLE
                } else {
                    Glide.with(context).load(R.mipmap.default_ex_bg).into(holder.cardView)
                    holder.fixSizeBg2.visibility = View.GONE
                    holder.cardView.visibility = View.VISIBLE
                }
            }

            holder.sceneTitle.text = title
            holder.likeIcon.isSelected = userLike
            holder.likeCount.isSelected = userLike
            holder.likeCount.text = IntValueConverter.convertIntValue(likeCount)

            // Name style, name and avatar are updated only when userInfo is present. The avatar is
            // fetched only for a non-empty image URL and is drawn with 10 dp rounded corners.
            bean.userInfo?.let {
                applyVipStyle(holder, it.userVipType)
                holder.userName.text = it.userName
                if (!TextUtils.isEmpty(it.userImage)) {
                    Glide.with(context)
                        .load(it.userImage)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(10.dp2px())))
                        .into(holder.avatar)
                }
            }

            // The listener receives the tapped view and can read the row index from its tag.
            holder.cardView2.tag = i
            holder.cardView2.setOnClickListener(listener)

            holder.likeIcon.tag = i
            holder.likeCount.tag = i
            holder.likeIcon.setOnClickListener(listener)
            holder.likeCount.setOnClickListener(listener)

            holder.avatar.tag = i
            // Avatar taps go straight to the owner's role detail and do not pass through listener.
            holder.avatar.setOnClickListener {
                openRoleDetail(bean, it)
            }
        }
    }

    // Random item height, cached per position so it stays stable on rebind
    private fun getRandomHeight(i: Int, ): Int {
        // The upper bound is exclusive, so the value is 100 to 178 dp before conversion. The
        // converted result is cached before it is returned.
        val nextInt = random.nextInt(100, 179)
        return nextInt.dp2px().also {
            heightCache[i] = it
        }
    }

    /**
     * Types 1, 2 and 3 each set a name colour and a badge icon. Any other value restores the
     * default colour and hides the badge, which clears the previous row's style on a reused
     * holder.
     */
    private fun applyVipStyle(holder: MeUgcViewHolder, vipType: Int) {
        when (vipType) {
            1 -> {
                holder.userName.setTextColor(Color.parseColor("#EF9900"))
                holder.vipIcon.setImageResource(R.mipmap.icon_small_gold)
                holder.vipIcon.visibility = View.VISIBLE
            }
            2 -> {
                holder.userName.setTextColor(Color.parseColor("#A5CCFF"))
                holder.vipIcon.setImageResource(R.mipmap.icon_small_platinum)
                holder.vipIcon.visibility = View.VISIBLE
            }
            3 -> {
                holder.userName.setTextColor(Color.parseColor("#D98BFF"))
                holder.vipIcon.setImageResource(R.mipmap.icon_small_diamond)
                holder.vipIcon.visibility = View.VISIBLE
            }
            else -> {
                holder.userName.setTextColor(Color.parseColor("#ffffff"))
                holder.vipIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the chapter player with the play id wrapped in a CreatePlayInfo and chapter_status set
     * to 1.
     */
    private fun openPlayChapter(playId: String) {
        val createPlayInfo = CreatePlayInfo("", playId, "",)
        ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
            .withParcelable("chapter_info", createPlayInfo)
            .withInt("chapter_status", 1)
            .navigation()
    }

    /**
     * userId is null when the play has no userInfo, and it is passed on as it is.
     */
    private fun openChapterDetail(playId: String, userId: String?) {
        ARouter.getInstance().build("/kb_nav/ui/ChapterDetailActivity")
            .withString("play_id", playId)
            .withString("user_id", userId)
            .navigation()
    }

    companion object{
        private fun openRoleDetail(data: UserShareListBean, view: View,) {
            ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                .withString("user_id", data.userInfo?.userId)
                .navigation()
        }

        /**
         * Needs the util instance because both openers are private instance methods. A false flag
         * opens chapter detail, and a true flag opens the chapter player.
         */
        private fun handlePlayClick(isPlayChapter: Boolean, util: MeAdapterUtil, bean: UserPlayListBean, view: View) {
            if (!isPlayChapter) {
                util.openChapterDetail(bean.playId, bean.userInfo?.userId)
            } else {
                util.openPlayChapter(bean.playId)
            }
        }
    }


}
