package com.sysavia.kb_home.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CompleteCustomNovelReq
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.QueryPlayDetailReq
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.QuerySummaryReq
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.SpecialHeadReq
import com.sysavia.kb_home.bean.SpecialListReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_home.ui.MessageCallback
import com.sysavia.kb_user.bean.CreateChapterReq
import com.sysavia.kb_user.bean.CreateCommentBeanReq
import com.jalvalin.bean.ShareListBean
import kotlinx.coroutines.launch
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import app.sse.EventSource
import app.sse.EventSourceListener
import app.sse.EventSources

/**
 * Every RespStateData field and repo is lateinit, so each must be assigned before the matching
 * call runs, or the access throws UninitializedPropertyAccessException.
 */
class HomeViewModel : BaseViewModel() {

    lateinit var repo: HomeRepo

    var loading = false
    lateinit var visitorLogin: RespStateData<VisitorLoginBean>
    lateinit var count: RespStateData<Int>
    lateinit var restart: RespStateData<RestartBean>
    lateinit var finalChapter: RespStateData<QueryFinalChapter>
    lateinit var lastFinalChapter: RespStateData<QueryFinalChapter>
    lateinit var summary: RespStateData<QuerySummary>
    lateinit var genericState: RespStateData<Any>
    lateinit var counter: RespStateData<Int>
    lateinit var chatLogs: RespStateData<List<ChatLog>>
    lateinit var textToWavList: RespStateData<List<TextToWav>>
    lateinit var feedText: RespStateData<FeedText>
    lateinit var keywords: RespStateData<List<String>>
    lateinit var agentReport: RespStateData<AgentReportBean>

    lateinit var stringResult: RespStateData<String>
    lateinit var defaultHeadInfo: RespStateData<DefaultHeadInfo>

    lateinit var deleteComment: RespStateData<DeleteCommentBean>
    lateinit var objectResult: RespStateData<Any>
    lateinit var forwardShare: RespStateData<ForwardShareBean>
    lateinit var coverUrlState: RespStateData<String>
    lateinit var chatHistory: RespStateData<List<ChatLog>>
    lateinit var booleanState: RespStateData<Boolean>
    lateinit var categoryCoverUrl: RespStateData<String>
    lateinit var inviteCode: RespStateData<String>

    lateinit var dailyCount: RespStateData<DailyCount>
    lateinit var judgePlay: RespStateData<JudgePlay>

    lateinit var judgePlay2: RespStateData<JudgePlay>
    lateinit var replayInfo: RespStateData<ReplayInfo>
    lateinit var createPlayInfo: RespStateData<CreatePlayInfo>
    lateinit var showEventCard: RespStateData<ShowEventCard>

    lateinit var audioFlag: RespStateData<Boolean>
    lateinit var increaseChapters: RespStateData<List<IncreaseChapter>>
    lateinit var agentTags: RespStateData<List<String>>

    fun completeCustomNovel(completeCustomNovelReq: CompleteCustomNovelReq) {
        launch { repo.completeCustomNovel(completeCustomNovelReq, createPlayInfo) }
    }

    fun queryFinalChapter(queryFinalChapterReq: QueryFinalChapterReq) {
        launch { repo.queryFinalChapter(queryFinalChapterReq, finalChapter) }
    }

    /**
     * Streams chapter text over SSE by building the OkHttp request directly rather than going
     * through repo, so the endpoint path, BASE_URL and headers all live here.
     */
    fun createChapterX(
        createChapterReq: CreateChapterReq,
        observeListener: MessageCallback
    ) {
        launch {
            // 取消之前的SSE连接
            eventSource?.cancel()
            // The request JSON is AES-encrypted, wrapped in Req, and that wrapper is serialized to
            // JSON again as the POST body.
            val encrypt = AESUtil.aesEncrypt(Gson().toJson(createChapterReq))
            val createCustomReq = Req(encrypt)

            val request = okhttp3.Request.Builder()
                .url(RetrofitManager.BASE_URL + "/jiansheng/youxiang/api/user/v2/chapter/createChapter")
                .headers(RetrofitManager.headers.toHeaders())
                .post(
                    RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        Gson().toJson(createCustomReq)
                    )
                )
                .build()

            // fullText collects everything that arrives. displayedText is handed to streamContent,
            // so how fast text is shown is independent of how fast it arrives.
            val fullText = StringBuilder()
            val displayedText = StringBuilder()

            val factory = EventSources.createFactory(scope)
            val eventSourceListener = object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    // Streaming starts only once the connection opens, and any earlier display job
                    // is cancelled first so that only one coroutine feeds observeListener.
                    messageCallback = observeListener
                    observeListener.onConnectionSuccess()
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
                    // After a stop request, or once a chunk contains "[done]", further data is
                    // ignored. A bare "message_end" marker is never appended to the text.
                    if (!isStopRequested && !data.contains("[done]")) {
                        if (data != "message_end") {
                            // 将接收到的文本添加到完整缓冲区
                            fullText.append(data)
                        }
                    }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    // Errors go through viewModelScope to reach the callback. A failure with no
                    // Throwable or no message is not reported at all.
                    viewModelScope.launch {
                        t?.message?.let { observeListener.onError(it) }
                    }
                }

                // No end-of-stream handling happens here. A normal close produces no callback to
                // observeListener.
                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                }
            }

            // This local value shadows the eventSource that is cancelled at the start of the call,
            // and it is passed to setSseCallback.
            val eventSource = factory.newEventSource(request, eventSourceListener)
            setSseCallback(eventSource)
        }
    }

    fun getSpecialHead(specialHeadReq: SpecialHeadReq) {
        launch {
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
            repo.createComment(createCommentBeanReq, this.createCommentBean)
        }
    }

    /**
     * The result goes to the caller's liveData rather than to a field, so several lists can load
     * at the same time without overwriting each other.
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
        launch { repo.querySummary(querySummaryReq, summary) }
    }
}
