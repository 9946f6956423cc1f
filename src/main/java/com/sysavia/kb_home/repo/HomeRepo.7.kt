package com.sysavia.kb_home.repo

import app.network.UserApi
import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AgentReportReq
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.AnswerToWavReq
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.LikeShareBean
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.OpenLuckBoxReq
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_user.bean.LikeShareReq

/**
 * Every call here returns nothing; its outcome reaches the caller only through the RespStateData
 * it passes in, so that holder must be observed.
 */
class HomeRepo(private val api: UserApi) : BaseRepository() {

    suspend fun agentReport(req: AgentReportReq, data: RespStateData<String>) {
        dealResp({
            // The token is read inside the block given to dealResp, so each request uses the token
            // current when the block runs, not one captured when the repository was built.
            val userToken = getUserToken()
            api.submitUserReport(req,userToken)
        }, data)
    }

    suspend fun judgePlay(req: JudgePlayReq, data: RespStateData<JudgePlay>) {
        dealResp({
            val userToken = getUserToken()
            api.judgePlay(req,userToken)
        }, data)
    }

    suspend fun aiWriting(req: CustomNovelDetailReq, data: RespStateData<AiWriting>) {
        dealResp({
            val userToken = getUserToken()
            api.aiWriting(req,userToken)
        }, data)
    }

    suspend fun likeShare(req: LikeShareReq, data: RespStateData<LikeShareBean>) {
        dealResp({
            val userToken = getUserToken()
            api.updateUserLike(req,userToken)
        }, data)
    }

    suspend fun answerToWav(req: AnswerToWavReq, data: RespStateData<List<FeedTxtToWavData>>) {
        dealResp({
            val userToken = getUserToken()
            api.answerToWav(req,userToken)
        }, data)
    }

    suspend fun markChapter(req: MarkChapterReq,data: RespStateData<Boolean>) {

        dealResp({
            val userToken = getUserToken()
            api.markChapter(req,userToken)
        }, data)
    }

    /**
     * The response body is typed Any, so callers get no typed payload and should rely on the state
     * alone.
     */
    suspend fun cancelAgentLike(req: UserAgentFollowReq,data: RespStateData<Any>) {
        dealResp({
            val userToken = getUserToken()
            api.cancelAgentLike(req,userToken)
        }, data)
    }
    /**
     * Shares the JudgePlay result type with judgePlay, so both can feed the same kind of holder.
     */
    suspend fun openLuckBox(req: OpenLuckBoxReq,data: RespStateData<JudgePlay>) {
        dealResp({
            val userToken = getUserToken()
            api.openLuckBox(req,userToken)
        }, data)
    }

    suspend fun cancelAgentNoLike(req: UserAgentFollowReq,data: RespStateData<Any>) {
        dealResp({
            val userToken = getUserToken()
            api.cancelAgentNoLike(req,userToken)
        }, data)
    }
    suspend fun ossSts(req: OssStsReq, data: RespStateData<OssSts>) {
        dealResp({
            val userToken = getUserToken()
            api.getOssSts(req,userToken)
        }, data)
    }

}
