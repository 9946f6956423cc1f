package com.sysavia.kb_home.repo

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.ClearChatRecordReq
import com.sysavia.kb_home.bean.CommentListBean
import com.sysavia.kb_home.bean.CompleteCustomNovelReq
import com.sysavia.kb_home.bean.CreateCommentBean
import com.sysavia.kb_home.bean.PayAgentAudioVipReq
import com.sysavia.kb_home.bean.PayAndroidRmbAgentAudioVipReq
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.CommentBeanReq
import com.sysavia.kb_user.bean.CommentChildBeanReq
import com.sysavia.kb_user.bean.CreateCommentBeanReq
import com.sysavia.kb_user.bean.PrepareShareReq
import com.sysavia.kb_user.bean.PrivateShareBeanReq
import com.sysavia.kb_user.bean.PublishShareBeanReq
import app.network.UserApi

// Each call sends its request with the current user token and hands the
// response to the shared response handler.
class HomeRepo(val api: UserApi) : BaseRepository() {

    suspend fun clearChatRecord(req: ClearChatRecordReq, data: RespStateData<Any>) {
        // getUserToken() runs inside the block, so the token is read only when dealResp invokes
        // it, not when this method is entered. Every call below works the same way, and results
        // reach the caller only through data.
        dealResp({ api.clearChatRecord(req, getUserToken()) }, data)
    }

    suspend fun payAgentAudioVip(
        req: PayAgentAudioVipReq,
        data: RespStateData<String>
    ) {
        dealResp({ api.payAgentAudioVip(req, getUserToken()) }, data)
    }

    suspend fun commentChildList(req: CommentChildBeanReq, data: RespStateData<List<CommentListBean>>) {
        dealResp({ api.getChildCommentList(req, getUserToken()) }, data)
    }

    suspend fun payAndroidRmbAgentAudioVip(
        req: PayAndroidRmbAgentAudioVipReq,
        data: RespStateData<BizContentData>
    ) {
        dealResp({ api.payAndroidRmbAgentAudioVip(req, getUserToken()) }, data)
    }

    suspend fun commentList(req: CommentBeanReq, data: RespStateData<List<CommentListBean>>) {
        dealResp({ api.getCommentList(req, getUserToken()) }, data)
    }

    suspend fun prepareShare(chapterId: String, playId: String, data: RespStateData<PrepareShareBean>) {
        // chapterId and playId are both Strings and are passed to PrepareShareReq by position, so
        // swapping them would still compile but send each id in the other's place.
        dealResp({ api.prepareShare(PrepareShareReq(chapterId, playId), getUserToken()) }, data)
    }

    suspend fun completeCustomNovel(
        req: CompleteCustomNovelReq,
        data: RespStateData<CreatePlayInfo>
    ) {
        // This goes through api.createOriginal, and its result is delivered as CreatePlayInfo.
        dealResp({ api.createOriginal(req, getUserToken()) }, data)
    }

    suspend fun privateShare(req: PrivateShareBeanReq, data: RespStateData<Boolean>) {
        dealResp({ api.privateShare(req, getUserToken()) }, data)
    }

    suspend fun createComment(req: CreateCommentBeanReq, data: RespStateData<CreateCommentBean>) {
        dealResp({ api.createComment(req, getUserToken()) }, data)
    }

    suspend fun publishShare(req: PublishShareBeanReq, data: RespStateData<Boolean>) {
        dealResp({ api.publishShare(req, getUserToken()) }, data)
    }

}
