/*
 * Shows a chapter as a RecyclerView list of paragraphs, images, replies, an end note and a
 * feedback row, all built from one list of ParagraphBean held inside the adapter. Callers load
 * rows with replaceData, then control highlighting with selectPosition or updatePlayPosition.
 * updatePlayPosition sends a Bundle payload so onBindViewHolder can restyle a single row instead
 * of fully rebinding it. Each bean's type chooses a view type, which in turn chooses the layout in
 * onCreateViewHolder and the branch taken in both bind methods. chooseStatus on each bean is the
 * shared highlight state: binding reads it, while the selection methods and the paragraph
 * long-press write it and then refresh.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.extension.loadRoundedImageWithFade
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.util.StringArrayUtil
import com.quavanix.selecttext.select.SelectTextEvent
import io.rong.imkit.picture.tools.ScreenUtils
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.sysavia.kb_home.widget.textmenu.Manager
import com.sysavia.kb_home.widget.textmenu.OptionsPopup

/**
 * context supplies the screen width for image sizing and the popup context for paragraph holders;
 * chapterClickListener receives onPageSelected from paragraph long-presses and onScrollEnd from
 * feedback long-presses.
 */
class PlayChapterAdapter(
    private val context: Context,
    private val chapterClickListener: PageScrollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * 是否是最后一页
     */
    var isLastPage = false

    /**
     * View-type ids returned by getItemViewType run from 0 to 4, while the bean types they come
     * from run from 1 to 5, so the two numberings must not be mixed up.
     */
    private val paragraphType: Int = 0
    private val imgType: Int = 1
    private val replyType: Int = 2
    private val endType: Int = 3
    private val feedbackType: Int = 4

    // 图片宽度
    private val imgWidth = ScreenUtils.getScreenWidth(context) - 32.dp2px()
    private val rotateAnimation = RotateAnimation(
        360f, 0f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f
    )

    /**
     * Returns the backing list itself rather than a copy, so what a caller holds changes with
     * every later replaceData.
     */
    fun getData(): List<ParagraphBean> {
        return paragraphInfoList
    }

    // 数据源
    private val paragraphInfoList: ArrayList<ParagraphBean> = ArrayList()

    private val gson = Gson()

    /**
     * Swaps in a whole new data set and rebinds every row; each bean's chooseStatus is kept
     * exactly as it arrives.
     */
    fun replaceData(list: List<ParagraphBean>) {
        paragraphInfoList.clear()
        paragraphInfoList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Marks the row at position as chosen (1) and every other row as 0, so at most one row is
     * highlighted. A negative position sets every row to 0, because no index matches it. A
     * position at or past the end leaves all statuses untouched, but the full refresh still runs.
     */
    fun selectPosition(position: Int) {
        if (position < paragraphInfoList.size) {
            for (i in paragraphInfoList.indices) {
                val item = paragraphInfoList[i]
                if (i == position) {
                    item.chooseStatus = 1
                } else {
                    item.chooseStatus = 0
                }
            }
        }
        notifyDataSetChanged()
    }
 

    /**
     * Sizes a view to an image's aspect ratio, using the width and height that
     * StringArrayUtil.getImgInfo reads from s. In mode 0 the width is fixed and the height follows
     * it: an 800x600 image at width 1000 gives a ratio of 0.75 and a height of 750. The ratio is
     * rounded to two decimals first, so a 300x100 image gives 0.33 and a height of 330, not 333.
     * If the image width is 0, the height falls back to 0.56 of the width, for example 560 for
     * 1000. In any other mode, width is treated as the fixed height and the view width is found by
     * division: ratio 0.75 at 1000 gives 1333, since toInt drops the fraction.
     */
    fun adjustImageSize(iv: View, s: String?, width: Int, mode: Int = 0) {
        val imgInfo = StringArrayUtil.getImgInfo(s)
        if (mode == 0) {
            val layoutParams = iv.layoutParams
            layoutParams.width = width
            val cWidth = imgInfo.width
            val cHeight = imgInfo.height
            "img--$cWidth--$cHeight".logDebug()
            if (0 != cWidth) {
                // 计算原始宽高比
                val decimal = BigDecimal(cHeight).divide(BigDecimal(cWidth), 2, RoundingMode.HALF_UP)
                layoutParams.height = BigDecimal(width).multiply(decimal).toInt()
            } else {
                layoutParams.height = BigDecimal(width).multiply(BigDecimal("0.56")).toInt()
            }
            "img--哈哈-${layoutParams.width}--${layoutParams.height}".logDebug()
            iv.layoutParams = layoutParams
        } else {
            val layoutParams = iv.layoutParams
            layoutParams.height = width
            val cWidth = imgInfo.width
            val cHeight = imgInfo.height
            "img--option-$cWidth--$cHeight".logDebug()
            if (0 != cWidth) {
                val decimal = BigDecimal(cHeight).divide(BigDecimal(cWidth), 2, RoundingMode.HALF_UP)
                layoutParams.width = BigDecimal(width).divide(decimal, 2, RoundingMode.HALF_UP).toInt()
            } else {
                layoutParams.width = width
            }
            "img--哈哈option-${layoutParams.width}--${layoutParams.height}".logDebug()
            iv.layoutParams = layoutParams
        }
    }

    /**
     * Wraps a status code in the Bundle that the payload branch of onBindViewHolder reads: 1
     * restyles a paragraph, 2 rebinds an image row and 3 rebinds a reply row.
     */
    fun createStatusBundle(status: Int): Bundle {
        return Bundle().apply {
            putInt("status", status)
        }
    }

    /**
     * Holder for a paragraph row; it keeps the context for the options popup that showOptionsMenu
     * opens over the row.
     */
    class PARAViewHolder(private val context: Context, item: View) : RecyclerView.ViewHolder(item) {
        val textView: TextView = itemView.findViewById(R.id.chapter)
        private val clickAction = Runnable { showOptionsMenu(context, item) }
        private val longClickAction = Runnable { throw NullPointerException() }

        /**
         * 显示文本操作菜单
         */
        fun showOptionsMenu(context: Context, itemView: View) {
            // Anchors the popup to the given view with two entries whose listeners do nothing but
            // write a log line when tapped.
            OptionsPopup(context, itemView, true).apply {
                addItem(R.drawable.permissionx_ic_alert, "复制2", LogOneClickListener())
                addItem(R.drawable.permissionx_ic_notification, "全选2", LogTwoClickListener())
            }.show()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        @Suppress("UNUSED_PARAMETER")
        fun handleSelector(event: SelectTextEvent) {
        }

        class LogOneClickListener : OptionsPopup.ItemClickListener {
            override fun onClick() {
                Log.e("TAG_CCC", " ----------- 11 ")
            }
        }

        class LogTwoClickListener : OptionsPopup.ItemClickListener {
            override fun onClick() {
                Log.e("TAG_CCC", " ----------- 22 ")
            }
        }
    }

    /**
     * Holder for an image row with two alternative presentations: cardView wrapping imageView, and
     * endLayout holding endImageView. Binding shows one of them and hides the other.
     */
    class IMGViewHolder internal constructor(item: View) :
        RecyclerView.ViewHolder(item) {
        val imageView: ImageView = itemView.findViewById(R.id.iv)
        val endLayout: ConstraintLayout = itemView.findViewById(R.id.clEnd)
        val endImageView: ImageView = itemView.findViewById(R.id.endIv)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
    }

    /**
     * Holder for a reply row; optionLayout and replyImage are always shown or hidden together,
     * depending on whether the bean has a paragraphId.
     */
    class REPLYViewHolder internal constructor(item: View) :
        RecyclerView.ViewHolder(item) {
        val replyText: TextView = itemView.findViewById(R.id.reply)
        val replyImage: ImageView = itemView.findViewById(R.id.replyIv)
        val optionLayout: ConstraintLayout = itemView.findViewById(R.id.optionCl)
    }

    class ENDViewHolder internal constructor(item: View) :
        RecyclerView.ViewHolder(item) {
        val noteText: TextView = itemView.findViewById(R.id.note)
    }

    class FEEDBACKViewHolder internal constructor(item: View) :
        RecyclerView.ViewHolder(item) {
        val feedBackText: TextView = itemView.findViewById(R.id.feedBack)
    }

    fun getChapterClickListener(): PageScrollListener {
        return chapterClickListener
    }

    override fun getItemCount(): Int {
        return paragraphInfoList.size
    }

    /**
     * Maps the bean's type to a view type: 1 is a paragraph, 2 a reply, 3 an image, 4 the end note
     * and 5 feedback. Any other value is drawn as a paragraph.
     */
    override fun getItemViewType(position: Int): Int {
        val paragraphInfo = paragraphInfoList[position]
        return when (paragraphInfo.type) {
            1 -> paragraphType
            2 -> replyType
            3 -> imgType
            4 -> endType
            5 -> feedbackType
            else -> paragraphType
        }
    }

    /**
     * Sets the highlight state of one paragraph and refreshes only that row with a status-1
     * payload, so every other row keeps its current chooseStatus. A negative chapterPos does
     * nothing. When chapterPos is at or past the end, the list is scanned from the back for the
     * last bean of type 1, and that bean is updated instead. For example, with 10 rows, chapterPos
     * 12, an image at index 9 and a paragraph at index 8, index 8 is the row changed.
     */
    fun updatePlayPosition(chapterPos: Int, chooseType: Int) {
        if (-1 < chapterPos) {
            var startPos: Int = chapterPos
            if (startPos >= paragraphInfoList.size) {
                for (i in paragraphInfoList.indices.reversed()) {
                    val p = paragraphInfoList[i]
                    val type = p.type
                    if (1 == type) {
                        p.chooseStatus = chooseType
                        startPos = i
                        break
                    }
                }
                notifyItemChanged(startPos, createStatusBundle(1))
            } else {
                val p = paragraphInfoList[startPos]
                p.chooseStatus = chooseType
                notifyItemChanged(startPos, createStatusBundle(1))
            }
        }
    }

    /**
     * Partial-update path. The first payload has to be a Bundle from createStatusBundle, or the
     * cast fails. Each status acts only when the row's view type matches it; otherwise the row is
     * left as it is. A Bundle without a status key reads as 0 and, like an empty payload list,
     * falls through to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        "@@局部更新的内容payloads--pos--$position".logDebug()
        if (payloads.isNotEmpty()) {
            val status = (payloads[0] as Bundle).getInt("status")
            if (1 == status) {
                if (getItemViewType(position) == paragraphType) {
                    val paraHolder = holder as PARAViewHolder
                    // Here the content is set as stored, with its newline characters, whereas the
                    // full bind removes them.
                    paraHolder.textView.text = paragraphInfoList[position].content
                    val chooseStatus = paragraphInfoList[position].chooseStatus
                    // Chosen paragraphs get white 18sp text and all others get light 16sp text;
                    // the full bind applies the same two styles, so both places must be changed
                    // together.
                    if (null != chooseStatus && 1 == chooseStatus) {
                        paraHolder.textView.setTextColor(Color.parseColor("#ffffff"))
                        paraHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    } else {
                        paraHolder.textView.setTextColor(Color.parseColor("#FFDEDAF2"))
                        paraHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                }
            } else if (2 == status) {
                if (getItemViewType(position) == imgType) {
                    val paragraphBean = paragraphInfoList[position]
                    val imgHolder = holder as IMGViewHolder
                    val chapterImgEndStatus = paragraphBean.chapterImgEndStatus
                    // Any chapterImgEndStatus other than exactly 1, null included, uses the card
                    // presentation. A value of 1 switches to the end layout, and in that case the
                    // end layout is the view that gets sized instead of the image view.
                    if (null == chapterImgEndStatus || chapterImgEndStatus != 1) {
                        adjustImageSize(imgHolder.imageView, paragraphBean.content, imgWidth)
                        imgHolder.cardView.visibility = View.VISIBLE
                        imgHolder.endLayout.visibility = View.GONE
                        // The position is stored as the view's tag, and the image load runs only
                        // when that tag matches the position being bound.
                        imgHolder.imageView.tag = position
                        if (!TextUtils.isEmpty(paragraphBean.content)) {
                            val imgTag = imgHolder.imageView.tag
                            if (imgTag is Int) {
                                val curPos = imgTag
                                if (position == curPos) {
                                    imgHolder.imageView.loadRoundedImageWithFade(paragraphBean.content, 8)
                                }
                            }
                        }
                    } else {
                        adjustImageSize(imgHolder.endLayout, paragraphBean.content, imgWidth)
                        imgHolder.endLayout.visibility = View.VISIBLE
                        imgHolder.cardView.visibility = View.GONE
                        imgHolder.endImageView.tag = position
                        if (!TextUtils.isEmpty(paragraphBean.content)) {
                            val imgTag = imgHolder.endImageView.tag
                            if (imgTag is Int) {
                                val curPos = imgTag
                                if (position == curPos) {
                                    imgHolder.endImageView.loadRoundedImageWithFade(paragraphBean.content, 8)
                                }
                            }
                        }
                    }
                }
            } else if (3 == status) {
                if (getItemViewType(position) == replyType) {
                    val paragraphBean = paragraphInfoList[position]
                    val replyHolder = holder as REPLYViewHolder
                    replyHolder.replyText.text = paragraphBean.content
                    replyHolder.replyImage.tag = position
                    // paragraphId is used as the image source for replyImage. Without it, both the
                    // image and the option area are hidden, so a recycled holder does not keep
                    // showing them.
                    if (!TextUtils.isEmpty(paragraphBean.paragraphId)) {
                        val imgTag = replyHolder.replyImage.tag
                        if (imgTag is Int) {
                            val curPos = imgTag
                            if (position == curPos) {
                                replyHolder.replyImage.visibility = View.VISIBLE
                                replyHolder.optionLayout.visibility = View.VISIBLE
                                replyHolder.replyImage.loadRoundedImageWithFade(paragraphBean.paragraphId, 8)
                            } else {
                                replyHolder.optionLayout.visibility = View.GONE
                                replyHolder.replyImage.visibility = View.GONE
                            }
                        }
                    } else {
                        replyHolder.optionLayout.visibility = View.GONE
                        replyHolder.replyImage.visibility = View.GONE
                    }
                }
            } else if (4 == status) {
                getItemViewType(position)
            } else {
                // Status codes not handled above fall back to a full bind of the row.
                onBindViewHolder(holder, position)
            }
        } else {
            "@@局部更新的内容onBindViewHolder--pos--$position".logDebug()
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Inflates the layout for the view type from getItemViewType; unknown types fall back to the
     * paragraph layout, which matches getItemViewType's own default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            paragraphType -> {
                PARAViewHolder(context, LayoutInflater.from(parent.context).inflate(R.layout.item_paragraph, parent, false))
            }
            imgType -> {
                IMGViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paragraph_img, parent, false))
            }
            replyType -> {
                REPLYViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_choose_x, parent, false))
            }
            endType -> {
                ENDViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_end, parent, false))
            }
            feedbackType -> {
                FEEDBACKViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_feed_back, parent, false))
            }
            else -> {
                PARAViewHolder(context, LayoutInflater.from(parent.context).inflate(R.layout.item_paragraph, parent, false))
            }
        }
    }

    /**
     * When a paragraph holder is recycled, it is passed to Manager's release; other holder types
     * are not passed there.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PARAViewHolder) {
            Manager.get().release(holder)
        }
    }

    /**
     * Full bind, used on first display, after full refreshes, and when a partial update carries no
     * payload or an unhandled status.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paragraphInfo = paragraphInfoList[position]
        if (getItemViewType(position) == paragraphType) {
            // Line breaks are removed from the content before it is shown; empty or null content
            // leaves the text view unchanged.
            if (!TextUtils.isEmpty(paragraphInfo.content)) {
                (holder as PARAViewHolder).textView.text = paragraphInfo.content?.replace("\n", "")
                "@@局部更新的内容onBindViewHolder--pos--$position--${paragraphInfo.content}".logDebug()
            }
            val chooseStatus = paragraphInfo.chooseStatus
            if (null != chooseStatus && 1 == chooseStatus) {
                (holder as PARAViewHolder).textView.setTextColor(Color.parseColor("#ffffff"))
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            } else {
                (holder as PARAViewHolder).textView.setTextColor(Color.parseColor("#FFDEDAF2"))
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            // The long-press handler captures the position at bind time. Every selection it makes
            // ends in notifyDataSetChanged, which rebinds all rows, so the captured indexes are
            // renewed afterwards.
            holder.textView.tag = position
            holder.textView.onLongClick {
                // 处理点击事件
                val boolean = KVUtil.getBoolean("voice_flag")
                // Long-press selects a row only while the stored voice_flag is true. It then
                // reports the index to the listener, marks just that row as chosen in the same way
                // selectPosition does, and redraws every row.
                if (boolean) {
                    // 选择
                    getChapterClickListener().onPageSelected(position)
                    for (i in paragraphInfoList.indices) {
                        val item = paragraphInfoList[i]
                        if (i == position) {
                            item.chooseStatus = 1
                        } else {
                            item.chooseStatus = 0
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        } else if (getItemViewType(position) == replyType) {
            (holder as REPLYViewHolder).replyText.text = paragraphInfo.content
            holder.replyImage.tag = position
            if (!TextUtils.isEmpty(paragraphInfo.paragraphId)) {
                val imgTag = holder.replyImage.tag
                if (imgTag is Int) {
                    val curPos = imgTag
                    if (position == curPos) {
                        holder.replyImage.visibility = View.VISIBLE
                        holder.optionLayout.visibility = View.VISIBLE
                        holder.replyImage.loadRoundedImageWithFade(paragraphInfo.paragraphId, 8)
                    } else {
                        holder.replyImage.visibility = View.GONE
                        holder.optionLayout.visibility = View.GONE
                    }
                }
            } else {
                holder.replyImage.visibility = View.GONE
                holder.optionLayout.visibility = View.GONE
            }
        } else if (getItemViewType(position) == imgType) {
            // Same image handling as payload status 2: card presentation unless
            // chapterImgEndStatus is 1, with the load limited to the position recorded in the tag.
            val imgHolder = holder as IMGViewHolder
            val chapterImgEndStatus = paragraphInfo.chapterImgEndStatus
            if (null == chapterImgEndStatus || chapterImgEndStatus != 1) {
                adjustImageSize(imgHolder.imageView, paragraphInfo.content, imgWidth)
                imgHolder.cardView.visibility = View.VISIBLE
                imgHolder.endLayout.visibility = View.GONE
                imgHolder.imageView.tag = position
                if (!TextUtils.isEmpty(paragraphInfo.content)) {
                    val imgTag = imgHolder.imageView.tag
                    if (imgTag is Int) {
                        val curPos = imgTag
                        if (position == curPos) {
                            imgHolder.imageView.loadRoundedImageWithFade(paragraphInfo.content, 8)
                        }
                    }
                }
            } else {
                adjustImageSize(imgHolder.endLayout, paragraphInfo.content, imgWidth)
                imgHolder.endLayout.visibility = View.VISIBLE
                imgHolder.cardView.visibility = View.GONE
                imgHolder.endImageView.tag = position
                if (!TextUtils.isEmpty(paragraphInfo.content)) {
                    val imgTag = imgHolder.endImageView.tag
                    if (imgTag is Int) {
                        val curPos = imgTag
                        if (position == curPos) {
                            imgHolder.endImageView.loadRoundedImageWithFade(paragraphInfo.content, 8)
                        }
                    }
                }
            }
        } else if (getItemViewType(position) == endType) {
            (holder as ENDViewHolder).noteText.text = paragraphInfo.content
        } else if (getItemViewType(position) == feedbackType) {
            (holder as FEEDBACKViewHolder).feedBackText.tag = position
            // Long-pressing the feedback row reports its bind-time position to the listener's
            // onScrollEnd.
            holder.feedBackText.onLongClick { getChapterClickListener().onScrollEnd(position) }
        }
    }
}
