/*
 * Shows shared scenes in a RecyclerView as cards with cover, title, like count and author,
 * followed by one trailing item. Callers load data through refreshScenes, which replaces the list,
 * or appendScenes, which adds to it; both drop repeated shareIds and return the backing list.
 * onBindViewHolder fills each card through bindScene, setVipStyle and updateCoverVisibility, and
 * stores the position in view tags. Card and like taps then reach onClick, which checks login and
 * a one-second debounce before passing the tagged position to UgcActionListener. Card heights are
 * random per position and stay cached until the next refresh.
 */
package com.sysavia.kb_navigation.adapter

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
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
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.KeyWordUtil
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * The adapter is itself the click listener, so the card and like views of every holder share one
 * onClick handler and one debounce clock.
 */
class UgcAdapter(private val context: Context,private val listener: UgcActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * bindScene sets this from each item's showType, so it holds the value of whichever item was
     * bound last, not of any fixed item.
     */
    var isSpecialScene : Boolean = false
    var lastBindPosition = 0
    var isRefresh = false
    var isLastPage = false
    /**
     * getItemViewType and onCreateViewHolder compare against these view type ids, so the ids must
     * stay distinct for that mapping to work.
     */
    var itemTypeScene = 0
    val itemTypeFoot = 1
    val itemTypeLast = 2
    var searchKeyword  =""
    val random = Random.Default
    /**
     * Each append or refresh replaces this reference with a deduplicated copy, and refreshScenes
     * first clears the current object.
     */
    var sceneList: ArrayList<ShareSceneInfo> = ArrayList()
    /**
     * Stores a pixel height per adapter position, so a card keeps the same random height when it
     * is rebound after scrolling; only refreshScenes clears it.
     */
    private val heightCache: MutableMap<Int, Int> = mutableMapOf()

    /**
     * Time of the last click that passed the debounce in onClick, shared by all items.
     */
    private var lastClickTime = 0L


    /**
     * 追加场景数据，按 shareId 去重后刷新
     */
    fun appendScenes(list: List<ShareSceneInfo>): MutableList<ShareSceneInfo> {
        isRefresh = false
        val oldSize = sceneList.size  // 记录添加前的数据量
        sceneList.addAll(list)

        // 按 shareId 去重
        val seen = mutableSetOf<String?>()
        // Keeps the first occurrence of each shareId, so items already shown keep their positions
        // and only new ones survive at the tail; a null shareId counts as one value, so only the
        // first null is kept.
        val uniqueList = sceneList.filter { scene ->
            scene.shareId.let { shareId ->
                if (seen.contains(shareId)) {
                    false
                } else {
                    seen.add(shareId)
                    true
                }
            }
        }.toMutableList()

        // Old entries stay in place, so uniqueList.size - oldSize is the number of new rows: 10
        // shown plus 5 appended with 2 repeats gives 13, so 3 rows are inserted from position 10.
        sceneList = uniqueList as ArrayList<ShareSceneInfo>

        // 从添加前的数据量处开始范围刷新
        notifyItemRangeInserted(
            oldSize,
            uniqueList.size - oldSize
        )

        // Returns the adapter's live backing list, not a copy.
        return sceneList
    }

    // 生成100-178dp的随机高度，缓存并返回其像素值
    private fun generateRandomHeight(position: Int): Int {
        // Both bounds are inclusive, which gives 79 possible dp values.
        val randomHeightDp = random.nextInt(100..178) // 100-178dp范围
        val randomHeightPx = randomHeightDp.dp2px()
        // The height is cached before it is returned, so bindScene rolls only once per position
        // until refreshScenes clears the cache.
        heightCache[position] = randomHeightPx
        return randomHeightPx
    }

    // 1 金卡、2 白金、3 钻石
    fun setVipStyle(holder: MyViewHolder, vipType: Int) {
        // Any vipType other than 1, 2 or 3, including the 0 passed for a missing author, resets to
        // white text with the icon hidden, which also clears styling left on a recycled holder.
        when (vipType) {
            1 -> {
                holder.userName.setTextColor(Color.parseColor("#EF9900"))
                holder.vipIcon.setImageResource(R.mipmap.icon_small_gold)
                holder.vipIcon.setVisibility(View.VISIBLE)
            }

            2 -> {
                holder.userName.setTextColor(Color.parseColor("#A5CCFF"))
                holder.vipIcon.setImageResource(R.mipmap.icon_small_platinum)
                holder.vipIcon.setVisibility(View.VISIBLE)
            }

            3 -> {
                holder.userName.setTextColor(Color.parseColor("#D98BFF"))
                holder.vipIcon.setImageResource(R.mipmap.icon_small_diamond)
                holder.vipIcon.setVisibility(View.VISIBLE)
            }

            else -> {
                holder.userName.setTextColor(Color.parseColor("#ffffff"))
                holder.vipIcon.setVisibility(View.GONE)
            }
        }
    }

    // 绑定场景封面：设置点赞显隐、卡片高度并加载封面图
    fun bindScene(holder: MyViewHolder, info: ShareSceneInfo,position: Int){
        // showType 1 marks a special scene, which hides the like controls and takes the preload
        // path below.
        isSpecialScene = 1 == info.showType

        if (isSpecialScene){
            holder.likeIcon.setVisibility(View.GONE)
            holder.likeText.setVisibility(View.GONE)
        }else{
            holder.likeIcon.setVisibility(View.VISIBLE)
            holder.likeText.setVisibility(View.VISIBLE)
        }


        // 统一设置场景背景高度
        val params = holder.sceneBg.getLayoutParams()
        // Uses the cached height when there is one, so rebinding position 4 reuses its earlier
        // value instead of rolling a new one and the card does not jump in size.
        params.height = heightCache[position] ?: generateRandomHeight(position)
        holder.sceneBg.setLayoutParams(params)

        // An empty or null coverUrl falls through to the default background in the final else.
        if (!TextUtils.isEmpty(info.coverUrl)) {
            if (isSpecialScene) {
                // Special scenes are preloaded first so the intrinsic size can choose the target
                // view; the listener returns true, and a second Glide load of the same URL fills
                // the chosen view.
                Glide.with(context)
                    .load(info.coverUrl)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A holder rebound to another position meanwhile is left to that bind.
                            if (holder.absoluteAdapterPosition != position) return true
                            // When loading fails, the default background goes into sceneBg and
                            // sceneBg becomes the visible cover.
                            Glide.with(context).load(R.mipmap.default_ex_bg).into(holder.sceneBg)

                            updateCoverVisibility(holder, showSpecialBg = false, showFixSizeBg = false)
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResur: Boolean
                        ): Boolean {
                            if (holder.absoluteAdapterPosition != position) return true
                            // A missing resource counts as 0x0, which is not portrait, so it goes
                            // to specialBg.
                            val width = resource?.intrinsicWidth ?: 0
                            val height = resource?.intrinsicHeight ?: 0

                            // Portrait images go into sceneBg with their height capped at 178dp;
                            // square or landscape ones go into specialBg. For example, if
                            // 178.dp2px() is 534, a 400x800 image gets height 534 and a 400x300
                            // one uses specialBg.
                            if (height > width) {
                                Glide.with(context)
                                    .load(info.coverUrl)
                                    .into(holder.sceneBg)

                                // params is the same LayoutParams object read before the load, so
                                // this replaces the random height for this bind; heightCache is
                                // not updated, so the next bind starts from the cached random
                                // height again.
                                params.height = if (height > 178.dp2px()) 178.dp2px() else height
                                holder.sceneBg.setLayoutParams(params)

                                updateCoverVisibility(holder, showSpecialBg = false, showFixSizeBg = false)
                            } else {
                                Glide.with(context)
                                    .load(info.coverUrl)
                                    .into(holder.specialBg)

                                updateCoverVisibility(holder, showSpecialBg = true, showFixSizeBg = false)
                            }
                            return true
                        }
                    }).preload()
            } else {
                // showFixSize 1 sends the cover into fixSizeBg instead of the height-adjusted
                // sceneBg.
                if (1 == info.showFixSize) {
                    Glide.with(context)
                        .load(info.coverUrl)
                        .into(holder.fixSizeBg)

                    updateCoverVisibility(holder, showSpecialBg = false, showFixSizeBg = true)
                } else {
                    Glide.with(context)
                        .load(info.coverUrl)
                        .into(holder.sceneBg)

                    updateCoverVisibility(holder, showSpecialBg = false, showFixSizeBg = false)
                }
            }
        } else {
            Glide.with(context).load(R.mipmap.default_ex_bg).into(holder.sceneBg)
            updateCoverVisibility(holder, showSpecialBg = false, showFixSizeBg = false)
        }
        lastBindPosition = position
    }


    /**
     * 用新数据替换场景列表，按 shareId 去重后刷新
     * 同时清空高度缓存，使每个场景重新生成随机高度
     */
    fun refreshScenes(list: List<ShareSceneInfo>): MutableList<ShareSceneInfo> {
        // Unlike appendScenes, this clears the height cache so every position rolls a new height,
        // and it redraws everything with notifyDataSetChanged.
        isRefresh = true
        heightCache.clear()
        // clear() empties the current list object, which is the one returned by the previous
        // append or refresh.
        sceneList.clear()
        sceneList.addAll(list)
        val seen = mutableSetOf<String?>()
        // Same first-occurrence dedup by shareId as in appendScenes.
        val uniqueList = sceneList.filter { scene ->
            scene.shareId.let {
                if (seen.contains(it)) false
                else {
                    seen.add(it)
                    true
                }
            }
        }.toMutableList()
        sceneList = uniqueList as ArrayList<ShareSceneInfo>
        notifyDataSetChanged()
        return sceneList
    }

    override fun getItemCount(): Int {
        // Always one more than the number of scenes, for the trailing item, so an empty list still
        // shows that single item.
        return if (sceneList.size == 0) 1 else sceneList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The final position maps to itemTypeLast whatever isLastPage holds, and all others map to
        // itemTypeScene; with 20 scenes, positions 0 to 19 are scenes and 20 is the last item.
        return if (position == itemCount-1) {
            if (isLastPage) itemTypeLast else itemTypeLast
        }else{
            itemTypeScene
        }
    }


    /**
     * 统一管理封面控件显隐逻辑
     * @param showSpecialBg 是否显示特殊比例图
     * @param showFixSizeBg 是否显示固定尺寸图
     */
    private fun updateCoverVisibility(
        holder: MyViewHolder,
        showSpecialBg: Boolean,
        showFixSizeBg: Boolean
    ) {
        // Exactly one of the three cover views ends up visible, and showSpecialBg wins if both
        // flags are true.
        when {
            showSpecialBg -> {
                holder.sceneBg.visibility = View.GONE
                holder.fixSizeBg.visibility = View.GONE
                holder.specialBg.visibility = View.VISIBLE
            }
            showFixSizeBg -> {
                holder.fixSizeBg.visibility = View.VISIBLE
                holder.sceneBg.visibility = View.GONE
                holder.specialBg.visibility = View.GONE
            }
            else -> {
                holder.sceneBg.visibility = View.VISIBLE
                holder.specialBg.visibility = View.GONE
                holder.fixSizeBg.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        // Scene positions index sceneList directly, which works because the extra item always
        // comes last.
        if (getItemViewType(position) == itemTypeScene) {
            val info = sceneList[position]
            val holder = viewholder as MyViewHolder
            bindScene(holder,info,position)
            holder.sceneTitle.setText(
                KeyWordUtil.matcherSearchTitle(
                    Color.parseColor("#FFC078D9"), info.title.toString(), searchKeyword))

            // The selected state drives the liked look of both the icon and the count.
            holder.likeIcon.isSelected = info.userLike
            holder.likeText.isSelected = info.userLike
            holder.likeText.setText(IntValueConverter.convertIntValue(info.likeCount))

            info.userInfo?.let {
                setVipStyle(holder, it.userVipType)
                holder.userName.setText(KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"), it.userName.toString(), searchKeyword))
                // Without an image URL the head view is cleared, so a recycled holder does not
                // keep the previous avatar.
                if (!TextUtils.isEmpty(it.userImage)){
                    Glide.with(context).load(it.userImage).apply(RequestOptions.bitmapTransform(RoundedCorners(10.dp2px()))).into(holder.headImage)
                } else Glide.with(context).clear(holder.headImage)
            } ?: run {
                // A recycled holder would otherwise keep the previous item's author.
                setVipStyle(holder, 0)
                holder.userName.text = ""
                Glide.with(context).clear(holder.headImage)
            }
            // The tags carry the position at bind time, which onClick reads back with v.tag as
            // Int.
            holder.headImage.tag = position
            holder.card.tag = position
            holder.likeIcon.tag = position
            holder.likeText.tag = position
            holder.headImage.tag = position

            // Card and like views share the adapter's onClick. The head image gets its own handler
            // below, which opens RoleDetailActivity with the author's userId, so the adapter's
            // login check and shared debounce do not apply to it.
            holder.card.setOnClickListener(this)
            holder.likeIcon.setOnClickListener(this)
            holder.likeText.setOnClickListener(this)

            holder.headImage.onClick {
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                    .withString("user_id", info.userInfo?.userId)
                    .navigation()
            }

        }

        if (getItemViewType(position) == itemTypeLast){
            // The trailing item's text view gets a fixed 250dp height on each bind.
            val holder = viewholder as MyLastHolder

            val params = holder.textView.getLayoutParams()
            params.height = 250.dp2px()
            holder.textView.setLayoutParams(params)
        }
    }

    override fun onClick(v: View?) {
        // Logged-out users are sent to login, and the click is dropped without updating
        // lastClickTime.
        if (!KVUtil.isUserLogin()){
            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            return
        }

        val currentClickTime = System.currentTimeMillis()

        // 1 秒内的重复点击忽略
        if (currentClickTime - lastClickTime > 1000 && v != null){
            lastClickTime = currentClickTime
            // Routes by view id; every view that reaches here must carry an Int tag from
            // onBindViewHolder, or the cast throws.
            when(v.id){
                //头像
                R.id.ivHead -> {
                    listener.onHeadClick(v.tag as Int)
                }
                //点赞
                R.id.icon_like, R.id.tv_like -> {
                    listener.onLikeClick(v.tag as Int)
                }
                //item点击
                R.id.card -> {
                    listener.onItemClick(v.tag as Int)
                }

                else -> {
                    // Any other id is reported through onSceneOptionClick with takeListIndex
                    // false.
                    listener.onSceneOptionClick(false, v.tag as Int)
                }
            }

        }

    }

    /**
     * Looks up each child view once per holder, so item_ugc must contain all these ids or holder
     * creation fails.
     */
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val sceneBg: ImageView = itemView.findViewById(R.id.sceneBg)
        val specialBg:ImageView = itemView.findViewById(R.id.specialBg)
        val fixSizeBg:ImageView = itemView.findViewById(R.id.fixSizeBg)

        val likeIcon: ImageView = itemView.findViewById(R.id.icon_like)
        val likeText: TextView = itemView.findViewById(R.id.tv_like)
        val originalText: TextView = itemView.findViewById(R.id.tv_original)
        val sceneTitle: TextView = itemView.findViewById(R.id.sceneTitle)

        val headImage: ImageView = itemView.findViewById(R.id.ivHead)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val vipIcon: ImageView = itemView.findViewById(R.id.ivAgentVip)
        val card: CardView = itemView.findViewById(R.id.card)

    }

    /**
     * Holder with no bound views, created for itemTypeFoot.
     */
    class MyFootHolder(item: View) : RecyclerView.ViewHolder(item)


    class MyLastHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textView: TextView = itemView.findViewById(R.id.text_view)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder:RecyclerView.ViewHolder
        // Any viewType other than scene or foot inflates last_rv, so the trailing position always
        // gets MyLastHolder.
        if (viewType == itemTypeScene) {
           holder = MyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ugc, parent, false)
            )
        } else if (viewType == itemTypeFoot) {
            holder = MyFootHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.foot_rv, parent, false)
            )
        } else {
            holder = MyLastHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.last_rv, parent, false)
            )
        }
        return holder
    }

}
