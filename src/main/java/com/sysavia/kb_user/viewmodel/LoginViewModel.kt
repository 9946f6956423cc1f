/*
 * Turns UI requests into repository calls: most public methods run a launch block that hands a
 * request, plus one of the RespStateData fields declared here, to LoginRepo, and the repository
 * writes the outcome into that field for observers. Several fields are shared or chosen at run
 * time: getUserInfo(false) and getUserInfoDetail both write cachedUserInfoState, and the energy
 * methods pick among four energy states. The only state computed locally is sendCodeCountdown.
 * timerStart and userSendCode refuse to run while it is non-zero, and otherwise drive it from 60
 * down to 0 with a one-second CountDownTimer.
 */
package com.sysavia.kb_user.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.sysavia.kb_common.base.BaseViewModel
import com.sysavia.kb_common.bean.CheckVersionBean
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.InteractAuthBean
import com.sysavia.kb_common.bean.MsgData
import com.sysavia.kb_common.bean.UpdateGenderReq
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.bean.WebConfigReq
import com.sysavia.kb_common.extension.showToastAsync
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_user.bean.CreateCustomNovelReq
import com.sysavia.kb_user.bean.AllNovels
import com.sysavia.kb_user.bean.AllNovelsReq
import com.sysavia.kb_user.bean.AnswerQuestionBean
import com.sysavia.kb_user.bean.AudioVipData
import com.sysavia.kb_user.bean.BindPhoneCodeReq
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.CertifiedUserLoginBean
import com.sysavia.kb_user.bean.CertifiedUserLoginReq
import com.sysavia.kb_user.bean.CouponData
import com.sysavia.kb_user.bean.DeletePlayReq
import com.sysavia.kb_user.bean.ForwardChapterBean
import com.sysavia.kb_user.bean.ForwardChapterReq
import com.sysavia.kb_user.bean.InsertShareInfo
import com.sysavia.kb_user.bean.JoinPlayReq
import com.sysavia.kb_user.bean.LikeShareBean
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_user.bean.LoginBean
import com.sysavia.kb_user.bean.NovelsReq
import com.sysavia.kb_user.bean.OssSts
import com.sysavia.kb_user.bean.OssStsRequest
import com.sysavia.kb_user.bean.PayAndroidUserVipReq
import com.sysavia.kb_user.bean.PreEnterBean
import com.sysavia.kb_user.bean.PreEnterReq
import com.sysavia.kb_user.bean.PreparePlayReq
import com.sysavia.kb_user.bean.QueryLatestPlay
import com.sysavia.kb_user.bean.GetUserAgentReq
import com.sysavia.kb_user.bean.QuestionProgressRes
import com.sysavia.kb_user.bean.ShareUserVoiceListReq
import com.sysavia.kb_user.bean.StartPlayReq
import com.sysavia.kb_user.bean.UpdateUserCityWorldCodeReq
import com.sysavia.kb_user.bean.UpdateUserInfoReq
import com.sysavia.kb_user.bean.UpdateVoiceReq
import com.sysavia.kb_user.bean.UpgradeVip
import com.sysavia.kb_user.bean.UserBalance
import com.sysavia.kb_user.bean.UserBaseListBean
import com.sysavia.kb_user.bean.UserCommentListReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.bean.UserLikeListReq
import com.sysavia.kb_user.bean.UserLookListReq
import com.sysavia.kb_user.bean.UserPlayListBean
import com.sysavia.kb_user.bean.UserPlayListReq
import com.sysavia.kb_user.bean.UserSendCodeReq
import com.sysavia.kb_user.bean.UserShareListBean
import com.sysavia.kb_user.bean.UserShareListReq
import com.sysavia.kb_user.bean.UserVipConfig
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.sysavia.kb_user.bean.UserYoungReq
import com.sysavia.kb_user.bean.VisitorLoginBean
import com.sysavia.kb_user.bean.VisitorLoginRequest
import com.sysavia.kb_user.bean.YanRechargeReq
import com.sysavia.kb_user.bean.YanRechargeTypeData
import com.sysavia.kb_user.bean.YanRechargeTypeReq
import com.sysavia.kb_user.bean.YanUserFlowData
import com.sysavia.kb_user.bean.YanUserFlowReq
import com.sysavia.kb_user.repo.LoginRepo
import java.util.LinkedList

/**
 * Holds no data of its own beyond the result holders and the countdown. Every request goes through
 * repo, so a caller only needs to observe the matching field before calling the method that fills
 * it.
 */
class LoginViewModel(
    val repo: LoginRepo
) : BaseViewModel() {

    /**
     * Filled only by updateUserCityWorldCode.
     */
    val updateCityState = RespStateData<String>()

    // 登录状态
    val loginState = RespStateData<LoginBean>()

    // 首页进入验证用户是否有效
    val homeUserInfoState = RespStateData<UserInfoBean>()

    // 普通用户信息查询状态
    val cachedUserInfoState = RespStateData<UserInfoBean>()

    /**
     * Filled by userBindPhone; the payload is typed Any, so observers can react only to the state
     * the repository records.
     */
    val bindPhoneState = RespStateData<Any>()

    // 性别修改状态
    val genderUpdateState = RespStateData<UserInfoBean>()

    // 用户信息更換
    val userInfoUpdateState = RespStateData<UserInfoBean>()

    // 网页配置状态
    val webConfigState = RespStateData<WebConfigInfo>()

    // 用户注銷狀態
    val removeUserState = RespStateData<String>()

    // 用户发送验证码状态
    val userSendCodeState = RespStateData<Any>()
    /**
     * Filled by bindSendCode, which neither checks nor starts sendCodeCountdown, unlike
     * userSendCode.
     */
    val bindSendCodeState = RespStateData<Any>()

    // 认证登录状态
    val certifiedLoginState = RespStateData<CertifiedUserLoginBean>()

    // 发送验证码的倒计时（秒），为 0 时可以再次发送
    val sendCodeCountdown = MutableLiveData(0)

    // 游客登录状态
    val visitorLoginState = RespStateData<VisitorLoginBean>()

    // OSS STS 状态
    val ossStsState = RespStateData<OssSts>()

    // 用户 Yan 余额查询
    val userBalanceState = RespStateData<UserBalance>()

    // Yan 充值
    val yanRechargeState = RespStateData<BizContentData>()

    // Yan 充值类型列表
    val yanRechargeTypeState = RespStateData<List<YanRechargeTypeData>>()

    // 音频 VIP 列表
    val audioVipState = RespStateData<List<AudioVipData>>()

    // 用戶優惠券
    val couponState = RespStateData<CouponData>()

    // Yan 流水明细
    val yanUserFlowState = RespStateData<List<YanUserFlowData>>()

    // 消息列表
    val msgState = RespStateData<List<MsgData>>()

    val textState = RespStateData<String>()

    val integerState = RespStateData<Int>()

    // 问卷调查进度
    val questionProgressState = RespStateData<QuestionProgressRes>()

    // 问卷调查答题
    val answerQuestionState = RespStateData<AnswerQuestionBean>()

    // 代理问题
    val agentQuestionState = RespStateData<QuestionProgressRes.AgentQuestion>()

    val booleanState = RespStateData<Boolean>()

    // 用户 VIP 配置列表
    val userVipConfigListState = RespStateData<List<UserVipConfig>>()

    // 獲取續費等階信息
    val upgradeVipListState = RespStateData<List<UpgradeVip>>()

    // 会员支付
    val payVipState = RespStateData<BizContentData>()

    // 獲取最新的話劇列表
    val queryLatestPlayState = RespStateData<List<QueryLatestPlay>>()
    /**
     * Target of queryUserAgent; it holds a MutableList of the agent entries nested in
     * UserInfoBean.
     */
    val agentList = RespStateData<MutableList<UserInfoBean.AgentInfo>>()

    // 所有小說
    val allNovelsState = RespStateData<List<AllNovels>>()

    // 系統所有小說
    val systemNovelsState = RespStateData<List<AllNovels>>()

    // 预进入状态
    val preEnterState = RespStateData<PreEnterBean>()

    // 用户能量
    val userEnergyState = RespStateData<UserEnergy>()

    /**
     * 创建互动权限查询
     */
    val interactAuthState = RespStateData<InteractAuthBean>()

    /**
     * 检查用户能量
     */
    val userEnergyCheckState = RespStateData<UserEnergy>()

    /**
     * 检查用户能量（type 为 1 时）
     */
    val userEnergyLatestState = RespStateData<UserEnergy>()

    /**
     * 最近一次的用户能量
     */
    val userEnergyLastedState = RespStateData<UserEnergy>()
    val queryLatestPlayListState = RespStateData<List<QueryLatestPlay>>()

    /**
     * 开始话剧
     */
    val startPlayInfoState = RespStateData<CreatePlayInfo>()

    /**
     * 删除玩的
     */
    val deletePlayState = RespStateData<Boolean>()

    /**
     * 未成年判断
     */
    val userYoungState = RespStateData<Boolean>()

    /**
     * 加入话剧
     */
    val joinPlayInfoState = RespStateData<CreatePlayInfo>()

    /**
     * 准备开始话剧
     */
    val preparePlayState = RespStateData<PreparePlay>()


    /**
     * 获取用户选择语音
     */
    val userVoiceListState = RespStateData<List<UserVoiceInfo>>()

    /**
     * 获取分享的用户声音
     */
    val shareUserVoiceListState = RespStateData<List<UserVoiceInfo>>()

    /**
     * 获取默认的声音
     */
    val defaultUserVoiceListState = RespStateData<List<UserVoiceInfo>>()

    /**
     * 插入分享
     */
    val insertShareState = RespStateData<InsertShareInfo>()

    /**
     * 分享转发章節
     */
    val forwardChapterState = RespStateData<ForwardChapterBean>()

    /**
     * 修改话剧声音
     */
    val updateVoiceState = RespStateData<Any>()

    /**
     * 我的话剧
     */
    val userPlayListState = RespStateData<LinkedList<UserPlayListBean>>()

    /**
     * 我的分享
     */
    val userShareListState = RespStateData<List<UserShareListBean>>()

    /**
     * 我的看过
     */
    val userLookListState = RespStateData<List<UserBaseListBean>>()

    /**
     * 我的点赞过的
     */
    val userLikeListState = RespStateData<List<UserShareListBean>>()

    /**
     * 我的评论过的
     */
    val userCommentListState = RespStateData<List<UserShareListBean>>()

    /**
     * 点赞帖子
     */
    val likeShareState = RespStateData<LikeShareBean>()

    /**
     * 检查版本
     */
    val checkVersionState = RespStateData<CheckVersionBean>()


    /**
     * Each method below follows the same pattern: the request object is passed through unchanged
     * and the named state field receives the result.
     */
    fun getYanUserFlowList(yanUserFlowReq: YanUserFlowReq) = launch {
        repo.getYanUserFlowList(yanUserFlowReq, yanUserFlowState)
    }

    /**
     * Writes joinPlayInfoState, which is kept apart from startPlayInfoState and
     * createPlayInfoState even though all three carry CreatePlayInfo.
     */
    fun joinPlay(joinPlayReq: JoinPlayReq) = launch {
        repo.joinPlay(joinPlayReq, joinPlayInfoState)
    }

    fun likeShare(likeShareReq: LikeShareReq) = launch {
        repo.likeShare(likeShareReq, likeShareState)
    }


    /**
     * Makes the same repo.getUserEnergy call as getUserEnergy and checkUserEnergy; only the target
     * state differs, so each observer sees only the results of its own request.
     */
    fun getLastedUserEnergy() = launch {
        repo.getUserEnergy(userEnergyLastedState)
    }

    fun ossSts(ossStsReq: OssStsRequest) = launch {
        repo.ossSts(ossStsReq, ossStsState)
    }

    /**
     * Payment results go to payVipState, while yanRecharge writes yanRechargeState, although both
     * carry BizContentData.
     */
    fun payAndroidUserVip(payAndroidUserVipReq: PayAndroidUserVipReq) = launch {
        repo.payAndroidUserVip(payAndroidUserVipReq, payVipState)
    }

    fun preEnter(preEnterReq: PreEnterReq) = launch {
        repo.preEnter(preEnterReq, preEnterState)
    }

    /**
     * Writes agentList rather than a field named with the usual State suffix.
     */
    fun queryUserAgent(req: GetUserAgentReq) = launch {
        repo.queryUserAgent(req, agentList)
    }

    fun preparePlay(preparePlayReq: PreparePlayReq) = launch {
        repo.preparePlay(preparePlayReq, preparePlayState)
    }

    /**
     * Writes systemNovelsState, separate from allNovelsState, which loadNovels fills, so both
     * lists can be observed side by side.
     */
    fun queryAllSystemNovel(allNovelsReq: NovelsReq) = launch {
        repo.queryAllSystemNovel(allNovelsReq, systemNovelsState)
    }

    fun removeUser() = launch {
        repo.removeUser(removeUserState)
    }

    /**
     * Always sends the fixed string "2.1.0" in WebConfigReq; callers cannot choose another value.
     */
    fun shareConfig() = launch {
        repo.shareConfig(WebConfigReq("2.1.0"), webConfigState)
    }

    /**
     * Writes startPlayInfoState; preparePlay, joinPlay and createCustomNovel each report to their
     * own field.
     */
    fun startPlay(startPlayReq: StartPlayReq) = launch {
        repo.startPlay(startPlayReq, startPlayInfoState)
    }

    /**
     * Starts the resend countdown without sending anything, for flows that send the code
     * elsewhere.
     */
    fun timerStart() {
        // Any non-zero remaining value blocks the call. For example, at 37 the toast names 37
        // seconds and no timer starts. The field starts at 0, so the first call passes.
        if (sendCodeCountdown.value != 0) {
            "操作频繁，请${sendCodeCountdown.value}秒后再试".showToastAsync()
            return
        }
        // The onTick and onFinish callbacks assign sendCodeCountdown.value directly, and LiveData
        // allows that only on the main thread, so the block must run there.
        launch {
            // 发送验证码后的倒计时，逐秒更新 sendCodeCountdown
            object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining milliseconds are truncated to whole seconds: 42_300 becomes
                    // 42, and 900 would become 0.
                    sendCodeCountdown.value = (millisUntilFinished / 1_000L).toInt()
                }

                override fun onFinish() {
                    // Resetting to 0 is what lets timerStart and userSendCode pass their guard
                    // again.
                    sendCodeCountdown.value = 0
                }
            }.start()
        }
    }

    fun updateGender(updateGenderReq: UpdateGenderReq) = launch {
        repo.updateGender(updateGenderReq, genderUpdateState)
    }

    fun updateUserCityWorldCode(updateUserCityWorldCodeReq: UpdateUserCityWorldCodeReq) = launch {
        repo.updateUserCityWorldCode(updateUserCityWorldCodeReq, updateCityState)
    }

    fun updateUserInfo(userInfoReq: UpdateUserInfoReq) = launch {
        repo.updateUserInfo(userInfoReq, userInfoUpdateState)
    }

    fun updateVoice(updateVoiceReq: UpdateVoiceReq) = launch {
        repo.updateVoice(updateVoiceReq, updateVoiceState)
    }

    fun userBindPhone(bindPhoneCodeReq: BindPhoneCodeReq) = launch {
        repo.userBindPhone(bindPhoneCodeReq, bindPhoneState)
    }

    /**
     * Builds the same YanRechargeTypeReq("android") as getUserVipConfigList but calls a different
     * repository method and fills upgradeVipListState.
     */
    fun getRenewVipData() = launch {
        repo.getRenewVipData(YanRechargeTypeReq("android"), upgradeVipListState)
    }

    fun userCommentList(userCommentListReq: UserCommentListReq) = launch {
        repo.userCommentList(userCommentListReq,userCommentListState)
    }

    fun userLikeList(userLikeListReq: UserLikeListReq) = launch {
        repo.userLikeList(userLikeListReq,userLikeListState)
    }

    fun userLogin(deviceId: String, packPass: String?) = launch {
        // Visitor login: packPass (the umid) may be null; the result lands in visitorLoginState.
        repo.userLogin(VisitorLoginRequest(deviceId, packPass), visitorLoginState)
    }

    fun userLookList(userLookListReq: UserLookListReq) = launch {
        repo.userLookList(userLookListReq,userLookListState)
    }

    fun getShareUserVoiceList(shareUserVoiceListReq: ShareUserVoiceListReq) = launch {
        repo.getShareUserVoiceList(shareUserVoiceListReq,shareUserVoiceListState)
    }

    /**
     * Uses a block body, so it returns Unit instead of whatever launch returns, unlike the
     * expression-bodied methods around it.
     */
    fun userPlayList(userPlayListReq: UserPlayListReq){
        launch {
            repo.userPlayList(userPlayListReq,userPlayListState)
        }
    }

    /**
     * The guard is read only at call time. The countdown becomes non-zero only after the first
     * tick, which follows the repository call, so two calls made before that tick both pass.
     */
    fun userSendCode(userSendCodeReq: UserSendCodeReq) {
        if (sendCodeCountdown.value != 0) {
            "操作频繁，请${sendCodeCountdown.value}秒后再试".showToastAsync()
            return
        }
        launch {
            // The repository call runs first, and the timer is created after it returns, whatever
            // it wrote to userSendCodeState. Because of that order, the countdown starts only once
            // the send has completed.
            repo.userSendCode(userSendCodeReq, userSendCodeState)
            // 发送验证码后的倒计时，逐秒更新 sendCodeCountdown
            object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    sendCodeCountdown.value = (millisUntilFinished / 1_000L).toInt()
                }

                override fun onFinish() {
                    sendCodeCountdown.value = 0
                }
            }.start()
        }
    }

    fun userShareList(userShareListReq: UserShareListReq) = launch {
        repo.userShareList(userShareListReq,userShareListState)
    }

    fun userYoung(userYoungReq: UserYoungReq) = launch {
        repo.userYoung(userYoungReq, userYoungState)
    }

    fun yanRecharge(yanRechargeReq: YanRechargeReq) = launch {
        repo.yanRecharge(yanRechargeReq,yanRechargeState)
    }

    /**
     * No throttling: repeated calls each reach the repository, and bindSendCodeState receives
     * every result.
     */
    fun bindSendCode(userSendCodeReq: UserSendCodeReq) = launch {
        repo.bindSendCode(userSendCodeReq,bindSendCodeState)
    }

    fun certifiedUserLogin(certifiedUserLoginReq: CertifiedUserLoginReq) = launch {
        repo.certifiedUserLogin(certifiedUserLoginReq,certifiedLoginState)
    }

    /**
     * Only type 1 selects userEnergyLatestState. The default 0 and any other value, such as 2, go
     * to userEnergyCheckState.
     */
    fun checkUserEnergy(type: Int = 0) = launch {
        repo.getUserEnergy(if (type == 1) userEnergyLatestState else userEnergyCheckState)
    }

    fun checkVersion() = launch {
        repo.checkVersion(checkVersionState)
    }

    fun getUserEnergy() = launch {
        repo.getUserEnergy(userEnergyState)
    }

    /**
     * The outcome is a Boolean in deletePlayState; no list is updated here, so callers refresh any
     * lists they show themselves.
     */
    fun deletePlay(deletePlayReq: DeletePlayReq) = launch {
        repo.deletePlay(deletePlayReq, deletePlayState)
    }

    /**
     * Writes forwardChapterState. insertShareState, declared above, is not written by any method
     * in this class.
     */
    fun forwardChapter(forwardChapterReq: ForwardChapterReq) = launch {
        repo.forwardChapter(forwardChapterReq,forwardChapterState)
    }

    /*
     * 获取用户信息
     * @param homeCheck   :   是否写入首页的状态
     * */
    fun getUserInfo(homeCheck: Boolean = false) = launch {
        // getUserInfo(true) fills homeUserInfoState for the home-page check, and getUserInfo()
        // with the default false fills cachedUserInfoState.
        repo.getUserInfo(if (homeCheck) homeUserInfoState else cachedUserInfoState)
    }

    /**
     * 获取用户信息详情
     */
    fun getUserInfoDetail(userInfoDetail: UserInfoDetail) = launch {
        // Shares cachedUserInfoState with getUserInfo(false), so an observer of that field cannot
        // tell which of the two requests produced a value.
        repo.getUserInfoDetail(userInfoDetail,cachedUserInfoState)
    }

    fun getUserVipConfigList() = launch {
        // Uses the same fixed "android" request as getRenewVipData, but its results go to
        // userVipConfigListState.
        repo.getUserVipConfigList(YanRechargeTypeReq("android"), userVipConfigListState)
    }

    /**
     * 獲取優惠券
     */
    fun getCouponList() = launch {
        repo.getCouponList(couponState)
    }

    /**
     * 获取用户的音色
     */
    fun getUserVoiceList(allNovelsReq: AllNovelsReq) = launch {
        // Shares repo.getUserVoiceList with getDefaultUserVoiceList; the two differ only in which
        // list field they fill.
        repo.getUserVoiceList(allNovelsReq, userVoiceListState)
    }

    /**
     * 获取用户的余额
     */
    fun getUserYanBalance() = launch {
        repo.getUserYanBalance(userBalanceState)
    }

    /**
     * 获取默认的声音列表
     */
    fun getDefaultUserVoiceList(allNovelsReq: AllNovelsReq) = launch {
        // The caller's AllNovelsReq alone decides what the list contains; this method only routes
        // the result to defaultUserVoiceListState.
        repo.getUserVoiceList(allNovelsReq, defaultUserVoiceListState)
    }

    /**
     * 获取 Yan 充值类型列表
     */
    fun getYanRechargeTypeList(yanRechargeTypeReq: YanRechargeTypeReq) = launch {
        // Passes the caller's request, whereas getRenewVipData and getUserVipConfigList build
        // their own fixed "android" request.
        repo.getYanRechargeTypeList(yanRechargeTypeReq,yanRechargeTypeState)
    }

    /** The user's novels (ChooseSceneActivity's list) into allNovelsState, through AllNovelsCall. */
    fun loadNovels(novelsReq: NovelsReq) = launch { AllNovelsCall(this, novelsReq)() }

    /** The free story form's novel and its play (FreeSceneActivity). */
    val createPlayInfoState = RespStateData<CreatePlayInfo>()

    /**
     * Fills createPlayInfoState, declared just above, rather than startPlayInfoState, so the free
     * story screen observes only this field.
     */
    fun createCustomNovel(req: CreateCustomNovelReq) = launch { repo.createCustomNovel(req, createPlayInfoState) }
}
