/*
 * Wraps nine NaviApi calls for agent discovery, following, user search and share listing. Each
 * suspend method hands dealResp two things: a block that calls the API with the caller's request
 * object and getUserToken(), and the RespStateData the caller supplied. Apart from the api, the
 * repository holds no state of its own. Every method returns Unit, so callers read the outcome
 * from the RespStateData they passed in.
 */
package com.sysavia.kb_navigation.repo

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.network.RespStateData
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
import com.sysavia.kb_navigation.api.NaviApi

/**
 * The NaviApi comes in through the constructor, so any implementation can be supplied.
 */
class NaviRepo(private val api: NaviApi) : BaseRepository() {

    suspend fun getFollowAgentList(
        followAgent: FollowAgent,
        respStateData: RespStateData<List<Discover>>
    ) {
        // The API call sits inside a lambda, so getUserToken() is read only when dealResp runs the
        // block, not when this method is entered.
        dealResp(
            { api.getFollowAgentList(followAgent, getUserToken()) },
            respStateData
        )
    }

    /**
     * The payload is typed as Any, as in userAgentFollow, because callers of these follow and
     * unfollow calls get no typed result.
     */
    suspend fun userCancelAgentFollow(
        userCancelAgentFollow: UserCancelAgentFollow,
        respStateData: RespStateData<Any>
    ) {
        dealResp(
            { api.userCancelAgentFollow(userCancelAgentFollow, getUserToken()) },
            respStateData
        )
    }

    suspend fun getDiscoverAgentPageList(
        discoverAgentReq: DiscoverAgentReq,
        respStateData: RespStateData<List<Discover>>
    ) {
        dealResp(
            { api.getDiscoverAgentPageList(discoverAgentReq, getUserToken()) },
            respStateData
        )
    }

    /**
     * Results are NewUserInfo from the home module's bean package, not a navigation type.
     */
    suspend fun getSearchUserPageList(
        searchUserPageReq: SearchUserPageReq,
        respStateData: RespStateData<List<NewUserInfo>>
    ) {
        dealResp(
            { api.getSearchUserPageList(searchUserPageReq, getUserToken()) },
            respStateData
        )
    }

    suspend fun getDiscoverAgentList(
        discoverAgent: DiscoverAgent,
        respStateData: RespStateData<List<Discover>>
    ) {
        dealResp(
            { api.getDiscoverAgentList(discoverAgent, getUserToken()) },
            respStateData
        )
    }


    /**
     * Unlike the list methods, this fills a single Discover rather than a list.
     */
    suspend fun getAgentInfoDetail(
        agentInfoDetail: AgentInfoDetail,
        respStateData: RespStateData<Discover>
    ) {
        dealResp(
            { api.getAgentInfoDetail(agentInfoDetail, getUserToken()) },
            respStateData
        )
    }

    suspend fun userAgentFollow(
        userAgentFollow: UserAgentFollow,
        respStateData: RespStateData<Any>
    ) {
        dealResp(
            { api.userAgentFollow(userAgentFollow, getUserToken()) },
            respStateData
        )
    }

    suspend fun shareListPage(
        chapterShareReq: ChapterShareReq,
        respStateData: RespStateData<List<ShareSceneInfo>>
    ) {
        dealResp(
            { api.shareListPage(chapterShareReq, getUserToken()) },
            respStateData
        )
    }

    /**
     * This has the same shape as shareListPage but takes a search request, and both fill a list of
     * ShareSceneInfo.
     */
    suspend fun shareSearchListPage(
        chapterSearchShareReq: ChapterSearchShareReq,
        respStateData: RespStateData<List<ShareSceneInfo>>
    ) {
        dealResp(
            { api.shareSearchListPage(chapterSearchShareReq, getUserToken()) },
            respStateData
        )
    }

}
