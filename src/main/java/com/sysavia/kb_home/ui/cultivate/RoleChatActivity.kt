/*
 * Runs one chat screen in which the user answers an agent's question (chat_mode 2) or writes a
 * diary entry (chat_mode 1), by typing or by voice. The server's reply text, its audio and level
 * changes reach the screen through several paths. HomeViewModel callbacks set the shared chatId,
 * ossFileName and sendChatId and switch the send button. IM messages registered in onResume play
 * reply audio or update the level bubble. After microphone permission, the recognition-token
 * observer builds a RecordAsrHelper, and record-button touches drive it under a 60 s countdown and
 * a 1 s minimum. Recognised text is submitted like typed text, and the recording is uploaded with
 * STS config that is fetched first if it is not cached.
 */
package com.sysavia.kb_home.ui.cultivate

import android.Manifest
import com.sysavia.kb_common.util.Extension.dp2px
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.model.OSSResult
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.formatDuration
import com.sysavia.kb_common.extension.hideKeyboard
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.getScreenHeight
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.touchWide
import com.jalvalin.dialog.BaseDialogHelper
import com.sysavia.kb_common.extension.showKeyboard
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.PermissionNoteUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_common.widget.ExploreBindDialog
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.AnswerToWavReq
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.QuestionToWavReq
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.UpdateFeedUrlReq
import com.sysavia.kb_home.chat.AgentLevelMsg
import com.sysavia.kb_home.chat.MyTextContent
import com.sysavia.kb_home.databinding.ActivityRoleChatBinding
import com.sysavia.kb_home.ui.SendFeedCallback
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.viewmodel.addDiary
import com.sysavia.kb_home.viewmodel.answerToWav
import com.sysavia.kb_home.viewmodel.getSystemAnswer
import com.sysavia.kb_home.viewmodel.getUnAnswerQuestion
import com.sysavia.kb_home.viewmodel.loadUpdateFeedUrl
import com.sysavia.kb_home.viewmodel.questionToWav
import com.sysavia.kb_home.viewmodel.toAnswerQuestion
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_user.bean.AddDiaryReq
import com.sysavia.kb_user.bean.GetUnAnswerQuestionReq
import com.sysavia.kb_user.bean.SystemAnswerReq
import com.sysavia.kb_user.bean.ToAnswerQuestionReq
import com.sysavia.kb_user.bean.UserInfoBean

import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.sysavia.kb_home.util.OssUploader

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import org.greenrobot.eventbus.EventBus

import app.audio.AudioPlayerManager
import app.audio.PlaybackListener

/**
 * Reached through this route path. init reads the extras agent_info, agent_id, type_id, type_name
 * and chat_mode, plus the optional qu_name and qu_id.
 */
@Route(path = "/kb_home/ui/RoleChatActivity")
class RoleChatActivity : BaseActivity<ActivityRoleChatBinding>() {

    /**
     * Header data and the source of the agentId used for every submission. While it is null, typed
     * and recognised text are never submitted because each submit path runs inside agentInfo?.let.
     */
    var agentInfo: UserInfoBean.AgentInfo? = null
    /**
     * Taken from the intent extra. It is used for the first question request and for the audio
     * requests made when the wave area is tapped.
     */
    var agentId: String? = null
    /**
     * Becomes 0 when the extra is missing, because getIntExtra is given 0 as the default.
     */
    private var typeId: Int? = null
    /**
     * Appears only in the title of the dialog shown when a submission returns chatId "0".
     */
    var typeName: String? = null

    // 跳转对话类型 1，日记系统分身，2，提问回答 角色分身
    var chatMode = 0

    /**
     * The id of the current question or chat. It comes from qu_id or from every onObserveId
     * callback. Mode 2 submissions and wave-area taps do nothing while it is null, and playReply
     * ignores messages whose chatId differs from it.
     */
    var chatId: String? = null

    // 认证信息
    private val gson = Gson()
    /**
     * Copied from the token response. initAsr receives the response bean itself, so these fields
     * only mirror it.
     */
    var token: String = ""
    var appKey: String = ""

    // 网络语音识别
    var voiceRecorder: RecordAsrHelper? = null

    // 录音倒计时定时器
    private var voiceCountDownTimer: CountDownTimer? = null

    // 记录开始点击时间，处理快速点击问题
    private var pressStartTime = 0L

    // 最近一次录音触摸事件的副本
    private var lastRecordEvent: MotionEvent? = null

    // 记录是否取消
    var isRecordCancelled = false

    // 记录文件名
    var recordFileName: String = ""

    // 记录文件路径
    var recordFilePath: String = ""

    // 语音权限提示弹窗
    private var permissionPopup: PopupWindow? = null

    /**
     * Lateinit because the listener object is created in onResume, not at construction.
     */
    private lateinit var receiveMsgListener: RongIMClient.OnReceiveMessageWrapperListener

    val homeViewModel by viewModel<HomeViewModel>()

    /**
     * One shared player that is passed to every audioView play call and released by
     * stopAudioPlayback.
     */
    val audioHelper = AudioPlayerManager.getInstance(BaseApplication.context)

    /**
     * Set true when a non-empty wav list arrives and false on getRespSuccess. playReply uses
     * playUrl when it is true and playChatUrl when it is false.
     */
    var autoPlayEnabled = false

    // 语音上传相关字段
    // 阿里云oss对象
    var ossSts: OssSts? = null
    /**
     * Overwritten by every onObserveId callback.
     */
    var ossFileName: String? = ""
    /**
     * The id that ossUploadResult reports the upload requestId against. While it is empty,
     * finished uploads are not reported.
     */
    var sendChatId: String = ""

    override fun getLayoutID() = R.layout.activity_role_chat

    /**
     * Order matters here: the intent extras are read before the first request, because
     * getUnAnswerQuestion needs agentId, typeId and chatMode to be set already.
     */
    override fun init() {

        // 返回键按钮
        mBind.ivLeft.onClick {
            finish()
        }

        // 点击播放按钮
        mBind.lyWav.touchWide(16.dp2px())
        // Starts both background rotations once. They repeat forever, so nothing else restarts
        // them.
        startRotateAnimations()

        // 上个页面传递数据
        agentInfo = intent.getParcelableExtra("agent_info")
        agentId = intent.getStringExtra("agent_id")
        typeId = intent.getIntExtra("type_id", 0)
        typeName = intent.getStringExtra("type_name")

        chatMode = intent.getIntExtra("chat_mode", 0)

        // If a question name was passed, it is shown directly and qu_id becomes chatId. Otherwise
        // the server is asked for the next question or a system answer, and only when agent_id is
        // present.
        val name = intent.getStringExtra("qu_name")
        if (!TextUtils.isEmpty(name)) {
            mBind.agentReply.setText(name)
            chatId = intent.getStringExtra("qu_id")
        } else {
            agentId?.let {
                getUnAnswerQuestion(chatMode, GetUnAnswerQuestionReq(it, typeId))
            }
        }

        agentInfo?.let {
            mBind.roleName.text = it.agentName
            mBind.buildName.text = it.buildUserName + "的分身"
            mBind.ivAgentHead.loadRoundedImage(it.agentImage, 56)
            mBind.agentLevel.text = "level.${it.agentLevel}"
            "role--融云自定义消息@  请求--agentLevel--${it.agentLevel}--agentLevelCurrentIntegral:${it.agentLevelCurrentIntegral}--agentLevelIntegral:${it.agentLevelIntegral}".logDebug()
            // Fill level as a whole percentage. For example, 30 current points of 120 needed gives
            // 30*100/120 = 25. A zero divisor takes the first branch, and level 0 also shows an
            // empty bubble.
            if (it.agentLevelIntegral == 0) {
                updateWaveHeight(0)
            } else if (it.agentLevel == 0) {
                updateWaveHeight(0)
            } else {
                updateWaveHeight(it.agentLevelCurrentIntegral * 100 / it.agentLevelIntegral)
            }
        }

        // 请求语音识别token
        if (KVUtil.isUserLogin()) {
            // Only logged-in users get a token. Without one, the token observer never builds the
            // recorder, voiceRecorder stays null, and the recorder calls in onRecordTouch are
            // skipped.
            homeViewModel.loadToken()
        }

        // 键盘弹出时上移输入区域
        mBind.run {
            // Runs on every layout pass. The part of the root view below the visible frame is
            // taken as the keyboard height.
            root.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                root.getWindowVisibleDisplayFrame(rect)
                val rootHeight = root.rootView.height
                val keypadHeight = rootHeight - rect.bottom
                "@@keypadHeight--$keypadHeight".logDebug()
                val location = IntArray(2)
                mBind.layoutInput.getLocationOnScreen(location)
                // The 15% threshold separates a keyboard from small insets. For a 2400 px root,
                // 700 px hidden (more than 360) lifts the input bar by 700 px, and 100 px resets
                // it to 0.
                if (keypadHeight > rootHeight * 0.15) {
                    mBind.layoutInput.translationY = -keypadHeight.toFloat()
                } else {
                    mBind.layoutInput.translationY = 0f
                }
            }
        }

        // 输入框设置
        mBind.etSend.apply {
            // Send as the IME action makes the keyboard's action key arrive in the editor listener
            // set below.
            imeOptions = EditorInfo.IME_ACTION_SEND // 设置发送按钮
            setHorizontallyScrolling(false) // 确保是垂直滚动
            maxLines = Int.MAX_VALUE // 允许多行输入
        }
        // 切换按钮文字按钮点击
        mBind.ivVoice.onClick {
            // The selected state means voice mode: the keyboard is hidden and the record button
            // replaces the text field. Deselecting restores text input and opens the keyboard.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                hideKeyboard(mBind.etSend)
                mBind.recordButton.visibility = View.VISIBLE
                mBind.etSend.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the send button's space in the layout.
                mBind.ivSend.visibility = View.INVISIBLE
            } else {
                mBind.etSend.visibility = View.VISIBLE
                showKeyboard(mBind.etSend)
                mBind.recordButton.visibility = View.INVISIBLE
                mBind.ivSend.visibility = View.VISIBLE
            }
        }

        // 点击发送按钮
        mBind.ivSend.onClick {
            // Same submission rules as the keyboard send action below: blank text only shows a
            // message and sends nothing.
            val text = mBind.etSend.text.toString()
            if (text.isBlank()) {
                ToastUtil.showMsg("请输入内容")
            } else {
                // Mode 2 needs a chatId to answer. Mode 1 sends an empty question id because a
                // diary entry needs none. Any other mode sends nothing.
                agentInfo?.let { mAgentInfo ->
                    if (2 == chatMode) {
                        chatId?.let {
                            toAnswerQuestion(chatMode, mAgentInfo.agentId!!, it, text)
                        }
                    } else if (1 == chatMode) {
                        toAnswerQuestion(chatMode, mAgentInfo.agentId!!, "", text)
                    }
                    mBind.etSend.setText("")
                    hideKeyboard(mBind.etSend)
                }
            }
        }

        // 监听输入法发送按钮
        mBind.etSend.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the send action even for blank text, so the keyboard's
                // default handling does not run.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // 处理发送逻辑
                    val text = mBind.etSend.text.toString()
                    if (text.isBlank()) {
                        ToastUtil.showMsg("请输入内容")
                    } else {
                        agentInfo?.let { mAgentInfo ->
                            if (2 == chatMode) {
                                chatId?.let {
                                    toAnswerQuestion(chatMode, mAgentInfo.agentId!!, it, text)
                                }
                            } else if (1 == chatMode) {
                                toAnswerQuestion(chatMode, mAgentInfo.agentId!!, "", text)
                            }
                            mBind.etSend.setText("")
                            hideKeyboard(mBind.etSend)
                        }
                    }
                    return true
                }
                return false
            }
        })

        // 录音按钮触摸监听
        mBind.recordButton.setOnTouchListener { v, event -> onRecordTouch(v, event) }

        // 点击音频
        mBind.lyWav.onClick {
            // Nothing happens until chatId is known. Mode 1 asks for audio of the answer and mode
            // 2 asks for audio of the question, both for the current chatId.
            chatId?.let {
                if (1 == chatMode) {
                    homeViewModel.launch { homeViewModel.answerToWav(AnswerToWavReq(agentId, it)) }
                } else if (2 == chatMode) {
                    homeViewModel.launch { homeViewModel.questionToWav(QuestionToWavReq(agentId, it)) }
                }

            }
        }
    }

    /**
     * The three observers are tied to this activity's lifecycle, so they stop delivering once it
     * is destroyed.
     */
    override fun observe() {

        homeViewModel.feedTxtToWavList.observe(this, object : BaseStateObserver<List<FeedTxtToWavData>>(null) {
            override fun getRespDataStart() {}

            override fun getRespDataSuccess(data: List<FeedTxtToWavData>) {
                // An empty list changes nothing. Any item with status 20 sends the queue to
                // playPendingUrls, otherwise playUrls is used. In both cases only items with a
                // non-empty url are queued, so three items with one missing url queue two.
                if (data.size > 0) {
                    autoPlayEnabled = true
                    // This list is used only for its size, to choose the playback call.
                    val statusTTs = mutableListOf<FeedTxtToWavData>()
                    data.forEach {
                        if (20 == it.status) {
                            statusTTs.add(it)
                        }
                    }
                    if (statusTTs.size > 0) {
                        // 有转音频中的语音
                        val urlList: MutableList<String> = mutableListOf()
                        data.forEach {
                            if (!TextUtils.isEmpty(it.url)) {
                                it.url?.let { it1 -> urlList.add(it1) }
                            }
                        }
                        // Selecting ivPlay before playback is what lets playReply accept incoming
                        // voice messages. Both listeners clear it again.
                        mBind.ivPlay.isSelected = true
                        mBind.audioView.playPendingUrls(
                            0, audioHelper, urlList, object : PlaybackListener {
                                override fun onPlaybackCompleted() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.stopAnim()
                                }

                                override fun onPlaybackStopped() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.stopAnim()
                                }
                            })
                    } else {
                        mBind.ivPlay.isSelected = true
                        val urlList: MutableList<String> = mutableListOf()
                        data.forEach {
                            if (!TextUtils.isEmpty(it.url)) {
                                it.url?.let { it1 -> urlList.add(it1) }
                            }
                        }
                        mBind.audioView.playUrls(
                            0, audioHelper, urlList, object : PlaybackListener {
                                override fun onPlaybackCompleted() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.stopAnim()
                                }

                                override fun onPlaybackStopped() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.stopAnim()
                                }
                            })
                    }
                }
            }

            override fun getRespSuccess() {
                autoPlayEnabled = false
            }

        })

        // 获取上传服务器相关配置签名Sts获取成功后，通过接口向阿里云传递语音文件
        homeViewModel.ossSts.observe(this, object : BaseStateObserver<OssSts>(null) {
            // Caches the STS config so later recordings in initAsr upload without another request.
            // This first upload uses the file name and path stored by the recorder's file
            // callback.
            override fun getRespDataSuccess(data: OssSts) {
                "oss配置获取成功".logDebug()
                ossSts = data
                // 上传录音文件到oss
                OssUploader(
                    data,
                    recordFileName,
                    recordFilePath,
                    ossUploadResult
                )
            }
        })

        // 语音识别Token信息获取成功
        homeViewModel.ttsToken.observe(this, object : BaseStateObserver<TTSTokenBean>(null) {
            // A successful token is the only place the recorder gets built, through initAsr.
            override fun getRespDataSuccess(data: TTSTokenBean) {
                token = data.token
                appKey = data.appKey
                "语音识别 token获取成功".logDebug()
                // token设置完成，可以使用接口进行语音识别了
                initAsr(data)
            }

            // The loading dialog is skipped once the activity is finishing.
            override fun getRespDataStart() {
                if (!isFinishing) {
                    showLoadingDialog(false)
                }
            }

            // The dialog is dismissed on both end and success, and initAsr dismisses it again
            // after the permission step.
            override fun getRespDataEnd(data: BaseResp<TTSTokenBean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Removes the listener registered by the last onResume and releases the recorder.
     */
    override fun onDestroy() {
        super.onDestroy()
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveMsgListener)
        voiceRecorder?.release()

    }

    /**
     * Playback is stopped whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopAudioPlayback()
    }

    override fun onResume() {
        super.onResume()
        // A new listener is registered on every resume after the previous one is removed, and the
        // one from the last resume is removed in onDestroy.
        if (::receiveMsgListener.isInitialized) {
            IMCenter.getInstance().removeOnReceiveMessageListener(receiveMsgListener)
        }
        receiveMsgListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                // 融云消息回调处理
                ("融云自定义消息--message.objectName--" + message.objectName).logDebug()
                // Custom voice messages are read as MyTextContent, and only status 10 leads to
                // playReply.
                if ("CustomVoiceMessage" == message.objectName) {
                    val content = message.content as MyTextContent
                    ("融云自定义消息--content--" + content.url + "---" + content.chatId + "----" + content.status).logDebug()
                    if (content.status == 10) {
                        playReply(content)
                    }
                } else if ("AgentLevel" == message.objectName) {
                    val agentLevelMsg = message.content as AgentLevelMsg
                    "role--融云自定义消息@  升级--agentLevel--${agentLevelMsg.agentLevel}--agentLevelCurrentIntegral:${agentLevelMsg.agentLevelCurrentIntegral}--agentLevelIntegral:${agentLevelMsg.agentLevelIntegral}--agentIntegral:${agentLevelMsg.agentIntegral}".logDebug()

                    var integral = 0
                    // Same percentage rule as in init, but computed in Long and narrowed
                    // afterwards. For example, 50 of 200 gives 25, and a zero divisor gives 0.
                    if (agentLevelMsg.agentLevelIntegral == 0L) {
                        integral = 0
                    } else if (agentLevelMsg.agentLevel == 0) {
                        integral = 0
                    } else {
                        integral = (agentLevelMsg.agentLevelCurrentIntegral * 100 / agentLevelMsg.agentLevelIntegral).toInt()
                    }

                    // The upgrade flag is narrowed to Int, and only the value 1 starts the upgrade
                    // animation.
                    updateAgentLevel(
                        agentLevelMsg.agentLevel.toInt(),
                        agentLevelMsg.upgrade.toInt(),
                        integral
                    )

                }
                return false
            }
        }
        IMCenter.getInstance().addOnReceiveMessageListener(receiveMsgListener)
    }

    /**
     * 活跃度数据设置显示
     */
    fun updateAgentLevel(agentLevel: Int, upgrade: Int, integral: Int) {
        // 刷新活跃度
        // 升级成功了
        if (1 == upgrade) {
            // On an upgrade, the animation plays once. The new level text and the EventBus refresh
            // wait until the update listener sees fraction 1, so the old level stays on screen
            // during the animation.
            mBind.ivUpgrade.visibility = View.VISIBLE
            mBind.lotAnim.loop(false)
            mBind.lotAnim.playAnimation()
            // Listeners from an earlier upgrade are removed first, so finishing one animation
            // cannot post the event twice.
            mBind.lotAnim.removeAllUpdateListeners()
            mBind.lotAnim.addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                val progress = animation.animatedFraction
                "kkkk-$progress".logDebug()
                // 动画结束
                if (progress >= 1) {
                    mBind.ivUpgrade.visibility = View.INVISIBLE
                    mBind.agentLevel.text = "level.${agentLevel}"
                    //通知刷新分身
                    EventBus.getDefault().post(EventEntity(1))
                }
            })
        } else {
            mBind.agentLevel.text = "level.${agentLevel}"
        }
        "role--融云自定义消息-- 进度$integral".logDebug()
        // The bubble height updates immediately in both branches, without waiting for the
        // animation.
        updateWaveHeight(integral)
    }

    /**
     * 收到语音消息后播放音频
     */
    fun playReply(content: MyTextContent) {
        // A reply plays only when it belongs to the current chatId and ivPlay is already selected,
        // which the feedTxtToWavList observer sets before it queues audio.
        if (chatId == content.chatId) {
            if (mBind.ivPlay.isSelected) {
                mBind.ivPlay.isSelected = true
                val playUrl = content.url
                // The message carries an encrypted url, which AESUtil decrypts before it reaches
                // the player.
                val decryptedUrl = AESUtil.aesDecrypt(playUrl)
                // Both playback calls reset ivPlay and the wave animation when playback completes
                // or stops.
                if (autoPlayEnabled) {
                    mBind.audioView.playUrl(
                        0,
                        audioHelper,
                        decryptedUrl,
                        object : PlaybackListener {
                            override fun onPlaybackCompleted() {
                                mBind.ivPlay.isSelected = false
                                mBind.audioView.stopAnim()
                            }

                            override fun onPlaybackStopped() {
                                mBind.ivPlay.isSelected = false
                                mBind.audioView.stopAnim()
                            }
                        })
                } else {
                    mBind.audioView.playChatUrl(
                        chatId,
                        audioHelper,
                        decryptedUrl,
                        object : PlaybackListener {
                            override fun onPlaybackCompleted() {
                                mBind.ivPlay.isSelected = false
                                mBind.audioView.stopAnim()
                            }

                            override fun onPlaybackStopped() {
                                mBind.ivPlay.isSelected = false
                                mBind.audioView.stopAnim()
                            }
                        })
                }
            }
        }
    }

    /**
     * 处理录音触摸事件
     */
    private fun onRecordTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            // The order matters. Playback stops first so it does not overlap the recording, then
            // the recorder starts, and the old timer is cancelled before a new one, so only one
            // countdown runs.
            MotionEvent.ACTION_DOWN -> {
                "DevelopFragment-ACTION_DOWN".logDebug()
                // 1，点击时停止音频播放
                stopAudioPlayback()
                // 2，开启新的录制
                voiceRecorder?.startDialog()
                // 3，取消原有定时器之后在开启新的定时器，为录制处理最长时间
                voiceCountDownTimer?.cancel()
                // This enforces a 60 s limit with 1 s ticks that update the time label. On expiry,
                // the last stored touch event decides the cancel zone, so the finger's latest
                // position counts.
                voiceCountDownTimer = object :
                    CountDownTimer(60000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        "DevelopFragment-voiceCutDownTimer".logDebug()
                        mBind.recordTime.text = formatDuration(millisUntilFinished)
                    }

                    override fun onFinish() {
                        "DevelopFragment-onFinish".logDebug()
                        finishRecording(voiceRecorder, lastRecordEvent ?: event)
                    }
                }
                voiceCountDownTimer?.start()
                // 4，记录点击时间，和停止录音时长做对比
                pressStartTime = System.currentTimeMillis()
                // MotionEvent.obtain makes a copy, because the framework recycles the original
                // event after dispatch.
                lastRecordEvent = MotionEvent.obtain(event)
                // 5，显示提示和录音时长
                mBind.tvUnPress.visibility = View.VISIBLE
                mBind.recordTime.visibility = View.VISIBLE
                mBind.clWav.visibility = View.VISIBLE
            }

            // Lifting the finger ends the recording. finishRecording then decides whether it
            // counts from the press duration and position.
            MotionEvent.ACTION_UP -> {
                "DevelopFragment-ACTION_UP".logDebug()
                voiceRecorder?.stopDialog()
                mBind.clWav.visibility = View.GONE
                finishRecording(voiceRecorder, event)
                voiceCountDownTimer?.cancel()

            }

            // Only the bottom quarter of the screen keeps the recording. On a 2000 px screen, rawY
            // 1600 keeps it and rawY 1400 marks it cancelled.
            MotionEvent.ACTION_MOVE -> {
                "DevelopFragment-ACTION_MOVE".logDebug()
                lastRecordEvent = MotionEvent.obtain(event)
                if ((event.rawY > getScreenHeight() * 0.75f)) {
                    isRecordCancelled = false

                } else {
                    isRecordCancelled = true

                }
            }

            // A cancelled gesture is handled like ACTION_UP, using the cancel event's position.
            MotionEvent.ACTION_CANCEL -> {
                "DevelopFragment-ACTION_CANCEL".logDebug()
                voiceRecorder?.stopDialog()
                mBind.clWav.visibility = View.GONE
                finishRecording(voiceRecorder, event)
                voiceCountDownTimer?.cancel()
            }

            else -> {
                ("DevelopFragment-others" + event.action).logDebug()
            }
        }
        // Consuming ACTION_DOWN is required to receive the MOVE and UP events that follow.
        return true
    }

    /**
     * 停止音频播放并恢复播放按钮状态
     */
    fun stopAudioPlayback() {
        // Releases the shared player rather than pausing it, and clears the play button state.
        audioHelper?.release()
        mBind.ivPlay.isSelected = false
    }

    /**
     * Decides whether a stopped recording counts, through isRecordCancelled, which the recognition
     * callback in initAsr checks before submitting. Under 1 s from the press, the recording is
     * cancelled with a toast. Otherwise the final rawY applies the same bottom-quarter rule as
     * ACTION_MOVE.
     */
    fun finishRecording(recorder: RecordAsrHelper?, event: MotionEvent) {
        mBind.tvUnPress.visibility = View.GONE
        mBind.recordTime.visibility = View.GONE
        // 如果不到1s，不触发录制结束回调
        if (System.currentTimeMillis() - pressStartTime < 1000L) {
            "DevelopFragment-小于1秒".logDebug()
            // 触发取消逻辑
            isRecordCancelled = true
            recorder?.stopDialog()
            mBind.clWav.visibility = View.GONE
            voiceCountDownTimer?.cancel()
            Toast.makeText(
                this,
                getString(R.string.im_chat_record_too_short),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // For example, on a 2000 px screen, a release at rawY 1700 completes the recording and a
        // release at 1200 cancels it.
        if ((event.rawY > getScreenHeight() * 0.75f)) {
            isRecordCancelled = false
            "DevelopFragment-完成录音".logDebug()
            // 正常结束录音
            recorder?.stopDialog()
            mBind.clWav.visibility = View.GONE
            voiceCountDownTimer?.cancel()
        } else {
            "DevelopFragment-取消结束".logDebug()
            isRecordCancelled = true
            recorder?.stopDialog()
            mBind.clWav.visibility = View.GONE
            voiceCountDownTimer?.cancel()
        }
    }

    /**
     * 气泡波纹图动态设置高度实现活跃值展示
     */
    fun updateWaveHeight(progress: Int) {
        // progress is a percentage. The height is progress times the pixel value of 1.48 dp, so
        // 100 gives about 148 dp and 0 collapses the image.
        val params = mBind.ivBg.layoutParams
        params.height = (progress * 1.48.dp2px())
        mBind.ivBg.setLayoutParams(params)
    }

    /**
     * 切换按钮状态
     *
     * @param state 1可发送，2不可发送
     */
    fun setSendButtonState(state: Int) {
        // Only state 1 enables sending, and any other value disables the button and shows the stop
        // icon.
        if (state == 1) {
            mBind.ivSend.setImageResource(R.mipmap.chat_send)
            mBind.ivSend.isEnabled = true
        } else {
            mBind.ivSend.setEnabled(false)
            mBind.ivSend.setImageResource(R.mipmap.chat_send_stop)
        }
    }

    /**
     * 设置两个背景图片的旋转动画
     */
    fun startRotateAnimations() {
        // Both rotations pivot on the view centre. The first turns clockwise every 6 s and the
        // second counter-clockwise every 3 s, forever.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 6000 // 动画持续时间6000ms (6s)
        rotateAnimation.interpolator = LinearInterpolator() // 设置线性插值器，确保匀速旋转
        rotateAnimation.repeatCount = Animation.INFINITE // 设置重复次数为无限
        rotateAnimation.repeatMode = Animation.RESTART // 设置重复模式为重新开始

        val rotateAnimation2 = RotateAnimation(
            360f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation2.duration = 3000 // 动画持续时间3000ms (3s)
        rotateAnimation2.interpolator = LinearInterpolator() // 设置线性插值器，确保匀速旋转
        rotateAnimation2.repeatCount = Animation.INFINITE // 设置重复次数为无限
        rotateAnimation2.repeatMode = Animation.RESTART // 设置重复模式为重新开始

        // 设置旋转动画
        mBind.agentOneBg.startAnimation(rotateAnimation)
        mBind.agentTwoBg.startAnimation(rotateAnimation2)
    }

    /**
     * Mode 2 fetches the next unanswered question, mode 1 requests a system answer, and other
     * modes do nothing. Sending stays disabled until one of the callbacks switches it back on.
     */
    fun getUnAnswerQuestion(chatMode: Int, getUnAnswerQuestionReq: GetUnAnswerQuestionReq) {

        if (2 == chatMode) {
            ("分身id" + getUnAnswerQuestionReq.agentId + "---" + getUnAnswerQuestionReq.typeId).logDebug()
            setSendButtonState(2)
            homeViewModel.getUnAnswerQuestion(getUnAnswerQuestionReq, object : SendFeedCallback {
                override fun onObserveData(data: String, isSuccess: Boolean) {
                    if (isSuccess) {
                        KVUtil.getString("user_id")
                        setSendButtonState(1)

                    } else {
                        "回复数据$data".logDebug()
                        // A callback with isSuccess false carries reply text, which replaces what
                        // agentReply shows. A callback with isSuccess true only re-enables
                        // sending.
                        showAiReply(ossFileName, chatId, data)
                    }
                }

                // These ids are stored for later use: chatId targets the next answer and playback,
                // and sendChatId is reported with the next upload.
                override fun onObserveId(chatId0: String, fileName: String?, sendChatId0: String) {
                    chatId = chatId0
                    ossFileName = fileName
                    sendChatId = sendChatId0
                    "oss上传文件名字和路径--${sendChatId}——————${recordFileName}-----$recordFilePath".logDebug()
                }

                override fun onObserveMsgType(msgType: Int?) {
                    "sse回复 msgType--$msgType".logDebug()
                    // Type 30001 hides the keyboard and shows the bind dialog. Every branch ends
                    // by re-enabling sending.
                    if (30001 == msgType) {
                        hideKeyboard(mBind.etSend)
                        val bindDialog = ExploreBindDialog()
                        bindDialog.show(supportFragmentManager)
                        setSendButtonState(1)
                    }
                    else if (-1 == msgType) {
                        setSendButtonState(1)
                    } else {
                        setSendButtonState(1)
                    }

                }
            })
        } else if (1 == chatMode) {
            ("分身id" + getUnAnswerQuestionReq.agentId + "---" + getUnAnswerQuestionReq.typeId).logDebug()
            // Mode 1 builds the request from the agent id and the value 1, without typeId.
            val req = SystemAnswerReq(getUnAnswerQuestionReq.agentId, 1)
            setSendButtonState(2)
            homeViewModel.getSystemAnswer(req, object : SendFeedCallback {
                override fun onObserveData(data: String, isSuccess: Boolean) {
                    if (isSuccess) {
                        KVUtil.getString("user_id")
                        setSendButtonState(1)

                    } else {
                        "回复数据$data".logDebug()
                        showAiReply(ossFileName, chatId, data)
                    }
                }

                override fun onObserveId(chatId0: String, fileName: String?, sendChatId0: String) {
                    chatId = chatId0
                    ossFileName = fileName
                    sendChatId = sendChatId0
                    "oss上传文件名字和路径--${sendChatId}——————${recordFileName}-----$recordFilePath".logDebug()
                }

                override fun onObserveMsgType(msgType: Int?) {
                    "sse回复 msgType--$msgType".logDebug()
                    if (30001 == msgType) {
                        hideKeyboard(mBind.etSend)
                        val bindDialog = ExploreBindDialog()
                        bindDialog.show(supportFragmentManager)
                        setSendButtonState(1)
                    }
                    else if (-1 == msgType) {
                        setSendButtonState(1)

                    } else {
                        setSendButtonState(1)
                    }

                }
            })
        }
    }

    /**
     * 刷新原始文本内容展示
     */
    fun showAiReply(fileName: String?, chatId: String?, aiReply: String) {
        // The whole reply is shown again on each call, so the text is replaced, not appended.
        mBind.agentReply.setText(aiReply)
        // 设置光标位置
        mBind.agentReply.setSelection(if (aiReply.isNotEmpty()) aiReply.length - 1 else 0)
    }

    /**
     * 回答问题
     */
    fun toAnswerQuestion(mode: Int, agentId: String, questionIdReq: String, questionAnswer: String) {
        // The user's own text is shown before the request is sent, for typed and recognised input
        // alike.
        mBind.userAsk.setText(questionAnswer)
        // 设置光标位置
        mBind.userAsk.setSelection(if (questionAnswer.isNotEmpty()) questionAnswer.length - 1 else 0)
        // Mode 2 answers the question identified by questionIdReq. Mode 1 ignores that id and adds
        // a diary entry.
        if (2 == mode) {
            val req = ToAnswerQuestionReq(agentId, questionIdReq, questionAnswer)

            ("分身id" + req.agentId + "---" + req.questionAnswer).logDebug()
            setSendButtonState(2)
            homeViewModel.toAnswerQuestion(req, object : SendFeedCallback {
                override fun onObserveData(data: String, isSuccess: Boolean) {
                    if (isSuccess) {
                        KVUtil.getString("user_id")
                        setSendButtonState(1)

                    } else {
                        "回复数据$data".logDebug()
                        showAiReply(ossFileName, chatId, data)
                    }
                }

                override fun onObserveId(chatId0: String, fileName: String?, sendChatId0: String) {
                    chatId = chatId0
                    ossFileName = fileName
                    sendChatId = sendChatId0
                    // A returned chatId of "0" posts EventEntity(1) and shows a dialog whose
                    // button finishes this activity.
                    if ("0" == chatId) {
                        EventBus.getDefault().post(EventEntity(1))
                        with(BaseDialogHelper) { this@RoleChatActivity.showNormalDialog("$typeName 已全部觉醒", "回到养成界面觉醒更多其他记忆", "确定", null) {
                            finish()
                        } }
                    }
                    "oss上传文件名字和路径--${sendChatId}——————${recordFileName}-----$recordFilePath".logDebug()
                }

                override fun onObserveMsgType(msgType: Int?) {
                    "sse回复 msgType--$msgType".logDebug()
                    if (30001 == msgType) {
                        hideKeyboard(mBind.etSend)
                        val bindDialog = ExploreBindDialog()
                        bindDialog.show(supportFragmentManager)
                        setSendButtonState(1)
                    }
                    else if (-1 == msgType) {
                        setSendButtonState(1)

                    } else if (90002 == msgType) {
                        showMsg("存在敏感词，请重新输入！")
                        setSendButtonState(1)
                    } else {
                        setSendButtonState(1)
                    }

                }
            })
        } else if (1 == mode) {

            // A diary entry needs only the agent id and the text.
            val req = AddDiaryReq(agentId, questionAnswer)
            setSendButtonState(2)
            homeViewModel.addDiary(req, object : SendFeedCallback {
                override fun onObserveData(data: String, isSuccess: Boolean) {
                    if (isSuccess) {
                        KVUtil.getString("user_id")
                        setSendButtonState(1)

                    } else {
                        "回复数据$data".logDebug()
                        showAiReply(ossFileName, chatId, data)
                    }
                }

                override fun onObserveId(chatId0: String, fileName: String?, sendChatId0: String) {
                    chatId = chatId0
                    ossFileName = fileName
                    sendChatId = sendChatId0
                    // Same "0" handling as in mode 2: the refresh event is posted and the dialog's
                    // button closes the screen.
                    if ("0" == chatId) {
                        EventBus.getDefault().post(EventEntity(1))
                        with(BaseDialogHelper) { this@RoleChatActivity.showNormalDialog("$typeName 已全部觉醒", "回到养成界面觉醒更多其他记忆", "确定", null) {
                            finish()
                        } }
                    }
                    "oss上传文件名字和路径--${sendChatId}——————${recordFileName}-----$recordFilePath".logDebug()
                }

                override fun onObserveMsgType(msgType: Int?) {
                    "sse回复 msgType--$msgType".logDebug()
                    if (30001 == msgType) {
                        hideKeyboard(mBind.etSend)
                        val bindDialog = ExploreBindDialog()
                        bindDialog.show(supportFragmentManager)
                        setSendButtonState(1)
                    }
                    else if (-1 == msgType) {
                        setSendButtonState(1)

                    } else if (90002 == msgType) {
                        showMsg("存在敏感词，请重新输入！")
                        setSendButtonState(1)
                    } else {
                        setSendButtonState(1)
                    }

                }
            })
        }
    }

    /**
     * oss上传结果回调
     */
    val ossUploadResult: (filePath: String, ossResult: OSSResult) -> Unit =
        { filePath, ossResult ->
            "DevelopFragment--filePath -- $filePath---oss回调信息 ${ossResult.requestId}---sendChatId---${sendChatId}".logDebug()
            if (sendChatId.isNotEmpty()) {
                // 通知服务器oss上传成功返回的requestId
                homeViewModel.launch { homeViewModel.loadUpdateFeedUrl(UpdateFeedUrlReq(sendChatId, ossResult.requestId, 0)) }
            }

        }

    /**
     * 初始化语音识别，用户取消录音时不处理识别内容
     */
    fun initAsr(tokenBean: TTSTokenBean) {
        // The recorder is created inside the action handed to requestPermissions. Its three
        // callbacks deliver recognised text, the recorded file's name and path, and the volume
        // level.
        requestPermissions(permissionList) {
            // 成功了
            voiceRecorder =
                RecordAsrHelper(this, tokenBean.token, tokenBean.appKey, tokenBean.url, { asrResult ->
                    this@RoleChatActivity.runOnUiThread {
                        // A recording marked cancelled by finishRecording or ACTION_MOVE produces
                        // no submission and no upload. Views are changed only on the UI thread.
                        if (!isRecordCancelled) {
                            mBind.userAsk.setText(asrResult)
                            mBind.clWav.visibility = View.GONE
                            // submit to AI
                            agentInfo?.let { mAgentInfo ->
                                if (2 == chatMode) {
                                    chatId?.let {
                                        toAnswerQuestion(chatMode, mAgentInfo.agentId!!, it, asrResult)
                                    }
                                } else if (1 == chatMode) {
                                    toAnswerQuestion(chatMode, mAgentInfo.agentId!!, "", asrResult)
                                }

                            }

                            // With cached STS config the file uploads at once. Otherwise the
                            // config is requested, and the ossSts observer uploads the file once
                            // it arrives.
                            ossSts?.let {
                                // 上传录音文件到oss
                                OssUploader(
                                    it,
                                    recordFileName,
                                    recordFilePath,
                                    ossUploadResult
                                )
                            } ?: run {
                                // 请求获取oss配置
                                homeViewModel.ossSts(
                                    OssStsReq("voice")

                                )
                            }
                        }

                    }
                }, { fileName0, filePath0 ->
                    // 存储录音文件名字和路径后续上传需要文件信息
                    "录制的结果回调--$fileName0---$filePath0".logDebug()
                    // Stored for the upload that follows recognition. Each new recording
                    // overwrites them.
                    this@RoleChatActivity.recordFileName = fileName0
                    this@RoleChatActivity.recordFilePath = filePath0
                }, { code, msg ->
                    // 音量回调
                    runOnUiThread {
                        // The first value of this callback drives the volume display and is posted
                        // to the UI thread.
                        mBind.recordView.setVolumeNum(code)
                    }

                })
            dismissLoadingDialog()
        }
    }

    /**
     * RECORD_AUDIO is always requested, and requestPermissions adds the storage or media
     * permissions at request time.
     */
    private val permissionList = arrayListOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Asks only when RECORD_AUDIO is missing, and otherwise runs grantAction at once. From Android
     * 13 (TIRAMISU) it also asks for READ_MEDIA_AUDIO, and on earlier versions for external
     * storage read and write.
     */
    fun requestPermissions(requestList: ArrayList<String>, grantAction: () -> Unit) {
        if (!PermissionX.isGranted(
                this, Manifest.permission.RECORD_AUDIO
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestList.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The explanatory popup is created only if none is showing, so repeated requests do
            // not stack popups.
            if (permissionPopup == null) {
                permissionPopup = PermissionNoteUtil.showPermissionNote(
                    this,
                    R.string.permisson_mic_title,
                    R.string.permisson_mic_des,
                    mBind.clCultivate
                )
            }
            // Reasons for denied permissions go to showPermissionDeniedDialog, and the final
            // result goes to onPermissionResult.
            PermissionX.init(this).permissions(requestList)
                .onExplainRequestReason { scope, deniedList ->
                    showPermissionDeniedDialog(scope, deniedList)
                }
                .request { allGranted, _, _ ->
                    onPermissionResult(allGranted, grantAction)
                }
        } else {
            grantAction()
        }
    }

    /**
     * Dismisses the explanatory popup and clears the reference in both branches, so the next
     * request can show it again.
     */
    private fun onPermissionResult(allGranted: Boolean, grantAction: () -> Unit) {
        if (allGranted) {
            permissionPopup?.let {
                it.dismiss()
                permissionPopup = null
            }
            grantAction()
        } else {
            permissionPopup?.let {
                it.dismiss()
                permissionPopup = null
            }
            grantAction()
            Toast.makeText(this, "权限未开启，无法发送语音", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows a reason dialog for the denied permissions that tells the user where in system
     * settings to enable microphone recording for this app.
     */
    private fun showPermissionDeniedDialog(
        scope: ExplainScope,
        deniedList: List<String>
    ) {
        scope.showRequestReasonDialog(
            deniedList,
            "请在设置-应用-" + getString(R.string.app_name) + "-权限管理中开启麦克风录音权限，才能够继续哦~",
            "我已明白"
        )
    }
}
