/*
 * Exposes a set of server requests to screens, with one state holder per request. Each public
 * method starts work through the inherited launch and passes its request and holder to the
 * matching CommonRepo call. The paired get-only property hands that same holder to observers. The
 * repo receives the holder instead of returning a result, so observers see whatever the repo puts
 * into it. No request depends on another, so they can be called in any order.
 */
package com.sysavia.kb_common.mvvm

import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.AdRewardEnergy
import com.sysavia.kb_common.bean.AdRewardEnergyReq
import com.sysavia.kb_common.bean.CreateCommentInfo
import com.sysavia.kb_common.bean.CreateCommentReq
import com.sysavia.kb_common.bean.FeedbackReq
import com.sysavia.kb_common.bean.GetUserNoticeListReq
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.UserAgentFollowReq
import com.sysavia.kb_common.bean.UserNoticeCount
import com.sysavia.kb_common.bean.UserNoticeInfo
import com.sysavia.kb_common.network.RespStateData

/**
 * The constructor supplies the repo, and every request method below shares it.
 */
class CommonModel (private val repo: CommonRepo): BaseViewModel(){
    private  var  userNoticeList  = RespStateData<List<UserNoticeInfo>>()
    /**
     * The getter reads the private field on each access. The field is never reassigned here, so
     * observers always get the holder the repo is given. Reassigning it would leave earlier
     * observers on a stale holder.
     */
    val userNoticeListState  get() = userNoticeList
    fun getUserNoticeList(getUserNoticeListReq: GetUserNoticeListReq){
        launch {
            repo.getUserNoticeList(getUserNoticeListReq,userNoticeListState)
        }
    }

    private  var  userMsgList  = RespStateData<List<MsgData>>()
    val userMsgListState  get() = userMsgList
    fun getUserMsgList(getUserNoticeListReq: GetUserNoticeListReq){
        launch {
            repo.getUserMsgList(getUserNoticeListReq,userMsgListState)
        }
    }

    private  var  lastUserMessage  = RespStateData<MsgData>()
    val lastUserMessageState  get() = lastUserMessage
    fun getLastUserMessage(){
        launch {
            repo.getLastUserMessage(lastUserMessageState)
        }
    }

    private  var  userAdConfig  = RespStateData<UserAdConfig>()
    val userAdConfigState  get() = userAdConfig
    fun getUserAdConfig(){
        launch {
            repo.getUserAdConfig(userAdConfigState)
        }
    }

    private  var  adRewardFreeType  = RespStateData<String>()
    val adRewardFreeTypeState  get() = adRewardFreeType
    /**
     * This function shares its name with the private field above. Kotlin keeps them apart because
     * one is called and the other is read.
     */
    fun adRewardFreeType(){
        launch {
            repo.adRewardFreeType(adRewardFreeTypeState)
        }
    }

    private  var  adRewardEnergy  = RespStateData<AdRewardEnergy>()
    val adRewardEnergyState  get() = adRewardEnergy
    fun adRewardEnergy(adRewardEnergyReq: AdRewardEnergyReq){
        launch {
            repo.adRewardEnergy(adRewardEnergyReq,adRewardEnergyState)
        }
    }

    private  var  userNoticeCount  = RespStateData<UserNoticeCount>()
    val userNoticeCountState  get() = userNoticeCount
    fun getUserNoticeCount(){
        launch {
            repo.getUserNoticeCount(userNoticeCountState)
        }
    }

    private  var  createCommentInfo  = RespStateData<CreateCommentInfo>()
    val createCommentState  get() = createCommentInfo
    fun createComment(createCommentReq: CreateCommentReq){
        launch {
            repo.createComment(createCommentReq,createCommentState)
        }
    }

    private  var  userAgentFollow  = RespStateData<Any>()
    val userAgentFollowState  get() = userAgentFollow

    fun userAgentFollow(userAgentFollowReq: UserAgentFollowReq){
        launch {
            repo.userAgentFollow(userAgentFollowReq,userAgentFollowState)
        }
    }


    private  var  feedback  = RespStateData<Any>()
    val feedbackState  get() = feedback
    /**
     * Each call starts a separate launch that gets this same holder, so the holder does not keep
     * repeated submissions apart.
     */
    fun feedback(feedbackReq: FeedbackReq){
        launch {
            repo.feedback(feedbackReq,feedbackState)
        }
    }
}
