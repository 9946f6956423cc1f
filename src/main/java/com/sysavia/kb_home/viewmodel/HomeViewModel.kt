package com.sysavia.kb_home.viewmodel

import android.util.Log
import app.sse.EventSource
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.AgentAudioVipTypeReq
import com.sysavia.kb_home.bean.AgentInfo
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CoverBean
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.InitCustomNovel
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.bean.OriginalConfig
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.PlayChapterBean
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.TextToWavReq
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.Discover
import com.sysavia.kb_user.bean.UnAnswerQuestionRes
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.SpecialBean
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Each request runs inside launch and passes the repo the RespStateData field it should fill.
 * Callers observe that field for the result instead of getting a return value, so a screen must
 * observe the matching field before or while calling the method.
 */
class HomeViewModel(private val repo: HomeRepo) : BaseViewModel() {

    /**
     * Held so the open stream can be reached after the call that opened it. It stays null until a
     * stream is assigned.
     */
    private var eventSource: EventSource? = null
    private var retryCount = 0 // 当前重试次数


    /**
     * Read once from KVUtil when the view model is constructed. Later writes to the stored flag
     * are not picked up until a new instance is created. It defaults to false when nothing is
     * stored.
     */
    var loading = KVUtil.getBoolean("vibrator_flag", false)

    var visitorLogin = RespStateData<VisitorLoginBean>()
    var count = RespStateData<Int>()
    var restart = RespStateData<RestartBean>()
    var finalChapter = RespStateData<QueryFinalChapter>()
    var lastFinalChapter = RespStateData<QueryFinalChapter>()
    var checkState = RespStateData<Boolean>()
    var paragraphVoice = RespStateData<NovParagraphVoice>()
    var summary = RespStateData<QuerySummary>()
    var genericState = RespStateData<Any>()
    var counter = RespStateData<Int>()
    var chatLogs = RespStateData<List<ChatLog>>()
    var textToWavList = RespStateData<List<TextToWav>>()
    private var feedText = RespStateData<FeedText>()
    var keywords = RespStateData<List<String>>()
    var boolState = RespStateData<Boolean>()
    var agentReport = RespStateData<AgentReportBean>()
    var extraState = RespStateData<Any>()
    var anyResult = RespStateData<Any>()
    var extraData = RespStateData<Any>()
    var ttsToken = RespStateData<TTSTokenBean>()
    var stringResult = RespStateData<String>()
    var shareFlag = RespStateData<Boolean>()
    var novelDetail = RespStateData<NovelDetail>()
    var playDetail = RespStateData<QueryPlayDetail>()
    var originalConfig = RespStateData<OriginalConfig>()
    var cover = RespStateData<CoverBean>()
    var ossSts = RespStateData<OssSts>()
    var recommendAgents = RespStateData<List<RecommendAgent>>()
    var playChapters = RespStateData<List<PlayChapterBean>>()
    var supBeans = RespStateData<List<SupBean>>()
    var agentInfo = RespStateData<AgentInfo>()
    var defaultHeadInfo = RespStateData<DefaultHeadInfo>()
    var objectState = RespStateData<Any>()
    var prepareShare = RespStateData<PrepareShareBean>()
    var succeeded = RespStateData<Boolean>()
    var createShare = RespStateData<CreateShareBean>()
    var likeStatus = RespStateData<Boolean>()
    var entranceStatus = RespStateData<Boolean>()
    var likeShare = RespStateData<LikeShareBean>()
    var commentFlagState = RespStateData<Boolean>()
    var shareDetail = RespStateData<ShareDetailBean>()
    var commentListState = RespStateData<List<CommentListBean>>()
    /**
     * Second holder for the same list type, so two comment lists can be observed independently.
     */
    var commentListStateB = RespStateData<List<CommentListBean>>()
    var createComment = RespStateData<CreateCommentBean>()
    var deleteComment = RespStateData<DeleteCommentBean>()
    var objectResult = RespStateData<Any>()
    var emptyState = RespStateData<Any>()
    var objectResult3 = RespStateData<Any>()
    private var webConfig = RespStateData<WebConfigInfo>()
    var selectedText = RespStateData<String>()
    var discoverList = RespStateData<List<Discover>>()
    var forwardShare = RespStateData<ForwardShareBean>()
    var nicknameState = RespStateData<String>()
    var draftText = RespStateData<String>()
    var coverUrlState = RespStateData<String>()
    var chatHistory = RespStateData<List<ChatLog>>()
    var audioText = RespStateData<AudioTextData>()
    var userVoice = RespStateData<UserVoiceBean>()
    var voiceTrainInfo = RespStateData<UserVoiceTrainInfo>()
    var booleanState = RespStateData<Boolean>()
    var categoryCoverUrl = RespStateData<String>()
    var inviteCode = RespStateData<String>()
    var agentReportContent = RespStateData<String>()
    var bizContent = RespStateData<BizContentData>()
    var generatedText = RespStateData<String>()
    var feedTxtToWavList = RespStateData<List<FeedTxtToWavData>>()
    /**
     * Second holder beside feedTxtToWavList, kept separate for the same reason as the comment
     * lists.
     */
    var feedTxtListStateB = RespStateData<List<FeedTxtToWavData>>()
    var unAnswerQuestion = RespStateData<UnAnswerQuestionRes>()
    var dailyCount = RespStateData<DailyCount>()
    var judgePlay = RespStateData<JudgePlay>()
    /**
     * Separate holders of the same JudgePlay type. A result posted to one never reaches observers
     * of judgePlay or judgePlay3.
     */
    var judgePlay2 = RespStateData<JudgePlay>()
    var replayInfo = RespStateData<ReplayInfo>()//回播详情
    var judgePlay3 = RespStateData<JudgePlay>()
    var autoPlayFlag = RespStateData<Boolean>()
    var chapters = RespStateData<ChaptersBean>()
    var customNovelDetail = RespStateData<CustomNovelDetail>()
    private var sseFlowWord = RespStateData<SseFlowWord>()
    var gift= RespStateData<GiftBean>()//礼物列表
    var boolResult = RespStateData<Boolean>()
    var ownedNames = RespStateData<List<String>>()
    var rewriteChapter = RespStateData<RewriteChapter>()//续写部分
    var initCustomNovel = RespStateData<InitCustomNovel>()//自定义小说
    var submitDescription = RespStateData<SubmitDescription>()//自定义小说描述
    var aiWriting = RespStateData<AiWriting>()//ai写作
    var createPlayInfo = RespStateData<CreatePlayInfo>()
    var agentAudioVipList = RespStateData<List<AgentAudioVipBean>>()
    var agentPersonalities = RespStateData<List<String>>()
    var promptState = RespStateData<String>()
    var showEventCard = RespStateData<ShowEventCard>()
    var imageConfig = RespStateData<ImageConfig>()//图片配置

    //创建房间
    var userRoom = RespStateData<UserRoom>()

    //轮播图
    var banners = RespStateData<List<BannerBean>>()

    var changes = RespStateData<List<ChangeBean>>()

    var specialList = RespStateData<List<SpecialBean>>()

    //分享头
    var shareHead = RespStateData<ShareHeadBean>()

    var chapterLoaded = RespStateData<Boolean>()

    var boolState2 = RespStateData<Boolean>()

    private var keywordsLoaded = RespStateData<Boolean>()

    var audioFlag = RespStateData<Boolean>()
    var increaseChapters = RespStateData<List<IncreaseChapter>>()
    var agentTags = RespStateData<List<String>>()

    /**
     * BODY level logs headers and full bodies of every request through this interceptor to Log.d.
     * The tag is built inside the lambda, so each line carries the time in milliseconds at which
     * it was logged, not the time the interceptor was created.
     */
    private var loggingInterceptor = HttpLoggingInterceptor { Log.d("OkHttp Log : ${System.currentTimeMillis()}", it) }.setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * The pool keeps up to 20 idle connections and drops each one after 30 minutes unused. Because
     * the client is built per view model, that pool is not shared with other instances and lives
     * as long as this object does.
     */
    private var httpClient = OkHttpClient().newBuilder().e(60L, TimeUnit.SECONDS).f(60L, TimeUnit.SECONDS).V(60, TimeUnit.SECONDS).s0(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(20, 30, TimeUnit.MINUTES)).build()

    /**
     * Kept apart from eventSource, so each stream can be held and closed without touching the
     * others.
     */
    private var eventSource2: EventSource? = null
    private var eventSource3: EventSource? = null


    fun textToWav(textToWavReq: TextToWavReq) {
        launch {
            // The request object is passed through unchanged, and the repo posts its result to
            // textToWavList.
            repo.textToWav(textToWavReq, textToWavList)
        }
    }

    /**
     * The platform is always sent as "android" in the request, and the result lands in
     * agentAudioVipList.
     */
    fun getAgentAudioVipTypeList() {
        launch {
            repo.getAgentAudioVipTypeList(AgentAudioVipTypeReq("android"), agentAudioVipList)
        }
    }

    //检查用户当天是否已分享
    fun todayShared() {
        launch {
            // The answer is posted to shareFlag rather than returned.
            repo.todayShared(shareFlag)
        }
    }

    fun getAgentDefaultImage() {
        launch {
            // The result is posted to defaultHeadInfo, so observers of that field see it.
            repo.getAgentDefaultImage(defaultHeadInfo)
        }
    }
}
