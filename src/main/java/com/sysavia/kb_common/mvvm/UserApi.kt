/*
 * Declares the Retrofit contract behind CommonRepo. Every endpoint is a suspend POST whose reply
 * is wrapped in BaseResp, with the payload type that the matching RespStateData in the repository
 * expects. The session token always travels in a header named voucher. Request objects, where
 * present, are serialized as the body by the converter the Retrofit instance was built with.
 */
package com.sysavia.kb_common.mvvm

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
import com.sysavia.kb_common.network.BaseResp
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UserApi {


    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path segment the base URL carries.
     */
    @POST("/jiansheng/youxiang/api/user/v1/userNoticeInfo/getUserMessageList")
    suspend fun getUserMessageList(
        @Body req: GetUserNoticeListReq,
        @Header("voucher") token: String
    ): BaseResp<List<MsgData>>


    @POST("/jiansheng/youxiang/api/user/v1/appFeedback/feedback")
    suspend fun feedback(
        @Body req: FeedbackReq,
        @Header("voucher") token: String
    ): BaseResp<Any>


    @POST("/jiansheng/youxiang/api/user/v1/userNoticeInfo/getLastUserMessage")
    suspend fun getLastUserMessage(
        @Header("voucher") token: String
    ): BaseResp<MsgData>


    @POST("/jiansheng/youxiang/api/user/v1/ad/getUserAdConfig")
    suspend fun getUserAdConfig(
        @Header("voucher") token: String
    ): BaseResp<UserAdConfig>

    @POST("/jiansheng/youxiang/api/user/v1/ad/adRewardFreeType")
    suspend fun adRewardFreeType(
        @Header("voucher") token: String
    ): BaseResp<String>

    @POST("/jiansheng/youxiang/api/user/v1/userNoticeInfo/userNoticeCount")
    suspend fun getUserNoticeCount(
        @Header("voucher") token: String
    ): BaseResp<UserNoticeCount>


    /**
     * This is the only v2 route here, while all others use v1, so changing an API version means
     * editing each path string separately.
     */
    @POST("/jiansheng/youxiang/api/user/v2/shareComment/createComment")
    suspend fun createComment(
        @Body req: CreateCommentReq,
        @Header("voucher") token: String
    ): BaseResp<CreateCommentInfo>


    /**
     * Takes the same request type as getUserMessageList, so a change to GetUserNoticeListReq
     * affects both endpoints.
     */
    @POST("/jiansheng/youxiang/api/user/v1/userNoticeInfo/userNoticeInfoPage")
    suspend fun getUserNoticeInfoPage(
        @Body req: GetUserNoticeListReq,
        @Header("voucher") token: String
    ): BaseResp<List<UserNoticeInfo>>

    @POST("/jiansheng/youxiang/api/user/v1/ad/adRewardEnergy")
    suspend fun adRewardEnergy(
        @Body req: AdRewardEnergyReq,
        @Header("voucher") token: String
    ): BaseResp<AdRewardEnergy>

    /**
     * Like feedback, this returns BaseResp<Any>, so the response payload reaches callers untyped.
     */
    @POST("/jiansheng/youxiang/api/user/v1/agent/userAgentFollow")
    suspend fun userAgentFollow(
        @Body req: UserAgentFollowReq,
        @Header("voucher") token: String
    ): BaseResp<Any>
}
