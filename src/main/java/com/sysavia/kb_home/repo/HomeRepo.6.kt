package com.sysavia.kb_home.repo

import app.network.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_home.bean.AddNoviceStatusReq
import com.sysavia.kb_home.bean.AgentAudioTrainReq
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.GetUserFeedReq
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.InitCustomNovel
import com.sysavia.kb_home.bean.InitCustomNovelReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_home.bean.UserRoom
import com.sysavia.kb_home.bean.UserVoiceBean

/**
 * Each method wraps one UserApi call in a lambda and passes it, with the caller's RespStateData,
 * to dealResp. getUserToken() sits inside the lambda, so the token is read only when dealResp runs
 * the lambda, not when the method is called.
 */
class HomeRepo(private val api: UserApi) : BaseRepository() {

    suspend fun getUserFeedList(req: GetUserFeedReq, data: RespStateData<List<ChatLog>>) = dealResp({api.getUserFeedList(req, getUserToken())}, data)


    suspend fun addAgent(req: AddAgentReq, data: RespStateData<String>) = dealResp({api.addAgent(req, getUserToken())}, data)

    suspend fun getUserRoom(data: RespStateData<UserRoom>) = dealResp({api.getUserRoom(getUserToken())}, data)

    suspend fun addNoviceStatus(req: AddNoviceStatusReq, data: RespStateData<Int>) =
        dealResp({api.addNoviceStatus(req, getUserToken())}, data)


    suspend fun getUserVoice(data: RespStateData<UserVoiceBean>) = dealResp({api.getUserVoice(getUserToken())}, data)

    suspend fun agentAudioTrain(req: AgentAudioTrainReq, data: RespStateData<String>) =
        dealResp({api.agentAudioTrain(req, getUserToken())}, data)


    suspend fun increaseChapterTotal(req: IncreaseChapterTotalReq, data: RespStateData<List<IncreaseChapter>>) =
        dealResp({api.increaseChapterTotal(req, getUserToken())}, data)


    /**
     * agentLike and agentNoLike take the same UserAgentFollowReq. Only the endpoint called
     * differs, so one request object can serve either.
     */
    suspend fun agentLike(req: UserAgentFollowReq, data: RespStateData<Any>) = dealResp({api.agentLike(req, getUserToken())}, data)

    suspend fun initCustomNovel(req: InitCustomNovelReq, data: RespStateData<InitCustomNovel>) = dealResp({api.initCustomNovel(req, getUserToken())}, data)

    suspend fun agentNoLike(req: UserAgentFollowReq, data: RespStateData<Any>) = dealResp({api.agentNoLike(req, getUserToken())}, data)

    suspend fun integralRule(data: RespStateData<String>) = dealResp({api.getIntegralRule(getUserToken())}, data)

}
