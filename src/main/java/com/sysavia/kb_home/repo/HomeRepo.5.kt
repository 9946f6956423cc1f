package com.sysavia.kb_home.repo

import app.network.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.network.RetrofitFactory
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.ChatLogReq
import com.sysavia.kb_home.bean.SpecialListReq
import com.sysavia.kb_home.bean.SpuListReq
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.SupBean
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.UserVoiceTrainReq
import com.sysavia.kb_home.bean.UserVoiceUseReq
import com.sysavia.kb_home.bean.ValidateOriginalReq
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.bean.VisitorLoginReq
import com.jalvalin.bean.ShareListBean

// Suspend calls that wrap user login, agent follow, voice, share list, chat list and
// token requests; most of them pass the stored user token to the API.
class HomeRepo : BaseRepository() {

    /**
     * One UserApi proxy is built per HomeRepo instance from the shared RetrofitFactory.instance.
     */
    private val api: UserApi = RetrofitFactory.instance
        .create(UserApi::class.java)


    /**
     * 取消关注
     */
    suspend fun userCancelAgentFollow(req: UserCancelAgentFollowReq, data: RespStateData<Any>) {
        // getUserToken() sits inside the block, so the token is read each time the block runs, not
        // when this method is entered.
        dealResp(
            { api.cancelAgentFollow(req, getUserToken()) },
            data
        )
    }

    suspend fun getSpecialShareList(req: SpecialListReq, data: RespStateData<List<ShareListBean>>) {
        dealResp(
            { api.getTopicShareList(req, getUserToken()) },
            data
        )
    }


    /**
     * 登录
     */
    suspend fun userLogin(req: VisitorLoginReq, data: RespStateData<VisitorLoginBean>) {
        // Only call in this class that sends no user token; it takes just the request and fills
        // data with a VisitorLoginBean.
        dealResp(
            { api.userLogin(req) },
            data
        )
    }

    /**
     * 查询商品列表
     */
    suspend fun getSpuList(req: SpuListReq, data: RespStateData<List<SupBean>>) {
        dealResp(
            { api.getSpuList(req, getUserToken()) },
            data
        )
    }

    suspend fun userVoiceTrain(req: UserVoiceTrainReq, data: RespStateData<UserVoiceTrainInfo>) {
        dealResp(
            { api.userVoiceTrain(req, getUserToken()) },
            data
        )
    }

    /**
     * No request body here; the user token is the only argument sent.
     */
    suspend fun getSseFlowWord(data: RespStateData<SseFlowWord>) {
        dealResp(
            { api.getSseFlowWord(getUserToken()) },
            data
        )
    }

    suspend fun userVoiceUse(req: UserVoiceUseReq, data: RespStateData<Boolean>) {
        dealResp(
            { api.userVoiceUse(req, getUserToken()) },
            data
        )
    }

    /**
     * 获取tts的token
     */
    suspend fun getToken(data: RespStateData<TTSTokenBean>) {
        // The TTS token is asked for with the user token, so it is a separate value from it.
        dealResp(
            { api.getTtsToken(getUserToken()) },
            data
        )
    }

    suspend fun validateOriginal(req: ValidateOriginalReq, data: RespStateData<Boolean>) {
        dealResp(
            { api.validateOriginal(req, getUserToken()) },
            data
        )
    }

    suspend fun getUserChatList(req: ChatLogReq, data: RespStateData<List<ChatLog>>) {
        dealResp(
            { api.getUserChatList(req, getUserToken()) },
            data
        )

    }


}
