/*
 * Feeds a RecyclerView with shared-scene cards and always adds one trailing footer row after them.
 * Lists come in through initData, which replaces the data, or appendData, which adds a page; both
 * drop entries with a repeated shareId. Binding draws each card's cover at a cached height, shows
 * the author with a VIP style and highlights the search text in the title and name. All clicks go
 * to a single onClick, which checks login, debounces, and passes the position stored in the view
 * tag to SceneHotListener. The adapter position is the shared key for heightCache, the view tags
 * and the Glide callbacks.
 */
package com.sysavia.kb_navigation.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import com.sysavia.kb_navigation.util.KeyWordUtil
import kotlin.random.Random
import kotlin.random.nextInt

class SceneRVAdapter(private val context: Context, private val listener: SceneHotListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Scratch flag that each bind overwrites from the bound item's showType; it carries no state
     * between items.
     */
    private var specialLayout = false
    private var lastPosition = 0
    private var refreshing = false
    private var searchStr = ""
    private var lastPage = false
    /**
     * View-type ids: 0 for a scene card, 1 for the foot layout and 2 for the last layout.
     */
    private var typeScene = 0
    private val typeFoot = 1
    private val typeLast = 2
    private val random = Random.Default
    private var shareSceneInfoList: ArrayList<ShareSceneInfo> =
        arrayListOf()
    /**
     * Cover height in pixels, keyed by adapter position, so a recycled card gets the same height
     * when it is bound again. Only initData clears it, because appending leaves existing positions
     * unchanged.
     */
    private val heightCache = mutableMapOf<Int, Int>() // 高度缓存
    /**
     * Time of the last accepted click, shared by every view this adapter listens to.
     */
    private var lastClickTime = 0L

    /**
     * Looks up all card views once per inflated item; sceneBg and specialBg take turns showing the
     * cover.
     */
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val sceneBg = itemView.findViewById<ImageView>(R.id.sceneBg)
        val specialBg = itemView.findViewById<ImageView>(R.id.specialBg)
        val iconLike = itemView.findViewById<ImageView>(R.id.icon_like)
        val tvLike = itemView.findViewById<TextView>(R.id.tv_like)
        val tvOriginal = itemView.findViewById<TextView>(R.id.tv_original)
        val sceneTitle = itemView.findViewById<TextView>(R.id.sceneTitle)
        val ivHead = itemView.findViewById<ImageView>(R.id.ivHead)
        val agentName = itemView.findViewById<TextView>(R.id.agentName)
        val ivAgentVip = itemView.findViewById<ImageView>(R.id.ivAgentVip)
        val card = itemView.findViewById<CardView>(R.id.card)
    }

    class MyFootHolder(item: View) : RecyclerView.ViewHolder(item) {

    }

    class MyLastHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textView: TextView = itemView.findViewById(R.id.text_view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initData(list: List<ShareSceneInfo>): List<ShareSceneInfo> {
        refreshing = true
        heightCache.clear() // 清空高度缓存
        shareSceneInfoList.clear()
        shareSceneInfoList.addAll(list)
        // distinctBy keeps the first entry for each shareId, so an earlier item wins over a later
        // duplicate.
        shareSceneInfoList = shareSceneInfoList.distinctBy { it.shareId } as ArrayList<ShareSceneInfo>
        notifyDataSetChanged()
        return shareSceneInfoList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendData(list: List<ShareSceneInfo>): List<ShareSceneInfo> {
        refreshing = false
        val size = shareSceneInfoList.size
        shareSceneInfoList.addAll(list)
        // Existing items come first, so deduplication keeps their positions and drops only the
        // incoming duplicates.
        shareSceneInfoList = shareSceneInfoList.distinctBy { it.shareId } as ArrayList<ShareSceneInfo>
        // Counts rows actually added after deduplication, e.g. 10 existing plus 5 incoming with 2
        // repeated shareIds gives size 13, so 3 rows are inserted at 10.
        notifyItemRangeInserted(size, shareSceneInfoList.size - size) // 只刷新新增数据
        return shareSceneInfoList
    }

    override fun getItemCount(): Int {
        // The empty case returns 1, which is the same as size + 1, so the footer row is always the
        // final position.
        return if (shareSceneInfoList.size == 0) {
            1
        } else {
            shareSceneInfoList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The final position returns typeLast in both branches of lastPage; every other position
        // is a scene card.
        return if (position == itemCount - 1) {
            if (lastPage) {
                typeLast
            } else {
                typeLast
            }
        } else {
            typeScene
        }
    }

    /**
     * Stores the highlight text only; cards show it the next time they are bound.
     */
    fun setSearchStr(str: String) {
        searchStr = str
    }

    fun isLastPage(): Boolean {
        return lastPage
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    private fun toggleSpecialBg(viewHolder: MyViewHolder, isSpecial: Boolean) {
        if (isSpecial) {
            viewHolder.sceneBg.visibility = View.GONE
            viewHolder.specialBg.visibility = View.VISIBLE
        } else {
            viewHolder.sceneBg.visibility = View.VISIBLE
            viewHolder.specialBg.visibility = View.GONE
        }
    }

    /**
     * Hides the like controls for showType 1 and sizes sceneBg before loading the cover. Every
     * path ends by calling toggleSpecialBg, so a recycled holder never keeps the previous item's
     * background choice.
     */
    private fun bindCoverAndLayout(viewHolder: MyViewHolder, item: ShareSceneInfo, position: Int) {
        specialLayout = item.showType == 1
        if (specialLayout) {
            viewHolder.iconLike.visibility = View.GONE
            viewHolder.tvLike.visibility = View.GONE
        } else {
            viewHolder.iconLike.visibility = View.VISIBLE
            viewHolder.tvLike.visibility = View.VISIBLE
        }
        val params = viewHolder.sceneBg.layoutParams
        // A cached height is reused; on a miss a new random height is generated and stored.
        params.height = heightCache[position] ?: generateRandomHeight(position)
        viewHolder.sceneBg.layoutParams = params
        if (!TextUtils.isEmpty(item.coverUrl)) {
            if (specialLayout) {
                // For showType 1 the cover is first preloaded so its intrinsic size can decide
                // which ImageView shows it. Both callbacks return true, which tells Glide the
                // event is handled.
                Glide.with(context).load(item.coverUrl).listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A holder rebound to another position meanwhile is left to that bind.
                            if (viewHolder.absoluteAdapterPosition != position) return true
                            val mipmap = R.mipmap.default_ex_bg
                            Glide.with(context).load(mipmap).into(viewHolder.sceneBg)
                            toggleSpecialBg(viewHolder, false)
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (viewHolder.absoluteAdapterPosition != position) return true
                            // A portrait image (taller than wide) goes into sceneBg; a landscape
                            // or square image goes into specialBg.
                            val width = resource?.intrinsicWidth ?: 0
                            val intrinsicHeight = resource?.intrinsicHeight ?: 0
                            if (intrinsicHeight > width) {
                                Glide.with(context).load(item.coverUrl).into(viewHolder.sceneBg)
                                // Caps the height at 178.dp2px(); if that is 534, a 600-tall image
                                // gets 534 and a 400-tall one keeps 400. The same LayoutParams
                                // object set at bind time is modified and assigned again.
                                params.height = if (intrinsicHeight > 178.dp2px()) 178.dp2px() else intrinsicHeight
                                viewHolder.sceneBg.layoutParams = params
                                toggleSpecialBg(viewHolder, false)
                            } else {
                                Glide.with(context).load(item.coverUrl).into(viewHolder.specialBg)
                                toggleSpecialBg(viewHolder, true)
                            }
                            return true
                        }
                    }
                ).preload()
            } else {
                Glide.with(context).load(item.coverUrl).into(viewHolder.sceneBg)
                toggleSpecialBg(viewHolder, false)
            }
        } else {
            // A missing cover URL falls back to the default image in the normal background.
            val mipmap = R.mipmap.default_ex_bg
            Glide.with(context).load(mipmap).into(viewHolder.sceneBg)
            toggleSpecialBg(viewHolder, false)
        }
        lastPosition = position
    }

    private fun generateRandomHeight(position: Int): Int {
        // The range 100..178 includes both ends and matches the upper cap applied to portrait
        // special covers.
        val height = (random.nextInt(100..178)).dp2px()
        heightCache[position] = height
        return height
    }

    /**
     * Tiers 1, 2 and 3 each set a name colour and a badge icon. Any other value resets the name to
     * white and hides the badge, so a recycled holder does not keep a previous tier.
     */
    private fun applyVipStyle(viewHolder: MyViewHolder, vipType: Int) {
        when (vipType) {
            1 -> {
                viewHolder.agentName.setTextColor(Color.parseColor("#EF9900"))
                viewHolder.ivAgentVip.setImageResource(R.mipmap.icon_small_gold)
                viewHolder.ivAgentVip.visibility = View.VISIBLE
            }

            2 -> {
                viewHolder.agentName.setTextColor(Color.parseColor("#A5CCFF"))
                viewHolder.ivAgentVip.setImageResource(R.mipmap.icon_small_platinum)
                viewHolder.ivAgentVip.visibility = View.VISIBLE
            }

            3 -> {
                viewHolder.agentName.setTextColor(Color.parseColor("#D98BFF"))
                viewHolder.ivAgentVip.setImageResource(R.mipmap.icon_small_diamond)
                viewHolder.ivAgentVip.visibility = View.VISIBLE
            }

            else -> {
                viewHolder.agentName.setTextColor(Color.parseColor("#ffffff"))
                viewHolder.ivAgentVip.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // Only scene positions index shareSceneInfoList; the footer position equals the list size
        // and would be out of range.
        if (itemViewType == typeScene) {
            val item = shareSceneInfoList[position]
            val viewHolder: MyViewHolder = holder as MyViewHolder
            bindCoverAndLayout(viewHolder, item, position)
            // The title colour and search text are passed to KeyWordUtil to build the highlighted
            // title.
            viewHolder.sceneTitle.text = KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"), item.title.toString(), searchStr)
            viewHolder.iconLike.isSelected = item.userLike
            viewHolder.tvLike.isSelected = item.userLike
            viewHolder.tvLike.text = IntValueConverter.convertIntValue(item.likeCount)
            viewHolder.tvOriginal.visibility = if (item.novelType == 1) View.VISIBLE else View.GONE
            val agentInfo = item.agentInfo
            if (agentInfo != null) {
                applyVipStyle(viewHolder, agentInfo.userVipType)
                viewHolder.agentName.text = KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"), agentInfo.agentName.toString(), searchStr)
                viewHolder.ivHead.tag = position
                if (TextUtils.isEmpty(agentInfo.agentImage).not()) {
                    val tag = viewHolder.ivHead.tag
                    if (tag is Int && position == tag) {
                        Glide.with(context).load(agentInfo.agentImage)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(10.dp2px())))
                            .into(viewHolder.ivHead)
                    }
                }
            } else {
                // With no agentInfo, the name text, colour and badge are reset so a recycled
                // holder shows no previous author.
                viewHolder.agentName.text = ""
                viewHolder.agentName.setTextColor(Color.parseColor("#ffffff"))
                viewHolder.ivAgentVip.visibility = View.GONE
                viewHolder.ivHead.tag = position
            }
            // Each clickable view carries its position in its tag so the shared onClick can report
            // which item was tapped.
            viewHolder.card.tag = position
            viewHolder.card.setOnClickListener(this)
            viewHolder.iconLike.tag = position
            viewHolder.tvLike.tag = position
            viewHolder.iconLike.setOnClickListener(this)
            viewHolder.tvLike.setOnClickListener(this)
            viewHolder.ivHead.tag = position
            viewHolder.ivHead.setOnClickListener(this)
        }
        if (itemViewType == typeLast) {
            // The footer text view is given a fixed height of 250.dp2px() on every bind.
            val viewHolder = holder as MyLastHolder
            val params = viewHolder.textView.layoutParams
            params.height = 250.dp2px()
            viewHolder.textView.layoutParams = params
        }
    }

    override fun onClick(v: View?) {
        // Users who are not logged in are routed to the login activity, and the tap is not
        // forwarded. This check runs before the debounce, so it is never throttled.
        if (!KVUtil.isUserLogin()) {
            // 登录
            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            return
        }
        val clickTime = System.currentTimeMillis()
        // One debounce window covers every view: taps at 0 ms and 800 ms forward only the first,
        // while a tap at 1200 ms is forwarded too. A null view is ignored.
        if (clickTime - lastClickTime > 1000 && v != null) {
            lastClickTime = clickTime
            val viewId = v.id
            // Routing uses the view id; any id not matched falls through to onOtherClick with
            // false.
            if (viewId == R.id.card) {
                listener.onItemClick(v.tag as Int)
            } else if (viewId == R.id.ivHead) {
                listener.onHeadClick(v.tag as Int)
            } else if (viewId == R.id.icon_like || viewId == R.id.tv_like) {
                listener.onLikeClick(v.tag as Int)
            } else {
                listener.onOtherClick(false, v.tag as Int)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than typeScene or typeFoot inflates the last-row layout.
        return if (viewType == typeScene) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_find_scene, parent, false)
            MyViewHolder(view)
        } else if (viewType == typeFoot) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.foot_rv, parent, false)
            MyFootHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.last_rv, parent, false)
            MyLastHolder(view)
        }
    }
}
