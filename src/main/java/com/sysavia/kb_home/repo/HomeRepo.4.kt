package com.sysavia.kb_home.repo

import app.network.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.network.RespStateData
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

// Loads and updates novel, feed, voice, play list, special and agent data through the user API,
// sending the current user token with each request.
class HomeRepo : BaseRepository() {
    private val api: UserApi = getApi<UserApi>()

    suspend fun updateFeedUrl(req: UpdateFeedUrlReq, data: RespStateData<String>)
    {
        // The call is passed as a lambda, so it runs only when dealResp invokes it, and userToken
        // is read at that moment rather than when this method is entered.
        dealResp({ api.updateFeedUrl(req, userToken) }, data)
    }

    suspend fun getNovelDetail(req: GetNovelDetailReq, data: RespStateData<NovelDetail>)
    {
        dealResp({ api.getNovelDetail(req, userToken) }, data)
    }

    suspend fun updateFeedback(req: UpdateFeedbackReq, data: RespStateData<Boolean>)
    {
        dealResp({ api.updateFeedback(req, userToken) }, data)
    }

    suspend fun getOriginalConfig(data: RespStateData<OriginalConfig>)
    {
        dealResp({ api.getOriginalConfig(userToken) }, data)
    }

    suspend fun updateVoice(req: UpdateVoiceReq, data: RespStateData<Boolean>)
    {
        dealResp({ api.updateVoice(req, userToken) }, data)
    }

    suspend fun getPlayListPage(req: GetPlayListReq, data: RespStateData<List<PlayChapterBean>>)
    {
        dealResp({ api.getPlayListPage(req, userToken) }, data)
    }

    suspend fun userAgentFollow(req: UserAgentFollowReq, data: RespStateData<Any>)
    {
        dealResp({ api.userAgentFollow(req, userToken) }, data)
    }

    suspend fun getSpecialList(req: SpecialReq, data: RespStateData<List<SpecialBean>>)
    {
        // Special lists are served by the short-story topic list endpoint, so the names on each
        // side differ.
        dealResp({ api.getShortStoryTopicList(req, userToken) }, data)
    }

    /**
     * Takes the same request type as userAgentFollow but calls a different endpoint.
     */
    suspend fun userAgentRelation(req: UserAgentFollowReq, data: RespStateData<Any>)
    {
        dealResp({ api.userAgentRelation(req, userToken) }, data)
    }

    suspend fun getSpecialShareHead(req: SpecialHeadReq, data: RespStateData<ShareHeadBean>)
    {
        // The share header comes from the short-story topic detail endpoint.
        dealResp({ api.getShortStoryTopicDetail(req, userToken) }, data)
    }

}
