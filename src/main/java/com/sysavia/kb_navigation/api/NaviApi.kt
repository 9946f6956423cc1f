/*
 * Retrofit interface for the explore module's server calls. Each method is a suspend POST that
 * sends a request object as the body and the user's voucher as a header, and each answer arrives
 * wrapped in BaseResp, whose code callers check before reading data. Because they suspend, they
 * must be called from a coroutine, and a transport failure or non-2xx status surfaces as a thrown
 * exception rather than as a BaseResp.
 */
package com.sysavia.kb_navigation.api

import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_home.bean.NewUserInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_navigation.bean.ChapterSearchShareReq
import com.sysavia.kb_navigation.bean.ChapterShareReq
import com.sysavia.kb_navigation.bean.Discover
import com.sysavia.kb_navigation.bean.DiscoverAgent
import com.sysavia.kb_navigation.bean.DiscoverAgentReq
import com.sysavia.kb_navigation.bean.FollowAgent
import com.sysavia.kb_navigation.bean.SearchUserPageReq
import com.sysavia.kb_navigation.bean.ShareSceneInfo
import com.sysavia.kb_navigation.bean.UserAgentFollow
import com.sysavia.kb_navigation.bean.UserCancelAgentFollow
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The explore module's endpoints (NaviRepo's calls): agents to discover and follow, users found by
 * name or id, and the pages of published shares.
 */
interface NaviApi {
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getFollowAgentList")
    suspend fun getFollowAgentList(@Body req: FollowAgent, @Header("voucher") voucher: String): BaseResp<List<Discover>>

    /**
     * The answer carries Any as its data, so callers can act only on the code.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/userCancelAgentFollow")
    suspend fun userCancelAgentFollow(@Body req: UserCancelAgentFollow, @Header("voucher") voucher: String): BaseResp<Any>

    /**
     * Returns the same Discover list type as getDiscoverAgentList; the two differ only in path and
     * request type.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getDiscoverAgentPageList")
    suspend fun getDiscoverAgentPageList(@Body req: DiscoverAgentReq, @Header("voucher") voucher: String): BaseResp<List<Discover>>

    /**
     * Users come back as NewUserInfo, a bean from the home module.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/user/getSearchUserPageList")
    suspend fun getSearchUserPageList(@Body req: SearchUserPageReq, @Header("voucher") voucher: String): BaseResp<List<NewUserInfo>>

    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getDiscoverAgentList")
    suspend fun getDiscoverAgentList(@Body req: DiscoverAgent, @Header("voucher") voucher: String): BaseResp<List<Discover>>

    /**
     * Returns a single Discover rather than a list.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/getAgentInfoDetail")
    suspend fun getAgentInfoDetail(@Body req: AgentInfoDetail, @Header("voucher") voucher: String): BaseResp<Discover>

    /**
     * As with userCancelAgentFollow, only the code is meaningful here.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/agent/userAgentFollow")
    suspend fun userAgentFollow(@Body req: UserAgentFollow, @Header("voucher") voucher: String): BaseResp<Any>

    /**
     * Plain and searched share pages both yield ShareSceneInfo lists.
     */
    @POST(value = "/examplecorp/exampleapp/api/user/v1/share/shareListPage")
    suspend fun shareListPage(@Body req: ChapterShareReq, @Header("voucher") voucher: String): BaseResp<List<ShareSceneInfo>>

    @POST(value = "/examplecorp/exampleapp/api/user/v1/share/shareSearchListPage")
    suspend fun shareSearchListPage(@Body req: ChapterSearchShareReq, @Header("voucher") voucher: String): BaseResp<List<ShareSceneInfo>>
}
