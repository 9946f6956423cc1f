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
import com.sysavia.kb_home.bean.PlayVoiceInfo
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
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.permissionx.guolindev.request.f_2
import com.jalvalin.dialog.BaseBottomDialog
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.m1_2
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {

    var receiveMessageListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    var currentPlayPos: Int = 0
    var isPlaying: Boolean = false
    var currentParagraphIndex: Int = 0
    var currentParagraphId: String? = null
    var currentRewriteParagraphId: String? = null
    var currentParagraphPos: Int = 0
    var sseFlowWord: SseFlowWord? = null
    var chapterStatus: Int = 0
    var optionIndex: Int = 0
    var mHandler: ChapterHandler? = null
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
    var sseJob: m1_2? = null
    var playName: String? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var playCover: String? = null
    var chapterId: String? = null
    var paragraphId: String? = null
    var isFirstLoad: Boolean = false
    var endStatus: Int? = null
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
    lateinit var playChapterAdapter: PlayChapterXAdapter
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
    val permissionList: ArrayList<String> = ArrayList<String>().apply {
        add("android.permission.RECORD_AUDIO")
    }
    var selectedPosition: Int = -1
    var mParagraphInfoList: ArrayList<ParagraphBean> = ArrayList()
    var mCacheParagraphList: ArrayList<ParagraphBean> = ArrayList()
    var vibratorFlag: Boolean = KVUtil.getBoolean("vibrator_flag", false)
    /**
     * Back presses are always taken by this callback. The activity finishes only when the exit
     * dialog is confirmed.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }
    var ossUploadResult: (String, OSSResult) -> Unit = { _, _ -> }
    var mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * 请求当前剧本上一章的全文，已在请求中或缺少参数时重置界面
     */
    fun queryFullTextChapter() {
        if (!isQueryingFullText && playId != null && chapterIndex != null) {
            // The flag is set here and not cleared in this method, so later calls go to resetUI
            // until it is cleared elsewhere.
            isQueryingFullText = true
            // Queued 1001 messages on the handler are dropped before the new query is sent.
            mHandler?.removeMessages(1001)
            // The stored index is decremented before the request and can drop below zero; only the
            // value sent is clamped. For example, 3 stores and requests 2, while 0 stores -1 and
            // requests 0.
            chapterIndex = chapterIndex!! - 1
            "全文--$chapterIndex".logDebug()
            homeViewModel.queryChapterByPlay(
                QueryChapterByPlayReq(
                    playId,
                    if (chapterIndex!! < 0) 0 else chapterIndex!!
                )
            )
        } else {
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
     * This switch writes BLOCK_OPTION_FLAG. vibratorFlag is read from vibrator_flag once when the
     * activity is built, so toggling here does not change it.
     */
    fun onVibrateSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            KVUtil.put("BLOCK_OPTION_FLAG", true)
            val compat = mBind.switchVibrate
            setSwitchTrackColor(this, compat, com.sysavia.kb_user.R.color.FFC078D9)
        } else {
            val compat = mBind.switchVibrate
            setSwitchTrackColor(this, compat, com.sysavia.kb_user.R.color.FF2E3036)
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
        // The finished item is the head of the list. It is removed and the rest is handed on; an
        // empty list is passed on unchanged.
        if (playlist.size > 0) {
            playlist.removeAt(0)
        }
        playNext(playlist)
    }

    fun onRationaleDenied(
        scope: f_2,
        deniedList: List<String>
    ) {
        scope.b(
            deniedList,
            "请在设置-应用-星途-权限管理中开启麦克风录音权限，才能够继续哦~",
            "我已明白"
        )
    }

    fun onStoragePermissionResult(
        type: Int,
        activity: FragmentActivity,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        popupWindow?.dismiss()
        popupWindow = null
        // Type 1 is the microphone request. Any other type shows the storage message.
        if (!isGranted) {
            if (type == 1) {
                Toast.makeText(activity, "您拒绝了麦克风权限", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "您拒绝了访问存储权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onRationaleDenieds(
        scope: f_2,
        deniedList: List<String>
    ) {
        scope.b(
            deniedList,
            "请在设置-应用-${getString(com.sysavia.kb_home.R.string.app_name)}-权限管理中开启麦克风录音权限，才能够继续哦~",
            "我已明白"
        )
    }

    fun onPermissionResult(
        grantAction: () -> Unit,
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The popup is closed whether or not permission was granted; grantAction runs only on a
        // grant.
        popupWindow?.dismiss()
        popupWindow = null
        if (isGranted) {
            grantAction.invoke()
        } else {
            Toast.makeText(this, "权限未开启，无法发送语音", Toast.LENGTH_SHORT).show()
        }
    }

    fun queryAllNovels() {
        val userId = KVUtil.getString("user_id")
        loginViewModel.getAllNovels(AllNovelsReq(userId))
    }

    fun updatePlayingParagraph(position: Int, mCurrentParagraphPos: Int, playType: Int, paragraphId: String?) {
        // Type 0 reads mParagraphInfoList by index with no range check. Other types check the
        // adapter's list length and only log when the position is past its end.
        if (playType == 0) {
            playChapterAdapter.setPlayingParagraph(mParagraphInfoList[mCurrentParagraphPos], paragraphId)
        } else if (playChapterAdapter.getParagraphList().size <= mCurrentParagraphPos) {
            playChapterAdapter.getParagraphList()
            mParagraphInfoList.size
            "更新的段落 越界".logDebug()
        } else {
            playChapterAdapter.updatePlayingWord(position, mCurrentParagraphPos, paragraphId, mBind.rYChat)
        }
    }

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
        dialog.setOnDialogClickListener(object : BaseBottomDialog.OnDialogClickListener {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {}
        })
        dialog.show(supportFragmentManager)
    }

    fun addOptionParagraphs(list: List<QueryFinalChapter.Option>) {
        for (option in list) {
            // Options are added as type 6 with status 1, the type the option status methods match
            // on.
            val bean = ParagraphBean(option.image, chapterId, 6, option.content, status = 1)
            mParagraphInfoList.add(bean)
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
        // Any addFlag other than 1 means update. With an empty list nothing happens.
        if (1 == addFlag) {
            val bean = ParagraphBean(paragraphId, chapterId, type, content, position, status = 0, isEnd = isEnd)
            mParagraphInfoList.add(bean)
        } else if (mParagraphInfoList.size > 0) {
            // Scanning from the end means that when several beans share a paragraphId, the most
            // recently added one is updated.
            for (i in mParagraphInfoList.size - 1 downTo 0) {
                val bean = mParagraphInfoList[i]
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

    fun updateOptionStatusInSse(mChapterId: String, status: Int) {
        try {
            for (bean in playChapterAdapter.getParagraphList()) {
                val chapterId = bean.chapterId
                // Only type 6 beans of the given chapter change, and the whole list is then
                // refreshed.
                if (bean.type == 6 && chapterId.equals(mChapterId)) {
                    "sse--更新option可点击的$mChapterId".logDebug()
                    bean.status = status
                }
            }
            playChapterAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    fun updateSendButton(state: Int) {
        // Only state 1 enables sending. Any other value disables the button and shows the stop
        // icon.
        if (state == 1) {
            mBind.ivSend.setImageResource(com.sysavia.kb_home.R.mipmap.chat_send)
            mBind.ivSend.isEnabled = true
        } else {
            mBind.ivSend.isEnabled = false
            mBind.ivSend.setImageResource(com.sysavia.kb_home.R.mipmap.chat_send_stop)
        }
    }

    fun initAsr(it: TTSTokenBean) {
        // The helper is created and the loading dialog dismissed only after permission is granted.
        // Its result callbacks do nothing.
        checkPermissions(permissionList) {
            val asrResultStr: (String) -> Unit = { }
            val recordResult: (Boolean) -> Unit = { }
            val volumeResult: (Int) -> Unit = { }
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

    fun updateChapterOptionStatus(status: Int) {
        val chapterId = this.chapterId
        // Nothing is updated while chapterId is null.
        if (chapterId != null) {
            playChapterAdapter.updateChapterStatus(chapterId, status)
        }
    }

    fun changeOptionsStatus(mChapterId: String, mDelay: Int, byEvent: Boolean = false) {
        "chapterId--更新的option为可点击$mChapterId".logDebug()
        // Every bean of the chapter is updated whatever its type, and mDelay is written as its
        // status. The adapter's copy is only touched when byEvent is true.
        for (bean in mParagraphInfoList) {
            if (bean.chapterId.equals(mChapterId)) {
                "sse--更新option可点击的$mChapterId".logDebug()
                bean.status = mDelay
            }
        }
        if (byEvent) {
            updateOptionStatusInSse(mChapterId, mDelay)
        }
    }
}
