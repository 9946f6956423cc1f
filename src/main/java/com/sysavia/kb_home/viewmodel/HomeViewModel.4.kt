package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.BannerReq
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChangeReq
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.Discover
import com.sysavia.kb_user.bean.LikeShareReq
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.SpecialBean
import okhttp3.x_2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Each request method launches a coroutine and passes the repo the RespStateData holder to fill,
 * so observers read results from these holders rather than from a return value.
 */
class HomeViewModel : BaseViewModel() {
    private val repo: HomeRepo = HomeRepo()

    var loading: Boolean = false

    // 匿名登录
    var visitorLogin = RespStateData<VisitorLoginBean>()
    var count = RespStateData<Int>()
    var finalChapter = RespStateData<QueryFinalChapter>()
    var lastFinalChapter = RespStateData<QueryFinalChapter>()
    var summary = RespStateData<QuerySummary>()
    var counter = RespStateData<Int>()
    var chatLogs = RespStateData<List<ChatLog>>()
    var feedText = RespStateData<FeedText>()
    var keywords = RespStateData<List<String>>()
    var anyResult = RespStateData<Any>()
    var playDetail = RespStateData<QueryPlayDetail>()
    var recommendAgents = RespStateData<List<RecommendAgent>>()
    var defaultHeadInfo = RespStateData<DefaultHeadInfo>()
    var requestResult = RespStateData<Any>()
    var prepareShare = RespStateData<PrepareShareBean>()
    var likeStatus = RespStateData<Boolean>()
    var commentFlagState = RespStateData<Boolean>()
    var shareDetail = RespStateData<ShareDetailBean>()
    var commentListState = RespStateData<List<CommentListBean>>()
    var replyListState = RespStateData<List<CommentListBean>>()
    var createComment = RespStateData<CreateCommentBean>()
    var deleteComment = RespStateData<DeleteCommentBean>()
    var objectResult = RespStateData<Any>()
    var emptyState = RespStateData<Any>()
    var actionResult = RespStateData<Any>()
    var webConfig = RespStateData<WebConfigInfo>()
    var selectedText = RespStateData<String>()
    var discoverList = RespStateData<List<Discover>>()
    var draftText = RespStateData<String>()
    var audioText = RespStateData<AudioTextData>()
    var userVoice = RespStateData<UserVoiceBean>()
    var voiceTrainInfo = RespStateData<UserVoiceTrainInfo>()
    var autoPlayFlag = RespStateData<Boolean>()
    var chapters = RespStateData<ChaptersBean>()
    var sseFlowWord = RespStateData<SseFlowWord>()
    var gift = RespStateData<GiftBean>()
    var boolResult = RespStateData<Boolean>()
    var banners = RespStateData<List<BannerBean>>()
    var changes = RespStateData<List<ChangeBean>>()
    var specialList = RespStateData<List<SpecialBean>>()
    var shareHead = RespStateData<ShareHeadBean>()
    var chapterLoaded = RespStateData<Boolean>()
    var flagState = RespStateData<Boolean>()
    var keywordsLoaded = RespStateData<Boolean>()
    var audioFlag = RespStateData<Boolean>()
    var increaseChapters = RespStateData<List<IncreaseChapter>>()
    var agentTags = RespStateData<List<String>>()

    /**
     * Each call starts its own launch and nothing here cancels an earlier one, so overlapping
     * calls can post to the same holder in whatever order they finish.
     */
    fun loadAudioText() {
        launch {
            repo.getAudioText(audioText)
        }
    }

    /**
     * Alias, not a copy: every read returns the same holder as commentFlagState, so observing
     * either name sees the same updates.
     */
    val enabledFlag get() = commentFlagState

    fun loadBanner(bannerReq: BannerReq) {
        launch {
            repo.getBanner(bannerReq, banners)
        }
    }

    val shareEnabled get() = likeStatus

    /**
     * Returns the chapterLoaded holder itself, so anything posted through likeFlag also appears on
     * chapterLoaded.
     */
    val likeFlag get() = chapterLoaded

    val tags get() = agentTags

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var loggingInterceptor: HttpLoggingInterceptor

    private lateinit var httpClient: x_2

    val reportFlag get() = keywordsLoaded

    val actionResultState get() = actionResult

    fun increaseChapterTotal(increaseChapterTotalReq: IncreaseChapterTotalReq) {
        launch {
            repo.increaseChapterTotal(increaseChapterTotalReq, increaseChapterList)
        }
    }

    /**
     * toPlay only selects which holder receives the result, so one request shape can drive two
     * different observers.
     */
    fun judgePlay(judgePlayReq: JudgePlayReq, toPlay: Boolean) {
        launch {
            repo.judgePlay(judgePlayReq, if (toPlay) judgePlay else judgePlayRetry)
        }
    }

    fun loadChangeStr(changeReq: ChangeReq) {
        launch {
            repo.getChange(changeReq, changes)
        }
    }

    fun likeShare(likeShareReq: LikeShareReq) {
        launch {
            repo.likeShare(likeShareReq, likeShare)
        }
    }

    val replyList get() = replyListState

    /**
     * The check is an exact string match with the literal on the left, so a null or padded
     * feedback goes to the second holder without throwing.
     */
    fun markChapter(markChapterReq: MarkChapterReq) {
        launch {
            // A "赞" (like) feedback reports into likeFlag, any other feedback into shareStatus
            repo.markChapter(markChapterReq, if ("赞" == markChapterReq.feedback) likeFlag else shareStatus)
        }
    }

    val commentList get() = commentListState
}
