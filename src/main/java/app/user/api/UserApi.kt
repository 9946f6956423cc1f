/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and every method here is a suspend POST whose decoded payload is wrapped in BaseResp.
 * Callers build a request bean, pass it as the @Body, and pass the session string in the "voucher"
 * header. Most methods take that header, so a caller needs a voucher before making most of these
 * calls. The login and send-code endpoints take no voucher.
 */
package app.user.api

import com.sysavia.kb_common.bean.CheckVersionBean
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.InteractAuthBean
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.bean.UpdateGenderReq
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_user.bean.CreateCustomNovelReq
import com.sysavia.kb_user.bean.AllNovels
import com.sysavia.kb_user.bean.AllNovelsReq
import com.sysavia.kb_user.bean.AnswerQuestionBean
import com.sysavia.kb_user.bean.AudioVipData
import com.sysavia.kb_user.bean.BindPhoneCodeReq
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.CertifiedUserLoginBean
import com.sysavia.kb_user.bean.CertifiedUserLoginReq
import com.sysavia.kb_user.bean.CouponData
import com.sysavia.kb_user.bean.DeletePlayReq
import com.sysavia.kb_user.bean.ForwardChapterBean
import com.sysavia.kb_user.bean.ForwardChapterReq
import com.sysavia.kb_user.bean.GetAnswerQuestionReq
import com.sysavia.kb_user.bean.GetQuestionDetailProgressReq
import com.sysavia.kb_user.bean.GetQuestionProgressReq
import com.sysavia.kb_user.bean.InsertShareInfo
import com.sysavia.kb_user.bean.InsertShareReq
import com.sysavia.kb_user.bean.InteractAuthReq
import com.sysavia.kb_user.bean.JoinPlayReq
import com.sysavia.kb_user.bean.LikeShareBean
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_user.bean.MessageReq
import com.sysavia.kb_user.bean.NovelDetailReq
import com.sysavia.kb_user.bean.NovelsReq
import com.sysavia.kb_user.bean.OssSts
import com.sysavia.kb_user.bean.OssStsRequest
import com.sysavia.kb_user.bean.PayAndroidUserVipReq
import com.sysavia.kb_user.bean.PreEnterBean
import com.sysavia.kb_user.bean.PreEnterReq
import com.sysavia.kb_user.bean.PreparePlayReq
import com.sysavia.kb_user.bean.QueryLatestPlay
import com.sysavia.kb_user.bean.QueryLatestPlayReq
import com.sysavia.kb_user.bean.GetUserAgentReq
import com.sysavia.kb_user.bean.QuestionProgressRes
import com.sysavia.kb_user.bean.ShareUserVoiceListReq
import com.sysavia.kb_user.bean.StartPlayReq
import com.sysavia.kb_user.bean.UpdateUserCityWorldCodeReq
import com.sysavia.kb_user.bean.UpdateUserInfoReq
import com.sysavia.kb_user.bean.UpdateVoiceReq
import com.sysavia.kb_user.bean.UpgradeVip
import com.sysavia.kb_user.bean.UserBalance
import com.sysavia.kb_user.bean.UserBaseListBean
import com.sysavia.kb_user.bean.UserCommentListReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.bean.UserLikeListReq
import com.sysavia.kb_user.bean.UserLookListReq
import com.sysavia.kb_user.bean.UserPlayListBean
import com.sysavia.kb_user.bean.UserPlayListReq
import com.sysavia.kb_user.bean.UserSendCodeReq
import com.sysavia.kb_user.bean.UserShareListBean
import com.sysavia.kb_user.bean.UserShareListReq
import com.sysavia.kb_user.bean.UserVipConfig
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.sysavia.kb_user.bean.UserYoungReq
import com.sysavia.kb_user.bean.VisitorLoginBean
import com.sysavia.kb_user.bean.VisitorLoginRequest
import com.sysavia.kb_user.bean.YanRechargeReq
import com.sysavia.kb_user.bean.YanRechargeTypeData
import com.sysavia.kb_user.bean.YanRechargeTypeReq
import com.sysavia.kb_user.bean.YanUserFlowData
import com.sysavia.kb_user.bean.YanUserFlowReq

import java.util.LinkedList

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi {

    /** The user's own agents; an empty agentId asks for all of them. */
    @POST("/jiansheng/youxiang/api/user/v1/agent/queryUserAgent")
    suspend fun queryUserAgent(
        @Body body: GetUserAgentReq?,
        @Header("voucher") v: String?,
    ): BaseResp<MutableList<UserInfoBean.AgentInfo>>

    /**
     * Returns the same element type, QueryLatestPlay, as queryLatestNovelNoAgent. This variant
     * carries a QueryLatestPlayReq body, while that one sends only the header. A caller can swap
     * between the two without changing how it reads the result.
     */
    @POST("/jiansheng/youxiang/api/user/v1/play/queryLatestPlay")
    suspend fun queryLatestPlay(
        @Body body: QueryLatestPlayReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<QueryLatestPlay>>

    /**
     * userShareList, userCommentList and userShareLikeList all yield List<UserShareListBean>. Code
     * that renders one of these lists can consume the other two unchanged. Only the request type
     * and the path differ between them.
     */
    @POST("/jiansheng/youxiang/api/user/v1/data/userShareList")
    suspend fun userShareList(
        @Body body: UserShareListReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserShareListBean>>

    /**
     * Shares both the NovelsReq body and the List<AllNovels> result with queryAllFanNovel, so the
     * path is the only thing telling them apart. getUserVoiceList uses the similarly named
     * AllNovelsReq instead, which is a different type and not interchangeable with NovelsReq.
     */
    @POST("/jiansheng/youxiang/api/user/v1/novel/allNovels")
    suspend fun allNovels(
        @Body body: NovelsReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<AllNovels>>

    /**
     * Unlike the list endpoints around it, this returns a single OssSts object inside BaseResp,
     * built from an OssStsRequest body.
     */
    @POST("/jiansheng/youxiang/api/user/v1/oss/ossSts")
    suspend fun ossSts(
        @Body body: OssStsRequest?,
        @Header("voucher") v: String?,
    ): BaseResp<OssSts>

    /**
     * Sends no body, only the voucher header. The UserInfoBean it returns is the same type
     * returned by updateUserInfo, updateUserGender and getUserInfoDetail. A cached profile can be
     * replaced with whichever of these calls completed last.
     */
    @POST("/jiansheng/youxiang/api/user/v1/getUserInfo")
    suspend fun getUserInfo(
        @Header("voucher") v: String?,
    ): BaseResp<UserInfoBean>

    /**
     * The payload is a bare Boolean rather than a bean, so all detail beyond success or failure is
     * carried by the BaseResp wrapper.
     */
    @POST("/jiansheng/youxiang/api/user/v1/young/userYoung")
    suspend fun userYoung(
        @Body body: UserYoungReq?,
        @Header("voucher") v: String?,
    ): BaseResp<Boolean>

    //获取vip列表
    @POST("/jiansheng/youxiang/api/user/v1/agent/getAudioVipList")
    suspend fun getAudioVipList(
        @Header("voucher") v: String?,
    ): BaseResp<List<AudioVipData>>

    /**
     * One of the few endpoints with no voucher parameter; it sits under the login path rather than
     * user. Its body is non-nullable, so Kotlin callers must always supply a
     * CertifiedUserLoginReq.
     */
    @POST("/jiansheng/youxiang/api/login/v1/certifiedLogin")
    suspend fun certifiedLogin(@Body body: CertifiedUserLoginReq): BaseResp<CertifiedUserLoginBean>

    //获取版本updata
    @POST("/jiansheng/youxiang/api/share/v1/appVersion/getAppVersionConfig")
    suspend fun getAppVersionConfig(@Header("voucher") v: String?,): BaseResp<CheckVersionBean>

    //获取互动权限
    @POST("/jiansheng/youxiang/api/user/v1/room/getInteractAuth")
    suspend fun getInteractAuth(@Body body: InteractAuthReq?,@Header("voucher") v: String?,): BaseResp<InteractAuthBean>

    //获取用户余额
    @POST("/jiansheng/youxiang/api/user/v1/getUserYanBalance")
    suspend fun getUserYanBalance(@Header("voucher") v: String): BaseResp<UserBalance>
    //修改个人信息
    @POST("/jiansheng/youxiang/api/user/v1/updateUserInfo")
    suspend fun updateUserInfo(@Body body: UpdateUserInfoReq?,@Header("voucher") v: String): BaseResp<UserInfoBean>
    //绑定手机号
    @POST("/jiansheng/youxiang/api/user/v1/userBindPhone")
    suspend fun userBindPhone(@Body body: BindPhoneCodeReq?): BaseResp<Any>
    //获取未读消息
    @POST("/jiansheng/youxiang/api/user/v1/message/getUnReadMessageCount")
    suspend fun getUnReadMessageCount(@Header("voucher") v: String?,): BaseResp<Int>

    /**
     * Same request and response types as allNovels. A caller switching between the two lists needs
     * to change only the method called.
     */
    @POST("/jiansheng/youxiang/api/user/v1/novel/queryAllFanNovel")
    suspend fun queryAllFanNovel(
        @Body body: NovelsReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<AllNovels>>
//获取问题
    @POST("/jiansheng/youxiang/api/user/v1/agent/question/getAnswerQuestion")
    suspend fun getAnswerQuestion(
        @Body body: GetAnswerQuestionReq?,
        @Header("voucher") v: String?,
    ): BaseResp<AnswerQuestionBean>
    //绑定手机号发送验证码
    @POST("/jiansheng/youxiang/api/user/v1/userBindPhoneSendCode")
    suspend fun userBindPhoneSendCode(@Body body: UserSendCodeReq?): BaseResp<Any>

    /**
     * Takes no body at all and returns the same QueryLatestPlay list as queryLatestPlay. The
     * server must decide what to return from the voucher alone.
     */
    @POST("/jiansheng/youxiang/api/user/v1/novel/queryLatestNovelNoAgent")
    suspend fun queryLatestNovelNoAgent(
        @Header("voucher") v: String?,
    ): BaseResp<List<QueryLatestPlay>>

    /**
     * The voucher here is a non-null String, as in getUserYanBalance and updateUserInfo. A caller
     * holding a String? must check it, or supply a fallback, before it can call any of these
     * three.
     */
    @POST("/jiansheng/youxiang/api/user/v1/getUserEnergy")
    suspend fun getUserEnergy(@Header("voucher") v: String): BaseResp<UserEnergy>

    //vip支付
    @POST("/jiansheng/youxiang/api/user/v1/vip/payAndroidUserVip")
    suspend fun payAndroidUserVip(
        @Body body: PayAndroidUserVipReq?,
        @Header("voucher") v: String?,
    ): BaseResp<BizContentData>
    //消息已读
    @POST("/jiansheng/youxiang/api/user/v1/message/messageRead")
    suspend fun messageRead(
        @Body body: MessageReq?,
        @Header("voucher") v: String?,
    ): BaseResp<String>
    /**
     * Returns the whole QueryProgressRes. getQuestionDetailProgress returns only its nested
     * AgentQuestion type, from a GetQuestionDetailProgressReq body.
     */
    @POST("/jiansheng/youxiang/api/user/v1/agent/question/getQuestionProgress")
    suspend fun getQuestionProgress(
        @Body body: GetQuestionProgressReq?,
        @Header("voucher") v: String?,
    ): BaseResp<QuestionProgressRes>
    /**
     * The path starts with a different root segment from most endpoints here, as does novelDetail.
     * In Retrofit a path beginning with "/" resolves against the base URL's host and drops any
     * path in the base URL, so both roots reach the same host.
     */
    @POST("/sysavia/youxiang/api/user/v1/share/insert")
    suspend fun insertShare(
        @Body body: InsertShareReq?,
        @Header("voucher") v: String?,
    ): BaseResp<InsertShareInfo>
    /**
     * One of the endpoints under a v2 path segment, along with updateUserLike and deletePlay; most
     * others use v1.
     */
    @POST("/jiansheng/youxiang/api/user/v2/shareOuter/forwardChapter")
    suspend fun forwardChapter(
        @Body body: ForwardChapterReq?,
        @Header("voucher") v: String?,
    ): BaseResp<ForwardChapterBean>
    //添加订单
    @POST("/jiansheng/youxiang/api/user/v1/yanRecharge")
    suspend fun yanRecharge(@Body body: YanRechargeReq?,@Header("voucher") v: String?,): BaseResp<BizContentData>
    //更新性别
    @POST("/jiansheng/youxiang/api/user/v1/updateUserGender")
    suspend fun updateUserGender(
        @Body body: UpdateGenderReq?,
        @Header("voucher") v: String?,
    ): BaseResp<UserInfoBean>
    //点赞
    @POST("/jiansheng/youxiang/api/user/v2/shareLike/updateUserLike")
    suspend fun updateUserLike(
        @Body body: LikeShareReq?,
        @Header("voucher") v: String?,
    ): BaseResp<LikeShareBean>
    //评论
    @POST("/jiansheng/youxiang/api/user/v1/data/userCommentList")
    suspend fun userCommentList(
        @Body body: UserCommentListReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserShareListBean>>
    /**
     * Takes a WebConfigReq body and returns a single WebConfigInfo. Both types come from the
     * common bean package rather than the user bean package.
     */
    @POST("/jiansheng/youxiang/api/user/v1/getWebConfig")
    suspend fun getWebConfig(
        @Body body: WebConfigReq?,
        @Header("voucher") v: String?,
    ): BaseResp<WebConfigInfo>
    //剧情
    @POST("/jiansheng/youxiang/api/user/v1/data/userPlayList")
    suspend fun userPlayList(@Body body: UserPlayListReq?,@Header("voucher") v: String?): BaseResp<LinkedList<UserPlayListBean>>
    //续费列表
    @POST("/jiansheng/youxiang/api/user/v1/vip/getRenewVipData")
    suspend fun getRenewVipData(@Body body: YanRechargeTypeReq?,@Header("voucher") v: String?): BaseResp<List<UpgradeVip>>
    //消息
    @POST("/jiansheng/youxiang/api/user/v1/message/getMessageList")
    suspend fun getMessageList(@Body body: MessageReq?,@Header("voucher") v: String?): BaseResp<List<MsgData>>
    /**
     * Header-only call whose whole answer is a Boolean in BaseResp; nothing else about the check
     * is returned.
     */
    @POST("/jiansheng/youxiang/api/user/v1/agent/checkAddAgent")
    suspend fun checkAddAgent(
        @Header("voucher") v: String?,
    ): BaseResp<Boolean>
    //小说详情
    @POST("/sysavia/youxiang/api/user/v1/novel/detail")
    suspend fun novelDetail(
        @Body body: NovelDetailReq?,
        @Header("voucher") v: String?,
    ): BaseResp<PreEnterBean>
    //更新userCityWorldCode
    @POST("/jiansheng/youxiang/api/user/v1/updateUserCityWorldCode")
    suspend fun updateUserCityWorldCode(@Body body: UpdateUserCityWorldCodeReq?,@Header("voucher") v: String?): BaseResp<String>
    //加入剧本
    @POST("/jiansheng/youxiang/api/user/v1/play/joinPlay")
    suspend fun joinPlay(
        @Body body: JoinPlayReq?,
        @Header("voucher") v: String?,
    ): BaseResp<CreatePlayInfo>
    //浏览列表
    @POST("/jiansheng/youxiang/api/user/v1/data/userClickList")
    suspend fun userClickList(
        @Body body: UserLookListReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserBaseListBean>>
    /**
     * Returns QuestionProgressRes.AgentQuestion, the nested type inside getQuestionProgress's
     * result. Code that handles one entry from that result can also handle this response.
     */
    @POST("/jiansheng/youxiang/api/user/v1/agent/question/getQuestionDetailProgress")
    suspend fun getQuestionDetailProgress(
        @Body body: GetQuestionDetailProgressReq?,
        @Header("voucher") v: String?,
    ): BaseResp<QuestionProgressRes.AgentQuestion>

    //更新声音
    @POST("/jiansheng/youxiang/api/user/v1/play/updateVoice")
    suspend fun updateVoice(@Body body: UpdateVoiceReq?,@Header("voucher") v: String?): BaseResp<Any>
    //获取充值列表
    @POST("/jiansheng/youxiang/api/user/v1/getYanRechargeTypeList")
    suspend fun getYanRechargeTypeList(
        @Body body: YanRechargeTypeReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<YanRechargeTypeData>>

    /**
     * createPlay, joinPlay and createCustomNovel all return CreatePlayInfo. Whichever way a play
     * starts, callers continue with the same object, although each call takes its own request
     * type.
     */
    @POST("/jiansheng/youxiang/api/user/v1/play/createPlay")
    suspend fun createPlay(
        @Body body: StartPlayReq?,
        @Header("voucher") v: String?,
    ): BaseResp<CreatePlayInfo>

    /**
     * Takes AllNovelsReq, not NovelsReq. It returns the same List<UserVoiceInfo> as
     * getShareUserVoiceList, which sits under the share path with its own request type.
     */
    @POST("/jiansheng/youxiang/api/user/v1/voice/getUserVoiceList")
    suspend fun getUserVoiceList(
        @Body body: AllNovelsReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserVoiceInfo>>
    /**
     * Shares its result type with getUserVoiceList. It is one of the endpoints under the share
     * path, as is getAppVersionConfig.
     */
    @POST("/jiansheng/youxiang/api/share/v1/getShareUserVoiceList")
    suspend fun getShareUserVoiceList(
        @Body body: ShareUserVoiceListReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserVoiceInfo>>

    /**
     * The PreparePlay result type is imported from the common save_bean package rather than from
     * the user bean package. The result of this call and that stored type are therefore the same
     * class.
     */
    @POST("/jiansheng/youxiang/api/user/v1/play/preparePlay")
    suspend fun preparePlay(
        @Body body: PreparePlayReq?,
        @Header("voucher") v: String?,
    ): BaseResp<PreparePlay>
    //点赞列表
    @POST("/jiansheng/youxiang/api/user/v1/data/userShareLikeList")
    suspend fun userShareLikeList(
        @Body body: UserLikeListReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserShareListBean>>


    /**
     * Returns PreEnterBean, the same type novelDetail returns, so both results can feed the same
     * screen code.
     */
    @POST("/jiansheng/youxiang/api/user/v1/novel/preEnter")
    suspend fun preEnter(
        @Body body: PreEnterReq?,
        @Header("voucher") v: String?,
    ): BaseResp<PreEnterBean>

    /**
     * Sends no voucher and takes a non-nullable VisitorLoginRequest. Like certifiedLogin, it can
     * be called before the app holds any session.
     */
    @POST("/jiansheng/youxiang/api/login/v1/userLogin")
    suspend fun userLogin(@Body body: VisitorLoginRequest): BaseResp<VisitorLoginBean>

    /**
     * Takes the same UserSendCodeReq as userBindPhoneSendCode but sits under the login path. Both
     * return BaseResp<Any>, so the payload has no fixed shape and callers should rely on the
     * wrapper.
     */
    @POST("/jiansheng/youxiang/api/login/v1/userSendCode")
    suspend fun userSendCode(@Body body: UserSendCodeReq?): BaseResp<Any>

    /**
     * Under a v2 path; the Boolean payload is the server's only answer about the deletion.
     */
    @POST("/jiansheng/youxiang/api/user/v2/play/deletePlay")
    suspend fun deletePlay(
        @Body body: DeletePlayReq?,
        @Header("voucher") v: String?,
    ): BaseResp<Boolean>

    /**
     * Shares YanRechargeTypeReq with getRenewVipData and getYanRechargeTypeList. One request
     * instance can drive all three lists, though each returns a different element type.
     */
    @POST("/jiansheng/youxiang/api/user/v1/vip/getUserVipConfigList")
    suspend fun getUserVipConfigList(
        @Body body: YanRechargeTypeReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<UserVipConfig>>

    /**
     * Header-only; it returns a single CouponData object rather than a list.
     */
    @POST("/jiansheng/youxiang/api/user/v1/agent/getCouponList")
    suspend fun getCouponList(
        @Header("voucher") v: String?,
    ): BaseResp<CouponData>

    /**
     * Although the method name ends in V2, the URL uses the v1 segment. It pages through
     * YanUserFlowData entries using a YanUserFlowReq body.
     */
    @POST("/jiansheng/youxiang/api/user/v1/getYanFlowListV2")
    suspend fun getYanFlowListV2(
        @Body body: YanUserFlowReq?,
        @Header("voucher") v: String?,
    ): BaseResp<List<YanUserFlowData>>


    /**
     * The body type here is UserInfoDetail, but the response is a UserInfoBean, the same type as
     * getUserInfo.
     */
    @POST("/jiansheng/youxiang/api/user/v1/getUserInfoDetail")
    suspend fun getUserInfoDetail(@Body body: UserInfoDetail?,@Header("voucher") v: String?,): BaseResp<UserInfoBean>

    /**
     * Header-only; the server decides which account to act on from the voucher alone. The payload
     * is a plain String inside BaseResp.
     */
    @POST("/jiansheng/youxiang/api/user/v1/removeUser")
    suspend fun removeUser(
        @Header("voucher") v: String?,
    ): BaseResp<String>

    //自由创建剧本（FreeSceneActivity）
    @POST("/jiansheng/youxiang/api/user/v1/play/createCustomNovel")
    suspend fun createCustomNovel(
        @Body body: CreateCustomNovelReq?,
        @Header("voucher") v: String?,
    ): BaseResp<CreatePlayInfo>
}
