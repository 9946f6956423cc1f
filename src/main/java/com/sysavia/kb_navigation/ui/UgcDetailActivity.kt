/*
 * Shows one user-created share in detail, or a preview of a share not yet published, as a vertical
 * list of the share's content followed by its comments, with a like, comment and share bar below.
 * The intent decides the mode. Without a preview payload the share detail is requested; its result
 * fills the header and like counts and then asks for the first comment page, whose result binds
 * the whole list. Further pages load as the user scrolls to the bottom. Replies and new comments
 * go through the soft keyboard: a global layout listener detects it opening and closing, and saves
 * or restores unsent text per share in KVUtil.
 */
package com.sysavia.kb_navigation.ui

import android.animation.ValueAnimator
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.showKeyboard
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_home.util.DateTimeUtil
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.adapter.PageScrollListener
import com.sysavia.kb_home.adapter.ExploreDetailAdapter
import com.sysavia.kb_home.adapter.ExploreDetailAdapter.ContentType
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.ExploreBean
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.NewUserInfo
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.BaseBottomListDialog
import com.sysavia.kb_navigation.R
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
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.jalvalin.dialog.BaseBottomDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sysavia.kb_home.util.PlayNavigator
import com.sysavia.kb_common.util.getGson
import java.io.Serializable
import java.util.LinkedList

@Route(path = "/kb_nav/ui/UgcDetailActivity")
class UgcDetailActivity : BaseActivity<ActivityExploreDetailBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Result codes this activity hands back through setResult; requestCode and requestCode() both
     * give the same value as publishResultCode.
     */
    companion object CODES {
        val publishResultCode = 2024032801
        val deleteResultCode = 2024032802
        val DELETE_DATA_POSITION = 2024032803
        // the lists open the detail under the code that SearchActivity reads its results by
        val requestCode = publishResultCode
        fun requestCode() = requestCode
    }

    /**
     * 键盘是否弹出、评论是否已发送
     */
    private var isKeyboardVisible = false
    /**
     * Set true when a comment is created, so the keyboard-closing branch of onGlobalLayout does
     * not save a draft over the cleared input; that branch resets it, and so does starting a new
     * reply.
     */
    private var commentSent = false

    /**
     * Decided in the share detail result by comparing the share's userId with the stored user_id;
     * it switches the more button between owner options (share, delete) and plain forwarding.
     */
    private var isOwner = false // 标记是否为自己的动态
    private val homeViewModel by viewModel<HomeViewModel>()
    private val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Null until the first scroll-triggered page request; while null, a comment page result builds
     * the detail view, otherwise the result is appended through the adapter's onLoadResult.
     */
    private var loadMoreType: ContentType? = null
    /**
     * Cursor for top-level comment pages: the shareCommentId of the last comment in the latest
     * non-empty page, sent with the next page request. While null, the request asks for the first
     * page.
     */
    private var lastCommentId: String? = null
    /**
     * Set from the last item of each non-empty reply page; it is only written here.
     */
    private var lastListCommentId: String? = null
    /**
     * The comment being replied to. While non-null, the next send becomes a level 2 reply, and
     * drafts are saved in the reply map under this comment's id instead of as the top-level draft.
     */
    private var replyTarget: CommentListBean? = null
    var shareId: String? = null
    /**
     * Comment to scroll to once the detail is bound, read from the intent; it is passed with
     * commentLevel to the adapter's position lookup.
     */
    private var targetCommentId: String? = null
    /**
     * Not null after initIntentData, because getIntExtra falls back to 0 when the extra is
     * missing.
     */
    private var commentLevel: Int? = null
    var shareOuterId: String? = null
    var novelId: String? = null
    /**
     * Filled from the detail result or the preview payload; the page listener's callbacks do
     * nothing while it is null.
     */
    var playId: String? = null
    var likeCount = 0
    var voiceType: String? = null
    private var exploreBean: ExploreBean? = null
    var shareTitle = ""
    var shareDescription = ""
    /**
     * Holds what PlayNavigator.handleJudgePlay returned for the latest play check; -1 until a
     * check has answered.
     */
    var judgePlayState = -1

    lateinit var playChapterAdapter: ExploreDetailAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Comes from the detail's currentAgentId or from a RESULT_OK result with request code 2; saved
     * drafts are only restored while this and userId match the values stored with them.
     */
    var agentId: String? = null
    var userId: String? = null
    var userInfo: NewUserInfo? = null

    /**
     * 分享链接封面
     */
    private var shareCoverUrl: String? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_explore_detail
    }

    /**
     * The adapter is created before initIntentData runs, because preview mode binds content into
     * the adapter straight away. Click and send handlers are attached next, then the list gets its
     * layout manager and adapter, and finally the comment action listener is set.
     */
    override fun init() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme_status_bar_color)
        StatusBarUtil.lightStatusBar(this, false)
        // The page listener turns adapter gestures into actions. One callback animates and likes;
        // two others first check login, then either open the chapter screen or ask whether the
        // chapter may be played.
        playChapterAdapter = ExploreDetailAdapter(this, this, object : PageScrollListener {
            override fun onScrollEnd(position: Int) {
                super.onScrollEnd(position)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onScrolled(x: Float, y: Float) {
                // The animation plays on every call, but a like request goes out only when the
                // share is not yet liked, so this gesture can like but never unlike.
                showDoubleLikeAnimation(x, y)
                // 检查当前点赞状态
                if (!mBind.includeBottom.tvLike.isSelected) {
                    // 没被点赞才触发网络请求
                    toggleLike()
                }
            }

            override fun onScrollStateChanged(position: Int) {
                if (KVUtil.isUserLogin()) {
                    // Opens the chapter screen with request code 1; userId falls back to an empty
                    // string when no detail or preview has set it.
                    playId?.let { navigateToChapter(it, userId ?: "") }
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }

            override fun onScrollStart(position: Int) {
                if (KVUtil.isUserLogin()) {
                    // Asks the server whether play may start; the answer arrives in the judgePlay
                    // observer, which hands it to PlayNavigator.
                    playId?.let { homeViewModel.judgePlay(JudgePlayReq(it), true) }
                } else {
                    ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                }
            }
        })

        initIntentData()

        initClickListeners()

        // The send key of the soft keyboard is what submits a comment; there is no separate send
        // button here.
        bindSendAction(mBind.includeBottom.etSend)

        // 创建LinearLayoutManager并赋值给变量
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        mBind.exploreDetailRlv.apply {
            // The label is needed because inside apply a bare layoutManager resolves to the
            // RecyclerView's own property.
            layoutManager = this@UgcDetailActivity.layoutManager
            itemAnimator = null // 关闭默认动画
            adapter = playChapterAdapter
        }

        playChapterAdapter.setClickListener(object : ExploreDetailAdapter.CommentActionListener {

            override fun onLoadMore(bean: CommentListBean) {
                // Requests the next reply page for one comment, using its lastShareCommentId as
                // cursor; the page comes back through the replyList observer.
                homeViewModel.commentChildListPage(
                    CommentChildBeanReq(
                        bean.shareCommentId, bean.lastShareCommentId
                    )
                )
            }

            override fun remove(shareCommentId: String) {
                homeViewModel.deleteComment(DeleteCommentBeanReq(shareCommentId))
            }

            override fun onCommentCountChanged(count: Int) {
                mBind.includeBottom.tvComment.text = count.toString()
            }

            // The first tap sets the target and opens the keyboard; onGlobalLayout then fills the
            // hint and any saved reply text. A tap while a reply is in progress only hides the
            // keyboard. The closing branch then saves the typed text and clears the target, so the
            // next tap can choose another comment.
            override fun onReplyClick(bean: CommentListBean) {
                if (replyTarget == null) {
                    replyTarget = bean
                    commentSent = false
                    this@UgcDetailActivity.showKeyboard(mBind.includeBottom.etSend)
                } else {
                    this@UgcDetailActivity.hideSoftInputWithCallback(mBind.includeBottom.etSend) {
                    }
                }
            }
        })
    }

    /**
     * The continue and upload buttons belong to the preview bar and the like and comment views to
     * the normal bar; bindPreviewShare shows only one of the two bars.
     */
    private fun initClickListeners() {
        mBind.ivBorderHead.onClick {
            ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                .withString("user_id", userInfo?.userId).navigation()
        }
        mBind.includeBottomButtons.btnContinue.onClick {
            finish()
        }
        mBind.includeBottomButtons.btnUpload.onClick {
            shareId?.let {
                // The publish answer arrives in the shareEnabled observer, which finishes with the
                // publish result on success.
                homeViewModel.publishShare(PublishShareBeanReq(it))
            }
        }
        mBind.includeBottom.iconLike.onClick {
            toggleLike()
        }
        mBind.includeBottom.tvLike.onClick {
            toggleLike()
        }
        mBind.includeBottom.iconComment.onClick {
            scrollToCommentInput()
        }
        mBind.includeBottom.tvComment.onClick {
            scrollToCommentInput()
        }
        mBind.chatBack.onClick {
            finish()
        }
        // Logged-out users are sent to login first. Owners get the share and delete sheet, and
        // everyone else forwards the share directly.
        mBind.ivMore.onClick {
            if (!KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            } else if (isOwner) {
                showMoreOptions()
            } else {
                forwardShare()
            }
        }
    }

    private fun bindSendAction(etSend: EditText) {
        etSend.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener handleSendAction(etSend, actionId)
        }
    }

    /**
     * Only IME_ACTION_SEND sends; it returns true to consume the action, and any other action
     * returns false so the editor handles it normally. With a reply target the request is level 2,
     * and parentCommentId is the target's parent or, if that is null, the target itself. Replying
     * to top-level comment A gives parent A; replying to reply B under A also gives parent A.
     * Without a target the request is level 1.
     */
    private fun handleSendAction(etSend: TextView, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            homeViewModel.createComment(CreateCommentBeanReq().also {
                shareId?.let { id -> it.shareId = id }
                it.content = etSend.text.toString()
                replyTarget?.let { reply ->
                    it.level = 2
                    it.replyCommentId = reply.shareCommentId
                    it.replyUserId = reply.userInfo?.userId
                    it.parentCommentId = reply.parentCommentId ?: reply.shareCommentId
            }            ?: run {
                it.level = 1
            }
            })
            return true
        }
        return false
    }

    /**
     * Each observer handles one view-model stream. Most show the loading dialog when a request
     * starts and dismiss it on success or when the request ends, whatever the outcome.
     */
    override fun observe() {
        // 转发分享链接
        homeViewModel.forwardShare.observe(this,
            object : BaseStateObserver<ForwardShareBean>() {
                override fun getRespDataSuccess(it: ForwardShareBean) {
                    super.getRespDataSuccess(it)
                    // Cover, outer id, title and description are kept in fields; the
                    // getWebConfigInfo observer reads them to build the share dialog once
                    // loadShareConfig answers.
                    shareCoverUrl = it.coverUrl // 分享封面
                    homeViewModel.loadShareConfig()
                    shareOuterId = it.shareOuterId
                    shareTitle = it.title
                    shareDescription = it.description
                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog(false)
                }

                override fun getRespDataEnd(value: BaseResp<ForwardShareBean>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                }
            })

        // 创建后的发布状态
        homeViewModel.shareEnabled.observe(this,
            object : BaseStateObserver<Boolean>() {
                override fun getRespDataSuccess(it: Boolean) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    // A true answer finishes with the publish result and a success toast; false
                    // only shows a failure toast and keeps the page open.
                    if (it) {
                        finishWithPublishResult()
                        ToastUtil.showMsg(getString(R.string.tips_publish_success))
                    } else {
                        ToastUtil.showMsg(getString(R.string.tips_publish_fail))
                    }
                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog(false)
                }

                override fun getRespDataEnd(value: BaseResp<Boolean>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                }
            })

        // 发表评论
        homeViewModel.createComment.observe(this,
            object : BaseStateObserver<CreateCommentBean>() {
                override fun getRespDataSuccess(it: CreateCommentBean) {
                    super.getRespDataSuccess(it)
                    // The new comment is inserted locally from the server's answer, so the list
                    // updates without reloading a page.
                    it?.let {
                        playChapterAdapter.insertComment(
                            CommentListBean(
                                userInfo = it.userInfo,
                                commentUserId = it.commentUserId,
                                content = it.content,
                                gmtModified = it.gmtModified,
                                identity = it.userInfo.identity.toInt(),
                                ipProvince = it.ipProvince,
                                shareCommentId = it.shareCommentId,
                                shareId = it.shareId,
                                parentCommentId = it.parentCommentId,
                                replyNewUserInfo = it.replyNewUserInfo
                            )
                        )
                        // The input is cleared before saveCommentDraft runs, so the stored draft
                        // becomes empty: the reply entry for the target if one is set, otherwise
                        // the top-level draft.
                        mBind.includeBottom.etSend.setText("")
                        saveCommentDraft()
                        // Stops the keyboard-closing branch of onGlobalLayout from saving again;
                        // clearing replyTarget makes the next send a top-level comment.
                        commentSent = true
                        replyTarget = null
                        mBind.includeBottom.etSend.hint = getString(R.string.say_something)
                        this@UgcDetailActivity.hideSoftInputWithCallback(mBind.includeBottom.etSend) {
                        }
                    }
                }
            })

        // 点赞分享
        homeViewModel.likeShare.observe(this,
            object : BaseStateObserver<LikeShareBean>() {
                override fun getRespDataSuccess(it: LikeShareBean) {
                    super.getRespDataSuccess(it)
                    // Count and selection come from the server's answer, so the bar shows server
                    // state; both values are also stored under USER_LIKED and LIKED_COUNT.
                    mBind.includeBottom.tvLike.text = it.likeCount.toString()
                    mBind.includeBottom.iconLike.isSelected = (it.status == 1)
                    mBind.includeBottom.tvLike.isSelected = (it.status == 1)
                    KVUtil.put("USER_LIKED", it.status == 1)
                    KVUtil.put("LIKED_COUNT", it.likeCount)
                }
            })

        // 删除分享
        homeViewModel.feedbackState.observe(this,
            object : BaseStateObserver<Boolean>() {
                override fun getRespDataSuccess(it: Boolean) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    if (it) {
                        ToastUtil.showMsg(getString(R.string.tips_delete_success))
                        // Deletion ends the activity with deleteResultCode and no data intent; a
                        // false answer keeps the page open.
                        setResult(deleteResultCode)
                        finish()
                    } else {
                        ToastUtil.showMsg(getString(R.string.tips_delete_fail))
                    }
                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog(false)
                }

                override fun getRespDataEnd(value: BaseResp<Boolean>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                }
            })

        homeViewModel.commentList.observe(this, object : BaseStateObserver<List<CommentListBean>>() {
            override fun getRespDataSuccess(it: List<CommentListBean>) {
                super.getRespDataSuccess(it)
                Log.d("ok", " ---- slideLoadBean ${loadMoreType}  $it")
                // A non-null loadMoreType means the page came from scrolling, so it goes to the
                // adapter with the loading type. Otherwise this is the first page: the comments
                // are attached to the stored exploreBean and the whole detail is bound. In preview
                // mode no exploreBean exists, so nothing is bound here.
                loadMoreType?.let { type ->
                    val commentList = LinkedList<CommentListBean>()
                    commentList.addAll(it)
                    playChapterAdapter.onLoadResult(type, commentList)
                } ?: run {
                    exploreBean?.let { exploreBean ->
                        dismissLoadingDialog()
                        showDetailAndScrollToComment(exploreBean.apply {
                            commentList = LinkedList<CommentListBean>().apply { addAll(it) }
                        })
                    }
                }
                // An empty page returns here, leaving the cursor unchanged and registering no
                // scroll listener.
                if (it.isEmpty()) return
                lastCommentId = it[it.lastIndex].shareCommentId
                // Each non-empty page also registers the scroll-driven pager below, which asks for
                // the next page with the updated cursor.
                mBind.exploreDetailRlv.addLoadMoreListener()
            }
        })

        homeViewModel.replyList.observe(this, object : BaseStateObserver<List<CommentListBean>>() {
            override fun getRespDataSuccess(it: List<CommentListBean>) {
                super.getRespDataSuccess(it)
                Log.d("ok", " -------1--获取列表成功 ${it.size}")
                // Reply pages are handed to the adapter as they arrive; the cursor only moves when
                // the page has items.
                playChapterAdapter.insertComments(it)
                if (it.isNotEmpty()) {
                    lastListCommentId = it[it.lastIndex].shareCommentId
                }
                Log.d("ok", " -------2--获取列表成功")
            }
        })

        homeViewModel.shareDetail.observe(this,
            object : BaseStateObserver<ShareDetailBean>() {
                override fun getRespDataSuccess(it: ShareDetailBean) {
                    super.getRespDataSuccess(it)
                    // agentId is taken from the detail and then checked against saved drafts when
                    // the keyboard opens.
                    agentId = it.currentAgentId
                    // 1. 用户信息处理
                    userInfo = it.userInfo
                    userInfo?.let {
                        mBind.ivBorderHead.updatePhotos(it.userImage, 10, it.frameImage, 6, 4)
                        mBind.tvNum.text = "ID：${it.userNo}"
                    }
                    voiceType = it.voiceType
                    userId = it.userId
                    loginViewModel.getUserVoiceList(AllNovelsReq(it.userId))
                    // 2. 基础内容处理
                    mBind.tvTitle.text = it.playTitle
                    novelId = it.novelId
                    playId = it.playId
                    likeCount = it.likeCount

                    // 3. 构建探索内容对象
                    exploreBean = ExploreBean(
                        coverUrls = it.coverUrls,
                        playTitle = it.playTitle,
                        description = it.description,
                        title = it.title,
                        chapterId = formatChapterNumber(it.chapterSerialNumber),
                        chapterContent = it.chapterContent,
                        topic = it.topic,
                        time = DateTimeUtil.convertDateTime(it.gmtModified),
                        commentCount = it.commentCount,
                        address = it.ipProvince
                    )

                    KVUtil.put("USER_LIKED", it.liked)
                    KVUtil.put("LIKED_COUNT", it.likeCount)
                    //刷新点赞 评论个数
                    mBind.includeBottom.tvComment.text = it.commentCount.toString()
                    mBind.includeBottom.tvLike.text = likeCount.toString()
                    mBind.includeBottom.tvLike.isSelected = it.liked
                    mBind.includeBottom.iconLike.isSelected = it.liked
                    // 加载评论
                    homeViewModel.commentListPage(
                        CommentBeanReq(shareId, lastCommentId)
                    )
                    // 权限处理
                    Log.e(
                        "TAG_USER_ID",
                        " ------ ${it.userId} ------ ${
                            KVUtil.getString("user_id", "")
                        } ---- ${agentId}"
                    )
                    // Ownership is a string comparison with the stored user_id, whose default is
                    // empty.
                    isOwner = it.userId == KVUtil.getString("user_id", "")
                    if (isOwner) {
                        mBind.ivMore.setImageResource(R.mipmap.icon_setting)
                    } else {
                        mBind.ivMore.setImageResource(R.mipmap.icon_share)
                    }
                }

                override fun getRespSuccess() {
                    super.getRespSuccess()
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    super.getRespDataStart()
                    showLoadingDialog(false)
                }

                override fun getRespDataEnd(value: BaseResp<ShareDetailBean>) {
                    super.getRespDataEnd(value)
                    dismissLoadingDialog()
                }
            })

        //分享
        homeViewModel.getWebConfigInfo().observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                // The dialog only opens once the author info is loaded. The link is the config's
                // shareTanSuoInfo followed by "shareId=" and the outer id, and the image prefers
                // the forwarded cover, falling back to the author's avatar.
                userInfo?.let { user ->
                    val bundle = Bundle().apply {
                        putString(
                            "SHARE_URL",
                            shareConfigBean.webExtra.shareTanSuoInfo + "shareId=" + shareOuterId
                        )
                        putString(
                            "SHARE_IMAGE", shareCoverUrl ?: user.userImage
                        )
                        putString("SHARE_TITLE", shareTitle)
                        putString("SHARE_DES", shareDescription)
                        putInt("SHARE_STATUS", 1)
                    }
                    val dialog = ShareBindDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(supportFragmentManager, "shareDialog")
                }
            }

            override fun getRespDataSuccessWithMsg(it: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {}

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        //判断播放
        homeViewModel.judgePlay.observe(this,
            object : BaseStateObserver<JudgePlay>() {
                override fun getRespDataSuccess(judgePlay: JudgePlay) {
                    dismissLoadingDialog()
                    // The result of handleJudgePlay is kept in judgePlayState; this observer's
                    // other callbacks only dismiss the loading dialog.
                    judgePlayState = PlayNavigator.handleJudgePlay(
                        this@UgcDetailActivity, judgePlay, homeViewModel
                    )
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<JudgePlay>) {
                    dismissLoadingDialog()
                }
            })

        //用户信息
        loginViewModel.cachedUserInfoState.observe(this,
            object : BaseStateObserver<UserInfoBean>() {
                override fun getRespDataSuccess(it: UserInfoBean) {
                    dismissLoadingDialog()
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                    dismissLoadingDialog()
                }
            })
    }

    // 返回数据处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with RESULT_OK updates agentId, and only from the agent_id extra;
        // the chapter screen, opened with code 1, never reaches this branch.
        if (resultCode == RESULT_OK && 2 == requestCode) {
            data?.let {
                agentId = it.getStringExtra("agent_id")
            }
        }
    }

    /**
     * 监听键盘弹起或隐藏
     */
    override fun onGlobalLayout() {
        // The keyboard height is the root view height minus the bottom of the visible window
        // frame. With a 2400 px root: a bottom of 1500 gives 900, above 360 (15%), so the keyboard
        // counts as open; a bottom of 2330 gives 70, so it counts as closed.
        val bounds = Rect().apply {
            // 获取当前可视区域
            mBind.root.getWindowVisibleDisplayFrame(this)
        }
        val screenHeight = mBind.root.rootView.height
        val keyboardHeight = screenHeight - bounds.bottom
        val location = IntArray(2)
        mBind.includeBottom.etSend.getLocationOnScreen(location)
        if (keyboardHeight > screenHeight * 0.15) {
            // 键盘弹出事件
            if (!isKeyboardVisible) {
                if (replyTarget != null) {
                    mBind.includeBottom.etSend.hint =
                        "${getString(R.string.reply)} @${replyTarget?.userInfo?.userName}："
                    // Saved reply text for this target, found only when the stored draft's agentId
                    // and userId match; otherwise the input is set to empty.
                    val savedText = getSavedComments()[replyTarget?.shareCommentId] ?: ""
                    mBind.includeBottom.etSend.setText(savedText)
                    mBind.includeBottom.etSend.setSelection(savedText.length)
                } else {
                    restoreCommentDraft()
                }
                // The like and comment counters are hidden while typing and shown again when the
                // keyboard closes.
                updateBottomChatViewVisibility(View.GONE)
            }
            isKeyboardVisible = true
        } else {
            if (isKeyboardVisible) {
                // Closing without sending saves the typed text, under the reply target or as the
                // top-level draft, and drops the reply target. The input is then cleared and the
                // hint reset, so the next opening refills it from the saved drafts.
                if (!commentSent) {
                    saveCommentDraft()
                    replyTarget = null
                }
                commentSent = false
                updateBottomChatViewVisibility(View.VISIBLE)
                mBind.includeBottom.etSend.hint = getString(R.string.say_something)
                mBind.includeBottom.etSend.setText("")
            }
            isKeyboardVisible = false
        }
    }

    /**
     * 在 onPause 中注销布局监听
     */
    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the activity receives layout callbacks only while resumed.
        mBind.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    // 延迟注册布局监听
    override fun onResume() {
        super.onResume()
        // Registration waits 100 ms after resume rather than happening at once.
        mBind.root.postDelayed({ registerLayoutListener() }, 100L)
    }

    private fun registerLayoutListener() {
        mBind.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun forwardShare() {
        shareId?.let {
            homeViewModel.forwardShare(ForwardShareReq(it))
        }
    }

    /**
     * Sends result code 2024022701 with NEED_FINISH_KTY set to true, then closes.
     */
    private fun finishWithPublishResult() {
        // 创建返回Intent
        val resultIntent = Intent().also { intent ->
            intent.putExtra("NEED_FINISH_KTY", true) // 添加结束标志
        }
        // 设置结果并关闭
        setResult(2024022701, resultIntent)
        finish()
    }

    /**
     * 打开输入区
     */
    private fun scrollToCommentInput() {
        // The header position is the adapter's headerCount. With headerCount 1 and rows 3 to 6
        // visible, the list jumps so row 1 sits 32 dp from the top; with rows 0 to 4 visible it
        // stays put. The keyboard opens either way.
        val layoutManager = mBind.exploreDetailRlv.layoutManager as LinearLayoutManager

        // 滚动到评论列表的头部
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val commentHeaderPosition = playChapterAdapter.headerCount
        // 如果评论头部不在可视范围内才需要滚动
        if (firstVisible > commentHeaderPosition || commentHeaderPosition > lastVisible) {
            layoutManager.scrollToPositionWithOffset(commentHeaderPosition, 32.dp2px())
        }
        showKeyboard(mBind.includeBottom.etSend)
    }

    /**
     * The positions in onItemClick follow the list order, 0 share and 1 delete, and the sheet is
     * dismissed after either choice.
     */
    private fun showMoreOptions() {
        val dialog = BaseBottomListDialog().apply {
            val beans = mutableListOf(
                BaseBottomListDialog.BaseBottomBean(
                    R.mipmap.icon_bottom_share,
                    this@UgcDetailActivity.getString(R.string.action_share)
                ),
                BaseBottomListDialog.BaseBottomBean(
                    R.mipmap.icon_bottom_delete,
                    this@UgcDetailActivity.getString(R.string.action_delete)
                )
            ) as Serializable
            arguments = Bundle().apply {
                putSerializable("base_bottom_list", beans)
            }
            mOnClickListener = object : BaseBottomListDialog.OnClickListener {
                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> forwardShare()
                        1 -> showDeleteDialog()
                    }
                    dismiss()
                }
            }
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * Asks for confirmation first; only onConfirm sends deleteShare, and the answer arrives in the
     * feedbackState observer.
     */
    private fun showDeleteDialog() {
        val dialogFragment = BaseBottomDialog()
        val arguments = Bundle()
        val baseDialogInfo = BaseBottomDialog.BaseDialogInfo().apply {
            title = getString(R.string.tips_delete_store)
            content = getString(R.string.tips_delete_store_)
            confirm = getString(R.string.confirm)
            cancel = getString(R.string.cancel)
            confirmBgColor = com.sysavia.kb_user.R.drawable.yx_btn_bg
        }
        arguments.putSerializable("base_dialog_info", baseDialogInfo)
        dialogFragment.arguments = arguments
        dialogFragment.listener = object : BaseBottomDialog.DialogActionListener {
            override fun onConfirm() {
                shareId?.let {
                    homeViewModel.deleteShare(
                        DeleteShareBeanReq(it)
                    )
                }
            }

            override fun onCancel() {}
        }
        dialogFragment.show(supportFragmentManager)
    }

    /**
     * 跳转到章节详情页面
     */
    private fun navigateToChapter(playId: String, userId: String) {
        // Opened with request code 1; the voice type of the share is passed along with the play
        // and user ids.
        ARouter.getInstance().build("/kb_nav/ui/ChapterDetailActivity").withString("play_id", playId)
            .withString("user_id", userId).withString("VOICE_TYPE", voiceType).navigation(
                this@UgcDetailActivity, 1
            )
    }

    private fun updateBottomChatViewVisibility(visibility: Int) {
        mBind.includeBottom.iconLike.visibility = visibility
        mBind.includeBottom.tvLike.visibility = visibility
        mBind.includeBottom.iconComment.visibility = visibility
        mBind.includeBottom.tvComment.visibility = visibility
    }

    /**
     * Fills the play's serial number into a string resource, giving the chapter label shown in the
     * list.
     */
    private fun formatChapterNumber(chapterSerialNumber: Int): String {
        return getString(R.string.special_chapter_number, chapterSerialNumber)
    }

    // 配置页面参数
    private fun bindPreviewShare(shareInfo: CreateShareBean?) {
        // A null payload means normal mode: the detail is requested, and the author row, like and
        // comment bar and more button are shown, with a 70 dp list margin. A payload means
        // preview: content comes from the payload with no network request, and only the continue
        // and upload buttons are shown, with an 80 dp margin.
        if (shareInfo == null) {
            shareId?.let {
                homeViewModel.detailShare(ShareDetailBeanReq(it, 0))
            }
            mBind.userInfo.visibility = View.VISIBLE
            mBind.preview.visibility = View.GONE
        } else {
            mBind.userInfo.visibility = View.GONE
            mBind.preview.visibility = View.VISIBLE
            bindPreviewShareContent(shareInfo)
        }
        mBind.exploreDetailRlv.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = if (shareInfo == null) 70.dp2px() else 80.dp2px()
            }
        }
        mBind.ivMore.visibility = if (shareInfo == null) View.VISIBLE else View.GONE
        mBind.includeBottom.root.visibility = if (shareInfo == null) View.VISIBLE else View.GONE
        mBind.includeBottomButtons.root.visibility = if (shareInfo == null) View.GONE else View.VISIBLE
    }

    /**
     * Fills the same fields the detail result would, apart from likes, comment count and author
     * info, and binds a bean without a comment count or comments.
     */
    private fun bindPreviewShareContent(shareInfo: CreateShareBean) {
        voiceType = shareInfo.voiceType
        userId = shareInfo.userId
        mBind.tvTitle.text = shareInfo.playTitle
        novelId = shareInfo.novelId
        playId = shareInfo.playId
        showDetailAndScrollToComment(
            ExploreBean(
                coverUrls = shareInfo.coverUrls,
                playTitle = shareInfo.playTitle,
                description = shareInfo.description,
                title = shareInfo.title,
                chapterId = formatChapterNumber(shareInfo.chapterSerialNumber),
                chapterContent = shareInfo.chapterContent,
                topic = shareInfo.topic,
                time = DateTimeUtil.convertDateTime(shareInfo.gmtModified),
                address = shareInfo.ipProvince
            )
        )
    }

    /**
     * 显示动态详情
     */
    fun showDetailAndScrollToComment(exploreBean: ExploreBean) {
        // 1. 设置动态数据
        playChapterAdapter.bindExploreData(exploreBean)

        // 2. 定位到指定评论
        try {
            // These returns end the whole function when no target was given. Any exception from
            // the lookup or the scroll is caught and ignored, leaving the list where it is.
            val commentId = targetCommentId ?: return
            val level = commentLevel ?: return
            val targetPosition = playChapterAdapter.findCommentPosition(commentId, level)
            mBind.exploreDetailRlv.scrollToPosition(targetPosition)
        } catch (e: Exception) {
        }
    }

    // 显示爱心动画
    private fun showDoubleLikeAnimation(x: Float, y: Float) {
        mBind.lotAnim.apply {
            // Places the animation 95 dp left of and 115 dp above the touch point and plays it
            // once.
            setX(x - 95.dp2px())
            setY(y - 115.dp2px())
            visibility = View.VISIBLE
            setAnimation("anim_double_like.json") // 使用assets中的JSON文件
            loop(false)
            playAnimation()
            // The update listener checks each frame and hides the view once the fraction reaches
            // 1.
            addAnimatorUpdateListener { animation ->
                hideLikeAnimation(animation)
            }
        }
    }

    /**
     * 隐藏点赞动画
     */
    private fun hideLikeAnimation(animation: ValueAnimator) {
        animation.let { anim ->
            if (anim.animatedFraction >= 1f) { // 动画完成
                // 重置视图状态
                mBind.lotAnim.clearAnimation()
                mBind.lotAnim.visibility = View.GONE
            }
        }
    }

    // 点赞/取消点赞
    private fun toggleLike() {
        // Sends status 1 when the like is not selected and 0 when it is; the bar only changes once
        // the server answers in the likeShare observer.
        shareId?.let {
            homeViewModel.likeShare(
                LikeShareReq(
                    shareId = it,
                    status = if (!mBind.includeBottom.tvLike.isSelected) 1 else 0
                )
            )
        }
    }

    private fun initIntentData() {
        shareId = intent.getStringExtra("share_id")
        targetCommentId = intent.getStringExtra("comment_id")
        commentLevel = getIntent().getIntExtra("comment_level", 0)
        // A null payload means the extra is missing, which selects the normal detail mode.
        val shareInfo = getIntent().getParcelableExtra<CreateShareBean>("PREVIEW_SHARE_INFO")
        bindPreviewShare(shareInfo)
    }

    // 添加加载中条目并滚动到底部
    private fun RecyclerView.addLoadingItemAndScroll(type: ContentType) {
        // Adds a loading row of the given type, then scrolls smoothly to the last index, or to 0
        // when no adapter is set.
        playChapterAdapter.addContentItem(type)
        smoothScrollToPosition(adapter?.let { it.itemCount - 1 } ?: 0)
    }

    /**
     * 添加加载监听
     */
    fun RecyclerView.addLoadMoreListener() {
        // Both values are captured by the listener created below, so each registered listener
        // keeps its own state.
        var canLoadMore = false
        var lastVisibilityItem = 0
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Example: itemCount 12, last visible position 11, last scroll downward, now idle,
                // and the last row is neither loading nor end, so the next page is requested.
                // loadMoreType is set before the request so that its result goes to the adapter
                // instead of rebuilding the detail.
                if (canLoadMore && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibilityItem == itemCount - 1 && playChapterAdapter.getLastContentType() != ContentType.SLIDE_LOAD && playChapterAdapter.getLastContentType() != ContentType.END && playChapterAdapter.getLastContentType() != ContentType.END) {
                    loadMoreType = ContentType.SLIDE_LOAD
                    recyclerView.addLoadingItemAndScroll(loadMoreType!!)
                    homeViewModel.commentListPage(
                        CommentBeanReq(
                            shareId, lastCommentId
                        )
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward scroll allows loading; the last visible position is refreshed on
                // every scroll with a linear layout manager.
                canLoadMore = dy > 0
                lastVisibilityItem = when (val layoutManager = recyclerView.layoutManager) {
                    is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                    else -> lastVisibilityItem
                }
            }
        })
    }

    /**
     * JSON shape stored under SAVE_COMMENT: shareId mapped to a draft that keeps agentId and
     * userId, the top-level text, and reply texts keyed by shareCommentId.
     */
    data class SaveCommentBean(
        val map: Map<String, CommentDraft>? = null
    ) {
        class CommentDraft(
            var agentId: String? = null, var userId: String? = null,
            var comment: String = "", var commentMap: Map<String, String>? = null
        )
    }

    // 保存当前输入
    private fun saveCommentDraft() {
        // The entry for this share is created if missing and stamped with the current agentId and
        // userId. Reply texts come from getSavedComments, which is empty when the stored identity
        // differs, so older replies are then replaced. The whole map is written back as JSON.
        shareId?.let { id ->
            val drafts = getSavedCommentDrafts().apply {
                getOrPut(id) { SaveCommentBean.CommentDraft() }
            }
            drafts[id]?.apply {
                agentId = this@UgcDetailActivity.agentId
                userId = this@UgcDetailActivity.userId
                if (replyTarget != null) {
                    // 保存二级回复
                    val comment = getSavedComments()
                    comment[replyTarget?.shareCommentId.toString()] =
                        mBind.includeBottom.etSend.text.toString()
                    commentMap = comment
                } else {
                    // 保存一级评论
                    comment = mBind.includeBottom.etSend.text.toString()
                }
            }
            KVUtil.put("SAVE_COMMENT", getGson().toJson(SaveCommentBean(map = drafts)))
        }
    }

    /**
     * 恢复当前输入
     */
    private fun restoreCommentDraft() {
        // Restores only when the stored identity matches; otherwise the input keeps whatever text
        // it has.
        getSavedCommentDrafts()[shareId]?.let { draft ->
            if (agentId == draft.agentId && userId == draft.userId) {
                mBind.includeBottom.etSend.apply {
                    setText(draft.comment)
                    setSelection(draft.comment.length)
                }
            }
        }
    }

    // 获取二级回复
    fun getSavedComments(): MutableMap<String, String> {
        // Returns a copy of the reply map for the current share. It is empty when nothing is
        // stored, parsing yields null, or the stored agentId or userId differ from the current
        // ones.
        val json = KVUtil.getString("SAVE_COMMENT")
        if (json.isNotEmpty()) {
            getGson().fromJson(json, SaveCommentBean::class.java)?.let { bean ->
                if (agentId == bean.map?.get(shareId)?.agentId && userId == bean.map?.get(shareId)?.userId) {
                    return bean.map?.get(shareId)?.commentMap?.toMutableMap() ?: mutableMapOf()
                }
            }
        }
        return mutableMapOf()
    }

    /**
     * 获取草稿 数据
     */
    private fun getSavedCommentDrafts(): MutableMap<String, SaveCommentBean.CommentDraft> {
        // Unlike getSavedComments this checks no identity and returns the drafts of every share as
        // a new mutable map.
        val json = KVUtil.getString("SAVE_COMMENT")
        if (json.isNotEmpty()) {
            getGson().fromJson(json, SaveCommentBean::class.java)?.let { return it.map?.toMutableMap() ?: mutableMapOf() }
        }
        return mutableMapOf()
    }
}
