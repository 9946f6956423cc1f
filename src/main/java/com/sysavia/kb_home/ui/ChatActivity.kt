/*
 * Runs a chat with one agent whose id, name, creator, avatar and description come in as intent
 * extras. init wires the list, input bar and menu, then requests the first history page and calls
 * loadToken. observe turns each result into screen changes: history pages go above the list, a
 * TTSTokenBean builds the recogniser through initAsr, a cleared record empties the list, web
 * config opens the share sheet, and synthesised audio plays at playPosition. Sends and
 * regenerations stream through ReplyStream, whose row ties its callbacks to one list row.
 * lastChatId is the paging cursor shared by loadHistory and two observers.
 */
package com.sysavia.kb_home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.openRoleDetailActivity
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ChatAdapter
import com.sysavia.kb_home.adapter.ReportDialogListener
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.ChatLogReq
import com.sysavia.kb_home.bean.RegenerationChatReq
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_home.bean.TTSTokenBean
import com.sysavia.kb_home.bean.TextFeedScoreReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.TextToWavReq
import com.sysavia.kb_home.databinding.ActivityChatBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_home.widget.ChatMenuBindDialog

/**
 * Chat with an agent (the screen its helpers in this package name): the history page by page, a typed or
 * spoken message streamed to the agent with the reply growing in the list, the last reply regenerated from
 * the list's footer, a reply's voice played, and the menu (share, clear, report).
 */
@Route(path = "/kb_home/ui/ChatActivity")
class ChatActivity : BaseActivity<ActivityChatBinding>() {
    val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE, ChatActivityViewModelProvider(this, null, null, null))
    lateinit var chatAdapter: ChatAdapter
    var agentId: String? = null
    var buildUserId: String? = null
    /**
     * Null until initAsr runs for a token; onHoldToTalk ignores a press while it is null.
     */
    var asrClient: RecordAsrHelper? = null
    var isRecordCancelled = false
    var recordFileName = ""
    var recordFilePath = ""
    private var agentName: String? = null
    private var agentHead: String? = null
    private var agentDes: String? = null
    private var voiceHoldTimer: VoiceHoldTimer? = null
    /**
     * The row whose audio was last asked for; onSubmit sets it and the textToWavList observer
     * plays there.
     */
    private var playPosition = 0
    /**
     * Paging cursor: "0" until a page arrives, then the chatId of the last log in the latest page.
     * It is set back to "0" when the record is cleared.
     */
    private var lastChatId = "0"
    /**
     * true shows the hold-to-talk view in place of the text box.
     */
    private var isVoiceMode = false

    override fun getLayoutID(): Int = R.layout.activity_chat

    override fun init() {
        agentId = intent.getStringExtra("agent_id")
        agentName = intent.getStringExtra("agent_name")
        buildUserId = intent.getStringExtra("build_user_id")
        mBind.titleView.text = agentName
        mBind.chatNameView.text = intent.getStringExtra("create_name")?.let { "@$it" }
        agentHead = intent.getStringExtra("agent_head")
        agentDes = intent.getStringExtra("agent_des")
        mBind.chatNoteView.text = agentDes
        chatAdapter = ChatAdapter(agentHead, ChatListener())
        mBind.chatRecyclerView.layoutManager = LinearLayoutManager(this)
        mBind.chatRecyclerView.adapter = chatAdapter
        mBind.chatRecyclerView.addOnChildAttachStateChangeListener(ChatChildAttachListener())
        mBind.chatBackView.onClick { finish() }
        mBind.refreshLayout.setOnRefreshListener { loadHistory() }
        mBind.sendImageView.onClick {
            val text = mBind.sendEditText.text.toString()
            // Whitespace-only text also counts as empty: a prompt shows and nothing is sent.
            if (text.isBlank()) {
                showMsg("请输入内容")
                return@onClick
            }
            mBind.sendEditText.setText("")
            // The newest ai_text row supplies the chatId and textId sent with the message; before
            // any reply, both go as empty strings.
            val last = chatAdapter.findLastLogOfType("ai_text")
            sendChatStream(SendChatStreamReq(agentId, "user_text", text, last?.chatId ?: "", last?.textId ?: "", ""))
        }
        mBind.voiceImageView.onClick { switchVoiceMode() }
        mBind.unPressView.setOnTouchListener(::onHoldToTalk)
        mBind.moreImageView.onClick {
            ChatMenuBindDialog().apply { setOnClickListener(ChatMenuClickListener(this@ChatActivity)) }
                .show(supportFragmentManager, "chat_menu")
        }
        loadHistory()
        homeViewModel.loadToken()
    }

    private fun loadHistory() {
        agentId?.let { homeViewModel.getUserChatList(ChatLogReq(it, lastChatId)) }
    }

    override fun observe() {
        homeViewModel.chatLogs.observe(this, object : BaseStateObserver<List<ChatLog>>(null) {
            override fun getRespDataSuccess(it: List<ChatLog>) {
                mBind.refreshLayout.isRefreshing = false
                // pages come newest first; an older page goes above what is shown
                val first = lastChatId == "0"
                // An empty page leaves the cursor where it was.
                it.lastOrNull()?.let { log -> lastChatId = log.chatId }
                chatAdapter.setLastPage(it.isEmpty())
                // Reversed to oldest first and put at the top: a page [c, b, a] over shown rows
                // [d, e] gives [a, b, c, d, e].
                chatAdapter.insertLogs(0, it.reversed())
                // Only the first page jumps to the newest message; older pages leave the scroll
                // where the user pulled.
                if (first) mBind.chatRecyclerView.scrollToPosition(chatAdapter.itemCount - 1)
            }

            override fun getRespDataEnd(t: com.sysavia.kb_common.network.BaseResp<List<ChatLog>>) {
                mBind.refreshLayout.isRefreshing = false
            }
        })
        homeViewModel.getTtsToken().observe(this, object : BaseStateObserver<TTSTokenBean>(null) {
            override fun getRespDataSuccess(it: TTSTokenBean) {
                InitAsrAction(this@ChatActivity, it).invoke()
            }
        })
        homeViewModel.clearChatRecordResult.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(it: Any) {
                chatAdapter.clearData()
                // With the cursor back at "0", the next loadHistory fetches the newest page and
                // scrolls to the bottom again.
                lastChatId = "0"
            }
        })
        // the menu's share asks for the share links, then the share sheet opens on the agent
        homeViewModel.getWebConfigInfo().observe(this, object : BaseStateObserver<WebConfigInfo>(null) {
            override fun getRespDataSuccess(it: WebConfigInfo) {
                ShareBindDialog().apply {
                    arguments = Bundle().apply {
                        // The shared link is the configured shareAgent address with this agent's
                        // id added as the agentId query parameter.
                        putString("SHARE_URL", "${it.webExtra.shareAgent}?agentId=$agentId")
                        putString("SHARE_IMAGE", agentHead)
                        putString("SHARE_TITLE", agentName)
                        putString("SHARE_DES", agentDes)
                        putInt("SHARE_STATUS", 0)
                    }
                }.show(supportFragmentManager, "shareDialog")
            }
        })
        homeViewModel.textToWavList.observe(this, object : BaseStateObserver<List<TextToWav>>(null) {
            override fun getRespDataSuccess(it: List<TextToWav>) {
                if (it.isNotEmpty()) chatAdapter.playAudio(playPosition, it, 10)
            }
        })
    }

    fun initAsr(bean: TTSTokenBean) {
        // Any earlier recogniser is released first, so only one RecordAsrHelper is held at a time.
        asrClient?.release()
        asrClient = RecordAsrHelper(this, bean.token, bean.appKey, bean.url,
            AsrResultStringAction(this), RecordResultAction(this), VolumeResultAction(this))
    }

    /** Sends the user's message and streams the agent's reply into a new row under it. */
    fun sendChatStream(req: SendChatStreamReq) {
        // Checked before anything is shown, so an empty recognition adds no row and makes no
        // request.
        if (req.content.isNullOrBlank()) {
            // the recogniser heard no words
            showMsg("识别失败，请重新录入")
            return
        }
        // The user's row goes in before the request; a null type shows as user_text and a null
        // ossUrl as no audio path.
        chatAdapter.appendLog(ChatLog(content = req.content, type = req.type ?: "user_text", userAudioFilePath = req.ossUrl ?: ""))
        mBind.chatRecyclerView.scrollToPosition(chatAdapter.itemCount - 1)
        // -1 because no reply row exists yet; onReport appends it when the ids arrive.
        homeViewModel.sendChatStream(req, ReplyStream(-1))
    }

    /** A reply arriving as a stream: the ids first, then the text so far, then the end. */
    private inner class ReplyStream(private var row: Int) : ShareCallback {
        override fun onReport(userId: String, shareId: String?, title: String) {
            // A stream from sendChatStream appends the reply and keeps its index: with 4 rows
            // shown, the reply becomes row 4.
            if (row < 0) {
                chatAdapter.appendLog(ChatLog(chatId = userId, textId = shareId, type = "ai_text"))
                row = chatAdapter.getData().size - 1
            } else {
                // a regenerated reply keeps its row and takes the new ids
                chatAdapter.getData()[row].apply { chatId = userId; textId = shareId }
            }
        }

        override fun setLoading(shareId: String, isExpanded: Boolean) {
            // Text that arrives before onReport, or after the list shrank below row, is dropped.
            if (row >= 0 && row < chatAdapter.getData().size) {
                // shareId is passed to updateContent as the row's text.
                chatAdapter.updateContent(row, shareId, mBind.chatRecyclerView)
                mBind.chatRecyclerView.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }

        override fun onResult(code: Int?) {
            // row still below 0 means onReport never ran, so the newest row is taken as the user's
            // own message.
            if (row < 0) {
                // no reply came: the message shows as not sent
                chatAdapter.getData().lastOrNull()?.sendStatus = 2
                chatAdapter.notifyItemChanged(chatAdapter.getData().size - 1)
            }
            showMsg("网络错误")
        }
    }

    private inner class ChatListener : ReportDialogListener {
        override fun onRatingChanged(rating: Int, position: Int) {
            // Looks up the row at index rating and sends its chatId and textId with position; an
            // index out of range sends nothing.
            chatAdapter.getData().getOrNull(rating)?.let { homeViewModel.textFeedScore(TextFeedScoreReq(it.chatId, it.textId, position)) }
        }

        /** The footer's refresh: the last reply is written again in its place. */
        override fun onConfirm(len: Int) {
            // len is the row index; a missing row, or one that is not an ai_text reply, is
            // ignored.
            val log = chatAdapter.getData().getOrNull(len) ?: return
            if (log.type != "ai_text") return
            // The row is emptied first so the new stream fills it from the start.
            chatAdapter.updateContent(len, "", mBind.chatRecyclerView)
            homeViewModel.regenerationChat(RegenerationChatReq(agentId, log.chatId), ReplyStream(len))
        }

        override fun onCancel() {
            openRoleDetailActivity(agentId, buildUserId)
        }

        override fun onCategorySelected(type: Int) {}

        override fun onOptionSelected(position: Int) {}

        override fun onSubmit(content: String, sId: String, position: Int) {
            // Stored before the request because the audio comes back later through the
            // textToWavList observer, which needs the row.
            playPosition = position
            homeViewModel.textToWav(TextToWavReq(content, sId))
        }
    }

    private fun switchVoiceMode() {
        // Only turning voice mode on needs RECORD_AUDIO; turning it off never asks.
        if (!isVoiceMode && !PermissionX.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, _, _ -> if (allGranted) switchVoiceMode() }
            return
        }
        isVoiceMode = !isVoiceMode
        mBind.unPressView.visibility = if (isVoiceMode) View.VISIBLE else View.GONE
        mBind.sendEditText.visibility = if (isVoiceMode) View.GONE else View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onHoldToTalk(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without a recogniser, the press is left unhandled (false) and no recording
                // starts.
                val client = asrClient ?: return false
                isRecordCancelled = false
                mBind.wavLayout.visibility = View.VISIBLE
                mBind.recordView.text = "松开发送，上滑取消"
                client.startDialog()
                voiceHoldTimer = VoiceHoldTimer(this, event).also { it.start() }
            }
            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to the hold view, so cancelling needs the finger above its
                // top by more than its height: for a 120 px view, y = -130 cancels and y = -100
                // does not.
                isRecordCancelled = event.y < -view.height
                mBind.recordView.text = if (isRecordCancelled) "松开手指，取消发送" else "松开发送，上滑取消"
            }
            // UP and CANCEL both end the hold; handleRecordRelease tells them apart.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handleRecordRelease(asrClient, event)
        }
        return true
    }

    /** Ends a hold: the recogniser stops and reports through AsrResultStringAction; a cancelled hold sends nothing. */
    fun handleRecordRelease(client: RecordAsrHelper?, event: MotionEvent) {
        voiceHoldTimer?.cancel()
        voiceHoldTimer = null
        // A system CANCEL counts as cancelled even if the finger never slid up.
        if (event.action == MotionEvent.ACTION_CANCEL) isRecordCancelled = true
        client?.stopDialog()
        // A cancelled hold hides the wave panel here; after a normal release it stays shown.
        if (isRecordCancelled) mBind.wavLayout.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        chatAdapter.stopAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A hold still in progress has its timer cancelled before the recogniser is released.
        voiceHoldTimer?.cancel()
        asrClient?.release()
    }
}
