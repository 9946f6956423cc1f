/*
 * Runs the interactive story reading screen. It opens or resumes a play, streams new chapter text,
 * options and images into paragraphList through the MessageCallback given to
 * homeViewModel.createChapter, and reveals that text bit by bit in a RecyclerView. ChapterHandler
 * drives the reveal with three message kinds: 1001 copies a random-length slice of the item at
 * currentParagraphPos into PlayChapterXAdapter and queues the next 1001, 1002 keeps scrolling to
 * the bottom, and 1003 prepends an older chapter fetched by swipe-to-refresh. Sending text or
 * tapping an option first runs an energy check, and the energy observers either generate the next
 * chapter or offer an ad or a VIP dialog. Paragraph audio is requested one paragraph at a time and
 * played through one shared MediaPlayer, and the next paragraph is requested once a clip list runs
 * out. Many steps look up or edit the adapter's paragraphs and paragraphList in separate passes,
 * so positions in one are assumed to line up with the other.
 */
package com.sysavia.kb_home.ui.scene

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.model.OSSResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.setSwitchTrackColor
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.adapter.PlayChapterXAdapter
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_home.viewmodel.ChapterViewModel
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_user.bean.AllNovelsReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.sysavia.kb_user.bean.ForwardChapterReq
import com.sysavia.kb_user.bean.ShareEnableReq
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.PermissionX
import com.sysavia.kb_home.widget.AdBindDialog
import com.sysavia.kb_home.widget.EventCardBindDialog
import com.jalvalin.dialog.BaseBottomDialog
import io.rong.imlib.RongIMClient
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Message
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import io.rong.imkit.userinfo.model.ChapterImgMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.getScreenHeight
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.extension.playFrameAnimation
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.showSoftInputWithCallback
import com.sysavia.kb_common.util.StatusBarUtils
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.adapter.ListEventListener
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.ReplayReq
import com.jalvalin.dialog.BaseDialogHelper
import java.util.ArrayList
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.bean.AdRewardEnergy
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.bean.ReplayInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.loadRoundedImageWithFade
import com.sysavia.kb_common.extension.openFullWebPageWithVoucher
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_home.bean.EventCards
import com.sysavia.kb_home.bean.IncreaseChapter
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.widget.ChooseWavBindDialog
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.ForwardChapterBean
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_home.util.PlayNavigator
import com.sysavia.kb_home.util.OssUploader
import androidx.core.view.isVisible
import com.sysavia.kb_ad.util.RewardAdUtil
import com.sysavia.kb_common.widget.ExploreBindDialog
import com.sysavia.kb_home.chat.UserEnergyMsg
import com.sysavia.kb_home.ui.MessageCallback
import com.sysavia.kb_user.bean.CreateChapterReq
import io.rong.imkit.IMCenter
import android.app.Activity
import android.content.Intent
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.util.VibratorUtil
import com.sysavia.kb_home.bean.CreateOptionReq
import com.sysavia.kb_home.bean.RewriteChapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Handler
import java.lang.ref.WeakReference
import kotlin.random.Random


@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {


    var receiveMessageListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    /**
     * Index of the paragraph whose audio was last requested by a tap. The voice retry in
     * getParagraphVoiceState's getRespDataEnd indexes paragraphList with it, and message 1003
     * shifts it when older paragraphs are put in front.
     */
    var currentPlayPos: Int = 0
    var isPlaying: Boolean = false
    var currentParagraphIndex: Int = 0
    var currentParagraphId: String? = null
    var currentRewriteParagraphId: String? = null
    /**
     * Index in paragraphList of the item that message 1001 is revealing. It moves forward by one
     * each time a text item is finished or a whole non-text item is placed, and it is set to the
     * list size when a chapter is restored all at once.
     */
    var currentParagraphPos: Int = 0
    /**
     * Pacing from getSseFlowWord2: time is the delay in milliseconds for every 1001 and 1002
     * message, and minx to max bound how many characters one 1001 tick reveals. While it is null
     * no tick is queued, so the reveal and the auto-scroll both stop.
     */
    var sseFlowWord: SseFlowWord? = null
    var chapterStatus: Int = 0
    var optionIndex: Int = 0
    var mHandler: ChapterHandler? = null
    /**
     * Serial number of the chapter last loaded. queryFullTextChapter lowers it by one before it
     * asks for the earlier chapter, and the energy observer resets it from 1 to 0.
     */
    var chapterIndex: Int? = null
    var playId: String? = null
    var novelId: String? = null
    var webConfigInfo: WebConfigInfo? = null
    var adProgress: Int = 0
    var isAdShowing: Boolean = false
    var userAdConfig: UserAdConfig? = null
    var imageConfig: ImageConfig? = null
    var adTime: Int = 0
    var chapterCount: Int = 0
    var shareUrl: String? = null
    var createPlayInfo: CreatePlayInfo? = null
    var shareTitle: String? = null
    var userVoiceInfo: UserVoiceInfo? = null
    var chapterShareBindDialog: ChapterShareBindDialog? = null
    var chapterType: Int? = null
    var playTitle: String? = null
    var sseJob: Job? = null
    var playName: String? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var playCover: String? = null
    var chapterId: String? = null
    var paragraphId: String? = null
    var isFirstLoad: Boolean = false
    var endStatus: Int? = null
    /**
     * Guards queryFullTextChapter against a second request while one is out. Only message 1003
     * clears it.
     */
    var isQueryingFullText: Boolean = false
    var isAutoPlay: Boolean = false
    var isAutoScroll: Boolean = false
    var isPlayEnd: Boolean = false
    var voiceId: Int? = null
    var recordAsrHelper: RecordAsrHelper? = null
    var isRecording: Boolean = false
    var countDownTimer: CountDownTimer? = null
    var recordStartTime: Long = 0
    var ossSts: OssSts? = null
    var popupWindow: PopupWindow? = null
    /**
     * Layout manager of rYChat, created in init(). It scrolls the list and finds the first fully
     * visible row when audio is started by hand, so it must not be used before init() runs.
     */
    lateinit var lm: LinearLayoutManager
    var userInfoBean: UserInfoBean? = null

    val homeViewModel: HomeViewModel by viewModel()
    val loginViewModel: LoginViewModel by viewModel()
    val chapterViewModel: ChapterViewModel by viewModel()

    var chapterTitle: String = ""
    var chapterContent: String? = ""
    var voiceUrl: String = ""
    var voiceName: String = ""
    var bgImage: String = ""
    var bgMusic: String = ""
    /**
     * Permissions asked for before recording or setting up speech recognition. Only RECORD_AUDIO
     * is listed.
     */
    val permissionList: ArrayList<String> = ArrayList<String>().apply {
        add("android.permission.RECORD_AUDIO")
    }
    var selectedPosition: Int = -1
    var mCacheParagraphList: ArrayList<ParagraphBean> = ArrayList()
    /**
     * Read once when the activity is built, so later changes to vibrator_flag are not seen by this
     * instance.
     */
    var vibratorFlag: Boolean = KVUtil.getBoolean("vibrator_flag", false)
    /**
     * Registered in init(). A back press opens the exit confirmation instead of closing the screen
     * at once.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }
    /**
     * Result callback passed to OssUploader when STS credentials arrive while userLocalPath is
     * set. By default it ignores the key and the OSS result.
     */
    var ossUploadResult: (String, OSSResult) -> Unit = { _, _ -> }
    /**
     * One player shared by all paragraph audio. playVoiceList and stopVoicePlay reset it before
     * reuse, and onDestroy releases it.
     */
    var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Id of the paragraph whose audio was already requested a second time, so getRespDataEnd does
     * not repeat the request for the same paragraph.
     */
    private var voiceRetriedParagraphId: String? = null

    /**
     * 请求当前剧本上一章的全文，已在请求中或缺少参数时重置界面
     */
    fun queryFullTextChapter() {
        // A request is sent only when none is pending and both playId and chapterIndex are known.
        // isQueryingFullText then stays true until message 1003 runs.
        if (!isQueryingFullText && playId != null && chapterIndex != null) {
            isQueryingFullText = true
            mHandler?.removeMessages(1001)
            // The index is lowered before the request, so chapterIndex 3 asks for chapter 2. A
            // result below 0 is sent as 0, but chapterIndex itself keeps the negative value.
            chapterIndex = chapterIndex!! - 1
            "全文--$chapterIndex".logDebug()
            homeViewModel.queryChapterByPlay(
                QueryChapterByPlayReq(
                    playId,
                    if (chapterIndex!! < 0) 0 else chapterIndex!!
                )
            )
        } else {
            // No request is made on this path, so the spinner is stopped here because no response
            // would stop it.
            resetUI()
        }
    }

    // 列表高度变小（如弹出键盘）时滚动到最后一条
    fun onChatLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (bottom < oldBottom) {
            lm.smoothScrollToPosition(mBind.rYChat, null, playChapterAdapter.itemCount)
        }
    }

    /**
     * Stores the switch state under BLOCK_OPTION_FLAG, which ChapterHandler reads when it reaches
     * the closing yx marker, and tints the switch track with one of two colour resources to match.
     */
    fun onVibrateSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            KVUtil.put("BLOCK_OPTION_FLAG", true)
            val compat = mBind.switchVibrate
            setSwitchTrackColor(compat, com.sysavia.kb_user.R.color.FFC078D9)
        } else {
            val compat = mBind.switchVibrate
            setSwitchTrackColor(compat, com.sysavia.kb_user.R.color.FF2E3036)
            KVUtil.put("BLOCK_OPTION_FLAG", false)
        }
    }

    /**
     * 当前播放列表的完成回调
     */
    fun onPlaylistCompleted(
        playlist: ArrayList<PlayVoiceInfo>,
        it: MediaPlayer?
    ) {
        // The clip that just finished is always at index 0, so removing it brings the next clip to
        // the front. playNext then plays that clip, or moves on to the next paragraph when the
        // list is empty.
        if (playlist.size > 0) {
            playlist.removeAt(0)
        }
        playNext(playlist)
    }

    /**
     * PermissionX calls this when the user must grant microphone access in system settings. The
     * dialog text names the settings path and has a single acknowledge button.
     */
    fun onRationaleDenied(
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "请在设置-应用-星途-权限管理中开启麦克风录音权限，才能够继续哦~",
            "我已明白"
        )
    }

    /**
     * Result handler for requestRecordPermission. It always closes the popup. On refusal, type 1
     * shows the microphone message and any other type shows the storage message, even though the
     * recording code asks only for RECORD_AUDIO.
     */
    fun onStoragePermissionResult(
        type: Int,
        activity: FragmentActivity,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        popupWindow?.dismiss()
        popupWindow = null
        if (!isGranted) {
            if (type == 1) {
                Toast.makeText(activity, "您拒绝了麦克风权限", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "您拒绝了访问存储权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same as onRationaleDenied, but the settings path in the message is built from the app_name
     * string resource.
     */
    fun onRationaleDenieds(
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "请在设置-应用-${getString(com.sysavia.kb_home.R.string.app_name)}-权限管理中开启麦克风录音权限，才能够继续哦~",
            "我已明白"
        )
    }

    /**
     * Result handler for checkPermissions. grantAction runs only when every requested permission
     * was granted; otherwise a toast says voice cannot be sent. Any popup is closed in both cases.
     */
    fun onPermissionResult(
        grantAction: () -> Unit,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        popupWindow?.dismiss()
        popupWindow = null
        if (isGranted) {
            grantAction.invoke()
        } else {
            Toast.makeText(this, "权限未开启，无法发送语音", Toast.LENGTH_SHORT).show()
        }
    }

    fun queryAllNovels() {
        // The voice list is fetched for the user_id kept in KVUtil. The reply arrives in
        // userVoiceListState, which picks the default voice.
        val userId = KVUtil.getString("user_id")
        loginViewModel.getUserVoiceList(AllNovelsReq(userId))
    }

    fun updatePlayingParagraph(position: Int, mCurrentParagraphPos: Int, playType: Int, paragraphId: String?) {
        // Type 0 reads paragraphList by index with no range check. Other types check the
        // adapter's list length and only log when the position is past its end.
        if (playType == 0) {
            playChapterAdapter.chooseParagraph(mCurrentParagraphPos)
        } else if (playChapterAdapter.paragraphs.size <= mCurrentParagraphPos) {
            playChapterAdapter.paragraphs
            paragraphList.size
            "更新的段落 越界".logDebug()
        } else {
            playChapterAdapter.setChooseStatusAt(mCurrentParagraphPos, 1)
        }
    }

    /**
     * Builds a BaseBottomDialog from a serialized BaseDialogInfo under the key base_dialog_info.
     * Only confirm finishes the activity; cancel leaves the screen open.
     */
    fun showExitDialog() {
        val dialog = BaseBottomDialog()
        val bundle = Bundle()
        val info = BaseBottomDialog.BaseDialogInfo()
        info.title = "正在游玩，确认退出?"
        info.content = "退出后可在我的页面-创造中查看"
        info.confirm = "确认"
        info.cancel = "取消"
        info.confirmBgColor = com.sysavia.kb_user.R.drawable.yx_btn_bg
        bundle.putSerializable("base_dialog_info", info)
        dialog.arguments = bundle
        dialog.listener = (object : BaseBottomDialog.DialogActionListener {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {}
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * Appends one type 6 item with status 1 per option. The option image goes in the first
     * constructor slot, where other items keep their paragraph id, and updateOptionImage later
     * writes image URLs into that same slot.
     */
    fun addOptionParagraphs(list: List<QueryFinalChapter.Option>) {
        for (option in list) {
            val bean = ParagraphBean(option.image, chapterId, 6, option.content, status = 1)
            paragraphList.add(bean)
        }
    }

    /**
     * addFlag 为 1 时新增段落，否则从后往前更新已有段落的内容
     */
    fun addOrUpdateParagraphBean(
        paragraphId: String?,
        chapterId: String?,
        type: Int,
        content: String,
        addFlag: Int,
        position: Int = 0,
        isEnd: Int = 0
    ) {
        // With addFlag 1, position is kept in the bean's position slot and isEnd in
        // feedBackStatus. For example, finalChapter passes its like value 1 or 2 as position for
        // the type 5 row. New items start with status 0, so the 1001 reveal waits at a text or
        // option item until its status becomes 1.
        if (1 == addFlag) {
            val bean = ParagraphBean(paragraphId, chapterId, type, content, position, status = 0, feedBackStatus = isEnd)
            paragraphList.add(bean)
        } else if (paragraphList.size > 0) {
            // The search runs from the end, so the newest match wins. For type 1 only the item
            // with the same paragraphId is changed. For type 6 the last item is overwritten
            // whatever its type, which is how streamed option text reaches the empty option added
            // by onOptionStart. Other types with an addFlag other than 1 change nothing.
            for (i in paragraphList.size - 1 downTo 0) {
                val bean = paragraphList[i]
                if (1 == type) {
                    if (paragraphId.equals(bean.paragraphId)) {
                        bean.content = content
                        "段落更新--$paragraphId--$content".logDebug()
                        return
                    }
                } else if (6 == type) {
                    "段落更新--选项$paragraphId--$content".logDebug()
                    bean.content = content
                    return
                }
            }
        }
    }

    /**
     * Sets the status on the type 6 items of mChapterId inside the adapter's own list and then
     * redraws every row. Any exception from the loop or the redraw is swallowed, so callers get no
     * signal of failure.
     */
    fun updateOptionStatusInSse(mChapterId: String, status: Int) {
        try {
            for (bean in playChapterAdapter.paragraphs) {
                val chapterId = bean.chapterId
                if (bean.type == 6 && chapterId.equals(mChapterId)) {
                    "sse--更新option可点击的$mChapterId".logDebug()
                    bean.status = status
                }
            }
            playChapterAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * State 1 enables the send icon and shows the send image. Any other state disables it and
     * shows the stop image; chooseOption and the record button pass such states through
     * refreshChatOption.
     */
    fun updateSendButton(state: Int) {
        if (state == 1) {
            mBind.ivSend.setImageResource(com.sysavia.kb_home.R.mipmap.chat_send)
            mBind.ivSend.isEnabled = true
        } else {
            mBind.ivSend.isEnabled = false
            mBind.ivSend.setImageResource(com.sysavia.kb_home.R.mipmap.chat_send_stop)
        }
    }

    /**
     * Once microphone permission is granted, builds a RecordAsrHelper from the token's token,
     * appKey and url, with empty result callbacks, and then closes the loading dialog. Without
     * permission the helper is not created and onPermissionResult shows its toast.
     */
    fun initAsr(it: TTSTokenBean) {
        checkPermissions(permissionList) {
            val asrResultStr: (String) -> Unit = { }
            val recordResult: (String, String) -> Unit = { _, _ -> }
            val volumeResult: (Int, Int) -> Unit = { _, _ -> }
            recordAsrHelper = RecordAsrHelper(
                this,
                it.token,
                it.appKey,
                it.url,
                asrResultStr,
                recordResult,
                volumeResult
            )
            dismissLoadingDialog()
        }
    }

    /**
     * Passes status to the adapter for the current chapter's rows. Nothing happens while chapterId
     * is still null.
     */
    fun updateChapterOptionStatus(status: Int) {
        val chapterId = this.chapterId
        if (chapterId != null) {
            playChapterAdapter.updateChapterStatus(chapterId, status)
        }
    }

    /**
     * Sets the status on every paragraphList item of mChapterId, not only the options, so text and
     * image items of that chapter get the same value. With byEvent, the adapter's type 6 rows are
     * updated too and the list is redrawn. For example, onOptionsEnd passes 1, which is the status
     * onTextChanged needs before it accepts a tap.
     */
    fun changeOptionsStatus(mChapterId: String, mDelay: Int, byEvent: Boolean = false) {
        "chapterId--更新的option为可点击$mChapterId".logDebug()
        for (bean in paragraphList) {
            if (bean.chapterId.equals(mChapterId)) {
                "sse--更新option可点击的$mChapterId".logDebug()
                bean.status = mDelay
            }
        }
        if (byEvent) {
            updateOptionStatusInSse(mChapterId, mDelay)
        }
    }

    /**
     * Set to true while a replay, a batch of extra options or a rewrite rebuilds the lists, and
     * set back to false right after. setRefresh writes it as well.
     */
    private var refresh = false
    private var coroutineJob: Job? = null
    private var pendingOptionIndex: Int? = null
    private var pendingOrSelectedOptionIndex:Int = -1
    val commonModel: CommonModel by viewModel()
    var optionImgIndex = 0
    /**
     * Index in paragraphList of the paragraph being read aloud in the automatic chain.
     * skipVoicePlay moves it forward by one.
     */
    var mCurrentPlayPos = 0
    /**
     * Adapter row last liked, disliked or regenerated. The like, share, report and audio observers
     * in observe() read it to find which chapter to update.
     */
    var lastFlowPos = 0

    /**
     * Cleared whenever playback stops or resumes. onResume restarts the player only while it is
     * set.
     */
    private var isAsrRunning = false


    override fun getLayoutID(): Int {
        return R.layout.activity_play_chapter_x
    }

    /**
     * Restarts the shared player only when it is not already playing, and highlights
     * mCurrentPlayPos again with status 1.
     */
    fun resumeMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
            isAsrRunning = false
            playChapterAdapter?.apply {
                setChooseStatusAt(mCurrentPlayPos, 1)
            }
        }
    }

    /**
     * Requests audio for one paragraph while voice_flag is on, after stopping whatever is playing.
     * With isAutoPlay the chain continues from mCurrentPlayPos, raised to 0 if negative. Otherwise
     * it starts from the first fully visible row, or from 0 when no row is fully visible. The
     * reply goes to getParagraphVoiceState, which plays the clips and then calls skipVoicePlay for
     * the next paragraph.
     */
    fun playParagraphVoice(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            if (KVUtil.getBoolean("voice_flag")) {
                stopVoicePlay()
                mCurrentPlayPos = if (mCurrentPlayPos >= 0) mCurrentPlayPos else 0
                val voiceType = selectedVoiceType
                // A position past the end of paragraphList sends nothing, so the automatic chain
                // ends when it runs off the list.
                if (null != voiceType && mCurrentPlayPos < paragraphList.size) {
                    val paragraph = paragraphList[mCurrentPlayPos]
                    val type = paragraph.type
                    val paragraphId = paragraph.paragraphId
                    // Only type 1 paragraphs with an id request voice. Other types and a missing
                    // voice type send nothing.
                    if (1 == type && null != paragraphId) {
                        homeViewModel.getNovParagraphVoiceData(NovParagraphVoiceReq(paragraphId, voiceType))
                    }
                }
            }
        } else {
            if (KVUtil.getBoolean("voice_flag")){
                stopVoicePlay()
                // The adapter row index is used directly as an index into paragraphList. For
                // example, if the first fully visible row is 4 and paragraphList[4] is type 1,
                // that paragraph's id is sent with selectedVoiceType.
                val findFirstCompletelyVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition()
                mCurrentPlayPos = when {
                    findFirstCompletelyVisibleItemPosition >= 0 -> {
                        findFirstCompletelyVisibleItemPosition
                    }
                    else ->
                        0
                }

                ("findFirstVisibleItemPosition---${lm.findFirstVisibleItemPosition()}" +
                            "--${findFirstCompletelyVisibleItemPosition}").logDebug()
                val voiceType = selectedVoiceType
                if (null != voiceType && mCurrentPlayPos < paragraphList.size) {
                    val paragraph = paragraphList[mCurrentPlayPos]
                    val type = paragraph.type
                    val paragraphId = paragraph.paragraphId
                    if (1 == type && null != paragraphId) {
                        val voiceReq = NovParagraphVoiceReq(paragraphId, voiceType)
                        homeViewModel.getNovParagraphVoiceData(voiceReq)
                    }
                }
            }
        }
    }

    /**
     * 展示文字幻灯片
     */
    fun postChapterFlowWord(it: SseFlowWord) {
        // Queues one 1001 tick after it.time milliseconds. Each handled 1001 queues the next, so
        // one call starts a chain that runs until the message is removed, a tick returns early on
        // isRefresh or isPaused, or sseFlowWord becomes null.
        Message.obtain().apply {
            what = 1001
            obj = it
        }.let { message ->
            playHandler?.sendMessageDelayed(message, it.time)
        }
    }


    fun postParagraphFlowWord(it: SseFlowWord) {
        // Queues one 1002 tick. That tick scrolls to the last row and queues the next one, so the
        // list keeps following new text until a touch on rYChat, chooseOption, onPause or a reset
        // removes pending 1002 messages.
        val message = Message.obtain().apply {
            what = 1002
            obj = it
        }
        playHandler?.sendMessageDelayed(message, it.time)
    }


    //绑定图片到当前段落
    fun updateChapterImage(chapterImgMsg: ChapterImgMsg) {
        Log.d("融云chapter", "图片来了---${chapterImgMsg.url}")
        "融云chapter图片来了---${chapterImgMsg.url}".logDebug()
        "图片来了章节id---${chapterImgMsg.chapterId}".logDebug()
        val chapterId = chapterImgMsg.chapterId
        // Nothing happens while paragraphList is empty or the message has no chapter id.
        if (paragraphList.size > 0 && chapterId != null) {
            val paragraphs = playChapterAdapter.paragraphs
            var index: Int? = null
            if (paragraphs.size > 0) {
                // The scan does not stop at the first match, so the last type 3 row of the chapter
                // is the one updated.
                paragraphs.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
            }
            // The adapter list is tried first. paragraphList is edited directly only when the
            // adapter holds no matching paragraph.
            if (null != index) {
                Log.d("融云chapter", "--适配器更新")

                playChapterAdapter.setImageUrl(index!!,chapterImgMsg.url)
                isPlaying = false
            } else {
                paragraphList.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
                Log.d("融云chapter", "修改${index}")
                if (null != index) {
                    Log.d("融云chapter", "修改")

                    if (index!! < paragraphList.size){
                        // In paragraphList the URL goes into content. When the reveal reaches this
                        // item it is not the yx marker, so ChapterHandler inserts it beside the
                        // chapter's feedback row instead of appending it.
                        paragraphList[index!!].content = chapterImgMsg.url
                    }
                }
            }
        }
    }
    /**
     * Same lookup as updateChapterImage: the last type 3 row of the chapter in the adapter gets
     * imgEndStatus through updateImageEndStatus. Only when the adapter has no such row is
     * chapterImgEndStatus set on the matching paragraphList item.
     */
    fun updateChapterImageStatus(chapterId: String?, imgEndStatus: Int) {
        if (paragraphList.size > 0 && chapterId != null) {
            val paragraphs = playChapterAdapter.paragraphs
            var index: Int? = null
            if (paragraphs.size > 0) {
                paragraphs.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
            }
            if (null != index) {
                playChapterAdapter.updateImageEndStatus(index!!,imgEndStatus)
                isPlaying = false
            } else {
                paragraphList.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
                Log.d("章节图片chapter","修改${index}")
                if (null != index) {
                    if (index!! < paragraphList.size){
                        paragraphList[index!!].chapterImgEndStatus = imgEndStatus
                    }
                }
            }
        }
    }
    /**
     * 更新选项图片
     *
     * @param chapterImgMsg 选项图片消息
     */
    fun updateOptionImage(chapterImgMsg: ChapterImgMsg) {
        Log.d("选项图片来了","选项图片来了---${chapterImgMsg.url}--章节id--${chapterImgMsg.chapterId}--index---${chapterImgMsg.optionIndex}")
        val chapterId = chapterImgMsg.chapterId

        if (paragraphList.size > 0 && chapterId != null) {
            val paragraphs = playChapterAdapter.paragraphs
            // optionIndex counts the chapter's type 6 items from 1, so 2 picks the second option
            // of that chapter. A value of 0 matches nothing and leaves both lists as they are.
            val optionIndex = chapterImgMsg.optionIndex.toInt()
            var index: Int? = null

            if (paragraphs.size > 0) {
                var selectNum = 0
                paragraphs.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (6 == paragraphType && chapterId == paragraphChapterId) {
                        ++selectNum
                        if (selectNum == optionIndex) {
                            index = idx
                            // return@onEachIndexed only ends this call of the lambda, so the scan
                            // goes on. Because selectNum is already past optionIndex, no later
                            // item can match.
                            return@onEachIndexed
                        }
                    }
                }
            }
            if (null != index) {
                Log.d("选项图片来了","--适配器更新${index}adapterSize${paragraphs.size}content：${paragraphs[index!!].content}")

                playChapterAdapter.setOptionImageUrl(index!!,chapterImgMsg.url)
                isPlaying = false
            } else {
                // Same 1-based count as above, run on paragraphList when the adapter list has
                // no match.
                var selectNum = 0
                paragraphList.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (6 == paragraphType && chapterId == paragraphChapterId) {
                        ++selectNum
                        if (selectNum == optionIndex) {
                            index = idx
                            return@onEachIndexed
                        }
                    }
                }
                Log.d("选项图片来了","修改${index}")
                if (null != index) {
                    Log.d("选项图片来了","修改")

                    if (index!! < paragraphList.size){
                        // The URL is stored in paragraphId, the same slot where option images are
                        // kept when options are created.
                        paragraphList[index!!].paragraphId = chapterImgMsg.url
                    }
                }
            }
        }

    }

    private var playHandler: ChapterHandler? = null

    // 取消上一次未完成的更新后再加载图片
    fun ImageView.updateDebounced(url: String?) {
        // The previous load job is cancelled before the new one starts. onDestroy cancels the last
        // job.
        coroutineJob?.cancel()
        coroutineJob = CoroutineScope(Dispatchers.Main).launch {
            Glide.with(this@updateDebounced).load(url).into(this@updateDebounced)
        }
    }



    var isVibratorOn = false


    private var userInfo: UserInfoBean? = null

    /**
     * Holds createPlayInfo.playId, set in init().
     */
    var lastVoiceUrl: String? = null
    /**
     * The chapter_status intent extra. 1 resumes the latest chapter through queryFinalChapter; any
     * other value creates a new chapter.
     */
    var pendingCount: Int? = null
    var lastActionTime = 0L
    /**
     * Every item the reveal works through, including items not shown yet. Types used here: 1 text,
     * 2 the player's chosen option or typed text, 3 an image or the marker yx, 4 a closing notice,
     * 5 the feedback row, 6 an option.
     */
    var paragraphList = ArrayList<ParagraphBean>()
    var voiceRecorder: RecordAsrHelper? = null

    private var analysisType = "ai_ai"
    private var playType = "false"
    /**
     * Created on first use with a ListEventListener that turns row events into requests. Most
     * callbacks index the adapter's paragraphs, but onTabSelected indexes paragraphList.
     */
    val playChapterAdapter: PlayChapterXAdapter by lazy { PlayChapterXAdapter(this, object : ListEventListener {
        override fun onTabSelected(position: Int) {
            // The row index is used as an index into paragraphList. Playback stops for any
            // position inside that list, even when no new request follows.
            currentPlayPos = position
            if (position < paragraphList.size) {
                stopVoicePlay()
                val paragraph = paragraphList[currentPlayPos]
                val voiceType = selectedVoiceType
                // No voice is requested unless both the voice type and the paragraph id are
                // present.
                if (voiceType != null) {
                    paragraph.type
                    val currentParagraphId = paragraph.paragraphId
                    currentParagraphId?.let {
                        homeViewModel.getNovParagraphVoiceData(
                            NovParagraphVoiceReq(
                                it, voiceType
                            )
                        )
                    }
                }
            }
        }

        override fun onTabUnselected(position: Int) {
            // Starts the same energy check as the send button.
            loginViewModel.checkUserEnergy(1)
        }

        // For the chapter of row start, sends a like when end is 1 and a dislike otherwise, with
        // true as the third field. lastFlowPos keeps the row so the result observers can mark it.
        override fun onRangeChanged(start: Int, end: Int) {
            val items = playChapterAdapter.paragraphs
            if (start < items.size) {
                lastFlowPos = start
                val paragraph = items[start]

                homeViewModel.markChapter(
                    MarkChapterReq(
                        paragraph.chapterId, if (1 == end) "赞" else "踩", true
                    )
                )
            }
        }

        // Opens the rewrite screen with request code 1 for the current play. onActivityResult
        // handles the rewritten chapter, and nothing opens before createPlayInfo is set.
        override fun onItemRemoved(position: Int) {
            createPlayInfo?.let {
                ARouter.getInstance().build("/kb_home/ui/RewriteActivity")
                    .withParcelable("chapter_info", it).navigation(this@PlayChapterXActivity,1)
            }
        }

        // Goes to the home screen on tab 0 and closes this one.
        override fun onRefresh() {
            ARouter.getInstance().build("/app/ui/HomeActivity").withInt("home_pos",0).navigation()
            finish()
        }

        override fun onKeywordChanged(keyWord: String?) {
            // Opens the photo viewer for the keyword unless it is empty or equals yx, the marker
            // stored in the closing type 3 item.
            if(!TextUtils.isEmpty(keyWord) && !"yx".equals(keyWord)){
                BaseDialogHelper.showPhotoViewDialog(this@PlayChapterXActivity,keyWord!!,
                    ToImgViewAction(this@PlayChapterXActivity, keyWord))
            }

        }

        // Acts as the option tap. It only reacts while getChapterRequestPending is true and the
        // row has status 1. A row whose text contains the phrase about options not fitting opens
        // the text input instead. Any other row stores its text as chapterTitle and its id as
        // chapterName, then checks energy, and the energy result generates the next chapter from
        // chapterTitle.
        override fun onTextChanged(position: Int, text: String?) {
            val items = playChapterAdapter.paragraphs
            if (position < items.size) {
                val paragraph = items[position]
                val paragraphContent = paragraph.content
                val paragraphStatus = paragraph.status
                if (getChapterRequestPending() && paragraphStatus != null && 1 == paragraphStatus) {
                    if(!TextUtils.isEmpty(paragraphContent) && paragraphContent!!.contains("选项不合心意")){
                        mBind.clSend.visibility = View.VISIBLE
                        chapterName = null
                        val layoutParams = mBind.clSend.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.bottomMargin = 0
                        mBind.clSend.layoutParams =layoutParams
                        showSoftInputWithCallback(mBind.etSend) {}
                    }else{
                        "xz--点击$paragraphContent".logDebug()
                        chapterTitle = paragraphContent ?: ""
                        chapterName = paragraph.paragraphId
                        loginViewModel.checkUserEnergy(1)
                    }
                }
            }
        }

        // Asks for extra options for the current chapter. The increaseChapters observer appends
        // them as type 6 items.
        override fun onLoadMore() {
            homeViewModel.increaseChapterTotal(IncreaseChapterTotalReq(playId, chapterId))
        }

        // Like onRangeChanged, but sends the mark through reGenerateMarker with false as the third
        // field.
        override fun onSizeChanged(position: Int, sizeChange: Int) {
            val items = playChapterAdapter.paragraphs
            if (position < items.size) {
                lastFlowPos = position
                val paragraph = items[position]
                homeViewModel.reGenerateMarker(MarkChapterReq(
                    paragraph.chapterId,
                    if (1 == sizeChange) "赞" else "踩",
                    false
                ))
            }
        }

        override fun onDismiss() {
            // Requests a replay of the play. getReplayInfo's observer then clears both lists and
            // starts a new chapter.
            homeViewModel.replay(ReplayReq(playId))
        }

    }) }

    interface ChooseProte {
        fun refresh()

        fun myTrigger(content: String)
    }


    override fun init() {
        StatusBarUtils.setColor(
            this, resources.getColor(
                R.color.wd_status_color
            )
        )
        mBind.chatBack.onClick {
            showExitDialog()
        }

        // The switch is restored from BLOCK_OPTION_FLAG before its listener is set, so restoring
        // the state shows no toast.
        val blockFlag = KVUtil.getBoolean("BLOCK_OPTION_FLAG", false)
        mBind.switchVibrate.setChecked(blockFlag)
        if (blockFlag) {
            setSwitchTrackColor(mBind.switchVibrate, com.sysavia.kb_user.R.color.FFC078D9)
        } else {
            setSwitchTrackColor(mBind.switchVibrate, com.sysavia.kb_user.R.color.FF2E3036)
        }
        mBind.switchVibrate.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                KVUtil.put("BLOCK_OPTION_FLAG", checked)
                if (checked) {
                    setSwitchTrackColor(mBind.switchVibrate, com.sysavia.kb_user.R.color.FFC078D9)
                    ToastUtil.showMsg("已开启屏蔽选项")
                } else {
                    setSwitchTrackColor(mBind.switchVibrate, com.sysavia.kb_user.R.color.FF2E3036)
                    ToastUtil.showMsg("已关闭屏蔽选项")
                }
            }
        })

        // playHandler must exist before the first flow word arrives, because postChapterFlowWord
        // and postParagraphFlowWord do nothing while it is null.
        playHandler = ChapterHandler(this)
        registerReceiveListener()
        homeViewModel.getSseFlowWord()
        homeViewModel.loadImageConfig(ImageConfigReq())

        // chapter_info carries the play to open. chapter_status decides below whether to create a
        // new chapter or resume the latest one.
        createPlayInfo = intent.getParcelableExtra("chapter_info")
        pendingCount = intent.getIntExtra("chapter_status", 0)

        lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rYChat.layoutManager = lm
        mBind.rYChat.itemAnimator = null
        mBind.rYChat.adapter = playChapterAdapter
        // Any status except 1 creates a fresh chapter with sendType 0 and loads the voices. Status
        // 1 asks for the last generated chapter, and the finalChapter observer rebuilds the list
        // from it.
        if (pendingCount == null || 1 != pendingCount) {
            homeViewModel.isStopRequested = false
            createPlayInfo?.let {
                lastVoiceUrl = it.playId
                mBind.tvTitle.setText(it.title)
                createChapter(it, "", 0, null)
                queryAllNovels()
                showLoadingDialog(false)
            }
        } else {
            createPlayInfo?.let {
                lastVoiceUrl = it.playId
                mBind.tvTitle.setText(it.title)
                homeViewModel.queryFinalChapter(QueryFinalChapterReq(it.playId))
            }
        }
        homeViewModel.loadShareConfig()
        homeViewModel.ossSts(OssStsReq("voice"))
        // The play icon reflects voice_flag. Both branches clear isPlaying.
        if (KVUtil.getBoolean("voice_flag")) {
            mBind.ivPlay.background = resources.getDrawable(R.drawable.no_13)
            isPlaying = false
        } else {
            mBind.ivPlay.background = resources.getDrawable(R.drawable.yes_10)
            isPlaying = false
        }
        mBind.clWavPlay.onClick {
            // isOptionsEnabled makes defaultUserVoiceListState open the voice picker instead of
            // only refreshing the selected voice.
            isOptionsEnabled = true
            loadAllNovels()
        }
        mBind.clRoot.onClick {
            // With no config yet, shareConfig is fetched. retryCount is 0 at that point, so
            // webConfigState opens the VIP centre page once the config arrives.
            webConfigInfo?.let { info ->
                openWebPageWithVoucher(info.webExtra.vipCenterPage)
            } ?: kotlin.run {
                loginViewModel.shareConfig()
            }
        }
        loginViewModel.getUserInfo()
        mBind.ivMore.onClick {
            loginViewModel.getLastedUserEnergy()
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        loginViewModel.userEnergyState


        /**
         * 输入
         */
        mBind.etSend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mBind.ivSend.updateDebounced(s.toString())
            }
        })

        // Turning voice off stops playback and clears the highlight at currentPlayPos. Turning it
        // on starts reading from the first fully visible paragraph.
        mBind.ivPlay.onClick { view ->
            if (KVUtil.getBoolean("voice_flag")) {
                KVUtil.put("voice_flag", false)
                (view as ImageView).playFrameAnimation(2)
                stopVoicePlay()
                playChapterAdapter?.setChooseStatusAt(currentPlayPos, 0)
            } else {
                KVUtil.put("voice_flag", true)
                (view as ImageView).playFrameAnimation(1)
                playParagraphVoice(false)
            }
        }

        mBind.spRefresh.setOnRefreshListener {
            // A pull asks for the previous chapter; messages 1003 and resetUI stop the spinner
            // later.
            queryFullTextChapter()
        }

        mBind.rYChat.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onChatLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }


        mBind.etSend.imeOptions = EditorInfo.IME_ACTION_SEND // 设置键盘上显示“发送”图标
        mBind.etSend.setHorizontallyScrolling(false)
        mBind.etSend.maxLines = Int.MAX_VALUE
        // Toggles between the hold-to-record view and the text input, hiding or showing the
        // keyboard to match.
        mBind.ivVoice.onClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                hideSoftInputWithCallback(mBind.etSend) {}
                mBind.record.visibility = View.VISIBLE
                mBind.etSend.visibility = View.GONE
                mBind.ivSend.visibility = View.INVISIBLE
            } else {
                mBind.etSend.visibility = View.VISIBLE
                showSoftInputWithCallback(mBind.etSend) {}
                mBind.record.visibility = View.INVISIBLE
                mBind.ivSend.visibility = View.VISIBLE
            }
        }
        // Blank input only shows a toast. Otherwise the text becomes chapterTitle, which the
        // energy result later sends as the chosen option.
        mBind.ivSend.onClick {
            val editText = mBind.etSend.text.toString()
            if (editText.isBlank()) {
                ToastUtil.showMsg("请输入内容")
                return@onClick
            }

            chapterTitle = editText
            loginViewModel.checkUserEnergy(1)
        }
        mBind.rYChat.setOnTouchListener(object : View.OnTouchListener {
            // Any touch on the list drops pending auto-scroll ticks. The chain stays stopped until
            // a flow word is posted again, and returning false lets the list still scroll.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                playHandler?.removeMessages(1002)
                return false
            }

        })

        mBind.etSend.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard send action does the same as the send icon, and returns true so the
                // editor does not handle the key further.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val editText = mBind.etSend.text.toString()
                    if (editText.isBlank()) {
                        ToastUtil.showMsg("请输入内容")
                        return true
                    }

                    chapterTitle = editText
                    loginViewModel.checkUserEnergy(1)
                    return true
                }
                return false
            }

        })

        // 长按录音点击
        mBind.record.setOnTouchListener { view, event ->
            if (PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                // Without RECORD_AUDIO the touch only asks for it: type 1 on the outer path and
                // type 2 on the inner one. Only a type 1 refusal shows the microphone toast.
                val hasRecordPermission = PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)
                if (hasRecordPermission) {
                    when (event.action) {
                        // Pressing stops audio, disables send, replaces any running
                        // CountdownTickTimer with a new one and shows the recording views.
                        MotionEvent.ACTION_DOWN -> {
                            stopVoicePlay()
                            refreshChatOption(4)
                            countDownTimer?.cancel()
                            countDownTimer = CountdownTickTimer(this, event)
                            countDownTimer?.start()
                            lastActionTime = System.currentTimeMillis()
                            mBind.tvUnPress.visibility = View.VISIBLE
                            mBind.recordTime.visibility = View.VISIBLE
                            mBind.clWav.visibility = View.VISIBLE
                            voiceRecorder?.startDialog()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // Dragging below three quarters of the screen height switches the
                            // indicator to its second look. On a 2000 px screen, rawY 1600 is
                            // above 1500, so setHasSound(false) is called.
                            val screenHeight = getScreenHeight()
                            val y = event.rawY
                            if (y > screenHeight * 0.75f) {
                                setHasSound(false)
                            } else {
                                setHasSound(true)
                            }
                        }

                        // Release and cancel both stop recording and the timer, then finishRecord
                        // hides the recording views and enables send again.
                        MotionEvent.ACTION_UP -> {
                            voiceRecorder?.stopDialog()
                            countDownTimer?.cancel()
                            finishRecord(voiceRecorder, event)
                            mBind.clWav.visibility = View.GONE
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            voiceRecorder?.stopDialog()
                            countDownTimer?.cancel()
                            finishRecord(voiceRecorder, event)
                            mBind.clWav.visibility = View.GONE
                        }
                    }
                    return@setOnTouchListener true
                } else {
                    requestRecordPermission(this,permissionList, mBind.clEnergy,2)
                }
            } else {
                requestRecordPermission(this,permissionList, mBind.clEnergy,1)
            }
            // The touch is always consumed, so the record view never gets click events.
            return@setOnTouchListener true
        }
        // Loads the ad config that handleEnergy needs to decide whether to offer an ad.
        commonModel.getUserAdConfig()

    }

    /**
     * Switches the recording indicator between two background and frame-animation pairs.
     * runOnUiThread lets callers on other threads use it.
     */
    fun setHasSound(hasSound: Boolean) {
        runOnUiThread {
            if (hasSound) {
                mBind.recordTime.background = resources.getDrawable(R.drawable.chat_intent_bg, null)
                mBind.ivRecordSound.setImageDrawable(resources.getDrawable(R.drawable.chat_intent_22, null))
                mBind.ivRecordSound.playFrameAnimation(1)
            } else {
                mBind.recordTime.background = resources.getDrawable(R.drawable.chat_intent_bg2, null)
                mBind.ivRecordSound.setImageDrawable(resources.getDrawable(R.drawable.chat_intent_23, null))
                mBind.ivRecordSound.playFrameAnimation(2)
            }
        }
    }

    /**
     * Set to 1 when generation fails for lack of energy. The next userEnergyState result then
     * opens a VIP dialog once and sets it back to 0.
     */
    var energyDialogState: Int = 0
    //添加时，记录位置
    var userToken: String? = null
    var appKey: String? = null
    var paragraphCount: Int? = null
    /**
     * Cover URL of the latest chapter. It is the share image when present and the image for the
     * ending item added after a rewrite.
     */
    var chapterText: String? = null
    var autoPlayVoice = false
    // ========== SSE 相关状态  ==========
    var sseStatus = 0
    var guideFlag: Int? = null
    var shareId: String? = null
    var chapterTotal: Int? = null
    var isOptionsEnabled = false
    /**
     * Checked by message 1001. While true a tick returns without queueing the next one, so the
     * reveal stays stopped until a flow word is posted again.
     */
    var isPaused = false
    lateinit var layoutManager: LinearLayoutManager
    var shareDescription: String? = null
    /**
     * Voice type sent with every paragraph audio request. No audio is requested while it is null.
     */
    var selectedVoiceType: String? = null
    val chapterIdList = ArrayList<String>()
    var userLocalPath: String? = null
    var scriptId: String? = null
    var chapterShareDialog: ChapterShareBindDialog? = null
    var backPressedCallback: OnBackPressedCallback? = null
    var ossResultCallback: ((String, OSSResult) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun observe() {
        // A fresh energy value opens the share dialog with energy, voice and user info as
        // arguments.
        loginViewModel.userEnergyLastedState.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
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
        // On success, marks the chapter of row lastFlowPos with (1, 7) through updateChooseStatus.
        // The share, report and audio observers below do the same with (2, 7), (1, 5) and (2, 5).
        homeViewModel.likeFlag.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.paragraphs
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
        homeViewModel.getShareStatus().observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.paragraphs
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
        homeViewModel.reportFlag.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.paragraphs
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
        homeViewModel.audioFlag.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                dismissLoadingDialog()
                val paragraphs: List<ParagraphBean> = playChapterAdapter.paragraphs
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
        homeViewModel.getReplayInfo().observe(this, object : BaseStateObserver<ReplayInfo>() {
            // A replay restarts from nothing: pending 1001 ticks are dropped, the offsets and
            // positions go to 0, both lists are emptied, and a new chapter is created with
            // sendType 0 before the tick chains restart.
            override fun getRespDataSuccess(it: ReplayInfo) {
                refresh = true
                playHandler?.removeMessages(1001)
                this@PlayChapterXActivity.sseStatus=0
                this@PlayChapterXActivity.currentParagraphPos = 0
                this@PlayChapterXActivity.currentPlayPos=0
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
        homeViewModel.increaseChapters.observe(this, object : BaseStateObserver<List<IncreaseChapter>>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<IncreaseChapter>>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(list: List<IncreaseChapter>) {
                dismissLoadingDialog()
                // An empty list only shows a wait message.
                if (list.size == 0) {
                    showMsg("正在生成选项，请稍等……")
                } else {
                    chapterId?.let {it1->
                        chapterId = it1
                    }
                    refresh = true
                    // 1001、1002 为播放 Handler 的消息类型
                    playHandler?.removeMessages(1001)
                    playHandler?.removeMessages(1002)

                    // Existing options of the chapter go to status 3 in the adapter, and the new
                    // ones are appended to paragraphList with status 1 for the reveal to pick up.
                    chapterId?.let { it1 ->
                        playChapterAdapter.updateOptionStatus(
                            it1,
                            3
                        )
                    }
                    for (i in 0 until list.size) {
                        val content = list[i]
                        val paragraphBean = ParagraphBean(content.image,
                            chapterId,
                            6, content.content,null,arrayListOf(), 1)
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
        homeViewModel.imageConfig.observe(this, object : BaseStateObserver<ImageConfig>() {
            override fun getRespDataSuccess(it: ImageConfig) {
                imageConfig=it
            }
        })
        commonModel.adRewardEnergyState.observe(this, object : BaseStateObserver<AdRewardEnergy>() {
            // After an ad reward, stores the new watch count, which handleEnergy compares with
            // maxAdView, and updates the energy bar.
            override fun getRespDataSuccess(it: AdRewardEnergy) {
                ("激励--获取之后观看的次数" + it.adCount).logDebug()
                adViewCount = it.adCount
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
            }
        })
        //获取广告配置信息
        commonModel.userAdConfigState.observe(this, object : BaseStateObserver<UserAdConfig>() {
            override fun getRespDataSuccess(it: UserAdConfig) {
                userAdConfig = it
                adViewCount = it.adCount
            }
        })
        homeViewModel.getSuccessFlag().observe(this, object : BaseStateObserver<Boolean>() {
            // On success, opens the internal share screen with the chapter id, play id and voice
            // type. Without a chapterId only the loading dialog closes.
            override fun getRespDataSuccess(it: Boolean) {
                super.getRespDataSuccess(it)
                chapterId?.let { s ->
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
        loginViewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            // retryCount records which dialog was wanted when the config was missing: 1 the VIP
            // dialog, 2 the VIP image dialog (only if imageConfig is loaded), 3 the full-page
            // vipDialog. Those three reset it to 0; any other value opens the VIP centre page.
            override fun getRespDataSuccess(webConfigInfo: WebConfigInfo) {
                this@PlayChapterXActivity.webConfigInfo = webConfigInfo
                var extra = webConfigInfo.webExtra
                if (retryCount == 1) {
                    retryCount = 0
                    PlayNavigator.showVipCenterDialog(
                        this@PlayChapterXActivity,
                        supportFragmentManager,
                        extra.vipCenterPage
                    )
                } else if (retryCount == 2) {
                    retryCount = 0
                    imageConfig?.let {
                        PlayNavigator.showVipCenterImageDialog(
                            this@PlayChapterXActivity,
                            supportFragmentManager,
                            extra.vipCenterPage,
                            it
                        )
                    }
                } else if (retryCount == 3) {
                    retryCount = 0
                    openFullWebPageWithVoucher(extra.vipDialog)
                } else {
                    openWebPageWithVoucher(extra.vipCenterPage)
                }
            }

            override fun getRespDataStart() {
            }

        })

        homeViewModel.chapters.observe(this, object : BaseStateObserver<ChaptersBean>() {
            override fun getRespDataSuccess(it: ChaptersBean) {
                dismissLoadingDialog()
                // A chapter with no paragraphs marks the adapter's last page. The data still goes
                // through message 1003.
                if(it.paragraphs.size==0){
                    playChapterAdapter.setLastPage(true)
                }
                // 1003：交给播放 Handler 处理章节列表
                val msg = android.os.Message.obtain()
                // Passing the chapter as message 1003 runs the insert on the handler's looper, in
                // turn with the reveal ticks, instead of in the middle of one.
                msg.what = 1003
                msg.obj = it
                playHandler?.sendMessage(msg)
            }

            // A success without data means there is no earlier chapter: the spinner stops, a
            // top-of-story message shows, and the reveal chain is restarted.
            override fun getRespSuccess() {
                dismissLoadingDialog()
                refresh = false
                resetUI()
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

        homeViewModel.getSseFlowWord2().observe(this, object : BaseStateObserver<SseFlowWord>() {
            // Stores the pacing and starts the 1001 chain. The 1002 chain starts only when
            // paragraphCount equals 0.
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
        loginViewModel.userEnergyLatestState.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                val userVipType = it.maxEnergyType
                val energy = it.energy
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
                // Users whose maxEnergyType is not 1 and whose energy is 0 or less go to
                // handleEnergy. Before that, chapterIndex 1 is reset to 0 and retryCount set to 1
                // through setPlayState. Everyone else generates the next chapter from
                // chapterTitle.
                if (userVipType != 1 && energy <= 0) {
                    if(chapterIndex==1){
                        chapterIndex=0
                        setPlayState(1)
                    }
                    handleEnergy(it)
                } else {
                    generateChapter(chapterTitle,null)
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
        loginViewModel.userEnergyCheckState.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                val userVipType = it.maxEnergyType
                val energy = it.energy
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
                // Same energy test as above, but enough energy only closes the loading dialog.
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

        homeViewModel.showEventCard.observe(this, object : BaseStateObserver<ShowEventCard>() {
            override fun getRespDataSuccess(it: ShowEventCard) {
                dismissLoadingDialog()
                // Cards are shown only when showCard is set and the list is not empty. In every
                // other case chapterTitle is generated directly.
                if (it.showCard) {
                    val eventCards: List<EventCards>? = it.eventCards
                    if (eventCards==null ||eventCards.size <= 0) {
                        generateChapter(chapterTitle,null)
                    } else {
                        showEventCardDialog(it)
                    }
                } else {
                    generateChapter(chapterTitle,null)
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<ShowEventCard>) {
                dismissLoadingDialog()
            }
        })
        // Success with or without data closes the feedback dialog.
        homeViewModel.feedbackState.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                ToastUtil.showMsg("反馈成功！")
                feedbackDialog?.dismiss()
            }

            override fun getRespSuccess() {
                ToastUtil.showMsg("反馈成功！")
                feedbackDialog?.dismiss()
            }
        })

        homeViewModel.keywords.observe(this, object : BaseStateObserver<List<String>>() {
            // The returned keywords fill the feedback dialog.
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

        homeViewModel.checkState.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(it: Boolean) {
                // A true check hides the shareAdd view, false shows it.
                if (it) {
                    mBind.shareAdd.visibility = View.GONE
                } else {
                    mBind.shareAdd.visibility = View.VISIBLE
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

        homeViewModel.getWebConfigInfo().observe(this, object : BaseStateObserver<WebConfigInfo>() {
            // The share link is shareArticle1_2 followed by chapterId and shareId as query text;
            // for chapter c1 and share s1 it ends in chapterId=c1&shareId=s1. The image falls back
            // to the user's avatar without a cover, and nothing opens before userInfo is loaded.
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                userInfo?.let {
                    val data = Bundle().apply {
                        putString(
                            "SHARE_URL",
                            shareConfigBean.webExtra.shareArticle1_2 + "chapterId=" + this@PlayChapterXActivity.chapterId + "&shareId=" + shareId
                        )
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
        homeViewModel.ttsToken.observe(this, object : BaseStateObserver<TTSTokenBean>(null) {
            // Keeps the token and app key, then checks the microphone permission before
            // InitAsrAction sets up recognition with this result.
            override fun getRespDataSuccess(result: TTSTokenBean) {
                userToken = result.token
                appKey = result.appKey
                "语音识别 token获取成功---".logDebug()
                checkPermissions(permissionList, InitAsrAction(this@PlayChapterXActivity, result))
            }

            override fun getRespDataEnd(value: BaseResp<TTSTokenBean>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                if (!this@PlayChapterXActivity.isFinishing) showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        homeViewModel.ossSts.observe(this, object : BaseStateObserver<OssSts>(null) {
            override fun getRespDataEnd(value: BaseResp<OssSts>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Keeps the STS credentials. If a local recording path is waiting, it is uploaded
            // under its file name after the last slash, so a path ending in /rec.wav uploads as
            // rec.wav.
            override fun getRespDataSuccess(it: OssSts) {
                dismissLoadingDialog()
                this@PlayChapterXActivity.ossSts = it
                "oss配置获取成功".logDebug()
                if (!TextUtils.isEmpty(userLocalPath)) {
                    OssUploader(it, userLocalPath!!.substringAfterLast('/'), userLocalPath!!, ossUploadResult)
                }
            }
        })
        homeViewModel.finalChapter.observe(this, object : BaseStateObserver<QueryFinalChapter>() {
            // Restores the latest chapter in one pass: text items with status 1, a feedback row
            // carrying 1 for like, 2 for dislike or 0, the cover image if there is one, and then
            // either the ended notice or the options.
            override fun getRespDataSuccess(it: QueryFinalChapter) {
                dismissLoadingDialog()
                this@PlayChapterXActivity.selectedVoiceType = it.voiceType
                this@PlayChapterXActivity.chapterIndex = it.serialNumber
                this@PlayChapterXActivity.playId = it.playId
                var title: TextView = mBind.tvTitle
                title.text = it.playTitle
                // Totals above 999 show only the current number; otherwise both are shown, for
                // example 5/20.
                if ((it.chapterTotal ?: 0) > 999) {
                    this@PlayChapterXActivity.mBind.chapterNum.text = "已生成第${it.serialNumber}章节"
                } else {
                    this@PlayChapterXActivity.mBind.chapterNum.text = "已生成第${it.serialNumber}/${it.chapterTotal}章节"
                }
                chapterId = it.chapterId
                var paragraghs = it.paragraphs
                if (paragraghs != null && paragraghs.size > 0) {
                    for (item in paragraghs) {
                        var paragraphBean = ParagraphBean(
                            item.paragraphId, chapterId, 1,
                            item.content,null,arrayListOf(), 1
                        )
                        paragraphList.add(paragraphBean)
                    }

                }
                var feedback = 0
                if ("赞" == it.feedback) {
                    feedback = 1
                } else if ("踩" == it.feedback) {
                    feedback = 2
                } else {
                    feedback = 0
                }
                addOrUpdateParagraphBean("",chapterId,5,"反馈与建议",1,feedback)
                chapterText = it.coverUrl
                if (!TextUtils.isEmpty(chapterText)) {
                    var endStatus = it.endStatus
                    var paragraphBean = ParagraphBean(
                        "", it.chapterId, 3,
                        chapterText,null,arrayListOf(), null, endStatus
                    )
                    paragraphList.add(paragraphBean)
                }
                //如果是结束，不展示选项，展示剧本已完结
                if (it.endStatus != null && it.endStatus == 1) {
                    addOrUpdateParagraphBean("",chapterId,4,"该剧本已完结",1)
                } else {
                    var options = it.options
                    if (options != null && options.size > 0) {
                        addOptionParagraphs(options)
                    }
                }
                // The restored chapter goes to the adapter at once instead of through the reveal.
                playChapterAdapter.setData(paragraphList)
                playChapterAdapter.markCurrentChapter(it.chapterId)
                // currentParagraphPos is set to the list size, so the 1001 reveal treats
                // everything restored as already shown and waits for new items.
                currentParagraphPos = paragraphList.size
                homeViewModel.getSseFlowWord()
                loadAllNovels()
                autoPlayVoice = true
            }

            override fun getRespDataSuccessWithMsg(it: QueryFinalChapter, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<QueryFinalChapter>) {
                dismissLoadingDialog()
                homeViewModel.getSseFlowWord()
                // Code 100006 creates a new chapter for the same play with sendType 0 and restores
                // the title from createPlayInfo.
                if (100006 == value.code) {
                    "剧本--重新创建".logDebug()
                    createPlayInfo?.let {
                        val xy = it
                        mBind.tvTitle.text = xy.title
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
        loginViewModel.forwardChapterState.observe(this, object : BaseStateObserver<ForwardChapterBean>() {
            // Keeps the share id, title and description for the share dialog, then reloads the
            // share config.
            override fun getRespDataSuccess(it: ForwardChapterBean) {
                dismissLoadingDialog()
                this@PlayChapterXActivity.shareId = it.shareOuterId
                this@PlayChapterXActivity.shareTitle = it.title
                this@PlayChapterXActivity.shareDescription = it.description
                homeViewModel.loadShareConfig()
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

        homeViewModel.getParagraphVoiceState().observe(this, object : BaseStateObserver<NovParagraphVoice>() {
            // Builds one PlayVoiceInfo per URL of the paragraph. They play in order while
            // voice_flag is on; with voice off the chain skips to the next paragraph. A null or
            // empty URL list does nothing, which ends the automatic chain at this paragraph.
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

            // After a voice request ends, the voice for the paragraph at currentPlayPos is
            // requested again once, but only when a voice type is selected, the index is inside
            // paragraphList, and that item is of type 1 and not already retried.
            override fun getRespDataEnd(value: BaseResp<NovParagraphVoice>) {
                dismissLoadingDialog()
                selectedVoiceType?.let { v_voice ->
                    if (currentPlayPos < paragraphList.size) {
                        var item = paragraphList[currentPlayPos]
                        item?.let {
                            var chapterTitle = item.type
                            var chapterId = item.paragraphId
                            if (1 == chapterTitle && chapterId != voiceRetriedParagraphId) {
                                voiceRetriedParagraphId = chapterId
                                "请求的段落--第一次".logDebug()
                                chapterId?.let { it1 ->
                                    homeViewModel.getNovParagraphVoiceData(NovParagraphVoiceReq(it1, v_voice))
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

        loginViewModel.userEnergyState.observe(this, object : BaseStateObserver<UserEnergy>() {
            // Acts only when energyDialogState is 1, set by the 100001 error. userVipType above 0
            // gets the VIP dialog and below 1 the image dialog. A missing config is fetched first
            // with retryCount 1 or 2, so webConfigState shows the dialog later.
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                updateProgress(it.energy,it.maxEnergy,it.maxEnergyType)
                if (1 == energyDialogState) {
                    energyDialogState = 0
                    if (it.userVipType > 0) {
                        webConfigInfo?.let { context ->
                            PlayNavigator.showVipCenterDialog(
                                this@PlayChapterXActivity,
                                supportFragmentManager,
                                context.webExtra.vipCenterPage
                            )
                        } ?: run {
                            retryCount = 1
                            loginViewModel.shareConfig()
                        }
                    } else if (it.userVipType < 1) {
                        webConfigInfo?.let { context ->
                            imageConfig?.let {
                                PlayNavigator.showVipCenterImageDialog(
                                    this@PlayChapterXActivity,
                                    supportFragmentManager,
                                    context.webExtra.vipCenterPage,
                                    it
                                )
                            }
                        } ?: run {
                            retryCount = 2
                            loginViewModel.shareConfig()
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


        loginViewModel.cachedUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>() {
            // Shows the user's avatar, name and follow state, and runs showUserGuide when
            // guideFlag is set.
            override fun getRespDataSuccess(it: UserInfoBean) {
                dismissLoadingDialog()
                userInfo = it
                var img_bottom_setting: ImageView = mBind.userImg
                img_bottom_setting.loadRoundedImageWithFade(it.userImage, 24)
                mBind.userName.text = it.userName
                if (it.follow) {
                    mBind.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow)
                } else {
                    mBind.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow_add)
                }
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

        loginViewModel.userVoiceListState.observe(this, object : BaseStateObserver<List<UserVoiceInfo>>(null) {
            // Picks the first voice with defaultType 1, or index 0 when none has it, and shows its
            // description.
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
                mBind.wavType.setText(it.get(defaultIndex).voiceDesc)
                userVoiceInfo = it.get(defaultIndex)
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<UserVoiceInfo>>) {
                dismissLoadingDialog()
            }
        })

        loginViewModel.defaultUserVoiceListState.observe(this, object : BaseStateObserver<List<UserVoiceInfo>>(null) {
            override fun getRespDataSuccess(it: List<UserVoiceInfo>) {
                dismissLoadingDialog()
                // Unless the picker was asked for, keeps the current voice if some item's
                // voiceType is a substring of selectedVoiceType, or else falls back to index 0.
                // With no current voice it picks the default as above. In both cases the wave icon
                // is set to not playing.
                if (!isOptionsEnabled && it.size > 0) {
                    if (selectedVoiceType != null) {
                        var selectIndex = 0
                        for ((index, item) in it.withIndex()) {
                            if (item.voiceType != null) {
                                if (selectedVoiceType!!.contains(item.voiceType!!)) {
                                    selectIndex = index
                                    break
                                }
                            }

                        }
                        selectedVoiceType = it.get(selectIndex).voiceType
                        mBind.wavType.setText(it.get(selectIndex).voiceDesc)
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
                        mBind.wavType.setText(it.get(defaultIndex).voiceDesc)
                        userVoiceInfo = it.get(defaultIndex)
                    }
                    refreshVoiceState(false)
                }


                // The picker request is used once: the flag is cleared before the dialog opens
                // with the current voice as its argument.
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

    /**
     * Set in registerReceiveListener from init() and removed in onDestroy, so onDestroy expects
     * init() to have run.
     */
    private lateinit var receiveMsgListener: RongIMClient.OnReceiveMessageWrapperListener
    private var selectedOptionIndex: Int? = null
    private var playConfigId: String? = null
    private var retryCount = 0
    /**
     * Read through getChapterRequestPending; option taps in onTextChanged are accepted only while
     * it is true. createChapter clears it and setLoading(true), called from onClose, sets it
     * again.
     */
    private var autoPlayEnabled: Boolean = false
    var adViewCount = 0
    private var adRetryCount: Int? = null
    /**
     * Read by ChapterHandler: 1001 ticks return early while it is true, and 1003 prepends a
     * fetched chapter only while it is true, clearing it afterwards.
     */
    var isRefresh = false
    private var isFinished = false
    var chapterSerial: String = ""
    private var gainEnergy: String? = null
    private var chapterName: String? = null
    /**
     * Scratch list filled by message 1003 and cleared at the start of each 1003.
     */
    private var newParagraphs: ArrayList<ParagraphBean> = ArrayList()

    fun removeParagraph(paragraphId: String) {
        // Removes the last adapter row whose paragraphId matches and notifies that single removal.
        // Only the adapter's list changes.
        val list = playChapterAdapter.paragraphs
        if (list.size > 0) {
            var removePosition: Int = -1
            list.forEachIndexed { index, paragraphBean ->
                if (paragraphBean.paragraphId != null && paragraphBean.paragraphId == paragraphId) {
                    removePosition = index
                }
            }

            if (removePosition != -1) {
                playChapterAdapter.paragraphs.removeAt(removePosition); playChapterAdapter.notifyItemRemoved(removePosition)
            }
        }
    }

    fun registerReceiveListener() {
        KVUtil.getString("ry_token")

        // 接收融云自定义消息：能量变化与章节图片
        receiveMsgListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            // Reacts to two custom message kinds by objectName: UserEnergy updates the energy bar,
            // and ChapterImageMessage goes to the option image or chapter image update depending
            // on whether optionIndex is set. The false result is returned to IMCenter.
            override fun onReceived(message: io.rong.imlib.model.Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                "融云chapter自定义消息--message.objectName--${message.objectName}".logDebug()
                if (message.objectName == "UserEnergy") {
                    val content = message.content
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

        // Sends sendText as the chosen option with sendType 1. The input is cleared only when
        // createPlayInfo exists, but the quick options are hidden and send is disabled either way.
        createPlayInfo?.let {
            createChapter(
                it, sendText, 1,
                srcIndex
            )
            mBind.etSend.setText("")
            hideSoftInputWithCallback(mBind.etSend) {}
        }
        mBind.llQuickOption.isVisible = false
        //刷新输入面板选项
        refreshChatOption(3)
    }

    fun showRewardAd(userAdConfig: UserAdConfig) {
        val android = userAdConfig.android
        // The first entry of android.rewardAd is the ad space id. Nothing loads when the list is
        // empty or the id is empty.
        if (android != null && android.rewardAd != null && android.rewardAd.size > 0) {
            var adSpaceId: String = android.rewardAd[0]
            if (!TextUtils.isEmpty(adSpaceId)) {
                RewardAdUtil.getInstance().loadRewardVideoAd(adSpaceId,
                    userAdConfig, this@PlayChapterXActivity, RewardVideoLoadListener(kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = adSpaceId }, userAdConfig, this@PlayChapterXActivity)
                )
            }
        }
    }

    /**
     * Switches from typing to the option panel: the keyboard, input and quick options are hidden
     * and the panel is shown.
     */
    fun closeInputKeyPad() {
        mBind.ivOptionSwitch.isSelected = true
        //关闭键盘
        hideSoftInputWithCallback(mBind.etSend) {}

        //显示选项面板
        mBind.optionPanel.isVisible = true
        //隐藏输入面板
        mBind.etSend.visibility = View.GONE

        mBind.ivSend.visibility = View.INVISIBLE
        mBind.llQuickOption.isVisible = false
    }

    fun handleEnergy(energy: UserEnergy) {
        "激励--当前观看的次数${adViewCount}--可观看广告最大次数${userAdConfig?.maxAdView}".logDebug()
        // An ad comes first: when the ad config is loaded and adViewCount is below maxAdView, only
        // the ad offer is shown. For example, 3 views with maxAdView 3 skip the ad. Otherwise VIP
        // users get the VIP dialog and others the image dialog, and a missing config is fetched
        // with retryCount 1 or 2 so webConfigState can show it.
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
                PlayNavigator.showVipCenterDialog(
                    this, supportFragmentManager,
                    it.webExtra.vipCenterPage
                )
            } ?: let {
                retryCount = 1
                loginViewModel.shareConfig()
            }
        } else if (energy.userVipType < 1) {
            //非会员
            webConfigInfo?.let {
                imageConfig?.let { imgConfig ->
                    PlayNavigator.showVipCenterImageDialog(
                        this@PlayChapterXActivity, supportFragmentManager, it.webExtra.vipCenterPage, imgConfig)

                } ?: let {
                    retryCount = 2
                    loginViewModel.shareConfig()
                }
            } ?: let {
                retryCount = 2
                loginViewModel.shareConfig()
            }
        }
    }

    fun createChapter(
        createPlayInfo: CreatePlayInfo,
        selectedOption: String, sendType: Int, selectIndex: Int?
    ) {
        // Auto-play is switched off before every request. Only onChapterId turns it back on, and only
        // when sendType is 1.
        autoPlayEnabled = false
        val createChapterReq = CreateChapterReq(
            createPlayInfo.playId, "",
            selectedOption, sendType, true, selectIndex
        )

        // Both requests are built up front. sendType 0 sends the one with an empty chapter id; any
        // other sendType sends the one carrying chapterId.
        val createChapterReq1 = CreateChapterReq(
            createPlayInfo.playId, chapterId,
            selectedOption, sendType, true, selectIndex
        )
        // sendType 0 starts the first chapter of a play, 1 continues with an option or typed text
        // and refreshes energy afterwards, and 2 also restarts both tick chains. Streamed items go
        // into paragraphList, where the 1001 reveal picks them up.
        homeViewModel.createChapter(
            if (sendType == 0) createChapterReq else createChapterReq1,
            object : MessageCallback {
                override fun onParagraphText(content: String, result: Boolean) {
                    // A true result only enables send again. Otherwise the text replaces the
                    // content of the item named by streamingParagraphId, because addFlag 2 means
                    // update.
                    if (result) {
                        KVUtil.getString("user_id")
                        updateSendButton(1)
                    } else {
                        addOrUpdateParagraphBean(
                            streamingParagraphId,
                            chapterId,
                            1,
                            content,
                            2
                        )
                    }
                }

                override fun onObserveMsgType(code: Int?, msg: String) {
                    // 30001 hides the keyboard and shows the explore dialog, then enables send
                    // again.
                    if (code == 30001) {
                        // 显示探索包绑定弹窗
                        hideSoftInputWithCallback(mBind.etSend) {}
                        ExploreBindDialog().show(supportFragmentManager)
                        refreshChatOption(1)
                        updateSendButton(1)
                    } else if (code == -1) {
                        //恢复输入内容
                        chapterTitle.let {
                            // On -1 the last text is put back in the input with the cursor at its
                            // end, the list scrolls to the bottom, and any server message is
                            // shown.
                            mBind.etSend.setText(it)
                            mBind.etSend.setSelection(it.length)
                        }
                        updateSendButton(1)
                        refreshChatOption(1)
                        mBind.rYChat.scrollToPosition(playChapterAdapter.itemCount - 1)
                        msg?.let {
                            if (!TextUtils.isEmpty(it)) {
                                showMsg(it)
                            }
                        }
                    } else if (code == 100003) {
                        // An input check failure turns auto-play off and enables send again only
                        // for sendType 1.
                        showMsg("输入检查错误！")
                        // Auto-play is only changed for sendType 1, the same case where onChapterId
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
                        // 100002 and 100005 add a type 4 closing item, which the reveal appends
                        // whole when it gets there.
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
                        // energyDialogState 1 makes the next userEnergyState result open a VIP
                        // dialog.
                        energyDialogState = 1
                        loginViewModel.getUserEnergy()
                    } else {
                        updateSendButton(1)
                    }
                }

                override fun onClose() {
                    // At stream close, setLoading(true) sets autoPlayEnabled, which lets
                    // onTextChanged accept option taps again.
                    setLoading(true)
                }

                override fun onParagraphStart(paragraphId: String, chapterId: String?, content: String) {
                    // Adds an empty type 1 item with status 0 under the activity's chapterId. The
                    // reveal waits at it while text streams in and moves past it only after
                    // onParagraphDone sets status 1.
                    streamingParagraphId = paragraphId
                    addOrUpdateParagraphBean(
                        paragraphId,
                        this@PlayChapterXActivity.chapterId,
                        1,
                        "",
                        1
                    )
                }

                override fun onChapterId(newChapterId: String?) {
                    ("chapterId--改写内容的章节id-新创建的" + newChapterId).logDebug()
                    setChapterId(newChapterId)
                    // For sendType 1, the newest type 5 row in paragraphList goes back to status
                    // 0, and the chosen text goes into both lists as a type 2 item so it shows at
                    // once. The reveal only moves past type 2 items, so the row is not shown
                    // twice.
                    if (1 == sendType) {
                        setAutoPlay(true)
                        ("xz--紫色" + chapterTitle + "--" + selectedOption).logDebug()
                        chapterTitle.let {
                            //重置最近一条 type=5 段落的状态
                            for (i in paragraphList.size - 1 downTo 0) {
                                if (5 == paragraphList[i].type) {
                                    paragraphList[i].status = 0
                                    break
                                }
                            }
                            playChapterAdapter.notifyDataSetChanged()
                            addParagraph(
                                "",
                                chapterId, it, 2
                            )
                        }
                        sseFlowWord?.let {
                            postParagraphFlowWord(it)
                        }
                    }
                }

                override fun onOptionText(option: String) {
                    ("chapterId--更新的的option" + chapterId).logDebug()
                    // Replaces the text of the last paragraphList item, which onOptionStart has
                    // just added as an empty option.
                    addOrUpdateParagraphBean(
                        "",
                        chapterId, 6, option, 2
                    )
                }

                override fun onOptionsEnd(tipVisible: Boolean) {
                    // Options become tappable: status 1 on every item of the chapter, in both
                    // lists.
                    chapterId?.let {
                        changeOptionsStatus(it, 1, true)
                    }
                }

                override fun onParagraphsEnd() {
                    // type=5
                    addOrUpdateParagraphBean(
                        "", chapterId, 5, "反馈与建议", 1, isEnd = if (2 == sendType) 1 else 0
                    )
                    // type=3
                    addOrUpdateParagraphBean(
                        "", chapterId, 3, "yx", 1
                    )
                    if (sendType == 0) {
                        playParagraphVoice(false)
                    }

                }

                override fun onOptionStart() {
                    Log.d("选项图片来了", "option--start")
                    ("chapterId--添加的option" + chapterId).logDebug()
                    addOrUpdateParagraphBean(
                        "",
                        chapterId, 6, "", 1
                    )
                }

                override fun onChapterSerialNumber(chapterSerialNumber: String) {
                    setChapterSerialNumber(chapterSerialNumber)
                }

                override fun onChapterTotal(chapterTotal: String) {
                    //更新章节总进度显示
                    setChapterTotal(chapterTotal)
                    // The progress text is updated only once chapterNumber is set.
                    chapterNumber?.let { showChapterProgress(it, chapterTotal) }
                }

                override fun onParagraphDone() {
                    // Status 1 lets the reveal finish this paragraph and move on; until then it
                    // waits at the end of the text already shown.
                    streamingParagraphId?.let {
                        // 更新段落状态
                        updateParagraphStatus(it, 1)
                    }
                }

                override fun onStoryEnded() {
                    "该剧本已完结".logDebug()
                    if (1 == sendType) {
                        setAutoPlay(false)
                    }
                    // The ended notice is queued and the chapter's image row gets end status 1.
                    addOrUpdateParagraphBean(
                        "",
                        chapterId, 4, "该剧本已完结", 1
                    )
                    //修改对应的章节图片展示状态
                    chapterId?.let { updateChapterImageStatus(it, 1) }
                }

            })
        // After an option or typed request the energy is fetched again.
        if (sendType == 1) {
            //更新用户能量
            loginViewModel.getUserEnergy()
        }
        if (sendType == 2) {
            isRefresh = false
            sseFlowWord?.let { postChapterFlowWord(it) }
            sseFlowWord?.let {
                postParagraphFlowWord(it)
            }
        }
    }


    private var autoPlay = true // 自动播放

    /**
     * Pacing used by onActivityResult to restart both chains, and returned by getSseFlowWord.
     */
    private var mSseFlowWord: SseFlowWord? = null

    // 播放状态相关

    /**
     * 待播放的音频
     */

    /**
     * 网站配置
     */
    private var webConfig: WebConfigInfo? = null

    /**
     * 自动播放中
     */

    /**
     * 广告加载状态
     */

    /**
     * 总章节数
     */
    private var chapterSerialNumber: String? = null

    /**
     * 分享创建成功的信息
     */

    /**
     * 已有音色
     */

    var shareMenuCode: Int? = null
    private var mChapterId: String? = null
    private var chapterNumber: String? = null
    private var finished = false
    private var playText: String? = null
    private val textList = ArrayList<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the rewrite screen. Every non-type-2 item of the current chapter is
        // removed from both lists, the rewritten text and a feedback row are added, and a new
        // option stream opens for the new chapter id.
        if (resultCode == Activity.RESULT_OK) {
            showOptionPanel()
            when (requestCode) {
                1 -> { // 改写内容的章节id
                    val data1 = data?.getParcelableExtra<RewriteChapter>("REWRITE_INFO")
                    data1?.let {


                        "chapterId--改写内容的章节id-改写之前的段落大小${paragraphList.size}--${playChapterAdapter.paragraphs.size}".logDebug()
                        "chapterId--改写内容的章节id${it.chapterId}---$chapterId".logDebug()
                        "chapterId--当前段落的pos$currentParagraphPos---播放的位置$currentPlayPos".logDebug()
                        val paragraphs = it.paragraphs
                        // refresh is set and pending 1001 ticks are dropped, so no reveal tick
                        // reads the lists while they are being rebuilt.
                        refresh = true
                        playHandler?.removeMessages(1001)
                        chapterId?.let { id ->
                            // 创建迭代器
                            val iterator = paragraphList.iterator()
                            // 遍历列表
                            while (iterator.hasNext()) {
                                val item = iterator.next()

                                // 假设每个item都有一个chapterId属性
                                val elementChapterId = item.chapterId

                                // Items of type 2 are always kept; every other item whose
                                // chapterId equals id is removed. iterator.remove() is
                                // used because removing from the list inside a for-each would
                                // throw ConcurrentModificationException.
                                if (item.type==2) {

                                } else {
                                    if (id == elementChapterId) {
                                        iterator.remove()
                                    }
                                }
                            }
                            val paragraphs = playChapterAdapter.paragraphs
                            // 创建迭代器
                            val adapterIterator = paragraphs.iterator()
                            // 遍历列表
                            while (adapterIterator.hasNext()) {
                                val adapterItem = adapterIterator.next()

                                // 假设每个item都有一个chapterId属性
                                val elementChapterId = adapterItem.chapterId
                                if (adapterItem.type==2) {

                                } else {
                                    if (id == elementChapterId) {
                                        adapterIterator.remove()
                                    }

                                }
                            }

                            // 现在的paragraphList已经被修改，不包含所有要删除的元素

                            "chapterId--改写内容的章节id-del--${paragraphList.size}--${paragraphs.size}".logDebug()

                        }
                        if (paragraphs != null && paragraphs.size>0) {
                            val chapters = paragraphs.map { paragraph ->
                                ParagraphBean(
                                    paragraph.paragraphId,
                                    it.chapterId,
                                    1,
                                    paragraph.content,
                                    status = 1
                                )
                            }
                            // paragraphList gets the new text and a feedback row at its end. The
                            // adapter gets the text through replaceData and its own feedback row
                            // through addParagraphWithContent.
                            paragraphList.addAll(chapters)
                            addOrUpdateParagraphBean("",it.chapterId,5,"反馈与建议",1)
                            playChapterAdapter.replaceData(ArrayList(chapters))
                            val feedbackBean = ParagraphBean("",it.chapterId,5,"反馈与建议", status = 1)
                            playChapterAdapter.addParagraphWithContent(feedbackBean, feedbackBean.content)

                            "chapterId--修改之后的--${paragraphList.size}--${playChapterAdapter.paragraphs.size}--适配器${chapters.size}--${paragraphs.size}".logDebug()
                        }



                        currentParagraphIndex = 0
                        // currentParagraphPos is set to the list size, so the reveal does not show
                        // the rewritten text again and waits for the options streamed next.
                        currentParagraphPos = paragraphList.size

                        // The play position moves by the list size and is held to the last index,
                        // or 0 for an empty list. For example, 2 plus a size of 10 gives 12, which
                        // becomes 9.
                        currentPlayPos+=paragraphList.size

                        if (paragraphList.size==0){
                            currentPlayPos = 0
                        }else{
                            if (paragraphList.size-1<currentPlayPos)currentPlayPos =  paragraphList.size-1
                        }
                        // chapterId switches to the new id only after the removal above, which
                        // matched on the old id.
                        chapterId = it.chapterId
                        // Option taps stay disabled until the option stream's onClose calls
                        // setLoading(true).
                        autoPlayEnabled = false
                        homeViewModel.createOption(CreateOptionReq(it.chapterId), object :
                            MessageCallback {
                            override fun onParagraphDone() {
                            }

                            override fun onClose() {
                                setLoading(true)
                            }

                            override fun onChapterId(chapterId: String?) {
                            }

                            override fun onOptionText(option: String) {

                                // Option tags are added as type 6 with status 2. onOptionStart uses type
                                // 6 with empty content and status 1.
                                addOrUpdateParagraphBean("",it.chapterId,  6, option, 2)
                            }

                            override fun onParagraphsEnd() {
                            }

                            override fun onObserveMsgType(
                                chapterScene: Int?,
                                content: String
                            ) {

                            }

                            override fun onOptionsEnd(isVisible: Boolean) {
                                // The chapter id is set again before the options are marked
                                // tappable with status 1 in both lists.
                                setChapterId(it.chapterId)
                                ("sse--mChapterId赋值为"+it.chapterId).logDebug()
                                chapterId?.let { id ->
                                    changeOptionsStatus(
                                        id,
                                        1,true
                                    )
                                }

                            }

                            override fun onStoryEnded() {
                                "该剧本已完结".logDebug()
                                // On an ended story the cover image item and the ended notice are
                                // queued for the reveal.
                                val bean = ParagraphBean(
                                    "",
                                    it.chapterId,
                                    3,
                                    chapterText
                                )
                                paragraphList.add(bean)

                                addOrUpdateParagraphBean(
                                    "", chapterId,  4,
                                    "该剧本已完结", 1
                                )
                            }

                            override fun onChapterSerialNumber(chapterSerialNumber: String) {
                                setChapterSerialNumber(chapterSerialNumber)
                            }

                            override fun onChapterTotal(chapterTotal: String) {
                                setChapterTotal(chapterTotal)
                                streamingParagraphId?.let { id ->
                                    showChapterProgress(id, chapterTotal)

                                }
                            }

                            override fun onOptionStart() {
                                it.chapterId
                                addOrUpdateParagraphBean("",it.chapterId,  6, "", 1)
                            }

                            override fun onParagraphText(content: String, success: Boolean) {
                            }

                            override fun onParagraphStart(
                                paragraphId: String,
                                chapterId: String?,
                                content: String
                            ) {
                            }


                        })
                        refresh = false
                        mSseFlowWord?.let { postChapterFlowWord(it) }
                        mSseFlowWord?.let { postParagraphFlowWord(it) }
                    }


                }

            }
        }
    }



    override fun onDestroy() {
        // Removes the IM listener, cancels the image job, unregisters EventBus, drops every queued
        // handler message, releases the player and destroys the reward ad helper.
        super.onDestroy()
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveMsgListener)
        coroutineJob?.cancel()
        EventBus.getDefault().unregister(this)
        playHandler?.removeCallbacksAndMessages(null)
        mediaPlayer.release()
        RewardAdUtil.getInstance().destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        // Event type 1 reloads the user info; other types are ignored.
        when(event.type){
            1->{
                loginViewModel.getUserInfo()
            }
            else->{}
        }
    }

    override fun onPause() {
        super.onPause()

        // Audio, the auto-scroll chain and vibration stop when the screen is left. Pending 1001
        // reveal ticks are not removed here.
        stopVoicePlay()
        playHandler?.removeMessages(1002)
        VibratorUtil.cancel(this)

    }

    override fun onResume() {
        super.onResume()
        //判断是否禁音
        if (KVUtil.getBoolean("voice_flag")) {
            mBind.ivPlay.background = this.resources.getDrawable(R.drawable.no_13)
            if (isAsrRunning){
                resumeMediaPlayer()
            }
        } else {
            mBind.ivPlay.background = this.resources.getDrawable(R.drawable.yes_10)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers once; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    ///////////////////////////////////getSet///////////////////////////////

    @JvmName("getShareMenuCodeOf")
    fun getShareMenuCode(): Int? {
        // Returns shareMenuCode, which stays null until it is assigned.
        return shareMenuCode
    }


    @JvmName("setAdViewCountTo")
    fun setAdViewCount(Count: Int) {
        this.adViewCount = Count
    }


    @JvmName("getWebConfigInfoOf")
    fun getWebConfigInfo(): WebConfigInfo? {
        // Returns the private webConfig field. The config filled by the observers is kept in
        // webConfigInfo.
        return webConfig
    }

    @JvmName("setChapterIdOf")
    fun setChapterId(chapterId: String?) {
        this.chapterId=chapterId
    }


    /**
     * 获取角色名称
     */
    @JvmName("getRoleNameOf")
    fun getRoleName(): String? {
        // Returns chapterTitle, the text last typed or chosen.
        return chapterTitle
    }



    fun setChapterSerialNumber(chapterSerialNumber: String?) {
        this.chapterSerialNumber = chapterSerialNumber
    }


     @JvmName("getScriptIdOf")
     fun getScriptId(): String? {
        // Returns currentParagraphId.
        return currentParagraphId
    }



    fun setShareBindDialog(shareBindDialog: ChapterShareBindDialog?) {
        this.chapterShareDialog = shareBindDialog

    }

    @JvmName("setLmOf")
    fun setLm(lm: LinearLayoutManager) {
        this.layoutManager = lm
    }

    @JvmName("setRefreshOf")
    fun setRefresh(refresh: Boolean) {
        this.refresh = refresh
    }


    /**
     * 获取章节的番号
     */
     fun getSceneTitle(): String? {
        // Returns chapterSerial.
        return chapterSerial
    }

    //设置章节总数
    fun setChapterTotal(chapterTotal: String?) {
        // Text that is not a number, or null, stores null; "12" stores 12.
        this.chapterTotal = chapterTotal?.toIntOrNull()
    }

    @JvmName("getSseFlowWordOf")
    fun getSseFlowWord(): SseFlowWord? {
        return mSseFlowWord
    }

    fun setChapterIndex(position: Int) {
        this.chapterIndex=position
    }


    /**
     * Returns the value that webConfigState uses to pick a dialog.
     */
    fun getRetryCount(): Int {
        return retryCount
    }


    @JvmName("setCreatePlayInfoOf")
    fun setCreatePlayInfo(createPlayInfo: CreatePlayInfo?) {
        this.createPlayInfo = createPlayInfo
    }

    fun getUserInfo(): UserInfoBean? {
        return userInfo
    }

    @JvmName("setCurrentParagraphPosOf")
    fun setCurrentParagraphPos(pos: Int) {
        this.currentParagraphPos = pos
    }

    @JvmName("getUserVoiceInfoOf")
    fun getUserVoiceInfo(): UserVoiceInfo? {
        return userVoiceInfo
    }

    fun resetUI() {
        // Clears finished and stops the pull spinner if it is turning.
        finished = false
        if (mBind.spRefresh.isRefreshing) {
            mBind.spRefresh.isRefreshing = false
        }
    }

    fun setPlayPosition(position: Int){
        currentPlayPos=position
    }



    /**
     * 获取书名
     */
    fun getNovelName(): String? {
        //当前章节绑定的小说名称
        return selectedVoiceType
    }


    fun setLastPosition(position: Int){
        lastFlowPos=position
    }


    fun getChapterRequestPending(): Boolean {
        // True while option taps are accepted.
        return autoPlayEnabled
    }

    @JvmName("setAutoPlayOf")
    fun setAutoPlay(autoPlay: Boolean) {
        // Writes autoPlay.
        this.autoPlay=autoPlay
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayVoiceInfo) {
        ("eventBus--" + TAG + "--" + event.voiceParagraphId).logDebug()
        // An EventBus event removes the adapter row for that voice paragraph id.
        removeParagraph(event.voiceParagraphId)
    }
    private var blockOption= false
    private val lazyAdapter = lazy { playChapterAdapter }





    class ChapterHandler(activity: PlayChapterXActivity)
        : Handler(){
        private val activityRef = WeakReference(activity)

        /**
         * Bound to the looper of the thread that creates it, which is init()'s, and holds the
         * activity only through a WeakReference.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 按随机字数推进当前段落的播放
                1001 -> {
                    val activity = activityRef.get() as PlayChapterXActivity
                    // Ticks stop without queueing another while isRefresh or isPaused is true.
                    if (activity.isRefresh || activity.isPaused) {
                        return
                    }
                    val word: SseFlowWord = msg.obj as SseFlowWord
                    // seek is how many characters this tick reveals, from minx to max inclusive.
                    // With minx 2 and max 5 it is 2, 3, 4 or 5.
                    val seek = Random.nextInt(word.minx, word.max + 1)
                    Log.d("seed","seed---${seek}")
                    val paragraphList = activity.paragraphList
                    val pos = activity.currentParagraphPos
                    val start = activity.sseStatus
                    "chapterId--${activity.chapterId}-段落大小：${paragraphList.size}--当前段落index--${pos}".logDebug()
                    Log.d("ops轮训","ad@@轮训${pos}--"+paragraphList.size)
                    if (pos < paragraphList.size) {
                        val bean = paragraphList[pos] as ParagraphBean
                        val type = bean.type
                        val content = bean.content
                        val status = bean.status
                        //type 1.普通段落 2.选项段落 3.章节图片
                        ("optionclick--类型" + type).logDebug()
                        // Types 2 to 5 and 7 are placed whole in one tick. Types 1 and 6 go to the
                        // character reveal below.
                        if ((type > 1 && type < 6) || 7 == type) {  //章节的图片和选项
                            if(3==type){
                                val chapter_id = bean.chapterId
                                // The yx marker is appended at the end of the adapter. With the
                                // block-option flag on, setLoading(true) makes the options
                                // tappable at once.
                                if("yx".equals(content)){
                                    Log.d("融云chapter","optionclick--追加到末尾")
                                    activity.playChapterAdapter.appendParagraph(bean)
                                    val blockOption = KVUtil.getBoolean("BLOCK_OPTION_FLAG",false)
                                    if(blockOption) {
                                        activity.setLoading(true)
                                    }
                                }else if (null != chapter_id) {
                                    // An image with a real URL is inserted at the last type 5 row
                                    // of the same chapter. Without such a row it is not shown at
                                    // all.
                                    var position:Int?=null
                                    activity.playChapterAdapter.paragraphs.withIndex().forEach { it ->
                                        val chapterId = it.value.chapterId
                                        if (5 == it.value.type && chapter_id == chapterId) {
                                            position = it.index
                                        }
                                    }
                                    Log.d("融云chapter","插入图片的位置--${position}----当前的位置："+pos)
                                    if(position!=null) {
                                        val num = position!!
                                        "optionclick--查找位置${position}".logDebug()
                                        activity.playChapterAdapter.insertImageBean(num, bean)
                                    }
                                }
                            }else if(4==type){
                                activity.playChapterAdapter.addParagraph(bean)
                            }else if(5==type){
                                activity.playChapterAdapter.addParagraph(bean)
                            }else if(7==type){
                                activity.playChapterAdapter.addParagraph(bean)
                            }
                            // After a whole item is placed, the offset resets and the next item is
                            // scheduled.
                            activity.sseStatus = 0
                            activity.setCurrentParagraphPos(activity.currentParagraphPos + 1)
                            "type--${type}--mCurrentParagraphPos--${activity.currentParagraphPos}".logDebug()
                            activity.sseFlowWord?.let {
                                activity.postChapterFlowWord(it)
                            }
                            return
                        }
                        "type--${type}--mCurrentParagraphPos--$pos--content--$content".logDebug()
                        // Reveals content from sseStatus to sseStatus plus seek. With an
                        // 8-character text, offset 3 and seek 4, end is 7, so characters 3 to 6
                        // show and the offset becomes 7. A next seek of 2 reaches the end, so the
                        // last character shows, and with status 1 the next item begins.
                        if (!TextUtils.isEmpty(content)) {   //段落内容更新
                            val start = activity.sseStatus
                            val end = start + seek
                            ("start--" + start + "---end--$end---contentLength--" + content?.length + "--pos:" + pos).logDebug()
                            if (end < content!!.length) {   //段落未结束
                                val item = content.substring(start,end)
                                ("更新的段落--" + item+"--CurrentParagraphPos--"+pos).logDebug()
                                activity.sseStatus = end
                                ("startIndex--1@"+activity.sseStatus +"--" + paragraphList.size+"--" + activity.currentParagraphPos+"--" + content?.length).logDebug()
                                activity.updateParagraphContent(type,pos,start,item)
                                activity.sseFlowWord?.let {
                                    activity.postChapterFlowWord(it)
                                }
                            } else {
                                if (status == 1) { //段落更新完结
                                    val item = content.substring(start,content.length)
                                    ("更新的段落完结--" + item+"--CurrentParagraphPos--"+pos).logDebug()
                                    activity.updateParagraphContent(type,pos,start,item)
                                    activity.sseStatus = 0
                                    activity.setCurrentParagraphPos(activity.currentParagraphPos + 1)
                                    "type--${type}--mCurrentParagraphPos2--${activity.currentParagraphPos}".logDebug()
                                    activity.sseFlowWord?.let {
                                        activity.postChapterFlowWord(it)
                                    }
                                } else {
                                    // With status not yet 1 the offset is left at the current
                                    // length, so later ticks add only text that streams in after
                                    // it.
                                    val item = content.substring(start,content.length)
                                    ("更新的段落没收到end--" + item+"--CurrentParagraphPos--"+pos).logDebug()
                                    activity.updateParagraphContent(type,pos,start,item)
                                    activity.sseStatus = content!!.length
                                    ("startIndex--2@"+activity.sseStatus+"--" + paragraphList.size+"--" + activity.currentParagraphPos).logDebug()
                                    activity.sseFlowWord?.let {
                                        activity.postChapterFlowWord(it)
                                    }
                                }
                            }
                        } else {
                            // An empty item is passed over once its status is 1; otherwise the
                            // same empty item is polled again.
                            if(status == 1) {
                                activity.sseStatus = 0
                                activity.setCurrentParagraphPos(activity.currentParagraphPos + 1)

                                "type--${type}--mCurrentParagraphPos4--${activity.currentParagraphPos}".logDebug()
                                activity.sseFlowWord?.let {
                                    activity.postChapterFlowWord(it)
                                }
                            }else{
                                "type--${type}--mCurrentParagraphPos5--$pos".logDebug()
                                activity.sseFlowWord?.let {
                                    activity.postChapterFlowWord(it)
                                }
                            }
                        }
                    } else {   //当前段落还不存在，重新发消息
                        // currentParagraphPos past the end means the stream has not added the next
                        // item yet, so the tick just polls again.
                        activity.sseFlowWord?.let {
                            activity.postChapterFlowWord(it)
                        }
                    }
                }

                // 滚动到列表底部
                1002 -> {
                    val activity = activityRef.get() as PlayChapterXActivity
                    // Scrolls to the last adapter row and queues the next scroll tick.
                    activity.mBind.rYChat.scrollToPosition(activity.playChapterAdapter.itemCount -1 )
                    activity.sseFlowWord?.let {
                        activity.postParagraphFlowWord(it)
                    }
                }

                // 把刷新得到的章节段落插到列表开头
                1003 ->{
                    val activity = activityRef.get() as PlayChapterXActivity
                    activity.resetUI()
                    activity.newParagraphs.clear()
                    val data = msg.obj as ChaptersBean
                    val paragraphs = data.paragraphs
                    // Builds the fetched chapter as text items, then the cover as type 3, then the
                    // chosen option as type 2 with its image in the id slot.
                    if(paragraphs!=null&&paragraphs.size>0) {
                        for (item in paragraphs) {
                            activity.newParagraphs.add(
                                ParagraphBean(
                                    item.paragraphId,
                                    data.chapterId,
                                    1,
                                    item.content
                                )
                            )
                        }
                        val coverUrl = data.coverUrl
                        if (!TextUtils.isEmpty(coverUrl)) {
                            activity.newParagraphs.add(ParagraphBean("", data.chapterId, 3, coverUrl))
                        }
                        val selectedOption = data.selectedOption
                        if (!TextUtils.isEmpty(selectedOption)) {
                            activity.newParagraphs.add(ParagraphBean(data.selectedOptionImage, data.chapterId, 2, selectedOption))
                        }
                        // Items are added to the top of both lists only while isRefresh is true;
                        // otherwise the fetched chapter is dropped.
                        if (activity.isRefresh) {
                            activity.playChapterAdapter.insertList(0, activity.newParagraphs)
                            ("更新的段落 添加了" + activity.newParagraphs.size).logDebug()
                            activity.lm.scrollToPosition(0)
                            activity.isRefresh = false
                            // Both play positions shift by the number of prepended items so they
                            // keep pointing at the same paragraphs. For example, 5 new items move
                            // currentParagraphPos from 3 to 8.
                            activity.setCurrentParagraphPos(activity.currentParagraphPos + activity.newParagraphs.size)
                            activity.paragraphList.addAll(0, activity.newParagraphs)
                            activity.setPlayPosition(activity.currentPlayPos + activity.newParagraphs.size)
                            activity.sseFlowWord?.let {
                                activity.postChapterFlowWord(it)
                            }

                        }
                    }
                    // The guard is released even when nothing was inserted, so another pull can be
                    // made.
                    activity.isQueryingFullText = false

                }

            }
        }
    }


    var bookTitle: String? = null
    var bookCover: String? = null
    var chapterIndex2 = 0
    /**
     * Id of the paragraph being streamed. onParagraphStart sets it, and onParagraphText and
     * onParagraphDone use it.
     */
    var streamingParagraphId: String? = null
    var currentPosition: Int? = null
    var isJump = false
    var sceneId: String = ""
    var roleName: String? = null
    var storyId: String = ""
    var sessionId: String = ""

    fun showChapterProgress(chapterNum:String,chapterTotalNum:String){
        // Totals above 999 show only the current chapter. For example 5 and 20 show 5/20, while 5
        // and 1000 show only 5.
        if(chapterTotalNum.isNotBlank()){
            if(Integer.parseInt(chapterTotalNum)>999){
                mBind.chapterNum.setText("已生成第"+chapterNum+"章节")
            }else{
                mBind.chapterNum.setText("已生成第"+chapterNum+"/"+chapterTotalNum+"章节")
            }
        }
    }

    fun updateProgress(current: Int, total: Int, paragraphStatus: Int) {
        // 当 paragraphStatus 等于 1 时，隐藏进度条并显示文本"MAX"
        if (1 == paragraphStatus) {
            mBind.powerNum.text = "MAX"
            mBind.sceneLight.setImageResource(R.mipmap.scene_light)
            mBind.progressNum.visibility = View.GONE
        } else {
            mBind.powerNum.text = current.toString()
            mBind.progressNum.visibility = View.VISIBLE
            // 正常处理进度
            val fragmentProgress = if (total != 0) (current * 100) / total else 0
            mBind.progressNum.progress = fragmentProgress // 更新当前段落的进度条
        }
    }

    fun updateParagraphStatus(paragraphId: String, status: Int) {
        // 检查列表是否为空
        if (paragraphList.size > 0) {
            // 逆序遍历列表，找到匹配的 paragraphId 并更新状态
            for (i in paragraphList.size - 1 downTo 0) {
                val paragraph = paragraphList[i]
                if (paragraphId == paragraph.paragraphId) {
                    paragraph.status = status
                    "更新的状态为paragraphId--$paragraphId".logDebug()
                    break
                }
            }
            if(chapterIndex2 == 1){
                scrollboard()
            }
        }
    }



    /**
     * 转发章节
     */
    fun forwardChapter() {
        // Nothing is sent before chapterId is known.
        chapterId?.let { id ->
            loginViewModel.forwardChapter(
                ForwardChapterReq(id, selectedVoiceType)
            )
            pendingOptionIndex = 1
        }
    }

    fun handleShareResult() {
        // A shareMenuCode of 10 turns sharing on, and any other value, including null,
        // forwards the chapter. The code is cleared afterwards so the next result does not reuse
        // it.
        if (null == shareMenuCode || 10 != shareMenuCode) {
            forwardChapter()
        } else {
            chapterId?.let { id ->
                pendingOptionIndex = 0
                homeViewModel.updateShareEnable(ShareEnableReq(id))
            }
        }
        shareMenuCode = null
    }

    /**
     * Dismissed when feedback is sent successfully.
     */
    var feedbackDialog: androidx.fragment.app.DialogFragment? = null

    fun playVoiceList(list: ArrayList<PlayVoiceInfo>) {
        // Plays list[0]. Preparation is asynchronous, and playback starts in the prepared
        // callback. The completion handler gets this same list and removes finished clips, so
        // three clips play in turn before skipVoicePlay moves on. The handler is set even when
        // setup fails.
        try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(list[0].voiceUrl)
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer.setOnCompletionListener { onPlaylistCompleted(list, it) }
    }

    fun playNext(list: ArrayList<PlayVoiceInfo>) {
        // An empty list moves the chain to the next paragraph.
        if (list.size > 0) playVoiceList(list) else skipVoicePlay()
    }

    fun skipVoicePlay() {
        // Moves to the next paragraph in paragraphList and requests its audio, which keeps the
        // automatic reading going.
        mCurrentPlayPos += 1
        playParagraphVoice(true)
    }

    fun stopVoicePlay() {
        // reset() returns the player to its idle state so it can take a new data source.
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.reset()
        isAsrRunning = false
    }

    fun loadAllNovels() {
        // The reply arrives in defaultUserVoiceListState, which updates the selected voice or
        // opens the picker.
        loginViewModel.getDefaultUserVoiceList(AllNovelsReq(KVUtil.getString("user_id")))
    }

    fun checkPermissions(list: ArrayList<String>, granted: () -> Unit) {
        // Every granted result goes through onPermissionResult, which runs granted only when all
        // permissions were granted.
        PermissionX.init(this).permissions(list).request { all, grantedList, deniedList -> onPermissionResult(granted, all, grantedList, deniedList) }
    }

    fun requestRecordPermission(activity: FragmentActivity, list: ArrayList<String>, anchor: View, type: Int) {
        // The result goes to onStoragePermissionResult, where type picks the refusal message.
        PermissionX.init(activity).permissions(list).request { all, grantedList, deniedList -> onStoragePermissionResult(type, activity, all, grantedList, deniedList) }
    }

    /**
     * Only state 1 enables send. For example 3 from chooseOption and 4 from the record button
     * disable it.
     */
    fun refreshChatOption(state: Int) = updateSendButton(if (state == 1) 1 else 0)

    fun finishRecord(recorder: RecordAsrHelper?, event: MotionEvent) {
        // Hides the recording views and enables send again.
        mBind.tvUnPress.visibility = View.GONE
        mBind.recordTime.visibility = View.GONE
        refreshChatOption(1)
    }

    fun setPlayState(state: Int) {
        // Writes retryCount, which webConfigState reads to pick a dialog.
        retryCount = state
    }

    fun generateChapter(option: String, index: Int?) {
        // Sends option with sendType 1. Nothing happens without createPlayInfo.
        createPlayInfo?.let { createChapter(it, option, 1, index) }
    }

    fun onEnergyEnough() = dismissLoadingDialog()

    fun showWatchAdDialog(userAdConfig: UserAdConfig, userEnergy: UserEnergy) {
        // The dialog gets adFreeType and adAddEnergy, and its click listener holds the energy and
        // ad config.
        val adBindDialog = AdBindDialog()
        adBindDialog.setOnClickListener(AdBindClickListener(userEnergy, this, userAdConfig))
        adBindDialog.arguments = Bundle().apply {
            putInt("adFreeType", userAdConfig.adFreeType)
            putInt("adAddEnergy", userAdConfig.adAddEnergy)
        }
        adBindDialog.show(supportFragmentManager, "adBindDialog")
    }

    fun showEventCardDialog(showEventCard: ShowEventCard) {
        val bindDialog = EventCardBindDialog()
        bindDialog.setOnClickListener(object : EventCardBindDialog.OnClickListener {
            // The picked card's id becomes the option index sent with chapterTitle.
            override fun onClick(event_id: Int) {
                chooseOption(chapterTitle, event_id)
            }
        })
        bindDialog.arguments = Bundle().apply { putParcelable("cardInfo", showEventCard) }
        bindDialog.show(supportFragmentManager, "eventCardBindDialog")
    }

    fun showUserGuide() {
        // Clears guideFlag so the user-info observer does not run this again.
        guideFlag = null
    }

    fun refreshVoiceState(playing: Boolean) {
        mBind.wav.isSelected = playing
    }

    fun setLoading(loading: Boolean) {
        // Writes autoPlayEnabled, the gate for option taps.
        autoPlayEnabled = loading
    }

    fun showOptionPanel() {
        mBind.optionPanel.isVisible = true
    }

    fun addParagraph(paragraphId: String?, chapterId: String?, content: String, type: Int) {
        // Adds to both lists at once, so the item shows without waiting for the reveal.
        val paragraph = ParagraphBean(paragraphId, chapterId, type, content)
        paragraphList.add(paragraph)
        playChapterAdapter.addParagraphWithContent(paragraph, content)
    }

    fun updateParagraphContent(type: Int, pos: Int, start: Int, text: String) {
        // pos is used as both a paragraphList index and an adapter index, so both lists must line
        // up up to the revealed item. An existing row gets text appended; one position past the
        // adapter's end adds the paragraphList item with this first slice.
        if (pos < playChapterAdapter.itemCount) {
            playChapterAdapter.appendContent(type, pos, text, mBind.rYChat)
        } else {
            playChapterAdapter.addParagraphWithContent(paragraphList[pos], text)
        }
    }

    fun scrollboard() {
        // Scrolls to the last row without animation.
        mBind.rYChat.scrollToPosition(playChapterAdapter.itemCount - 1)
    }
}
