/*
 * Keeps the home screens' request results in RespStateData holders. Request methods fill them by
 * starting a coroutine that hands HomeRepo a request and a target holder, and views observe the
 * same holder through its field, a getter or a get() alias. Three chapter and novel flows skip the
 * repo and open server-sent-event streams instead. For those, the request is turned to JSON,
 * AES-encrypted, wrapped in Req and posted with the shared headers through one OkHttpClient. Each
 * stream kind keeps its own EventSource slot: a new request of that kind cancels the slot first,
 * and onCleared cancels all three. parseParagraphInfo and parseChatContent turn single stream
 * lines into typed records.
 */
package com.sysavia.kb_home.viewmodel

import android.util.Log
import okhttp3.sse.EventSource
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
import com.sysavia.kb_common.bean.AgentInfo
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
import com.sysavia.kb_navigation.bean.Discover
import com.sysavia.kb_user.bean.UnAnswerQuestionRes
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.SpecialBean
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.ChatLogReq
import com.sysavia.kb_home.bean.GetNovelDetailReq
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.UpdateAgentReq
import com.sysavia.kb_home.bean.UpdateChatUrlReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.bean.GetUserFeedReq
import com.sysavia.kb_home.bean.UserVoiceTrainReq
import com.sysavia.kb_home.bean.UserVoiceUseReq
import com.sysavia.kb_home.bean.ValidateOriginalReq
import com.sysavia.kb_home.bean.BannerReq
import com.sysavia.kb_home.bean.ChangeReq
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_user.bean.LikeShareReq
import com.google.gson.Gson
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_home.bean.AgentReportReq
import com.sysavia.kb_home.bean.GetCoverUrlByCategoryReq
import com.sysavia.kb_home.bean.NovelBackBoneReq
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.PayAndroidRmbAgentAudioVipReq
import com.sysavia.kb_home.ui.DraftActionCallback
import kotlin.jvm.internal.Ref
import okhttp3.Headers.Companion.toHeaders
import com.sysavia.kb_home.viewmodel.regenerationChat as regenerationChatTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.sse.EventSources
import android.widget.TextView
import com.sysavia.kb_home.bean.ClearChatRecordReq
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_user.bean.CommentBeanReq
import com.sysavia.kb_user.bean.CommentChildBeanReq
import com.sysavia.kb_user.bean.PublishShareBeanReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import com.sysavia.kb_home.bean.VisitorLoginReq
import androidx.lifecycle.viewModelScope
import com.sysavia.kb_home.bean.CompleteCustomNovelReq
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.QueryPlayDetailReq
import com.sysavia.kb_home.bean.QuerySummaryReq
import com.sysavia.kb_home.bean.SpecialHeadReq
import com.sysavia.kb_home.bean.SpecialListReq
import com.sysavia.kb_home.ui.MessageCallback
import com.sysavia.kb_user.bean.CreateChapterReq
import com.sysavia.kb_user.bean.CreateCommentBeanReq
import com.jalvalin.bean.ShareListBean
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.sse.EventSourceListener
import com.sysavia.kb_home.bean.CreateOptionReq
import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.bean.RegenerationChatReq
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.bean.ShareInfoReq
import com.sysavia.kb_home.bean.SpecialReq
import com.sysavia.kb_home.ui.ShareCallback
import okhttp3.MediaType
import org.json.JSONException
import org.json.JSONObject
import android.text.TextUtils
import com.sysavia.kb_home.bean.ChatContent
import com.sysavia.kb_home.bean.GetGiftMeEntranceReq
import com.sysavia.kb_home.bean.GetGiftReq
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.bean.RewriteChapterReq
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_user.bean.DeleteCommentBeanReq
import com.sysavia.kb_user.bean.DeleteShareBeanReq
import com.sysavia.kb_user.bean.ShareDetailBeanReq
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.bean.SyncSummaryReq
import com.sysavia.kb_home.bean.TextFeedScoreReq
import com.sysavia.kb_user.bean.ShareEnableReq

/**
 * repo does the network work for every non-stream request here; which holder receives a result is
 * decided only by the argument each method passes, so several methods can share one holder.
 */
class HomeViewModel(val repo: HomeRepo) : BaseViewModel() {

    /**
     * Stream slot for createChapterX. The next createChapterX call and onCleared cancel it, and
     * getEventSource exposes it.
     */
    private var eventSource: EventSource? = null
    /**
     * Kept once per view model rather than per TextView or per text, and set back to 0 only when
     * print2 meets the end marker.
     */
    private var printIndex = 0


    /**
     * Read from KVUtil under "vibrator_flag", with false when the key is absent; assigning this
     * field does not write anything back to KVUtil in this class.
     */
    var vibratorFlag = KVUtil.getBoolean("vibrator_flag", false)

    var visitorLogin = RespStateData<VisitorLoginBean>()
    var count = RespStateData<Int>()
    var restart = RespStateData<RestartBean>()
    var finalChapter = RespStateData<QueryFinalChapter>()
    var lastFinalChapter = RespStateData<QueryFinalChapter>()
    /**
     * Returned by getFlagState, which is exported to Java as getFlagStateState; flagState is a
     * different holder.
     */
    var checkState = RespStateData<Boolean>()
    /**
     * Filled by getNovParagraphVoiceData through getParagraphVoiceState, which returns this same
     * object.
     */
    var paragraphVoice = RespStateData<NovParagraphVoice>()
    var summary = RespStateData<QuerySummary>()
    /**
     * Filled by syncSummary and exposed as getObjectData.
     */
    var genericState = RespStateData<Any>()
    /**
     * Exposed to callers as getWordCount.
     */
    var noviceStatusResult = RespStateData<Int>()
    /**
     * Filled by getUserChatList; fetchUserFeedList writes chatHistory instead, so the two chat
     * lists are observed separately.
     */
    var chatLogs = RespStateData<List<ChatLog>>()
    var textToWavList = RespStateData<List<TextToWav>>()
    /**
     * Private; feedList fills it and getFeedTextState is the only way out.
     */
    private var feedText = RespStateData<FeedText>()
    var keywords = RespStateData<List<String>>()
    /**
     * getBoolStateData and getBoolState both return this one holder.
     */
    var boolState = RespStateData<Boolean>()
    /**
     * Filled by fetchAgentReportList. The agentReport(...) method with the same name writes
     * agentReportContent instead.
     */
    var agentReport = RespStateData<AgentReportBean>()
    var textFeedScoreResult = RespStateData<Any>()
    var clearChatRecordResult = RespStateData<Any>()
    var textFeedMoreContentResult = RespStateData<Any>()
    /**
     * Filled by loadToken and exposed as getTtsToken.
     */
    var ttsToken = RespStateData<TTSTokenBean>()
    /**
     * Receives the string result of addAgent.
     */
    var stringResult = RespStateData<String>()
    /**
     * todayShared and validateOriginal both post here, and getValidateOriginalResult returns it
     * too, so an observer cannot tell which call produced a value.
     */
    var shareFlag = RespStateData<Boolean>()
    var novelDetail = RespStateData<NovelDetail>()
    var playDetail = RespStateData<QueryPlayDetail>()
    var originalConfig = RespStateData<OriginalConfig>()
    /**
     * Written by getCoverUrlByCategory and read through getCover.
     */
    var cover = RespStateData<CoverBean>()
    /**
     * Written by ossSts(...) and read through getOssSts; the private ossStsState is a separate
     * holder.
     */
    var ossSts = RespStateData<OssSts>()
    var recommendAgents = RespStateData<List<RecommendAgent>>()
    var playChapters = RespStateData<List<PlayChapterBean>>()
    var supBeans = RespStateData<List<SupBean>>()
    /**
     * getAgentInfo and getAgentInfoDetail both post into this holder through getAgentInfoState.
     */
    var agentInfo = RespStateData<AgentInfo>()
    var defaultHeadInfo = RespStateData<DefaultHeadInfo>()
    var objectState = RespStateData<Any>()
    var prepareShare = RespStateData<PrepareShareBean>()
    /**
     * Filled by updateShareEnable and exposed as getSuccessFlag.
     */
    var succeeded = RespStateData<Boolean>()
    var createShare = RespStateData<CreateShareBean>()
    /**
     * publishShare writes here through the shareEnabled alias.
     */
    var likeStatus = RespStateData<Boolean>()
    var entranceStatus = RespStateData<Boolean>()
    var likeShare = RespStateData<LikeShareBean>()
    /**
     * Also reachable as enabledFlag.
     */
    var commentFlagState = RespStateData<Boolean>()
    var shareDetail = RespStateData<ShareDetailBean>()
    /**
     * Also reachable as commentList, which commentListPage fills.
     */
    var commentListState = RespStateData<List<CommentListBean>>()
    var commentListStateB = RespStateData<List<CommentListBean>>()
    var createComment = RespStateData<CreateCommentBean>()
    var deleteComment = RespStateData<DeleteCommentBean>()
    var objectResult = RespStateData<Any>()
    var emptyState = RespStateData<Any>()
    var objectResult3 = RespStateData<Any>()
    /**
     * Private; loadShareConfig fills it and getWebConfigInfo reads it.
     */
    private var webConfig = RespStateData<WebConfigInfo>()
    /**
     * Exposed as getShareText.
     */
    var selectedText = RespStateData<String>()
    var discoverList = RespStateData<List<Discover>>()
    var forwardShare = RespStateData<ForwardShareBean>()
    /**
     * Exposed as getShareLink.
     */
    var nicknameState = RespStateData<String>()
    var draftText = RespStateData<String>()
    var coverUrlState = RespStateData<String>()
    var chatHistory = RespStateData<List<ChatLog>>()
    var audioText = RespStateData<AudioTextData>()
    var userVoice = RespStateData<UserVoiceBean>()
    var voiceTrainInfo = RespStateData<UserVoiceTrainInfo>()
    var userVoiceUseState = RespStateData<Boolean>()
    /**
     * Exposed as getPlayUrl.
     */
    var categoryCoverUrl = RespStateData<String>()
    var inviteCode = RespStateData<String>()
    /**
     * Written by agentReport(...) and exposed as getTextResult.
     */
    var agentReportContent = RespStateData<String>()
    var bizContent = RespStateData<BizContentData>()
    var generatedText = RespStateData<String>()
    /**
     * Written by feedTxtToWav through getFeedTxtToWavList2.
     */
    var feedTxtToWavList = RespStateData<List<FeedTxtToWavData>>()
    /**
     * Returned by getFeedTxtToWavList. This is a different holder from feedTxtToWavList, so
     * feedTxtToWav results do not arrive here.
     */
    var feedTxtListStateB = RespStateData<List<FeedTxtToWavData>>()
    var unAnswerQuestion = RespStateData<UnAnswerQuestionRes>()
    var dailyCount = RespStateData<DailyCount>()
    /**
     * judgePlay(...) writes here when toPlay is true.
     */
    var judgePlay = RespStateData<JudgePlay>()
    var luckBoxResult = RespStateData<JudgePlay>()
    var replayInfo = RespStateData<ReplayInfo>()//回播详情
    /**
     * Exposed as getJudgePlay2; judgePlay(...) writes neither here nor via this getter.
     */
    var judgePlay3 = RespStateData<JudgePlay>()
    /**
     * judgePlay(...) writes here when toPlay is false.
     */
    var judgePlayRetry = RespStateData<JudgePlay>()
    /**
     * Receives updateAgent's string result.
     */
    var shareUrl = RespStateData<String>()
    /**
     * Receives updateChatUrl's string result.
     */
    var avatarUrl = RespStateData<String>()
    var cancelFollowResult = RespStateData<Any>()
    var feedbackState = RespStateData<Boolean>()
    /**
     * Exposed as getShareEnable.
     */
    var autoPlayFlag = RespStateData<Boolean>()
    /**
     * Filled by queryChapterByPlay.
     */
    var chapters = RespStateData<ChaptersBean>()
    var customNovelDetail = RespStateData<CustomNovelDetail>()
    /**
     * Private; getSseFlowWord() fills it and getSseFlowWord2 reads it.
     */
    private var sseFlowWord = RespStateData<SseFlowWord>()
    var gift= RespStateData<GiftBean>()//礼物列表
    /**
     * Filled by getGiftMeEntrance and exposed as getReplayEnabled.
     */
    var giftMeEntranceResult = RespStateData<Boolean>()
    var ownedNames = RespStateData<List<String>>()
    var rewriteChapter = RespStateData<RewriteChapter>()//续写部分
    var initCustomNovel = RespStateData<InitCustomNovel>()//自定义小说
    var submitDescription = RespStateData<SubmitDescription>()//自定义小说描述
    var aiWriting = RespStateData<AiWriting>()//ai写作
    /**
     * completeCustomNovel and startPlay both post here, and getCreatePlayInfo returns it.
     */
    var createPlayInfo = RespStateData<CreatePlayInfo>()
    var agentAudioVipList = RespStateData<List<AgentAudioVipBean>>()
    var agentPersonalities = RespStateData<List<String>>()
    /**
     * Exposed as getStringCache.
     */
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

    /**
     * Also reachable as likeFlag; markChapter posts a like's result here.
     */
    var chapterLoaded = RespStateData<Boolean>()

    /**
     * Exposed as getShareStatus.
     */
    var boolState2 = RespStateData<Boolean>()

    /**
     * Private, but public through the reportFlag alias; reGenerateMarker posts a like's result
     * here.
     */
    private var keywordsLoaded = RespStateData<Boolean>()

    /**
     * reGenerateMarker posts results for feedback other than a like here.
     */
    var audioFlag = RespStateData<Boolean>()
    /**
     * Filled by increaseChapterTotal and exposed as getIncreaseChapterList.
     */
    var increaseChapters = RespStateData<List<IncreaseChapter>>()
    /**
     * Reached as tags and getAgentTags too; queryAllCategory fills it.
     */
    var agentTags = RespStateData<List<String>>()

    private var loggingInterceptor = HttpLoggingInterceptor { Log.d("OkHttp Log : ${System.currentTimeMillis()}", it) }.setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * Every stream opened here uses this client through getScope, so they share its pool and
     * timeouts. With OkHttp the 60 s read timeout also limits the gap between bytes on an open
     * stream, so a stream that is silent for longer than that fails into its listener. The ping
     * interval applies to HTTP/2 and web socket connections. The pool keeps up to 20 idle
     * connections, each for 30 minutes.
     */
    private var httpClient = OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).pingInterval(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(20, 30, TimeUnit.MINUTES)).build()

    private var eventSource2: EventSource? = null
    private var eventSource3: EventSource? = null


    /**
     * The result list lands in textToWavList, which is read through getTextToWavList.
     */
    fun textToWav(textToWavReq: TextToWavReq) {
        launch {
            repo.textToWav(textToWavReq, textToWavList)
        }
    }

    /**
     * Sends the fixed platform value "android" as the request. The list arrives in
     * agentAudioVipList, read through getAgentAudioVipList.
     */
    fun getAgentAudioVipTypeList() {
        launch {
            repo.getAgentAudioVipTypeList(AgentAudioVipTypeReq("android"), agentAudioVipList)
        }
    }

    //检查用户当天是否已分享
    fun todayShared() {
        // Shares the shareFlag holder with validateOriginal.
        launch {
            repo.todayShared(shareFlag)
        }
    }

    /**
     * The result lands in defaultHeadInfo; this class has no getter for it.
     */
    fun getAgentDefaultImage() {
        launch {
            repo.getAgentDefaultImage(defaultHeadInfo)
        }
    }




    /**
     * Stream slot for novelBackBone. setListener writes it and getChatSession reads it, and the
     * next novelBackBone call and onCleared cancel it.
     */
    private var chatEventSource: EventSource? = null














    var visitorLoginState: RespStateData<VisitorLoginBean> = RespStateData()
    private var intResult: RespStateData<Int> = RespStateData()
    private var queryFinalChapterState: RespStateData<QueryFinalChapter> = RespStateData()
    private var secondIntResult: RespStateData<Int> = RespStateData()
    private var ossStsState: RespStateData<OssSts> = RespStateData()
    private var supList: RespStateData<List<SupBean>> = RespStateData()
    private var secondObjectResult: RespStateData<Any> = RespStateData()
    private var thirdObjectResult: RespStateData<Any> = RespStateData()
    private var secondStringResult: RespStateData<String> = RespStateData()
    private var stringList: RespStateData<List<String>> = RespStateData()
    private var extraBoolState: RespStateData<Boolean> = RespStateData()


    /**
     * The string the repo returns lands in shareUrl.
     */
    fun updateAgent(updateAgentReq: UpdateAgentReq) {
        launch {
            repo
                .updateAgent(updateAgentReq, shareUrl)

        }
    }


    /**
     * Shares the agentInfo holder with getAgentInfoDetail.
     */
    fun getAgentInfo(agentInfoDetail: AgentInfoDetail) {
        launch {
            repo
                .getAgentInfo(agentInfoDetail, getAgentInfoState())

        }
    }

    /**
     * Null until the first novelBackBone stream is set, or after setListener(null).
     */
    fun getChatSession(): EventSource? {
        return chatEventSource
    }

    fun getSecondStringResult(): RespStateData<String> {
        return secondStringResult
    }




    /**
     * The string result lands in avatarUrl.
     */
    fun updateChatUrl(updateChatUrlReq: UpdateChatUrlReq) {
        launch {
            repo
                .updateChatUrl(updateChatUrlReq, avatarUrl)

        }
    }




    fun getAgentInfoState(): RespStateData<AgentInfo> {
        return agentInfo
    }

    fun getParagraphVoiceState(): RespStateData<NovParagraphVoice> {
        return paragraphVoice
    }

    fun getBoolStateData(): RespStateData<Boolean> {
        return boolState
    }


    /**
     * Follow results go to statusResult, while userCancelAgentFollow reports into
     * cancelFollowResult, so the two outcomes are watched separately.
     */
    fun userAgentFollow(req: UserAgentFollowReq) {
        launch {
            repo
                .userAgentFollow(req, getStatusResult())

        }
    }

    fun getAgentInfoDetail(agentInfoDetail: AgentInfoDetail) {
        launch {
            repo
                .getAgentInfoDetail(agentInfoDetail, getAgentInfoState())

        }
    }

    /**
     * Fills paragraphVoice, the holder getParagraphVoiceState returns.
     */
    fun getNovParagraphVoiceData(novParagraphVoiceReq: NovParagraphVoiceReq) {
        launch {
            repo
                .getNovParagraphVoiceData(novParagraphVoiceReq, getParagraphVoiceState())

        }
    }



    @JvmName("getFlagStateState")
    fun getFlagState(): RespStateData<Boolean> {
        return checkState
    }

    fun userCancelAgentFollow(req: UserCancelAgentFollowReq) {
        launch {
            repo
                .userCancelAgentFollow(req, cancelFollowResult)

        }
    }

    /**
     * The objectResult property already has a JVM getter with this name, hence the different Java
     * name.
     */
    @JvmName("getObjectResultState")
    fun getObjectResult(): RespStateData<Any> {
        return objectResult
    }

    /**
     * Fills novelDetail through getNovelDetailState.
     */
    fun getNovelDetail(getNovelDetailReq: GetNovelDetailReq) {
        launch {
            repo
                .getNovelDetail(getNovelDetailReq, getNovelDetailState())

        }
    }


    /**
     * Fills chatLogs. fetchUserFeedList fills the separate chatHistory holder.
     */
    fun getUserChatList(chatLogReq: ChatLogReq) {
        launch {
            repo
                .getUserChatList(chatLogReq, chatLogs)

        }
    }

    /**
     * userNo may be null and is passed into VisitorLoginReq as given. The result goes to
     * visitorLoginState, not to visitorLogin.
     */
    fun userLogin(deviceId: String, userNo: String?) {
        launch {
            repo
                .userLogin(VisitorLoginReq(deviceId, userNo), visitorLoginState)

        }
    }

    fun getSecondObjectResult(): RespStateData<Any> {
        return secondObjectResult
    }

    fun getNovelDetailState(): RespStateData<NovelDetail> {
        return novelDetail
    }







    @JvmName("getUserRoomState")
    fun getUserRoom() = userRoom



    @JvmName("getCountState")
    fun getCount() = count


    /**
     * Returns the holder ossSts(...) fills, not the private ossStsState.
     */
    @JvmName("getOssStsState")
    fun getOssSts(): RespStateData<OssSts> {
        return ossSts
    }







    @JvmName("getAudioTextState")
    fun getAudioText(): RespStateData<AudioTextData> {
        return audioText
    }


    @JvmName("getUserVoiceState")
    fun getUserVoice(): RespStateData<UserVoiceBean> {
        return userVoice
    }



    /**
     * Filled by submitUserVoiceTrain.
     */
    fun getUserVoiceTrainInfo(): RespStateData<UserVoiceTrainInfo> {
        return voiceTrainInfo
    }



    //显示音色使用调用结果
    fun getUserVoiceUseResult(): RespStateData<Boolean> {
        return userVoiceUseState
    }






    /**
     * Filled by fetchAgentReportList; agentReport(...) writes agentReportContent instead.
     */
    @JvmName("getAgentReportState")
    fun getAgentReport(): RespStateData<AgentReportBean> {
        return agentReport
    }



    /**
     * Returns agentReportContent, the holder agentReport(...) writes.
     */
    @JvmName("getTextResultState")
    fun getTextResult(): RespStateData<String> {
        return agentReportContent
    }

    /**
     * Returns shareFlag, which todayShared writes as well.
     */
    fun getValidateOriginalResult(): RespStateData<Boolean> {
        return shareFlag
    }






    /**
     * Filled by payAndroidRmbAgentAudioVip.
     */
    @JvmName("getBizContentState")
    fun getBizContent(): RespStateData<BizContentData> {
        return bizContent
    }





    /**
     * Returns feedTxtListStateB; the holder feedTxtToWav fills is reached through
     * getFeedTxtToWavList2.
     */
    @JvmName("getFeedTxtToWavListState")
    fun getFeedTxtToWavList(): RespStateData<List<FeedTxtToWavData>> {
        return feedTxtListStateB
    }



    /**
     * Returns judgePlay3, which judgePlay(...) does not write.
     */
    @JvmName("getJudgePlay2State")
    fun getJudgePlay2(): RespStateData<JudgePlay> {
        return judgePlay3
    }




    /**
     * Filled by aiWriting(...).
     */
    @JvmName("getAiWritingState")
    fun getAiWriting(): RespStateData<AiWriting> {
        return aiWriting
    }







    /**
     * Filled by fetchAgentPersonalityList.
     */
    @JvmName("getAgentPersonalitiesState")
    fun getAgentPersonalities(): RespStateData<List<String>> {
        return agentPersonalities
    }

    private val resultText = RespStateData<String>()





    private val chapterStatus = RespStateData<Boolean>()





    @JvmName("getPlayChaptersState")
    fun getPlayChapters(): RespStateData<List<PlayChapterBean>> {
        return playChapters
    }




    @JvmName("getPrepareShareState")
    fun getPrepareShare(): RespStateData<PrepareShareBean> {
        return prepareShare
    }


    private val shareStatus = RespStateData<Boolean>()


    private val createShareStatus = RespStateData<Boolean>()


    private val likeShareStatus = RespStateData<Boolean>()




    /**
     * Filled by fetchOriginalConfig.
     */
    @JvmName("getOriginalConfigState")
    fun getOriginalConfig(): RespStateData<OriginalConfig> {
        return originalConfig
    }



    /**
     * Returns the vibrator flag as read when the view model was made.
     */
    fun isVibratorOn(): Boolean {
        return vibratorFlag
    }



    /**
     * Fills chatHistory, the holder getUserFeedChatLogs returns.
     */
    fun fetchUserFeedList(getUserFeedReq: GetUserFeedReq) {
        launch {
            repo.getUserFeedList(getUserFeedReq, getUserFeedChatLogs())
        }
    }

    fun fetchUserVoice() {
        launch {
            repo.getUserVoice(getUserVoice())
        }
    }

    /**
     * The training info lands in voiceTrainInfo through getUserVoiceTrainInfo.
     */
    fun submitUserVoiceTrain(userVoiceTrainReq: UserVoiceTrainReq) {
        launch {
            repo.userVoiceTrain(userVoiceTrainReq, getUserVoiceTrainInfo())
        }
    }

    fun getUserFeedChatLogs(): RespStateData<List<ChatLog>> {
        return chatHistory

    }

    /**
     * The Boolean result goes to userVoiceUseState, shared only with getUserVoiceUseResult().
     */
    fun submitUserVoiceUse(userVoiceUseReq: UserVoiceUseReq) {
        launch {
            repo.userVoiceUse(userVoiceUseReq, getUserVoiceUseResult())
        }
    }

    fun fetchAgentReportList() {
        launch {
            repo.getAgentReportList(getAgentReport())
        }
    }

    /**
     * Posts into shareFlag, which todayShared also writes.
     */
    fun validateOriginal(validateOriginalReq: ValidateOriginalReq) {
        launch {
            repo.validateOriginal( validateOriginalReq,getValidateOriginalResult())
        }
    }
    val statusResult = RespStateData<Any>()

    @JvmName("getStatusResultState")
    fun getStatusResult() = statusResult

    /**
     * Returns the shared OkHttpClient, not a coroutine scope. novelBackBone, createChapterX and
     * openChapterStream each build their EventSource factory from it.
     */
    fun getScope(): OkHttpClient {
        return httpClient
    }
    fun fetchAgentPersonalityList() {
        launch {
            repo.getAgentPersonalityList(
                getAgentPersonalities()
            )
        }
    }




    private val contentText = RespStateData<String>()

    fun fetchOriginalConfig() {
        launch {
            repo.getOriginalConfig(getOriginalConfig())
        }
    }

    /**
     * Returns selectedText.
     */
    fun getShareText() = selectedText













    @JvmName("getShareDetailState")
    fun getShareDetail() = shareDetail

    @JvmName("getAgentTagsState")
    fun getAgentTags() = agentTags






    // 匿名登录
    var requestResult = RespStateData<Any>()
    /**
     * Also reachable as replyList, which commentChildListPage fills.
     */
    var replyListState = RespStateData<List<CommentListBean>>()
    var actionResult = RespStateData<Any>()
    var flagState = RespStateData<Boolean>()

    /**
     * Fills audioText, read through getAudioText.
     */
    fun loadAudioText() {
        launch {
            repo.getAudioText(audioText)
        }
    }

    /**
     * A get() alias reads the field on every access, so it keeps pointing at whatever holder
     * commentFlagState currently holds. The aliases below work the same way.
     */
    val enabledFlag get() = commentFlagState

    /**
     * Fills banners.
     */
    fun loadBanner(bannerReq: BannerReq) {
        launch {
            repo.getBanner(bannerReq, banners)
        }
    }

    /**
     * Alias of likeStatus; publishShare posts through it.
     */
    val shareEnabled get() = likeStatus

    /**
     * Alias of chapterLoaded; markChapter posts a like's result through it.
     */
    val likeFlag get() = chapterLoaded

    /**
     * Alias of agentTags; queryAllCategory posts through it.
     */
    val tags get() = agentTags



    /**
     * The public route to the private keywordsLoaded holder.
     */
    val reportFlag get() = keywordsLoaded

    val actionResultState get() = actionResult

    /**
     * Fills increaseChapters.
     */
    fun increaseChapterTotal(increaseChapterTotalReq: IncreaseChapterTotalReq) {
        launch {
            repo.increaseChapterTotal(increaseChapterTotalReq, increaseChapters)
        }
    }

    /**
     * In the body, the bare name judgePlay means the property, because a function name is not an
     * expression. Example: toPlay = false sends the result to judgePlayRetry, so a retry's answer
     * is observed apart from a first check.
     */
    fun judgePlay(judgePlayReq: JudgePlayReq, toPlay: Boolean) {
        launch {
            repo.judgePlay(judgePlayReq, if (toPlay) judgePlay else judgePlayRetry)
        }
    }

    /**
     * Fills changes.
     */
    fun loadChangeStr(changeReq: ChangeReq) {
        launch {
            repo.getChange(changeReq, changes)
        }
    }

    /**
     * Inside the coroutine, likeShare names the property holder, not this function.
     */
    fun likeShare(likeShareReq: LikeShareReq) {
        launch {
            repo.likeShare(likeShareReq, likeShare)
        }
    }

    val replyList get() = replyListState

    /**
     * Uses the same request type as reGenerateMarker, but reports into different holders: likeFlag
     * or shareStatus here, reportFlag or audioFlag there.
     */
    fun markChapter(markChapterReq: MarkChapterReq) {
        launch {
            // A "赞" (like) feedback reports into likeFlag, any other feedback into shareStatus
            repo.markChapter(markChapterReq, if ("赞" == markChapterReq.feedback) likeFlag else shareStatus)
        }
    }

    val commentList get() = commentListState
    /**
     * Each request method starts a coroutine in which the repo posts its result into one of the
     * RespStateData holders below; the getters hand those holders to observers.
     */
    //--------------↓↓↓↓↓↓↓↓↓↓↓ SSE相关系统 ↓↓↓↓↓↓↓↓↓↓↓-------------//
    private var activeJob: EventSource? = null




    //-------------↑↑↑↑↑↑↑↑↑↑↑ SSE相关系统 ↑↑↑↑↑↑↑↑↑↑↑↑-------------//









    @JvmName("getRewriteChapterState")
    fun getRewriteChapter(): RespStateData<RewriteChapter> {
        return rewriteChapter
    }

    @JvmName("getCreatePlayInfoState")
    fun getCreatePlayInfo(): RespStateData<CreatePlayInfo> {
        return createPlayInfo
    }

    @JvmName("getGeneratedTextState")
    fun getGeneratedText(): RespStateData<String> {
        return generatedText
    }

    @JvmName("getReplayInfoState")
    fun getReplayInfo(): RespStateData<ReplayInfo> {
        return replayInfo
    }

    /**
     * The payment result lands in bizContent, read through getBizContent.
     */
    fun payAndroidRmbAgentAudioVip(payAndroidRmbAgentAudioVipReq: PayAndroidRmbAgentAudioVipReq) {
        launch {
            repo.payAndroidRmbAgentAudioVip(
                payAndroidRmbAgentAudioVipReq,
                bizContent
            )
        }
    }

    /**
     * Fills stringResult.
     */
    fun addAgent(addAgentReq: AddAgentReq) {
        launch {
            repo.addAgent(addAgentReq, stringResult)
        }
    }

    @JvmName("getCoverState")
    fun getCover(): RespStateData<CoverBean> {
        return cover
    }

    /**
     * Fills agentReportContent, exposed as getTextResult. It does not fill the agentReport
     * property of the same name.
     */
    fun agentReport(agentReportReq: AgentReportReq) {
        launch {
            repo.agentReport(agentReportReq, agentReportContent)
        }
    }

    @JvmName("getRestartState")
    fun getRestart(): RespStateData<RestartBean> {
        return restart
    }

    /**
     * Both ids go to the repo unchanged; the result lands in the prepareShare holder.
     */
    fun prepareShare(chapterId: String, playId: String) {
        launch {
            repo.prepareShare(chapterId, playId, prepareShare)
        }
    }

    /**
     * Returns createChapterX's stream slot, which may be null.
     */
    fun getEventSource(): EventSource? {
        return eventSource
    }



    /**
     * 网文引擎
     */
    fun novelBackBone(novelBackBoneReq: NovelBackBoneReq, observeListener: DraftActionCallback) {
        launch {

            // Cancelling the previous novelBackBone stream first leaves at most one open in this
            // slot. The cancel runs when the launched coroutine runs, not at call time.
            val chatSession = getChatSession() // 获取当前会话

            // 如果当前会话存在，取消会话
            chatSession?.cancel()


            //-------------↓↓↓↓↓↓↓↓↓↓↓ 加密部分 ↓↓↓↓↓↓↓↓↓↓↓↓-------------//
            val plain = Gson().toJson(novelBackBoneReq)
            val encryptedString = AESUtil.aesEncrypt(plain)
            // Only the AES output of the request's Gson JSON is sent. It is wrapped in Req and
            // serialized to JSON again to form the POST body.
            val req = Req(encryptedString)
            //-------------↑↑↑↑↑↑↑↑↑↑↑ 加密部分 ↑↑↑↑↑↑↑↑↑↑↑↑-------------//

            val request = Request.Builder()
                .url(RetrofitManager.BASE_URL + "/storyhub/app/api/user/v2/backbone/novelBackbone")
                .headers(RetrofitManager.getHeaders().toHeaders())
                .post(
                    RequestBody.create(
                        "application/json".toMediaType(),

                        Gson().toJson(req)
                    )
                )
                .build()

            // Created per call and handed only to this call's listener, so text from one
            // novelBackBone stream does not mix with another's.
            val fullPayloadBuilder = StringBuilder()
            val listen2BuilderNovelText = StringBuilder()
            val listen2BuilderTemp = StringBuilder()

            // 用OkHttpClient创建一个EventSource.Factory，用来生成EventSource对象。
            val factory = EventSources.createFactory(getScope())
            // Ref.IntRef is a mutable Int box, so the listener can keep counts across its
            // callbacks that outlive any single event.
            val idRef = Ref.IntRef()
            val outlineCountRef = Ref.IntRef()

            val listener = NovelBackBoneEventSourceListener(
                idRef, listen2BuilderTemp,
                outlineCountRef,
                fullPayloadBuilder,
                listen2BuilderNovelText,
                observeListener,

                )
            // setListener puts the new source into chatEventSource, where the next novelBackBone
            // call and onCleared can cancel it.
            setListener(factory.newEventSource(request, listener)) // 通过factory创建一个新的EventSource对象，并传入request和listener。
        }


    }

    /**
     * 获取OSS临时授权
     */
    fun ossSts(ossStsReq: OssStsReq) {
        // Inside the coroutine, ossSts names the holder, not this function.
        launch {
            repo.ossSts(ossStsReq, ossSts)
        }
    }

    /**
     * The cover result lands in cover, read through getCover.
     */
    fun getCoverUrlByCategory(getCoverUrlByCategoryReq: GetCoverUrlByCategoryReq){
        launch {
            repo.getCoverUrlByCategory(getCoverUrlByCategoryReq,cover)
        }
    }




    var numberState = RespStateData<Int>()

    // Index of the next character to show in print2

    /**
     * Types text into textView one character every 30 ms. It resumes from printIndex, so calling
     * it again with the same text grown longer only types the new tail. Runs on the caller's
     * coroutine and touches the view, so it must be called on the main thread.
     */
    suspend fun print2(textView: TextView, text: String,callback: () -> Unit) {
        // If text is not longer than printIndex, nothing is typed and the loop is skipped.
        while (printIndex < text.length) {
            delay(30) // 每个字符间隔30ms
            // Shows a growing prefix: for "abc" with printIndex 1, this shows "ab" and printIndex
            // becomes 2.
            textView.text = text.take(printIndex + 1)
            printIndex++
        }
        // The index is reset, and callback runs, only when text contains "(end)". Otherwise the
        // position carries over into the next call, even if that call passes different text.
        if(text.contains("(end)")){
            printIndex = 0 // 重置，以便下次使用
            // The reset happens before callback, so a callback that starts print2 again begins
            // from the first character.
            callback()
        }
    }
    
    // AI 写作功能
    fun aiWriting(customNovelDetailReq: CustomNovelDetailReq) {
        launch {
            repo.aiWriting(customNovelDetailReq, aiWriting)
        }
    }
    
    // 终局章节
















    fun getCreateCommentBean(): RespStateData<CreateCommentBean> {
        return createComment
    }


    fun getWebConfigInfo(): RespStateData<WebConfigInfo> {
        return webConfig
    }
    
    /**
     * 发布分享
     */
    fun publishShare(publishShareBeanReq: PublishShareBeanReq) {
        // shareEnabled is an alias, so the result lands in likeStatus.
        launch {
            repo.publishShare(publishShareBeanReq, shareEnabled)
        }
    }
    
    /**
     * 清空对话记录
     */
    fun clearChatRecord(clearChatRecordReq: ClearChatRecordReq) {
        launch {
            // Fills clearChatRecordResult.
            repo.clearChatRecord(clearChatRecordReq, clearChatRecordResult)
        }
    }

    /**
     * openChapterStream's slot, used by createOption and createChapter; it may be null.
     */
    fun getActiveJob(): EventSource? = activeJob


















    @JvmName("getCustomNovelDetailState")
    fun getCustomNovelDetail(): RespStateData<CustomNovelDetail>? = customNovelDetail




    @JvmName("getShareHeadState")
    fun getShareHead(): RespStateData<ShareHeadBean>? = shareHead

    var optionFlag = RespStateData<Boolean>()

    var statusFlag = RespStateData<Boolean>()

    var resultFlag = RespStateData<Boolean>()
    
    /**
     * 查询所有类别标签
     */
    fun queryAllCategory() {
        // tags is an alias, so the categories land in agentTags.
        launch {
            repo.queryAllCategory(tags)
        }
    }

    fun commentChildListPage(commentChildBeanReq: CommentChildBeanReq){
        launch {
            // replyList is an alias of replyListState.
            repo.commentChildList(commentChildBeanReq,replyList)
        }
    }
    
    /**
     * 查询评论列表（分页）
     */
    fun commentListPage(commentBeanReq: CommentBeanReq) {
        launch {
            // commentList is an alias of commentListState.
            repo.commentList(commentBeanReq, commentList)
        }
    }

    @JvmName("getCreateShareState")
    fun getCreateShare(): RespStateData<CreateShareBean> = createShare

    fun getSuccessFlag(): RespStateData<Boolean> {
        return succeeded
    }
    /**
     * 按播放查询章节
     */
    fun queryChapterByPlay(queryChapterByPlayReq: QueryChapterByPlayReq) {
        launch {
            // Fills chapters.
            repo.queryChapterByPlay(queryChapterByPlayReq,chapters)
        }
    }
    
    /**
     * 查询反馈关键词
     */
    fun queryFeedbackKeyword() {
        launch {
            // Fills keywords.
            repo.queryFeedbackKeyword(keywords)
        }
    }








    /**
     * Shares the createPlayInfo holder with startPlay.
     */
    fun completeCustomNovel(completeCustomNovelReq: CompleteCustomNovelReq) {
        launch { repo.completeCustomNovel(completeCustomNovelReq, createPlayInfo) }
    }

    fun queryFinalChapter(queryFinalChapterReq: QueryFinalChapterReq) {
        launch { repo.queryFinalChapter(queryFinalChapterReq, finalChapter) }
    }

    // createChapterX's stream: the callback it feeds, the job that shows the text and the stop flag.
    private var messageCallback: MessageCallback? = null
    /**
     * onOpen cancels the previous job before starting another, so at most one display loop runs
     * for this view model.
     */
    private var displayJob: Job? = null
    /**
     * Nothing in this class assigns it. Once a caller sets it to true, onEvent drops incoming text
     * and streamContent stops, and both stay that way for later createChapterX streams until a
     * caller sets it back to false.
     */
    var isStopRequested = false

    // Shows the text that has arrived, a little at a time, as the chapter's running text.
    private suspend fun streamContent(observeListener: MessageCallback, fullText: StringBuilder, displayedText: StringBuilder) {
        // Ends only when isStopRequested turns true, or when displayJob is cancelled, which takes
        // effect at the delay below.
        while (!isStopRequested) {
            // The length check holds the same lock onEvent uses to append. displayedText is
            // changed only by this loop and fullText only grows, so the index checked here still
            // exists in the second locked read. Example: with fullText "Hi", one pass shows "H"
            // and the next, 30 ms later, shows "Hi".
            if (synchronized(fullText) { displayedText.length < fullText.length }) {
                displayedText.append(synchronized(fullText) { fullText[displayedText.length] })
                // The whole shown prefix is sent each time, not just the new character, and false
                // is passed on every call from this loop.
                observeListener.onParagraphText(displayedText.toString(), false)
            }
            // At most one character appears per 30 ms step, about 33 a second. Text that arrives
            // faster waits in fullText.
            delay(30)
        }
    }

    /**
     * createChapter posts to the same path through openChapterStream, but this version shows raw
     * event data through a timed display loop and keeps its stream in eventSource. The two
     * therefore do not cancel each other.
     */
    fun createChapterX(
        createChapterReq: CreateChapterReq,
        observeListener: MessageCallback
    ) {
        launch {
            // 取消之前的SSE连接
            eventSource?.cancel()
            // The cancel just above reaches the field. The local val eventSource is declared
            // further down, so it is not yet in scope there.
            val encrypt = AESUtil.aesEncrypt(Gson().toJson(createChapterReq))
            val createCustomReq = Req(encrypt)

            val request = okhttp3.Request.Builder()
                .url(RetrofitManager.BASE_URL + "/jiansheng/youxiang/api/user/v2/chapter/createChapter")
                .headers(RetrofitManager.getHeaders().toHeaders())
                .post(
                    RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        Gson().toJson(createCustomReq)
                    )
                )
                .build()

            // Created per call. fullText collects the raw event data and displayedText holds what
            // has been shown; both are shared between OkHttp's thread and displayJob's coroutine.
            val fullText = StringBuilder()
            val displayedText = StringBuilder()

            val factory = EventSources.createFactory(getScope())
            val eventSourceListener = object : EventSourceListener() {
                // Runs when the server answers. onParagraphDone fires first, and then a fresh
                // display loop replaces any earlier one. The loop is launched on viewModelScope,
                // which uses the main dispatcher, so text reaches the callback there.
                override fun onOpen(eventSource: EventSource, response: Response) {
                    messageCallback = observeListener
                    observeListener.onParagraphDone()
                    displayJob?.cancel()
                    displayJob = viewModelScope.launch {
                        streamContent(observeListener, fullText, displayedText)
                    }
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    // Data containing "[done]" (in lower case) or exactly equal to "message_end"
                    // is not appended, and neither ends the display loop. Example: the events
                    // "Once", " upon" and "message_end" leave fullText as "Once upon".
                    if (!isStopRequested && !data.contains("[done]")) {
                        if (data != "message_end") {
                            // 将接收到的文本添加到完整缓冲区
                            synchronized(fullText) { fullText.append(data) }
                        }
                    }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    // The throwable's message goes to onChapterSerialNumber on viewModelScope. A
                    // null throwable or message reports nothing, and the display loop keeps
                    // running either way.
                    viewModelScope.launch {
                        t?.message?.let { observeListener.onChapterSerialNumber(it) }
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    // Nothing beyond the base class happens on close, so displayJob keeps polling
                    // after the stream ends until it is stopped or replaced.
                    super.onClosed(eventSource)
                }
            }

            // This local shadows the field. setSseCallback copies it into the field, which the
            // next createChapterX call, getEventSource and onCleared use.
            val eventSource = factory.newEventSource(request, eventSourceListener)
            setSseCallback(eventSource)
        }
    }

    fun getSpecialHead(specialHeadReq: SpecialHeadReq) {
        launch {
            // The explicit this picks the shareHead property.
            repo.getSpecialShareHead(specialHeadReq, this.shareHead)
        }
    }

    fun queryPlayDetail(queryPlayDetailReq: QueryPlayDetailReq) {
        launch {
            repo.queryPlayDetail(queryPlayDetailReq, this.playDetail)
        }
    }

    fun createComment(createCommentBeanReq: CreateCommentBeanReq) {
        launch {
            repo.createComment(createCommentBeanReq, this.createComment)
        }
    }

    /**
     * Fills the holder the caller passes, not specialList. The SpecialReq overload below writes
     * specialList instead.
     */
    fun getSpecialList(
        specialListReq: SpecialListReq,
        liveData: RespStateData<List<ShareListBean>>
    ) {
        launch {
            repo.getSpecialShareList(specialListReq, liveData)
        }
    }

    fun querySummary(querySummaryReq: QuerySummaryReq) {
        // Fills summary; this class has no getter for it.
        launch { repo.querySummary(querySummaryReq, summary) }
    }


    @JvmName("getDiscoverListState")
    fun getDiscoverList(): RespStateData<List<Discover>> {
        return discoverList
    }

    fun regenerationChat(
        regenerationChatReq: RegenerationChatReq,
        observeListener: ShareCallback
    ) {
        // The import alias makes this call reach the package-level regenerationChat, not this
        // member with the same name.
        launch { regenerationChatTask(regenerationChatReq, observeListener) }
    }

    /**
     * Shares activeJob with createChapter, so starting one cancels a running stream of the other,
     * while createChapterX's eventSource is left alone.
     */
    fun createOption(createOptionReq: CreateOptionReq, observeListener: MessageCallback) =
        openChapterStream("/jiansheng/youxiang/api/user/v2/chapter/rewriteCreateOption", createOptionReq, observeListener)

    // Opens a chapter-text stream (options, or the play screen's chapter) whose markers ChapterEventSourceListener reads
    private fun openChapterStream(path: String, body: Any, observeListener: MessageCallback) {
        launch {
            // Cancels the previous stream in this slot before the new request is built.
            getActiveJob()?.cancel()
            val request = Request.Builder().url(RetrofitManager.BASE_URL + path)
                .headers(RetrofitManager.getHeaders().toHeaders())
                .post(RequestBody.create("application/json".toMediaType(), Gson().toJson(Req(AESUtil.aesEncrypt(Gson().toJson(body))))))
                .build()
            // Fresh per stream. ChapterEventSourceListener gets this view model, the callback and
            // both builders.
            val childBuilder = StringBuilder()
            val parentBuilder = StringBuilder()
            // setStreamCallback stores the new source in activeJob for the next call and for
            // onCleared.
            setStreamCallback(EventSources.createFactory(getScope()).newEventSource(request, ChapterEventSourceListener(this@HomeViewModel, observeListener, childBuilder, parentBuilder)))
        }
    }

    @JvmName("getBoolStateState")
    fun getBoolState(): RespStateData<Boolean> {
        return boolState
    }

    fun getSpecialListState(): RespStateData<List<SpecialBean>> {
        return specialList
    }

    /**
     * Fills specialList through getSpecialListState.
     */
    fun getSpecialList(specialReq: SpecialReq) {
        launch {
            repo.getSpecialList(specialReq, getSpecialListState())
        }
    }

    /**
     * A "赞" feedback reports into reportFlag, which is the private keywordsLoaded holder; any
     * other feedback reports into audioFlag.
     */
    fun reGenerateMarker(markChapterReq: MarkChapterReq) {
        launch {
            repo.markChapter(
                markChapterReq, if (("赞" == markChapterReq.feedback)) {
                    reportFlag
                } else audioFlag
            )
        }
    }

    fun createShare(shareInfo: ShareInfoReq) {
        launch {
            // Fills createShare through getCreateShare.
            repo.createShare(shareInfo, getCreateShare())
        }
    }

    // Maps one line of the chapter stream to a ParagraphInfo; msgType tells which marker it was.
    @Throws(JSONException::class)
    fun parseParagraphInfo(text: String) : ParagraphInfo {
        // Starts from the constructor defaults, and each branch changes only the fields it needs.
        var type = ParagraphInfo("","",1,1,"")
        // The first matching prefix wins. "<stream:nov:paragraph:end>" and
        // "<stream:nov:paragraphId:" do not prefix each other, and neither do the chapterId and
        // chapter:end markers, so each marker reaches one branch.
        when {
            text.startsWith("<error:") -> {
                type.msgType = -1
                // replace removes the prefix wherever it occurs and keeps the rest, so
                // "<error:timeout>" gives "timeout>".
                type.content = text.replace("<error:","")
            }
            text.startsWith("<stream:nov:chapterId:") -> {
                type.msgType = 4
                type.type = 0
                // The value is everything after the last colon, minus the final character.
                // Example: "<stream:nov:chapterId:42>" gives "42". An id that itself contains ':'
                // keeps only the part after its last colon.
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    type.chapterId = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:chapterSerialNumber:") -> {
                // Same extraction as chapterId, stored in content.
                type.msgType = 11
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    type.content = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:chapterTotal:") -> {
                // Same extraction, stored in content.
                type.msgType = 12
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    type.content = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:paragraphId:") -> {
                type.msgType = 1
                // type is 1 here and 0 for chapterId lines.
                type.type = 1
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    // Same extraction as chapterId, stored in paragraphId.
                    type.paragraphId = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:paragraph:end>") -> {
                type.msgType = 9
            }
            text.startsWith("<stream:nov:option:start>") -> {
                type.msgType = 7
                // content keeps the whole marker line.
                type.content = text
            }
            text.startsWith("<stream:nov:chapter:end>") -> {
                type.msgType = 6
                // content keeps the whole marker line.
                type.content = text
            }
            text.startsWith("option:") -> {
                type.msgType = 5
                // Example: "option:Go left" gives "Go left".
                type.content = text.replace("option:","")
            }
            text.startsWith("<stream:nov:option:end>") -> {
                type.msgType = 8
            }
            text.startsWith("<stream:nov:play:finish>") -> {
                type.msgType = 10
            }
            text.startsWith("{") -> {
                // Invalid JSON throws JSONException, as @Throws declares, and the caller must
                // handle it. An object without "code" keeps the default msgType.
                val jsonObj = JSONObject(text)
                if (jsonObj.has("code")) {
                    val code = jsonObj.optString("code")
                    type.msgType = code.toInt()
                }
            }
            else -> {
                type.msgType = 2
                // Turns the two-character sequence backslash-n into a real line break, so text
                // sent as a\nb shows as two lines.
                type.content = text.replace("\\n", "\n")
            }
        }
        return type
    }

    fun getFeedTextState(): RespStateData<FeedText> {
        return feedText
    }

    fun getSseFlowWord() {
        launch {
            // Fills sseFlowWord, read through getSseFlowWord2.
            repo.getSseFlowWord(getSseFlowWord2())
        }
    }

    fun replay(replayReq: ReplayReq) {
        launch {
            // Fills replayInfo.
            repo.replay(replayReq, getReplayInfo())
        }
    }






















    private var countState = RespStateData<Int>()






    private var objectResponse = RespStateData<Any>()

    private var switchState = RespStateData<Boolean>()


    var textResult = RespStateData<String>()




    private var judgePlayResult = RespStateData<JudgePlay>()


    /**
     * Returns feedTxtToWavList, the holder feedTxtToWav fills.
     */
    fun getFeedTxtToWavList2(): RespStateData<List<FeedTxtToWavData>> {
        return feedTxtToWavList
    }

    private var feedTxtListState = RespStateData<List<FeedTxtToWavData>>()


    /**
     * Parses one chat stream event; returns null when a content event carries no text.
     */
    fun parseChatContent(data: String): ChatContent? {
        val chatContent = ChatContent("", false, "", 0, "", "")
        // Only the exact text "[DONE]" is taken as the end. Anything else must be JSON, or
        // JSONObject throws JSONException, which this method does not catch.
        if ("[DONE]" == data) {
            chatContent.msgType = 1
        } else {
            val jsonObject: JSONObject = JSONObject(data)
            // 增加code的错误处理
            if (jsonObject.has("code")) {
                // optInt gives 0 when code is not a number. The early return skips the first,
                // chatId and content fields.
                chatContent.msgType = jsonObject.optInt("code")
                chatContent.content = ""
                return chatContent
            }
            if (jsonObject.has("first")) {
                chatContent.first = jsonObject.optBoolean("first")
            }
            // A first frame carries ids and no content.
            if (chatContent.first) {
                // chatId
                if (jsonObject.has("chatId")) {
                    chatContent.chatId = jsonObject.optString("chatId")
                }
                // answerId is read after chatId, so when both are present, answerId wins.
                if (jsonObject.has("answerId")) {
                    chatContent.chatId = jsonObject.optString("answerId")
                }

                if (jsonObject.has("textId")) {
                    chatContent.textId = jsonObject.optString("textId")
                }
                if (jsonObject.has("sendChatId")) {
                    chatContent.sendChatId = jsonObject.optString("sendChatId")
                }
                chatContent.msgType = 2
            } else {

                if (jsonObject.has("content")) {
                    chatContent.content = jsonObject.optString("content")
                }
                // Example: {"first":false,"content":""} gives null and
                // {"first":false,"content":"Hi"} gives msgType 3 with "Hi"; callers must handle
                // null.
                if (TextUtils.isEmpty(chatContent.content)) {
                    return null
                }
                chatContent.msgType = 3
            }
        }
        return chatContent
    }


    fun getSseFlowWord2(): RespStateData<SseFlowWord> {
        return sseFlowWord
    }

    fun restart(restartReq: RestartReq) {
        launch {
            // Fills restart through getRestart.
            repo.restart(restartReq, getRestart())
        }
    }

    fun deleteComment(deleteCommentBeanReq: DeleteCommentBeanReq) {
        launch {
            // Fills deleteComment.
            repo.deleteComment(deleteCommentBeanReq, deleteComment)
        }
    }

    @JvmName("getForwardShareState")
    fun getForwardShare(): RespStateData<ForwardShareBean> {
        return forwardShare
    }

    @JvmName("getSubmitDescriptionState")
    fun getSubmitDescription(): RespStateData<SubmitDescription> {
        return submitDescription
    }

    fun rewriteChapter(rewriteChapterReq: RewriteChapterReq) {
        launch {
            repo.rewriteChapter(rewriteChapterReq, getRewriteChapter())
        }
    }

    fun deleteShare(deleteShareBeanReq: DeleteShareBeanReq) {
        launch {
            // Fills feedbackState.
            repo.deleteShare(deleteShareBeanReq, feedbackState)
        }
    }

    fun sendChatStream(
        sendChatStreamReq: SendChatStreamReq,
        observeListener: ShareCallback
    ) {
        launch {
            sendChatStreamRequest(sendChatStreamReq, observeListener)
        }
    }

    fun detailShare(shareDetailBeanReq: ShareDetailBeanReq) {
        launch {
            // Fills shareDetail through getShareDetail.
            repo.detailShare(shareDetailBeanReq, getShareDetail())
        }
    }


    fun setStreamCallback(response: EventSource?) {
        // Replaces the slot without cancelling what it held; openChapterStream cancels the old
        // stream before calling this.
        activeJob = response
    }

    fun setSseCallback(response: EventSource?) {
        // Replaces the slot without cancelling; createChapterX cancels the old stream first.
        eventSource = response
    }



    fun getSupRecords(): RespStateData<List<SupBean>> {
        return supBeans
    }


    fun getGiftBean(): RespStateData<GiftBean> {
        return gift
    }

    fun getObjectData(): RespStateData<Any> {
        return genericState
    }




    fun feedList() {
        launch {
            repo.feedList(getFeedTextState())
        }
    }


    fun getGift(getGiftReq: GetGiftReq) {
        launch {
            // Fills gift through getGiftBean.
            repo.getGift(getGiftReq, getGiftBean())
        }
    }

    fun getGiftMeEntrance(getGiftMeEntranceReq: GetGiftMeEntranceReq) {
        launch {
            // Fills giftMeEntranceResult through getReplayEnabled.
            repo.getGiftMeEntrance(getGiftMeEntranceReq, getReplayEnabled())
        }
    }


    @JvmName("getTextFeedMoreContentResultState")
    fun getTextFeedMoreContentResult(): RespStateData<Any> {
        return textFeedMoreContentResult
    }
    // Holds the request state fields and sends feed, share, image, token, playback and
    // summary requests to the repo.





    /**
     * Feed流文章创建音频
     */
    fun feedTxtToWav(feedTxtToWavReq: FeedTxtToWavReq) {
        launch {
            repo.feedTxtToWav(feedTxtToWavReq, getFeedTxtToWavList2())
        }
    }

    /**
     * 获取布尔返回值
     */
    fun getReplayEnabled(): RespStateData<Boolean> = giftMeEntranceResult

    /**
     * 获取 Feed流文章打分结果
     */
    fun getTextFeedScore(): RespStateData<Any> = textFeedScoreResult


    /**
     * 设置当前事件源
     */
    fun setListener(event: EventSource?) {
        // Plain setter with no cancel; novelBackBone cancels the old stream before calling it.
        this.chatEventSource = event
    }

    override fun onCleared() {
        // Cancels all three stream slots before the base clear. displayJob runs in viewModelScope,
        // which the ViewModel cancels on clear.
        chatEventSource?.cancel()
        eventSource?.cancel()
        activeJob?.cancel()
        super.onCleared()
    }

    /**
     * 转发分享
     */
    fun forwardShare(forwardShareReq: ForwardShareReq) {
        launch {
            // Fills forwardShare.
            repo.forwardShare(forwardShareReq, getForwardShare())
        }
    }

    /**
     * 获取图片配置
     */
    fun loadImageConfig(imageConfigReq: ImageConfigReq) {
        launch {
            // Fills imageConfig.
            repo.getImageConfig(imageConfigReq, getImageConfig())
        }
    }

    /**
     * 获取文本创建wav资源
     */
    @JvmName("getTextToWavListState")
    fun getTextToWavList(): RespStateData<List<TextToWav>> = textToWavList

    /**
     * 获取分享配置
     */
    fun loadShareConfig() {
        launch {
            // Sends the fixed string "2.1.0" in WebConfigReq; the result lands in webConfig.
            repo.shareConfig(WebConfigReq("2.1.0"), getWebConfigInfo())
        }
    }

    /**
     * 获取字符串返回值
     */
    fun getShareLink(): RespStateData<String> = nicknameState

    /**
     * 获取图片配置回调
     */
    @JvmName("getImageConfigState")
    fun getImageConfig(): RespStateData<ImageConfig> = imageConfig

    /**
     * 获取布尔返回值
     */
    fun getShareEnable(): RespStateData<Boolean> = autoPlayFlag

    /**
     * 更新分享是否可用
     */
    fun updateShareEnable(shareEnableReq: ShareEnableReq) {
        launch {
            // The result lands in succeeded.
            repo.shareEnable(shareEnableReq, getSuccessFlag())
        }
    }

    /**
     * 获取计数器返回值
     */
    fun getWordCount(): RespStateData<Int> = noviceStatusResult

    /**
     * 获取增量章节列表
     */
    fun getIncreaseChapterList(): RespStateData<List<IncreaseChapter>> = increaseChapters

    /**
     * 加载token
     */
    fun loadToken() {
        launch {
            // Fills ttsToken.
            repo.getToken(getTtsToken())
        }
    }

    /**
     * 开始播放
     */
    fun startPlay(startPlayNovelReq: StartPlayNovelReq) {
        launch {
            // Shares the createPlayInfo holder with completeCustomNovel.
            repo.startPlay(startPlayNovelReq, getCreatePlayInfo())
        }
    }

    /**
     * 获取字符串返回值
     */
    fun getPlayUrl(): RespStateData<String> = categoryCoverUrl

    /**
     * 获取自定义小说初始化返回值
     */
    @JvmName("getInitCustomNovelState")
    fun getInitCustomNovel(): RespStateData<InitCustomNovel> = initCustomNovel

    /**
     * 获取用来存储TTS的token返回值
     */
    @JvmName("getTtsTokenState")
    fun getTtsToken(): RespStateData<TTSTokenBean> = ttsToken

    /**
     * 同步摘要信息
     */
    fun syncSummary(syncSummaryReq: SyncSummaryReq) {
        launch {
            // The result lands in genericState, exposed as getObjectData.
            repo.syncSummary(syncSummaryReq, getObjectData())
        }
    }

    /**
     * 获取智能体音色列表
     */
    @JvmName("getAgentAudioVipListState")
    fun getAgentAudioVipList(): RespStateData<List<AgentAudioVipBean>> = agentAudioVipList

    /**
     * 获取字符串返回值
     */
    fun getStringCache(): RespStateData<String> = promptState

    /**
     * 获取布尔返回值
     */
    fun getShareStatus(): RespStateData<Boolean> = boolState2

    /**
     * 上传 Feed流文章打分
     */
    fun textFeedScore(textFeedScoreReq: TextFeedScoreReq) {
        launch {
            // The score result is handed to textFeedScoreResult, the object getTextFeedScore() returns, so
            // callers read it there.
            repo.textFeedScore(textFeedScoreReq, getTextFeedScore())
        }
    }



    // The play screen's chapter stream: createChapterX's request, read as createOption's is
    fun createChapter(createChapterReq: CreateChapterReq, observeListener: MessageCallback) =
        openChapterStream("/jiansheng/youxiang/api/user/v2/chapter/createChapter", createChapterReq, observeListener)
}
