/*
 * Drives a RecyclerView that shows an explore item's detail: a run of optional header rows, then a
 * threaded comment list with expand, loading and end rows. contentTypes decides what each row is.
 * Over header and comment rows, parentList, childList and openList stay index-aligned with it and
 * hold the bean for PARENT, CHILD and OPEN rows, with null elsewhere. childrenByParent maps each
 * top-level comment id to the replies already shown under it. bindExploreData runs first to build
 * the headers and headerCount; later loads and inserts grow the rows, while delete dialogs and
 * expand clicks shrink or reshape them, and user actions go out through CommentActionListener and
 * PageScrollListener.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.extension.onClick
import com.jalvalin.dialog.BaseDialogHelper
import com.sysavia.kb_home.util.DateTimeUtil
import com.sysavia.kb_common.util.DoubleTapUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.BorderPhotoView
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.ExploreBean
import com.sysavia.kb_home.util.BaseTextViewUtils
import com.sysavia.kb_home.util.StringArrayUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import java.util.LinkedList
import kotlin.math.max

/**
 * context is used for inflating, Glide and span sizing, activity hosts the delete confirmation
 * dialogs, and chapterListener receives double-tap coordinates from header rows plus the adapter
 * position of the chapter read and play buttons.
 */
class ExploreDetailAdapter(
    private val context: Context,
    val activity: FragmentActivity,
    private val chapterListener: PageScrollListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gson = com.google.gson.Gson()

    /**
     * Number of header rows at the top; the three bean lists are padded with this many nulls, so
     * the first comment row sits at index headerCount and new top-level comments are inserted
     * there.
     */
    var headerCount = 0
        private set
    /**
     * Header data captured by bindExploreData and read back when the matching header row is bound;
     * each stays null when its row was not added.
     */
    private var bannerImages: List<Any>? = null
    private var userInfo: UserInfo? = null
    private var chapterInfo: ChapterInfo? = null
    private var topicLabel: String? = null
    private var timeAddress: String? = null
    /**
     * Count shown in the COMMENT_NUM row: raised by each insert, lowered by deletes and clamped at
     * 0, and reported to clickListener.
     */
    private var commentCount = 0

    /**
     * Parallel to contentTypes: a PARENT row has its bean here, a CHILD row in childList, an OPEN
     * row carries the parent bean in openList, and the other two lists hold null at that index, so
     * every structural change must touch all four lists at the same index.
     */
    private val parentList = LinkedList<CommentListBean?>()
    private val childList = LinkedList<CommentListBean?>()
    private val openList = LinkedList<CommentListBean?>()
    /**
     * Replies already placed under a parent, in row order, keyed by the parent's shareCommentId;
     * its size is the offset used to find where new replies go and how many rows a parent delete
     * spans.
     */
    private val childrenByParent = HashMap<String, LinkedList<CommentListBean?>>()
    /**
     * Can run longer than the bean lists, because footer types added through addContentItem or
     * onLoadResult go into this list only; that is why the bind code checks positions against the
     * bean lists.
     */
    private val contentTypes = ArrayList<ContentType>()

    private data class UserInfo(val title: String, val description: String)
    private data class ChapterInfo(val playTitle: String, val chapterId: String, val chapterContent: String)

    var clickListener: CommentActionListener? = null
        private set

    /**
     * 收评论区的回调
     */
    interface CommentActionListener {
        /**
         * Receives the parent bean after its lastShareCommentId has been set from the loaded
         * replies, so the next page can start after that reply.
         */
        fun onLoadMore(bean: CommentListBean)
        /**
         * Fired after each delete and on every bind of the comment-count row.
         */
        fun onCommentCountChanged(count: Int)
        /**
         * Fired from the clickable "回复" span built by buildCommentText, with the bean of that row.
         */
        fun onReplyClick(bean: CommentListBean)
        /**
         * Receives the shareCommentId of a comment the user just deleted.
         */
        fun remove(shareCommentId: String)
    }

    fun setClickListener(listener: CommentActionListener) {
        clickListener = listener
    }

    /**
     * value is handed to RecyclerView as the view type and mapped back in onCreateViewHolder; the
     * values run from 1 to 12, so the 0 fallback in getItemViewType is never produced from a
     * listed entry.
     */
    enum class ContentType(val value: Int) {
        BANNER(1),          //轮播图
        USER(2),            //头像

        CHAPTER(3),         //章节标题/内容


        LABEL(4),           //标签
        TIME_ADDRESS(5),    //时间地址

        COMMENT_NUM(6),     //评论数量

        PARENT(7),          //一级评论
        CHILD(8),           //二级评论
        OPEN(9),            //展开更多

        OPEN_LOAD(10),      //展开更多（加载中）
        SLIDE_LOAD(11),     //滑动加载更多

        END(12)             //全部加载完成
    }

    /**
     * 加载评论
     */
    fun onLoadResult(loadBean: ContentType, list: LinkedList<CommentListBean>?) {
        // Drops the first row of the given footer type, for example the SLIDE_LOAD spinner, before
        // results are appended.
        contentTypes.remove(loadBean)
        // A null list fails this test, because the safe call yields null rather than true, so it
        // adds no END row and only reaches addCommentList, which then just refreshes.
        if (list?.isNullOrEmpty() == true) {
            contentTypes.add(ContentType.END)
            // The END row takes the last slot that the removed footer held, so only that item is
            // redrawn.
            notifyItemChanged(itemCount - 1)
            return
        }
        addCommentList(list)
    }

    /**
     * 添加评论
     */
    fun addCommentList(list: LinkedList<CommentListBean>?) {
        if (list != null) {
            for (i in list.indices) {
                // Each top-level comment adds one PARENT row, and up to one CHILD and one OPEN
                // row, pushing one entry to all four lists per row so the indexes stay aligned.
                contentTypes.add(ContentType.PARENT)
                parentList.add(list[i])
                childList.add(null)
                openList.add(null)

                val bean = list[i] ?: return
                val defaultComment = bean.defaultComment
                if (defaultComment != null) {
                    contentTypes.add(ContentType.CHILD)
                    parentList.add(null)
                    openList.add(null)
                    // The marker keeps this preview reply from being used as the paging cursor
                    // when the OPEN row is clicked.
                    defaultComment.isDefaultChild = true
                    childList.add(defaultComment)
                    // Runs after the preview reply is in childList, so it can be registered under
                    // this parent if its parentCommentId matches.
                    collectChildren(bean.shareCommentId)

                    // The expand row appears only when replies exist beyond the single preview,
                    // e.g. totalCount 4 gives childCountList 3 and shows "展开 3 条回复".
                    if (bean.totalCount > 1) {
                        contentTypes.add(ContentType.OPEN)
                        parentList.add(null)
                        childList.add(null)
                        bean.childCountList = bean.totalCount - 1
                        openList.add(bean)
                    }
                }
            }
        }
        // Rows are appended in several places within the loop, so the whole list is refreshed
        // instead of tracking inserted ranges.
        notifyDataSetChanged()
    }

    /**
     * 探索详情数据
     */
    fun bindExploreData(data: ExploreBean) {
        // 轮播图
        val images = data.coverUrls
        // Header rows are added in a fixed order (banner, user, chapter, label, time/address,
        // comment count) and each only when its data is present, so a sparse item can end up with
        // no headers at all.
        if (!images.isNullOrEmpty()) {
            contentTypes.add(ContentType.BANNER)
            bannerImages = images
        }

        // 头像
        val title = data.title
        val content = data.description
        if (!title.isNullOrEmpty() && !content.isNullOrEmpty()) {
            contentTypes.add(ContentType.USER)
            userInfo = UserInfo(title, content)
        }

        // 章节聆听 - 沉浸收听 - 章节原文
        val playTitle = data.playTitle
        val chapterId = data.chapterId
        val chapterContent = data.chapterContent
        if (!playTitle.isNullOrEmpty() && !chapterId.isNullOrEmpty() && !chapterContent.isNullOrEmpty()) {
            contentTypes.add(ContentType.CHAPTER)
            chapterInfo = ChapterInfo(playTitle, chapterId, chapterContent)
        }

        // 标签
        val topic = data.topic
        if (topic != null && topic.isNotEmpty()) {
            contentTypes.add(ContentType.LABEL)
            topicLabel = StringArrayUtil.arrToString(topic.toTypedArray())
        }

        // 时间地址
        val time = data.time
        val address = data.address
        if (!time.isNullOrEmpty() && !address.isNullOrEmpty()) {
            contentTypes.add(ContentType.TIME_ADDRESS)
            // Time and address are joined with no separator into one display string.
            timeAddress = time + address
        }
        // 评论数量
        val count = data.commentCount
        if (count != null) {
            commentCount = count.toInt()
            // A zero count adds no count row; insertComment adds it later when the first top-level
            // comment is posted.
            if (commentCount != 0) {
                contentTypes.add(ContentType.COMMENT_NUM)
            }
        }

        // Counts the header rows before any comments are added; the method appends without
        // clearing, so it expects an empty adapter and a single call.
        headerCount = contentTypes.size
        for (i in 0 until headerCount) {
            parentList.add(null)
            childList.add(null)
            openList.add(null)
        }

        addCommentList(data.commentList)
    }

    override fun getItemCount(): Int = contentTypes.size

    override fun getItemViewType(position: Int): Int {
        // Maps the stored enum back through its value, so the view type always equals
        // contentTypes[position].value.
        val type = findContentType(contentTypes[position].value)
        return type?.value ?: 0
    }

    /**
     * Appends a footer type such as SLIDE_LOAD or OPEN_LOAD to contentTypes alone; the bean lists
     * are not extended, and onLoadResult later removes it.
     */
    fun addContentItem(loadBean: ContentType) {
        contentTypes.add(loadBean)
        notifyItemInserted(contentTypes.size - 1)
    }

    fun getLastContentType(): ContentType {
        // Throws when there are no rows, so callers should only ask once data is bound.
        return contentTypes.last()
    }

    // 二级评论删除
    private fun setChildDeleteAction(itemView: View, realPosition: Int, bean: CommentListBean) {
        // realPosition is the row index captured at bind time; the range notification below
        // rebinds later rows, so their captured indexes move up by one after a removal.
        if (bean.canDelete) {
            itemView.onClick {
                with(BaseDialogHelper) { activity.showNormalDialog(
                    "确定删除评论吗", "",
                    "确定", "取消"
                ) {
                    commentCount--
                    if (commentCount < 0) commentCount = 0

                    val replies = childrenByParent[bean.parentCommentId]
                    // Removes the reply from its parent's registered list, so later inserts and
                    // parent deletes compute offsets from the rows that remain.
                    replies?.remove(childList[realPosition])

                    // 删除adapter数据
                    parentList.removeAt(realPosition)
                    childList.removeAt(realPosition)
                    openList.removeAt(realPosition)
                    contentTypes.removeAt(realPosition)
                    // 更新adapter
                    notifyItemRemoved(realPosition)
                    // Rebinds the rows from the removed index onward so their click handlers
                    // capture the shifted positions.
                    notifyItemRangeChanged(realPosition, contentTypes.size)

                    clickListener?.remove(bean.shareCommentId)
                    clickListener?.onCommentCountChanged(commentCount)
                } }
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    // 一级评论删除
    private fun setParentDeleteAction(itemView: View, realPosition: Int, bean: CommentListBean) {
        // Deleting a parent removes its row, every registered reply row under it and its expand
        // row in one contiguous block.
        if (bean.canDelete) {
            itemView.onClick {
                with(BaseDialogHelper) { activity.showNormalDialog(
                    "确定删除评论吗", "",
                    "确定", "取消"
                ) {
                    // An expand row follows the replies exactly when childCountList is positive,
                    // matching how addCommentList and insertComments create or remove it.
                    val openNum = if (bean.childCountList > 0) 1 else 0
                    val childCount = childrenByParent[bean.shareCommentId]?.size ?: 0
                    // Inclusive end of the block; e.g. a parent at 5 with 2 registered replies and
                    // an expand row gives endNum 8 and clears rows 5 to 8.
                    val endNum = realPosition + openNum + childCount
                    // Subtracts the parent, its shown replies and the replies not yet loaded, e.g.
                    // 2 shown and 3 remaining lowers the count by 6.
                    commentCount -= 1 + childCount + max(0, bean.childCountList)
                    if (commentCount < 0) {
                        commentCount = 0
                    }
                    // Resets the parent's entry to an empty list.
                    childrenByParent[bean.shareCommentId] = LinkedList()

                    // 删除adapter数据
                    parentList.subList(realPosition, endNum + 1).clear()
                    childList.subList(realPosition, endNum + 1).clear()
                    openList.subList(realPosition, endNum + 1).clear()
                    contentTypes.subList(realPosition, endNum + 1).clear()

                    // Only header rows remain, so the count header is dropped; its padding is the
                    // last entry of each bean list because COMMENT_NUM is always the last header
                    // added.
                    if (parentList.size == headerCount) {
                        parentList.removeLast()
                        childList.removeLast()
                        openList.removeLast()
                        contentTypes.remove(ContentType.COMMENT_NUM)
                        // Also drops the END footer so an empty comment section shows no trailing
                        // marker.
                        contentTypes.remove(ContentType.END)
                        headerCount--
                    }
                    // 更新adapter
                    notifyDataSetChanged()

                    clickListener?.remove(bean.shareCommentId)
                    clickListener?.onCommentCountChanged(commentCount)
                } }
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    // 二级评论插入成功后，插入已加载的评论到 childrenByParent 中便于加载更多数据时获取和更新最后一级评论ID
    private fun registerChild(
        realPosition: Int,
        parentId: String,
        isManualIncrease: Boolean = false
    ) {
        // Creates the parent's entry even when no reply gets registered, so the offsets computed
        // from its size start at zero.
        if (childrenByParent[parentId] == null) childrenByParent[parentId] = LinkedList()
        if (childList.isEmpty()) return
        val node = childList[realPosition]
        if (node != null) {
            // Replies the user posted are flagged so they are left out of the remaining-reply
            // count and skipped as the paging cursor.
            if (isManualIncrease) node.isManualIncrease = true
            childrenByParent[parentId]?.add(node)
        }
    }

    /**
     * 普通评论定位 [pageType] : parent = 1 ； child = 2
     */
    fun findCommentPosition(shareCommentId: String, pageType: Int): Int {
        // Linear scan of the matching bean list; a pageType other than 1 or 2 searches nothing.
        if (1 == pageType) {
            parentList.forEachIndexed { index, bean ->
                if (bean != null && bean.shareCommentId != null && bean.shareCommentId == shareCommentId) {
                    return index
                }
            }
        } else if (2 == pageType) {
            childList.forEachIndexed { index, bean ->
                if (bean != null && bean.shareCommentId != null && bean.shareCommentId == shareCommentId) {
                    return index
                }
            }
        }

        // No match also returns 0, the index of the first row, so a caller cannot tell a miss from
        // a hit at the top.
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new double-tap helper is built on every bind; only the header rows attach it, and each
        // double tap forwards its coordinates to chapterListener.onScrolled.
        val utils = DoubleTapUtils(context, object : DoubleTapUtils.OnDoubleTapListener {
            override fun onDoubleTap(x: Float, y: Float) {
                chapterListener.onScrolled(x, y)
            }
        })

        if (getItemViewType(position) == ContentType.BANNER.value) {        //轮播图
            holder as BannerViewHolder

            val images = bannerImages
            if (images != null) {
                holder.banner.setIndicator(holder.indicator, false)
                    .setAdapter(BannerAdapter(context, images))
                // With zero or one image there is nothing to page through, so the indicator is
                // hidden.
                if (images.size < 2) {
                    holder.indicator.visibility = View.GONE
                } else {
                    holder.indicator.visibility = View.VISIBLE
                }
            }

            holder.banner.setIndicatorSelectedColor(Color.parseColor("#ffffff"))

            utils.setOnDoubleTapListener(holder.itemView)
            utils.setOnDoubleTapListener(holder.bannerView)
        } else if (getItemViewType(position) == ContentType.USER.value) {   //头像
            holder as UserViewHolder

            holder.titleView.text = userInfo?.title
            holder.contentView.text = userInfo?.description

            utils.setOnDoubleTapListener(holder.itemView)
        } else if (getItemViewType(position) == ContentType.CHAPTER.value) {  //章节标题/内容
            holder as ButtonsViewHolder

            holder.numView.text = buildChapterTitle(10)

            holder.readView.onClick {
                // Both chapter buttons pass this row's adapter position to the listener as it was
                // when the row was bound.
                chapterListener.onScrollStateChanged(position)
            }

            holder.playView.onClick {
                chapterListener.onScrollStart(position)
            }

            val chapter = chapterInfo
            holder.titleView.text = chapter?.playTitle
            holder.numView.text = chapter?.chapterId
            holder.contentView.text = chapter?.chapterContent

            utils.setOnDoubleTapListener(holder.itemView)
        } else if (getItemViewType(position) == ContentType.LABEL.value) {    //标签
            holder as LabelViewHolder
            holder.labelView.text = topicLabel

            utils.setOnDoubleTapListener(holder.itemView)
        } else if (getItemViewType(position) == ContentType.TIME_ADDRESS.value) { //时间地址
            holder as TimeAddressViewHolder
            holder.timeAddressView.text = timeAddress

            utils.setOnDoubleTapListener(holder.itemView)
        } else if (getItemViewType(position) == ContentType.COMMENT_NUM.value) {   //评论数量
            holder as CommentNumViewHolder
            holder.commentNumView.text = "共 $commentCount 条评论"

            // Every time this row is bound, the listener receives the current count, which keeps
            // an outside counter in step after deletes and inserts.
            clickListener?.onCommentCountChanged(commentCount)
        } else if (getItemViewType(position) == ContentType.PARENT.value) {   //一级评论
            holder as ParentCommentViewHolder

            val pList = parentList
            // Bounds check against the bean list, which can be shorter than contentTypes once
            // footer rows are appended.
            if (position >= 0 && position < pList.size) {
                val bean = pList[position]
                if (bean != null) {
                    holder.ivBorderHead.updatePhotos(
                        bean.userInfo?.userImage,
                        10,
                        bean.userInfo?.frameImage,
                        6
                    )

                    holder.nameView.text = bean.userInfo?.userName
                    holder.authorView.visibility =
                        if (bean.userInfo?.identity == 3) View.VISIBLE else View.GONE

                    val comment = bean.content
                    val time = DateTimeUtil.formatCommentTime(bean.gmtModified)
                    val address = bean.ipProvince
                    // The view first holds only the comment text, and the helper's answer picks a
                    // newline or a space before the time/address/reply suffix in buildCommentText.
                    holder.contentView.text = comment

                    val wrapLine = BaseTextViewUtils.getInstance()
                        .willWrapAfterAppending(
                            context,
                            holder.contentView,
                            "$time $address 回复",
                            112
                        )

                    holder.contentView.text =
                        buildCommentText(comment, time, address, wrapLine, bean)
                    // Without a movement method the ClickableSpan on "回复" would not receive taps.
                    holder.contentView.movementMethod = LinkMovementMethod.getInstance()

                    // Opens the profile screen; agent_type is 1 when the stored user_id equals the
                    // commenter's id, and 2 for anyone else.
                    holder.ivBorderHead.onClick {
                        ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                            .withString("user_id", bean.userInfo?.userId)
                            .withInt(
                                "agent_type",
                                if (KVUtil.getString("user_id") == bean.userInfo?.userId) 1 else 2
                            )
                            .navigation()
                    }

                    // The avatar is left out, so it keeps its profile navigation; on comments that
                    // cannot be deleted, these views have their click listeners cleared.
                    setParentDeleteAction(holder.itemView, position, bean)
                    setParentDeleteAction(holder.nameView, position, bean)
                    setParentDeleteAction(holder.authorView, position, bean)
                    setParentDeleteAction(holder.contentView, position, bean)
                }
            }
        } else if (getItemViewType(position) == ContentType.CHILD.value) {    //二级评论
            holder as ChildCommentViewHolder

            val cList = childList
            if (position >= 0 && position < cList.size) {
                val bean = cList[position]
                if (bean != null) {
                    // Reply avatars are plain images with 10dp rounded corners, unlike the framed
                    // parent avatar.
                    Glide.with(context)
                        .load(bean.userInfo?.userImage)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    10.dp2px()
                                )
                            )
                        )
                        .into(holder.headView)

                    holder.nameView.text = bean.userInfo?.userName
                    holder.authorView.visibility =
                        if (bean.userInfo?.identity == 3) View.VISIBLE else View.GONE

                    val repliedId = bean.replyNewUserInfo
                    // The reply arrow and target name appear only when this reply answers a
                    // specific user.
                    if (repliedId == null) {
                        holder.replyView.visibility = View.GONE
                        holder.replyNameView.visibility = View.GONE
                    } else {
                        holder.replyView.visibility = View.VISIBLE
                        holder.replyNameView.visibility = View.VISIBLE
                        holder.replyNameView.text = bean.replyNewUserInfo.userName
                    }

                    val comment = bean.content
                    val time = DateTimeUtil.formatCommentTime(bean.gmtModified)
                    val address = bean.ipProvince
                    holder.contentView.text = comment

                    // Same layout check as for parent rows.
                    val wrapLine = BaseTextViewUtils.getInstance()
                        .willWrapAfterAppending(
                            context,
                            holder.contentView,
                            "$time $address 回复",
                            80
                        )

                    holder.contentView.text =
                        buildCommentText(comment, time, address, wrapLine, bean)
                    holder.contentView.movementMethod = LinkMovementMethod.getInstance()


                    holder.headView.onClick {
                        ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                            .withString("user_id", bean.userInfo?.userId)
                            .withInt(
                                "agent_type",
                                if (KVUtil.getString("user_id") == bean.userInfo?.userId) 1 else 2
                            )
                            .navigation()
                    }

                    // The avatar is left out, so tapping it opens the profile instead of the
                    // delete dialog.
                    setChildDeleteAction(holder.itemView, position, bean)
                    setChildDeleteAction(holder.nameView, position, bean)
                    setChildDeleteAction(holder.authorView, position, bean)
                    setChildDeleteAction(holder.replyView, position, bean)
                    setChildDeleteAction(holder.replyNameView, position, bean)
                    setChildDeleteAction(holder.contentView, position, bean)
                }
            }
        } else if (getItemViewType(position) == ContentType.OPEN.value) {    //展开更多
            holder as OpenViewHolder

            // getChildCountText reads openList at this position, so the OPEN row must hold its
            // parent bean there.
            holder.openView.text = "展开" + getChildCountText(position) + "回复"

            // position is captured at bind; rows inserted above it before the next rebind would
            // make this lookup read another row.
            holder.itemView.onClick {
                val oList = openList
                if (position >= 0 && position < oList.size) {
                    val bean = openList[position]
                    if (bean != null) {
                        val childList = childrenByParent[bean.shareCommentId]
                        run breaking@{
                            // Walks the registered replies from the end to find the newest one
                            // that was loaded from the server rather than posted locally or shown
                            // as the preview.
                            childList?.listIterator(childList.size)?.let {
                                while (it.hasPrevious()) { // 获取最后一级评论的id 用于更新只更新child数据
                                    val tempNode = it.previous()
                                    // Cleared on each step, so when no reply qualifies the cursor
                                    // ends as "" and the load starts from the beginning; e.g.
                                    // [preview, A, B, posted M] yields B.
                                    bean.lastShareCommentId = ""
                                    if (tempNode != null && !tempNode.isManualIncrease) {
                                        if (!tempNode.isDefaultChild) {
                                            bean.lastShareCommentId = tempNode.shareCommentId
                                            return@breaking
                                        }
                                    }
                                }
                            }
                        }

                        clickListener?.onLoadMore(bean)
                        //更换状态
                        contentTypes[position] = ContentType.OPEN_LOAD
                        notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // OPEN_LOAD, SLIDE_LOAD and END get holders with no fields, and onBindViewHolder binds
        // nothing for them, so they show their layouts as inflated.
        return when {
            viewType == ContentType.BANNER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_banner, parent, false)
                BannerViewHolder(view)
            }

            viewType == ContentType.USER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_user, parent, false)
                UserViewHolder(view)
            }

            viewType == ContentType.CHAPTER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_buttons, parent, false)
                ButtonsViewHolder(view)
            }

            viewType == ContentType.LABEL.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_label, parent, false)
                LabelViewHolder(view)
            }

            viewType == ContentType.TIME_ADDRESS.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_time_address, parent, false)
                TimeAddressViewHolder(view)
            }

            viewType == ContentType.COMMENT_NUM.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_comment_num, parent, false)
                CommentNumViewHolder(view)
            }

            viewType == ContentType.PARENT.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_parent_comment, parent, false)
                ParentCommentViewHolder(view)
            }

            viewType == ContentType.CHILD.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_child_comment, parent, false)
                ChildCommentViewHolder(view)
            }

            viewType == ContentType.OPEN.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_open, parent, false)
                OpenViewHolder(view)
            }

            viewType == ContentType.OPEN_LOAD.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_open_load, parent, false)
                OpenLoadViewHolder(view)
            }

            viewType == ContentType.SLIDE_LOAD.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_slide_load, parent, false)
                SlideLoadViewHolder(view)
            }

            viewType == ContentType.END.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_end, parent, false)
                EndViewHolder(view)
            }

            else -> {
                // Any unknown view type falls back to the chapter-buttons layout.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chapter_buttons, parent, false)
                ButtonsViewHolder(view)
            }
        }
    }

    private fun findContentType(value: Int): ContentType? {
        // Scans all entries by value and returns null for a value no entry carries.
        return ContentType.values().firstOrNull { it.value == value }
    }

    private fun getChildCountText(position: Int): String {
        // Needs a non-null bean at this position. A negative value is clamped to 0 and shows
        // "更多".
        val countLeft = max(0, openList[position]?.childCountList!!)
        return if (countLeft == 0) "更多" else " $countLeft 条"
    }

    /**
     * For num 10 the text is "第 10 节", and the span range 1 to 4 covers " 10", which is drawn bold
     * at 12dp.
     */
    private fun buildChapterTitle(num: Int): CharSequence {
        val spannable = SpannableStringBuilder()
        spannable.append("第 $num 节")
        spannable.setSpan(
            AbsoluteSizeSpan(12.dp2px()),
            1,
            4,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return spannable
    }

    /**
     * Builds comment + separator + time + " " + address + " 回复"; e.g. comment length 2, time 5,
     * address 2 gives grey 12dp text over indexes 2 to 11 and a clickable, recoloured "回复" at 12
     * to 14.
     */
    private fun buildCommentText(
        comment: String,
        time: String,
        address: String,
        wrapLine: Boolean,
        bean: CommentListBean
    ): CharSequence {
        val cmt = SpannableStringBuilder()
        cmt.append(comment)

        if (wrapLine) {
            cmt.append("\n")
        } else {
            cmt.append(" ")
        }

        cmt.append(time).append(" ").append(address).append(" 回复")
        // The + 2 covers the separator and the space between time and address, so the grey span
        // ends right after the address.
        cmt.setSpan(
            AbsoluteSizeSpan(12.dp2px()),
            comment.length,
            comment.length + time.length + address.length + 2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        cmt.setSpan(
            ForegroundColorSpan(Color.parseColor("#6B6B6B")), comment.length, comment.length
                    + time.length + address.length + 2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Starts one character past the address, which skips the space, and spans the two
        // characters of "回复".
        cmt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickListener?.onReplyClick(bean)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        }, comment.length + time.length + address.length + 2 + 1, comment.length
                + time.length + address.length + 2 + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        cmt.setSpan(
            ForegroundColorSpan(Color.parseColor("#94ADB3")), comment.length + time.length
                    + address.length + 2 + 1,
            comment.length + time.length + address.length + 2 + 3,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return cmt
    }

    // 获取该父级评论下的各级评论
    private fun collectChildren(parentId: String) {
        if (childrenByParent[parentId] == null) childrenByParent[parentId] = LinkedList()
        if (childList.isEmpty()) return
        childList.forEach { comment ->
            if (comment != null && comment.parentCommentId == parentId) {
                childrenByParent[parentId]?.add(comment)
            }
        }
    }

    /**
     * A reply carries its parent's id and goes below that parent's registered replies; a comment
     * without one becomes the new first top-level comment.
     */
    fun insertComment(insertComment: CommentListBean) {
        val parentId = insertComment.parentCommentId
        if (parentId != null) {
            for ((pIndex, pList) in parentList.withIndex()) {
                if (parentId == pList?.shareCommentId || parentId == pList?.parentCommentId) {
                    if (childrenByParent[parentId] == null) {
                        childrenByParent[parentId] = LinkedList()
                    }
                    // The row right after the parent's registered replies and before any expand
                    // row; e.g. a parent at 7 with 2 replies puts the new one at 10.
                    val realPosition = pIndex + childrenByParent[parentId]?.size!! + 1
                    contentTypes.add(realPosition, ContentType.CHILD)
                    insertComment.canDelete = true // 用户自定添加的评论删除按钮可操作
                    childList.add(realPosition, insertComment)
                    parentList.add(realPosition, null)
                    openList.add(realPosition, null)
                    // Registered as posted by the user, so it neither lowers the remaining-reply
                    // count nor becomes the paging cursor.
                    registerChild(realPosition, parentId, true)
                    commentCount++
                    break
                }
            }
        } else {
            // 填充新的self parent 评论
            if (parentList.size == headerCount) {
                // With no comments left, the count header is restored at headerCount and padded in
                // the bean lists, since a delete or a zero count can leave it absent.
                contentTypes.add(headerCount, ContentType.COMMENT_NUM)

                parentList.add(headerCount, null)
                childList.add(headerCount, null)
                openList.add(headerCount, null)
                headerCount++
            }
            // 填充新的parent评论
            childrenByParent[insertComment.shareCommentId] = LinkedList()
            contentTypes.add(headerCount, ContentType.PARENT)
            insertComment.canDelete = true
            parentList.add(headerCount, insertComment)
            childList.add(headerCount, null)
            openList.add(headerCount, null)
            commentCount++
        }
        notifyDataSetChanged()
    }

    /**
     * Needs a non-empty list, as the first element's parentCommentId stands for the whole batch;
     * runs after an expand click loaded another page of replies.
     */
    fun insertComments(insertComment: List<CommentListBean>) {
        val parentId = insertComment[0].parentCommentId
        if (parentId != null) {
            for ((pIndex, pList) in parentList.withIndex()) {
                if (parentId == pList?.shareCommentId || parentId == pList?.parentCommentId) {
                    if (childrenByParent[parentId] == null) {
                        childrenByParent[parentId] = LinkedList()
                    }
                    // Insertion starts after the replies already registered, so a page lands
                    // directly above the loading row.
                    var realPosition = pIndex + (childrenByParent[parentId]?.size!!) + 1
                    insertComment.forEach { comment ->
                        var isExistence = false
                        // Replies already present anywhere in childList, for example the preview
                        // or a reply the user posted, are skipped by id so no row repeats.
                        childList.forEach { child ->
                            if (child?.shareCommentId == comment.shareCommentId) {
                                isExistence = true
                            }
                        }
                        if (!isExistence) {
                            childList.add(realPosition, comment)
                            contentTypes.add(realPosition, ContentType.CHILD)
                            parentList.add(realPosition, null)
                            openList.add(realPosition, null)
                            registerChild(realPosition, parentId)
                            realPosition++
                        }
                    }
                    // Remaining replies are the total minus the registered replies not posted
                    // here by the user, e.g. 5 minus 3 leaves 2, and the row turns back into OPEN.
                    val surplus = parentList[pIndex]?.totalCount!! - childrenByParent[parentId]?.count { it != null && !it.isManualIncrease }!!
                    // This index holds the parent bean, so the expand text shows the remaining
                    // count, or "更多" when none is left.
                    openList[realPosition]?.childCountList = surplus
                    // realPosition now points past the last inserted reply, at the row the expand
                    // click turned into OPEN_LOAD; e.g. 2 replies remaining turns it back into an
                    // expand row reading "展开 2 条回复".
                    if (surplus > 0) {
                        contentTypes[realPosition] = ContentType.OPEN
                    } else {
                        // 删除下一条原来的展示更多占位
                        contentTypes.removeAt(realPosition)
                        parentList.removeAt(realPosition)
                        childList.removeAt(realPosition)
                        openList.removeAt(realPosition)
                    }
                    break
                }
            }
            // Inserted rows and the changed or removed expand row shift indexes, so every row is
            // rebound.
            notifyDataSetChanged()
        }
    }


    /**
     * Holds the banner widget, its container and its page indicator for the BANNER row.
     */
    class BannerViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val banner: Banner<Any, BannerAdapter>
        val bannerView: View
        val indicator: CircleIndicator

        init {
            banner = item.findViewById(R.id.banner)
            bannerView = item.findViewById(R.id.banner_view)
            indicator = item.findViewById(R.id.banner_indicator)
        }
    }

    class UserViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: TextView
        val contentView: TextView

        init {
            titleView = item.findViewById(R.id.user_title)
            contentView = item.findViewById(R.id.user_content)
        }
    }

    class ButtonsViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: TextView
        val numView: TextView
        val contentView: TextView
        val readView: View
        val playView: View

        init {
            titleView = item.findViewById(R.id.chapter_title)
            numView = item.findViewById(R.id.chapter_num)
            contentView = item.findViewById(R.id.chapter_content)
            readView = item.findViewById(R.id.read)
            playView = item.findViewById(R.id.play)
        }
    }

    class LabelViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val labelView: TextView

        init {
            labelView = item.findViewById(R.id.tv_label)
        }
    }

    class TimeAddressViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val timeAddressView: TextView

        init {
            timeAddressView = item.findViewById(R.id.tv_time_address)
        }
    }

    class CommentNumViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val commentNumView: TextView

        init {
            commentNumView = item.findViewById(R.id.tv_comment_num)
        }
    }

    /**
     * The avatar is a framed photo view, drawn from the user's image and frame image.
     */
    class ParentCommentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val ivBorderHead: BorderPhotoView
        val nameView: TextView
        val authorView: TextView
        val contentView: TextView

        init {
            ivBorderHead = item.findViewById(R.id.ivBorderHead)
            nameView = item.findViewById(R.id.name)
            authorView = item.findViewById(R.id.author)
            contentView = item.findViewById(R.id.content)
        }
    }

    /**
     * replyView and replyNameView show whom the reply answers and are hidden when it answers no
     * specific user.
     */
    class ChildCommentViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val headView: ImageView
        val nameView: TextView
        val authorView: TextView
        val replyView: ImageView
        val replyNameView: TextView
        val contentView: TextView

        init {
            headView = item.findViewById(R.id.head)
            nameView = item.findViewById(R.id.name)
            authorView = item.findViewById(R.id.author)
            replyView = item.findViewById(R.id.reply)
            replyNameView = item.findViewById(R.id.reply_name)
            contentView = item.findViewById(R.id.content)
        }
    }

    class OpenViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val openView: TextView

        init {
            openView = item.findViewById(R.id.tv_open)
        }
    }

    /**
     * Footer rows show fixed layouts only, so their holders keep no view references.
     */
    class OpenLoadViewHolder(item: View) : RecyclerView.ViewHolder(item)

    class SlideLoadViewHolder(item: View) : RecyclerView.ViewHolder(item)

    class EndViewHolder(item: View) : RecyclerView.ViewHolder(item)
}
