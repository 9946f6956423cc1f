/*
 * Feeds a RecyclerView with hot-scene cards followed by one trailing item that always sits at the
 * end of the list. Data enters through setData, which replaces the list and redraws every row, or
 * appendData, which adds a page and notifies only the inserted range. getItemCount reserves one
 * slot after the cards, so an empty list still shows the trailing item. onBindViewHolder fills
 * each card with styled counts, a cover image, highlighted title and agent details, and stores the
 * position in view tags. onClick reads those tags back and passes positions to the
 * SceneHotListener, ignoring taps within one second of the last accepted tap.
 */
package com.sysavia.kb_navigation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.util.Extension.dp2px
import com.sysavia.kb_common.util.IntValueConverter
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.bean.ShareHotSceneInfo
import com.sysavia.kb_navigation.util.KeyWordUtil

class SceneHotRVAdapter(private val context: Context, private val listener: SceneHotListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),View.OnClickListener{
    /**
     * View type for scene cards; onCreateViewHolder and onBindViewHolder compare against it to
     * choose and fill MyViewHolder.
     */
    private var normalViewType = 0

    private val footViewType = 1

    private val lastViewType = 2

    /**
     * Set by the caller through setLastPage and read back through isLastPage.
     */
    private var lastPage = false

    /**
     * Time of the last click accepted by onClick, in milliseconds; it starts at 0, so the first
     * tap always passes the one-second check.
     */
    private var lastClickTime: Long = 0

    private var searchKeyword = ""

    /**
     * Setting the keyword sends no notify call, so only rows bound afterwards show the new
     * highlighting.
     */
    fun setSearchKeyword(searchStr:String){
        searchKeyword = searchStr
    }

    /**
     * 存放热门场景数据
     */
    val sceneInfoList = ArrayList<ShareHotSceneInfo>()

    /**
     * The old size is kept before adding, so the notified range starts there; for example, 10
     * items plus a page of 5 notifies positions 10 to 14.
     */
    fun appendData(list: List<ShareHotSceneInfo>){
        val count = sceneInfoList.size
        sceneInfoList.addAll(list)
        this.notifyItemRangeInserted(count,list.size)
    }

    /**
     * One more than the list size, the extra slot being the trailing item; an empty list gives 1,
     * so only that item shows.
     */
    override fun getItemCount(): Int {
        return if (sceneInfoList.size == 0){
            1
        }else{
            sceneInfoList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The final position, itemCount - 1, is the trailing item; every earlier position is a
        // card whose index matches sceneInfoList.
        return if (position == itemCount-1){
            if (lastPage){
                lastViewType
            }else{
                lastViewType
            }
        }else{
            normalViewType
        }
    }

    fun setLastPage(lastPage:Boolean){
        this.lastPage = lastPage
    }


    fun isLastPage():Boolean{
        return lastPage
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == normalViewType){
            // Card positions map straight to list indices because the trailing item always comes
            // after them.
            val d = sceneInfoList[position]
            val s1 = "进行了${d.chapterSerialNumber}节"
            val spannableString = SpannableString(s1)
            val styleSpan = StyleSpan(Typeface.BOLD)
            // The spans start one character after this marker so that bold and 1.2x size cover
            // just the digits; with chapterSerialNumber 12, "进行了12节" gets spans from index 3 to 5.
            val startPosition = s1.indexOf("了")
            if (startPosition != -1){
                spannableString.setSpan(
                    styleSpan,
                    startPosition + 1,
                    startPosition + 1 + d.chapterSerialNumber.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RelativeSizeSpan(1.2f),
                    startPosition + 1,
                    startPosition + 1 + d.chapterSerialNumber.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                (holder as MyViewHolder).progress.text = spannableString
            }
            //看过多少人
            if (d.userView != null){
                // The count leads the string, so the spans run from 0 to its digit count; a
                // userView of 250 makes the span 0 to 3.
                val s2 = "${d.userView}看过"
                val spannableString1 = SpannableString(s2)
                val styleSpan = StyleSpan(Typeface.BOLD)
                spannableString1.setSpan(styleSpan, 0, d.userView.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString1.setSpan(
                    RelativeSizeSpan(1.2f), 0, d.userView.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                (holder as MyViewHolder).look.text = spannableString1
            }

            val layoutParams = (holder as MyViewHolder).sceneBg.layoutParams
            // Card images alternate in height by position: 100dp on even positions, 178dp on odd
            // ones.
            if (position % 2 == 0){
                layoutParams.height = 100.dp2px()
            }else{
                layoutParams.height = 178.dp2px()
            }
            holder.sceneBg.layoutParams = layoutParams
            holder.sceneBg.tag = d.coverUrl
            // A blank cover URL falls back to the default_ex_bg mipmap.
            if (!TextUtils.isEmpty(d.coverUrl) && d.coverUrl ==  holder.sceneBg.tag){
                Glide.with(context).load(d.coverUrl).into(holder.sceneBg)
            }else{
                Glide.with(context).load(R.mipmap.default_ex_bg).into(holder.sceneBg)
            }
            //场景标题
            holder.sceneTitle.text = KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"),d.title.toString(),searchKeyword)
            //几观看次数
            holder.watchText.text = IntValueConverter.convertIntValue(d.pageView)
            //是否原著
            if (d.novelType == 1){
                // Only novelType 1 shows the original label; any other value hides it with GONE,
                // so it takes no space.
                holder.originalText.visibility = View.VISIBLE
            }else{
                holder.originalText.visibility = View.GONE
            }
            //获取代理人的信息
            val agentInfo = d.agentInfo
            // Without agentInfo the name is cleared, and the avatar still gets a position tag for
            // the click handler.
            if (agentInfo != null){
                //经纪人名字
                holder.agentName.text = KeyWordUtil.matcherSearchTitle(Color.parseColor("#FFC078D9"),agentInfo.agentName.toString(),searchKeyword)
                //经纪人头像
                holder.headImage.tag = position
                if (!TextUtils.isEmpty(agentInfo.agentImage) && position == holder.headImage.tag){
                    Glide.with(context).load(agentInfo.agentImage).apply(RequestOptions.bitmapTransform(RoundedCorners(10.dp2px())))
                        .into(holder.headImage)
                }
            }else{
                holder.agentName.text = ""
                holder.headImage.tag = position
            }

            //场景卡片
            holder.card.setTag(position)
            // The adapter itself is the listener; the position tag set just before is what onClick
            // reads back to report the row.
            holder.card.setOnClickListener(this)

            //经纪人头像
            holder.headImage.setTag(position)
            // The avatar carries the same position tag, so onClick can report it through
            // onHeadClick.
            holder.headImage.setOnClickListener(this)
        }
        if (getItemViewType(position) == lastViewType){
            //设置最后一个item的高度
            val layoutParams =(holder as MyLastHolder).textView.layoutParams
            // The trailing item's height alternates by parity too, 300dp when even and 200dp when
            // odd; after 5 cards it sits at position 5 and gets 200dp.
            layoutParams.height = if (position % 2 == 0) { 300.dp2px() } else { 200.dp2px() }
            holder.textView.layoutParams = layoutParams
        }
    }

    override fun onClick(v: View?) {
        val clickTime = System.currentTimeMillis()
        // Taps within 1000 ms of the last accepted one are dropped, and only accepted taps reset
        // the timer, so a quick double tap fires one callback.
        if((clickTime-lastClickTime > 1000) && (v != null)){
            lastClickTime = clickTime
            // Dispatches by view id: the card goes to onItemClick, the avatar ivHead to
            // onHeadClick, and any other view to onItemAction with false. Every branch casts the
            // tag to Int, so each view routed here needs an Int position tag.
            when {
                v.id == R.id.card -> {
                    val position = v.tag as Int
                    listener.onItemClick(position)
                }
                v.id == R.id.ivHead -> {
                    val position = v.tag as Int
                    listener.onHeadClick(position)
                }
                else -> {
                    val position = v.tag as Int
                    listener.onItemAction(false,position)
                }
            }
        }
    }

    /**
     * Any type other than normal or foot inflates last_rv into MyLastHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == normalViewType){
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_scene,parent,false)
            MyViewHolder(v)
        }else if (viewType == footViewType){
            val v = LayoutInflater.from(parent.context).inflate(R.layout.foot_rv,parent,false)
            MyFootHolder(v)
        }else{
            val v = LayoutInflater.from(parent.context).inflate(R.layout.last_rv,parent,false)
            MyLastHolder(v)
        }
    }

    /**
     * Every child view is looked up once when the holder is created, so binding makes no
     * findViewById calls.
     */
    class MyViewHolder(item:View):RecyclerView.ViewHolder(item){
        val sceneBg = item.findViewById<ImageView>(R.id.sceneBg)
        val progress = item.findViewById<TextView>(R.id.progress)
        val look = item.findViewById<TextView>(R.id.look)
        //是否原著
        val originalText = item.findViewById<TextView>(R.id.tv_original)
        //看过次数
        val watchText = item.findViewById<TextView>(R.id.tv_watch)
        //场景标题
        val sceneTitle = item.findViewById<TextView>(R.id.sceneTitle)
        //经纪人头像
        val headImage = item.findViewById<ImageView>(R.id.ivHead)
        //经纪人名字
        val agentName = item.findViewById<TextView>(R.id.agentName)
        //场景编号
        val playSceneNum = item.findViewById<TextView>(R.id.playSceneNum)
        //卡片
        val card = item.findViewById<CardView>(R.id.card)
    }

    class MyFootHolder(item: View):RecyclerView.ViewHolder(item)

    class MyLastHolder(item:View):RecyclerView.ViewHolder(item){
        val textView = item.findViewById<TextView>(R.id.text_view)
    }

    /**
     * Replaces the whole list and redraws every row; appendData instead notifies only the added
     * range.
     */
    fun setData(list:List<ShareHotSceneInfo>){
        sceneInfoList.clear()
        sceneInfoList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls back to the full two-argument onBindViewHolder.
        if (payloads.size > 0){
            val i = payloads[0] as Int
            if (i == 1) {
                val d = sceneInfoList[position]
            }
        }else{
            //给控件赋值  不刷新控件
            onBindViewHolder(holder, position)
        }
    }
}
