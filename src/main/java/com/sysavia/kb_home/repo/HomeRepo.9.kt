package com.sysavia.kb_home.repo

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.DailyCount
import com.sysavia.kb_home.bean.DeleteCommentBean
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.QueryPlayDetailReq
import com.sysavia.kb_home.bean.RemoveAgentReq
import com.sysavia.kb_home.bean.ShareInfoReq
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.DeleteCommentBeanReq
import com.sysavia.kb_user.bean.DeleteShareBeanReq
import app.network.UserApi

// Suspend calls that fetch share, novel, chapter, play, comment and category
// data through the API with the user token and pass the responses to dealResp.
class HomeRepo(val api: UserApi) : BaseRepository() {

    suspend fun createShare(shareInfo: ShareInfoReq, data: RespStateData<CreateShareBean>) {
        // The API call is passed as a lambda, so userToken is read only when dealResp runs it, not
        // when createShare is entered; the result is delivered through data rather than returned.
        dealResp({ api.createShare(shareInfo, userToken) }, data)
    }

    suspend fun queryAllCategory(data: RespStateData<List<String>>) {
        dealResp({ api.queryAllCategory(userToken) }, data)
    }

    suspend fun customNovelDetail(
        customNovelDetailReq: CustomNovelDetailReq,
        data: RespStateData<CustomNovelDetail>
    ) {
        dealResp(
            { api.customNovelDetail(customNovelDetailReq, userToken) },
            data
        )
    }

    suspend fun queryChapterByPlay(
        queryChapterByPlayReq: QueryChapterByPlayReq,
        data: RespStateData<ChaptersBean>
    ) {
        // This goes to the viewChapter endpoint, not one named after queryChapterByPlay; the
        // result lands in a ChaptersBean from kb_user.
        dealResp({ api.viewChapter(queryChapterByPlayReq, userToken) }, data)
    }

    suspend fun dailyCount(removeAgentReq: RemoveAgentReq, data: RespStateData<DailyCount>) {
        // The request type is RemoveAgentReq and the endpoint is getDailyDiaryList, though the
        // result is typed DailyCount.
        dealResp({ api.getDailyDiaryList(removeAgentReq, userToken) }, data)
    }

    suspend fun queryFeedbackKeyword(data: RespStateData<List<String>>) {
        dealResp({ api.queryFeedbackKeywords(userToken) }, data)
    }

    suspend fun deleteComment(
        deleteCommentBeanReq: DeleteCommentBeanReq,
        data: RespStateData<DeleteCommentBean>
    ) {
        dealResp({ api.deleteComment(deleteCommentBeanReq, userToken) }, data)
    }

    suspend fun queryFinalChapter(
        queryFinalChapterReq: QueryFinalChapterReq,
        data: RespStateData<QueryFinalChapter>
    ) {
        dealResp({ api.queryFinalChapter(queryFinalChapterReq, userToken) }, data)
    }

    suspend fun deleteShare(deleteShareBeanReq: DeleteShareBeanReq, data: RespStateData<Boolean>) {
        // This maps to deleteOwnerShare, and only a Boolean comes back through data.
        dealResp({ api.deleteOwnerShare(deleteShareBeanReq, userToken) }, data)
    }

    suspend fun queryPlayDetail(
        queryPlayDetailReq: QueryPlayDetailReq,
        data: RespStateData<QueryPlayDetail>
    ) {
        dealResp({ api.queryPlayDetail(queryPlayDetailReq, userToken) }, data)
    }
}
