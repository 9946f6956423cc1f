package com.sysavia.kb_home.viewmodel

import android.text.TextUtils
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.ChatContent
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.GetGiftMeEntranceReq
import com.sysavia.kb_home.bean.GetGiftReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.bean.RewriteChapterReq
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_home.ui.ShareCallback
import com.sysavia.kb_user.bean.DeleteCommentBeanReq
import com.sysavia.kb_user.bean.DeleteShareBeanReq
import com.sysavia.kb_user.bean.ShareDetailBeanReq
import com.sysavia.kb_user.bean.UnAnswerQuestionRes
import org.json.JSONObject
import app.sse.EventSource

class HomeViewModel : BaseViewModel() {


    /**
     * All lateinit holders throw UninitializedPropertyAccessException if a getter reads them
     * before they are assigned.
     */
    private lateinit var extraData: RespStateData<Any>

    private lateinit var forwardShare: RespStateData<ForwardShareBean>

    private lateinit var submitDescription: RespStateData<SubmitDescription>

    private lateinit var sseFlowWord: RespStateData<SseFlowWord>

    private lateinit var feedTxtToWavList: RespStateData<List<FeedTxtToWavData>>


    private lateinit var supBeans: RespStateData<List<SupBean>>


    private lateinit var gift: RespStateData<GiftBean>

    private lateinit var ttsToken: RespStateData<TTSTokenBean>

    private var retryCount = 0


    var loading = false

    private val repo: HomeRepo = HomeRepo()


    private lateinit var genericState: RespStateData<Any>

    private lateinit var generatedText: RespStateData<String>

    private lateinit var stringResult: RespStateData<String>

    private lateinit var feedText: RespStateData<FeedText>

    private lateinit var visitorLogin: RespStateData<VisitorLoginBean>

    private lateinit var countState: RespStateData<Int>

    private lateinit var finalChapter: RespStateData<QueryFinalChapter>

    private lateinit var numberState: RespStateData<Int>

    private lateinit var stringList: RespStateData<List<String>>

    private lateinit var agentReport: RespStateData<AgentReportBean>

    private lateinit var objectResult: RespStateData<Any>

    private lateinit var objectResponse: RespStateData<Any>

    private lateinit var switchState: RespStateData<Boolean>

    private lateinit var entranceStatus: RespStateData<Boolean>

    private lateinit var textResult: RespStateData<String>

    private lateinit var unAnswerQuestion: RespStateData<UnAnswerQuestionRes>

    private lateinit var dailyCount: RespStateData<DailyCount>

    private lateinit var judgePlay: RespStateData<JudgePlay>

    private lateinit var judgePlayResult: RespStateData<JudgePlay>

    private lateinit var flagState: RespStateData<Boolean>

    fun getFeedTxtToWavList2(): RespStateData<List<FeedTxtToWavData>> {
        return feedTxtToWavList
    }

    private lateinit var feedTxtListState: RespStateData<List<FeedTxtToWavData>>


    /**
     * Parses one chat stream event; returns null when a content event carries no text.
     */
    fun parseChatContent(data: String): ChatContent? {
        val chatContent = ChatContent("", false, "", 0, "", "")
        // The "[DONE]" sentinel is not JSON, so it must be checked before parsing; it yields
        // msgType 1 with empty ids and content.
        if ("[DONE]" == data) {
            chatContent.msgType = 1
        } else {
            // Any other payload that is not a JSON object makes this throw JSONException to the
            // caller; nothing here catches it.
            val jsonObject: JSONObject = JSONObject(data)
            // 增加code的错误处理
            if (jsonObject.has("code")) {
                // optInt gives 0 when the value is not numeric, which is the same msgType as a
                // fresh ChatContent.
                chatContent.msgType = jsonObject.optInt("code")
                chatContent.content = ""
                return chatContent
            }
            if (jsonObject.has("first")) {
                chatContent.first = jsonObject.optBoolean("first")
            }
            // A first event only carries identifiers and becomes msgType 2. Its "content" is never
            // read.
            if (chatContent.first) {
                // chatId
                if (jsonObject.has("chatId")) {
                    chatContent.chatId = jsonObject.optString("chatId")
                }
                // Checked after chatId, so when both keys are present "answerId" overwrites
                // "chatId".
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

                // A non-first event without "content" keeps the initial empty string.
                if (jsonObject.has("content")) {
                    chatContent.content = jsonObject.optString("content")
                }
                // Empty text returns null instead of a msgType 3 object, so callers get no content
                // event for blank chunks.
                if (TextUtils.isEmpty(chatContent.content)) {
                    return null
                }
                chatContent.msgType = 3
            }
        }
        return chatContent
    }

    private var activeJob: EventSource? = null

    fun getSseFlowWord(): RespStateData<SseFlowWord> {
        return sseFlowWord
    }

    fun restart(restartReq: RestartReq) {
        launch {
            repo.restart(restartReq, getRestart())
        }
    }

    fun deleteComment(deleteCommentBeanReq: DeleteCommentBeanReq) {
        launch {
            repo.deleteComment(deleteCommentBeanReq, getDeleteComment())
        }
    }

    fun getForwardShare(): RespStateData<ForwardShareBean> {
        return forwardShare
    }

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
            repo.deleteShare(deleteShareBeanReq, getFeedbackState())
        }
    }

    /**
     * Stream output goes to observeListener, not to a state holder on this view model.
     */
    fun sendChatStream(
        sendChatStreamReq: SendChatStreamReq,
        observeListener: ShareCallback
    ) {
        launch {
            repo.sendChatStream(sendChatStreamReq, observeListener)
        }
    }

    fun detailShare(shareDetailBeanReq: ShareDetailBeanReq) {
        launch {
            repo.detailShare(shareDetailBeanReq, getShareDetail())
        }
    }


    /**
     * Stores the handle so it can be reached later. Passing null drops the reference without
     * closing anything.
     */
    fun setStreamCallback(response: EventSource?) {
        activeJob = response
    }

    /**
     * Kept separately from activeJob, so each setter replaces only its own handle.
     */
    fun setSseCallback(response: EventSource?) {
        eventSource = response
    }

    private lateinit var chatLogs: RespStateData<List<ChatLog>>

    private lateinit var boolResult: RespStateData<Boolean>

    fun getSupRecords(): RespStateData<List<SupBean>> {
        return supBeans
    }


    fun getGiftBean(): RespStateData<GiftBean> {
        return gift
    }

    fun getObjectData(): RespStateData<Any> {
        return genericState
    }

    private lateinit var inviteCode: RespStateData<String>

    private var eventSource: EventSource? = null


    fun feedList() {
        launch {
            repo.feedList(getFeedTextState())
        }
    }


    fun getGift(getGiftReq: GetGiftReq) {
        launch {
            repo.getGift(getGiftReq, getGiftBean())
        }
    }

    fun getGiftMeEntrance(getGiftMeEntranceReq: GetGiftMeEntranceReq) {
        launch {
            repo.getGiftMeEntrance(getGiftMeEntranceReq, getReplayEnabled())
        }
    }


    fun getExtraData(): RespStateData<Any> {
        return extraData
    }
}
