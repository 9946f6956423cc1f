/*
 * Renders chapter cards: a cover sized from cardWidth, a title, a blurred overlay and a play-count
 * line with the number emphasised by highlightBold. The context and chapters fields are lateinit
 * and must be set before binding, and rootView supplies the view the blur reads from. Each
 * clickable view carries its row position as a tag, and onClick, after a one-second debounce,
 * tells them apart by view id.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eightbitlab.com.blurview.RenderScriptBlur
import com.bumptech.glide.Glide
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.PlayChapterBean
import eightbitlab.com.blurview.BlurView

class RoleDetailAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    lateinit var context: Context
    lateinit var chapters:ArrayList<PlayChapterBean>
    private var lastClickTime: Long = 0
    /**
     * Its android.R.id.content child is the blur source, and its background clears each blur
     * frame.
     */
    var rootView:View?=null

    /**
     * Every cover image gets this width in onBindViewHolder, and its height is derived from it.
     */
    private var cardWidth:Int=0

    /**
     * 设置字体加粗和大小变化
     * @param str 变化字体的原始字符串
     * @param bold 字体变化样式的内容
     */
    fun highlightBold(str: String, bold: String): SpannableStringBuilder {
        // Only the first occurrence of bold is styled. If bold is empty or absent from str, the
        // plain text comes back unchanged.
        val builder = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(bold)) {
            val start = str.indexOf(bold)
            if (start != -1) {
                val end = start + bold.length
                //加粗
                val boldSpan = StyleSpan(Typeface.BOLD)
                builder.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                //调整大小
                val spanSize = RelativeSizeSpan(1.2f)
                builder.setSpan(spanSize, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //添加空格
                builder.insert(start, " ")
                builder.insert(end + 1, " ")
            }
        }
        return builder
    }

    override fun getItemCount(): Int {
        return chapters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = chapters[position]

        val novelId = list.novelId
        val playedType = list.played
        val viewHolder = holder as MyViewHolder

        viewHolder.getCoverImage().tag = position
        //设置卡片的宽高
        val layoutParams = viewHolder.getCoverImage().layoutParams
        layoutParams.width = cardWidth
        // For example, a width of 300 px gives a height of 390 px.
        layoutParams.height = (layoutParams.width * 1.3).toInt()//将宽度*1.3得到高度值
        viewHolder.getCoverImage().layoutParams = layoutParams

        //设置封面
        if (list.coverUrlLong.isNullOrEmpty() || viewHolder.getCoverImage().tag != position) {
            Glide.with(context)
                .load(R.drawable.item_scene_bg)
                .into(viewHolder.getCoverImage())
        } else {
            Glide.with(context)
                .load(list.coverUrlLong)
                .into(viewHolder.getCoverImage())
        }
        viewHolder.getTitleView().text = list.theme
        //设置背景模糊
        try {
            val content: ViewGroup? =
                rootView?.findViewById(android.R.id.content)
            val windowBackground = rootView?.background
            // When rootView or its content view is missing, the !! throws and the catch swallows
            // it, so the card binds without a blur setup.
            viewHolder.getStartBlurView()
                .setupWith(content!!, RenderScriptBlur(context))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f)
        } catch (e : Exception) {

        }

        // A played value of 1 shows the chapter total and 0 shows the player count. Any other
        // value leaves the count text from an earlier binding of this recycled holder.
        if (1 == playedType) {
            val playCount = list.chapterTotal
            viewHolder.getPlayCountView().text =
                highlightBold("进行了 $playCount 节", playCount.toString())
            viewHolder.getContinueLayout().visibility = View.VISIBLE
            viewHolder.getStartView().visibility = View.GONE
        } else if (0 == playedType) {
            val playCount = list.playerCount
            viewHolder.getPlayCountView()
                .text = highlightBold("$playCount 玩过", playCount.toString())
            viewHolder.getContinueLayout().visibility = View.GONE
            viewHolder.getStartView().visibility = View.VISIBLE
        }

        viewHolder.getContinueLayout().visibility = View.GONE
        viewHolder.getStartView().visibility = View.GONE

        // Each clickable view gets the row position so onClick can look up the chapter.
        viewHolder.getReloadView().tag = position
        viewHolder.getReloadView().setOnClickListener(this)

        viewHolder.getContinueView().tag = position
        viewHolder.getContinueView().setOnClickListener(this)

        viewHolder.getStartView().tag = position
        viewHolder.getStartView().setOnClickListener(this)

        viewHolder.getCoverImage().tag = position
        viewHolder.getCoverImage().setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // One lastClickTime is shared by all four buttons, so a tap on any of them blocks the
        // others for a second.
        if (currentTimeMillis - lastClickTime > 1000L) {
            if (v != null) {
                lastClickTime = currentTimeMillis
                // The ids checked here are the ones MyViewHolder looks up from the
                // item_famous_scene layout.
                if (R.id.sceneIv == v.id) {
                    val position = v.tag as Int
                    throw NullPointerException()
                }
                if (R.id.reload == v.id) {
                    val position = v.tag as Int
                    throw NullPointerException()
                }
                if (R.id.goOn == v.id) {
                    val position = v.tag as Int
                    throw NullPointerException()
                }
                if (R.id.start == v.id) {
                    val position = v.tag as Int
                    val playScene = chapters[position]
                    throw NullPointerException()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_famous_scene, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder internal constructor(item: View) : RecyclerView.ViewHolder(
        item
    ) {
        private var coverImage : ImageView
        private var titleView : TextView
        private var playCountView : TextView
        private var reloadView : TextView
        private var continueView : TextView
        private var startView : TextView
        private var continueLayout : LinearLayout
        private var startBlurView : BlurView

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        init {
            coverImage = item.findViewById(R.id.sceneIv)
            titleView = item.findViewById(R.id.title)
            playCountView = item.findViewById(R.id.playNum)
            reloadView = item.findViewById(R.id.reload)
            continueView = item.findViewById(R.id.goOn)
            startView = item.findViewById(R.id.start)
            continueLayout = item.findViewById(R.id.lyGoOn)
            startBlurView = item.findViewById(R.id.startBlurView)
        }

        fun getContinueView() = continueView
        fun getContinueLayout() = continueLayout
        fun getPlayCountView() = playCountView
        fun getReloadView() = reloadView
        fun getCoverImage() = coverImage
        fun getStartView() = startView
        fun getStartBlurView() = startBlurView
        fun getTitleView() = titleView
    }
}
