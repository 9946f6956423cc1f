package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.GetUserFeedReq
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.OriginalConfig
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.PlayChapterBean
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.UserVoiceTrainReq
import com.sysavia.kb_home.bean.UserVoiceUseReq
import com.sysavia.kb_home.bean.ValidateOriginalReq
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.Discover
import okhttp3.x_2

/**
 * Each request method passes the repo one RespStateData instance, and the repo posts the result
 * into it. The UI must observe the same instance that its getter or public val returns.
 */
class HomeViewModel: BaseViewModel() {


    private var httpClient: x_2? = null

    /**
     * One repo per view-model, so repo state lives only as long as this screen's view-model.
     */
    private val repo = HomeRepo()


    /** 访客登陆*/
    val visitorLogin = RespStateData<VisitorLoginBean>()

    /**
     * The getter sits above its backing field. This is fine because it is a function, run only
     * after construction, when userRoom is already set.
     */
    fun getUserRoom() = userRoom
    private val userRoom = RespStateData<UserRoom>()


    val counter = RespStateData<Int>()

    fun getCount() = count
    private val count = RespStateData<Int>()

    val finalChapter = RespStateData<QueryFinalChapter>()

    fun getOssSts(): RespStateData<OssSts> {
        return ossSts
    }
    private val ossSts = RespStateData<OssSts>()

    /** 获取用户的聊天记录*/
    val chatLogs = RespStateData<List<ChatLog>>()

    /**
     * Filled only by fetchUserFeedList; read it through getUserFeedChatLogs().
     */
    private val chatHistory = RespStateData<List<ChatLog>>()


    val feedText = RespStateData<FeedText>()



    fun getAudioText(): RespStateData<AudioTextData> {
        return audioText
    }
    private val audioText = RespStateData<AudioTextData>()


    fun getUserVoice(): RespStateData<UserVoiceBean> {
        return userVoice
    }
    private val userVoice = RespStateData<UserVoiceBean>()



    fun getUserVoiceTrainInfo(): RespStateData<UserVoiceTrainInfo> {
        return voiceTrainInfo
    }

    private val voiceTrainInfo = RespStateData<UserVoiceTrainInfo>()


    //显示音色使用调用结果
    fun getUserVoiceUseResult(): RespStateData<Boolean> {
        return booleanState
    }

    /**
     * Holds the outcome of submitUserVoiceUse and is exposed as getUserVoiceUseResult().
     */
    private val booleanState  = RespStateData<Boolean>()




    private val agentReport = RespStateData<AgentReportBean>()

    fun getAgentReport(): RespStateData<AgentReportBean> {
        return agentReport
    }


    private val agentReportContent = RespStateData<String>()

    fun getTextResult(): RespStateData<String> {
        return agentReportContent
    }

    /**
     * Reads shareFlag, which validateOriginal writes into. The getter name and the field name
     * differ, so search by either.
     */
    fun getValidateOriginalResult(): RespStateData<Boolean> {
        return shareFlag
    }

    private val shareFlag = RespStateData<Boolean>()




    private val bizContent = RespStateData<BizContentData>()

    fun getBizContent(): RespStateData<BizContentData> {
        return bizContent
    }




    private val feedTxtListStateB = RespStateData<List<FeedTxtToWavData>>()

    fun getFeedTxtToWavList(): RespStateData<List<FeedTxtToWavData>> {
        return feedTxtListStateB
    }



    private val judgePlay3 = RespStateData<JudgePlay>()
    /**
     * The getter name ends in 2 but returns judgePlay3. Keep the pair together when renaming.
     */
    fun getJudgePlay2(): RespStateData<JudgePlay> {
        return judgePlay3
    }



    private val aiWriting = RespStateData<AiWriting>()

    fun getAiWriting(): RespStateData<AiWriting> {
        return aiWriting
    }

    private val createPlayInfo = RespStateData<CreatePlayInfo>()

    private val agentAudioVipList = RespStateData<List<AgentAudioVipBean>>()




    /** tag表*/
    private val agentPersonalities = RespStateData<List<String>>()

    fun getAgentPersonalities(): RespStateData<List<String>> {
        return agentPersonalities
    }

    private val resultText = RespStateData<String>()

    private val showEventCard = RespStateData<ShowEventCard>()


    private val imageConfig = RespStateData<ImageConfig>()

    private val banners = RespStateData<List<BannerBean>>()

    private val chapterStatus = RespStateData<Boolean>()


    val increaseChapters = RespStateData<List<IncreaseChapter>>()



    private val playChapters = RespStateData<List<PlayChapterBean>>()
    fun getPlayChapters(): RespStateData<List<PlayChapterBean>> {
        return playChapters
    }

    private val supList = RespStateData<List<SupBean>>()



    fun getPrepareShare(): RespStateData<PrepareShareBean> {
        return prepareShare
    }

    private val prepareShare = RespStateData<PrepareShareBean>()

    private val shareStatus = RespStateData<Boolean>()

    private val createShare = RespStateData<CreateShareBean>()

    private val createShareStatus = RespStateData<Boolean>()

    private val likeShare = RespStateData<LikeShareBean>()

    private val likeShareStatus = RespStateData<Boolean>()



    private val originalConfig = RespStateData<OriginalConfig>()

    fun getOriginalConfig(): RespStateData<OriginalConfig> {
        return originalConfig
    }



    /**
     * Returns the loading flag, which starts false.
     */
    fun isReady(): Boolean {
        return loading
    }
    private var loading = false



    /**
     * Results land in chatHistory through getUserFeedChatLogs(), not in chatLogs, so observers of
     * chatLogs get nothing from this call. Each call starts its own launch and nothing here drops
     * repeat requests.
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

    fun submitUserVoiceTrain(userVoiceTrainReq: UserVoiceTrainReq) {
        launch {
            repo.userVoiceTrain(userVoiceTrainReq, getUserVoiceTrainInfo())
        }
    }

    fun getUserFeedChatLogs(): RespStateData<List<ChatLog>> {
        return chatHistory

    }

    /**
     * The Boolean result goes to booleanState, shared only with getUserVoiceUseResult().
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
     * The repo reports the check through shareFlag.
     */
    fun validateOriginal(validateOriginalReq: ValidateOriginalReq) {
        launch {
            repo.validateOriginal( validateOriginalReq,getValidateOriginalResult())
        }
    }
    private val statusResult = RespStateData<Any>()

    fun getStatusResult() = statusResult

    /**
     * Nullable and starts null, so callers must check for null before use.
     */
    fun getScope(): x_2? {
        return httpClient
    }
    fun fetchAgentPersonalityList() {
        launch {
            repo.getAgentPersonalityList(
                getAgentPersonalities()
            )
        }
    }

    private val shareDetail = RespStateData<ShareDetailBean>()

    private val commentList = RespStateData<List<CommentListBean>>()

    private val discoverList = RespStateData<List<Discover>>()

    private val contentText = RespStateData<String>()

    fun fetchOriginalConfig() {
        launch {
            repo.getOriginalConfig(getOriginalConfig())
        }
    }

    /**
     * Returns selectedText. Its initializer runs before the class body ends, so the value is ready
     * by the time this is called.
     */
    fun getShareText() = selectedText

    private val selectedText = RespStateData<String>()



    private val audioFlag = RespStateData<Boolean>()



    val changes = RespStateData<List<ChangeBean>>()






    fun getShareDetail() = shareDetail

    fun getAgentTags() = agentTags

    /** 标签*/
    private val agentTags = RespStateData<List<String>>()



}
