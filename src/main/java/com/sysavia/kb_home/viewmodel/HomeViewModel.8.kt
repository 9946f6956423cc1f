package com.sysavia.kb_home.viewmodel

import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.Req
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.CreateOptionReq
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.ParagraphInfo
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.RegenerationChatReq
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.bean.ShareInfoReq
import com.sysavia.kb_home.bean.SpecialReq
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_home.ui.MessageCallback
import com.sysavia.kb_home.ui.ShareCallback
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.Discover
import com.jalvalin.bean.SpecialBean
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import app.sse.EventSource
import app.sse.EventSources
import org.json.JSONException
import org.json.JSONObject

class HomeViewModel : BaseViewModel() {

    private var activeJob: EventSource? = null
    private lateinit var repo: HomeRepo
    private var loading = false
    private lateinit var visitorLogin: RespStateData<VisitorLoginBean>
    private lateinit var count: RespStateData<Int>
    private lateinit var restart: RespStateData<RestartBean>
    private lateinit var finalChapter: RespStateData<QueryFinalChapter>
    private lateinit var lastFinalChapter: RespStateData<QueryFinalChapter>
    private lateinit var counter: RespStateData<Int>
    private lateinit var chatLogs: RespStateData<List<ChatLog>>
    private lateinit var textToWavList: RespStateData<List<TextToWav>>
    private lateinit var feedText: RespStateData<FeedText>
    private lateinit var entranceStatus: RespStateData<Boolean>
    private lateinit var agentReport: RespStateData<AgentReportBean>
    private lateinit var agentReportContent: RespStateData<String>
    private lateinit var boolState: RespStateData<Boolean>
    private lateinit var createComment: RespStateData<CreateCommentBean>
    private lateinit var objectResult: RespStateData<Any>
    private lateinit var discoverList: RespStateData<List<Discover>>
    private lateinit var forwardShare: RespStateData<ForwardShareBean>
    private lateinit var audioText: RespStateData<AudioTextData>
    private lateinit var userVoice: RespStateData<UserVoiceBean>
    private lateinit var voiceTrainInfo: RespStateData<UserVoiceTrainInfo>
    private lateinit var generatedText: RespStateData<String>
    private lateinit var bizContent: RespStateData<BizContentData>
    private lateinit var stringResult: RespStateData<String>
    private lateinit var sseFlowWord: RespStateData<SseFlowWord>
    private lateinit var createPlayInfo: RespStateData<CreatePlayInfo>
    private lateinit var specialList: RespStateData<List<SpecialBean>>

    fun getDiscoverList(): RespStateData<List<Discover>> {
        return discoverList
    }

    fun regenerationChat(
        regenerationChatReq: RegenerationChatReq,
        observeListener: ShareCallback
    ) {
        launch(RegenerationChatTask(regenerationChatReq, this, observeListener))
    }

    fun createOption(createOptionReq: CreateOptionReq, observeListener: MessageCallback) {
        launch {
            // Stops the previously active stream, if there is one, before a new one is opened, so
            // two streams never feed the same callback.
            getActiveJob()?.cancel()
            val request = Request.Builder().url(RetrofitManager.BASE_URL+"/jiansheng/youxiang/api/user/v2/chapter/rewriteCreateOption")
                .headers(RetrofitManager.headers.toHeaders())
                .post(RequestBody.create(MediaType.Companion.b("application/json"), Gson().toJson(Req(AESUtil.aesEncrypt(Gson().toJson(createOptionReq))))))
                .build()
            // New builders for each request, so text gathered by a cancelled stream never mixes
            // into this one.
            val childBuilder = StringBuilder()
            val parentBuilder = StringBuilder()
            // The factory is built on getScope(), and the new source goes to setStreamCallback.
            setStreamCallback(EventSources.createFactory(getScope()).newEventSource(request, SseEventListener(this@HomeViewModel, childBuilder, observeListener, parentBuilder)))
        }
    }

    fun getBoolState(): RespStateData<Boolean> {
        return boolState
    }

    fun getSpecialListState(): RespStateData<List<SpecialBean>> {
        return specialList
    }

    fun getSpecialList(specialReq: SpecialReq) {
        launch {
            repo.getSpecialList(specialReq, getSpecialListState())
        }
    }

    fun reGenerateMarker(markChapterReq: MarkChapterReq) {
        launch {
            repo.markChapter(
                markChapterReq, if (("赞" == markChapterReq.feedback)) {
                    getReportFlag()
                } else getAudioFlag()
            )
        }
    }

    fun createShare(shareInfo: ShareInfoReq) {
        launch {
            repo.createShare(shareInfo, getCreateShare())
        }
    }

    // Maps one line of the chapter stream to a ParagraphInfo; msgType tells which marker it was.
    @Throws(JSONException::class)
    fun parseParagraphInfo(text: String) : ParagraphInfo {
        // Each branch overwrites only the fields it needs; anything it leaves alone keeps the
        // value passed to this constructor.
        var type = ParagraphInfo("","",1,1,"")
        when {
            // Error lines are checked first. replace strips every occurrence of "<error:", not
            // only the leading one.
            text.startsWith("<error:") -> {
                type.msgType = -1
                type.content = text.replace("<error:","")
            }
            text.startsWith("<stream:nov:chapterId:") -> {
                type.msgType = 4
                type.type = 0
                // The prefix already holds colons, so lastIndexOf never returns -1 here and the
                // value is whatever follows the last colon.
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    // The end index drops the last character, the closing '>':
                    // "<stream:nov:chapterId:42>" gives "42". A line that ends right at the colon
                    // makes substring throw.
                    type.chapterId = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:chapterSerialNumber:") -> {
                type.msgType = 11
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    type.content = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:chapterTotal:") -> {
                type.msgType = 12
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    type.content = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:paragraphId:") -> {
                type.msgType = 1
                type.type = 1
                val index = text.lastIndexOf(":")
                if (index != -1) {
                    type.paragraphId = text.substring(index + 1, text.length - 1)
                }
            }
            text.startsWith("<stream:nov:paragraph:end>") -> {
                type.msgType = 9
            }
            text.startsWith("<stream:nov:option:start>") -> {
                type.msgType = 7
                type.content = text
            }
            text.startsWith("<stream:nov:chapter:end>") -> {
                type.msgType = 6
                type.content = text
            }
            // This is the bare "option:" prefix, not the "<stream:nov:option:...>" markers, so it
            // cannot collide with the option start and end lines.
            text.startsWith("option:") -> {
                type.msgType = 5
                type.content = text.replace("option:","")
            }
            text.startsWith("<stream:nov:option:end>") -> {
                type.msgType = 8
            }
            text.startsWith("<stream:nov:play:finish>") -> {
                type.msgType = 10
            }
            text.startsWith("{") -> {
                // A malformed JSON line throws JSONException to the caller, as the @Throws
                // declares.
                val jsonObj = JSONObject(text)
                if (jsonObj.has("code")) {
                    val code = jsonObj.optString("code")
                    // A non-numeric "code" throws NumberFormatException. Without a "code" key,
                    // msgType keeps its constructor value.
                    type.msgType = code.toInt()
                }
            }
            else -> {
                type.msgType = 2
                // The stream sends line breaks as the two characters backslash and n; "a\\nb"
                // becomes "a", newline, "b".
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
            repo.getSseFlowWord(getSseFlowWord2())
        }
    }

    fun replay(replayReq: ReplayReq) {
        launch {
            repo.replay(replayReq, getReplayInfo())
        }
    }
}
