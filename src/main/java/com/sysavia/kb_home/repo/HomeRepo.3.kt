package com.sysavia.kb_home.repo

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.GiftBean
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.network.RespStateData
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
import com.sysavia.kb_user.bean.Discover
import app.network.UserApi

/**
 * Each method hands its result to the caller's RespStateData through dealResp instead of returning
 * it, so callers observe the RespStateData they pass in.
 */
class HomeRepo(val api: UserApi) : BaseRepository() {
    suspend fun textFeedScore(req: TextFeedScoreReq, result: RespStateData<Any?>) {
        // The request is passed as a lambda, so neither the API call nor getUserToken() runs here.
        // Both run only when dealResp invokes it, which means the token is read at that moment.
        // The other methods follow the same pattern.
        dealResp({ api.textFeedScore(req, getUserToken()) }, result)
    }

    suspend fun getDiscoverAgentList(req: DiscoverAgentReq, result: RespStateData<List<Discover>>) {
        dealResp({ api.getDiscoverAgentList(req, getUserToken()) }, result)
    }

    suspend fun textToWav(req: TextToWavReq, result: RespStateData<List<TextToWav>>) {
        dealResp({ api.textToWav(req, getUserToken()) }, result)
    }

    suspend fun getGift(req: GetGiftReq, result: RespStateData<GiftBean>) {
        dealResp({ api.getGift(req, getUserToken()) }, result)
    }

    /**
     * Takes no request body; the user token is the only input sent.
     */
    suspend fun todayShared(result: RespStateData<Boolean>) {
        dealResp({ api.todayShared(getUserToken()) }, result)
    }

    suspend fun getGiftMeEntrance(req: GetGiftMeEntranceReq, result: RespStateData<Boolean>) {
        dealResp({ api.getGiftMeEntrance(req, getUserToken()) }, result)
    }

    suspend fun updateAgent(req: UpdateAgentReq, result: RespStateData<String>) {
        dealResp({ api.updateAgent(req, getUserToken()) }, result)
    }

    suspend fun getImageConfig(req: ImageConfigReq, result: RespStateData<ImageConfig>) {
        dealResp({ api.getImageConfig(req, getUserToken()) }, result)
    }

    suspend fun updateChatUrl(req: UpdateChatUrlReq, result: RespStateData<String>) {
        dealResp({ api.updateChatUrl(req, getUserToken()) }, result)
    }

    suspend fun getNovParagraphVoiceData(req: NovParagraphVoiceReq, result: RespStateData<NovParagraphVoice>) {
        dealResp({ api.getNovParagraphVoiceData(req, getUserToken()) }, result)
    }
}
