/*
 * Wraps the home module's server calls as suspend functions: agents, plays and chapters, feeds,
 * voice and audio, shares, comments, gifts, payments and upload credentials. Each method builds a
 * suspend block that calls one UserApi method, and then hands that block and the caller's
 * RespStateData to dealResp from BaseRepository. Apart from the api reference, HomeRepo keeps no
 * state of its own, so results are never held between calls. In every method except userLogin, the
 * block reads the user token through getUserToken. Because every method suspends, callers must
 * invoke them from a coroutine.
 */
package com.sysavia.kb_home.repo

import app.network.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.bean.AgentAudioWavReq
import com.sysavia.kb_common.bean.AgentInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.RewriteChapterReq
import com.sysavia.kb_user.bean.ShareEnableReq
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.BannerReq
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChangeReq
import com.sysavia.kb_home.bean.CoverBean
import com.sysavia.kb_home.bean.GetCoverUrlByCategoryReq
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.ShowEventCardReq
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SubmitDescriptionReq
import com.sysavia.kb_home.bean.SyncSummaryReq
import com.sysavia.kb_home.bean.TextFeedMoreContentReq
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_home.bean.DiscoverAgentReq
import com.sysavia.kb_home.bean.GetGiftMeEntranceReq
import com.sysavia.kb_home.bean.GetGiftReq
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.TextFeedScoreReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.TextToWavReq
import com.sysavia.kb_home.bean.UpdateAgentReq
import com.sysavia.kb_home.bean.UpdateChatUrlReq
import com.sysavia.kb_navigation.bean.Discover
import com.sysavia.kb_home.bean.GetNovelDetailReq
import com.sysavia.kb_home.bean.GetPlayListReq
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.bean.OriginalConfig
import com.sysavia.kb_home.bean.PlayChapterBean
import com.sysavia.kb_home.bean.SpecialHeadReq
import com.sysavia.kb_home.bean.SpecialReq
import com.sysavia.kb_home.bean.UpdateFeedUrlReq
import com.sysavia.kb_home.bean.UpdateFeedbackReq
import com.sysavia.kb_home.bean.UpdateVoiceReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.SpecialBean
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.ChatLogReq
import com.sysavia.kb_home.bean.SpecialListReq
import com.sysavia.kb_home.bean.SpuListReq
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.UserVoiceTrainReq
import com.sysavia.kb_home.bean.UserVoiceUseReq
import com.sysavia.kb_home.bean.ValidateOriginalReq
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.bean.VisitorLoginReq
import com.jalvalin.bean.ShareListBean
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_home.bean.AddNoviceStatusReq
import com.sysavia.kb_home.bean.AgentAudioTrainReq
import com.sysavia.kb_home.bean.GetUserFeedReq
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.InitCustomNovel
import com.sysavia.kb_home.bean.InitCustomNovelReq
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_home.bean.AgentReportReq
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.AnswerToWavReq
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.OpenLuckBoxReq
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_home.bean.ClearChatRecordReq
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CompleteCustomNovelReq
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.PayAgentAudioVipReq
import com.sysavia.kb_home.bean.PayAndroidRmbAgentAudioVipReq
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.CommentBeanReq
import com.sysavia.kb_user.bean.CommentChildBeanReq
import com.sysavia.kb_user.bean.CreateCommentBeanReq
import com.sysavia.kb_user.bean.PrepareShareReq
import com.sysavia.kb_user.bean.PrivateShareBeanReq
import com.sysavia.kb_user.bean.PublishShareBeanReq
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.QueryPlayDetailReq
import com.sysavia.kb_home.bean.RemoveAgentReq
import com.sysavia.kb_home.bean.ShareInfoReq
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.DeleteCommentBeanReq
import com.sysavia.kb_user.bean.DeleteShareBeanReq
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.AgentAudioVipTypeReq
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.QuerySummaryReq
import com.sysavia.kb_home.bean.QueryWithParagraphReq
import com.sysavia.kb_home.bean.QuestionToWavReq
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.RecommendAgentListReq
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_user.bean.ShareDetailBeanReq

/**
 * The caller supplies the UserApi instance, and all methods share it. BaseRepository provides
 * dealResp and getUserToken.
 */
class HomeRepo(val api: UserApi): BaseRepository() {
    //获取智能体配音
    suspend fun getAgentAudioWav(req: AgentAudioWavReq, data: RespStateData<String>) {
        // getUserToken() sits inside the lambda, so the token is read only when dealResp runs the
        // block, not when this method is entered.
        dealResp({ api.getAgentAudioWav(req, getUserToken()) }, data)
    }
    //智能体推演
    suspend fun replay(req: ReplayReq, data: RespStateData<ReplayInfo>) {
        // The ReplayReq goes to the API unchanged, and the parsed ReplayInfo is delivered through
        // data.
        dealResp({ api.replay(req, getUserToken()) }, data)
    }
    //获取智能体默认形象
    suspend fun getAgentDefaultImage(data: RespStateData<DefaultHeadInfo>) {
        // There is no request body; only the token goes out, and the result is a DefaultHeadInfo.
        dealResp({ api.getAgentDefaultImage(getUserToken()) }, data)
    }
    //推演前重新进行推演
    suspend fun restart(req: RestartReq, data: RespStateData<RestartBean>) {
        // The backing endpoint is copyOrDeletePlay, not anything named restart. Search the API for
        // that name when tracing this call.
        dealResp({ api.copyOrDeletePlay(req, getUserToken()) }, data)
    }
    //根据id获取智能体详情
    suspend fun getAgentInfo(detail: AgentInfoDetail, data: RespStateData<AgentInfo>) {
        // This method takes the same AgentInfoDetail input and returns the same AgentInfo result
        // as getAgentInfoDetail, but it calls a different endpoint. The types alone do not say
        // which one a screen needs.
        dealResp({ api.getAgentInfo(detail, getUserToken()) }, data)
    }
    //提交修改章节
    suspend fun rewriteChapter(req: RewriteChapterReq, data: RespStateData<RewriteChapter>) {
        // Sends the RewriteChapterReq and delivers the RewriteChapter result.
        dealResp({ api.rewriteChapter(req, getUserToken()) }, data)
    }
    //根据id获取智能体详情
    suspend fun getAgentInfoDetail(detail: AgentInfoDetail, data: RespStateData<AgentInfo>) {
        // Uses the getAgentInfoDetail endpoint, while getAgentInfo above uses getAgentInfo. Both
        // fill a RespStateData<AgentInfo>.
        dealResp({ api.getAgentInfoDetail(detail, getUserToken()) }, data)
    }
    //配置分享
    suspend fun shareConfig(req: WebConfigReq, data: RespStateData<WebConfigInfo>) {
        // Forwards the WebConfigReq to getWebConfig and delivers a WebConfigInfo from the common
        // bean package.
        dealResp({ api.getWebConfig(req, getUserToken()) }, data)
    }
    //获取性格模板列表
    suspend fun getAgentPersonalityList(data: RespStateData<List<String>>) {
        // Only the token is sent, and the result is a plain list of strings.
        dealResp({ api.getAgentPersonalityList(getUserToken()) }, data)
    }
    //是否允许分享
    suspend fun shareEnable(req: ShareEnableReq, data: RespStateData<Boolean>) {
        // The result is a Boolean, so callers read the answer straight from data.
        dealResp({ api.shareEnable(req, getUserToken()) }, data)
    }
    //获取对应智能体的推演列表
    suspend fun getAgentReportList(data: RespStateData<AgentReportBean>) {
        // No request is taken, so no agent id is passed. The call goes to getUserReportList with
        // the token alone.
        dealResp({ api.getUserReportList(getUserToken()) }, data)
    }

    /**
     * Every method follows one pattern: the block reads the user token and calls the matching UserApi
     * method, and dealResp receives that block along with the caller's RespStateData.
     */

    suspend fun showEventCard(req: ShowEventCardReq, data: RespStateData<ShowEventCard>) {
        dealResp(
            {
                val token = getUserToken()
                // Storing the token in a local first behaves the same as the inline getUserToken()
                // form used elsewhere, because both run inside the block.
                api.showEventCard(req, token)
            },
            data
        )
    }

    /**
     * Takes no request, sends only the token, and delivers an Int.
     */
    suspend fun getAgentVipYan(data: RespStateData<Int>) {
        dealResp(
            {
                val token = getUserToken()
                api.getAgentVipYan(token)
            },
            data
        )
    }

    /**
     * The result type is CreatePlayInfo, which completeCustomNovel also fills.
     */
    suspend fun startPlay(req: StartPlayNovelReq, data: RespStateData<CreatePlayInfo>) {
        dealResp(
            {
                val token = getUserToken()
                api.startPlay(req, token)
            },
            data
        )
    }

    /**
     *  开启Play随机文字获取
     */
    suspend fun getAudioText(data: RespStateData<AudioTextData>) {
        // There is no request object; the token alone selects what comes back.
        dealResp(
            {
                val token = getUserToken()
                api.getAudioText(token)
            }, data
        )
    }

    /**
     * 提交创建描述 可以再次修改了
     */
    suspend fun submitDescription(req: SubmitDescriptionReq, data: RespStateData<SubmitDescription>) {
        // Sends the SubmitDescriptionReq and delivers a SubmitDescription result.
        dealResp({
            val token = getUserToken()
            api.submitDescription(req, token)
        }, data)
    }

    /**
     * 获取首页tab下banner滚动
     */
    suspend fun getBanner(req: BannerReq, data: RespStateData<List<BannerBean>>) {
        // Calls getBannerShareList, and the result is a list of BannerBean.
        dealResp({
            val token = getUserToken()
            api.getBannerShareList(req, token)
        }, data)
    }


    /**
     * 点开文本的时候 开始时间
     */
    suspend fun syncSummary(req: SyncSummaryReq, data: RespStateData<Any>) {
        // The result is typed Any, so callers get no typed payload from data.
        dealResp({
            val token = getUserToken()
            api.syncSummary(req, token)
        }, data)
    }

    /**
     * Backed by getShortStoryWordList, which yields a list of ChangeBean.
     */
    suspend fun getChange(req: ChangeReq, data: RespStateData<List<ChangeBean>>) {
        dealResp({
            val token = getUserToken()
            api.getShortStoryWordList(req, token)
        }, data)
    }

    /**
     * feed流更新下文接口封装
     */
    suspend fun textFeedMoreContent(req: TextFeedMoreContentReq, data: RespStateData<Any>) {
        // Like syncSummary, the result is typed Any.
        dealResp({
            val token = getUserToken()
            api.textFeedMoreContent(req, token)
        }, data)
    }

    /**
     * 根據分類獲取封面信息
     */
    suspend fun getCoverUrlByCategory(req: GetCoverUrlByCategoryReq, data: RespStateData<CoverBean>) {
        // Sends the GetCoverUrlByCategoryReq and delivers a CoverBean.
        dealResp({
            val token = getUserToken()
            api.getCoverUrlByCategory(req, token)
        }, data)
    }
    /**
     * The parameter here is named result rather than data, and it is passed to dealResp the same
     * way.
     */
    suspend fun textFeedScore(req: TextFeedScoreReq, result: RespStateData<Any>) {
        dealResp({ api.textFeedScore(req, getUserToken()) }, result)
    }

    /**
     * Delivers a list of Discover, a type from the navigation module.
     */
    suspend fun getDiscoverAgentList(req: DiscoverAgentReq, result: RespStateData<List<Discover>>) {
        dealResp({ api.getDiscoverAgentList(req, getUserToken()) }, result)
    }

    /**
     * The response is a list of TextToWav entries, not a single item.
     */
    suspend fun textToWav(req: TextToWavReq, result: RespStateData<List<TextToWav>>) {
        dealResp({ api.textToWav(req, getUserToken()) }, result)
    }

    suspend fun getGift(req: GetGiftReq, result: RespStateData<GiftBean>) {
        // Backed by the getFloatShow endpoint and delivers a GiftBean.
        dealResp({ api.getFloatShow(req, getUserToken()) }, result)
    }

    suspend fun todayShared(result: RespStateData<Boolean>) {
        // Takes no request, sends only the token, and reports a Boolean.
        dealResp({ api.todayShared(getUserToken()) }, result)
    }

    suspend fun getGiftMeEntrance(req: GetGiftMeEntranceReq, result: RespStateData<Boolean>) {
        // Backed by the getSignFixShow endpoint, with a Boolean result.
        dealResp({ api.getSignFixShow(req, getUserToken()) }, result)
    }

    suspend fun updateAgent(req: UpdateAgentReq, result: RespStateData<String>) {
        // The result is a String.
        dealResp({ api.updateAgent(req, getUserToken()) }, result)
    }

    suspend fun getImageConfig(req: ImageConfigReq, result: RespStateData<ImageConfig>) {
        // Sends the ImageConfigReq and delivers an ImageConfig.
        dealResp({ api.getImageConfig(req, getUserToken()) }, result)
    }

    suspend fun updateChatUrl(req: UpdateChatUrlReq, result: RespStateData<String>) {
        // The result is a String.
        dealResp({ api.updateChatUrl(req, getUserToken()) }, result)
    }

    suspend fun getNovParagraphVoiceData(req: NovParagraphVoiceReq, result: RespStateData<NovParagraphVoice>) {
        // Delivers a NovParagraphVoice from the common bean package.
        dealResp({ api.getNovParagraphVoiceData(req, getUserToken()) }, result)
    }
    // Loads and updates novel, feed, voice, play list, special and agent data through the user API,
    // sending the current user token with each request.

    suspend fun updateFeedUrl(req: UpdateFeedUrlReq, data: RespStateData<String>)
    {
        // The result is a String.
        dealResp({ api.updateFeedUrl(req, getUserToken()) }, data)
    }

    suspend fun getNovelDetail(req: GetNovelDetailReq, data: RespStateData<NovelDetail>)
    {
        // Sends the GetNovelDetailReq and delivers a NovelDetail.
        dealResp({ api.getNovelDetail(req, getUserToken()) }, data)
    }

    suspend fun updateFeedback(req: UpdateFeedbackReq, data: RespStateData<Boolean>)
    {
        // The result is a Boolean.
        dealResp({ api.updateFeedback(req, getUserToken()) }, data)
    }

    suspend fun getOriginalConfig(data: RespStateData<OriginalConfig>)
    {
        // Takes no request and sends only the token.
        dealResp({ api.getOriginalConfig(getUserToken()) }, data)
    }

    suspend fun updateVoice(req: UpdateVoiceReq, data: RespStateData<Boolean>)
    {
        // The result is a Boolean.
        dealResp({ api.updateVoice(req, getUserToken()) }, data)
    }

    suspend fun getPlayListPage(req: GetPlayListReq, data: RespStateData<List<PlayChapterBean>>)
    {
        // Delivers a list of PlayChapterBean for the requested page.
        dealResp({ api.getPlayListPage(req, getUserToken()) }, data)
    }

    suspend fun userAgentFollow(req: UserAgentFollowReq, data: RespStateData<Any>)
    {
        // Uses the UserAgentFollowReq type, which userAgentRelation, agentLike, agentNoLike,
        // cancelAgentLike and cancelAgentNoLike also take. Each of those methods calls a different
        // endpoint.
        dealResp({ api.userAgentFollow(req, getUserToken()) }, data)
    }

    suspend fun getSpecialList(req: SpecialReq, data: RespStateData<List<SpecialBean>>)
    {
        // Backed by getShortStoryTopicList, and it yields SpecialBean items.
        dealResp({ api.getShortStoryTopicList(req, getUserToken()) }, data)
    }

    suspend fun userAgentRelation(req: UserAgentFollowReq, data: RespStateData<Any>)
    {
        // Takes the same request type as userAgentFollow but calls userAgentRelation. The result
        // is typed Any.
        dealResp({ api.userAgentRelation(req, getUserToken()) }, data)
    }

    suspend fun getSpecialShareHead(req: SpecialHeadReq, data: RespStateData<ShareHeadBean>)
    {
        // Backed by getShortStoryTopicDetail and delivers a ShareHeadBean.
        dealResp({ api.getShortStoryTopicDetail(req, getUserToken()) }, data)
    }

    // Suspend calls that wrap user login, agent follow, voice, share list, chat list and
    // token requests; most of them pass the stored user token to the API.



    /**
     * 取消关注
     */
    suspend fun userCancelAgentFollow(req: UserCancelAgentFollowReq, data: RespStateData<Any>) {
        // Uses its own UserCancelAgentFollowReq type rather than the UserAgentFollowReq that the
        // follow call takes.
        dealResp(
            { api.cancelAgentFollow(req, getUserToken()) },
            data
        )
    }

    suspend fun getSpecialShareList(req: SpecialListReq, data: RespStateData<List<ShareListBean>>) {
        // Backed by getTopicShareList, which yields ShareListBean items.
        dealResp(
            { api.getTopicShareList(req, getUserToken()) },
            data
        )
    }


    /**
     * 登录
     */
    suspend fun userLogin(req: VisitorLoginReq, data: RespStateData<VisitorLoginBean>) {
        // Of all the methods here, this is the only block that calls the API without getUserToken,
        // so login does not depend on a stored token.
        dealResp(
            { api.userLogin(req) },
            data
        )
    }

    /**
     * 查询商品列表
     */
    suspend fun getSpuList(req: SpuListReq, data: RespStateData<List<SupBean>>) {
        // The result is a list of SupBean for the given SpuListReq.
        dealResp(
            { api.getSpuList(req, getUserToken()) },
            data
        )
    }

    suspend fun userVoiceTrain(req: UserVoiceTrainReq, data: RespStateData<UserVoiceTrainInfo>) {
        // Delivers a UserVoiceTrainInfo.
        dealResp(
            { api.userVoiceTrain(req, getUserToken()) },
            data
        )
    }

    suspend fun getSseFlowWord(data: RespStateData<SseFlowWord>) {
        // Takes no request and sends only the token.
        dealResp(
            { api.getSseFlowWord(getUserToken()) },
            data
        )
    }

    suspend fun userVoiceUse(req: UserVoiceUseReq, data: RespStateData<Boolean>) {
        // The result is a Boolean.
        dealResp(
            { api.userVoiceUse(req, getUserToken()) },
            data
        )
    }

    /**
     * 获取tts的token
     */
    suspend fun getToken(data: RespStateData<TTSTokenBean>) {
        // The result is a TTSTokenBean from getTtsToken. That is separate from the user token that
        // getUserToken supplies for the request.
        dealResp(
            { api.getTtsToken(getUserToken()) },
            data
        )
    }

    suspend fun validateOriginal(req: ValidateOriginalReq, data: RespStateData<Boolean>) {
        // The result is a Boolean.
        dealResp(
            { api.validateOriginal(req, getUserToken()) },
            data
        )
    }

    suspend fun getUserChatList(req: ChatLogReq, data: RespStateData<List<ChatLog>>) {
        // Delivers a list of ChatLog, the same element type that getUserFeedList returns from a
        // different endpoint.
        dealResp(
            { api.getUserChatList(req, getUserToken()) },
            data
        )

    }



    /**
     * This is an expression body, so the return type is whatever dealResp returns, whereas
     * block-bodied methods return Unit.
     */
    suspend fun getUserFeedList(req: GetUserFeedReq, data: RespStateData<List<ChatLog>>) = dealResp({api.getUserFeedList(req, getUserToken())}, data)


    /**
     * The result is a String.
     */
    suspend fun addAgent(req: AddAgentReq, data: RespStateData<String>) = dealResp({api.addAgent(req, getUserToken())}, data)

    /**
     * Takes no request and delivers a UserRoom.
     */
    suspend fun getUserRoom(data: RespStateData<UserRoom>) = dealResp({api.getUserRoom(getUserToken())}, data)

    /**
     * Delivers an Int.
     */
    suspend fun addNoviceStatus(req: AddNoviceStatusReq, data: RespStateData<Int>) =
        dealResp({api.addNoviceStatus(req, getUserToken())}, data)


    /**
     * Takes no request and delivers a UserVoiceBean.
     */
    suspend fun getUserVoice(data: RespStateData<UserVoiceBean>) = dealResp({api.getUserVoice(getUserToken())}, data)

    /**
     * The result is a String.
     */
    suspend fun agentAudioTrain(req: AgentAudioTrainReq, data: RespStateData<String>) =
        dealResp({api.agentAudioTrain(req, getUserToken())}, data)


    /**
     * Delivers a list of IncreaseChapter.
     */
    suspend fun increaseChapterTotal(req: IncreaseChapterTotalReq, data: RespStateData<List<IncreaseChapter>>) =
        dealResp({api.increaseChapterTotal(req, getUserToken())}, data)


    /**
     * agentLike, agentNoLike, cancelAgentLike and cancelAgentNoLike all take UserAgentFollowReq
     * and return Any. They differ only in the endpoint they call.
     */
    suspend fun agentLike(req: UserAgentFollowReq, data: RespStateData<Any>) = dealResp({api.agentLike(req, getUserToken())}, data)

    /**
     * Delivers an InitCustomNovel.
     */
    suspend fun initCustomNovel(req: InitCustomNovelReq, data: RespStateData<InitCustomNovel>) = dealResp({api.initCustomNovel(req, getUserToken())}, data)

    suspend fun agentNoLike(req: UserAgentFollowReq, data: RespStateData<Any>) = dealResp({api.agentNoLike(req, getUserToken())}, data)

    /**
     * Backed by getIntegralRule, which takes only the token and delivers a String.
     */
    suspend fun integralRule(data: RespStateData<String>) = dealResp({api.getIntegralRule(getUserToken())}, data)


    /**
     * Backed by submitUserReport. The String result goes into data.
     */
    suspend fun agentReport(req: AgentReportReq, data: RespStateData<String>) {
        dealResp({
            val userToken = getUserToken()
            api.submitUserReport(req,userToken)
        }, data)
    }

    /**
     * Delivers a JudgePlay, the same type that openLuckBox returns.
     */
    suspend fun judgePlay(req: JudgePlayReq, data: RespStateData<JudgePlay>) {
        dealResp({
            val userToken = getUserToken()
            api.judgePlay(req,userToken)
        }, data)
    }

    /**
     * Takes a CustomNovelDetailReq, the same request type customNovelDetail uses, but calls
     * aiWriting.
     */
    suspend fun aiWriting(req: CustomNovelDetailReq, data: RespStateData<AiWriting>) {
        dealResp({
            val userToken = getUserToken()
            api.aiWriting(req,userToken)
        }, data)
    }

    /**
     * Backed by updateUserLike, with a LikeShareReq from the user module.
     */
    suspend fun likeShare(req: LikeShareReq, data: RespStateData<LikeShareBean>) {
        dealResp({
            val userToken = getUserToken()
            api.updateUserLike(req,userToken)
        }, data)
    }

    /**
     * Delivers a list of FeedTxtToWavData, the same shape that feedTxtToWav and questionToWav
     * return.
     */
    suspend fun answerToWav(req: AnswerToWavReq, data: RespStateData<List<FeedTxtToWavData>>) {
        dealResp({
            val userToken = getUserToken()
            api.answerToWav(req,userToken)
        }, data)
    }

    /**
     * The result is a Boolean.
     */
    suspend fun markChapter(req: MarkChapterReq,data: RespStateData<Boolean>) {

        dealResp({
            val userToken = getUserToken()
            api.markChapter(req,userToken)
        }, data)
    }

    /**
     * The result is typed Any.
     */
    suspend fun cancelAgentLike(req: UserAgentFollowReq,data: RespStateData<Any>) {
        dealResp({
            val userToken = getUserToken()
            api.cancelAgentLike(req,userToken)
        }, data)
    }
    /**
     * Fills a RespStateData<JudgePlay>, so its result has the same shape as judgePlay.
     */
    suspend fun openLuckBox(req: OpenLuckBoxReq,data: RespStateData<JudgePlay>) {
        dealResp({
            val userToken = getUserToken()
            api.openLuckBox(req,userToken)
        }, data)
    }

    /**
     * The result is typed Any.
     */
    suspend fun cancelAgentNoLike(req: UserAgentFollowReq,data: RespStateData<Any>) {
        dealResp({
            val userToken = getUserToken()
            api.cancelAgentNoLike(req,userToken)
        }, data)
    }
    /**
     * Backed by getOssSts and delivers an OssSts.
     */
    suspend fun ossSts(req: OssStsReq, data: RespStateData<OssSts>) {
        dealResp({
            val userToken = getUserToken()
            api.getOssSts(req,userToken)
        }, data)
    }

    // Each call sends its request with the current user token and hands the
    // response to the shared response handler.

    suspend fun clearChatRecord(req: ClearChatRecordReq, data: RespStateData<Any>) {
        // The result is typed Any.
        dealResp({ api.clearChatRecord(req, getUserToken()) }, data)
    }

    /**
     * The result is a String, while payAndroidRmbAgentAudioVip below delivers a BizContentData.
     */
    suspend fun payAgentAudioVip(
        req: PayAgentAudioVipReq,
        data: RespStateData<String>
    ) {
        dealResp({ api.payAgentAudioVip(req, getUserToken()) }, data)
    }

    /**
     * Backed by getChildCommentList and yields CommentListBean items, like commentList.
     */
    suspend fun commentChildList(req: CommentChildBeanReq, data: RespStateData<List<CommentListBean>>) {
        dealResp({ api.getChildCommentList(req, getUserToken()) }, data)
    }

    /**
     * Delivers a BizContentData from the user module.
     */
    suspend fun payAndroidRmbAgentAudioVip(
        req: PayAndroidRmbAgentAudioVipReq,
        data: RespStateData<BizContentData>
    ) {
        dealResp({ api.payAndroidRmbAgentAudioVip(req, getUserToken()) }, data)
    }

    /**
     * Backed by getCommentList for a CommentBeanReq.
     */
    suspend fun commentList(req: CommentBeanReq, data: RespStateData<List<CommentListBean>>) {
        dealResp({ api.getCommentList(req, getUserToken()) }, data)
    }

    /**
     * This method builds PrepareShareReq itself, with chapterId first and playId second. Swapping
     * the two String arguments still compiles, but it would send the ids in the wrong fields.
     */
    suspend fun prepareShare(chapterId: String, playId: String, data: RespStateData<PrepareShareBean>) {
        dealResp({ api.prepareShare(PrepareShareReq(chapterId, playId), getUserToken()) }, data)
    }

    suspend fun completeCustomNovel(
        req: CompleteCustomNovelReq,
        data: RespStateData<CreatePlayInfo>
    ) {
        // Backed by createOriginal, which yields the same CreatePlayInfo type that startPlay uses.
        dealResp({ api.createOriginal(req, getUserToken()) }, data)
    }

    suspend fun privateShare(req: PrivateShareBeanReq, data: RespStateData<Boolean>) {
        // The result is a Boolean.
        dealResp({ api.privateShare(req, getUserToken()) }, data)
    }

    suspend fun createComment(req: CreateCommentBeanReq, data: RespStateData<CreateCommentBean>) {
        // Delivers a CreateCommentBean.
        dealResp({ api.createComment(req, getUserToken()) }, data)
    }

    suspend fun publishShare(req: PublishShareBeanReq, data: RespStateData<Boolean>) {
        // The result is a Boolean.
        dealResp({ api.publishShare(req, getUserToken()) }, data)
    }

    // Suspend calls that fetch share, novel, chapter, play, comment and category
    // data through the API with the user token and pass the responses to dealResp.

    suspend fun createShare(shareInfo: ShareInfoReq, data: RespStateData<CreateShareBean>) {
        // Takes a ShareInfoReq and delivers a CreateShareBean.
        dealResp({ api.createShare(shareInfo, getUserToken()) }, data)
    }

    suspend fun queryAllCategory(data: RespStateData<List<String>>) {
        // Takes no request and sends only the token.
        dealResp({ api.queryAllCategory(getUserToken()) }, data)
    }

    suspend fun customNovelDetail(
        customNovelDetailReq: CustomNovelDetailReq,
        data: RespStateData<CustomNovelDetail>
    ) {
        // Delivers a CustomNovelDetail.
        dealResp(
            { api.customNovelDetail(customNovelDetailReq, getUserToken()) },
            data
        )
    }

    suspend fun queryChapterByPlay(
        queryChapterByPlayReq: QueryChapterByPlayReq,
        data: RespStateData<ChaptersBean>
    ) {
        // Backed by viewChapter, which yields a ChaptersBean from the user module.
        dealResp({ api.viewChapter(queryChapterByPlayReq, getUserToken()) }, data)
    }

    suspend fun dailyCount(removeAgentReq: RemoveAgentReq, data: RespStateData<DailyCount>) {
        // Takes a RemoveAgentReq, the same type removeAgent uses, but calls getDailyDiaryList and
        // delivers a DailyCount.
        dealResp({ api.getDailyDiaryList(removeAgentReq, getUserToken()) }, data)
    }

    suspend fun queryFeedbackKeyword(data: RespStateData<List<String>>) {
        // Backed by queryFeedbackKeywords, which takes only the token.
        dealResp({ api.queryFeedbackKeywords(getUserToken()) }, data)
    }

    suspend fun deleteComment(
        deleteCommentBeanReq: DeleteCommentBeanReq,
        data: RespStateData<DeleteCommentBean>
    ) {
        // Delivers a DeleteCommentBean.
        dealResp({ api.deleteComment(deleteCommentBeanReq, getUserToken()) }, data)
    }

    suspend fun queryFinalChapter(
        queryFinalChapterReq: QueryFinalChapterReq,
        data: RespStateData<QueryFinalChapter>
    ) {
        // Delivers a QueryFinalChapter, the same type that queryWithParagraph returns.
        dealResp({ api.queryFinalChapter(queryFinalChapterReq, getUserToken()) }, data)
    }

    suspend fun deleteShare(deleteShareBeanReq: DeleteShareBeanReq, data: RespStateData<Boolean>) {
        // Backed by deleteOwnerShare, with a Boolean result.
        dealResp({ api.deleteOwnerShare(deleteShareBeanReq, getUserToken()) }, data)
    }

    suspend fun queryPlayDetail(
        queryPlayDetailReq: QueryPlayDetailReq,
        data: RespStateData<QueryPlayDetail>
    ) {
        // Delivers a QueryPlayDetail.
        dealResp({ api.queryPlayDetail(queryPlayDetailReq, getUserToken()) }, data)
    }
    // Repository calls that send the request together with the current user token
    // and hand the response to dealResp.

    suspend fun detailShare(req: ShareDetailBeanReq, data: RespStateData<ShareDetailBean>) =
        dealResp({ api.detailShare(req = req, voucher = getUserToken()) }, data)

    /**
     * Named arguments pass the token as voucher, so these calls compile only while the UserApi
     * parameters keep the names req and voucher.
     */
    suspend fun querySummary(req: QuerySummaryReq, data: RespStateData<QuerySummary>) =
        dealResp({ api.querySummary(req = req, voucher = getUserToken()) }, data)

    /**
     * Takes no request; only voucher is passed.
     */
    suspend fun feedList(data: RespStateData<FeedText>) =
        dealResp({ api.feedList(voucher = getUserToken()) }, data)

    /**
     * Delivers a QueryFinalChapter, as queryFinalChapter does, but from the queryWithParagraph
     * endpoint.
     */
    suspend fun queryWithParagraph(
        req: QueryWithParagraphReq,
        data: RespStateData<QueryFinalChapter>,
    ) =
        dealResp({ api.queryWithParagraph(req = req, voucher = getUserToken()) }, data)

    /**
     * Returns a list of FeedTxtToWavData.
     */
    suspend fun feedTxtToWav(
        req: FeedTxtToWavReq,
        data: RespStateData<List<FeedTxtToWavData>>,
    ) =
        dealResp({ api.feedTxtToWav(req = req, voucher = getUserToken()) }, data)

    /**
     * Returns a list of FeedTxtToWavData.
     */
    suspend fun questionToWav(
        req: QuestionToWavReq,
        data: RespStateData<List<FeedTxtToWavData>>,
    ) = dealResp({ api.questionToWav(req = req, voucher = getUserToken()) }, data)

    /**
     * Delivers a ForwardShareBean.
     */
    suspend fun forwardShare(req: ForwardShareReq, data: RespStateData<ForwardShareBean>) =
        dealResp({ api.forwardShare(req = req, voucher = getUserToken()) }, data)

    /**
     * Backed by getRecommendAgentList, which yields RecommendAgent items.
     */
    suspend fun recommendAgentList(
        req: RecommendAgentListReq,
        data: RespStateData<List<RecommendAgent>>,
    )=
        dealResp({ api.getRecommendAgentList(req = req, voucher = getUserToken()) }, data)

    /**
     * Delivers a list of AgentAudioVipBean.
     */
    suspend fun getAgentAudioVipTypeList(
        req: AgentAudioVipTypeReq,
        data: RespStateData<List<AgentAudioVipBean>>,
    ) =
        dealResp({ api.getAgentAudioVipTypeList(req = req, voucher = getUserToken()) }, data)

    /**
     * The result is a String.
     */
    suspend fun  removeAgent(req: RemoveAgentReq, data: RespStateData<String>)=
        dealResp({ api.removeAgent(req = req, voucher = getUserToken()) }, data)

}
