/*
 * Runs a voice cloning screen: the user records up to 30 seconds reading a sample text, and the
 * recording helper returns a local file and a recognition result. A non-blank result starts
 * cloning: storage credentials are requested, OssUploader uploads the file, and the upload
 * callback submits a training request with the recognized text and the text id. A successful
 * training answer switches the screen to status 2, where the cloned sample can be played and,
 * through a dialog, set as the user's voice, after which the screen closes. The recording helper
 * is built only after a speech token arrives and the microphone permission is granted, so the
 * three requests made at start (saved voice, reading text, token) drive the rest. A blank
 * recognition, code 20004 and the clear button delete the local take and put the controls back to
 * status 1.
 */
package com.sysavia.kb_home.ui.develop

import android.Manifest
import com.sysavia.kb_common.util.Extension.dp2px
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.audio.AudioPlayerManager
import app.audio.PlaybackListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.model.OSSResult
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.formatDuration
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.PermissionNoteUtil
import com.sysavia.kb_common.util.StatusBarUtils
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.AudioTextData
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.UserVoiceBean
import com.sysavia.kb_home.bean.UserVoiceTrainInfo
import com.sysavia.kb_home.bean.UserVoiceTrainReq
import com.sysavia.kb_home.bean.UserVoiceUseReq
import com.sysavia.kb_home.databinding.ActivityCloneWavBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_home.widget.UpWavBindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sysavia.kb_home.util.OssUploader
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string.
 */
@Route(path = "/kb_home/ui/CloneWavActivity")
class CloneWavActivity : BaseActivity<ActivityCloneWavBinding>() {

    /**
     * Reading text from loadAudioText. Its textId goes into the training request, and while it is
     * null the upload callback submits nothing.
     */
    var audioTextData: AudioTextData? = null

    /**
     * Local path of the latest take, set by the recorder's file callback in initAsr. Null means
     * there is no take to play, clear or upload.
     */
    var filePath: String? = null

    /**
     * Last storage credentials received. The upload itself uses the observer's value directly, not
     * this field.
     */
    var ossSts: OssSts? = null

    /**
     * Played by playDemoUrl when the saved voice loads and when the clone play button is tapped.
     */
    var demoUrl: String? = null

    /**
     * Id sent with submitUserVoiceUse when the completion dialog answers 20. While it is null,
     * that answer sends nothing.
     */
    var userVoiceId: String? = null

    //语音识别助手类
    var voiceRecorder: RecordAsrHelper? = null

    /**
     * Starts with only the microphone. requestRecordPermission and checkRecordPermission append
     * storage or media permissions to this same list, so later requests ask for those too.
     */
    val permissionList = arrayListOf(Manifest.permission.RECORD_AUDIO)

    /**
     * Thirty-second countdown for one take. Its finish stops the take as a normal stop.
     */
    private var recordTimer: CountDownTimer? = null

    /**
     * Holds remaining whole seconds from the latest tick, not elapsed ones: with 12400 ms left,
     * 12400 / 1000 % 60 gives 12. The stop tap reads it to enforce the ten-second minimum.
     */
    var recordSeconds: Int? = null

    /**
     * Moves recordSign across the bar during a take. stopRecord pauses it and onDestroy cancels
     * it.
     */
    private var signAnimator: ValueAnimator? = null

    /**
     * True after a take has been stopped normally and is waiting for its result. While it is true,
     * taps on the record button are ignored, and each reset sets it back to false.
     */
    var recording = false

    /**
     * Wall-clock start of the current take. stopRecord compares against it to drop takes shorter
     * than one second.
     */
    private var recordStartTime = 0L

    /**
     * Explanation popup shown during a permission request. It is dismissed and cleared however the
     * request ends, and again in onDestroy.
     */
    private var permissionPopup: PopupWindow? = null

    /**
     * Injected by Koin. Every request and observer on this screen goes through this one instance.
     */
    val homeViewModel: HomeViewModel by viewModel()

    /**
     * Copied from the token answer. The recorder is built from the answer object itself, not from
     * these fields.
     */
    var token = ""
    var appKey = ""

    /**
     * Name of the latest take, passed to OssUploader together with filePath.
     */
    var fileName = ""

    private val gson = Gson()

    /**
     * Recognized text of the latest take. A blank value blocks both cloning and training.
     */
    var asrResult = ""

    //当前状态：1 录音阶段，2 克隆完成
    var status: Int = 1

    /**
     * Upload callback handed to OssUploader. It passes the upload's requestId, the recognized text
     * and the reading text's id to submitUserVoiceTrain, and the training answer arrives in the
     * getUserVoiceTrainInfo observer.
     */
    var ossUploadResult: (String, OSSResult) -> Unit =
        { filePath1: String, ossResult: OSSResult ->
            "声纹--filePath -- $filePath1---oss回调信息 语音url ${ossResult.requestId}".logDebug()
            audioTextData?.let {
                "声纹的提交训练--$asrResult".logDebug()
                // A blank result at this point resets the take with the red retry hint instead of
                // submitting training.
                if (asrResult.isBlank()) {
                    showMsg("识别失败，请重新录入")
                    //清除本地录音
                    filePath?.let { clearPath ->
                        val file = File(clearPath)
                        if (file.exists()) {
                            // The file is deleted from disk here. Setting filePath to null is what
                            // stops this take from being played again or uploaded.
                            file.delete()
                            filePath = null
                        }
                        // These resets run only when filePath was non-null on entry, even if the
                        // file was already gone from disk.
                        mBind.clRecord.isSelected = false
                        mBind.recordWav.background = getDrawable(R.mipmap.clone_record)
                        mBind.localClear.visibility = View.INVISIBLE
                        mBind.playLocal.visibility = View.INVISIBLE
                        mBind.recordNoteView.text = "识别失败，请重新录入"
                        mBind.recordNoteView.setTextColor(Color.parseColor("#FFFF3E29"))
                        // Back to status 1 with recording false, so the record button accepts taps
                        // again.
                        status = 1
                        recording = false
                    }
                } else {
                    "声纹的提交训练2".logDebug()
                    homeViewModel.submitUserVoiceTrain(
                        UserVoiceTrainReq(
                            ossResult.requestId,
                            asrResult,
                            it.textId
                        )
                    )
                }
            }

        }
    /**
     * Shared player obtained once with the application context. onDestroy releases it and sets it
     * to null, after which play taps do nothing.
     */
    private var asrManager: AudioPlayerManager? = AudioPlayerManager.getInstance(BaseApplication.context)

    override fun getLayoutID(): Int {
        return R.layout.activity_clone_wav
    }

    /**
     * Sets up the header and buttons, then starts three requests: the saved voice (userVoice
     * observer), the reading text (audioText observer) and the speech token (ttsToken observer,
     * which leads to initAsr).
     */
    override fun init() {
        //修改status的颜色
        StatusBarUtils.setColor(this, resources.getColor(R.color.wd_status_color))
        mBind.toolbar.setBackClickListener {
            finish()
        }
        // Both round buttons are forced to 50 dp squares, converted to pixels by dp2px, overriding
        // the layout sizes.
        mBind.recordWav.layoutParams = mBind.recordWav.layoutParams.apply { width = 50.dp2px(); height = 50.dp2px() }
        mBind.playLocal.layoutParams = mBind.playLocal.layoutParams.apply { width = 50.dp2px(); height = 50.dp2px() }
        homeViewModel.fetchUserVoice()
        homeViewModel.loadAudioText()
        homeViewModel.loadToken()
        // Clear button: deletes the take and returns the controls to the empty status 1 screen,
        // hiding the status 2 clone controls as well. Nothing happens when filePath is null.
        mBind.localClear.onClick {
            filePath?.let {
                val file = File(it)
                if (file.exists()) {
                    file.delete()
                    filePath = null
                }
                mBind.clRecord.isSelected = false
                mBind.clRecord.visibility = View.VISIBLE
                mBind.playCloneWav.visibility = View.GONE
                mBind.playComplete.visibility = View.GONE
                mBind.recordWav.background = getDrawable(R.mipmap.clone_record)
                mBind.recordSign.visibility = View.INVISIBLE
                mBind.localClear.visibility = View.INVISIBLE
                mBind.playLocal.visibility = View.INVISIBLE
                mBind.timeView.text = "0:00"
                mBind.recordNoteView.text = "点击按钮开始录音"
                mBind.recordNoteView.setTextColor(Color.parseColor("#FF6D7192"))
                recording = false
                status = 1
            }
        }
        // Record button: it needs the microphone first, then read access to audio (media audio on
        // Android 13 and later, external storage before). A missing permission leads to
        // requestRecordPermission with status 1 or 2. The selected state tracks a running take: a
        // tap that selects starts one, and a tap that deselects tries to stop it.
        mBind.clRecord.onClick {
            if (PermissionX.isGranted(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) run {
                if (PermissionX.isGranted(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (!recording) {
                        // Selection is flipped first, so the branches below act on the new state.
                        it.isSelected = !it.isSelected
                        if (it.isSelected) {
                            mBind.recordWav.background = getDrawable(R.mipmap.clone_pause)
                            recording = false
                            // Any earlier timer is cancelled before it is replaced, so two
                            // countdowns never run at once.
                            recordTimer?.cancel()
                            // Runs for 30000 ms in total and ticks about every 1000 ms.
                            recordTimer = object : CountDownTimer(30000, 1000) {
                                override fun onTick(mills: Long) {
                                    mBind.timeView.text = formatDuration(mills)
                                    //取剩余时间的秒数
                                    val s = String.format("%02d", mills / 1000 % 60)
                                    // String.format and toInt give back the same number; for this
                                    // timer it is at most 30 and counts down to 0.
                                    recordSeconds = s.toInt()
                                    ("声纹录制剩余时间" + recordSeconds).logDebug()
                                    mBind.recordSign.visibility = View.VISIBLE
                                }

                                override fun onFinish() {
                                    stopRecord(voiceRecorder, 1)
                                }
                            }
                            recordTimer?.start()
                            // Travel distance is the screen width minus 124 dp: a screen 1080 px
                            // wide at density 3 gives 1080 - 372 = 708 px.
                            val width = resources.displayMetrics.widthPixels
                            val finalWidth = width - 124.dp2px()
                            signAnimator = startSignAnimation(
                                finalWidth,
                                mBind.recordSign,
                            )
                            recordStartTime = System.currentTimeMillis()
                            mBind.recordNoteView.text = "正在录音，最多录入30秒，点击按钮可停止"
                            mBind.recordNoteView.setTextColor(Color.parseColor("#FF6D7192"))
                            // The recorder exists only once initAsr has run with a token. Until
                            // then this call is skipped while the timer and animation still run.
                            voiceRecorder?.startDialog()
                        } else {
                            "录制的秒数$recordSeconds".logDebug()
                            // recordSeconds counts down, so more than 20 left means under 10
                            // seconds recorded. A stop at 25 left (about 5 s in) is refused and
                            // the button stays selected. At 18 left (about 12 s in) the timer is
                            // cancelled and the take is stopped.
                            recordSeconds?.let { time ->
                                if (time > 20 || recording) {
                                    mBind.clRecord.isSelected = true
                                    ToastUtil.showMsg("克隆原声至少需要10秒")
                                } else {
                                    mBind.clRecord.isSelected = false
                                    recordTimer?.cancel()
                                    stopRecord(voiceRecorder, 1)
                                }
                            }
                        }
                    }
                } else {
                    // Storage or media access is missing: status 2 adds those permissions to the
                    // request and shows the storage toast if they are denied.
                    requestRecordPermission(this, permissionList, mBind.clCloneWav, 2)
                }
            } else {
                // The microphone is missing: status 1 requests the current list and shows the
                // microphone toast if it is denied.
                requestRecordPermission(this, permissionList, mBind.clCloneWav, 1)
            }

        }

        //点击克隆声音播放
        mBind.playCloneWav.onClick {
            // Toggles this button and clears the local one, so only one play button looks active.
            // The playback listeners clear both when the sound ends.
            it.isSelected = !it.isSelected
            mBind.playLocal.isSelected = false
            // demoUrl is filled from the user's saved voice or from the training answer. Until one
            // arrives, a tap requests the reading text instead of playing anything.
            demoUrl?.let { url ->
                playDemoUrl(url)
            } ?: homeViewModel.loadAudioText()
        }
        //点击完成录制
        mBind.playComplete.onClick {
            // A dialog answer of 20 asks to use the cloned voice; other answers send nothing. The
            // result comes back through getUserVoiceUseResult, which finishes the screen on true.
            val upWavBindDialog = UpWavBindDialog()
            upWavBindDialog.setOnClickListener(object : UpWavBindDialog.OnClickListener {
                override fun onClick(reason: Int) {
                    if (20 == reason) {
                        //设置为使用该声纹
                        userVoiceId?.let {
                            homeViewModel.submitUserVoiceUse(UserVoiceUseReq(it))
                        }
                    }
                }
            })
            upWavBindDialog.show(supportFragmentManager, "upWavBindDialog")
        }
        //点击播放本地
        mBind.playLocal.onClick {
            // Does nothing until a take exists. Otherwise it toggles this button, clears the clone
            // button and hands the path to the shared player.
            filePath?.let {path->
                it.isSelected = !it.isSelected
                mBind.playCloneWav.isSelected = false
                playLocalFile(path)
            }
        }

    }

    /**
     * 播放本地已录制的录音
     */
    fun playLocalFile(filePath: String) {
        // Plays through togglePlayback on the shared player. Both listener events reset both play
        // buttons.
        asrManager?.togglePlayback(filePath, object : PlaybackListener {
            override fun onPlaybackCompleted() {
                //使所有开始播放对应的UI变为结束状态
                mBind.playLocal.isSelected = false
                mBind.playCloneWav.isSelected = false
            }

            override fun onPlaybackStopped() {
                //使所有开始播放对应的UI变为结束状态
                mBind.playLocal.isSelected = false
                mBind.playCloneWav.isSelected = false
            }

        })
    }

    /**
     * 播放示例音频
     */
    fun playDemoUrl(url: String) {
        // Uses toggleSource for the remote sample, with the same button resets as playLocalFile.
        // It does nothing once onDestroy has released the player.
        asrManager?.toggleSource(url, object : PlaybackListener {
            override fun onPlaybackCompleted() {
                //使所有开始播放对应的UI变为结束状态
                mBind.playCloneWav.isSelected = false
                mBind.playLocal.isSelected = false
            }

            override fun onPlaybackStopped() {
                //使所有开始播放对应的UI变为结束状态
                mBind.playLocal.isSelected = false
                mBind.playCloneWav.isSelected = false
            }

        })
    }

    /**
     * Registers the response observers. Their success handlers drive each step of the flow, and
     * their start and end handlers show and hide the shared loading dialog.
     */
    override fun observe() {
        homeViewModel.getUserVoiceUseResult().observe(this, object : BaseStateObserver<Boolean>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            // Only a true answer closes the screen; false just hides the loading dialog.
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                if (it) {
                    //提交成功 可以关闭页面了
                    finish()
                }
            }

            override fun getRespDataSuccessWithMsg(it: Boolean, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(resp: BaseResp<Boolean>) {
                dismissLoadingDialog()
            }
        })
        //获取声纹示例
        homeViewModel.userVoice.observe(this, object : BaseStateObserver<UserVoiceBean>(null) {
            override fun getRespDataStart() {

            }

            override fun getRespDataEnd(resp: BaseResp<UserVoiceBean>) {
                dismissLoadingDialog()
            }

            // A saved voice is played as soon as it arrives, and its id is kept for the completion
            // dialog.
            override fun getRespDataSuccess(it: UserVoiceBean) {
                dismissLoadingDialog()
                demoUrl = it.demoUrl
                userVoiceId = it.userVoiceId
                playDemoUrl(it.demoUrl)
            }
        })

        //声纹的训练信息
        homeViewModel.getUserVoiceTrainInfo().observe(this, object : BaseStateObserver<UserVoiceTrainInfo>(null) {
            override fun getRespDataStart() {
            }

            // Handles the answer's code: 20004 deletes the take and restores the empty recording
            // controls, and 10022 and 10023 close the screen. Any other code only hides the
            // loading dialog.
            override fun getRespDataEnd(respData: BaseResp<UserVoiceTrainInfo>) {
               dismissLoadingDialog()
                when (respData.code) {
                    20004 -> {
                        "声纹--声纹的提交训练---语音训练不符合条件--".logDebug()
                        //清除本地录音
                        filePath?.let { clearPath ->
                            val file = File(clearPath)
                            if (file.exists()) {
                                file.delete()
                                filePath = null
                            }
                            mBind.clRecord.isSelected = false
                            mBind.clRecord.visibility = View.VISIBLE
                            mBind.playCloneWav.visibility = View.GONE
                            mBind.playComplete.visibility = View.GONE
                            mBind.recordWav.background = getDrawable(R.mipmap.clone_record)
                            mBind.recordSign.visibility = View.INVISIBLE
                            mBind.localClear.visibility = View.INVISIBLE
                            mBind.playLocal.visibility = View.INVISIBLE
                            mBind.timeView.text = "0:00"
                            mBind.recordNoteView.text = "点击按钮开始录音"
                            mBind.recordNoteView.setTextColor(Color.parseColor("#FFC9C9C9"))
                            recording = false
                            status = 1
                        }
                    }

                    10022 -> {
                        finish()
                    }

                    10023 -> {
                        finish()
                    }
                }

            }

            // Training succeeded: stores the cloned sample and its id, hides the record button and
            // shows clone playback and completion, which is status 2.
            override fun getRespDataSuccess(it: UserVoiceTrainInfo) {
                dismissLoadingDialog()
                demoUrl = it.demoUrl
                userVoiceId = it.userVoiceId
                mBind.recordNoteView.text = "点击按钮试听克隆效果"
                mBind.recordNoteView.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBind.clRecord.visibility = View.INVISIBLE
                mBind.playCloneWav.visibility = View.VISIBLE
                mBind.playComplete.visibility = View.VISIBLE
                mBind.playRecordImageView.background = getDrawable(R.mipmap.clone_success_play)
                status = 2
            }
        })

        //获取oss
        homeViewModel.ossSts.observe(this, object : BaseStateObserver<OssSts>(null) {
            // Credentials arrive after startVoiceCloning asks for them. The upload starts only if
            // filePath is set by then; it uses fileName and reports to ossUploadResult.
            override fun getRespDataSuccess(it: OssSts) {
                ossSts = it
                "声纹--oss配置获取成功==文件路径$filePath".logDebug()
                filePath?.let { path ->
                    OssUploader(it, fileName, path, ossUploadResult)
                }
            }
        })

        homeViewModel.audioText.observe(this, object : BaseStateObserver<AudioTextData>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(respData: BaseResp<AudioTextData>) {
                dismissLoadingDialog()
            }

            // Shows the text the user must read and stores it, so its textId can go with the
            // training request.
            override fun getRespDataSuccess(it: AudioTextData) {
                dismissLoadingDialog()
                audioTextData = it
                mBind.readTextView.text = it.text
            }
        })

        //获取 TTSToken
        homeViewModel.ttsToken.observe(this, object : BaseStateObserver<TTSTokenBean>(null) {
            // Skips the loading dialog while the activity is finishing.
            override fun getRespDataStart() {
                if (!isFinishing) {
                    showLoadingDialog(false)
                }

            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(resp: BaseResp<TTSTokenBean>) {
                dismissLoadingDialog()
            }

            // Keeps the token and key, then initAsr builds the recorder. A later loadToken after a
            // permission grant also arrives here.
            override fun getRespDataSuccess(data: TTSTokenBean) {
                token = data.token
                appKey = data.appKey
                "语音识别 token获取成功".logDebug()
                initAsr(data)
            }
        })
    }

    /**
     * Builds the RecordAsrHelper once the microphone is granted and wires three callbacks:
     * recognition text, file result and volume. The recognition and volume callbacks switch to the
     * UI thread before touching views.
     */
    fun initAsr(it: TTSTokenBean) {
        checkRecordPermission(permissionList) {
            // Recognition callback: a blank result deletes the take and shows the red retry hint.
            // Any other result starts cloning, which leads to the upload and then training.
            val asrResultStr = { asrResult: String ->
                status = 1
                this.asrResult = asrResult
                "录制的识别结果--$asrResult".logDebug()
                runOnUiThread {
                    if (this.asrResult.isBlank()) {
                        //清除本地录音
                        filePath?.let { path ->
                            val file = File(path)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                        // Unlike the other resets, this one clears filePath even when the file is
                        // already gone or the path was null.
                        filePath = null
                        mBind.clRecord.isSelected = false
                        mBind.recordWav.background = getDrawable(R.mipmap.clone_record)
                        mBind.localClear.visibility = View.INVISIBLE
                        mBind.playLocal.visibility = View.INVISIBLE
                        mBind.recordNoteView.text = "识别失败，请重新录入"
                        mBind.recordNoteView.setTextColor(Color.parseColor("#FFFF3E29"))
                        status = 1
                        recording = false
                    } else {
                        //开始声音克隆
                        startVoiceCloning(mBind)
                    }
                }
            }
            // File callback: it only records the name and path. Nothing is uploaded until cloning
            // asks for credentials.
            val recordResult = { fileName0: String, filePath0: String ->
                "录制的结果回调--$fileName0---$filePath0".logDebug()
                fileName = fileName0
                filePath = filePath0
            }
            // Volume callback feeds the level to recordView on the UI thread; the second value is
            // ignored.
            val volumeResult = { volume: Int, _: Int ->
                runOnUiThread {
                    mBind.recordView.setVolumeNum(volume)
                }
            }
            voiceRecorder = RecordAsrHelper(
                this,
                it.token,
                it.appKey,
                it.url,
                asrResultStr,
                recordResult,
                volumeResult
            )
            // Once the recorder exists, hides any loading dialog left over from the token request.
            dismissLoadingDialog()
        }
    }

    /**
     * 停止录制处理动画和结束录制
     * @param voiceRecorder RecordAsrHelper?
     * @param status Int 1 停止录音，其他 取消录音
     */
    fun stopRecord(
        voiceRecorder: RecordAsrHelper?,
        status: Int,
    ) {
        // The play and clear buttons are shown before the length check, so a take dropped as too
        // short still leaves them visible.
        mBind.playLocal.visibility = View.VISIBLE
        mBind.localClear.visibility = View.VISIBLE
        // A stop within 1000 ms of the start shows the too-short toast and returns without calling
        // stopDialog or pausing the sign animation.
        if (System.currentTimeMillis() - recordStartTime < 1000) {
            recording = false
            recordTimer?.cancel()
            Toast.makeText(
                this,
                getString(R.string.im_chat_record_too_short),
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // Status 1 is a normal stop: recording becomes true, so the record button waits for
            // the recognition result. Any other status cancels the take and leaves recording
            // false. Both paths stop the recorder, the timer and the sign animation, and every
            // call in this file passes 1.
            if (1 == status) {
                voiceRecorder?.stopDialog()
                recordTimer?.cancel()
                recording = true
                signAnimator?.pause()
            } else {
                "取消录音".logDebug()
                voiceRecorder?.stopDialog()
                recording = false
                signAnimator?.pause()
                recordTimer?.cancel()
            }
        }
    }

    /**
     * Animates from 0 to 1 linearly over 30 s, matching the countdown, with translationX = value *
     * endWidth. Halfway through with endWidth 708, the sign sits at 354 px. The animator is
     * started here and returned so the caller can pause it.
     */
    fun startSignAnimation(endWidth: Int, signView: ImageView): ValueAnimator {
        // 动画时长30s，位移为 endWidth
        val progress: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)
        progress.interpolator = LinearInterpolator()
        progress.duration = 30000
        progress.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            signView.translationX = value * endWidth
        }
        progress.start()
        return progress
    }

    /**
     * 开启 录制权限
     * @param chatAc FragmentActivity
     * @param mPermissionList ArrayList<String>
     * @param chatCl ConstraintLayout
     * @param status Int
     */
    fun requestRecordPermission(
        chatAc: FragmentActivity,
        mPermissionList: ArrayList<String>,
        chatCl: ConstraintLayout,
        status: Int,
    ) {
        // Status 2 adds media audio on Android 13 and later, or read and write external storage
        // before that. The entries go into the caller's list, which here is the shared
        // permissionList.
        if (2 == status) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        PermissionX.init(this)
            .permissions(mPermissionList)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "请在设置-应用-有象-权限管理中开启麦克风录音权限，才能够继续哦~", "我已明白")
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // On a full grant the popup is dismissed. If the recorder is not built yet,
                    // the token is requested again so initAsr can run.
                    permissionPopup?.let {
                        it.dismiss()
                        permissionPopup = null
                    }
                    if (voiceRecorder == null) {
                        homeViewModel.loadToken()
                    }
                } else {
                    permissionPopup?.let {
                        it.dismiss()
                        permissionPopup = null
                    }
                    // Status decides which denial message is shown.
                    if (1 == status) {
                        Toast.makeText(chatAc, "您拒绝了麦克风权限", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(chatAc, "您拒绝了访问存储权限", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
    }


    /**
     * Runs granted at once when the microphone is already allowed. Otherwise it adds the storage
     * or media permission, shows the note popup, requests the whole list, and runs granted only if
     * everything is allowed.
     */
    fun checkRecordPermission(
        mPermissionList: ArrayList<String>,
        granted: () -> Unit,
    ) {

        if (!PermissionX.isGranted(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The null check keeps a second popup from stacking on an open one.
            if (permissionPopup == null) {
                permissionPopup = PermissionNoteUtil.showPermissionNote(
                    this,
                    R.string.permisson_mic_title,
                    R.string.permisson_mic_des,
                    mBind.clCloneWav
                )
            }
            PermissionX.init(this)
                .permissions(mPermissionList)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "请在设置-应用-" + getString(R.string.app_name) + "-权限管理中开启麦克风录音权限，才能够继续哦~", "我已明白"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        permissionPopup?.let {
                            it.dismiss()
                            permissionPopup = null
                        }
                        granted.invoke()
                    } else {
                        permissionPopup?.let {
                            it.dismiss()
                            permissionPopup = null
                        }
                        // On denial granted never runs, so the recorder stays null until a later
                        // grant through requestRecordPermission reloads the token.
                        Toast.makeText(this, "权限未开启，无法发送语音", Toast.LENGTH_SHORT).show()
                    }
                }
        } else {
            granted.invoke()
        }
    }


    /**
     * Tears down what the screen started: the popup, the shared player, the recorder, the sign
     * animation and the countdown. Cancelling the countdown keeps it from ticking after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        recording = false
        permissionPopup?.let {
            it.dismiss()
            permissionPopup = null
        }
        asrManager?.let {
            it.release()
            asrManager = null
        }
        voiceRecorder?.let {
            //释放录音
            it.release()
        }
        signAnimator?.let {
            it.cancel()
            signAnimator = null
        }
        recordTimer?.cancel()
        recordTimer = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a looping 26-frame animation at 100 ms a frame, a 2.6 s cycle, and sets it as the
     * button background. It stays until a reset replaces that background.
     */
    fun startWaveAnimation(imageView: ImageView) {
        val drawable = AnimationDrawable()
        drawable.apply {
            //实例化AnimationDrawable对象
            //为AnimationDrawable类添加一帧
            addFrame(resources.getDrawable(R.drawable.white_wav_1), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_2), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_3), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_4), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_5), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_6), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_7), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_8), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_9), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_10), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_11), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_12), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_13), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_14), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_15), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_16), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_17), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_18), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_19), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_20), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_21), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_22), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_23), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_24), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_25), 100)
            addFrame(resources.getDrawable(R.drawable.white_wav_26), 100)
            isOneShot = false//是否只播放一次,false为循环播放
        }
        imageView.background = drawable //为ImageView设置背景为AnimationDrawable
        drawable.start() //开始动画播放
    }

    /**
     * Starts the cloning step: shows the grey waiting hint, requests credentials for the voice
     * upload and starts the wave animation on the record button. The chain continues in the ossSts
     * observer.
     */
    fun startVoiceCloning(binding: ActivityCloneWavBinding) {
        binding.recordNoteView.setTextColor(Color.parseColor("#FFC9C9C9"))
        binding.recordNoteView.text = "正在克隆原声，最多等待 2 分钟"
        homeViewModel.ossSts(OssStsReq("voice"))
        startWaveAnimation(binding.recordWav)
    }
}
