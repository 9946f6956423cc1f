/*
 * Forwards user, play, novel, message, payment and VIP requests to a UserApi endpoint, with one
 * suspend method per endpoint. Each method wraps a single api call in a lambda and passes it to
 * dealResp, which is inherited from BaseRepository, together with a caller-supplied RespStateData
 * typed to the expected result. The repository holds no state of its own beyond the api reference.
 * Most calls also pass userToken, which this class does not declare, while a few code and login
 * calls pass none. The methods need no particular call order, and several of them share request or
 * result types across different endpoints.
 */
package com.sysavia.kb_user.repo

import app.user.api.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.CheckVersionBean
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.InteractAuthBean
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.bean.UpdateGenderReq
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.network.RespStateData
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

/**
 * The UserApi comes in through the constructor and is a public val, so callers can reach the same
 * instance that every method here uses.
 */
class LoginRepo constructor(
    val api: UserApi
) : BaseRepository() {
    /**
     * No userToken is sent here. The same holds for userLogin, bindSendCode, userBindPhone and
     * certifiedUserLogin, while every other method passes one. The result is typed as Any, so the
     * payload is left untyped.
     */
    suspend fun userSendCode(req: UserSendCodeReq, data: RespStateData<Any>) {
        // The api call is wrapped in a lambda rather than invoked here, so it runs only if and
        // when dealResp invokes it. Every method below follows this same pattern with its own
        // endpoint.
        dealResp({ api.userSendCode(req) }, data)
    }

    /**
     * The result is a QuestionProgressRes. Its nested AgentQuestion type is what
     * getQuestionDetailProgress returns for a single entry.
     */
    suspend fun getQuestionProgress(req: GetQuestionProgressReq, data:RespStateData<QuestionProgressRes>){
        dealResp({ api.getQuestionProgress(req,userToken) }, data)
    }
    suspend fun getUserInfo(data: RespStateData<UserInfoBean>) {
        dealResp({ api.getUserInfo(userToken) }, data)
    }

    /**
     * YanRechargeTypeReq is also the request type for getUserVipConfigList and getRenewVipData,
     * and each of the three returns a different list type.
     */
    suspend fun getYanRechargeTypeList(req: YanRechargeTypeReq, data: RespStateData<List<YanRechargeTypeData>>) {
        dealResp({ api.getYanRechargeTypeList(req, userToken) }, data)
    }
    suspend fun getUserYanBalance(data: RespStateData<UserBalance>) {
        dealResp({ api.getUserYanBalance(userToken) }, data)
    }

    /**
     * Returns a BizContentData, the same result type as yanRecharge, although the two calls take
     * different request types.
     */
    suspend fun payAndroidUserVip(req: PayAndroidUserVipReq, data: RespStateData<BizContentData>) {
        dealResp({ api.payAndroidUserVip(req, userToken) }, data)
    }
    /**
     * Yields a PreEnterBean, which detail also produces through api.novelDetail with a
     * NovelDetailReq.
     */
    suspend fun preEnter(req: PreEnterReq, data: RespStateData<PreEnterBean>) {
        dealResp({ api.preEnter(req, userToken) }, data)
    }

    /**
     * Returns a UserInfoBean, the same type produced by getUserInfo, updateGender and
     * getUserInfoDetail.
     */
    suspend fun updateUserInfo(req: UpdateUserInfoReq, data: RespStateData<UserInfoBean>) {
        dealResp({ api.updateUserInfo(req, userToken) }, data)
    }

    /**
     * Sends a VisitorLoginRequest with no token. certifiedUserLogin is the separate login call,
     * and it uses a CertifiedUserLoginReq instead.
     */
    suspend fun userLogin(request: VisitorLoginRequest, data: RespStateData<VisitorLoginBean>) {
        dealResp({ api.userLogin(request) }, data)
    }

    /**
     * Reuses the UserSendCodeReq type from userSendCode but targets api.userBindPhoneSendCode,
     * again without a token.
     */
    suspend fun bindSendCode(req: UserSendCodeReq, data: RespStateData<Any>) {
        dealResp({ api.userBindPhoneSendCode(req) }, data)
    }

    suspend fun updateVoice(req: UpdateVoiceReq, data: RespStateData<Any>) {
        dealResp({ api.updateVoice(req, userToken) }, data)
    }

    /**
     * Takes a BindPhoneCodeReq and no token, unlike the other update calls such as updateVoice and
     * updateUserInfo.
     */
    suspend fun userBindPhone(req: BindPhoneCodeReq, data: RespStateData<Any>) {
        dealResp({ api.userBindPhone(req) }, data)
    }

    suspend fun userShareList(req: UserShareListReq, data: RespStateData<List<UserShareListBean>>) {
        dealResp({ api.userShareList(req, userToken) }, data)
    }

    /**
     * The data object is typed as a LinkedList rather than the plain List used by the other list
     * methods.
     */
    suspend fun userPlayList(req: UserPlayListReq, data: RespStateData<LinkedList<UserPlayListBean>>) {
        dealResp({ api.userPlayList(req, userToken) }, data)
    }

    suspend fun checkAddAgent(data: RespStateData<Boolean>) {
        dealResp({ api.checkAddAgent(userToken) }, data)
    }

    /**
     * The method name differs from the endpoint: it calls api.getAppVersionConfig.
     */
    suspend fun checkVersion(data: RespStateData<CheckVersionBean>) {
        dealResp({ api.getAppVersionConfig(userToken) }, data)
    }

    suspend fun removeUser(data: RespStateData<String>) {
        dealResp({ api.removeUser(userToken) }, data)
    }

    suspend fun queryLatestNovelNoAgent(data: RespStateData<List<QueryLatestPlay>>) {
        dealResp({ api.queryLatestNovelNoAgent(userToken) }, data)
    }

    suspend fun messageRead(req: MessageReq, data: RespStateData<String>) {
        dealResp({ api.messageRead(req, userToken) }, data)
    }

    /**
     * Calls api.userClickList and fills a list of UserBaseListBean.
     */
    suspend fun userLookList(req: UserLookListReq, data: RespStateData<List<UserBaseListBean>>) {
        dealResp({ api.userClickList(req, userToken) }, data)
    }

    /**
     * The result is a MutableList of the nested UserInfoBean.AgentInfo type.
     */
    suspend fun queryUserAgent(req: GetUserAgentReq, data: RespStateData<MutableList<UserInfoBean.AgentInfo>>) {
        dealResp({ api.queryUserAgent(req, userToken) }, data)
    }

    /**
     * Takes a QueryLatestPlayReq. queryLatestNovelNoAgent returns the same List<QueryLatestPlay>
     * type with no request object.
     */
    suspend fun queryLatestPlay(req: QueryLatestPlayReq, data: RespStateData<List<QueryLatestPlay>>) {
        dealResp({ api.queryLatestPlay(req, userToken) }, data)
    }

    suspend fun preparePlay(req: PreparePlayReq, data: RespStateData<PreparePlay>) {
        dealResp({ api.preparePlay(req, userToken) }, data)
    }

    /**
     * Calls api.createPlay. startPlay, joinPlay and createCustomNovel all produce a
     * CreatePlayInfo.
     */
    suspend fun startPlay(req: StartPlayReq, data: RespStateData<CreatePlayInfo>) {
        dealResp({ api.createPlay(req, userToken) }, data)
    }

    suspend fun joinPlay(req: JoinPlayReq, data: RespStateData<CreatePlayInfo>) {
        dealResp({ api.joinPlay(req, userToken) }, data)
    }

    /**
     * Despite its short name, this posts an InsertShareReq through api.insertShare and returns an
     * InsertShareInfo.
     */
    suspend fun insert(req: InsertShareReq, data: RespStateData<InsertShareInfo>) {
        dealResp({ api.insertShare(req, userToken) }, data)
    }

    /**
     * Takes the same NovelsReq as allNovels but calls api.queryAllFanNovel.
     */
    suspend fun queryAllSystemNovel(req: NovelsReq, data: RespStateData<List<AllNovels>>) {
        dealResp({ api.queryAllFanNovel(req, userToken) }, data)
    }

    suspend fun getUserEnergy(data: RespStateData<UserEnergy>) {
        dealResp({ api.getUserEnergy(userToken) }, data)
    }

    /**
     * Takes an AllNovelsReq, not the NovelsReq used by allNovels and queryAllSystemNovel.
     */
    suspend fun getUserVoiceList(req: AllNovelsReq, data: RespStateData<List<UserVoiceInfo>>) {
        dealResp({ api.getUserVoiceList(req, userToken) }, data)
    }

    suspend fun detail(req: NovelDetailReq, data: RespStateData<PreEnterBean>) {
        dealResp({ api.novelDetail(req, userToken) }, data)
    }

    /**
     * Fills the same List<UserVoiceInfo> type as getUserVoiceList, but takes a
     * ShareUserVoiceListReq.
     */
    suspend fun getShareUserVoiceList(req: ShareUserVoiceListReq, data: RespStateData<List<UserVoiceInfo>>) {
        dealResp({ api.getShareUserVoiceList(req, userToken) }, data)
    }

    /**
     * Uses the same MessageReq type as messageRead, but returns a List<MsgData> instead of a
     * String.
     */
    suspend fun getMessageList(req: MessageReq, data: RespStateData<List<MsgData>>) {
        dealResp({ api.getMessageList(req, userToken) }, data)
    }

    /**
     * Calls api.updateUserGender with an UpdateGenderReq from the shared bean package.
     */
    suspend fun updateGender(req: UpdateGenderReq, data: RespStateData<UserInfoBean>) {
        dealResp({ api.updateUserGender(req, userToken) }, data)
    }

    /**
     * Calls api.updateUserLike and returns a LikeShareBean.
     */
    suspend fun likeShare(req: LikeShareReq, data: RespStateData<LikeShareBean>) {
        dealResp({ api.updateUserLike(req, userToken) }, data)
    }

    /**
     * Calls api.userShareLikeList. Its result type, List<UserShareListBean>, matches userShareList
     * and userCommentList.
     */
    suspend fun userLikeList(req: UserLikeListReq, data: RespStateData<List<UserShareListBean>>) {
        dealResp({ api.userShareLikeList(req, userToken) }, data)
    }

    /**
     * Sends an OssStsRequest with the token and returns an OssSts object.
     */
    suspend fun ossSts(request: OssStsRequest, data: RespStateData<OssSts>) {
        dealResp({ api.ossSts(request, userToken) }, data)
    }

    /**
     * The result is a bare Int count wrapped in RespStateData.
     */
    suspend fun getUnReadMessageCount(data: RespStateData<Int>) {
        dealResp({ api.getUnReadMessageCount(userToken) }, data)
    }

    suspend fun userCommentList(req: UserCommentListReq, data: RespStateData<List<UserShareListBean>>) {
        dealResp({ api.userCommentList(req, userToken) }, data)
    }

    /**
     * Passes a NovelsReq to api.allNovels. queryAllSystemNovel sends the same request type to a
     * different endpoint.
     */
    suspend fun allNovels(req: NovelsReq, data: RespStateData<List<AllNovels>>) {
        dealResp({ api.allNovels(req, userToken) }, data)
    }

    suspend fun getUserVipConfigList(req: YanRechargeTypeReq, data: RespStateData<List<UserVipConfig>>) {
        dealResp({ api.getUserVipConfigList(req, userToken) }, data)
    }

    suspend fun yanRecharge(req: YanRechargeReq, data: RespStateData<BizContentData>) {
        dealResp({ api.yanRecharge(req, userToken) }, data)
    }

    /**
     * Returns a Boolean, the same result type as checkAddAgent and userYoung.
     */
    suspend fun deletePlay(req: DeletePlayReq, data: RespStateData<Boolean>) {
        dealResp({ api.deletePlay(req, userToken) }, data)
    }

    /**
     * Takes no request object, only the token, and returns a single CouponData rather than a list.
     */
    suspend fun getCouponList(data: RespStateData<CouponData>) {
        dealResp({ api.getCouponList(userToken) }, data)
    }

    /**
     * Returns a List<UpgradeVip>, built from the same YanRechargeTypeReq type used for the
     * recharge and VIP configuration lists.
     */
    suspend fun getRenewVipData(req: YanRechargeTypeReq, data: RespStateData<List<UpgradeVip>>) {
        dealResp({ api.getRenewVipData(req, userToken) }, data)
    }

    suspend fun certifiedUserLogin(req: CertifiedUserLoginReq, data: RespStateData<CertifiedUserLoginBean>) {
        dealResp({ api.certifiedLogin(req) }, data)
    }

    /**
     * The parameter named detail is a UserInfoDetail, passed as the request together with the
     * token.
     */
    suspend fun getUserInfoDetail(detail: UserInfoDetail, data: RespStateData<UserInfoBean>) {
        dealResp({ api.getUserInfoDetail(detail, userToken) }, data)
    }

    /**
     * The result is typed as a String.
     */
    suspend fun updateUserCityWorldCode(req: UpdateUserCityWorldCodeReq, data: RespStateData<String>) {
        dealResp({ api.updateUserCityWorldCode(req, userToken) }, data)
    }

    /**
     * Takes no request object and returns a List<AudioVipData>.
     */
    suspend fun getAudioVipList(data: RespStateData<List<AudioVipData>>) {
        dealResp({ api.getAudioVipList(userToken) }, data)
    }

    /**
     * Sends a ForwardChapterReq and returns a ForwardChapterBean.
     */
    suspend fun forwardChapter(req: ForwardChapterReq, data: RespStateData<ForwardChapterBean>) {
        dealResp({ api.forwardChapter(req, userToken) }, data)
    }

    suspend fun getAnswerQuestion(
        req: GetAnswerQuestionReq,
        data: RespStateData<AnswerQuestionBean>
    ) {
        // Like the other methods, this passes the request and the token to the api inside the
        // lambda given to dealResp.
        dealResp({ api.getAnswerQuestion(req, userToken) }, data)
    }

    suspend fun getQuestionDetailProgress(req: GetQuestionDetailProgressReq,data :RespStateData<QuestionProgressRes.AgentQuestion>){
        // The result is the nested QuestionProgressRes.AgentQuestion type, not the full
        // QuestionProgressRes that getQuestionProgress returns.
        dealResp({ api.getQuestionDetailProgress(req,userToken) }, data)
    }

    suspend fun getInteractAuth(data: RespStateData<InteractAuthBean>) {
        // A new InteractAuthReq is built with its no-argument constructor on each call, so callers
        // cannot set any request fields.
        dealResp({ api.getInteractAuth(InteractAuthReq(), userToken) }, data)
    }

    suspend fun shareConfig(req: WebConfigReq, data: RespStateData<WebConfigInfo>) {
        // Calls api.getWebConfig with a WebConfigReq and returns a WebConfigInfo.
        dealResp({ api.getWebConfig(req, userToken) }, data)
    }

    suspend fun getYanUserFlowList(req: YanUserFlowReq, data: RespStateData<List<YanUserFlowData>>) {
        // Calls the api.getYanFlowListV2 endpoint and returns a List<YanUserFlowData>.
        dealResp({ api.getYanFlowListV2(req, userToken) }, data)
    }

    suspend fun userYoung(req: UserYoungReq, data: RespStateData<Boolean>) {
        // Sends a UserYoungReq and returns a Boolean.
        dealResp({ api.userYoung(req, userToken) }, data)
    }

    suspend fun createCustomNovel(req: CreateCustomNovelReq, data: RespStateData<CreatePlayInfo>) {
        // Sends a CreateCustomNovelReq and returns a CreatePlayInfo, the same result type as
        // startPlay and joinPlay.
        dealResp({ api.createCustomNovel(req, userToken) }, data)
    }
}
