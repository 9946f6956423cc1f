/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit builds the
 * implementation at runtime, and each suspend method serializes its @Body argument with whatever
 * converter the Retrofit instance was built with, sends it, and decodes the reply into a BaseResp
 * carrying the payload type named in the signature. Every method uses POST, including those that
 * only read data and those with no body at all. Apart from userLogin, each method takes the
 * caller's voucher and sends it as the "voucher" header, so every call after login needs that
 * value passed in. The interface holds no state, so no call depends on another having run first.
 */
package app.network

import com.sysavia.kb_common.bean.CreatePlayInfo;
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_home.bean.AddNoviceStatusReq
import com.sysavia.kb_home.bean.AgentAudioTrainReq
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.AgentAudioVipTypeReq
import com.sysavia.kb_home.bean.AgentAudioWavReq
import com.sysavia.kb_common.bean.AgentInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.AgentReportReq
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.AnswerToWavReq
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.BannerReq
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChangeReq
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.ChatLogReq
import com.sysavia.kb_home.bean.ClearChatRecordReq
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CompleteCustomNovelReq
import com.sysavia.kb_home.bean.CoverBean
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.DiscoverAgentReq
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.GetCoverUrlByCategoryReq
import com.sysavia.kb_home.bean.GetGiftMeEntranceReq
import com.sysavia.kb_home.bean.GetGiftReq
import com.sysavia.kb_home.bean.GetNovelDetailReq
import com.sysavia.kb_home.bean.GetPlayListReq
import com.sysavia.kb_home.bean.GetUserFeedReq
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.InitCustomNovel
import com.sysavia.kb_home.bean.InitCustomNovelReq
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.bean.OpenLuckBoxReq
import com.sysavia.kb_home.bean.OriginalConfig
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.PayAgentAudioVipReq
import com.sysavia.kb_home.bean.PayAndroidRmbAgentAudioVipReq
import com.sysavia.kb_home.bean.PlayChapterBean
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.QueryPlayDetailReq
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.QuerySummaryReq
import com.sysavia.kb_home.bean.QueryWithParagraphReq
import com.sysavia.kb_home.bean.QuestionToWavReq
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.RecommendAgentListReq
import com.sysavia.kb_home.bean.RemoveAgentReq
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.RewriteChapterReq
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_home.bean.ShareInfoReq
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.ShowEventCardReq
import com.sysavia.kb_home.bean.SpecialHeadReq
import com.sysavia.kb_home.bean.SpecialListReq
import com.sysavia.kb_home.bean.SpecialReq
import com.sysavia.kb_home.bean.SpuListReq
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SubmitDescriptionReq
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.SyncSummaryReq
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.TextFeedMoreContentReq
import com.sysavia.kb_home.bean.TextFeedScoreReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.TextToWavReq
import com.sysavia.kb_home.bean.UpdateAgentReq
import com.sysavia.kb_home.bean.UpdateChatUrlReq
import com.sysavia.kb_home.bean.UpdateFeedUrlReq
import com.sysavia.kb_home.bean.UpdateFeedbackReq
import com.sysavia.kb_home.bean.UpdateVoiceReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.UserVoiceTrainReq
import com.sysavia.kb_home.bean.UserVoiceUseReq
import com.sysavia.kb_home.bean.ValidateOriginalReq
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.bean.VisitorLoginReq
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.CommentBeanReq
import com.sysavia.kb_user.bean.CommentChildBeanReq
import com.sysavia.kb_user.bean.CreateCommentBeanReq
import com.sysavia.kb_user.bean.DeleteCommentBeanReq
import com.sysavia.kb_user.bean.DeleteShareBeanReq
import com.sysavia.kb_navigation.bean.Discover
import com.sysavia.kb_user.bean.GetUnAnswerQuestionReq
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_user.bean.PrepareShareReq
import com.sysavia.kb_user.bean.PrivateShareBeanReq
import com.sysavia.kb_user.bean.PublishShareBeanReq
import com.sysavia.kb_user.bean.ShareDetailBeanReq
import com.sysavia.kb_user.bean.ShareEnableReq
import com.sysavia.kb_user.bean.ToAnswerQuestionReq
import com.sysavia.kb_user.bean.UnAnswerQuestionRes
import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.ShareListBean
import com.jalvalin.bean.SpecialBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL itself carries; moving the server under a sub-path means editing these
 * strings, not only the base URL. Because these are suspend functions, Retrofit runs the call
 * asynchronously rather than blocking the calling thread, and cancelling the coroutine cancels the
 * HTTP call. A non-2xx status is thrown as retrofit2.HttpException and a transport failure as an
 * IOException, so failures come back as exceptions to catch, never as a null result.
 */
interface UserApi {

    @POST("/examplecorp/exampleapp/api/user/v1/oss/ossSts")
    suspend fun getOssSts(@Body paramReq: OssStsReq, @Header("voucher") Voucher: String): BaseResp<OssSts>

    @POST(value = "/examplecorp/exampleapp/api/user/v1/vip/getImageConfig")
    suspend fun getImageConfig(@Body req: ImageConfigReq,@Header("voucher")voucher: String): BaseResp<ImageConfig>

    /**
     * This is the only method without a voucher parameter, so it can be called before the app
     * holds one. It sends only the VisitorLoginReq body plus whatever headers the shared client
     * adds.
     */
    @POST("/examplecorp/exampleapp/api/login/v1/userLogin")
    suspend fun userLogin(@Body req: VisitorLoginReq): BaseResp<VisitorLoginBean>

    /**
     * The payload is declared as Int, so the converter must be able to read the server's value as
     * an integer or decoding fails for the whole response.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/addNoviceStatus")
    suspend fun addNoviceStatus(@Body req: AddNoviceStatusReq,@Header("voucher") voucher: String): BaseResp<Int>

    @POST(value = "/examplecorp/exampleapp/api/user/v1/getSseFlowWord")
    suspend fun getSseFlowWord(@Header("voucher")voucher: String): BaseResp<SseFlowWord>

    /**
     * The payload is a plain String rather than a structured bean, so any structure inside it is
     * left for the caller to interpret.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/vip/integralRule")
    suspend fun getIntegralRule(@Header("voucher") voucher: String): BaseResp<String>


    /**
     * It takes GetGiftMeEntranceReq and returns only a Boolean, while the neighbouring
     * getFloatShow takes a different request type, GetGiftReq, and returns a full GiftBean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/sign/getSignFixShow")
    suspend fun getSignFixShow(@Body req: GetGiftMeEntranceReq,@Header("voucher")voucher: String): BaseResp<Boolean>

    /**
     * GiftBean comes from the common bean package, like WebConfigInfo below, unlike most payloads
     * here, which come from the home bean package.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/sign/getFloatShow")
    suspend fun getFloatShow(@Body req: GetGiftReq,@Header("voucher")voucher: String): BaseResp<GiftBean>

    /**
     * Both the request and the response types come from the common bean package.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/getWebConfig")
    suspend fun getWebConfig(@Body req: WebConfigReq,@Header("voucher")voucher: String): BaseResp<WebConfigInfo>

    /**
     * The element type Discover is imported from the navigation bean package, while the request
     * type comes from the home bean package.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getDiscoverAgentList")
    suspend fun getDiscoverAgentList(@Body req: DiscoverAgentReq,@Header("voucher") voucher: String): BaseResp<List<Discover>>

    /**
     * The payload is a list, so an empty list and a missing payload are separate cases for the
     * caller to handle.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/recommendAgentList")
    suspend fun getRecommendAgentList(@Body req: RecommendAgentListReq,@Header("voucher") voucher: String): BaseResp<List<RecommendAgent>>

    /**
     * The request body is an AgentInfoDetail object, and getAgentInfoDetail further down sends the
     * same type and gets the same AgentInfo payload; only the path tells the two calls apart.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentInfo")
    suspend fun getAgentInfo(@Body req: AgentInfoDetail,@Header("voucher") voucher: String): BaseResp<AgentInfo>

    /**
     * The response type UnAnswerQuestionRes declares a nested AgentQuestion type, which is also
     * the payload of getSystemAnswer further down.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/question/getUnAnswerQuestion")
    suspend fun getUnAnswerQuestion(@Body req: GetUnAnswerQuestionReq,@Header("voucher") voucher: String): BaseResp<UnAnswerQuestionRes>

    /**
     * Six methods share UserAgentFollowReq as their body: agentLike, agentNoLike, userAgentFollow,
     * userAgentRelation, cancelAgentLike and cancelAgentNoLike. A field added to or removed from
     * that class changes what all six send.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/agentLike")
    suspend fun agentLike(@Body req: UserAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * The payload is declared as Any, so its shape is left to the converter; callers should rely
     * on the BaseResp wrapper rather than on a particular payload class.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/agentNoLike")
    suspend fun agentNoLike(@Body req: UserAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * The body is the same UserAgentFollowReq used for the like calls, so only the path decides
     * which action the server performs.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/userAgentFollow")
    suspend fun userAgentFollow(@Body req: UserAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * This also returns BaseResp<Any>, so any relation data in the payload comes back untyped, and
     * reading it means inspecting whatever object the converter builds.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/userAgentRelation")
    suspend fun userAgentRelation(@Body req: UserAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * This is the one method in the agent follow group with its own request type,
     * UserCancelAgentFollowReq, so changes to UserAgentFollowReq do not reach it.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/userCancelAgentFollow")
    suspend fun cancelAgentFollow(@Body req: UserCancelAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * It uses the same request type and untyped payload as agentLike; only the path differs.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/cancelAgentLike")
    suspend fun cancelAgentLike(@Body req: UserAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * It uses the same request type and untyped payload as agentNoLike; only the path differs.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/cancelAgentNoLike")
    suspend fun cancelAgentNoLike(@Body req: UserAgentFollowReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * No body is sent, and the result is a list of strings with no further structure.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentPersonalityList")
    suspend fun getAgentPersonalityList(@Header("voucher") voucher: String): BaseResp<List<String>>

    /**
     * The path lies under the chat group even though the request type names a text feed.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/textFeedScore")
    suspend fun textFeedScore(@Body req: TextFeedScoreReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * The payload is a bare String; which value the server puts there is not typed here.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/addAgent")
    suspend fun addAgent(@Body req: AddAgentReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * RemoveAgentReq is also the body of getDailyDiaryList below, so changing this class changes
     * what both endpoints receive.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/removeAgent")
    suspend fun removeAgent(@Body req: RemoveAgentReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * Like addAgent and removeAgent, this returns a bare String payload.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/updateAgent")
    suspend fun updateAgent(@Body req: UpdateAgentReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * No body is sent; the result is a single DefaultHeadInfo object rather than a list.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentDefaultImage")
    suspend fun getAgentDefaultImage(@Header("voucher") voucher: String): BaseResp<DefaultHeadInfo>

    /**
     * ChatLog is also the element type of getUserFeedList, so chat history and the user feed
     * decode into the same class, and a field change affects both.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/getUserChatList")
    suspend fun getUserChatList(@Body req: ChatLogReq,@Header("voucher") voucher: String): BaseResp<List<ChatLog>>

    /**
     * Returns a String payload, in contrast to clearChatRecord, which returns Any.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/updateChatUrl")
    suspend fun updateChatUrl(@Body req: UpdateChatUrlReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * The payload is Any, so success is judged from the wrapper alone.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/clearChatRecord")
    suspend fun clearChatRecord(@Body req: ClearChatRecordReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * This path lies under the novel group, alongside aiWriting and initCustomNovel, unlike the v2
     * play and chapter calls.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/novel/getNovelDetail")
    suspend fun getNovelDetail(@Body req: GetNovelDetailReq,@Header("voucher") voucher: String): BaseResp<NovelDetail>

    /**
     * The payload is a bare String, as with getAgentAudioWav below.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/agentAudioTrain")
    suspend fun agentAudioTrain(@Body req: AgentAudioTrainReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * The path lies under the play group although the method deals with voice; it returns a
     * Boolean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/play/updateVoice")
    suspend fun updateVoice(@Body req: UpdateVoiceReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * The request is AgentAudioWavReq and the payload a String, so any audio reference comes back
     * as plain text for the caller to use.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentAudioWav")
    suspend fun getAgentAudioWav(@Body req: AgentAudioWavReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * The only input besides the voucher is RestartReq, so whichever of copy or delete happens is
     * decided by that body's content. The RestartBean result comes from the common save package
     * rather than the home beans.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/play/copyOrDelete")
    suspend fun copyOrDeletePlay(@Body req: RestartReq,@Header("voucher") voucher: String): BaseResp<RestartBean>

    /**
     * No body is sent; the reply decodes into AudioTextData.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAudioText")
    suspend fun getAudioText(@Header("voucher") voucher: String): BaseResp<AudioTextData>

    /**
     * This shares CustomNovelDetailReq with customNovelDetail, so one request class serves both
     * endpoints and must carry what each needs.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/novel/aiWriting")
    suspend fun aiWriting(@Body req: CustomNovelDetailReq,@Header("voucher") voucher: String): BaseResp<AiWriting>

    /**
     * Both types are dedicated to this call: SubmitDescriptionReq is sent and SubmitDescription is
     * returned.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/novel/submitDescription")
    suspend fun submitDescription(@Body req: SubmitDescriptionReq,@Header("voucher") voucher: String): BaseResp<SubmitDescription>

    /**
     * This path uses the v2 segment while its neighbouring novel calls use v1; no body is sent,
     * and the categories come back as plain strings.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/novel/queryAllCategory")
    suspend fun queryAllCategory(@Header("voucher") voucher: String): BaseResp<List<String>>

    /**
     * The request and response types are both named after this endpoint and are not reused
     * elsewhere in this interface.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/novel/initCustomNovel")
    suspend fun initCustomNovel(@Body req: InitCustomNovelReq,@Header("voucher") voucher: String): BaseResp<InitCustomNovel>

    /**
     * The same CustomNovelDetailReq is sent by aiWriting; this path returns CustomNovelDetail
     * instead of AiWriting.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/novel/customNovelDetail")
    suspend fun customNovelDetail(@Body req: CustomNovelDetailReq,@Header("voucher") voucher: String): BaseResp<CustomNovelDetail>

    /**
     * Returns a list whose element type is SupBean, while the request type is SpuListReq.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/spu/getSpuList")
    suspend fun getSpuList(@Body req: SpuListReq,@Header("voucher") voucher: String): BaseResp<List<SupBean>>

    /**
     * The five shortStory calls from here on use the v2 segment; three of their payload types come
     * from a separate bean package imported at the top, so their models live outside the home
     * beans.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shortStory/getBannerShareList")
    suspend fun getBannerShareList(@Body req: BannerReq,@Header("voucher") voucher: String): BaseResp<List<BannerBean>>

    /**
     * The request and element types are ChangeReq and ChangeBean, both from the home bean package.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shortStory/getShortStoryWordList")
    suspend fun getShortStoryWordList(@Body req: ChangeReq,@Header("voucher") voucher: String): BaseResp<List<ChangeBean>>

    /**
     * The element type ShareListBean comes from that separate bean package.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shortStory/getTopicShareList")
    suspend fun getTopicShareList(@Body req: SpecialListReq,@Header("voucher") voucher: String): BaseResp<List<ShareListBean>>

    /**
     * Returns a single ShareHeadBean for the request rather than a list.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shortStory/getShortStoryTopicDetail")
    suspend fun getShortStoryTopicDetail(@Body req: SpecialHeadReq,@Header("voucher") voucher: String): BaseResp<ShareHeadBean>

    /**
     * The element type SpecialBean also comes from that separate package.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shortStory/getShortStoryTopicList")
    suspend fun getShortStoryTopicList(@Body req: SpecialReq,@Header("voucher") voucher: String): BaseResp<List<SpecialBean>>

    /**
     * The body reuses RemoveAgentReq, the removeAgent request type, and the reply is a single
     * DailyCount rather than a list of entries.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/diary/list")
    suspend fun getDailyDiaryList(@Body req: RemoveAgentReq,@Header("voucher") voucher: String): BaseResp<DailyCount>

    /**
     * ChatLog is shared with getUserChatList, so feed items and chat messages decode into the same
     * class.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/feed/getUserFeedList")
    suspend fun getUserFeedList(@Body req: GetUserFeedReq,@Header("voucher") voucher: String): BaseResp<List<ChatLog>>

    /**
     * FeedTxtToWavData is also the element type for questionToWav and answerToWav, so the three
     * speech conversions return results of the same shape.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/feed/feedTxtToWav")
    suspend fun feedTxtToWav(@Body req: FeedTxtToWavReq,@Header("voucher") voucher: String): BaseResp<List<FeedTxtToWavData>>

    /**
     * This conversion returns its own TextToWav element type, unlike the three calls that share
     * FeedTxtToWavData.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/textToWav")
    suspend fun textToWav(@Body req: TextToWavReq,@Header("voucher") voucher: String): BaseResp<List<TextToWav>>

    /**
     * No body is sent; the reply decodes into one FeedText object.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/feedList")
    suspend fun feedList(@Header("voucher") voucher: String): BaseResp<FeedText>

    /**
     * The payload is Any, so only the wrapper can be read without knowing the shape the server
     * sends.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/textFeedMoreContent")
    suspend fun textFeedMoreContent(@Body req: TextFeedMoreContentReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * This sends a ToAnswerQuestionReq from the user bean package; the payload is untyped.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/question/toAnswerQuestion")
    suspend fun answerQuestion(@Body req: ToAnswerQuestionReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * The result element type is the same FeedTxtToWavData used by feedTxtToWav.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/question/questionToWav")
    suspend fun questionToWav(@Body req: QuestionToWavReq,@Header("voucher") voucher: String): BaseResp<List<FeedTxtToWavData>>

    /**
     * This path lies under the diary group but returns the same FeedTxtToWavData list.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/diary/answerToWav")
    suspend fun answerToWav(@Body req: AnswerToWavReq,@Header("voucher") voucher: String): BaseResp<List<FeedTxtToWavData>>

    /**
     * The request is named AgentReportReq, while the path names a user report; the reply is a bare
     * String.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/userReport")
    suspend fun submitUserReport(@Body req: AgentReportReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * No body is sent; the result is one AgentReportBean, not a list.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/getUserReportList")
    suspend fun getUserReportList(@Header("voucher") voucher: String): BaseResp<AgentReportBean>

    /**
     * The payload type QueryFinalChapter is also returned by queryFinalChapter, so both chapter
     * queries decode into one class even though they send different requests.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chapter/queryWithParagraph")
    suspend fun queryWithParagraph(@Body req: QueryWithParagraphReq,@Header("voucher") voucher: String): BaseResp<QueryFinalChapter>


    /**
     * JudgePlay is also the payload of openLuckBox, so a field change in that class affects both
     * calls.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/play/judgePlay")
    suspend fun judgePlay(@Body req: JudgePlayReq,@Header("voucher") voucher: String): BaseResp<JudgePlay>

    /**
     * It takes ShowEventCardReq and returns ShowEventCard, both typed only for this endpoint.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chapter/showEventCard")
    suspend fun showEventCard(@Body req: ShowEventCardReq,@Header("voucher") voucher: String): BaseResp<ShowEventCard>

    /**
     * The request is OpenLuckBoxReq, but the payload is the same JudgePlay type that judgePlay
     * returns.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chapter/openLuckBox")
    suspend fun openLuckBox(@Body req: OpenLuckBoxReq,@Header("voucher") voucher: String): BaseResp<JudgePlay>

    /**
     * This belongs to the v2 play group, alongside judgePlay, startPlay and replay.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/play/queryPlayDetail")
    suspend fun queryPlayDetail(@Body req: QueryPlayDetailReq,@Header("voucher") voucher: String): BaseResp<QueryPlayDetail>

    /**
     * This uses the v1 play path while queryPlayDetail uses v2; pagination, if any, is carried
     * inside GetPlayListReq.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/play/listPage")
    suspend fun getPlayListPage(@Body req: GetPlayListReq,@Header("voucher") voucher: String): BaseResp<List<PlayChapterBean>>

    /**
     * No body is sent; the keywords come back as plain strings.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/queryFeedbackKeyword")
    suspend fun queryFeedbackKeywords(@Header("voucher") voucher: String): BaseResp<List<String>>

    /**
     * The payload ChaptersBean comes from the user bean package, while the request type is from
     * the home beans.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/viewChapter")
    suspend fun viewChapter(@Body req: QueryChapterByPlayReq,@Header("voucher") voucher: String): BaseResp<ChaptersBean>

    /**
     * CreatePlayInfo is also returned by createOriginal, so both calls yield the same
     * play-creation result shape.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/play/startPlay")
    suspend fun startPlay(@Body req: StartPlayNovelReq,@Header("voucher") voucher: String): BaseResp<CreatePlayInfo>

    /**
     * No body is sent; the reply decodes into one OriginalConfig.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/novel/getOriginalConfig")
    suspend fun getOriginalConfig(@Header("voucher") voucher: String): BaseResp<OriginalConfig>

    /**
     * The result is a single Boolean for the ValidateOriginalReq body.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/novel/validateOriginal")
    suspend fun validateOriginal(@Body req: ValidateOriginalReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * Both types are named after the endpoint; NovParagraphVoice comes from the common bean
     * package.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/novel/getNovParagraphVoiceData")
    suspend fun getNovParagraphVoiceData(@Body req: NovParagraphVoiceReq,@Header("voucher") voucher: String): BaseResp<NovParagraphVoice>

    /**
     * The ReplayInfo payload also comes from the common bean package.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/play/replay")
    suspend fun replay(@Body req: ReplayReq,@Header("voucher") voucher: String): BaseResp<ReplayInfo>

    /**
     * The result is just a Boolean.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/markChapter")
    suspend fun markChapter(@Body req: MarkChapterReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * This returns a Boolean, like markChapter.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/updateFeedback")
    suspend fun updateFeedback(@Body req: UpdateFeedbackReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * This shares the QueryFinalChapter payload with queryWithParagraph but sends
     * QueryFinalChapterReq.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/queryFinalChapter")
    suspend fun queryFinalChapter(@Body req: QueryFinalChapterReq,@Header("voucher") voucher: String): BaseResp<QueryFinalChapter>

    /**
     * It takes RewriteChapterReq and returns RewriteChapter, both dedicated to this call.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/rewriteChapter")
    suspend fun rewriteChapter(@Body req: RewriteChapterReq,@Header("voucher") voucher: String): BaseResp<RewriteChapter>

    /**
     * The reply is one CoverBean for the requested category.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/novel/getCoverUrlByCategory")
    suspend fun getCoverUrlByCategory(@Body req: GetCoverUrlByCategoryReq,@Header("voucher") voucher: String): BaseResp<CoverBean>

    /**
     * Unlike the other chapter calls, this returns a list of IncreaseChapter rather than a single
     * object.
     */
    @POST("/examplecorp/exampleapp/api/user/v2/chapter/increaseChapterTotal")
    suspend fun increaseChapterTotal(@Body req: IncreaseChapterTotalReq,@Header("voucher") voucher: String): BaseResp<List<IncreaseChapter>>

    /**
     * querySummary and syncSummary share the v1 chapter path; this one returns a typed
     * QuerySummary.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/chapter/querySummary")
    suspend fun querySummary(@Body req: QuerySummaryReq,@Header("voucher") voucher: String): BaseResp<QuerySummary>

    /**
     * The payload is Any, so the caller gets no typed summary back from the sync.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/chapter/syncSummary")
    suspend fun syncSummary(@Body req: SyncSummaryReq,@Header("voucher") voucher: String): BaseResp<Any>

    /**
     * The body is CompleteCustomNovelReq, and the reply is the same CreatePlayInfo type that
     * startPlay returns.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/novel/createOriginal")
    suspend fun createOriginal(@Body req: CompleteCustomNovelReq,@Header("voucher") voucher: String): BaseResp<CreatePlayInfo>

    /**
     * No body is sent; the reply is one UserRoom.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/room/getUserRoom")
    suspend fun getUserRoom(@Header("voucher") voucher: String): BaseResp<UserRoom>

    /**
     * No body is sent, so this reads the voice settings tied to the voucher only.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/voice/getUserVoice")
    suspend fun getUserVoice(@Header("voucher") voucher: String): BaseResp<UserVoiceBean>

    /**
     * Returns a Boolean for the UserVoiceUseReq body.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/voice/userVoiceUse")
    suspend fun userVoiceUse(@Body req: UserVoiceUseReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * Returns a UserVoiceTrainInfo object rather than the String that agentAudioTrain returns.
     */
    @POST("/examplecorp/exampleapp/api/user/v1/voice/userVoiceTrain")
    suspend fun userVoiceTrain(@Body req: UserVoiceTrainReq,@Header("voucher") voucher: String): BaseResp<UserVoiceTrainInfo>

    /**
     * No body is sent; the token arrives inside a TTSTokenBean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/chat/getTTSToken")
    suspend fun getTtsToken(@Header("voucher") voucher: String): BaseResp<TTSTokenBean>

    /**
     * Mirrors updateChatUrl for the feed group and likewise returns a String.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/feed/updateFeedUrl")
    suspend fun updateFeedUrl(@Body req: UpdateFeedUrlReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * No body is sent; the Boolean answer depends only on the voucher header.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/share/todayShared")
    suspend fun todayShared(@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * createShare returns a CreateShareBean, while most calls in this share group return a
     * Boolean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/share/createShare")
    suspend fun createShare(@Body req: ShareInfoReq,@Header("voucher") voucher: String): BaseResp<CreateShareBean>

    /**
     * The request type comes from the user bean package; the result is a Boolean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/share/publishShare")
    suspend fun publishShare(@Body req: PublishShareBeanReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * This uses the v1 segment, while the other share calls around it use v2.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/share/privateShare")
    suspend fun privateShare(@Body req: PrivateShareBeanReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * Returns a Boolean for the ShareEnableReq body.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/share/shareEnable")
    suspend fun shareEnable(@Body req: ShareEnableReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * Returns a Boolean for the DeleteShareBeanReq body.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/share/deleteOwnerShare")
    suspend fun deleteOwnerShare(@Body req: DeleteShareBeanReq,@Header("voucher") voucher: String): BaseResp<Boolean>

    /**
     * Returns a PrepareShareBean rather than a Boolean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/share/prepareShare")
    suspend fun prepareShare(@Body req: PrepareShareReq,@Header("voucher") voucher: String): BaseResp<PrepareShareBean>

    /**
     * The request type is from the user beans, but the ShareDetailBean payload is from the home
     * beans.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/share/detailShare")
    suspend fun detailShare(@Body req: ShareDetailBeanReq,@Header("voucher") voucher: String): BaseResp<ShareDetailBean>

    /**
     * This sits under the shareLike path group and returns a LikeShareBean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shareLike/updateUserLike")
    suspend fun updateUserLike(@Body req: LikeShareReq,@Header("voucher") voucher: String): BaseResp<LikeShareBean>

    /**
     * Top-level and child comments share CommentListBean as the element type, so one list adapter
     * class can render both.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shareComment/commentListPage")
    suspend fun getCommentList(@Body req: CommentBeanReq,@Header("voucher") voucher: String): BaseResp<List<CommentListBean>>

    /**
     * The request is CommentChildBeanReq, while the element type is the same CommentListBean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shareComment/childCommentListPage")
    suspend fun getChildCommentList(@Body req: CommentChildBeanReq,@Header("voucher") voucher: String): BaseResp<List<CommentListBean>>

    /**
     * The reply is a CreateCommentBean rather than a Boolean.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shareComment/createComment")
    suspend fun createComment(@Body req: CreateCommentBeanReq,@Header("voucher") voucher: String): BaseResp<CreateCommentBean>

    /**
     * The reply is a DeleteCommentBean object.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shareComment/deleteComment")
    suspend fun deleteComment(@Body req: DeleteCommentBeanReq,@Header("voucher") voucher: String): BaseResp<DeleteCommentBean>

    /**
     * This is the only call under the shareOuter path group.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v2/shareOuter/forwardShare")
    suspend fun forwardShare(@Body req: ForwardShareReq,@Header("voucher") voucher: String): BaseResp<ForwardShareBean>

    /**
     * The payload BizContentData comes from the user bean package, while payAgentAudioVip below
     * returns only a String.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/payAndroidRmbAgentAudioVip")
    suspend fun payAndroidRmbAgentAudioVip(@Body req:PayAndroidRmbAgentAudioVipReq,@Header("voucher") voucher: String): BaseResp<BizContentData>

    /**
     * Same agent audio VIP area as the call above, but with a plain String payload.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/payAgentAudioVip")
    suspend fun payAgentAudioVip(@Body req:PayAgentAudioVipReq,@Header("voucher") voucher: String): BaseResp<String>

    /**
     * Returns a list of AgentAudioVipBean for the requested type.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentAudioVipTypeList")
    suspend fun getAgentAudioVipTypeList(@Body req:AgentAudioVipTypeReq,@Header("voucher") voucher: String): BaseResp<List<AgentAudioVipBean>>

    /**
     * It sends the same AgentInfoDetail body and receives the same AgentInfo payload as
     * getAgentInfo; only the path differs.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentInfoDetail")
    suspend fun getAgentInfoDetail(@Body req: AgentInfoDetail,@Header("voucher") voucher: String): BaseResp<AgentInfo>

    /**
     * No body is sent; the payload must decode as an Int.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentVipYan")
    suspend fun getAgentVipYan(@Header("voucher") voucher: String): BaseResp<Int>

    // The cultivate screen's calls (RoleChatActivity's diary mode): the diary's opening question, and a
    // diary entry.
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/diary/getSystemAnswer")
    suspend fun getSystemAnswer(@Body req: com.sysavia.kb_user.bean.SystemAnswerReq,@Header("voucher") voucher: String): BaseResp<UnAnswerQuestionRes.AgentQuestion>

    /**
     * The request type is written with its full package name because it is not in the import list;
     * the payload is a bare String.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/diary/addDiary")
    suspend fun addDiary(@Body req: com.sysavia.kb_user.bean.AddDiaryReq,@Header("voucher") voucher: String): BaseResp<String>

}
