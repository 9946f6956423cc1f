package com.sysavia.kb_home.ui.scene

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.model.OSSResult
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.AdRewardEnergy
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.loadRoundedImageWithFade
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openFullWebPageWithVoucher
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.PlayChapterXAdapter
import com.sysavia.kb_home.bean.EventCards
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_home.widget.ChooseWavBindDialog
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.ForwardChapterBean
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.jalvalin.dialog.BaseDialogHelper
import io.rong.imlib.RongIMClient
import navigator.PlayNavigator
import upload.OssUploader

/**
 * ARouter resolves this screen by this path, so callers navigating to this path reach this class.
 */
@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {
    var receiveMessageListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    var energyDialogState: Int = 0
    //添加时，记录位置
    var lastFlowPos: Int = 0
    var userToken: String? = null
    var appKey: String? = null
    var playHandler: ChapterHandler? = null
    /**
     * A value of exactly 0 lets SSE status updates also post the paragraph flow word.
     */
    var paragraphCount: Int? = null
    var playId: String? = null
    var chapterText: String? = null
    var webConfigInfo: WebConfigInfo? = null
    var autoPlayVoice = false
    var imageConfig: ImageConfig? = null
    var currentPlayPos: Int = 0
    // ========== SSE 相关状态  ==========
    var sseStatus = 0
    var createPlayInfo: CreatePlayInfo? = null
    var userVoiceInfo: UserVoiceInfo? = null
    var guideFlag: Int? = null
    var currentChapterId: String? = null
    var shareId: String? = null
    var shareTitle: String? = null
    var chapterTotal: Int? = null
    var isOptionsEnabled = false
    /**
     * refresh is true only while a result is rebuilding the paragraph list and is set back to
     * false when the rebuild finishes.
     */
    var refresh: Boolean = false
    var isPaused = false
    var selectedPosition: Int? = null
    var recordAsrHelper: RecordAsrHelper? = null
    var isRecording = false
    var countDownTimer: CountDownTimer? = null
    var recordStartTime: Long = 0
    var ossSts: OssSts? = null
    var popupWindow: PopupWindow? = null
    lateinit var playChapterAdapter: PlayChapterXAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var chapterViewModel: Lazy<*>
    var shareDescription: String? = null
    var selectedVoiceType: String? = null
    var voiceType: String? = null
    var chapterTitle: String? = null
    val chapterIdList = ArrayList<String>()
    var chapterIndex: Int = 1
    lateinit var paragraphList: ArrayList<ParagraphBean>
    var userLocalPath: String? = null
    var scriptId: String? = null
    var chapterShareDialog: ChapterShareBindDialog? = null
    var backPressedCallback: OnBackPressedCallback? = null
    var ossResultCallback: ((String, OSSResult) -> Unit)? = null

    /**
     * Every observer is bound to this activity's lifecycle; most pair request start and end with
     * the loading dialog.
     */
    @SuppressLint("SetTextI18n")
    override fun observe() {
        userViewModel.POST_USER_INFO_ENERGY.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                // A new share dialog is built on every success so it always carries the latest
                // energy, voice and user info.
                chapterShareDialog = ChapterShareBindDialog()
                chapterShareDialog?.setOnClickListener(ShareBindClickListener(it, this@PlayChapterXActivity))
                val bundle = Bundle().apply {
                    putParcelable("userEnergy", it)
                    putParcelable("userVoiceInfo", userVoiceInfo)
                    putParcelable("userInfo", userInfo)
                }
                chapterShareDialog?.arguments = bundle
                chapterShareDialog?.show(supportFragmentManager, "chapterShareBindDialog")
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }
        })
        // The four chapter-style observers differ only in the pair passed to updateChooseStatus:
        // personified (1, 7), aggressive (2, 7), hollywood fantasy (1, 5) and soap opera (2, 5).
        // The row is looked up at lastFlowPos and skipped when that index is outside the adapter
        // list or has no chapterId.
        homeViewModel.POST_CHAPTER_PERSONIFIED.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.getParagraphs()
                if (lastFlowPos < paragraphs.size) {
                    val chapterId = paragraphs[lastFlowPos].chapterId
                    chapterId?.let {
                        playChapterAdapter.updateChooseStatus(
                            it,
                            1,
                            7
                        )
                    }
                }
            }

            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.POST_CHAPTER_AGGRESSIVE.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.getParagraphs()
                if (lastFlowPos < paragraphs.size) {
                    val chapterId = paragraphs[lastFlowPos].chapterId
                    chapterId?.let {
                        playChapterAdapter.updateChooseStatus(
                            it,
                            2,
                            7
                        )
                    }
                }
            }

            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.CHAPTER_HOLLYWOOD_FANTASY.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.getParagraphs()
                if (lastFlowPos < paragraphs.size) {
                    val chapterId = paragraphs[lastFlowPos].chapterId
                    chapterId?.let {
                        playChapterAdapter.updateChooseStatus(
                            it,
                            1,
                            5
                        )
                    }
                }
            }

            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.CHAPTER_SOAP_OPERA.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.getParagraphs()
                if (lastFlowPos < paragraphs.size) {
                    val chapterId = paragraphs[lastFlowPos].chapterId
                    chapterId?.let {
                        playChapterAdapter.updateChooseStatus(
                            it,
                            2,
                            5
                        )
                    }
                }
            }

            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        // Regeneration discards the old chapter. Queued 1001 messages are removed and the playback
        // positions are zeroed before the lists are cleared, so no pending step runs against the
        // emptied list. refresh stays true while createChapter rebuilds. The last stored SSE flow
        // word is re-posted afterwards so the restored UI shows the current generation state.
        homeViewModel.POST_REGENERATE.observe(this, object : BaseStateObserver<ReplayInfo>() {
            override fun getRespDataSuccess(it: ReplayInfo) {
                refresh = true
                playHandler?.removeMessages(1001)
                this@PlayChapterXActivity.sseStatus=0
                this@PlayChapterXActivity.currentParagraphPos = 0
                this@PlayChapterXActivity.playPosition=0
                paragraphList.clear()
                playChapterAdapter.clearData()
                dismissLoadingDialog()
                createPlayInfo = CreatePlayInfo(it.novelId,it.playId,it.title)
                createPlayInfo?.let {create->
                    playId = create.playId
                    createChapter(create,"",0,null)
                }
                refresh = false
                sseFlowWord?.let {
                    postChapterFlowWord(it)
                }
                sseFlowWord?.let {
                    postParagraphFlowWord(it)
                }
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<ReplayInfo>) {
                dismissLoadingDialog()
            }
        })
        homeViewModel.POST_UPGRADE_CHAPTER.observe(this, object : BaseStateObserver<List<IncreaseChapter>>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<IncreaseChapter>>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            // An empty list means the new options are not ready, so only a wait message is shown
            // and nothing is changed.
            override fun getRespDataSuccess(list: List<IncreaseChapter>) {
                dismissLoadingDialog()
                if (list.size == 0) {
                    showMsg("正在生成选项，请稍等……")
                } else {
                    currentChapterId?.let {it1->
                        requestParagraph(
                            it1,
                            0
                        )
                    }
                    refresh = true
                    // 1001、1002 为播放 Handler 的消息类型
                    playHandler?.removeMessages(1001)
                    playHandler?.removeMessages(1002)

                    currentChapterId?.let { it1 ->
                        playChapterAdapter.updateOptionStatus(
                            it1,
                            3
                        )
                    }
                    // Each upgraded entry is appended as a type 6 paragraph of the current
                    // chapter, in server order.
                    for (i in 0 until list.size) {
                        val content = list[i]
                        val paragraphBean = ParagraphBean(content.image,
                            currentChapterId,
                            6, content.content,null,null, 1)
                        paragraphList.add(paragraphBean)
                    }
                    refresh = false
                    sseFlowWord?.let {
                        postChapterFlowWord(it)
                    }
                    sseFlowWord?.let {
                        postParagraphFlowWord(it)
                    }
                }
            }
        })
        //生图配置
        homeViewModel.POST_IMAGE_CONFIG.observe(this, object : BaseStateObserver<ImageConfig>() {
            override fun getRespDataSuccess(it: ImageConfig) {
                imageConfig=it
            }
        })
        // voiceIndex tracks the server's count of watched reward ads and is refreshed here and by
        // the ad config.
        commonModel.POST_AD_REWARD.observe(this, object : BaseStateObserver<AdRewardEnergy>() {
            override fun getRespDataSuccess(it: AdRewardEnergy) {
                ("激励--获取之后观看的次数" + it.adCount).logDebug()
                voiceIndex = it.adCount
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
            }
        })
        //获取广告配置信息
        commonModel.POST_AD_CONFIG.observe(this, object : BaseStateObserver<UserAdConfig>() {
            override fun getRespDataSuccess(it: UserAdConfig) {
                userAdConfig = it
                voiceIndex = it.adCount
            }
        })
        // pendingOptionIndex is reset before navigating to the internal share page with the
        // current chapter, play and selected voice. Nothing opens without a current chapter id.
        homeViewModel.POST_CHAPTER_REMOVE_OPTION.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                super.getRespDataSuccess(it)
                currentChapterId?.let { s ->
                    pendingOptionIndex = 0
                    val router: Postcard =
                        ARouter.getInstance().build("/kb_home/ui/InternalShareActivity")
                            .withString("KEY_CHAPTER_ID", s).withString("KEY_PLAY_ID",createPlayInfo?.playId)
                            .withString("KEY_VOICE_TYPE",selectedVoiceType)// 内分享页面
                    router.navigation()
                }
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
                super.getRespDataEnd(value)
                dismissLoadingDialog()
            }
        })
        //网页版配置信息
        userViewModel.POST_WEB_CONFIG_INFO.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(webConfigInfo: WebConfigInfo) {
                this@PlayChapterXActivity.webConfigInfo = webConfigInfo
                var extra = webConfigInfo.webExtra
                // retryCount records which page to open once the web config arrives.
                // POST_USER_ENERGY sets 1 for the plain VIP center and 2 for the image variant; 3
                // opens extra.vipDialog full screen. It is reset to 0 so a later config fetch
                // falls through to the ordinary web page.
                if (retryCount == 1) {
                    retryCount = 0
                    PlayNavigator.showVipCenter(
                        this@PlayChapterXActivity,
                        supportFragmentManager,
                        extra.vipCenterPage
                    )
                } else if (retryCount == 2) {
                    retryCount = 0
                    imageConfig?.let {
                        // The image variant opens nothing when imageConfig has not loaded yet;
                        // retryCount is cleared either way.
                        PlayNavigator.showVipCenterWithImage(
                            this@PlayChapterXActivity,
                            supportFragmentManager,
                            extra.vipCenterPage,
                            it
                        )
                    }
                } else if (retryCount == 3) {
                    retryCount = 0
                    openFullWebPageWithVoucher(this@PlayChapterXActivity, extra.vipDialog)
                } else {
                    openWebPageWithVoucher(this@PlayChapterXActivity, extra.vipCenterPage)
                }
            }

            override fun getRespDataStart() {
            }

        })

        // An empty paragraph list marks the adapter's last page, but the result is still sent to
        // playHandler as message 1003 so the handler sees it too. If playHandler is null, the
        // message is dropped.
        homeViewModel.CHAPTER_LIST.observe(this, object : BaseStateObserver<ChaptersBean>() {
            override fun getRespDataSuccess(it: ChaptersBean) {
                dismissLoadingDialog()
                if(it.paragraphs.size==0){
                    playChapterAdapter.lastPage=true
                }
                // 1003：交给播放 Handler 处理章节列表
                val msg = android.os.Message.obtain()
                msg.what = 1003
                msg.obj = it
                playHandler?.sendMessage(msg)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
                refresh = false
                resetUI()
                // A success with no data is treated as having reached the first chapter.
                showMsg("第一章到顶啦～")
                sseFlowWord?.let {
                    postChapterFlowWord(it)
                }
            }

            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<ChaptersBean>) {
                dismissLoadingDialog()
                refresh = false
                resetUI()
                sseFlowWord?.let {
                    postChapterFlowWord(it)
                }
            }

        })

        // The latest flow word is kept in sseFlowWord so regenerate, upgrade and list results can
        // re-post it later. The paragraph flow is posted only when paragraphCount is exactly 0; a
        // null count skips it.
        homeViewModel.CHAPTER_SSE_STATUS.observe(this, object : BaseStateObserver<SseFlowWord>() {
            override fun getRespDataSuccess(it: SseFlowWord) {
                dismissLoadingDialog()
                sseFlowWord = it
                postChapterFlowWord(it)
                if (paragraphCount==0) {
                    postParagraphFlowWord(it)
                }
            }

            override fun getRespDataEnd(value: BaseResp<SseFlowWord>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                dismissLoadingDialog()
            }
        })
        // maxEnergyType 1 is exempt from the energy check; any other type with energy at or below
        // 0 goes to handleEnergy instead of generating.
        userViewModel.USER_INFO_ENERGY.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                val userVipType = it.maxEnergyType
                val energy = it.energy
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
                if (userVipType != 1 && energy <= 0) {
                    // On chapter 1, the index is reset to 0 and the play state is set to 1 before
                    // handling the energy shortage.
                    if(chapterNum==1){
                        chapterIndex=0
                        updatePlayState(1)
                    }
                    handleEnergy(it)
                } else {
                    generateChapter(selectedOption,null)
                }

            }

            override fun getRespDataSuccessWithMsg(it: UserEnergy, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                dismissLoadingDialog()
            }
        })
        // This runs the same energy rule as USER_INFO_ENERGY but continues with onEnergyEnough
        // instead of generating a chapter.
        userViewModel.USER_ENERGY_CHECK.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                val userVipType = it.maxEnergyType
                val energy = it.energy
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
                if (userVipType != 1 && energy <= 0) {
                    handleEnergy(it)
                } else {
                    onEnergyEnough()
                }


            }

            override fun getRespDataSuccessWithMsg(it: UserEnergy, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                dismissLoadingDialog()
            }
        })

        // A chapter is generated directly when cards are not to be shown or the card list is null
        // or empty; the dialog appears only with at least one card.
        homeViewModel.CHAPTER_EVENT_CARD.observe(this, object : BaseStateObserver<ShowEventCard>() {
            override fun getRespDataSuccess(it: ShowEventCard) {
                dismissLoadingDialog()
                if (it.showCard) {
                    val eventCards: List<EventCards>? = it.eventCards
                    if (eventCards==null ||eventCards.size <= 0) {
                        generateChapter(selectedOption,null)
                    } else {
                        showEventCardDialog(it)
                    }
                } else {
                    generateChapter(selectedOption,null)
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<ShowEventCard>) {
                dismissLoadingDialog()
            }
        })
        homeViewModel.REPORT_COMMENT.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                ToastUtil.showMsg("反馈成功！")
                feedbackDialog?.dismiss()
            }

            override fun getRespSuccess() {
                ToastUtil.showMsg("反馈成功！")
                feedbackDialog?.dismiss()
            }
        })

        homeViewModel.POST_COMMENT.observe(this, object : BaseStateObserver<List<String>>() {
            override fun getRespDataSuccess(it: List<String>) {
                dismissLoadingDialog()
                var dataList: List<String> = it
                BaseDialogHelper.showFeedbackDialog(this@PlayChapterXActivity, dataList)
            }

            override fun getRespDataSuccessWithMsg(it: List<String>, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<List<String>>) {
                dismissLoadingDialog()
            }
        })

        // The z view is hidden once the item is collected and shown otherwise.
        homeViewModel.COLLECTED.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                if (it) {
                    mBind.z.visibility = View.GONE
                } else {
                    mBind.z.visibility = View.VISIBLE
                }
            }

            override fun getRespDataSuccessWithMsg(it: Boolean, msg: String) {
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
            }

            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
            }
        })

        // The share link is plain concatenation with no separator before "chapterId=", so
        // shareArticle1_2 must already end with its query start. For example, a base ending in
        // "?", chapter "c1" and share id "s9" give "...?chapterId=c1&shareId=s9". shareId,
        // shareTitle and shareDescription are filled by the POST_USER_FORWARD_URL observer just
        // before this request is sent.
        homeViewModel.POST_CHAPTER_FORWARD.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                userInfo?.let {
                    val data = Bundle().apply {
                        putString(
                            "SHARE_URL",
                            shareConfigBean.webExtra.shareArticle1_2 + "chapterId=" + this@PlayChapterXActivity.currentChapterId + "&shareId=" + shareId
                        )
                        // The chapter cover is used as the share image, falling back to the user's
                        // avatar when no cover is set. The dialog appears only once userInfo is
                        // loaded.
                        putString("SHARE_IMAGE", chapterText ?: it.userImage)
                        putString("SHARE_TITLE", shareTitle)
                        putString("SHARE_DES", shareDescription)
                        putInt("SHARE_STATUS", 1)
                    }
                    val shareDialog =
                        ShareBindDialog().apply {
                            arguments = data
                        }
                    shareDialog.show(supportFragmentManager, "shareDialog")
                }
            }


            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccessWithMsg(it: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }
        })
        // Token and appKey are stored before the permission check, so the callback run after
        // permissions can use them.
        homeViewModel.POST_GET_TOKEN_RESULT.observe(this, object : BaseStateObserver<TTSTokenBean>(null) {
            override fun getRespDataSuccess(result: TTSTokenBean) {
                userToken = result.token
                appKey = result.appKey
                "语音识别 token获取成功---".logDebug()
                checkPermissions(requestPermissionList, TtsTokenCallback(this@PlayChapterXActivity, result))
            }

            override fun getRespDataEnd(value: BaseResp<TTSTokenBean>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                // The loading dialog is not shown once the activity is finishing.
                if (!this@PlayChapterXActivity.isFinishing) showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        // The STS config is always cached, but an upload starts here only when a local file path
        // was already recorded.
        homeViewModel.POST_RSA_CONFIG.observe(this, object : BaseStateObserver<OssSts>(null) {
            override fun getRespDataEnd(value: BaseResp<OssSts>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: OssSts) {
                dismissLoadingDialog()
                this@PlayChapterXActivity.ossSts = it
                "oss配置获取成功".logDebug()
                if (!TextUtils.isEmpty(userLocalPath)) {
                    OssUploader(it, ossFileId, userLocalPath, ossUploadCallback)
                }
            }
        })
        // The chapter list is built in a fixed order: text paragraphs (type 1), the feedback row
        // (type 5), the cover (type 3, only when coverUrl is non-empty), then either the
        // "finished" notice (type 4) or the options. currentParagraphPos is set to the full size
        // afterwards, and the SSE connection opens only after the adapter has its data.
        homeViewModel.POST_CHAPTER_GENERATED.observe(this, object : BaseStateObserver<QueryFinalChapter>() {
            override fun getRespDataSuccess(it: QueryFinalChapter) {
                dismissLoadingDialog()
                this@PlayChapterXActivity.voiceType = it.voiceType
                this@PlayChapterXActivity.serialNumber = it.serialNumber
                this@PlayChapterXActivity.playId = it.playId
                var title: TextView = mBind.D
                title.text = it.playTitle
                // Totals above 999 are hidden. For example, serial 3 of 20 shows "已生成第3/20章节",
                // while serial 3 of 1200 shows "已生成第3章节".
                if ((it.chapterTotal ?: 0) > 999) {
                    this@PlayChapterXActivity.mBind.a.text = "已生成第${it.serialNumber}章节"
                } else {
                    this@PlayChapterXActivity.mBind.a.text = "已生成第${it.serialNumber}/${it.chapterTotal}章节"
                }
                currentChapterId = it.chapterId
                var paragraghs = it.paragraphs
                if (paragraghs != null && paragraghs.size > 0) {
                    for (item in paragraghs) {
                        var paragraphBean = ParagraphBean(
                            item.paragraphId, currentChapterId, 1,
                            item.content,null,null, 1
                        )
                        paragraphList.add(paragraphBean)
                    }

                }
                // The feedback text maps to the row state: "赞" gives 1, "踩" gives 2, anything else
                // gives 0.
                var feedback = 0
                if ("赞" == it.feedback) {
                    feedback = 1
                } else if ("踩" == it.feedback) {
                    feedback = 2
                } else {
                    feedback = 0
                }
                addOrUpdateParagraphBean("",currentChapterId,5,"反馈与建议",1,feedback)
                chapterText = it.coverUrl
                if (!TextUtils.isEmpty(chapterText)) {
                    var endStatus = it.endStatus
                    var paragraphBean = ParagraphBean(
                        "", it.chapterId, 3,
                        chapterText,null,null, null, endStatus
                    )
                    paragraphList.add(paragraphBean)
                }
                //如果是结束，不展示选项，展示剧本已完结
                if (it.endStatus != null && it.endStatus == 1) {
                    addOrUpdateParagraphBean("",currentChapterId,4,"该剧本已完结",1)
                } else {
                    var options = it.options
                    if (options != null && options.size > 0) {
                        addOptions(options)
                    }
                }
                playChapterAdapter.setData(paragraphList)
                playChapterAdapter.markCurrentChapter(it.chapterId)
                currentParagraphPos = paragraphList.size
                homeViewModel.connectSse()
                loadAllNovels()
                autoPlayVoice = true
            }

            override fun getRespDataSuccessWithMsg(it: QueryFinalChapter, msg: String) {
                dismissLoadingDialog()
            }

            // The SSE connection and loadAllNovels run on every end of this request, not only on
            // success. Code 100006 makes the play be recreated from createPlayInfo, and nothing
            // happens there if that is null.
            override fun getRespDataEnd(value: BaseResp<QueryFinalChapter>) {
                dismissLoadingDialog()
                homeViewModel.connectSse()
                if (100006 == value.code) {
                    "剧本--重新创建".logDebug()
                    createPlayInfo?.let {
                        val xy = it
                        mBind.D.text = xy.title
                        createChapter(xy,"",0,null)
                    }
                }
                loadAllNovels()
            }

            override fun getRespDataStart() {
                this@PlayChapterXActivity.showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                this@PlayChapterXActivity.dismissLoadingDialog()

            }
        })
        // The share fields are stored before postChapterForward() is called because the
        // POST_CHAPTER_FORWARD observer reads them when it builds the share dialog.
        userViewModel.POST_USER_FORWARD_URL.observe(this, object : BaseStateObserver<ForwardChapterBean>() {
            override fun getRespDataSuccess(it: ForwardChapterBean) {
                dismissLoadingDialog()
                this@PlayChapterXActivity.shareId = it.shareOuterId
                this@PlayChapterXActivity.shareTitle = it.title
                this@PlayChapterXActivity.shareDescription = it.description
                homeViewModel.postChapterForward()
            }

            override fun getRespDataEnd(value: BaseResp<ForwardChapterBean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                dismissLoadingDialog()
            }
        })

        // Every URL becomes a PlayVoiceInfo carrying the same paragraphId, kept in server order.
        // The list is played only when "voice_flag" is true; otherwise playback skips ahead.
        homeViewModel.CHAPTER_PARAGRAPH_VOICE.observe(this, object : BaseStateObserver<NovParagraphVoice>() {
            override fun getRespDataSuccess(it: NovParagraphVoice) {
                dismissLoadingDialog()
                var lastVoiceUrl = it.voiceUrl
                var nextVoice = it.nextVoice?.voiceUrl
                if (lastVoiceUrl != null && lastVoiceUrl.size > 0) {
                    ("添加了" + lastVoiceUrl.size).logDebug()
                    var data = ArrayList<PlayVoiceInfo>()
                    for (item in lastVoiceUrl) {
                        var playVoiceInfo = PlayVoiceInfo(it.paragraphId, item)
                        data.add(playVoiceInfo)
                    }
                    var voiceFlag = KVUtil.getBoolean("voice_flag")
                    if (voiceFlag) {
                        playVoiceList(data)
                    } else {
                        skipVoicePlay()
                    }
                }
            }

            // After each voice request ends, the voice for the paragraph at currentPlayPos is
            // requested again, but only when a voice type is selected, the index is inside
            // paragraphList, and that item is of type 1.
            override fun getRespDataEnd(value: BaseResp<NovParagraphVoice>) {
                dismissLoadingDialog()
                selectedVoiceType?.let { v_voice ->
                    if (currentPlayPos < paragraphList.size) {
                        var item = paragraphList[currentPlayPos]
                        item?.let {
                            var chapterTitle = item.type
                            var chapterId = item.paragraphId
                            if (1 == chapterTitle) {
                                "请求的段落--第一次".logDebug()
                                chapterId?.let { it1 ->
                                    homeViewModel.getParagraphVoice(NovParagraphVoiceReq(it1, v_voice))
                                }
                            }
                        }
                    }
                }
            }

            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        // When energyDialogState is 1, this result opens the VIP center once and then clears the
        // state. userVipType above 0 gets the plain page and below 1 the image page. Without a
        // cached webConfigInfo, retryCount is set and the config is fetched, so the config
        // observer opens the matching page.
        userViewModel.POST_USER_ENERGY.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
                if (1 == energyDialogState) {
                    energyDialogState = 0
                    if (it.userVipType > 0) {
                        webConfigInfo?.let { context ->
                            PlayNavigator.showVipCenter(
                                this@PlayChapterXActivity,
                                supportFragmentManager,
                                context.webExtra.vipCenterPage
                            )
                        } ?: run {
                            retryCount = 1
                            userViewModel.getWebConfigInfo()
                        }
                    } else if (it.userVipType < 1) {
                        // With webConfigInfo cached but no imageConfig, nothing opens and no fetch
                        // is made.
                        webConfigInfo?.let { context ->
                            imageConfig?.let {
                                PlayNavigator.showVipCenterWithImage(
                                    this@PlayChapterXActivity,
                                    supportFragmentManager,
                                    context.webExtra.vipCenterPage,
                                    it
                                )
                            }
                        } ?: run {
                            retryCount = 2
                            userViewModel.getWebConfigInfo()
                        }
                    }
                }

            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
            }
        })


        userViewModel.POST_USER_INFO.observe(this, object : BaseStateObserver<UserInfoBean>() {
            override fun getRespDataSuccess(it: UserInfoBean) {
                dismissLoadingDialog()
                userInfo = it
                var img_bottom_setting: ImageView = mBind.F
                img_bottom_setting.loadRoundedImageWithFade(it.userImage, 24)
                mBind.G.text = it.userName
                if (it.follow) {
                    mBind.k.setBackgroundResource(R.mipmap.icon_bg_trans_follow)
                } else {
                    mBind.k.setBackgroundResource(R.mipmap.icon_bg_trans_follow_add)
                }
                // The user guide appears only when guideFlag has been set, and after the user info
                // is bound.
                guideFlag?.let {
                    showUserGuide()
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }
        })

        // The first voice marked defaultType 1 is selected, otherwise index 0. Index 0 is read
        // with no size check, so the list is expected to be non-empty.
        userViewModel.POST_USER_VOICE.observe(this, object : BaseStateObserver<List<UserVoiceInfo>>(null) {
            override fun getRespDataSuccess(it: List<UserVoiceInfo>) {
                dismissLoadingDialog()
                var defaultIndex = 0
                for ((index, item) in it.withIndex()) {
                    var defaultType = item.defaultType
                    if (1 == defaultType) {
                        defaultIndex = index
                        break
                    }
                }
                selectedVoiceType = it.get(defaultIndex).voiceType
                mBind.I.setText(it.get(defaultIndex).voiceDesc)
                userVoiceInfo = it.get(defaultIndex)
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<UserVoiceInfo>>) {
                dismissLoadingDialog()
            }
        })

        // Unless the chooser was requested, this picks the voice whose type is contained in the
        // chapter's voiceType. Without a voiceType, it falls back to the entry marked defaultType
        // 1, else index 0, and then refreshes the voice state.
        userViewModel.POST_ALL_USER_VOICE.observe(this, object : BaseStateObserver<List<UserVoiceInfo>>(null) {
            override fun getRespDataSuccess(it: List<UserVoiceInfo>) {
                dismissLoadingDialog()
                if (!isOptionsEnabled && it.size > 0) {
                    if (voiceType != null) {
                        var selectIndex = 0
                        for ((index, item) in it.withIndex()) {
                            if (item.voiceType != null) {
                                // The match is a substring test: the chapter's voiceType only has
                                // to contain the item's type.
                                if (voiceType!!.contains(item.voiceType!!)) {
                                    selectIndex = index
                                    break
                                }
                            }

                        }
                        selectedVoiceType = it.get(selectIndex).voiceType
                        mBind.I.setText(it.get(selectIndex).voiceDesc)
                        userVoiceInfo = it.get(selectIndex)
                    } else {
                        var defaultIndex = 0
                        for ((index, item) in it.withIndex()) {
                            var defaultType = item.defaultType
                            if (1 == defaultType) {
                                defaultIndex = index
                                break
                            }
                        }
                        selectedVoiceType = it.get(defaultIndex).voiceType
                        mBind.I.setText(it.get(defaultIndex).voiceDesc)
                        userVoiceInfo = it.get(defaultIndex)
                    }
                    refreshVoiceState(false)
                }


                // isOptionsEnabled is a one-shot request. It is cleared before the chooser opens
                // so the next voice list load applies a default instead of opening the dialog
                // again.
                if (isOptionsEnabled) {
                    isOptionsEnabled = false
                    // 传递数据给弹窗
                    val chooseDialogFragment = ChooseWavBindDialog(it)
                    chooseDialogFragment.setOnClickListener(WavBindClickListener(this@PlayChapterXActivity))
                    val bundle = Bundle().apply {
                        putParcelable("userVoiceInfo", userVoiceInfo)
                    }
                    chooseDialogFragment?.arguments = bundle
                    chooseDialogFragment?.show(
                        supportFragmentManager,
                        "chooseWavBindDialog"
                    )

                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<UserVoiceInfo>>) {
                dismissLoadingDialog()
            }
        })


    }
}
