package com.sysavia.kb_home.viewmodel

import app.sse.EventSource
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.InitCustomNovel
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SyncSummaryReq
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.TextFeedScoreReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.ShareEnableReq

// Holds the request state fields and sends feed, share, image, token, playback and
// summary requests to the repo.
class HomeViewModel : BaseViewModel() {

    private var loading = false
    /**
     * Must be assigned before any request method runs. Every launch block reads it, and reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var repo: HomeRepo // 数据仓库
    /**
     * The state fields below are lateinit too, so each getter throws the same exception if it is
     * called before its field is assigned.
     */
    private lateinit var visitorLogin: RespStateData<VisitorLoginBean> // 游客登录
    private var chatEventSource: EventSource? = null //用来存储当前的事件源
    private lateinit var count: RespStateData<Int>
    private lateinit var finalChapter: RespStateData<QueryFinalChapter> //查询最终章节
    private lateinit var counter: RespStateData<Int>
    private lateinit var chatLogs: RespStateData<List<ChatLog>>//查询聊天记录
    private lateinit var textToWavList: RespStateData<List<TextToWav>> //创建文章音频
    private lateinit var feedText: RespStateData<FeedText> // Feed流文章
    private lateinit var chapters: RespStateData<ChaptersBean> //章节目录
    private lateinit var imageConfig: RespStateData<ImageConfig> // 图片配置
    private lateinit var increaseChapters: RespStateData<List<IncreaseChapter>> // 增量章节
    private lateinit var ttsToken: RespStateData<TTSTokenBean>// TTS token
    private lateinit var nicknameState: RespStateData<String>
    private lateinit var shareFlag: RespStateData<Boolean>
    private lateinit var feedTxtToWavList: RespStateData<List<FeedTxtToWavData>> //feed流创建文章音频
    private lateinit var feedTxtListStateB: RespStateData<List<FeedTxtToWavData>>
    private lateinit var novelDetail: RespStateData<NovelDetail> //小说详情
    private lateinit var playDetail: RespStateData<QueryPlayDetail> //小说的播放详情
    private lateinit var boolResult: RespStateData<Boolean> //用来存储布尔返回值
    private lateinit var webConfig: RespStateData<WebConfigInfo> //web配置信息
    private lateinit var ownedNames: RespStateData<List<String>>
    private lateinit var autoPlayFlag: RespStateData<Boolean>
    private lateinit var promptState: RespStateData<String>
    private lateinit var initCustomNovel: RespStateData<InitCustomNovel> //自定义小说初始化
    private lateinit var agentAudioVipList: RespStateData<List<AgentAudioVipBean>> //智能体音色
    private lateinit var boolState2: RespStateData<Boolean>
    private lateinit var rewriteChapter: RespStateData<RewriteChapter>  //重写章节
    private lateinit var forwardShare: RespStateData<ForwardShareBean> //转发分享
    private lateinit var likeShare: RespStateData<LikeShareBean> //点赞分享
    private lateinit var judgePlay2: RespStateData<JudgePlay> //判断是否可以播放
    private lateinit var replayInfo: RespStateData<ReplayInfo> //重玩信息
    private lateinit var judgePlay3: RespStateData<JudgePlay> //判断是否可以播放3
    private lateinit var customNovelDetail: RespStateData<CustomNovelDetail> // 自定义小说详情
    private lateinit var agentPersonalities: RespStateData<List<String>>
    private lateinit var stringResult: RespStateData<String> //用来存储字符串返回值
    private lateinit var categoryCoverUrl: RespStateData<String> //用来存储字符串返回值
    private lateinit var submitDescription: RespStateData<SubmitDescription> //提交描述（自定义小说）
    private lateinit var extraState: RespStateData<Any> // Feed流文章打分
    private lateinit var createPlayInfo: RespStateData<CreatePlayInfo> //创建播放信息
    private lateinit var extraData: RespStateData<Any> //用来存储额外数据




    /**
     * Feed流文章创建音频
     */
    fun feedTxtToWav(feedTxtToWavReq: FeedTxtToWavReq) {
        // Nothing here blocks overlapping calls. Two requests in flight are both handed the same
        // state object from getFeedTxtToWavList2().
        launch {
            repo.feedTxtToWav(feedTxtToWavReq, getFeedTxtToWavList2())
        }
    }

    /**
     * 获取布尔返回值
     */
    fun getReplayEnabled(): RespStateData<Boolean> = boolResult

    /**
     * 获取 Feed流文章打分结果
     */
    fun getTextFeedScore(): RespStateData<Any> = extraState


    /**
     * 设置当前事件源
     */
    fun setListener(event: EventSource?) {
        // Only replaces the stored reference and does not close an earlier source. Passing null
        // just drops the reference.
        this.chatEventSource = event
    }

    /**
     * 转发分享
     */
    fun forwardShare(forwardShareReq: ForwardShareReq) {
        launch {
            repo.forwardShare(forwardShareReq, getForwardShare())
        }
    }

    /**
     * 获取图片配置
     */
    fun loadImageConfig(imageConfigReq: ImageConfigReq) {
        launch {
            // The config is handed to imageConfig through getImageConfig(), the same object
            // observers get from that getter.
            repo.getImageConfig(imageConfigReq, getImageConfig())
        }
    }

    /**
     * 获取文本创建wav资源
     */
    fun getTextToWavList(): RespStateData<List<TextToWav>> = textToWavList

    /**
     * 获取分享配置
     */
    fun loadShareConfig() {
        launch {
            // Every call sends the same fixed literal, whatever the caller. The answer is handed
            // to the state from getWebConfigInfo().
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
            // The result is handed to the state from getSuccessFlag(), not to the object
            // getShareEnable() returns.
            repo.shareEnable(shareEnableReq, getSuccessFlag())
        }
    }

    /**
     * 获取计数器返回值
     */
    fun getWordCount(): RespStateData<Int> = counter

    /**
     * 获取增量章节列表
     */
    fun getIncreaseChapterList(): RespStateData<List<IncreaseChapter>> = increaseChapters

    /**
     * 加载token
     */
    fun loadToken() {
        launch {
            // The token is handed to the ttsToken object that getTtsToken() exposes, so callers
            // read the result there.
            repo.getToken(getTtsToken())
        }
    }

    /**
     * 开始播放
     */
    fun startPlay(startPlayNovelReq: StartPlayNovelReq) {
        launch {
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
    fun getInitCustomNovel(): RespStateData<InitCustomNovel> = initCustomNovel

    /**
     * 获取用来存储TTS的token返回值
     */
    fun getTtsToken(): RespStateData<TTSTokenBean> = ttsToken

    /**
     * 同步摘要信息
     */
    fun syncSummary(syncSummaryReq: SyncSummaryReq) {
        launch {
            repo.syncSummary(syncSummaryReq, getObjectData())
        }
    }

    /**
     * 获取智能体音色列表
     */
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
            // The score result is handed to extraState, the object getTextFeedScore() returns, so
            // callers read it there.
            repo.textFeedScore(textFeedScoreReq, getTextFeedScore())
        }
    }


}
