package com.sysavia.kb_home.viewmodel

import android.widget.TextView
import app.sse.EventSource
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.ClearChatRecordReq
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_user.bean.CommentBeanReq
import com.sysavia.kb_user.bean.CommentChildBeanReq
import com.sysavia.kb_user.bean.Discover
import com.sysavia.kb_user.bean.PublishShareBeanReq
import com.sysavia.kb_user.bean.UnAnswerQuestionRes
import com.jalvalin.bean.ShareHeadBean
import kotlinx.coroutines.delay

class HomeViewModel : BaseViewModel() {

    var loading: Boolean = false

    private var activeJob: EventSource? = null
    lateinit var visitorLogin: RespStateData<VisitorLoginBean>
    lateinit var numberState: RespStateData<Int>
    /**
     * Must be assigned before any of the loading methods below run, or the launched coroutine
     * throws UninitializedPropertyAccessException.
     */
    lateinit var repo: HomeRepo

    // Index of the next character to show in print2
    private var retryCount = 0

    /**
     * Types text into textView one character every 30 ms. It resumes from retryCount, so calling
     * it again with the same text grown longer only types the new tail. Runs on the caller's
     * coroutine and touches the view, so it must be called on the main thread.
     */
    suspend fun print2(textView: TextView, text: String,callback: () -> Unit) {
        // If text is not longer than retryCount, nothing is typed and the loop is skipped.
        while (retryCount < text.length) {
            delay(30) // 每个字符间隔30ms
            // Shows a growing prefix: for "abc" with retryCount 1, this shows "ab" and retryCount
            // becomes 2.
            textView.text = text.take(retryCount + 1)
            retryCount++
        }
        // The counter is reset, and callback runs, only when text contains "(end)". Otherwise the
        // position carries over into the next call, even if that call passes different text.
        if(text.contains("(end)")){
            retryCount = 0 // 重置，以便下次使用
            callback()
        }
    }
    
    // AI 写作功能
    fun aiWriting(customNovelDetailReq: CustomNovelDetailReq) {
        // The result is not returned here: the repo call is given aiWriting and reports through
        // it.
        launch {
            repo.aiWriting(customNovelDetailReq, aiWriting)
        }
    }
    
    // 终局章节
    lateinit var finalChapter: RespStateData<QueryFinalChapter>
    lateinit var lastFinalChapter: RespStateData<QueryFinalChapter>


    lateinit var checkState: RespStateData<Boolean>


    lateinit var paragraphVoice:  RespStateData<NovParagraphVoice>

    lateinit var counter: RespStateData<Int>

    lateinit var chatLogs: RespStateData<List<ChatLog>>

    private var textToWavList: RespStateData<List<TextToWav>> =  RespStateData<List<TextToWav>>()


    lateinit var feedText: RespStateData<FeedText>

    lateinit var boolState: RespStateData<Boolean>

    lateinit var succeeded: RespStateData<Boolean>

    private var createShare: RespStateData<CreateShareBean>? = null

    lateinit var likeShare: RespStateData<LikeShareBean>

    private var shareDetail: RespStateData<ShareDetailBean>? = null

    lateinit var createComment:  RespStateData<CreateCommentBean>

    /**
     * Throws UninitializedPropertyAccessException if createComment has not been assigned yet.
     */
    fun getCreateCommentBean(): RespStateData<CreateCommentBean> {
        return createComment
    }

    lateinit var webConfig:  RespStateData<WebConfigInfo>

    fun getWebConfigInfo(): RespStateData<WebConfigInfo> {
        return webConfig
    }
    
    /**
     * 发布分享
     */
    fun publishShare(publishShareBeanReq: PublishShareBeanReq) {
        launch {
            repo.publishShare(publishShareBeanReq, shareEnabled)
        }
    }
    
    /**
     * 清空对话记录
     */
    fun clearChatRecord(clearChatRecordReq: ClearChatRecordReq) {
        launch {
            repo.clearChatRecord(clearChatRecordReq, anyResult)
        }
    }

    fun getActiveJob(): EventSource? = activeJob


    lateinit var selectedText:  RespStateData<String>

    lateinit var discoverList: RespStateData<List<Discover>>


    lateinit var chatHistory: RespStateData<List<ChatLog>>


    lateinit var audioText: RespStateData<AudioTextData>


    /**
     * 用户声音
     */
    lateinit var userVoice: RespStateData<UserVoiceBean>

    lateinit var voiceTrainInfo: RespStateData<UserVoiceTrainInfo>


    lateinit var feedTxtToWavList: RespStateData<List<FeedTxtToWavData>>

    private lateinit var feedTxtListStateB: RespStateData<List<FeedTxtToWavData>>


    lateinit var unAnswerQuestion: RespStateData<UnAnswerQuestionRes>

    lateinit var dailyCount: RespStateData<DailyCount>

    private var customNovelDetail: RespStateData<CustomNovelDetail>? = null

    /**
     * Returns null until customNovelDetail is assigned. The same holds for getShareDetail,
     * getShareHead and getCreateShare.
     */
    fun getCustomNovelDetail(): RespStateData<CustomNovelDetail>? = customNovelDetail

    lateinit var userRoom: RespStateData<UserRoom>

    fun getShareDetail(): RespStateData<ShareDetailBean>? {
        return shareDetail
    }

    private var shareHead: RespStateData<ShareHeadBean>? = null

    fun getShareHead(): RespStateData<ShareHeadBean>? = shareHead

    lateinit var optionFlag: RespStateData<Boolean>

    lateinit var statusFlag: RespStateData<Boolean>

    lateinit var resultFlag: RespStateData<Boolean>
    
    /**
     * 查询所有类别标签
     */
    fun queryAllCategory() {
        launch {
            repo.queryAllCategory(tags)
        }
    }

    fun commentChildListPage(commentChildBeanReq: CommentChildBeanReq){
        launch {
            repo.commentChildList(commentChildBeanReq,replyList)
        }
    }
    
    /**
     * 查询评论列表（分页）
     */
    fun commentListPage(commentBeanReq: CommentBeanReq) {
        launch {
            repo.commentList(commentBeanReq, commentList)
        }
    }

    fun getCreateShare(): RespStateData<CreateShareBean>? = createShare

    fun getSuccessFlag(): RespStateData<Boolean> {
        return succeeded
    }
    /**
     * 按播放查询章节
     */
    fun queryChapterByPlay(queryChapterByPlayReq: QueryChapterByPlayReq) {
        launch {
            repo.queryChapterByPlay(queryChapterByPlayReq,chapters)
        }
    }
    
    /**
     * 查询反馈关键词
     */
    fun queryFeedbackKeyword() {
        launch {
            repo.queryFeedbackKeyword(keywords)
        }
    }
}
