package com.sysavia.kb_home.ui.scene

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_ad.util.RewardAdUtil
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.ExploreBindDialog
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.chat.UserEnergyMsg
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_home.ui.MessageCallback
import com.sysavia.kb_user.bean.CreateChapterReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserVoiceInfo
import navigation.PlayNavigator
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.model.ChapterImgMsg
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {

    private lateinit var receiveMsgListener: RongIMClient.OnReceiveMessageWrapperListener
    private var energyDialogState = 0
    var sseFlowWord: SseFlowWord? = null
    private var playHandler: ChapterHandler? = null
    private var selectedOptionIndex: Int? = null
    private var playConfigId: String? = null
    private var webConfigInfo: WebConfigInfo? = null
    private var retryCount = 0
    private var autoPlayEnabled: Boolean = false
    private var userAdConfig: UserAdConfig? = null
    private var imageConfig: ImageConfig? = null
    private var adViewCount = 0
    private var createPlayInfo: CreatePlayInfo? = null
    private var userVoiceInfo: UserVoiceInfo? = null
    private var adRetryCount: Int? = null
    private var chapterTitle: String? = null
    private var currentParagraphId: String? = null
    private var chapterId3: String? = null
    var pendingOptionIndex: Int? = null
    private var isRefresh = false
    private var isFinished = false
    var chapterSerial: String = ""
    private var chapterText: String? = null
    private var gainEnergy: String? = null
    private var chapterName: String? = null
    private val chapterIdList = ArrayList<String>()
    private var mParagraphInfoList: ArrayList<ParagraphBean> = ArrayList()
    private var newParagraphs: ArrayList<ParagraphBean> = ArrayList()

    fun removeParagraph(paragraphId: String) {
        val list = playChapterAdapter.getDataList()
        if (list.size > 0) {
            var removePosition: Int = -1
            // There is no break, so when several paragraphs share the id, the last match is the
            // one removed.
            list.forEachIndexed { index, paragraphBean ->
                if (paragraphBean.paragraphId != null && paragraphBean.paragraphId == paragraphId) {
                    removePosition = index
                }
            }

            // removePosition stays -1 when no id matches, and then nothing is removed.
            if (removePosition != -1) {
                playChapterAdapter.removeItem(removePosition)
            }
        }
    }

    fun registerReceiveListener() {
        KVUtil.getString("ry_token")

        // 接收融云自定义消息：能量变化与章节图片
        receiveMsgListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                "融云chapter自定义消息--message.objectName--${message.objectName}".logDebug()
                if (message.objectName == "UserEnergy") {
                    val content = message.content
                    // The cast assumes every "UserEnergy" message carries a UserEnergyMsg; any
                    // other content type throws ClassCastException.
                    val userEnergy = content as UserEnergyMsg
                    "融云自定义消息@ --当前的能量值${userEnergy.energy}--能量值上限:${userEnergy.maxEnergy}--最大能量类型:${userEnergy.maxEnergyType}".logDebug()
                    updateProgress(
                        userEnergy.energy.toInt(),
                        userEnergy.maxEnergy.toInt(),
                        userEnergy.maxEnergyType.toInt()
                    )
                } else if (message.objectName == "ChapterImageMessage") {
                    val content = message.content
                    val imgMsg = content as ChapterImgMsg
                    // An image message with an optionIndex updates that option's image. One
                    // without it updates the chapter image.
                    if (imgMsg.optionIndex != null) {
                        updateOptionImage(imgMsg)
                    } else {
                        updateChapterImage(imgMsg)
                    }

                }
                return false
            }
        }

        IMCenter.getInstance().addOnReceiveMessageListener(receiveMsgListener)
    }

    fun chooseOption(sendText: String, srcIndex: Int?) {
        //移除待处理的延时消息
        playHandler?.removeMessages(1002)

        // Without createPlayInfo no request is sent and the typed text stays. The quick option row
        // is still hidden and the options are still refreshed.
        createPlayInfo?.let {
            createChapter(
                it, sendText, 1,
                srcIndex
            )
            mBind.etSend.setText("")
            hideSoftInputWithCallback(this, mBind.etSend) {}
        }
        mBind.llQuickOption.isVisible = false
        //刷新输入面板选项
        refreshChatOption(3)
    }

    fun showRewardAd(userAdConfig: UserAdConfig) {
        val android = userAdConfig.android
        // Only the first reward ad space id is used. A null or empty list, or an empty first id,
        // shows no ad.
        if (android != null && android.rewardAd != null && android.rewardAd.size > 0) {
            var adSpaceId: String = android.rewardAd[0]
            if (!TextUtils.isEmpty(adSpaceId)) {
                RewardAdUtil.getInstance().loadRewardVideoAd(adSpaceId,
                    userAdConfig, this@PlayChapterXActivity, object : RewardVideoLoadListener {
                        override fun onComplete(isEnd: Boolean) {
                            // The count grows on every completion whatever isEnd is, and onError
                            // leaves it unchanged. handleEnergy compares this count with
                            // maxAdView.
                            adViewCount += 1
                        }

                        override fun onError() {

                        }
                    }
                )
            }
        }
    }

    fun closeInputKeyPad() {
        mBind.ivOptionSwitch.isSelected = true
        //关闭键盘
        hideSoftInputWithCallback(this@PlayChapterXActivity, mBind.etSend) {}

        //显示选项面板
        mBind.optionPanel.isVisible = true
        //隐藏输入面板
        mBind.etSend.visibility = View.GONE

        mBind.ivSend.visibility = View.INVISIBLE
        mBind.llQuickOption.isVisible = false
    }

    fun handleEnergy(energy: UserEnergy) {
        "激励--当前观看的次数${adViewCount}--可观看广告最大次数${userAdConfig?.maxAdView}".logDebug()
        userAdConfig?.let {
            //未达到广告观看上限时展示广告
            if (adViewCount < it.maxAdView) {
                showWatchAdDialog(it, energy)
                return
            }
        }
        //已是会员
        if (energy.userVipType > 0) {
            webConfigInfo?.let {
                PlayNavigator.showVipCenter(
                    this, supportFragmentManager,
                    it.webExtra.vipCenterPage
                )
            } ?: let {
                // retryCount is 1 for the VIP centre branch and 2 for the purchase branch, set
                // before the web config is loaded again.
                retryCount = 1
                loginViewModel.loadWebConfig()
            }
        } else if (energy.userVipType < 1) {
            //非会员
            webConfigInfo?.let {
                imageConfig?.let { imgConfig ->
                    PlayNavigator.showVipPurchase(
                        this@PlayChapterXActivity, supportFragmentManager, it.webExtra.vipCenterPage, imgConfig)

                } ?: let {
                    // A missing imageConfig takes the same reload path as a missing webConfigInfo.
                    retryCount = 2
                    loginViewModel.loadWebConfig()
                }
            } ?: let {
                retryCount = 2
                loginViewModel.loadWebConfig()
            }
        }
    }

    fun createChapter(
        createPlayInfo: CreatePlayInfo,
        selectedOption: String, sendType: Int, selectIndex: Int?
    ) {
        // Auto-play is switched off before every request. Only onTitle turns it back on, and only
        // when sendType is 1.
        autoPlayEnabled = false
        val createChapterReq = CreateChapterReq(
            createPlayInfo.playId, "",
            selectedOption, sendType, true, selectIndex
        )

        // Both requests are built up front. sendType 0 sends the one with an empty chapter id; any
        // other sendType sends the one carrying chapterId3.
        val createChapterReq1 = CreateChapterReq(
            createPlayInfo.playId, chapterId3,
            selectedOption, sendType, true, selectIndex
        )
        homeViewModel.createChapter(
            if (sendType == 0) createChapterReq else createChapterReq1,
            object : MessageCallback {
                override fun onToggle(content: String, result: Boolean) {
                    if (result) {
                        KVUtil.getString("user_id")
                        setSendButtonState(1)
                    } else {
                        addOrUpdateParagraphBean(
                            chapterId2,
                            chapterId,
                            1,
                            content,
                            2
                        )
                    }
                }

                override fun onObserveMsgType(code: Int?, msg: String?) {
                    if (code == 30001) {
                        // 显示探索包绑定弹窗
                        hideSoftInputWithCallback(this@PlayChapterXActivity, mBind.etSend) {}
                        ExploreBindDialog().show(supportFragmentManager)
                        refreshChatOption(1)
                        setSendButtonState(1)
                    } else if (code == -1) {
                        //恢复输入内容
                        chapterNum?.let {
                            // Putting the selection at the text length leaves the cursor after the
                            // restored text.
                            mBind.etSend.setText(it)
                            mBind.etSend.setSelection(it.length)
                        }
                        setSendButtonState(1)
                        refreshChatOption(1)
                        mBind.rvParagraph.scrollToPosition(playChapterAdapter.itemCount - 1)
                        msg?.let {
                            if (!TextUtils.isEmpty(it)) {
                                showMsg(it)
                            }
                        }
                    } else if (code == 100003) {
                        showMsg("输入检查错误！")
                        // Auto-play is only changed for sendType 1, the same case where onTitle
                        // turns it on.
                        if (1 == sendType) {
                            setAutoPlay(false)
                            refreshChatOption(1)
                        }
                    } else if (code == 100002) {
                        "超过最大章节数".logDebug()
                        if (1 == sendType) {
                            setAutoPlay(false)
                        }
                        addOrUpdateParagraphBean(
                            "",
                            chapterId,
                            4,
                            "未完待续",
                            1
                        )
                    } else if (code == 100005) {
                        "该剧本已完结".logDebug()
                        if (1 == sendType) {
                            setAutoPlay(false)
                        }
                        addOrUpdateParagraphBean(
                            "",
                            chapterId,
                            4,
                            "该剧本已完结",
                            1
                        )
                    } else if (code == 100001) {
                        "用户能量不足".logDebug()
                        if (1 == sendType) {
                            setAutoPlay(false)
                        }
                        // The state is set before the energy request, so it is already in place
                        // when that request completes.
                        energyDialogState = 1
                        loginViewModel.getUserEnergy()
                    } else {
                        // Any other code only resets the send button state.
                        setSendButtonState(1)
                    }
                }

                override fun onClose() {
                    setLoading(true)
                }

                override fun onPublish(paragraphId: String, message: String?, sendChatId: String) {
                    setSseChapterId(paragraphId)
                    addOrUpdateParagraphBean(
                        paragraphId,
                        chapterId,
                        1,
                        "",
                        1
                    )
                }

                override fun onTitle(newChapterTitle: String?) {
                    ("chapterId--改写内容的章节id-新创建的" + newChapterTitle).logDebug()
                    setChapterId(newChapterTitle)
                    if (1 == sendType) {
                        setAutoPlay(true)
                        ("xz--紫色" + chapterNum + "--" + selectedOption).logDebug()
                        chapterNum?.let {
                            //重置最近一条 type=5 段落的状态
                            for (i in mParagraphInfoList.size - 1 downTo 0) {
                                if (5 == mParagraphInfoList[i].type) {
                                    mParagraphInfoList[i].status = 0
                                    break
                                }
                            }
                            playChapterAdapter.refreshData()
                            addParagraph(
                                chapterTotalNum,
                                chapterId, it, 2
                            )
                        }
                        // The paragraph flow word is posted after the new paragraph is added, and
                        // only for sendType 1.
                        sseFlowWord?.let {
                            postParagraphFlowWord(it)
                        }
                    }
                }

                override fun onTag(option: String) {
                    ("chapterId--更新的的option" + chapterId).logDebug()
                    addOrUpdateParagraphBean(
                        "",
                        chapterId, 6, option, 2
                    )
                }

                override fun onVisible(tipVisible: Boolean) {
                    chapterId?.let {
                        changeOptionsStatus(it, 1, true)
                    }
                }

                override fun onLoading() {
                    // type=5
                    addOrUpdateParagraphBean(
                        "", chapterId, 5, "反馈与建议", 1, extraFlag = if (2 == sendType) 1 else 0
                    )
                    // type=3
                    addOrUpdateParagraphBean(
                        "", chapterId, 3, "yx", 1
                    )
                    // The paragraph voice plays only for sendType 0.
                    if (sendType == 0) {
                        playParagraphVoice(false)
                    }

                }

                override fun onEmpty() {
                    Log.d("选项图片来了", "option--start")
                    ("chapterId--添加的option" + chapterId).logDebug()
                    addOrUpdateParagraphBean(
                        "",
                        chapterId, 6, "", 1
                    )
                }

                override fun onShowError(chapterSerialNumber: String) {
                    setChapterSerialNumber(chapterSerialNumber)
                }

                override fun onContent(chapterTotal: String) {
                    //更新章节总进度显示
                    setChapterTotal(chapterTotal)
                    // Progress is shown only when chapterNumber is set, using the chapterTotal
                    // just received.
                    chapterNumber?.let { showChapterProgress(it, chapterTotal) }
                }

                override fun onStart() {
                    chapterId2?.let {
                        // 更新段落状态
                        updateParagraphStatus(it, 1)
                    }
                }

                override fun onRetry() {
                    "该剧本已完结".logDebug()
                    if (1 == sendType) {
                        setAutoPlay(false)
                    }
                    addOrUpdateParagraphBean(
                        "",
                        chapterId, 4, "该剧本已完结", 1
                    )
                    //修改对应的章节图片展示状态
                    chapterId?.let { updateChapterImageStatus(it, 1) }
                }

            })
        // These steps run right after the request is started, not after its callbacks.
        if (sendType == 1) {
            //更新用户能量
            loginViewModel.getUserEnergy()
        }
        // sendType 2 clears isRefresh, then posts the chapter flow word before the paragraph flow
        // word. Both are skipped when sseFlowWord is null.
        if (sendType == 2) {
            isRefresh = false
            sseFlowWord?.let { postChapterFlowWord(it) }
            sseFlowWord?.let {
                postParagraphFlowWord(it)
            }
        }
    }

}
