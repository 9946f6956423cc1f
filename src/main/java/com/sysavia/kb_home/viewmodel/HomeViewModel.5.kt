package com.sysavia.kb_home.viewmodel

import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.AgentReportReq
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CoverBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.GetCoverUrlByCategoryReq
import com.sysavia.kb_home.bean.NovelBackBoneReq
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.PayAndroidRmbAgentAudioVipReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_home.ui.DraftActionCallback
import com.sysavia.kb_user.bean.BizContentData
import kotlin.jvm.internal.Ref
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import app.sse.EventSource
import app.sse.EventSources

/**
 * Each request method starts a coroutine in which the repo posts its result into one of the
 * RespStateData holders below; the getters hand those holders to observers.
 */
class HomeViewModel : BaseViewModel() {
    //--------------↓↓↓↓↓↓↓↓↓↓↓ SSE相关系统 ↓↓↓↓↓↓↓↓↓↓↓-------------//
    private var activeJob: EventSource? = null

    private var chatEventSource: EventSource? = null

    private var eventSource: EventSource? = null

    var retryCount = 0

    //-------------↑↑↑↑↑↑↑↑↑↑↑ SSE相关系统 ↑↑↑↑↑↑↑↑↑↑↑↑-------------//

    private val repo = HomeRepo()
    private var loading = false

    private var count = RespStateData<Int>()
    private var restart = RespStateData<RestartBean>()
    private var finalChapter = RespStateData<QueryFinalChapter>()
    private var lastFinalChapter = RespStateData<QueryFinalChapter>()
    private var counter = RespStateData<Int>()
    private var chatLogs = RespStateData<List<ChatLog>>()
    private var stringResult = RespStateData<String>()
    private var cover = RespStateData<CoverBean>()
    private var succeeded = RespStateData<Boolean>()
    private var coverUrlState = RespStateData<String>()
    private var categoryCoverUrl = RespStateData<String>()
    private var agentReportContent = RespStateData<String>()
    private var bizContent = RespStateData<BizContentData>()
    private var generatedText = RespStateData<String>()
    private var replayInfo = RespStateData<ReplayInfo>()
    private var ownedNames = RespStateData<List<String>>()
    private var rewriteChapter = RespStateData<RewriteChapter>()
    private var createPlayInfo = RespStateData<CreatePlayInfo>()
    private var showEventCard = RespStateData<ShowEventCard>()
    private var userRoom = RespStateData<UserRoom>()

    private var changes = RespStateData<List<ChangeBean>>()
    private var visitorLogin = RespStateData<VisitorLoginBean>()
    private var textToWavList = RespStateData<List<TextToWav>>()

    private var feedText = RespStateData<FeedText>()

    private var agentReport = RespStateData<AgentReportBean>()

    private var createShare = RespStateData<CreateShareBean>()
    private var forwardShare = RespStateData<ForwardShareBean>()
    private var nicknameState = RespStateData<String>()
    private var draftText = RespStateData<String>()



    fun getRewriteChapter(): RespStateData<RewriteChapter> {
        return rewriteChapter
    }

    fun getCreatePlayInfo(): RespStateData<CreatePlayInfo> {
        return createPlayInfo
    }

    fun getGeneratedText(): RespStateData<String> {
        return generatedText
    }

    fun getReplayInfo(): RespStateData<ReplayInfo> {
        return replayInfo
    }

    fun payAndroidRmbAgentAudioVip(payAndroidRmbAgentAudioVipReq: PayAndroidRmbAgentAudioVipReq) {
        launch {
            repo.payAndroidRmbAgentAudioVip(
                payAndroidRmbAgentAudioVipReq,
                bizContent
            )
        }
    }

    fun addAgent(addAgentReq: AddAgentReq) {
        launch {
            repo.addAgent(addAgentReq, stringResult)
        }
    }

    fun getCover(): RespStateData<CoverBean> {
        return cover
    }

    fun agentReport(agentReportReq: AgentReportReq) {
        launch {
            repo.agentReport(agentReportReq, agentReportContent)
        }
    }

    fun getRestart(): RespStateData<RestartBean> {
        return restart
    }

    fun prepareShare(chapterId: String, playId: String) {
        launch {
            repo.prepareShare(chapterId, playId, prepareShareBean)
        }
    }

    fun getEventSource(): EventSource? {
        return eventSource
    }



    /**
     * 网文引擎
     */
    fun novelBackBone(novelBackBoneReq: NovelBackBoneReq, observeListener: DraftActionCallback) {
        launch {

            // Any session still running is cancelled before the new request is sent, so an earlier
            // stream stops before a new one starts.
            val chatSession = getChatSession() // 获取当前会话

            // 如果当前会话存在，取消会话
            chatSession?.cancel()


            //-------------↓↓↓↓↓↓↓↓↓↓↓ 加密部分 ↓↓↓↓↓↓↓↓↓↓↓↓-------------//
            val plain = Gson().toJson(novelBackBoneReq)
            // The body is serialised twice: the request is turned into JSON and AES-encrypted, and
            // that ciphertext is wrapped in Req and turned into JSON again below.
            val encryptedString = AESUtil.aesEncrypt(plain)
            val req = Req(encryptedString)
            //-------------↑↑↑↑↑↑↑↑↑↑↑ 加密部分 ↑↑↑↑↑↑↑↑↑↑↑↑-------------//

            val request = Request.Builder()
                .url(RetrofitManager.BASE_URL + "/storyhub/app/api/user/v2/backbone/novelBackbone")
                .headers(RetrofitManager.headers.toHeaders())
                .post(
                    RequestBody.create(
                        "application/json".toMediaType(),

                        Gson().toJson(req)
                    )
                )
                .build()

            // These builders are created fresh for each call and handed to the listener, so text
            // collected by an earlier stream never mixes into this one.
            val fullPayloadBuilder = StringBuilder()
            val listen2BuilderNovelText = StringBuilder()
            val listen2BuilderTemp = StringBuilder()

            // 用OkHttpClient创建一个EventSource.Factory，用来生成EventSource对象。
            val factory = EventSources.createFactory(getScope())
            // IntRef lets the listener keep counters it can change between events; both start at 0
            // for each call.
            val idRef = Ref.IntRef()
            val outlineCountRef = Ref.IntRef()

            val listener = NovelBackBoneEventSourceListener(
                idRef, listen2BuilderTemp,
                outlineCountRef,
                fullPayloadBuilder,
                listen2BuilderNovelText,
                observeListener,

                )
            // The new EventSource is created from the request and listener built above, and is
            // passed to setListener as the current stream.
            setListener(factory.newEventSource(request, listener)) // 通过factory创建一个新的EventSource对象，并传入request和listener。
        }


    }

    /**
     * 获取OSS临时授权
     */
    fun ossSts(ossStsReq: OssStsReq) {
        launch {
            repo.ossSts(ossStsReq, ossSts)
        }
    }

    /**
     * The result is written into cover, the same holder getCover() returns, so observers of
     * getCover() also receive covers fetched by category.
     */
    fun getCoverUrlByCategory(getCoverUrlByCategoryReq: GetCoverUrlByCategoryReq){
        launch {
            repo.getCoverUrlByCategory(getCoverUrlByCategoryReq,cover)
        }
    }


}
