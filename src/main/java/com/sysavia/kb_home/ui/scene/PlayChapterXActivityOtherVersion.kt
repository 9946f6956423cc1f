/*
 * Plays a chapter's paragraphs as audio, one clip at a time, through a single MediaPlayer, and
 * runs the reading screen around it: recording gestures, permission prompts, share and forward
 * actions, event-card and ad dialogs, and the text input box. paragraphList and playChapterAdapter
 * hold the same paragraphs in the same order, and currentPlayPos indexes into paragraphList.
 * Playback moves forward by finding the next paragraph of type 1 and asking HomeViewModel for its
 * voice. Each returned voice list goes to startPlaylist or handlePlayVoiceList, which feed
 * playVoice. resetChapterAfterEdit removes an edited chapter's paragraphs from both lists and then
 * pulls currentPlayPos back inside the list.
 */
package com.sysavia.kb_home.ui.scene

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.model.OSSResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.getScreenHeight
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.PermissionNoteUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.PlayChapterXAdapter
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.ShowEventCard
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_home.widget.AdBindDialog
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_home.widget.EventCardBindDialog
import com.sysavia.kb_user.bean.AllNovelsReq
import com.sysavia.kb_user.bean.ForwardChapterReq
import com.sysavia.kb_user.bean.ShareEnableReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * 播放本地或网络段落
 */
@Route(path = "/kb_home/ui/PlayChapterActivity")
@SuppressLint("NonConstantResourceId")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {
    var chapterText: String?=null
    val homeViewModel by viewModels<HomeViewModel>()
    val loginViewModel by viewModels<LoginViewModel>()
    var userAdConfig: UserAdConfig? = null
    var imageConfig: ImageConfig? = null
    var webConfigInfo: WebConfigInfo? = null
    var chapterSerial: String? = null
    var chapterShareDialog: ChapterShareBindDialog?=null
    var bottomSheetDialog: BottomSheetDialog? = null
    var userInfo: UserInfoBean? = null
    var bookId: String? = null
    var chapterId: String? = null
    var chapterId2: String? = null
    var chapterId3: String? = null
    var chapterNum: String? = null
    var chapterName: String? = null
    var currentParagraphId: String = ""
    var chapterSerialNumber2: String = ""
    var courseName: String = ""
    var chapterSerialNumber: String = ""

    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * One player is created with the activity and reused for every clip, since playVoice resets it
     * before each new source. onDestroy releases it and sets it to null, after which the safe
     * calls below do nothing.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * Local list of paragraphs in display order, mirrored in the adapter by addParagraphItem and
     * resetChapterAfterEdit. Positions such as currentPlayPos index into this list, so the two
     * lists must stay aligned.
     */
    private var paragraphList = arrayListOf<ParagraphBean>()
    var createPlayInfo: CreatePlayInfo? = null
    private var isVibratorOn = false
    private var isFirstLoad = true

    /**
     * Index in paragraphList of the paragraph whose voice is playing or being requested. It can
     * equal paragraphList.size after the last paragraph, and every caller checks that before
     * indexing.
     */
    private var currentPlayPos = 0
    private var currentParagraphPos = 0
    var chapterIndex = 0
    private var lastPosition = 0
    private var lastVoiceUrl: String?=null
    lateinit var playChapterAdapter: PlayChapterXAdapter
    private var playHandler: PlayHandler? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityPlayChapterXBinding =
        ActivityPlayChapterXBinding.inflate(inflater)

    override fun initData() {

    }

    override fun startObserve() {
    }

    /**
     * Pauses only when a clip is actually playing, and only in that case sets isAsrRunning to
     * true. stopPlayback clears the flag again.
     */
    fun pauseMediaPlayer() {
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
            isAsrRunning = true
        }
    }

    override fun initView() {}

    override fun onDestroy() {
        // The player is released after the superclass teardown and set to null, so later safe
        // calls on it are skipped.
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun loadAllNovels() {
        // The user id is read from the KVUtil store under "user_id", and loginViewModel delivers
        // the result of the request.
        val userId = KVUtil.getString("user_id")
        loginViewModel.getDefaultUserVoiceList(AllNovelsReq(userId))
    }

    fun playVoice(playVoiceList: List<PlayVoiceInfo>) {
        try {
            // Only the first entry of the list is played, so callers must pass a non-empty list.
            // startPlaylist and handlePlayVoiceList both check the size before calling.
            val voiceParagraphId = playVoiceList[0].voiceParagraphId
            val voiceUrl = playVoiceList[0].voiceUrl
            Log.d("播放段落url:", voiceUrl)
            // reset returns the player to its idle state, which setDataSource requires even if
            // another clip was loaded or playing.
            mediaPlayer?.reset()
            Log.d("播放段落url2:", voiceUrl)
            // 设置数据源
            mediaPlayer?.setDataSource(voiceUrl)
            // 准备播放器并开始播放
            mediaPlayer?.prepare()
            mediaPlayer?.start()
            // The false flag marks a clip that has started. handlePlayVoiceList posts the same
            // event type with empty strings and true when there is nothing to play.
            EventBus.getDefault().post(PlayVoiceInfo(voiceParagraphId, voiceUrl, false))
        } catch (e: IOException) {
            // 处理异常
            e.printStackTrace()
            // A clip that fails to load is treated like a paragraph with no voice, so playback
            // moves on to the next paragraph instead of stopping.
            handlePlayVoiceList(arrayListOf())
        }
    }

    fun addParagraphItem(chapterId: String?, paragraphId: String?, content: String, type: Int) {
        // The paragraph is appended to both paragraphList and the adapter so that their indices
        // keep matching, and the adapter receives an empty string as its extra content.
        val paragraph = ParagraphBean(chapterId,paragraphId, type, content)
        paragraphList.add(paragraph)
        playChapterAdapter.addParagraphWithContent(paragraph, "")
    }

    fun startPlaylist(playVoiceList: ArrayList<PlayVoiceInfo>) {
        if (playVoiceList.size > 0) {
            playVoice(playVoiceList)
        }
        // The completion listener is set on every call and replaces any earlier one. When the clip
        // ends, onPlaylistCompletion receives this same list.
        mediaPlayer?.setOnCompletionListener { mp: MediaPlayer ->
            onPlaylistCompletion(playVoiceList, this, mp)
        }
    }

    /**
     * Each recursive step adds one to currentPlayPos until it reaches a type 1 paragraph or the
     * end of the list, and loopCount counts the steps after the first. On running off the end, it
     * subtracts loopCount, which leaves the position one past where it started. Example: with size
     * 5 and a start of 2, where paragraphs 3 and 4 have type 2, the position goes 3, 4, 5, then 5
     * - 2 = 3, and it returns 3. That points at a paragraph that is not type 1, so callers take
     * the goNext branch.
     */
    fun findNextParagraphPos(loopCount: Int): Int { // 递归查找下一个类型为1的段落
        currentPlayPos += 1
        if (currentPlayPos < paragraphList.size) {
            val paragraph = paragraphList[currentPlayPos]
            if (1 == paragraph.type) {
                return currentPlayPos
            } else {
                return findNextParagraphPos(loopCount + 1) // 递归调用
            }
        }
        currentPlayPos -= loopCount
        return currentPlayPos
    }
    /**
     * Set to 1 when the computed position lands on a paragraph that is not of type 1.
     * resetPlayPosition clears it to 0 before searching.
     */
    private var goNext = 0

    fun handlePlayVoiceList(playVoiceList: ArrayList<PlayVoiceInfo>) {
        if (playVoiceList.size > 0) {
            // 播放语音列表
            playVoice(playVoiceList)
        } else {
            // An empty list means the current paragraph has no voice, or its clip failed to load.
            // Listeners are told with empty fields and a true flag before playback advances.
            EventBus.getDefault().post(PlayVoiceInfo("", "", true))
            // 自动播放下一段
            currentPlayPos = findNextParagraphPos(0)
            "currentPos--$currentPlayPos--${paragraphList.size}".logDebug()
            // 播放下一个类型为1的段落
            val bookId = this.bookId
            // A voice request is made only when bookId is known, the position is inside the list,
            // the paragraph there is type 1 and it has a paragraphId. In every other case nothing
            // is requested here.
            if (null != bookId && currentPlayPos < paragraphList.size) {
                val paragraph: ParagraphBean? = paragraphList[currentPlayPos]
                if (paragraph != null) {
                    val paragraphType: Int? = paragraph.type
                    val paragraphId = paragraph.paragraphId
                    if (1 == paragraphType) {
                        "请求的段落--第一次".logDebug()
                        paragraphId?.let {
                            homeViewModel.loadNovParagraphVoice(NovParagraphVoiceReq(it, bookId))
                        }
                    } else {
                        goNext = 1
                    }
                }
            }
        }
    }

    /**
     * Repeats the advance step of handlePlayVoiceList without posting the end event, but first
     * clears goNext so the flag only reflects this search.
     */
    fun resetPlayPosition() {
        goNext = 0
        currentPlayPos = findNextParagraphPos(0)
        "currentPos--$currentPlayPos--本地数据大小${paragraphList.size}".logDebug()
        val bookId = this.bookId
        if (null != bookId && currentPlayPos < paragraphList.size) {
            val paragraph: ParagraphBean? = paragraphList[currentPlayPos]
            if (paragraph != null) {
                val paragraphType: Int? = paragraph.type
                val paragraphId = paragraph.paragraphId
               if (1 == paragraphType) {
                   "请求的段落--第一次".logDebug()
                   paragraphId?.let {
                       homeViewModel.loadNovParagraphVoice(NovParagraphVoiceReq(it, bookId))
                   }
               } else {
                   goNext = 1
               }
            }
        }
    }


    // ---------------录音区域-----------------------
    var voiceRecorder: RecordAsrHelper? = null
    /**
     * Set to false only when the finger is released in the bottom quarter of the screen. A
     * too-short press and any other release set it to true.
     */
    private var hasSound = false
    private var ossResultCallback: ((String?, OSSResult?) -> Unit)? = null
    var userVoiceInfo: UserVoiceInfo? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Compared against the current time when the finger is released. A value of 0 means any
     * release counts as long enough.
     */
    private var lastActionTime = 0L
    private var popupWindow: PopupWindow? = null

    fun onRecordTouchEnd(voiceRecorder: RecordAsrHelper?, event: MotionEvent) {
        mBind.E.visibility = View.GONE
        mBind.v.visibility = View.GONE
        // Releasing within 1000 ms of lastActionTime counts as too short: the recorder dialog and
        // timer are stopped, a toast is shown, and the chat option is refreshed.
        if (System.currentTimeMillis() - lastActionTime < 1000) {
            hasSound = true
            voiceRecorder?.stopDialog()
            mBind.h.visibility = View.GONE
            countDownTimer?.cancel()
            // 提示操作时间过短
            Toast.makeText(
                this@PlayChapterXActivity,
                getString(R.string.im_chat_record_too_short),
                Toast.LENGTH_SHORT
            ).show()
            refreshChatOption(1)
            return
        }
        val screenHeight = getScreenHeight(

            this@PlayChapterXActivity
        )
        // The screen is split at 75% of its height. Example: with a screen height of 2000, a rawY
        // of 1600 is beyond 1500, so hasSound becomes false and the option is not refreshed. A
        // rawY of 1200 sets hasSound to true and calls refreshChatOption(1).
        if (event.rawY > screenHeight * 0.75f) {
            hasSound = false
            voiceRecorder?.stopDialog()
            mBind.h.visibility = View.GONE
            countDownTimer?.cancel()
        } else {
            "取消录音".logDebug()
            hasSound = true
            voiceRecorder?.stopDialog()
            mBind.h.visibility = View.GONE
            countDownTimer?.cancel()
            refreshChatOption(1)
        }
    }

    var refresh = false

    var isPlaying = false
    var blockOption = false
    var pendingCount: Int? = null

    private var isAsrRunning: Boolean = false

    /**
     * Command 1 shows the voice-limit text, and command 2 shows the sliding-out-of-area text and
     * background. Command 3 shows the limit text only when getPlayPos() is 3 or less and hides the
     * view again after 2000 ms on the main thread. Any other command is ignored.
     */
    private fun handleOtaEvent(event: OtaEvent) {
        when (event.getCmd()) {
            1 -> {
                mBind.E.visibility = View.GONE
                mBind.v.visibility = View.GONE
                mBind.a.visibility = View.VISIBLE
                mBind.B.text = getString(R.string.im_chat_record_voice_limit)
            }

            2 -> {
                mBind.B.text = getString(R.string.im_chat_record_sliding_out_of_area)
                mBind.x.setBackgroundResource(R.drawable.bg_chat_record_sliding_out_of_area)
                mBind.E.visibility = View.GONE
                mBind.v.visibility = View.VISIBLE
            }

            3 -> {
                if (event.getPlayPos() <= 3) {
                    mBind.E.visibility = View.GONE
                    mBind.v.visibility = View.GONE
                    mBind.a.visibility = View.VISIBLE
                    mBind.B.text = getString(R.string.im_chat_record_voice_limit)

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        mBind.a.visibility = View.GONE
                    }
                }
            }
        }
    }


    private var refreshChatListJob: Job? = null


    var chapterIndex2 = 0;
    private val playVoiceOpenScrollListener = PlayVoiceOpenScrollListener()
    fun playVoiceIsOpen(isVisible: Boolean) {
        if (isVisible) {
            mBind.q.visibility = View.VISIBLE
            mBind.p.visibility = View.VISIBLE
            val currentScroll = mBind.p.top
            Log.d("Scroll", "Current top: $currentScroll")
            // Removing the listener before adding it keeps it registered only once, however often
            // the area is opened.
            mBind.t.removeOnScrollListener(playVoiceOpenScrollListener)
            mBind.t.addOnScrollListener(playVoiceOpenScrollListener)
        } else {
            // 隐藏控制区域
            mBind.p.visibility = View.GONE
            mBind.q.visibility = View.GONE
        }
    }

    private var shareMenuCode: Int? = null


    /**
     * 本地改写刷新章节数据
     */
    fun resetChapterAfterEdit() {
        // The pending 1001 message is removed before the paragraph lists change. Then every
        // paragraph of chapterId3 whose type is not 2 is removed from paragraphList and from the
        // adapter's own list.
        isVibratorOn = true
        playHandler?.removeMessages(1001)
        chapterId3?.let { chapterId ->
            // 删除本地数据中相同章节ID且类型不是2的段落
            val paragraphIterator = paragraphList.iterator()
            while (paragraphIterator.hasNext()) {
                val paragraph = paragraphIterator.next()
                val paragraphChapterId = paragraph.chapterId
                if (paragraph.type != 2 && chapterId.equals(paragraphChapterId)) {
                    paragraphIterator.remove()
                }
            }
            // 删除适配器中相同章节ID且类型不是2的段落
            val adapterParagraphs = playChapterAdapter.getParagraphs()
            // Removal goes through the iterator, because removing from the collection inside a for
            // loop would throw ConcurrentModificationException.
            val adapterIterator = adapterParagraphs.iterator()
            while (adapterIterator.hasNext()) {
                val paragraph = adapterIterator.next()
                val paragraphChapterId = paragraph.chapterId
                if (paragraph.type != 2 && chapterId.equals(paragraphChapterId)) {
                    // 删除适配器数据
                    adapterIterator.remove()
                }
            }
            "chapterId--改写内容的章节id-del--${paragraphList.size}--${adapterParagraphs.size}".logDebug()
            // 重置播放位置
            currentParagraphPos = paragraphList.size
            // The position is shifted by the new list size and then clamped to the last index.
            // Example: with 4 paragraphs left and a position of 1, it becomes 5 and is then
            // clamped to 3. An empty list sets it to 0.
            currentPlayPos += paragraphList.size
            if (paragraphList.size == 0) {
                currentPlayPos = 0
            } else {
                if (paragraphList.size - 1 < currentPlayPos) {
                    currentPlayPos = paragraphList.size - 1
                } else {
                    paragraphList.size
                }
            }
        }
        // The play id is kept in lastVoiceUrl before createPlayInfo is passed to createChapter.
        // Nothing is rebuilt when createPlayInfo is null.
        createPlayInfo?.let {
            // 记录播放id
            lastVoiceUrl = it.playId
            createChapter(it, "", 2,null)
        }
    }
    /**
     * 停止播放
     */
    fun stopPlayback() {
        // stop and then reset leave the player idle, ready for the next setDataSource, and
        // isAsrRunning is cleared to match pauseMediaPlayer.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        isAsrRunning = false
    }

    private var pendingOptionIndex: Int? = null

    override fun showLoading() {
        showProgress()
    }
    var adViewCount = 0
    /**
     * 转发章节
     */
    fun forwardChapter() {
        // Nothing is sent when chapterId3 is null. pendingOptionIndex records which action is
        // waiting for its result: 1 for forward here, and 0 for share-enable in handleShareResult.
        chapterId3?.let { id ->
            loginViewModel.forwardChapter(
                ForwardChapterReq(id, bookId)
            )
            pendingOptionIndex = 1
        }
    }

    override fun hideLoading() {
        dismissProgress()
    }

    fun requestChatPermissions(
        activity: FragmentActivity,
        permissions: ArrayList<String>,
        chatCl: ConstraintLayout,
        type: Int
    ) {
        // For type 2, storage permissions are added by SDK level, READ_MEDIA_AUDIO on Android 13
        // and above, read and write external storage below. The caller's list is changed in place.
        if (2 == type) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//安卓13
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // The rationale goes through showMicRationale. The result, together with type and
        // activity, goes to onStoragePermissionResult.
        PermissionX.init(this).permissions(permissions).onExplainRequestReason { scope, deniedList: List<String>? ->
            // 弹窗说明
            showMicRationale(scope, deniedList)
        }.request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
            onStoragePermissionResult(
                this,
                type,
                activity,
                allGranted,
                grantedList,
                deniedList
            )
        }
    }

    fun handleShareResult() {
        // A shareMenuCode of 10 turns sharing on, and any other value, including null,
        // forwards the chapter. The code is cleared afterwards so the next result does not reuse
        // it.
        if (null == shareMenuCode || 10 != shareMenuCode) {
            forwardChapter()
        } else {
            chapterId3?.let { chapterId ->
                pendingOptionIndex = 0
                homeViewModel.updateShareEnable(ShareEnableReq(chapterId))
            }
        }
        shareMenuCode = null
    }


    fun requestAudioPermission(
        permissions: ArrayList<String>,
        onPermissionGranted: () -> Unit
    ) {
        // 检查麦克风权限
        if (!PermissionX.isGranted(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            // 添加存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 安卓13及以上
                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // 显示提示框（如果尚未显示）
            if (popupWindow == null) {
                popupWindow = PermissionNoteUtil.showPermissionNote(
                    this,
                    R.string.permisson_mic_title,
                    R.string.permisson_mic_des,
                    mBind.c
                )
            }
            // 请求权限
            PermissionX.init(this).permissions(permissions).onExplainRequestReason { scope, deniedList: List<String>? -> // 弹窗说明
                showStorageRationale(this@PlayChapterXActivity, scope, deniedList)
            }
                .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    onAudioPermissionResult(
                        this@PlayChapterXActivity,
                        onPermissionGranted,
                        allGranted,
                        grantedList,
                        deniedList
                    )
                }
        } else {
            // 权限已授予，执行回调
            onPermissionGranted.invoke()
        }
    }

    fun sendOptionIfPresent(sendText: String?, type: Int?) {
        // A null text means nothing is sent.
        if (null != sendText) {
            sendOption(sendText, type)
        }
    }

    // 事件卡提示弹窗
    fun showEventCardDialog(showEventCard: ShowEventCard) {
        val bindDialog = EventCardBindDialog()
        bindDialog.setOnClickListener(object : EventCardBindDialog.OnClickListener {
            override fun onClick(position: Int) {
                // A click sends chapterNum as the text and the clicked position as the type.
                // Nothing is sent when chapterNum is null.
                sendOptionIfPresent(chapterNum, position)
            }
        })
        val bundle = Bundle()
        // The card is passed as a Parcelable under "cardInfo" in the dialog's arguments.
        bundle.putParcelable("cardInfo", showEventCard)
        bindDialog.arguments = bundle
        bindDialog.show(supportFragmentManager, "eventCardBindDialog")
    }

    fun showAdBindDialog(userAdConfig: UserAdConfig, userEnergy: UserEnergy) {
        val adBindDialog = AdBindDialog()
        adBindDialog.setOnClickListener(
            AdBindClickListener(
                userEnergy,
                this@PlayChapterXActivity,
                userAdConfig
            )
        )
        val bundle = Bundle()
        // The dialog reads its settings from these two integer arguments. Its click listener
        // receives the energy, this activity and the whole config.
        bundle.putInt("adFreeType", userAdConfig.adFreeType)
        bundle.putInt("adAddEnergy", userAdConfig.adAddEnergy)
        adBindDialog.arguments = bundle
        adBindDialog.show(supportFragmentManager, "adBindDialog")
    }

    fun showInputBox(editText: EditText) {
        mBind.o.isSelected = false
        mBind.u.visibility = View.INVISIBLE
        mBind.n.visibility = View.VISIBLE
        editText.visibility = View.VISIBLE
        // The view must be focusable before requestFocus can succeed, and showSoftInput opens the
        // keyboard for the focused view, so this order matters.
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        editText.requestFocus()
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

}
