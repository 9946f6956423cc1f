/*
 * Forwards user requests to UserApi. Each suspend method builds a lambda that calls one endpoint
 * with the caller's request object and the result of getUserToken. It then hands that lambda and a
 * RespStateData holder to dealResp from BaseRepository. Callers get no return value; they read the
 * outcome from the holder they passed in, which is typed to the endpoint's BaseResp payload.
 */
package com.sysavia.kb_common.mvvm

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.AdRewardEnergy
import com.sysavia.kb_common.bean.AdRewardEnergyReq
import com.sysavia.kb_common.bean.CreateCommentInfo
import com.sysavia.kb_common.bean.CreateCommentReq
import com.sysavia.kb_common.bean.FeedbackReq
import com.sysavia.kb_common.bean.GetUserNoticeListReq
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.UserAgentFollowReq
import com.sysavia.kb_common.bean.UserNoticeCount
import com.sysavia.kb_common.bean.UserNoticeInfo
import com.sysavia.kb_common.network.RespStateData

/**
 * The api instance is supplied by the caller, and this class declares no other fields, so its
 * methods have no call-order dependency among themselves.
 */
class CommonRepo(
    private val api: UserApi
) : BaseRepository() {


    suspend fun getUserMsgList(getUserNoticeListReq: GetUserNoticeListReq, data: RespStateData<List<MsgData>>) {
        // getUserToken runs inside the lambda, so the token is read only when dealResp invokes it,
        // not when this method is entered.
        dealResp({ api.getUserMessageList(getUserNoticeListReq, getUserToken()) }, data)
    }

    /**
     * The payload type is Any, so callers get no typed fields from data for this call.
     */
    suspend fun feedback(feedbackReq: FeedbackReq, data: RespStateData<Any>) {
        dealResp({ api.feedback(feedbackReq, getUserToken()) }, data)
    }


    suspend fun getLastUserMessage(data: RespStateData<MsgData>) {
        dealResp({ api.getLastUserMessage(getUserToken()) }, data)
    }

    suspend fun getUserAdConfig(data: RespStateData<UserAdConfig>) {
        dealResp({ api.getUserAdConfig(getUserToken()) }, data)
    }

    suspend fun adRewardFreeType(data: RespStateData<String>) {
        dealResp({ api.adRewardFreeType(getUserToken()) }, data)
    }


    suspend fun getUserNoticeCount(data: RespStateData<UserNoticeCount>) {
        dealResp({ api.getUserNoticeCount(getUserToken()) }, data)
    }

    suspend fun createComment(createCommentReq: CreateCommentReq, data: RespStateData<CreateCommentInfo>) {
        dealResp({ api.createComment(createCommentReq, getUserToken()) }, data)
    }

    suspend fun getUserNoticeList(
        getUserNoticeListReq: GetUserNoticeListReq,
        data: RespStateData<List<UserNoticeInfo>>
    ) {
        // Shares GetUserNoticeListReq with getUserMsgList but calls the paged notice endpoint, so
        // the same request type fills a List<UserNoticeInfo> instead of a List<MsgData>.
        dealResp({ api.getUserNoticeInfoPage(getUserNoticeListReq, getUserToken()) }, data)
    }

    suspend fun adRewardEnergy(
        adRewardEnergyReq: AdRewardEnergyReq,
        data: RespStateData<AdRewardEnergy>
    ) {
        dealResp({ api.adRewardEnergy(adRewardEnergyReq, getUserToken()) }, data)
    }

    suspend fun userAgentFollow(userAgentFollowReq: UserAgentFollowReq, data: RespStateData<Any>) {
        dealResp({ api.userAgentFollow(userAgentFollowReq, getUserToken()) }, data)
    }
}
