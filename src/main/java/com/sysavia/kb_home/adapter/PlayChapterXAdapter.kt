/*
 * Backs a RecyclerView of story items held as ParagraphBean objects in one list, choosing a row
 * layout from each bean's numeric type. Callers change the list through the mutators here, which
 * then send either a full refresh or an item notification, sometimes with a Bundle payload. The
 * three-argument onBindViewHolder reads the payload's "status" to redraw only part of a row, and
 * falls back to the full bind for an empty payload or an unknown status. Clicks on rows go out
 * through the ListEventListener passed to the constructor. Status fields on the beans set by the
 * update methods decide what the full bind shows, so a status change only shows after a notify.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.sysavia.kb_common.extension.loadRoundedImageWithFade
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.util.StringArrayUtil

import io.rong.imkit.picture.tools.ScreenUtils

import java.math.BigDecimal
import java.math.RoundingMode

class PlayChapterXAdapter(val context: Context, val chapterClickListener:
ListEventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The single backing list for every row; each mutator edits it in place, so positions used by
     * notify calls are indexes into this list.
     */
    private var paragraphList: ArrayList<ParagraphBean> = ArrayList()

    /**
     * Returns the live list itself, so changes made through it skip the adapter's notify calls.
     */
    val paragraphs: ArrayList<ParagraphBean>
        get() = paragraphList

    /**
     * Replaces the whole content and redraws every row; the incoming list's entries are added as
     * they are, not copied.
     */
    fun setData(list: List<ParagraphBean>) {
        paragraphList.clear()
        paragraphList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a copy of the bean, taking content from the argument only for bean types 1 and 6; a
     * bean of any type outside 1 to 6 is not added and nothing is notified.
     */
    fun addParagraphWithContent(paragraphBean: ParagraphBean, content: String?) {
        // The Gson round trip builds a separate ParagraphBean, so setting content on it below
        // leaves the caller's bean unchanged.
        val mParagraphBean: ParagraphBean =
            Gson().fromJson(Gson().toJson(paragraphBean), ParagraphBean::class.java)
        if (1 == mParagraphBean.type) {
            if (paragraphList.size > 0) {
                // i is the index of the last row before the append, so that row is redrawn along
                // with the new one.
                val i: Int = paragraphList.size - 1
                mParagraphBean.content = content
                paragraphList.add(mParagraphBean)
                notifyItemInserted(paragraphList.size - 1)
                // Example: with 3 rows, i is 2; after the add, size is 4, the insert is reported
                // at 3 and a change starting at 2 with a count of 3.
                notifyItemRangeChanged(i, paragraphList.size - 1)
            } else {
                mParagraphBean.content = content
                paragraphList.add(mParagraphBean)
                // On an empty list the new row is at index 0.
                notifyItemInserted(0)
                notifyItemRangeChanged(0, paragraphList.size)
            }
        } else if (2 == mParagraphBean.type) {
            ("xz--插入数据时" + mParagraphBean.content).logDebug()
            // Types 2 to 5 keep the content already inside the bean and only append and notify the
            // last index.
            paragraphList.add(mParagraphBean)
            notifyItemInserted(paragraphList.size - 1)
            notifyItemRangeChanged(paragraphList.size - 1, paragraphList.size)
        } else if (3 == mParagraphBean.type) {
            paragraphList.add(mParagraphBean)
            notifyItemInserted(paragraphList.size - 1)
            notifyItemRangeChanged(paragraphList.size - 1, paragraphList.size)
        } else if (4 == mParagraphBean.type) {
            paragraphList.add(mParagraphBean)
            notifyItemInserted(paragraphList.size - 1)
            notifyItemRangeChanged(paragraphList.size - 1, paragraphList.size)
        } else if (5 == mParagraphBean.type) {
            paragraphList.add(mParagraphBean)
            notifyItemInserted(paragraphList.size - 1)
            notifyItemRangeChanged(paragraphList.size - 1, paragraphList.size)
        } else if (6 == mParagraphBean.type) {
            "选项图片--添加新数据".logDebug()
            // Type 6 rows take their text from the content argument like type 1 rows.
            mParagraphBean.content = content
            paragraphList.add(mParagraphBean)
            notifyItemInserted(paragraphList.size - 1)
            notifyItemRangeChanged(paragraphList.size - 1, paragraphList.size)
        }
    }

    fun clearData() {
        paragraphList.clear()
        notifyDataSetChanged()
    }

    /**
     * Despite the name, appends the given beans after the current ones; an empty list argument
     * does nothing and sends no notify.
     */
    fun replaceData(replaceParagraphList: ArrayList<ParagraphBean>) {
        if (replaceParagraphList.size > 0) {
            var i: Int
            // i becomes the current last index when there are at least two rows, otherwise 0; for
            // example 5 rows give i = 4.
            if (paragraphList.size - 1 > 0) {
                i = paragraphList.size - 1
            } else {
                i = 0
            }
            paragraphList.addAll(replaceParagraphList)
            ("chapterId--修改之后的--适配器大小" + paragraphList.size).logDebug()
            // Continuing the example, adding 3 beans reports an insert starting at 5 with count 3,
            // then a change from 4 with count 8.
            notifyItemRangeInserted(paragraphList.size - replaceParagraphList.size, replaceParagraphList.size)
            notifyItemRangeChanged(i, paragraphList.size)
        }
    }

    /**
     * Marks one row as chosen (chooseStatus 1) and every other row as 0; an index at or past the
     * end changes no bean but still redraws the list.
     */
    fun chooseParagraph(position: Int) {
        if (position < paragraphList.size) {
            for (i: Int in paragraphList.indices) {
                val mParagraphBean: ParagraphBean = paragraphList[i]
                if (i == position) {
                    mParagraphBean.chooseStatus = 1
                } else {
                    mParagraphBean.chooseStatus = 0
                }
            }
        }
        // The full refresh lets the full bind recolour and resize every paragraph row from its
        // chooseStatus.
        notifyDataSetChanged()
    }

    /**
     * Touches only type 6 beans: the one whose chapterId matches gets the given status and all
     * others get 3, which the option bind hides; a null chapterId counts as no match.
     */
    fun updateChapterStatus(mChapterId: String, status: Int) {
        for (paragraphBean: ParagraphBean in paragraphList) {
            val pChapterId: String? = paragraphBean.chapterId
            if (6 == paragraphBean.type) {
                if (pChapterId.equals(mChapterId)) {
                    paragraphBean.status = status
                } else {
                    paragraphBean.status = 3
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Scans from the end and sets the status of the last type 4 bean with the matching chapterId
     * only; status 3 collapses that end row in the full bind.
     */
    fun updateOptionStatus(mChapterId: String, status: Int) {
        for (i: Int in paragraphList.size - 1 downTo 0) {
            val paragraphBean: ParagraphBean = paragraphList[i]
            val chapterId: String? = paragraphBean.chapterId
            if (4 == paragraphBean.type && chapterId.equals(mChapterId)) {
                paragraphBean.status = status
                break
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return paragraphList.size
    }


    /**
     * Width used for chapter images: screen width minus 32 dp, fixed when the adapter is built.
     */
    val imageWidth: Int =
        ScreenUtils.getScreenWidth(context) - 32.dp2px();

    //图片
    val imgViewType: Int = 1

    //回复
    val replyViewType: Int = 2

    //是否结束
    val endViewType: Int = 3

    //反馈
    val feedbackViewType: Int = 4

    //选项
    val optionsViewType: Int = 5

    //段落
    var paraViewType: Int = 0

    private val gson: Gson = Gson()

    /**
     * Rotation from 360 to 0 degrees around the view's own centre.
     */
    private val rotateAnimation: RotateAnimation = RotateAnimation(
        360.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )


    /**
     * Maps bean type 1 to paraViewType, 2 to reply, 3 to image, 4 to end, 5 to feedback and 6 to
     * options; any other bean type is shown as a paragraph.
     */
    override fun getItemViewType(position: Int): Int {
        val bean: ParagraphBean = paragraphList[position]
        when (bean.type) {
            1 -> return paraViewType
            2 -> return replyViewType
            3 -> return imgViewType
            4 -> return endViewType
            5 -> return feedbackViewType
            6 -> return optionsViewType
        }
        return paraViewType
    }


    class PARAViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val editText = itemView.findViewById<EditText>(R.id.chapter)
    }

    /**
     * One image layout serves both display modes: iv for a normal chapter image and endLayout with
     * endIv for the end state, with lotAnim as the loading animation over either.
     */
    class IMGViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var image = itemView.findViewById<ImageView>(R.id.iv)

        var endLayout = itemView.findViewById<ConstraintLayout>(R.id.clEnd)
        var endImage = itemView.findViewById<ImageView>(R.id.endIv)

        var animation = itemView.findViewById<LottieAnimationView>(R.id.lotAnim)
    }

    class REPLYViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var replyText = itemView.findViewById<TextView>(R.id.reply)
        var replyIcon = itemView.findViewById<ImageView>(R.id.replyIv)
        var optionLayout = itemView.findViewById<ConstraintLayout>(R.id.optionCl)
    }

    class ENDViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var storyContinueText = itemView.findViewById<TextView>(R.id.storyContinue)
        var playAgainText = itemView.findViewById<TextView>(R.id.playAgain)
        var changeStoryText = itemView.findViewById<TextView>(R.id.changeStory)
    }

    class FEEDBACKViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var feedBackLayout = itemView.findViewById<ConstraintLayout>(R.id.clFeedBack)
        var zanLayout = itemView.findViewById<ConstraintLayout>(R.id.clZan)
        var zanIcon = itemView.findViewById<ImageView>(R.id.ivZan)
        var unZanLayout = itemView.findViewById<ConstraintLayout>(R.id.clUnZan)
        var unZanIcon = itemView.findViewById<ImageView>(R.id.ivUnZan)
        var rewriteText = itemView.findViewById<TextView>(R.id.rewrite)
        var regenerateText = itemView.findViewById<TextView>(R.id.reGenerate)

        var chapterZanLayout = itemView.findViewById<ConstraintLayout>(R.id.clChapterZan)
        var chapterText = itemView.findViewById<TextView>(R.id.chapterTv)
        var chapterZanIcon = itemView.findViewById<ImageView>(R.id.ivChapterZan)
        var chapterUnZanIcon = itemView.findViewById<ImageView>(R.id.ivChapterUnZan)
    }

    /**
     * Option rows hold two alternative looks, the normal title with its choose icon and the
     * clCustom block, plus an optional icon image.
     */
    class OPTIONSViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var optionChapterLayout = itemView.findViewById<ConstraintLayout>(R.id.optionChapter)
        var optionLayout = itemView.findViewById<ConstraintLayout>(R.id.optionCl)
        var titleText = itemView.findViewById<TextView>(R.id.title)

        var optionIcon = itemView.findViewById<ImageView>(R.id.optionIv)
        var chooseIcon = itemView.findViewById<ImageView>(R.id.choose)

        var customLayout = itemView.findViewById<ConstraintLayout>(R.id.clCustom)
        var customTitleText = itemView.findViewById<TextView>(R.id.customTitle)
    }

    /**
     * Sizes a view from the width and height StringArrayUtil.getImgInfo gives for the url; mode 0
     * fixes the width and derives the height, any other mode fixes the height and derives the
     * width.
     */
    fun setImageSize(iv: View, url: String?, width: Int, mode: Int = 0) {
        val imgInfo = StringArrayUtil.getImgInfo(url)

        if (mode == 0) {
            val params = iv.layoutParams
            params.width = width
            val imgWidth = imgInfo.width
            val imgHeight = imgInfo.height
            "img--$imgWidth--$imgHeight".logDebug()
            // The ratio is height over width rounded to two places; for an image of 1080 by 1920
            // the ratio is 1.78, so a width of 1000 gives a height of 1780.
            if (imgWidth != 0) {
                val result = BigDecimal(imgHeight).divide(
                    BigDecimal(imgWidth), 2, RoundingMode.HALF_UP
                )
                val widthChange = BigDecimal(width)
                val multiplyResult = widthChange.multiply(result)
                params.height = multiplyResult.toInt()
            } else {
                // With no known image width the height falls back to 0.56 of the width, so 1000
                // becomes 560.
                params.height = BigDecimal(width).multiply(BigDecimal("0.56")).toInt()
            }

            ("img--哈哈-" + params.width + "--" + params.height).logDebug()
            iv.setLayoutParams(params)
        } else {
            val params = iv.layoutParams
            params.height = width
            val imgWidth = imgInfo.width
            val imgHeight = imgInfo.height
            "img--option-$imgWidth--$imgHeight".logDebug()
            if (imgWidth != 0) {
                val result = BigDecimal(imgHeight).divide(
                    BigDecimal(imgWidth), 2, RoundingMode.HALF_UP
                )
                // The width is the fixed height divided by the rounded ratio: a height of 300 for
                // a 600 by 900 image (ratio 1.50) gives a width of 200.
                val divide = BigDecimal(width).divide(
                    result, 2, RoundingMode.HALF_UP
                )
                params.width = divide.toInt()
            } else {
                // With no known image width the view becomes square.
                params.width = width
            }

            ("img--哈哈option-" + params.width + "--" + params.height).logDebug()
            iv.setLayoutParams(params)
        }
    }


    /**
     * Inflates the layout matching the view type from getItemViewType; an unknown type gets the
     * paragraph layout and holder, so the casts in the bind methods match.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == paraViewType) {
            val item: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_paragraph_x, parent, false)
            holder = PARAViewHolder(item)
        } else if (viewType == imgViewType) {
            val item: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_paragraph_img_x, parent, false)
            holder = IMGViewHolder(item)
        } else if (viewType == replyViewType) {
            val item: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chapter_choose_x, parent, false)
            holder = REPLYViewHolder(item)
        } else if (viewType == endViewType) {
            val item: View =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_end, parent, false)
            holder = ENDViewHolder(item)
        } else if (viewType == feedbackViewType) {
            val item: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chapter_feed_back_x, parent, false)
            holder = FEEDBACKViewHolder(item)
        } else if (viewType == optionsViewType) {
            val item: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chapter_option_item_x, parent, false)
            holder = OPTIONSViewHolder(item)
        } else {
            val item: View =
                LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_paragraph_x, parent, false)
            holder = PARAViewHolder(item)
        }
        return holder
    }

    /**
     * Packs a partial-update code under the key "status", which the payload bind reads back.
     */
    fun createStatusBundle(status: Int): Bundle {
        val state: Bundle = Bundle()
        state.putInt("status", status)
        return state
    }

    // 指定位置插入集合数据
    fun insertList(position: Int, list: List<ParagraphBean>) {
        // Inserts at the given index and redraws all rows; ArrayList.addAll throws when position
        // is negative or past the end.
        paragraphList.addAll(position, list)
        notifyDataSetChanged()
    }

    fun insertImageBean(position: Int, paragraphInfo: ParagraphBean) {
        // The bean goes right after the given row, so position 3 places it at index 4.
        val pos: Int = position + 1
        paragraphList.add(pos, paragraphInfo)
        ("插入图片的位置-数据大小" + paragraphList.size + "-" + paragraphInfo.content).logDebug()
        notifyItemInserted(pos)
        notifyItemRangeChanged(pos, paragraphList.size)
    }

    /**
     * Appends one bean at the end and redraws from the new index; unlike addParagraph it does not
     * update chapter markers.
     */
    fun appendParagraph(paragraphInfo: ParagraphBean) {
        ("插入图片的位置-数据大小" + paragraphList.size + "-" + paragraphInfo.content).logDebug()
        val pos: Int = paragraphList.size
        paragraphList.add(paragraphInfo)
        notifyItemInserted(pos)
        notifyItemRangeChanged(pos, paragraphList.size)
    }


    /**
     * Partial bind: only the first payload is used and it must be a Bundle; each status branch
     * acts only when the row's view type fits it, otherwise the holder is left as it was.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // 使用 Payload 局部刷新
        ("@@局部更新的内容payloads--pos--" + position + "--" + paragraphList[position].content + "-大小" + payloads.size).logDebug()
        if (payloads.isNotEmpty()) {
            // Every payload sent by this adapter is a Bundle from createStatusBundle, which this
            // cast relies on.
            val bundle: Bundle = payloads[0] as Bundle
            val status: Int = bundle.getInt("status") //1 追加文本 2 改变图片 3 改变回复
            ("@@局部更新的内容payloads--pos--" + position + "--" + paragraphList[position].content + "-status:" + status).logDebug()

            // Status 1 redraws a paragraph's text and selection styling without rebinding its
            // click.
            if (1 == status) {
                if (getItemViewType(position) == paraViewType) {
                    val vh: PARAViewHolder = holder as PARAViewHolder
                    vh.editText.setText(paragraphList[position].content)
                    val chooseStatus: Int? =
                        paragraphList[position].chooseStatus // 1-选择状态 0-未选择
                    // Only chooseStatus 1 counts as selected, so null and 0 both get the
                    // unselected colour at 16sp, while the selected row gets 18sp.
                    if (chooseStatus == null || 1 != chooseStatus) {
                        vh.editText.setTextColor(Color.parseColor("#FFDEDAF2"))
                        vh.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    } else {
                        vh.editText.setTextColor(Color.parseColor("#ffffff"))
                        vh.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    }
                }
            } else if (2 == status) {
                // Status 2, sent by setImageUrl and updateImageEndStatus, redraws an image row in
                // whichever mode chapterImgEndStatus gives.
                if (getItemViewType(position) == imgViewType) {
                    val bean: ParagraphBean = paragraphList[position]

                    "图片来了--bind3".logDebug()

                    val endImageStatus: Int? = bean.chapterImgEndStatus
                    // chapterImgEndStatus 1 selects the end layout; null or any other value uses
                    // the normal image.
                    if (endImageStatus == null || endImageStatus != 1) {
                        val vh: IMGViewHolder = holder as IMGViewHolder
                        setImageSize(vh.image, bean.content, this.imageWidth)
                        vh.image.visibility = View.VISIBLE
                        vh.endLayout.visibility = View.GONE
                        // The tag stores the position the view was bound for, and the load below
                        // runs only when it still matches.
                        vh.image.tag = position
                        ("章节图片---" + bundle.getString("url") + "--" + bean.content).logDebug()
                        if (!TextUtils.isEmpty(bean.content)) {
                            val newTag: Any = vh.image.tag
                            if (newTag is Int && position == newTag) {
                                // The literal content "yx" shows the default picture with the
                                // looping animation instead of loading a URL.
                                if ("yx" == bean.content) {
                                    updateImageLoading(vh.image, vh.animation, true)
                                } else {
                                    updateImageLoading(vh.image, vh.animation, false)
                                    vh.image.loadRoundedImageWithFade(bean.content, 8)
                                }
                                "图片来了--bind4".logDebug()
                            } else {
                                "图片来了--bind5".logDebug()
                            }
                        } else {
                            "图片来了--bind5".logDebug()
                        }
                    } else {
                        // End mode hides the normal image and loads into endImage inside the
                        // resized end layout.
                        val vh: IMGViewHolder = holder as IMGViewHolder
                        setImageSize(vh.endLayout, bean.content, this.imageWidth)
                        vh.endLayout.visibility = View.VISIBLE
                        vh.image.visibility = View.GONE
                        vh.endImage.tag = position
                        ("图片来了--" + position + "--bind").logDebug()
                        if (!TextUtils.isEmpty(bean.content)) {
                            val newTag: Any = vh.endImage.tag
                            if (newTag is Int && position == newTag) {
                                ("图片来了--" + position + "--bind1-" + bean.content).logDebug()
                                if ("yx" == bean.content) {
                                    updateImageLoading(vh.endImage, vh.animation, true)
                                } else {
                                    updateImageLoading(vh.endImage, vh.animation, false)
                                    vh.endImage.loadRoundedImageWithFade(bean.content, 8)
                                }
                            } else {
                                "图片来了--bind2".logDebug()
                            }
                        } else {
                            "图片来了--bind2".logDebug()
                        }
                        // Clicking the end layout reports the bean's content to the listener; this
                        // path attaches no click to the normal image.
                        vh.endLayout.onClick {
                            chapterClickListener.onKeywordChanged(
                                bean.content
                            )
                        }
                    }
                }
            } else if (3 == status) {
                // Status 3 redraws a reply row: the text, and the icon plus option block only when
                // paragraphId is non-empty.
                if (getItemViewType(position) == replyViewType) {
                    val bean: ParagraphBean = paragraphList[position]

                    val vh: REPLYViewHolder = holder as REPLYViewHolder
                    vh.replyText.text = bean.content
                    vh.replyIcon.tag = position
                    if (!TextUtils.isEmpty(bean.paragraphId)) {
                        val newTag: Any = vh.replyIcon.tag
                        if (newTag is Int && position == newTag) {
                            vh.replyIcon.visibility = View.VISIBLE
                            vh.optionLayout.visibility = View.VISIBLE
                            // paragraphId is what this row loads as its icon image.
                            vh.replyIcon.loadRoundedImageWithFade(bean.paragraphId, 8)
                        } else {
                            vh.optionLayout.visibility = View.GONE
                            vh.replyIcon.visibility = View.GONE
                        }
                    } else {
                        vh.optionLayout.visibility = View.GONE
                        vh.replyIcon.visibility = View.GONE
                    }
                }
            } else if (4 == status) {
                //最后一段
                if (getItemViewType(position) == endViewType) {
                }
            } else if (5 == status) {
                // Status 5, sent by appendContent for option text, redraws the option row's text
                // and icon and re-attaches its click.
                if (getItemViewType(position) == optionsViewType) {
                    val paragraphInfo: ParagraphBean = paragraphList[position]
                    var option: String? = paragraphInfo.content

                    if (!TextUtils.isEmpty(option)) {
                        val vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                        // Content containing this fixed phrase switches the row to the custom
                        // block and hides the normal title and choose icon.
                        if (option!!.contains("选项不合心意")) {
                            vh.optionLayout.visibility = View.GONE
                            vh.titleText.visibility = View.GONE
                            vh.chooseIcon.visibility = View.GONE

                            vh.customLayout.visibility = View.VISIBLE
                            vh.customTitleText.text = option
                        } else {
                            vh.optionLayout.visibility = View.VISIBLE
                            vh.titleText.visibility = View.VISIBLE
                            vh.chooseIcon.visibility = View.VISIBLE

                            vh.customLayout.visibility = View.GONE
                            vh.titleText.text = option
                        }
                    } else {
                        val vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                        vh.optionLayout.visibility = View.VISIBLE
                        vh.titleText.visibility = View.VISIBLE
                        vh.chooseIcon.visibility = View.VISIBLE

                        vh.customLayout.visibility = View.GONE
                        vh.titleText.text = option
                    }
                    val vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                    // This path throttles with setIntervalClick at 1000 ms, while the full bind
                    // uses onClick. Both report the bound position and the option text
                    // captured at bind time.
                    vh.optionChapterLayout.onClick(1000L) {
                        "xz--绑定数据点击$option".logDebug()
                        // The listener receives the position and the option text as they were when
                        // this bind ran, not as they are at click time.
                        chapterClickListener.onTextChanged(position, option)
                    }
                    // The option icon loads from paragraphId, which setOptionImageUrl fills in.
                    vh.optionIcon.tag = position
                    if (!TextUtils.isEmpty(paragraphInfo.paragraphId)) {
                        val newTag: Any = vh.optionIcon.tag
                        if (newTag is Int && position == newTag) {
                            Log.d("kk", "选项图片 更新选项时绑定" + position + "-" + paragraphInfo.paragraphId)
                            vh.optionIcon.visibility = View.VISIBLE
                            vh.optionIcon.loadRoundedImageWithFade(paragraphInfo.paragraphId, 8)
                        } else {
                            Log.d("kk", "选项图片 更新选项时设置默认图" + position)
                            vh.optionIcon.visibility = View.GONE
                        }
                    } else {
                        Log.d("kk", "选项图片 更新选项时设置默认图" + position)
                        vh.optionIcon.visibility = View.GONE
                    }
                }
            } else if (6 == status) {
                // Status 6, sent by setOptionImageUrl, reloads only the option icon and leaves
                // text and click as bound before.
                if (getItemViewType(position) == optionsViewType) {
                    //选项通知
                    val bean: ParagraphBean = paragraphList[position]

                    val vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                    vh.optionIcon.tag = position
                    if (!TextUtils.isEmpty(bean.paragraphId)) {
                        val newTag: Any = vh.optionIcon.tag
                        if (newTag is Int && position == newTag) {
                            Log.d(
                                "kk", "选项图片@通知显示图片" + position + "--" + bean.paragraphId
                            )
                            vh.optionIcon.visibility = View.VISIBLE
                            vh.optionIcon.loadRoundedImageWithFade(bean.paragraphId, 8)
                        } else {
                            Log.d("kk", "选项图片@通知设置默认图" + position)
                            vh.optionIcon.visibility = View.GONE
                        }
                    } else {
                        Log.d("kk", "选项图片@通知设置默认图" + position)
                        vh.optionIcon.visibility = View.GONE
                    }
                }
            } else {
                // Statuses outside 1 to 6 fall back to the full bind.
                this.onBindViewHolder(holder, position)
            }
        } else {
            // RecyclerView passes an empty list when there is no payload, so this branch handles
            // every plain bind and full refresh.
            Log.d("kk@", "onBindViewHolder--playload")
            this.onBindViewHolder(holder, position)
        }
    }

    private var lastPage = false

    /**
     * Full bind: draws the row from scratch according to its view type and reattaches all click
     * handlers, each capturing this bind's position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean: ParagraphBean = paragraphList[position]

        if (getItemViewType(position) == paraViewType) {
            val content: String? = bean.content
            // Text is set only for non-empty content.
            if (!TextUtils.isEmpty(content)) {
                var vh: PARAViewHolder = holder as PARAViewHolder
                vh.editText.setText(content)

                "@@局部更新的内容onBindViewHolder--pos--$position--$content".logDebug()
            }
            val chooseStatus: Int? = bean.chooseStatus
            if (chooseStatus == null || 1 != chooseStatus) {
                var vh: PARAViewHolder = holder as PARAViewHolder
                vh.editText.setTextColor(Color.parseColor("#FFDEDAF2"))
                vh.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else {
                var vh: PARAViewHolder = holder as PARAViewHolder
                vh.editText.setTextColor(Color.parseColor("#ffffff"))
                vh.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            // The tag records the bound position on the text view.
            var vh: PARAViewHolder = holder as PARAViewHolder
            vh.editText.setTag(position)
            vh.editText.onClick {
                // Clicking a paragraph does anything only while the stored "voice_flag" boolean is
                // true.
                val voiceFlag = KVUtil.getBoolean("voice_flag")
                if (voiceFlag) {
                    // The listener is told first, then selection moves to this row the same way
                    // chooseParagraph does it, and every row is redrawn.
                    chapterClickListener.onTabSelected(position)
                    for (i in paragraphList.indices) {
                        val mParagraphBean = paragraphList.get(i)
                        if (i == position) {
                            mParagraphBean.chooseStatus = 1
                        } else {
                            mParagraphBean.chooseStatus = 0
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        } else if (getItemViewType(position) == replyViewType) {
            // Same reply drawing as the status 3 partial path, kept in step with it.
            val bean: ParagraphBean = paragraphList[position]

            val vh: REPLYViewHolder = holder as REPLYViewHolder
            vh.replyText.text = bean.content
            vh.replyIcon.tag = position
            if (!TextUtils.isEmpty(bean.paragraphId)) {
                val newTag: Any = vh.replyIcon.tag
                if (newTag is Int && position == newTag) {
                    vh.replyIcon.visibility = View.VISIBLE
                    vh.optionLayout.visibility = View.VISIBLE
                    vh.replyIcon.loadRoundedImageWithFade(bean.paragraphId, 8)
                } else {
                    vh.replyIcon.visibility = View.GONE
                    vh.optionLayout.visibility = View.GONE
                }
            } else {
                vh.replyIcon.visibility = View.GONE
                vh.optionLayout.visibility = View.GONE
            }
        } else if (getItemViewType(position) == imgViewType) {
            // Same two display modes as the status 2 partial path, chosen by chapterImgEndStatus
            // 1.
            val endImageStatus: Int? = bean.chapterImgEndStatus
            if (endImageStatus == null || endImageStatus != 1) {

                val vh: IMGViewHolder = holder as IMGViewHolder
                setImageSize(vh.image, bean.content, this.imageWidth)
                vh.image.visibility = View.VISIBLE
                vh.endLayout.visibility = View.GONE
                vh.image.tag = position
                ("图片来了--" + position + "--bind").logDebug()
                if (!TextUtils.isEmpty(bean.content)) {
                    val newTag: Any = vh.image.tag
                    if (newTag is Int && position == newTag) {
                        ("图片来了--" + position + "--bind1-" + bean.content).logDebug()
                        if ("yx" == bean.content) {
                            updateImageLoading(vh.image, vh.animation, true)
                        } else {
                            updateImageLoading(vh.image, vh.animation, false)
                            vh.image.loadRoundedImageWithFade(bean.content, 8)
                        }
                    } else {
                        "图片来了--bind2".logDebug()
                    }
                } else {
                    "图片来了--bind2".logDebug()
                }
                // In normal mode a click on the image reports its content, which is the image URL
                // once setImageUrl has run.
                vh.image.onClick { chapterClickListener.onKeywordChanged(bean.content) }
            } else {
                val vh: IMGViewHolder = holder as IMGViewHolder
                setImageSize(vh.endLayout, bean.content, this.imageWidth)
                vh.endLayout.visibility = View.VISIBLE
                vh.image.visibility = View.GONE
                vh.endImage.tag = position
                ("图片来了--" + position + "--bind").logDebug()
                if (!TextUtils.isEmpty(bean.content)) {
                    val newTag: Any = vh.endImage.tag
                    if (newTag is Int && position == newTag) {
                        ("图片来了--" + position + "--bind1-" + bean.content).logDebug()
                        if ("yx" == bean.content) {
                            updateImageLoading(vh.endImage, vh.animation, true)
                        } else {
                            updateImageLoading(vh.endImage, vh.animation, false)
                            vh.endImage.loadRoundedImageWithFade(bean.content, 8)
                        }
                    } else {
                        "图片来了--bind2".logDebug()
                    }
                } else {
                    "图片来了--bind2".logDebug()
                }
                vh.endLayout.onClick { chapterClickListener.onKeywordChanged(bean.content) }
            }
        } else if (getItemViewType(position) == endViewType) {
            // For end rows (bean type 4), status 3 collapses the row; any other value, including
            // null, shows it.
            val chapterStatus: Int? = bean.status

            if (chapterStatus == null || 3 != chapterStatus) {
                val vh: ENDViewHolder = holder as ENDViewHolder
                vh.itemView.visibility = View.VISIBLE
                val params: ViewGroup.LayoutParams = vh.itemView.getLayoutParams()
                // The height is set back to 107 dp because a recycled holder may have been
                // collapsed to 0 earlier.
                params.height = 107.dp2px()
                vh.itemView.setLayoutParams(params)
                //继续阅读故事
                vh.storyContinueText.onClick { chapterClickListener.onLoadMore() }
                //重新开始 playAgain
                vh.playAgainText.onClick {
                    chapterClickListener.onDismiss()
                }
                //生成新的故事
                vh.changeStoryText.onClick { chapterClickListener.onRefresh() }
            } else {
                val vh: ENDViewHolder = holder as ENDViewHolder
                // Besides hiding, the height is set to 0 so the hidden row takes no space in the
                // list.
                vh.itemView.visibility = View.GONE
                val params: ViewGroup.LayoutParams = vh.itemView.getLayoutParams()
                params.height = 0
                vh.itemView.setLayoutParams(params)
            }
        } else if (getItemViewType(position) == feedbackViewType) {
            // For feedback rows (bean type 5), only status 1 shows the rewrite and regenerate
            // buttons and the feedback block; markCurrentChapter sets 1 on the current chapter and
            // 0 on the rest.
            val chapterStatus: Int? = bean.status
            if (chapterStatus == null || 1 != chapterStatus) {
                val vh: FEEDBACKViewHolder = holder as FEEDBACKViewHolder
                vh.rewriteText.setVisibility(View.GONE)
                vh.regenerateText.setVisibility(View.GONE)
                vh.feedBackLayout.setVisibility(View.GONE)
            } else {
                val vh: FEEDBACKViewHolder = holder as FEEDBACKViewHolder
                vh.rewriteText.setVisibility(View.VISIBLE)
                vh.regenerateText.setVisibility(View.VISIBLE)
                vh.feedBackLayout.setVisibility(View.VISIBLE)
            }

            // chooseStatus picks the highlighted icon: 1 lights the like icon, 2 the dislike icon,
            // and null or anything else leaves both unlit.
            val chooseStatus: Int? = bean.chooseStatus
            if (chooseStatus == null || chooseStatus != 2) {
                if (chooseStatus == null || chooseStatus != 1) {
                    val vh: FEEDBACKViewHolder = holder as FEEDBACKViewHolder
                    vh.zanIcon.setImageResource(R.mipmap.down_zan)
                    vh.unZanIcon.setImageResource(R.mipmap.down_unzan)
                } else {
                    val vh: FEEDBACKViewHolder = holder as FEEDBACKViewHolder
                    vh.zanIcon.setImageResource(R.mipmap.top_zan)
                    vh.unZanIcon.setImageResource(R.mipmap.down_unzan)
                }
            } else {
                val vh: FEEDBACKViewHolder = holder as FEEDBACKViewHolder
                vh.zanIcon.setImageResource(R.mipmap.down_zan)
                vh.unZanIcon.setImageResource(R.mipmap.top_unzan)
            }

            var vh: FEEDBACKViewHolder = holder as FEEDBACKViewHolder
            vh.rewriteText.setTag(position)
            vh.zanLayout.setTag(position)
            vh.unZanLayout.setTag(position)
            vh.regenerateText.setTag(position)

            // Like and dislike call onSizeChanged with size 1 and 2; rewrite calls onItemRemoved
            // and regenerate calls onTabUnselected, all with the bound position.
            vh.zanLayout.onClick { chapterClickListener.onSizeChanged(position = position, size = 1) }
            vh.unZanLayout.onClick { chapterClickListener.onSizeChanged(position = position, size = 2) }
            vh.rewriteText.onClick { chapterClickListener.onItemRemoved(position) }
            vh.regenerateText.onClick { chapterClickListener.onTabUnselected(position) }
            // The chapter rating row appears only for feedBackStatus 1.
            val feedBackStatus: Int? = bean.feedBackStatus
            if (feedBackStatus == null || feedBackStatus != 1) {
                vh.chapterZanLayout.setVisibility(View.GONE)
            } else {
                vh.chapterZanLayout.setVisibility(View.VISIBLE)
                vh.chapterText.setText("这次的内容更好还是更差？")
                // On feedback rows chapterImgEndStatus holds the chapter rating, set through
                // updateChooseStatus with type 7, using the same 1 and 2 meaning as chooseStatus
                // above.
                val status: Int? = bean.chapterImgEndStatus
                if (status == null || status != 2) {
                    if (status == null || status != 1) {
                        vh.chapterZanIcon.setImageResource(R.mipmap.down_zan)
                        vh.chapterUnZanIcon.setImageResource(R.mipmap.down_unzan)
                    } else {
                        vh.chapterZanIcon.setImageResource(R.mipmap.top_zan)
                        vh.chapterUnZanIcon.setImageResource(R.mipmap.down_unzan)
                    }
                } else {
                    vh.chapterZanIcon.setImageResource(R.mipmap.down_zan)
                    vh.chapterUnZanIcon.setImageResource(R.mipmap.top_unzan)
                }

                // The chapter icons call onRangeChanged with 1 for like and 2 for dislike.
                vh.chapterZanIcon.onClick {
                    chapterClickListener.onRangeChanged(
                        position,
                        1
                    )
                }
                vh.chapterUnZanIcon.onClick {
                    chapterClickListener.onRangeChanged(
                        position,
                        2
                    )
                }
            }
        } else if (getItemViewType(position) == optionsViewType) {
            // Option row status: 4 makes the row invisible but keeps its space, 3 and 0 remove it
            // with GONE, and any other value including null shows it.
            val optionStatus: Int? = bean.status
            if (optionStatus == null || 4 != optionStatus) {
                if (optionStatus == null || 3 != optionStatus) {
                    if (optionStatus == null || optionStatus != 0) {
                        val paragraphInfo: ParagraphBean = paragraphList[position]
                        var option: String? = paragraphInfo.content

                        Log.d("kk@", "onBindViewHolder")
                        var vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                        vh.optionChapterLayout.visibility = View.VISIBLE
                        // From here the drawing matches the status 5 partial path, with a plain
                        // onClick on the row.
                        if (!TextUtils.isEmpty(option)) {
                            if (option!!.contains("选项不合心意")) {
                                vh.optionLayout.visibility = View.GONE
                                vh.titleText.visibility = View.GONE
                                vh.chooseIcon.visibility = View.GONE

                                vh.customLayout.visibility = View.VISIBLE
                                vh.customTitleText.text = option
                            } else {
                                vh.optionLayout.visibility = View.VISIBLE
                                vh.titleText.visibility = View.VISIBLE
                                vh.chooseIcon.visibility = View.VISIBLE

                                vh.customLayout.visibility = View.GONE
                                vh.titleText.text = option
                            }
                        } else {
                            vh.optionLayout.visibility = View.VISIBLE
                            vh.titleText.visibility = View.VISIBLE
                            vh.chooseIcon.visibility = View.VISIBLE

                            vh.customLayout.visibility = View.GONE
                            vh.titleText.text = option
                        }
                        vh = holder as OPTIONSViewHolder
                        vh.optionChapterLayout.onClick {
                            "xz--绑定数据点击$option".logDebug()
                            chapterClickListener.onTextChanged(position, option)
                        }
                        vh.optionIcon.tag = position
                        if (!TextUtils.isEmpty(paragraphInfo.paragraphId)) {
                            val newTag: Any = vh.optionIcon.tag
                            if (newTag is Int && position == newTag) {
                                Log.d(
                                    "kk",
                                    "选项图片-" + position + "-正常设置图片" + paragraphInfo.paragraphId
                                )
                                vh.optionIcon.visibility = View.VISIBLE
                                vh.optionIcon.loadRoundedImageWithFade(
                                    paragraphInfo.paragraphId,
                                    8
                                )
                            } else {
                                Log.d("kk", "选项图片-" + position + "-正常设置默认图片")
                                vh.optionIcon.visibility = View.GONE
                            }
                        } else {
                            Log.d("kk", "选项图片-" + position + "-正常设置默认图片")
                            vh.optionIcon.visibility = View.GONE
                        }
                    } else {
                        // Status 0 removes the row from view.
                        val vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                        vh.optionChapterLayout.visibility = View.GONE
                    }
                } else {
                    val vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                    vh.optionChapterLayout.visibility = View.GONE
                }
            } else {
                // Status 4 keeps the row's space while hiding it.
                var vh: OPTIONSViewHolder = holder as OPTIONSViewHolder
                vh.optionChapterLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Appends one bean and notifies from its index; a feedback bean (type 5) also becomes the
     * current chapter, which redraws every row.
     */
    fun addParagraph(paragraphInfo: ParagraphBean) {
        val pos: Int = paragraphList.size
        paragraphList.add(paragraphInfo)
        notifyItemInserted(pos)
        notifyItemRangeChanged(pos, paragraphList.size)

        if (5 == paragraphInfo.type) {
            markCurrentChapter(paragraphInfo.chapterId)
        }
    }

    /**
     * Switches between the loading look and a plain image: loading sets the default picture and
     * loops the animation, not loading hides and stops the animation so the caller can load the
     * real image.
     */
    fun updateImageLoading(
        imageView: ImageView, animationView: LottieAnimationView, loading: Boolean
    ) {
        if (loading) {
            imageView.setImageResource(R.mipmap.chapter_img_default)
            animationView.visibility = View.VISIBLE
            animationView.loop(true)
            animationView.playAnimation()
        } else {
            animationView.visibility = View.GONE
            animationView.cancelAnimation()
            animationView.clearAnimation()
        }
    }

    /**
     * Sets chooseStatus on one row and sends payload 1; a negative position does nothing.
     */
    fun setChooseStatusAt(position: Int, chooseStatus: Int) {
        var pos: Int = position

        if (pos > -1) {
            // A position at or past the end targets the last paragraph (type 1) instead: with 10
            // rows, a call with 12 and the last paragraph at 7 updates row 7.
            if (pos >= paragraphList.size) {
                for (i: Int in paragraphList.size - 1 downTo 0) {
                    val bean: ParagraphBean = paragraphList[i]
                    if (1 == bean.type) {
                        bean.chooseStatus = chooseStatus
                        pos = i
                        break
                    }
                }
                // If no paragraph is found, pos keeps the value passed in when the item change is
                // sent.
                notifyItemChanged(pos, createStatusBundle(1))
            } else {
                val bean: ParagraphBean = paragraphList[pos]
                bean.chooseStatus = chooseStatus
                notifyItemChanged(pos, createStatusBundle(1))
            }
        }
    }

    /**
     * Adds text to a row's existing content and sends a partial refresh: type 1 sends payload 1
     * for paragraph text, type 6 sends payload 5 for option text; other types change nothing.
     */
    fun appendContent(type: Int, position: Int, text: String?, recyclerView: RecyclerView) {
        if (1 == type) {
            ("@@局部更新的内容1--pos--" + position + "---" + text + "--数据大小" + paragraphList.size).logDebug()
            val content: String? = paragraphList[position].content
            // Text is appended, not replaced, so repeated calls build the content up piece by
            // piece.
            paragraphList[position].content = content + text
            notifyItemChanged(position, createStatusBundle(1))
        } else if (6 == type) {
            //选项
            ("@@局部更新的内容6--pos--" + position + "---" + text + "--数据大小" + paragraphList.size).logDebug()
            val content: String? = paragraphList[position].content
            paragraphList[position].content = content + text
            notifyItemChanged(position, createStatusBundle(5))
        }
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    /**
     * Stores the URL as the row's content and sends payload 2; the "url" extra is only logged by
     * the bind.
     */
    fun setImageUrl(position: Int, url: String) {
        val bundle: Bundle = createStatusBundle(2)
        bundle.putString("url", url)
        ("图片来了--融云" + position + "--" + url).logDebug()
        paragraphList[position].content = url
        notifyItemChanged(position, bundle)
    }

    /**
     * Changing chapterImgEndStatus and sending payload 2 moves the image row between normal and
     * end mode.
     */
    fun updateImageEndStatus(position: Int, status: Int) {
        val bundle: Bundle = createStatusBundle(2)
        paragraphList[position].chapterImgEndStatus = status
        notifyItemChanged(position, bundle)
    }

    /**
     * The URL goes into paragraphId, the field option rows load their icon from, then payload 6
     * reloads only that icon.
     */
    fun setOptionImageUrl(position: Int, url: String) {
        val bundle: Bundle = createStatusBundle(6)
        bundle.putString("url", url)
        ("图片来了--选项图片-" + position + "--" + url).logDebug()
        paragraphList[position].paragraphId = url
        notifyItemChanged(position, bundle)
    }

    /**
     * Clears status on the last feedback row only (type 5), which hides its rewrite and regenerate
     * buttons, then redraws everything.
     */
    fun resetStatus() {
        for (i: Int in paragraphList.size - 1 downTo 0) {
            val bean: ParagraphBean = paragraphList[i]
            if (5 == bean.type) {
                bean.status = 0
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A null chapterId changes nothing and sends no notify; any other type value than 5 or 7
     * changes nothing but still redraws all rows.
     */
    fun updateChooseStatus(chapterId: String?, value: Int, type: Int) {
        if (chapterId != null) {
            if (5 == type) {
                for (i: Int in paragraphList.size - 1 downTo 0) {
                    val bean: ParagraphBean = paragraphList[i]
                    if (5 == bean.type) {
                        // Only the last feedback row is examined: it takes the value when its
                        // chapterId matches, otherwise its chooseStatus resets to 0, and the scan
                        // stops there either way.
                        if (chapterId == bean.chapterId) {
                            bean.chooseStatus = value
                            break
                        } else {
                            bean.chooseStatus = 0
                        }
                        break
                    }
                }
            } else if (7 == type) {
                // Type 7 does the same on the last feedback row but writes chapterImgEndStatus,
                // the chapter rating shown when feedBackStatus is 1.
                for (i: Int in paragraphList.size - 1 downTo 0) {
                    val bean: ParagraphBean = paragraphList[i]
                    if (5 == bean.type) {
                        if (chapterId == bean.chapterId) {
                            bean.chapterImgEndStatus = value
                            break
                        } else {
                            bean.chapterImgEndStatus = 0
                        }
                        break
                    }
                }
            }

            notifyDataSetChanged()
        }
    }

    // 标记当前选中 标记未选中
    fun markCurrentChapter(chapterId: String?) {
        // Every feedback row (type 5) is updated: the one with this chapterId gets status 1 and
        // all others 0, so only that row shows its rewrite and regenerate buttons; a null id skips
        // both the update and the refresh.
        if (chapterId != null) {
            for (i: Int in paragraphList.size - 1 downTo 0) {
                val bean: ParagraphBean = paragraphList[i]
                if (5 == bean.type) {
                    if (chapterId == bean.chapterId) {
                        bean.status = 1
                    } else {
                        bean.status = 0
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

}
