package com.sysavia.kb_home.viewmodel

import app.sse.EventSource
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AgentInfo
import com.sysavia.kb_home.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.ChatLogReq
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.GetNovelDetailReq
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.InitCustomNovel
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.PlayChapterBean
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.UpdateAgentReq
import com.sysavia.kb_home.bean.UpdateChatUrlReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.jalvalin.bean.ShareHeadBean

/**
 * Holds one RespStateData per kind of result. Repository calls write into these holders, and the
 * UI observes them through the getters, which return the same instance each time.
 */
class HomeViewModel() : BaseViewModel() {


    /**
     * One repository per view model instance; every request below goes through it.
     */
    private val repo: HomeRepo = HomeRepo()


    private var chatEventSource: EventSource? = null


    private var novelDetail: RespStateData<NovelDetail> = RespStateData()


    private var feedText: RespStateData<FeedText> = RespStateData()


    private var chatLogs: RespStateData<List<ChatLog>> = RespStateData()

    private var agentInfo: RespStateData<AgentInfo> = RespStateData()


    private var boolState: RespStateData<Boolean> = RespStateData()


    private var checkState: RespStateData<Boolean> = RespStateData()

    private var objectResult: RespStateData<Any> = RespStateData()
    private var userRoom: RespStateData<UserRoom> = RespStateData()

    private var loading: Boolean = false

    private var visitorLoginState: RespStateData<VisitorLoginBean> = RespStateData()
    private var intResult: RespStateData<Int> = RespStateData()
    private var queryFinalChapterState: RespStateData<QueryFinalChapter> = RespStateData()
    private var paragraphVoice: RespStateData<NovParagraphVoice> = RespStateData()
    private var secondIntResult: RespStateData<Int> = RespStateData()
    private var ossStsState: RespStateData<OssSts> = RespStateData()
    private var recommendAgents: RespStateData<List<RecommendAgent>> = RespStateData()
    private var playChapters: RespStateData<List<PlayChapterBean>> = RespStateData()
    private var supList: RespStateData<List<SupBean>> = RespStateData()
    private var defaultHeadInfo: RespStateData<DefaultHeadInfo> = RespStateData()
    private var shareDetail: RespStateData<ShareDetailBean> = RespStateData()
    private var deleteComment: RespStateData<DeleteCommentBean> = RespStateData()
    private var secondObjectResult: RespStateData<Any> = RespStateData()
    private var thirdObjectResult: RespStateData<Any> = RespStateData()
    private var stringResult: RespStateData<String> = RespStateData()
    private var secondStringResult: RespStateData<String> = RespStateData()
    private var stringList: RespStateData<List<String>> = RespStateData()
    private var rewriteChapter: RespStateData<RewriteChapter> = RespStateData()
    private var initCustomNovel: RespStateData<InitCustomNovel> = RespStateData()
    private var submitDescription: RespStateData<SubmitDescription> = RespStateData()
    private var aiWriting: RespStateData<AiWriting> = RespStateData()
    private var imageConfig: RespStateData<ImageConfig> = RespStateData()
    private var shareHead: RespStateData<ShareHeadBean> = RespStateData()
    private var extraBoolState: RespStateData<Boolean> = RespStateData()


    /**
     * Nothing is returned here: the result lands in the holder handed to the repo. Nothing here
     * cancels an earlier call, so repeated calls may complete in a different order than they were
     * made.
     */
    fun updateAgent(updateAgentReq: UpdateAgentReq) {
        launch {
            repo
                .updateAgent(updateAgentReq, getShareUrl())

        }
    }


    /**
     * Writes into the same holder as getAgentInfoDetail, so whichever request finishes last sets
     * the value observers see.
     */
    fun getAgentInfo(agentInfoDetail: AgentInfoDetail) {
        launch {
            repo
                .getAgentInfo(agentInfoDetail, getAgentInfoState())

        }
    }

    /**
     * Nullable, so callers must handle null before using the session.
     */
    fun getChatSession(): EventSource? {
        return chatEventSource
    }

    fun getSecondStringResult(): RespStateData<String> {
        return secondStringResult
    }




    fun updateChatUrl(updateChatUrlReq: UpdateChatUrlReq) {
        launch {
            repo
                .updateChatUrl(updateChatUrlReq, getAvatarUrl())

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


    fun userAgentFollow(req: UserAgentFollowReq) {
        launch {
            repo
                .userAgentFollow(req, getStatusResult())

        }
    }

    /**
     * Shares the agentInfo holder with getAgentInfo, so running both gives no way to tell which
     * response arrived.
     */
    fun getAgentInfoDetail(agentInfoDetail: AgentInfoDetail) {
        launch {
            repo
                .getAgentInfoDetail(agentInfoDetail, getAgentInfoState())

        }
    }

    fun getNovParagraphVoiceData(novParagraphVoiceReq: NovParagraphVoiceReq) {
        launch {
            repo
                .getNovParagraphVoiceData(novParagraphVoiceReq, getParagraphVoiceState())

        }
    }



    /**
     * Backed by checkState, a separate holder from getBoolStateData, so the two never carry the
     * same value.
     */
    fun getFlagState(): RespStateData<Boolean> {
        return checkState
    }

    fun userCancelAgentFollow(req: UserCancelAgentFollowReq) {
        launch {
            repo
                .userCancelAgentFollow(req, getCancelFollowResult())

        }
    }

    fun getObjectResult(): RespStateData<Any> {
        return objectResult
    }

    /**
     * The result appears in the holder returned by getNovelDetailState, since that same instance
     * is passed to the repo.
     */
    fun getNovelDetail(getNovelDetailReq: GetNovelDetailReq) {
        launch {
            repo
                .getNovelDetail(getNovelDetailReq, getNovelDetailState())

        }
    }


    fun getUserChatList(chatLogReq: ChatLogReq) {
        launch {
            repo
                .getUserChatList(chatLogReq, getChatLogs())

        }
    }

    /**
     * userNo may be null. The login result goes straight into visitorLoginState rather than
     * through a getter.
     */
    fun userLogin(deviceId: String, userNo: String?) {
        launch {
            repo
                .userLogin(deviceId, userNo, visitorLoginState)

        }
    }

    fun getSecondObjectResult(): RespStateData<Any> {
        return secondObjectResult
    }

    fun getNovelDetailState(): RespStateData<NovelDetail> {
        return novelDetail
    }

}
