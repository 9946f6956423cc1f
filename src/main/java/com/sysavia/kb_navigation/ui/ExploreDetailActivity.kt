/*
 * Shows one shared story entry: the chapter preview, its likes, and a threaded comment list, plus
 * actions to forward, delete, publish or play it. A share can arrive as a local preview from the
 * intent. In that case it is rendered at once and a publish/continue button bar is shown.
 * Otherwise the share id drives a detail request, whose observer chains further requests for the
 * paragraph, novels and the first comment page. Mutable fields such as shareId, currentAgentId,
 * agentId, replyTarget and loadType are shared by the click handlers, the LiveData observers and
 * the keyboard listener. Comment and reply drafts are saved whenever the keyboard closes and
 * restored when it opens.
 */
package com.sysavia.kb_navigation.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.AgentInfoX
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.click
import com.sysavia.kb_common.extension.hideKeyboard
import com.sysavia.kb_common.extension.showKeyboard
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.DateTimeUtil
import com.sysavia.kb_common.util.Extension.dp2px
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.adapter.ChapterClickListener
import com.sysavia.kb_home.adapter.ExploreDetailAdapter
import com.sysavia.kb_home.adapter.ExploreDetailAdapter.ContentType
import com.sysavia.kb_home.bean.AgentInfo
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.ExploreBean
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryWithParagraphReq
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.BaseBottomListDialog
import com.sysavia.kb_home.widget.GoOnPlayBindDialog
import com.sysavia.kb_home.widget.KeepPlayBindDialog
import com.sysavia.kb_navigation.databinding.ActivityExploreDetailBinding
import com.sysavia.kb_user.bean.AllNovelsReq
import com.sysavia.kb_user.bean.CommentBeanReq
import com.sysavia.kb_user.bean.CommentChildBeanReq
import com.sysavia.kb_user.bean.CreateCommentBeanReq
import com.sysavia.kb_user.bean.DeleteCommentBeanReq
import com.sysavia.kb_user.bean.DeleteShareBeanReq
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_user.bean.PublishShareBeanReq
import com.sysavia.kb_user.bean.ShareDetailBeanReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_navigation.R
import com.sysavia.kb_home.R as HomeR

import navigator.PlayNavigator
import unnamed.getGson
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.Serializable
import java.util.LinkedList

/**
 * Screen reachable through this ARouter path. It listens for global layout changes to tell when
 * the soft keyboard opens or closes; the listener is attached in onResume and detached in onPause.
 */
@Route(path = "/kb_nav/ui/ExploreDetailActivity")
class ExploreDetailActivity: BaseActivity<ActivityExploreDetailBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Result codes this screen can hand back to its caller; DELETE_RESULT_CODE is the one passed
     * to setResult after a share is deleted.
     */
    companion object {
        val PUBLISH_RESULT_CODE = 2024_0328_01

        val DELETE_RESULT_CODE = 2024_0328_02

        val DELETE_DATA_POSITION = 2024_0328_03
    }

    /**
     * Holds every comment draft in one object, serialized to JSON under the KVUtil key
     * "SAVE_COMMENT". Each save reads the whole map, changes one share's entry and writes it all
     * back, so drafts for other shares are kept.
     */
    data class SaveCommentBean(
        val map: Map<String, CommentDraft>? = null // 使用分享ID作为key存储所有评论草稿
    ) {
        /**
         * One share's draft: the top-level comment text, plus reply texts keyed by the replied
         * comment's shareCommentId. Both agent ids are stored so a draft is only reused when the
         * screen's currentAgentId and agentId match exactly.
         */
        class CommentDraft(
            var currentAgentId: String? = null,
            var agentId: String? = null,
            var comment: String = "",
            var replies: Map<String, String>? = null // 每个回复单独保存
        )
    }

    /**
     * Koin-provided view models; homeViewModel carries the share, comment, like and play requests,
     * while loginViewModel carries user info and the novel list.
     */
    private val homeViewModel by viewModel<HomeViewModel>()
    private val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Filled from the preview, the share detail or the final-chapter response, and passed on as
     * "VOICE_TYPE" when opening a chapter.
     */
    private var voiceType : String? = null
    /**
     * Set from the share detail and replaced by the role id returned from role creation; it is
     * required for every play navigation and is part of the draft match.
     */
    private var currentAgentId : String? = null        // 当前角色id
    private var agentId : String? = null        // 角色id
    private var shareId : String? = null        // 分享id
    /**
     * Read with getIntExtra and a default of 0, so it is never null after readIntentExtras; it is
     * used together with lastReplyId to find the comment to scroll to.
     */
    private var commentLevel : Int? = null      // 评论层级
    private var novelId : String? = null        // 小说id
    private var playId : String? = null
    private var description: String = ""
    private var playTitle : String = ""
    private var coverUrl : String? = null
    /**
     * Stays -1 until the keep-play dialog reports a choice; the restart observer compares it with
     * 0.
     */
    private var restartType = -1
    /**
     * Comes from the forward response and is appended to the share URL built when the web config
     * arrives.
     */
    private var shareOuterId : String? = null
    /**
     * Null means the next comment page is the first one and is attached to exploreBean. Once a
     * scroll sets SLIDE_LOAD, every later page goes to the adapter's onLoadResult instead.
     */
    private var loadType : ContentType? = null  /// 评论分页
    /**
     * Paging cursor: null for the first request, then the shareCommentId of the last item of each
     * non-empty page.
     */
    private var lastCommentId : String? = null  ///  评论id主要用于评论分页的lastId
    private var lastReplyId : String? = null  ///  评论id，用于滚动到指定评论
    private var lastChildCommentId : String? = null  ///  最后一条子评论id
    /**
     * Taken from the share detail and shown via getLikeCount; later like responses write their
     * count straight into the view and do not update this field.
     */
    private var likeCount = 0

    /**
     * The share author's role. The avatar click, the share dialog and chapter navigation all read
     * it; the latter two do nothing while it is null.
     */
    private var agentInfo : AgentInfo? = null
    /**
     * Chooses what the "more" icon does: the owner gets the forward/delete menu, anyone else
     * forwards directly.
     */
    private var isOwnShare = false
    /**
     * Built only by the share-detail observer; if it is still null when the first comment page
     * arrives, that page is not shown.
     */
    private var exploreBean : ExploreBean? = null

    /**
     * Created in init before readIntentExtras, because preview mode renders through the adapter
     * during that call.
     */
    private lateinit var playChapterAdapter : ExploreDetailAdapter

    private lateinit var lm: LinearLayoutManager

    // 添加一个变量来跟踪点击的评论
    private var replyTarget: CommentListBean? = null
    /**
     * Set after a comment is created, so the keyboard-close handler neither saves the cleared text
     * again nor clears the reply target a second time; that handler resets it to false.
     */
    private var commentSent: Boolean = false
    // 上一次布局时键盘是否弹出
    private var keyboardShown: Boolean = false

    override fun getLayoutID(): Int {
        return R.layout.activity_explore_detail
    }

    /**
     * The adapter must exist before readIntentExtras runs, since the preview path calls
     * setExploreBean on it. The bottom input is wired before the list is attached.
     */
    override fun init() {

        // 初始化适配器
        playChapterAdapter = ExploreDetailAdapter(this, this, object : ChapterClickListener {
            // A logged-out user is sent to login. Otherwise the user-info request starts the
            // chain: user info, then judgePlay, then play navigation or dialogs.
            override fun onPlayClick(type: Int) {
                if (!KVUtil.isUserLogin()) {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                } else {
                    fetchUserInfo()
                }
            }

            // Does nothing while playId is null; a missing currentAgentId is passed as an empty
            // string.
            override fun onChapterClick(type: Int) {
                if (!KVUtil.isUserLogin()) {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                } else {
                    playId?.apply {
                        navigateToChapter(this, currentAgentId?: "")
                    }
                }
            }

            // The heart animation always plays, but a like request is sent only when the share is
            // not yet liked, so a double tap never removes a like.
            override fun onDoubleClick(touchX: Float, touchY: Float) {
                playLikeAnimation(touchX, touchY)
                if (!mBind.includeBottom.tvLike.isSelected) {
                    toggleLike()
                }
            }
        })

        // 获取 Intent 数据
        readIntentExtras()

        // 设置事件监听
        initClickListener()

        // 绑定编辑框的输入监听器
        bindEditorAction(mBind.includeBottom.etSend)

        // 初始化 RecyclerView 和适配器
        lm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        mBind.exploreDetailRlv.let {rv ->
            rv.layoutManager = lm
            rv.itemAnimator = null  /// 关闭条目动画
            rv.adapter = playChapterAdapter
        }

        // Callbacks from comment rows; replies, deletes and paging for child comments all go
        // through homeViewModel.
        playChapterAdapter.setClickListener(object : ExploreDetailAdapter.CommentActionListener {
            // Uses the parent comment's own lastShareCommentId as the cursor; the results are
            // added by the childCommentListData observer.
            override fun loadMoreReplies(replyBean: CommentListBean) {
                homeViewModel.getChildComments(CommentChildBeanReq(replyBean.shareCommentId, replyBean.lastShareCommentId))
            }

            override fun onCommentCountChanged(count: Int) {
                mBind.includeBottom.tvComment.text = "${count}"
            }

            // The first tap on a comment stores it as the target and opens the keyboard, and
            // onGlobalLayout then fills in the reply hint and draft. If a target is already set,
            // the tap only closes the keyboard, and the close handler saves the draft and clears
            // the target.
            override fun reply(replyBean: CommentListBean) {
                if (replyTarget == null) {
                    replyTarget = replyBean // 设置当前点击的评论
                    commentSent = false
                    this@ExploreDetailActivity.showKeyboard(this@ExploreDetailActivity.mBind.includeBottom.etSend)
                } else {
                    this@ExploreDetailActivity.hideKeyboard(this@ExploreDetailActivity.mBind.includeBottom.etSend) {}
                }
            }

            // Sends a delete request keyed only by the comment id.
            override fun remove(shareCommentId: String) {
                homeViewModel.deleteComment(DeleteCommentBeanReq(shareCommentId))
            }

        })

    }

    /**
     * Turns editor action 4 into a create-comment request and returns true to consume it; any
     * other action returns false so the default handling runs.
     */
    private fun bindEditorAction(et: EditText) {

        et.setOnEditorActionListener { _, actionId, _ ->

            var isOk = false
            when(actionId) {

                4  -> {
                    val commentBeanReq = CreateCommentBeanReq()
                    // With a null shareId the request keeps its default shareId.
                    shareId?.apply {
                        commentBeanReq.shareId = this
                    }
                    commentBeanReq.content =  mBind.includeBottom.etSend.text.toString()

                    // 处理回复逻辑
                    if (replyTarget == null) {
                        // 回复主题
                        commentBeanReq.level = 1
                    } else {
                        // 回复 评论
                        commentBeanReq.level = 2
                        commentBeanReq.replyCommentId = replyTarget!!.shareCommentId
                        commentBeanReq.replyUserId = replyTarget!!.agentInfo?.buildUserId
                        commentBeanReq.replyAgentId = replyTarget!!.agentInfo?.agentId

                        // Keeps threads two levels deep. Replying to top-level comment A makes A
                        // the parent. Replying to B, whose parent is A, also gives parentCommentId
                        // A, while replyCommentId stays B.
                        if (replyTarget!!.parentCommentId == null) {
                            commentBeanReq.parentCommentId = replyTarget!!.shareCommentId
                        } else {
                            commentBeanReq.parentCommentId = replyTarget!!.parentCommentId
                        }
                    }
                    // The result arrives in the createCommentData observer, which adds the row,
                    // clears the input and closes the keyboard.
                    homeViewModel.createComment(commentBeanReq)
                    isOk = true
                }
            }
            isOk
        }
    }

    // 显示加载条目并滚动到列表底部
    private fun scrollToLoadingItem(rv: RecyclerView, type: ContentType) {
        // The loading row is added first, so itemCount - 1 already points at it; with no adapter
        // the target is position 0.
        playChapterAdapter.showLoadItem(type)
        rv.smoothScrollToPosition(rv.adapter?.let { it.itemCount - 1 } ?: 0)
    }

    /**
     * Each listener keeps its own scroll direction and last visible position in captured locals.
     * onScrolled refreshes them, and the idle event decides whether to fetch the next page.
     */
    private fun addLoadMoreListener(rv: RecyclerView) {

        var isSlideUp = false
        var lastVisibleItem = 0

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // dy > 0 means the list moved toward its end. The next page is requested only when
                // scrolling stops with the last row visible, e.g. itemCount 21 and lastVisibleItem
                // 20.
                if (isSlideUp && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var itemCount = recyclerView.adapter?.itemCount ?: 0

                    if (lastVisibleItem == (itemCount - 1)) {
                        /// if the last item is to loading item, don't need to load more.
                        if (playChapterAdapter.getLastContentType() != ContentType.SLIDE_LOAD && playChapterAdapter.getLastContentType() != ContentType.END) {

                            /// if the last item is end_item type
                            if (playChapterAdapter.getLastContentType() == ContentType.END) {
                                return
                            }

                            // loadType is set before the request so the comment-list observer
                            // sends the page to onLoadResult rather than rebuilding the whole
                            // entry.
                            loadType = ContentType.SLIDE_LOAD
                            scrollToLoadingItem(recyclerView, loadType!!)
                            homeViewModel.getCommentList(CommentBeanReq(shareId, lastCommentId))

                        }
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                isSlideUp = dy > 0

                when(val layoutManager = recyclerView.layoutManager) {

                    is LinearLayoutManager -> {
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    }

                }

            }

        })

    }

    /**
     * Two modes. If a CreateShareBean preview is in the intent, it is shown directly along with
     * the optional agent_info avatar. Otherwise the share id, when present, triggers a detail
     * request. The list's bottom margin is 70dp normally and 80dp in preview. The input bar shows
     * only outside preview, the button bar only inside it.
     */
    private fun readIntentExtras() {
        // 从 Intent 中读取数据
        shareId = intent.getStringExtra("share_id")
        lastReplyId = intent.getStringExtra("comment_id")
        // Missing extra yields 0 rather than null.
        commentLevel = intent.getIntExtra("comment_level", 0)

        val previewShare = intent.getParcelableExtra<CreateShareBean>("PREVIEW_SHARE_INFO")
        previewShare?.apply {
            // 如果有预览分享信息，则准备显示预览卡片
            getIntent().getParcelableExtra<AgentInfo>("agent_info")?.apply {
                mBind.ivBorderHead.loadAvatar(this.agentImage, 10, this.frameImage, 8)
                mBind.tvAgentNo.text = "编号：${this.agentNo}"
            }
            replaceView(this)
        }?: kotlin.run {
            // 检查是否有有效的分享 ID，有则请求网络数据
            shareId?.apply {
                homeViewModel.getShareDetail(ShareDetailBeanReq(this, 0))
            }
        }

        val params = mBind.exploreDetailRlv.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = (if (previewShare == null) 70 else 80).dp2px()
        mBind.exploreDetailRlv.layoutParams = params

        mBind.ivMore.isVisible = previewShare == null

        mBind.includeBottom.root.isVisible = previewShare == null
        mBind.includeBottomButtons.root.isVisible = previewShare != null

    }

    /**
     * The avatar opens role details with agent_type 1 when the stored user_id equals the role's
     * buildUserId, else 2. The like and comment icons and their counters share the same handlers.
     */
    private fun initClickListener() {
        mBind.apply {
            with(ivBorderHead) {
                click {
                    // 角色详情，区分是否为自己的角色
                    ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                        .withString("agent_id", agentInfo?.agentId)
                        .withInt("agent_type", if (KVUtil.getString("user_id") == agentInfo?.buildUserId) 1 else 2).navigation()
                }
            }

            with(includeBottomButtons.btnContinue) {
                click {
                    finish()
                }
            }

            // Publishes the previewed share; a true response finishes with a result via
            // finishWithResult.
            with(includeBottomButtons.btnUpload) {
                click {
                    // 检查是否有有效的分享 ID，有则发送请求
                    shareId?.apply {
                        homeViewModel.publishShare(PublishShareBeanReq(this))
                    }
                }
            }

            // 设置点赞
            with(includeBottom.iconLike) {
                click {
                    toggleLike()
                }
            }
            // 设置点赞
            with(includeBottom.tvLike) {
                click {
                    toggleLike()
                }
            }

            // 设置评论
            with(includeBottom.iconComment) {
                click {
                    focusCommentInput()
                }
            }
            // 设置评论

            with(includeBottom.tvComment) {
                click {
                    focusCommentInput()
                }
            }
            // 设置分享页返回
            with(chatBack) {
                click {
                    finish()
                }
            }
            // more
            with(ivMore) {
                // Login is required first; the owner then gets the bottom menu, and others forward
                // at once.
                click {
                    if (!KVUtil.isUserLogin()) {
                        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                    } else {
                        if(isOwnShare) {
                            showMoreMenu()
                        } else {
                            forwardShare()
                        }
                    }
                }
            }
        }
    }

    /**
     * The forward response stores the cover, title, description and outer id, then asks for the
     * web config; that response opens the share dialog.
     */
    private fun forwardShare() {
        shareId?.apply {
            homeViewModel.forwardShare(ForwardShareReq(this))
        }
    }

    /**
     * Indices 0 and 1 match the order of the two entries in the list, forward then delete. The
     * dialog is dismissed after any item click.
     */
    private fun showMoreMenu() {
        val functionListDialog = BaseBottomListDialog()
        val bundle = Bundle()
        bundle.putSerializable("base_bottom_list", mutableListOf<BaseBottomListDialog.BaseBottomBean>(BaseBottomListDialog.BaseBottomBean(HomeR.mipmap.icon_bottom_share,"转发"), BaseBottomListDialog.BaseBottomBean(HomeR.mipmap.icon_bottom_delete, "删除")) as Serializable)
        functionListDialog.arguments = bundle
        functionListDialog.setOnClickListener(object : BaseBottomListDialog.OnClickListener {
            override fun onItemClick(index: Int) {
                when(index) {
                    0 -> {
                        forwardShare()
                    }
                    1 -> {
                        deleteShare()
                    }
                }
                functionListDialog.dismiss()
            }
        })
        functionListDialog.show(supportFragmentManager)
    }

    /**
     * On a true response the screen sets DELETE_RESULT_CODE and finishes.
     */
    private fun deleteShare() {
        shareId?.apply {
            homeViewModel.deleteShare(DeleteShareBeanReq(this))
        }
    }

    // 处理点赞操作
    private fun toggleLike() {
        shareId?.apply {
            homeViewModel.likeShare(LikeShareReq(this, if (mBind.includeBottom.tvLike.isSelected) 0 else 1))
        }
    }

    // 聚焦评论输入框
    private fun focusCommentInput() {
        val lm = mBind.exploreDetailRlv.layoutManager as LinearLayoutManager
        lm.findFirstVisibleItemPosition().also { firstVisibleItem ->
            lm.findLastVisibleItemPosition().also { lastVisibleItem ->

                playChapterAdapter.getCommentPosition().also {
                    if (firstVisibleItem > it || it > lastVisibleItem) {
                        lm.scrollToPositionWithOffset(it, 32.dp2px())
                    }
                }

            }
        }
        this.showKeyboard(this.mBind.includeBottom.etSend)
    }

    // 显示预览卡片
    private fun replaceView(share: CreateShareBean) {
        // 更新voiceType、agentId等字段
        voiceType = share.voiceType
        agentId = share.agentId
        mBind.tvPlayTitle.text = share.playTitle
        novelId = share.novelId
        playId = share.playId

        // 创建 ExploreBean 对象
        val exploreBean = ExploreBean(
            coverUrl = share.coverUrls,
            bookTitle = share.playTitle,
            bookDetail = share.description,
            chapterTitle = share.title,
            chapterCount = formatChapterNumber(share.chapterSerialNumber),
            chapterTitleDetail = share.chapterContent,
            topicList = share.topic,
            publishTime = DateTimeUtil.convertDateTime(share.gmtModified),
            publishLocation = share.ipProvince
        )

        showExploreBean(exploreBean)

    }

    /**
     * After setting the data, if the intent named a comment_id, it scrolls to that comment's
     * position for the given level. Any exception from the lookup or the scroll is caught, so the
     * entry is still shown, just unscrolled.
     */
    private fun showExploreBean(exploreBean : ExploreBean) {
        playChapterAdapter.setExploreBean(exploreBean)

        /// 带有评论id和层级时滚动到对应评论
        try {
            lastReplyId?.let { replyId ->
                commentLevel?.let { level ->
                    mBind.exploreDetailRlv.scrollToPosition(playChapterAdapter.findCommentPosition(replyId, level))
                }
            }
        } catch (e: Exception) {

        }

    }

    // 播放爱心放大效果
    private fun playLikeAnimation(x: Float, y: Float) {
        // 将爱心动画放置在触摸的位置
        mBind.likeAnimView.x = x - 95.dp2px()
        mBind.likeAnimView.y = y - 115.dp2px()
        mBind.likeAnimView.visibility = View.VISIBLE

        mBind.likeAnimView.setAnimation("anim_double_like.json")
        mBind.likeAnimView.m(false)
        mBind.likeAnimView.o()

        // 添加监听器，在动画结束后隐藏爱心动画
        mBind.likeAnimView.d { animator ->
            // 当动画结束时，隐藏爱心动画
            if (animator.animatedFraction >= 1.0f) {
                mBind.likeAnimView.clearAnimation()
                mBind.likeAnimView.visibility = View.GONE
            }
        }
    }


    /**
     * Registers every response handler. The BaseStateObserver hooks used here show the loading
     * dialog on start, dismiss it on success or end, and run the screen logic in
     * getRespDataSuccess.
     */
    override fun observe() {

        // The forward response only stores the values the share dialog needs and requests the web
        // config; the dialog is opened by the webConfigData observer.
        homeViewModel.forwardShareData.observe(this, object:BaseStateObserver<ForwardShareBean>() {

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<ForwardShareBean>) {
                super.getRespDataEnd(it)
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(it: ForwardShareBean) {
                super.getRespDataSuccess(it)
                coverUrl = it.coverUrl
                // 请求分享配置信息
                homeViewModel.getWebConfig()
                shareOuterId = it.shareOuterId
                playTitle = it.title
                description = it.description

            }

        })

        homeViewModel.publishShareData.observe(this, object : BaseStateObserver<Boolean>() {

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<Boolean>) {
                super.getRespDataEnd(it)
                dismissLoadingDialog()
            }

            // On true, finishWithResult sets the result and finishes before the toast is shown; on
            // false, only a failure toast appears.
            override fun getRespDataSuccess(it: Boolean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                if (it) {
                    finishWithResult()
                    ToastUtil.showMsg("发布成功")
                } else {
                    ToastUtil.showMsg("发布失败")
                }

            }

        })

        // Converts the created comment into a list row and adds it, then resets the input state.
        homeViewModel.createCommentData.observe(this, object:BaseStateObserver<CreateCommentBean>() {

            override fun getRespDataSuccess(it: CreateCommentBean?) {
                super.getRespDataSuccess(it)
                it?.apply {

                    playChapterAdapter.addComment(CommentListBean(agentInfo = it.agentInfo,
                        commentAgentId = it.commentAgentId,
                        commentUserId = it.commentUserId,
                        content = it.content,
                        gmtModified = it.gmtModified,
                        level = it.agentInfo.identity.toDouble().toInt(),
                        ipProvince = it.ipProvince,
                        shareCommentId = it.shareCommentId,
                        shareId = it.shareId,
                        parentCommentId = it.parentCommentId,
                        replyAgentInfo = it.replyAgentInfo
                    ))

                    // 清空edittext
                    this@ExploreDetailActivity.mBind.includeBottom.etSend.setText("")
                    // replyTarget is still set at this point, so the empty text overwrites that
                    // comment's reply draft, or the top-level draft when there is no target.
                    saveCommentDraft() // 清空后也需要保存
                    commentSent = true // 设置为已发送
                    replyTarget = null // 清空回复目标

                    // 清空提示
                    this@ExploreDetailActivity.mBind.includeBottom.etSend.hint = "说点什么..."

                    // 隐藏键盘
                    this@ExploreDetailActivity.hideKeyboard(this@ExploreDetailActivity.mBind.includeBottom.etSend) {}
                }
            }

        })

        // Status 1 means liked. The count and selection come from the server response and are also
        // persisted under USER_LIKED and LIKED_COUNT.
        homeViewModel.likeShareData.observe(this, object : BaseStateObserver<LikeShareBean>() {

            override fun getRespDataSuccess(it: LikeShareBean) {
                super.getRespDataSuccess(it)
                mBind.includeBottom.tvLike.text = "${it.likeCount}"
                mBind.includeBottom.iconLike.isSelected = it.status == 1
                mBind.includeBottom.tvLike.isSelected = it.status == 1
                // 持久化存储用户点赞状态及点赞数量
                KVUtil.put("USER_LIKED", it.status == 1)
                KVUtil.put("LIKED_COUNT", it.likeCount)
            }

        })

        homeViewModel.deleteShareData.observe(this, object : BaseStateObserver<Boolean>() {

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<Boolean>) {
                super.getRespDataEnd(it)
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(it: Boolean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                if (it) {
                    ToastUtil.showMsg("删除成功")
                    setResult(DELETE_RESULT_CODE)
                    finish()
                } else {
                    ToastUtil.showMsg("删除失败")
                }

            }

        })

        // Only shows a success or failure toast; the screen state is not changed.
        homeViewModel.privateShareData.observe(this, object : BaseStateObserver<Boolean>() {

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<Boolean>) {
                super.getRespDataEnd(it)
                dismissLoadingDialog()
            }


            override fun getRespDataSuccess(it: Boolean) {
                super.getRespDataSuccess(it)
                dismissLoadingDialog()
                if (it) {
                    ToastUtil.showMsg("私密成功")
                } else {
                    ToastUtil.showMsg("私密失败")
                }

            }

        })

        // Without a loadType the page becomes the entry's comment list and the entry is rendered
        // again; with one, the page goes to the adapter's paging result. An empty page returns
        // before the cursor changes, so lastCommentId keeps its previous value.
        homeViewModel.commentListData.observe(this, object : BaseStateObserver<List<CommentListBean>>() {

            override fun getRespDataSuccess(it: List<CommentListBean>) {
                super.getRespDataSuccess(it)

                Log.d("ok", " ---- slideLoadBean " + loadType.toString() + "  " + it)

                if (loadType != null) {
                    var slideLoadBean = LinkedList<CommentListBean>()
                    slideLoadBean.addAll(it)
                    playChapterAdapter.onLoadResult(loadType!!, slideLoadBean)
                } else {
                    exploreBean?.apply {
                        this@ExploreDetailActivity.dismissLoadingDialog()
                        this.commentList = LinkedList<CommentListBean>().apply {
                            this.addAll(it)
                        }
                        showExploreBean(this)
                    }

                }

                if (it.isEmpty()) {
                    return
                }

                lastCommentId = it[it.size - 1].shareCommentId

                // The scroll listener for paging is attached only after a non-empty page has
                // arrived.
                addLoadMoreListener(this@ExploreDetailActivity.mBind.exploreDetailRlv)

            }

        })

        homeViewModel.childCommentListData.observe(this, object : BaseStateObserver<List<CommentListBean>>() {

            // Appends child comments through the adapter and advances lastChildCommentId only when
            // the page is not empty.
            override fun getRespDataSuccess(it: List<CommentListBean>) {
                super.getRespDataSuccess(it)
                Log.d("ok", " -------1--获取列表成功 " + it.size)
                playChapterAdapter.addChildComments(it)
                if (it.isNotEmpty()) {
                    lastChildCommentId = it[it.size - 1].shareCommentId
                }
                Log.d("ok", " -------2--获取列表成功")
            }

        })

        homeViewModel.shareDetailData.observe(this, object : BaseStateObserver<ShareDetailBean>() {

            override fun getRespDataStart() {
                super.getRespDataStart()
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<ShareDetailBean>) {
                super.getRespDataEnd(it)
                dismissLoadingDialog()
            }


            // The detail response drives most of the screen. It requests the chapter's paragraphs
            // and the role's novels, fills the play fields, and builds exploreBean with the
            // comment count. It then sets the like and comment counters and asks for the first
            // comment page. Finally it decides ownership by comparing userId with the stored
            // user_id.
            override fun getRespDataSuccess(it: ShareDetailBean) {
                super.getRespDataSuccess(it)

                val chapterId = it.chapterId

                homeViewModel.queryWithParagraph(QueryWithParagraphReq(chapterId, shareId))

                // 更新voiceType、currentAgentId等字段
                currentAgentId = it.currentAgentId

                agentInfo = it.agentInfo

                agentInfo?.apply {
                    mBind.ivBorderHead.loadAvatar(this.agentImage, 10, this.frameImage, 9, 4)
                    mBind.tvAgentNo.text = "编号：${this.agentNo}"
                }

                voiceType = it.voiceType
                agentId = it.agentId

                agentId?.apply {
                    loginViewModel.getAllNovels(AllNovelsReq(this))
                }

                mBind.tvPlayTitle.text = it.playTitle
                novelId = it.novelId
                playId = it.playId
                likeCount = it.likeCount
                // 创建 ExploreBean 对象
                exploreBean = ExploreBean(
                    coverUrl = it.coverUrls,
                    bookTitle = it.playTitle,
                    bookDetail = it.description,
                    chapterTitle = it.title,
                    chapterCount = formatChapterNumber(it.chapterSerialNumber),
                    chapterTitleDetail = it.chapterContent,
                    topicList = it.topic,
                    publishTime = DateTimeUtil.convertDateTime(it.gmtModified),
                    commentListCounts = it.commentCount,
                    publishLocation = it.ipProvince,

                    )

                // 持久化存储用户点赞状态及点赞数量
                KVUtil.put("USER_LIKED", it.liked)
                KVUtil.put("LIKED_COUNT", it.likeCount)

                // 分享的互动数据
                mBind.includeBottom.tvComment.text = "${it.commentCount}"
                mBind.includeBottom.tvLike.text = "${getLikeCount()}"
                mBind.includeBottom.tvLike.isSelected = it.liked
                mBind.includeBottom.iconLike.isSelected = it.liked
                // 请求评论列表
                homeViewModel.getCommentList(CommentBeanReq(getShareId(), lastCommentId))

                Log.e("TAG_USER_ID", " ------ " + it.userId + " ------ " + KVUtil.getString("user_id", ""))

                // 根据分享是否为自己的来更改 more icon
                isOwnShare = if(it.userId == KVUtil.getString("user_id", "")) {
                    mBind.ivMore.setImageResource(R.mipmap.icon_setting)
                    true
                } else {
                    mBind.ivMore.setImageResource(R.mipmap.icon_share)
                    false
                }

            }

        })

        // A response code of 100008 at the end of this request closes the screen. A success
        // overwrites the play fields with the returned chapter's values.
        homeViewModel.finalChapterData.observe(this, object : BaseStateObserver<QueryFinalChapter>() {

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<QueryFinalChapter>) {
                dismissLoadingDialog()
                if(100008 == it.code) {
                    finish()
                }
            }

            override fun getRespDataSuccess(it: QueryFinalChapter) {
                ///// 这里是更新小说下的最新章节
                dismissLoadingDialog()
                this@ExploreDetailActivity.voiceType = it.voiceType
                this@ExploreDetailActivity.agentId = it.agentId
                this@ExploreDetailActivity.mBind.tvPlayTitle.text = it.playTitle
                this@ExploreDetailActivity.novelId = it.novelId
                this@ExploreDetailActivity.playId = it.playId
            }

            override fun getRespDataSuccessWithMsg(it: QueryFinalChapter, msg: String) {
                dismissLoadingDialog()
            }

        })

        homeViewModel.webConfigData.observe(this, object : BaseStateObserver<WebConfigInfo>() {

            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            // Opens the share dialog only when agentInfo is loaded. The URL is shareTanSuoInfo
            // followed by "shareId=" and the outer id from the forward response. Inside apply,
            // agentId, agentName and agentDes resolve to the role's own fields. The image prefers
            // the forwarded cover and falls back to the role image.
            override fun getRespDataSuccess(it: WebConfigInfo) {
                dismissLoadingDialog()
                agentInfo?.apply {
                    val bundle = Bundle()
                    bundle.putString("url", it.webExtra.shareTanSuoInfo +"shareId=${getShareOuterId()}")
                    Log.e("TAG_URL", " ---url is  " + bundle.getString("url"))
                    bundle.putString("agentId", agentId)
                    bundle.putString("agentImage", this@ExploreDetailActivity.coverUrl?: agentImage)
                    bundle.putString("agentName", agentName)
                    bundle.putString("agentDes", agentDes)
                    bundle.putString("buildUserName", buildUserName)
                    bundle.putString("playTitle", getPlayTitle())
                    bundle.putString("des", getDescription())
                    bundle.putInt("status", 1)
                    val dialog = ShareBindDialog()
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "shareDialog")
                }
            }

            override fun getRespDataSuccessWithMsg(it: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }

        })

        homeViewModel.restartData.observe(this, object : BaseStateObserver<RestartBean>() {

            override fun getRespDataStart() {
                this@ExploreDetailActivity.showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                this@ExploreDetailActivity.dismissLoadingDialog()
            }

            // Both branches open the restarted play with currentAgentId; when restartType is 0,
            // the branch also makes one more call with EventEntity(1).
            override fun getRespDataSuccess(it: RestartBean) {
                dismissLoadingDialog()
                if (this@ExploreDetailActivity.restartType == 0) {
                    PlayNavigator.startRestartPlay(this@ExploreDetailActivity, this@ExploreDetailActivity.currentAgentId, it)
                    d7.c_2.c().l(EventEntity(1))
                } else {
                    PlayNavigator.startRestartPlay(this@ExploreDetailActivity, this@ExploreDetailActivity.currentAgentId, it)
                }
            }

        })

        homeViewModel.judgePlayData.observe(this, object : BaseStateObserver<JudgePlay>() {

            override fun getRespDataStart() {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<JudgePlay>) {
                dismissLoadingDialog()
            }

            // played == 0 starts playing at once: novelType 1 opens novel play, any other value
            // opens normal play. Otherwise a go-on dialog appears. Choosing id 1 opens the
            // keep-play dialog, whose choice is stored and sent as a restart request; any other id
            // opens the chapter screen with chapter_status 1. Every path does nothing while
            // currentAgentId is null.
            override fun getRespDataSuccess(it: JudgePlay) {
                dismissLoadingDialog()
                val player = it
                if (player.played == 0) {
                    if (1 == player.novelType) {
                        getCurrentAgentId()?.let {
                            PlayNavigator.startNovelPlay(this@ExploreDetailActivity, it, player.novelId)
                        }
                    } else {
                        getCurrentAgentId()?.let {
                            PlayNavigator.startPlay(this@ExploreDetailActivity, it, player.novelId)
                        }
                    }
                    return
                }

                // 去玩弹窗
                val goOnPlayBindDialog = GoOnPlayBindDialog()
                goOnPlayBindDialog.setOnClickListener(object : GoOnPlayBindDialog.OnClickListener {
                    override fun onClick(id: Int) {
                        if (1 == id) {
                            val keepPlayBindDialog = KeepPlayBindDialog()
                            keepPlayBindDialog.setOnClickListener(object : KeepPlayBindDialog.OnClickListener {
                                override fun onClick(rt: Int) {
                                    setRestartType(rt)
                                    getCurrentAgentId()?.let {
                                        homeViewModel.restartPlay(RestartReq(player.playId, rt, it))
                                    }
                                }
                            })
                            keepPlayBindDialog.show(getSupportFragmentManager(), "keepPlayBindDialog")
                        } else {
                            val info = CreatePlayInfo(player.novelId, player.playId, player.playTitle)
                            getCurrentAgentId()?.let {
                                ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                                    .withParcelable("chapter_info", info)
                                    .withString("agent_id", it)
                                    .withInt("chapter_status", 1)
                                    .navigation()
                            }
                        }
                    }
                })
                val bundle = Bundle()
                bundle.putParcelable("info", player)
                goOnPlayBindDialog.arguments = bundle
                goOnPlayBindDialog.show(supportFragmentManager, "goOnPlayBindDialog")
            }

        })

        loginViewModel.userInfoData.observe(this, object : BaseStateObserver<UserInfoBean>() {

            override fun getRespDataStart() {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(it: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }

            // A user with no roles is sent to role creation with request code 2, which
            // onActivityResult handles. A user with roles goes on to the judgePlay check for
            // currentAgentId and novelId.
            override fun getRespDataSuccess(it: UserInfoBean) {
                dismissLoadingDialog()
                if(it.agentInfoList == null || it.agentInfoList!!.size <= 0) {
                    //创建角色
                    ARouter.getInstance().build("/kb_home/ui/CreateRoleActivity")
                        .withInt("from_tag", 1)
                        .navigation(this@ExploreDetailActivity, 2)
                } else {
                    //存在角色开始判断是否看完
                    getCurrentAgentId()?.let {
                        homeViewModel.judgePlay(JudgePlayReq(it, getNovelId()))
                    }
                }
            }

        })

    }

    /**
     * Only request code 2 with result code -1 is accepted; the returned agent_id becomes
     * currentAgentId without restarting the play flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (-1 != resultCode || 2 != requestCode) {
            return
        }
        if (data != null) {
            currentAgentId = data.getStringExtra("agent_id")
        }
    }

    /**
     * Keyboard height is the root view height minus the bottom of the visible frame. It counts as
     * open above 15% of that height; for example, 2400 - 1500 = 900 > 360. Work is done only on
     * open/close transitions, tracked by keyboardShown.
     */
    override fun onGlobalLayout() {
        val rect = Rect()
        mBind.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = mBind.root.getRootView().getHeight()
        val keypadHeight = screenHeight - rect.bottom
        val location = IntArray(2)
        mBind.includeBottom.etSend.getLocationOnScreen(location)

        val keyboardVisible = keypadHeight > screenHeight * 0.15
        if (!keyboardVisible) {
            // 键盘从打开到收起时
            if (keyboardShown) {
                // 如果没有发送评论，则保存草稿并清空回复目标
                if (!commentSent) {
                    saveCommentDraft()
                    replyTarget = null
                }
                commentSent = false

                mBind.includeBottom.iconLike.setVisibility(View.VISIBLE)
                mBind.includeBottom.tvLike.setVisibility(View.VISIBLE)
                mBind.includeBottom.iconComment.setVisibility(View.VISIBLE)
                mBind.includeBottom.tvComment.setVisibility(View.VISIBLE)

                mBind.includeBottom.etSend.setHint("说点什么...")
                mBind.includeBottom.etSend.setText("")
            }
        } else {
            // 只有在键盘从关闭到打开时才恢复草稿
            if (!keyboardShown) {
                // On opening, a reply target restores that comment's reply draft with a "回复 @name"
                // hint. Otherwise the top-level draft is restored, and the counters are hidden
                // while typing.
                if (replyTarget != null) {
                    // 恢复回复草稿
                    mBind.includeBottom.etSend.hint = "回复 @${replyTarget?.agentInfo?.agentName}："
                    val replyContent = getSavedReplies()[replyTarget?.shareCommentId] ?: ""
                    mBind.includeBottom.etSend.setText(replyContent)
                    mBind.includeBottom.etSend.setSelection(replyContent.length)
                } else {
                    restoreCommentDraft()
                }

                mBind.includeBottom.iconLike.setVisibility(View.GONE)
                mBind.includeBottom.tvLike.setVisibility(View.GONE)
                mBind.includeBottom.iconComment.setVisibility(View.GONE)
                mBind.includeBottom.tvComment.setVisibility(View.GONE)
            }
        }
        keyboardShown = keyboardVisible
    }

    override fun onPause() {
        // Detaching here stops keyboard detection while paused; keyboardShown keeps its last value
        // across the pause.
        super.onPause()
        // 移除布局变化的监听
        mBind.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onResume() {
        super.onResume()
        //监听 软键盘弹出状态
        // 延迟添加布局变化监听
        mBind.root.postDelayed({ mBind.root.viewTreeObserver.addOnGlobalLayoutListener(this) }, 100)
    }

    /**
     * 保存评论草稿，回复内容按评论id单独保存
     */
    private fun saveCommentDraft() {
        shareId?.let { id ->
            val comments = getSavedComments().toMutableMap()
            // getOrPut returns the entry inside the mutable copy, so the changes below are
            // included in what gets written.
            val draft = comments.getOrPut(id) { SaveCommentBean.CommentDraft() }

            draft.currentAgentId = currentAgentId
            draft.agentId = agentId

            replyTarget?.let {
                // 保存回复内容
                val replies = getSavedReplies().toMutableMap()
                replies[it.shareCommentId.toString()] = mBind.includeBottom.etSend.text.toString()
                draft.replies = replies
            } ?: run {
                // 保存普通评论
                draft.comment = mBind.includeBottom.etSend.text.toString()
            }

            KVUtil.put("SAVE_COMMENT", getGson().r(SaveCommentBean(comments)))
        }
    }

    /**
     * 恢复评论草稿
     */
    private fun restoreCommentDraft() {
        val comments = getSavedComments()
        val draft = comments[shareId]

        if (draft != null &&
            currentAgentId == draft.currentAgentId &&
            agentId == draft.agentId
        ) {
            mBind.includeBottom.etSend.setText(draft.comment)
            mBind.includeBottom.etSend.setSelection(draft.comment.length)
        }
    }

    /**
     * 工具方法：获取保存的所有评论
     */
    private fun getSavedComments(): Map<String, SaveCommentBean.CommentDraft> {
        val json = KVUtil.getString("SAVE_COMMENT")
        return if (json.isNotEmpty()) {
            val bean = getGson().h(json, SaveCommentBean::class.java)
            bean?.map ?: mapOf()
        } else {
            mapOf()
        }
    }

    /**
     * 工具方法：获取特定回复的保存内容
     */
    private fun getSavedReplies(): Map<String, String> {
        val comments = getSavedComments()
        val currentComment = comments[shareId]

        // 角色不一致时不使用草稿
        if (currentComment == null ||
            currentAgentId != currentComment.currentAgentId ||
            agentId != currentComment.agentId) {
            return mapOf()
        }

        return currentComment?.replies ?: mapOf()
    }

    /**
     * Accessors for the screen state. Inside this class, getCurrentAgentId, getNovelId,
     * getShareId, getLikeCount, getPlayTitle, getDescription and getShareOuterId are read by the
     * observers.
     */
    fun getAgentInfo(): AgentInfo? {
        return agentInfo
    }

    fun getCurrentAgentId(): String? {
        return currentAgentId
    }

    fun getShareId(): String? {
        return shareId
    }

    fun getNovelId(): String? {
        return novelId
    }

    fun getPlayId(): String? {
        return playId
    }

    fun getPlayTitle(): String {
        return playTitle
    }

    fun getDescription(): String {
        return description
    }

    fun getShareOuterId(): String? {
        return shareOuterId
    }

    fun getLikeCount(): Int {
        return likeCount
    }

    fun getRestartType(): Int {
        return restartType
    }

    fun getPlayChapterAdapter(): ExploreDetailAdapter {
        return playChapterAdapter
    }

    fun getAgentId(): String? {
        return agentId
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setPlayId(playId: String?) {
        this.playId = playId
    }

    /**
     * Called from the keep-play dialog just before the restart request, so the restart observer
     * sees the chosen type.
     */
    fun setRestartType(restartType: Int) {
        this.restartType = restartType
    }

    fun setShareOuterId(shareOuterId: String?) {
        this.shareOuterId = shareOuterId
    }

    fun setPlayTitle(playTitle: String) {
        this.playTitle = playTitle
    }

    fun setCurrentAgentId(currentAgentId: String?) {
        this.currentAgentId = currentAgentId
    }

    fun setAgentInfo(agentInfo: AgentInfo?) {
        this.agentInfo = agentInfo
    }

    fun setNovelId(novelId: String?) {
        this.novelId = novelId
    }

    fun setLikeCount(likeCount: Int) {
        this.likeCount = likeCount
    }

    fun setPlayChapterAdapter(playChapterAdapter: ExploreDetailAdapter) {
        this.playChapterAdapter = playChapterAdapter
    }

    fun setAgentId(agentId: String?) {
        this.agentId = agentId
    }

    fun setVoiceType(voiceType: String?) {
        this.voiceType = voiceType
    }

    /**
     * Example: 3 gives "第 3 节".
     */
    private fun formatChapterNumber(chapterSerialNumber: Int): String {
        return "第 $chapterSerialNumber 节"
    }

    /**
     * Hands back result code 2024022701 with NEED_FINISH_KTY set to true, then closes the screen.
     */
    private fun finishWithResult() {
        val ite = Intent()
        ite.putExtra("NEED_FINISH_KTY", true)
        setResult(2024022701, ite)
        finish()
    }

    /**
     * Opens chapter details with request code 1, but only once agentInfo is loaded. The agent_id
     * extra is the caller's agentId parameter, while the parcel carries the share author's role
     * fields.
     */
    fun navigateToChapter(playId: String, agentId: String) {
        agentInfo?.apply {
            val info = AgentInfoX.AgentInfo(this.agentId, this.agentImage, this.frameImage, this.userVipType, this.agentName, this.buildUserId, this.agentDes, this.buildUserName)
            ARouter.getInstance()
                .build("/kb_nav/ui/ChapterDetailActivity")
                .withString("play_id", playId)
                .withString("agent_id", agentId)
                .withString("share_id", this@ExploreDetailActivity.shareId)
                .withString("VOICE_TYPE", this@ExploreDetailActivity.voiceType)
                .withParcelable("agent_info", info)
                .navigation(this@ExploreDetailActivity, 1)
        }
    }

    /**
     * 用户信息获取
     */
    private fun fetchUserInfo() {
        val userId = KVUtil.getString("user_id")
        if (!TextUtils.isEmpty(userId)) {
            val detail = UserInfoDetail(userId)
            loginViewModel.getUserInfoDetail(detail)
        }
    }

}
