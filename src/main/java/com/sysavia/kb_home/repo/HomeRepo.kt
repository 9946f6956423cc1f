package com.sysavia.kb_home.repo

import app.network.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.bean.AgentAudioWavReq
import com.sysavia.kb_home.bean.AgentInfo
import com.sysavia.kb_home.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.AgentReportBean
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.RewriteChapterReq
import com.sysavia.kb_user.bean.ShareEnableReq

/**
 * Methods return nothing, so callers get the outcome only through the RespStateData they pass to
 * dealResp. The token is read inside each lambda, so it is fetched when dealResp runs the call,
 * not when the method is entered.
 */
class HomeRepo(private val api: UserApi): BaseRepository() {
    //获取智能体配音
    suspend fun getAgentAudioWav(req: AgentAudioWavReq, data: RespStateData<String>) {
        dealResp({ api.getAgentAudioWav(req, getUserToken()) }, data)
    }
    //智能体推演
    suspend fun replay(req: ReplayReq, data: RespStateData<ReplayInfo>) {
        dealResp({ api.replay(req, getUserToken()) }, data)
    }
    //获取智能体默认形象
    suspend fun getAgentDefaultImage(data: RespStateData<DefaultHeadInfo>) {
        dealResp({ api.getAgentDefaultImage(getUserToken()) }, data)
    }
    //推演前重新进行推演
    suspend fun restart(req: RestartReq, data: RespStateData<RestartBean>) {
        // Restart goes to the copy-or-delete play endpoint with the given request, and the outcome
        // is posted as a RestartBean.
        dealResp({ api.copyOrDeletePlay(req, getUserToken()) }, data)
    }
    //根据id获取智能体详情
    suspend fun getAgentInfo(detail: AgentInfoDetail, data: RespStateData<AgentInfo>) {
        dealResp({ api.getAgentInfo(detail, getUserToken()) }, data)
    }
    //提交修改章节
    suspend fun rewriteChapter(req: RewriteChapterReq, data: RespStateData<RewriteChapter>) {
        dealResp({ api.rewriteChapter(req, getUserToken()) }, data)
    }
    //根据id获取智能体详情
    suspend fun getAgentInfoDetail(detail: AgentInfoDetail, data: RespStateData<AgentInfo>) {
        dealResp({ api.getAgentInfoDetail(detail, getUserToken()) }, data)
    }
    //配置分享
    suspend fun shareConfig(req: WebConfigReq, data: RespStateData<WebConfigInfo>) {
        // Share settings come from the web config endpoint.
        dealResp({ api.getWebConfig(req, getUserToken()) }, data)
    }
    //获取性格模板列表
    suspend fun getAgentPersonalityList(data: RespStateData<List<String>>) {
        dealResp({ api.getAgentPersonalityList(getUserToken()) }, data)
    }
    //是否允许分享
    suspend fun shareEnable(req: ShareEnableReq, data: RespStateData<Boolean>) {
        dealResp({ api.shareEnable(req, getUserToken()) }, data)
    }
    //获取对应智能体的推演列表
    suspend fun getAgentReportList(data: RespStateData<AgentReportBean>) {
        // No agent id is sent here; the request carries only the user token.
        dealResp({ api.getUserReportList(getUserToken()) }, data)
    }

}
