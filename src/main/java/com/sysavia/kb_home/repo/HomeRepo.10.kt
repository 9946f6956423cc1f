package com.sysavia.kb_home.repo

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.AgentAudioVipTypeReq
import com.sysavia.kb_home.bean.FeedText
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.ForwardShareBean
import com.sysavia.kb_home.bean.ForwardShareReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QuerySummary
import com.sysavia.kb_home.bean.QuerySummaryReq
import com.sysavia.kb_home.bean.QueryWithParagraphReq
import com.sysavia.kb_home.bean.QuestionToWavReq
import com.sysavia.kb_home.bean.RecommendAgent
import com.sysavia.kb_home.bean.RecommendAgentListReq
import com.sysavia.kb_home.bean.RemoveAgentReq
import com.sysavia.kb_home.bean.ShareDetailBean
import com.sysavia.kb_user.bean.ShareDetailBeanReq
import app.network.UserApi

// Repository calls that send the request together with the current user token
// and hand the response to dealResp.
class HomeRepo : BaseRepository() {
    /**
     * The client is read once, when the repository is built, so a later change to
     * ApiManager.userApi does not reach an existing HomeRepo.
     */
    private val api: UserApi = ApiManager.userApi

    /**
     * The token is read inside the lambda, so each request uses the token current when dealResp
     * runs it, not one captured earlier.
     */
    suspend fun detailShare(req: ShareDetailBeanReq, data: RespStateData<ShareDetailBean>) =
        dealResp({ api.detailShare(req = req, token = getUserToken()) }, data)

    suspend fun querySummary(req: QuerySummaryReq, data: RespStateData<QuerySummary>) =
        dealResp({ api.querySummary(req = req, token = getUserToken()) }, data)

    /**
     * Only the token is passed here; this call takes no request object.
     */
    suspend fun feedList(data: RespStateData<FeedText>) =
        dealResp({ api.feedList(token = getUserToken()) }, data)

    suspend fun queryWithParagraph(
        req: QueryWithParagraphReq,
        data: RespStateData<QueryFinalChapter>,
    ) =
        dealResp({ api.queryWithParagraph(req = req, token = getUserToken()) }, data)

    suspend fun feedTxtToWav(
        req: FeedTxtToWavReq,
        data: RespStateData<List<FeedTxtToWavData>>,
    ) =
        dealResp({ api.feedTxtToWav(req = req, token = getUserToken()) }, data)

    /**
     * Shares the result type of feedTxtToWav, so both calls can feed the same
     * List<FeedTxtToWavData> handling.
     */
    suspend fun questionToWav(
        req: QuestionToWavReq,
        data: RespStateData<List<FeedTxtToWavData>>,
    ) = dealResp({ api.questionToWav(req = req, token = getUserToken()) }, data)

    suspend fun forwardShare(req: ForwardShareReq, data: RespStateData<ForwardShareBean>) =
        dealResp({ api.forwardShare(req = req, token = getUserToken()) }, data)

    suspend fun recommendAgentList(
        req: RecommendAgentListReq,
        data: RespStateData<List<RecommendAgent>>,
    )=
        dealResp({ api.recommendAgentList(req = req, token = getUserToken()) }, data)

    suspend fun getAgentAudioVipTypeList(
        req: AgentAudioVipTypeReq,
        data: RespStateData<List<AgentAudioVipBean>>,
    ) =
        dealResp({ api.getAgentAudioVipTypeList(req = req, token = getUserToken()) }, data)

    /**
     * The result is a plain String rather than a bean.
     */
    suspend fun  removeAgent(req: RemoveAgentReq, data: RespStateData<String>)=
        dealResp({ api.removeAgent(req = req, token = getUserToken()) }, data)

}
