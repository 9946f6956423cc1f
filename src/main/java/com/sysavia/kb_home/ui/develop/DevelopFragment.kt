/*
 * Hosts two AgentFragment pages in one container and a press-and-hold voice input that feeds a
 * RecordAsrHelper. Loading the speech token in init() leads to observe() building asrEngine, so
 * recording before that token arrives runs the timer and UI but no recognition. Child pages and
 * helper callbacks push exchange state through the public setters. sendFeedStream forwards a
 * page's request to the chat stream and relays each stream event to a SendFeedStreamCallback for
 * that page.
 */
package com.sysavia.kb_home.ui.develop

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_home.bean.SendFeedStreamReq
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.databinding.FragmentDevelopBinding
import com.sysavia.kb_home.ui.ShareCallback
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.viewmodel.sendChatStreamRequest
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The develop screen: the own agents' pages (AgentFragment in training mode 0 and work mode 1) above one input bar.
 * It has only the members its callers use (AgentFragment, TrainFragment, WorkFragment and the develop
 * helpers AsrResultCallback, RecordResultCallback, SendFeedStreamCallback, VoiceCountDownTimer,
 * VolumeResultCallback).
 */
class DevelopFragment : BaseVMFragment<FragmentDevelopBinding>() {
    val homeViewModel by viewModel<HomeViewModel>()

    /** The two modes' agent pagers: 0 training, 1 work. */
    val fragments: List<Fragment> = listOf(AgentFragment.newInstance(0), AgentFragment.newInstance(1))
    /**
     * Changed by showPage and by reportNoviceStatus.
     */
    var currentPos = 0

    /**
     * Stays null until a token succeeds, and every use goes through ?., so calls before then do
     * nothing.
     */
    var asrEngine: RecordAsrHelper? = null
    var recordCancel = false
    var asrResult = ""
    var sessionId = ""
    var currentTextId = ""
    /**
     * These fields have private setters, so other classes change them only through the set methods
     * below.
     */
    var currentChatId = ""
        private set
    var feedId: String? = null
        private set
    var sendChatId = ""
        private set
    var ossBucket = ""
        private set
    var ossPath = ""
        private set
    private var feedName = ""
    private var voiceTimer: VoiceCountDownTimer? = null
    /**
     * Set on ACTION_DOWN and read by finishRecording to measure how long the press lasted.
     */
    private var pressStartTime = 0L

    override fun getLayoutID(): Int = R.layout.fragment_develop

    override fun init() {
        mBind.rbTrain.setOnClickListener { showPage(0) }
        mBind.rbWork.setOnClickListener { showPage(1) }
        showPage(0)
        mBind.record.setOnTouchListener { _, event -> onRecordTouch(event) }
        // The token comes back through ttsToken, which observe() turns into asrEngine.
        homeViewModel.loadToken()
    }

    override fun observe() {
        homeViewModel.ttsToken.observe(this, object : BaseStateObserver<TTSTokenBean>(null) {
            override fun getRespDataSuccess(it: TTSTokenBean) {
                // Each successful token replaces asrEngine, and all three callbacks receive this
                // fragment.
                asrEngine = RecordAsrHelper(requireContext(), it.token, it.appKey, it.url,
                    AsrResultCallback(this@DevelopFragment), RecordResultCallback(this@DevelopFragment),
                    VolumeResultCallback(this@DevelopFragment))
            }
        })
    }

    private fun showPage(pos: Int) {
        currentPos = pos
        // replace keeps only one page attached. The same two instances in fragments are reused on
        // every switch.
        childFragmentManager.beginTransaction().replace(R.id.fl, fragments[pos]).commit()
    }

    private fun onRecordTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                recordCancel = false
                asrEngine?.startDialog()
                pressStartTime = System.currentTimeMillis()
                voiceTimer?.cancel()
                // obtain copies the event, so the timer keeps its own instance after the framework
                // recycles the original. Cancelling the old timer first means only one timer runs
                // at a time.
                voiceTimer = VoiceCountDownTimer(this, MotionEvent.obtain(event)).also { it.start() }
                mBind.clWav.visibility = View.VISIBLE
                mBind.recordTime.visibility = View.VISIBLE
            }
            // Both release and cancel end the recording with the current engine.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> finishRecording(asrEngine, event)
        }
        // Returning true consumes ACTION_DOWN, so the later UP and CANCEL events reach this
        // listener.
        return true
    }

    /** Ends a recording: under a second it is dropped, otherwise the recogniser's result is sent. */
    fun finishRecording(engine: RecordAsrHelper?, event: MotionEvent) {
        voiceTimer?.cancel()
        mBind.clWav.visibility = View.GONE
        mBind.recordTime.visibility = View.GONE
        // For example, a press at 5000 ms released at 5800 ms gives 800, which is under 1000, so
        // it counts as too short. A release at 6200 ms does not.
        recordCancel = System.currentTimeMillis() - pressStartTime < 1000
        // The recogniser is stopped in both cases. The only visible difference is the too-short
        // message.
        engine?.stopDialog()
        if (recordCancel) showMsg(getString(R.string.im_chat_record_too_short))
    }

    /** 1: ready to send; otherwise a reply is on its way. */
    fun setSendButtonState(state: Int) {
        // Any state other than 1, such as the 2 sent by sendFeedStream, disables the send button.
        mBind.ivSend.isEnabled = state == 1
    }

    fun setInputEnabled(enabled: Boolean) {
        mBind.etSend.isEnabled = enabled
    }

    fun setSendEnabled(enabled: Boolean) {
        mBind.ivSend.isEnabled = enabled
    }

    fun showVoiceMode(show: Boolean) {
        mBind.ivVoice.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setCurrentChatId(id: String) {
        currentChatId = id
    }

    fun setFeedId(id: String?) {
        feedId = id
    }

    fun setFeedName(name: String) {
        feedName = name
    }

    fun setSendChatId(id: String) {
        sendChatId = id
    }

    fun setOssBucket(name: String) {
        ossBucket = name
    }

    fun setOssPath(path: String) {
        ossPath = path
    }

    /** The page that sent a message has been used: nothing more is kept for it here. */
    fun reportNoviceStatus(position: Int) {
        currentPos = position
    }

    /** The agent's reply so far, under the user's words. */
    fun deliverAiReply(feedId: String?, asked: String, reply: String) {
        // An empty asked value keeps the text already shown.
        mBind.userAsk.setText(asked.ifEmpty { mBind.userAsk.text.toString() })
        mBind.textStr.text = reply
    }

    /** Sends the page's message to its agent on the chat stream; the reply comes to SendFeedStreamCallback. */
    fun sendFeedStream(position: Int, req: SendFeedStreamReq) {
        // Sending stays disabled until a later call passes state 1.
        setSendButtonState(2)
        // A new callback is made for each request and holds that request and the page position.
        val callback = SendFeedStreamCallback(req, this, position)
        homeViewModel.launch {
            homeViewModel.sendChatStreamRequest(
                SendChatStreamReq(req.receiveUserId, req.type, req.content, req.chatId, req.textId, null),
                object : ShareCallback {
                    // The ShareCallback parameter names do not match their use here. The two
                    // arguments become data and isSuccess, the code becomes the message type, and
                    // the three strings become the ids in the same order.
                    override fun setLoading(shareId: String, isExpanded: Boolean) = callback.onObserveData(shareId, isExpanded)
                    override fun onResult(code: Int?) = callback.onObserveMsgType(code)
                    override fun onReport(userId: String, shareId: String?, title: String) = callback.onObserveId(userId, shareId, title)
                })
        }
    }
}
