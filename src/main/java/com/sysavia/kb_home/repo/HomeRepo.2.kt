package com.sysavia.kb_home.repo

import com.sysavia.kb_common.base.BaseRepository
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.BannerReq
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChangeReq
import com.sysavia.kb_home.bean.CoverBean
import com.sysavia.kb_home.bean.GetCoverUrlByCategoryReq
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.ShowEventCardReq
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.bean.SubmitDescription
import com.sysavia.kb_home.bean.SubmitDescriptionReq
import com.sysavia.kb_home.bean.SyncSummaryReq
import com.sysavia.kb_home.bean.TextFeedMoreContentReq
import network.HomeApi

/**
 * Every method follows one pattern: the block reads the user token and calls the matching HomeApi
 * method, and dealResp receives that block along with the caller's RespStateData.
 */
class HomeRepo : BaseRepository() {
    /**
     * Obtained once when the repository is created and reused by every call.
     */
    private val api: HomeApi = NetworkClient.api()

    suspend fun showEventCard(req: ShowEventCardReq, data: RespStateData<ShowEventCard>) {
        dealResp(
            {
                // The token is read inside the block rather than before dealResp, so each run of
                // the block uses whatever token is current at that moment.
                val token = getUserToken()
                api.showEventCard(req, token)
            },
            data
        )
    }

    suspend fun getAgentVipYan(data: RespStateData<Int>) {
        dealResp(
            {
                val token = getUserToken()
                api.getAgentVipYan(token)
            },
            data
        )
    }

    suspend fun startPlay(req: StartPlayNovelReq, data: RespStateData<CreatePlayInfo>) {
        dealResp(
            {
                val token = getUserToken()
                api.startPlay(req, token)
            },
            data
        )
    }

    /**
     *  开启Play随机文字获取
     */
    suspend fun getAudioText(data: RespStateData<AudioTextData>) {
        dealResp(
            {
                val token = getUserToken()
                api.getAudioText(token)
            }, data
        )
    }

    /**
     * 提交创建描述 可以再次修改了
     */
    suspend fun submitDescription(req: SubmitDescriptionReq, data: RespStateData<SubmitDescription>) {
        dealResp({
            val token = getUserToken()
            api.submitDescription(req, token)
        }, data)
    }

    /**
     * 获取首页tab下banner滚动
     */
    suspend fun getBanner(req: BannerReq, data: RespStateData<List<BannerBean>>) {
        dealResp({
            val token = getUserToken()
            // Banners are served by the getBannerShareList endpoint.
            api.getBannerShareList(req, token)
        }, data)
    }


    /**
     * 点开文本的时候 开始时间
     */
    suspend fun syncSummary(req: SyncSummaryReq, data: RespStateData<Any>) {
        // The response is typed as Any, so callers get no typed body from this call.
        dealResp({
            val token = getUserToken()
            api.syncSummary(req, token)
        }, data)
    }

    suspend fun getChange(req: ChangeReq, data: RespStateData<List<ChangeBean>>) {
        dealResp({
            val token = getUserToken()
            // The change list is served by getShortStoryWordList.
            api.getShortStoryWordList(req, token)
        }, data)
    }

    /**
     * feed流更新下文接口封装
     */
    suspend fun textFeedMoreContent(req: TextFeedMoreContentReq, data: RespStateData<Any>) {
        dealResp({
            val token = getUserToken()
            api.textFeedMoreContent(req, token)
        }, data)
    }

    /**
     * 根據分類獲取封面信息
     */
    suspend fun getCoverUrlByCategory(req: GetCoverUrlByCategoryReq, data: RespStateData<CoverBean>) {
        dealResp({
            val token = getUserToken()
            api.getCoverUrlByCategory(req, token)
        }, data)
    }
}
