package com.sysavia.kb_home.ui.scene

import android.Manifest
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.getScreenHeight
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.extension.playFrameAnimation
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.setSwitchTrackColor
import com.sysavia.kb_common.extension.showSoftInputWithCallback
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtils
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ListEventListener
import com.sysavia.kb_home.adapter.PlayChapterXAdapter
import com.sysavia.kb_home.bean.CreatePlayReq
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.IncreaseChapterTotalReq
import com.sysavia.kb_home.bean.MarkChapterReq
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.ReplayReq
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_user.bean.UserInfoBean
import com.jalvalin.dialog.BaseDialogHelper
import java.util.ArrayList
import permission.PermissionUtil
import record.RecordChecker
import router.RouteLauncher

/**
 * Registered under the PlayChapterActivity route, so navigation to that path opens this screen.
 */
@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {

    var chatDialog: PlayChatXDialog? = null
    var createPlayInfo: CreatePlayInfo? = null

    var isVibratorOn = false

    var ossSts: OssSts? = null

    private var userInfo: UserInfoBean? = null

    var playHandler: ChapterHandler? = null
    var lastVoiceUrl: String? = null
    var pendingCount: Int? = null
    var countDownTimer: CountDownTimer? = null
    var lastActionTime = 0L
    lateinit var lm: LinearLayoutManager
    var paragraphList = ArrayList<ParagraphBean>()
    var voiceRecorder: RecordAsrHelper? = null

    private var analysisType = "ai_ai"
    private var playType = "false"
    /**
     * 创建章节
     */
    private fun createChapter(
        chapterInfo: CreatePlayInfo,
        novName: String,
        analysisType: Int,
        paragraph: String?
    ) {
        // Autoplay is turned off before the new chapter is requested.
        chooseAutoPlay = false
        homeViewModel.updateItemCount(itemCount)
        homeViewModel.createPlay(
            CreatePlayReq(
                intent.getStringExtra("worldId"),
                paragraph,
                itemCount,
                chapterInfo.sceneId,
                novName.takeIf { !it.isNullOrBlank() },
                analysisType = analysisType
            )
        )
    }

    private var refresh = false
    private var isPlaying = false
    var currentPlayPos = 0
    val playChapterAdapter by lazy { PlayChapterXAdapter(this, object : ListEventListener {
        override fun onTabSelected(position: Int) {
            currentPlayPos = position
            // currentPlayPos is updated even when the position is past the end of paragraphList;
            // only the voice request is skipped then.
            if (position < paragraphList.size) {
                // Stops the current audio before asking for the newly selected paragraph's voice.
                closeVoiceMp3()
                val paragraph = paragraphList[currentPlayPos]
                val name = novelName
                // No voice is requested unless both the novel name and the paragraph id are
                // present.
                if (name != null) {
                    paragraph.type
                    val currentParagraphId = paragraph.paragraphId
                    currentParagraphId?.let {
                        homeViewModel.getParagraphVoice(
                            NovParagraphVoiceReq(
                                it, name
                            )
                        )
                    }
                }
            }
        }

        override fun onTabUnselected(position: Int) {
            loginViewModel.checkUserEnergy(1)
        }

        override fun onRangeChanged(start: Int, end: Int) {
            val items = playChapterAdapter.paragraphs
            if (start < items.size) {
                lastPosition = start
                val paragraph = items[start]

                // An end value of 1 sends "赞" and any other value sends "踩". The third argument is
                // true here to mark, and false in onSizeChanged to cancel the mark.
                homeViewModel.markChapter(
                    MarkChapterReq(
                        paragraph.chapterId, if (1 == end) "赞" else "踩", true
                    )
                )
            }
        }

        override fun onItemRemoved(position: Int) {
            createPlayInfo?.let {
                RouteLauncher.getInstance().build("/kb_home/ui/RewriteActivity")
                    .withParcelable("chapter_info", it).navigation(this@PlayChapterXActivity,1)
            }
        }

        override fun onRefresh() {
            RouteLauncher.getInstance().build("/app/ui/HomeActivity").withInt("home_pos",0).navigation()
            finish()
        }

        override fun onKeywordChanged(keyWord: String?) {
            // Empty keywords and the literal "yx" never open the photo dialog.
            if(!TextUtils.isEmpty(keyWord) && !"yx".equals(keyWord)){
                BaseDialogHelper.showPhotoViewDialog(this@PlayChapterXActivity,keyWord!!,
                    toImgView(this@PlayChapterXActivity, keyWord))
            }

        }

        override fun onTextChanged(position: Int, text: String?) {
            val items = playChapterAdapter.paragraphs
            if (position < items.size) {
                val paragraph = items[position]
                val paragraphContent = paragraph.content
                val paragraphStatus = paragraph.status
                // Acts only while a chapter request is pending and the tapped paragraph has status
                // 1.
                if (chapterRequestPending && paragraphStatus != null && 1 == paragraphStatus) {
                    // A paragraph containing "选项不合心意" opens the free-text input and clears the
                    // chapter name instead of choosing that option.
                    if(!TextUtils.isEmpty(paragraphContent) && paragraphContent!!.contains("选项不合心意")){
                        mBind.f.visibility = View.VISIBLE
                        setChapterName(null)
                        val layoutParams = mBind.f.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.bottomMargin = 0
                        mBind.f.layoutParams =layoutParams
                        focusEditText(mBind.j)
                    }else{
                        "xz--点击$paragraphContent".logDebug()
                        // Otherwise the paragraph text becomes the chapter title and its id the
                        // chapter name, then user energy is requested.
                        setChapterTitle(paragraphContent)
                        setChapterName(paragraph.paragraphId)
                        loginViewModel.requestUserEnergy()
                    }
                }
            }
        }

        override fun onLoadMore() {
            homeViewModel.increaseChapterTotal(IncreaseChapterTotalReq(sceneName, chapterId))
        }

        override fun onSizeChanged(position: Int, sizeChange: Int) {
            val items = playChapterAdapter.paragraphs
            if (position < items.size) {
                lastPosition = position
                val paragraph = items[position]
                homeViewModel.cancelMarkChapter(MarkChapterReq(
                    paragraph.chapterId,
                    if (1 == sizeChange) "赞" else "踩",
                    false
                ))
            }
        }

        override fun onDismiss() {
            homeViewModel.replay(ReplayReq(sceneName))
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
        mBind.b.onClick {
            showExitDialog()
        }

        // The switch is restored from storage (default false) before its listener is attached, so
        // restoring it neither toasts nor writes the value back.
        val blockFlag = KVUtil.getBoolean("BLOCK_OPTION_FLAG", false)
        mBind.B.setChecked(blockFlag)
        if (blockFlag) {
            setSwitchTrackColor(mBind.B, com.sysavia.kb_user.R.color.FFC078D9)
        } else {
            setSwitchTrackColor(mBind.B, com.sysavia.kb_user.R.color.FF2E3036)
        }
        mBind.B.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                KVUtil.put("BLOCK_OPTION_FLAG", checked)
                if (checked) {
                    setSwitchTrackColor(mBind.B, com.sysavia.kb_user.R.color.FFC078D9)
                    ToastUtil.showMsg("已开启屏蔽选项")
                } else {
                    setSwitchTrackColor(mBind.B, com.sysavia.kb_user.R.color.FF2E3036)
                    ToastUtil.showMsg("已关闭屏蔽选项")
                }
            }
        })

        playHandler = ChapterHandler(this)
        registerReceiveListener()
        homeViewModel.loadPlayConfig()
        homeViewModel.getImageConfig(ImageConfigReq())

        createPlayInfo = intent.getParcelableExtra("chapter_info")
        // getIntExtra returns 0 when the extra is missing, so pendingCount is never null at this
        // point.
        pendingCount = intent.getIntExtra("chapter_status", 0)

        lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.t.layoutManager = lm
        // Without an item animator, list changes apply in place with no change animation.
        mBind.t.itemAnimator = null
        mBind.t.adapter = playChapterAdapter
        // Only a status of exactly 1 resumes via queryFinalChapter. Any other value, including a
        // missing extra, resets the chapter state and creates a new chapter.
        if (pendingCount == null || 1 != pendingCount) {
            homeViewModel.resetChapterState()
            createPlayInfo?.let {
                lastVoiceUrl = it.playId
                mBind.D.setText(it.title)
                // The empty name reaches the server as null, with analysis type 0 and no
                // paragraph.
                createChapter(it, "", 0, null)
                startChapterLoading()
            }
        } else {
            createPlayInfo?.let {
                lastVoiceUrl = it.playId
                mBind.D.setText(it.title)
                homeViewModel.queryFinalChapter(QueryFinalChapterReq(it.playId))
            }
        }
        homeViewModel.loadWebConfig()
        homeViewModel.getOssSts(OssStsReq("voice"))
        // Only the button image depends on voice_flag; playback starts stopped in both cases.
        if (KVUtil.getBoolean("voice_flag")) {
            mBind.m.background = resources.getDrawable(R.drawable.no_13)
            updatePlayState(false)
        } else {
            mBind.m.background = resources.getDrawable(R.drawable.yes_10)
            updatePlayState(false)
        }
        mBind.i.onClick {
            setWavPlaying(true)
            loadAllNovels()
        }
        mBind.d.onClick {
            // Opens the VIP page once web config is loaded; until then a share-config request is
            // made instead.
            webConfigInfo?.let { info ->
                openWebPageWithVoucher(info.webExtra.vipCenterPage)
            } ?: kotlin.run {
                loginViewModel.shareConfig()
            }
        }
        loginViewModel.loadUserInfo()
        mBind.l.onClick {
            loginViewModel.lastedUserEnergy
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        loginViewModel.userEnergyHasChange


        /**
         * 输入
         */
        mBind.j.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the full current text to the send button's debounced update.
                mBind.n.updateImageDebounced(s.toString())
            }
        })

        // Turning voice off also stops playback and resets the choose status of the current item.
        // Turning it on starts playback at once.
        mBind.m.onClick { view ->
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

        mBind.A.setOnRefreshListener {
            runFullTextCountdown {
            }
        }

        // Every layout change of the list is forwarded so it can keep the view scrolled to the
        // bottom.
        mBind.t.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            scrollToBottomOnLayout(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }


        mBind.j.imeOptions = EditorInfo.IME_ACTION_SEND // 设置键盘上显示“发送”图标
        // These two lines let the field wrap onto several lines while the keyboard still shows
        // Send rather than a newline key.
        mBind.j.setHorizontallyScrolling(false)
        mBind.j.maxLines = Int.MAX_VALUE
        mBind.o.onClick {
            // Selected means voice mode: the hold-to-talk button replaces the text field, and the
            // send button keeps its space (INVISIBLE, not GONE).
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                hideSoftInputWithCallback(mBind.j) {}
                mBind.u.visibility = View.VISIBLE
                mBind.j.visibility = View.GONE
                mBind.n.visibility = View.INVISIBLE
            } else {
                mBind.j.visibility = View.VISIBLE
                showSoftInputWithCallback(mBind.j) {}
                mBind.u.visibility = View.INVISIBLE
                mBind.n.visibility = View.VISIBLE
            }
        }
        mBind.n.onClick {
            val editText = mBind.j.text.toString()
            // Blank or whitespace-only input is rejected. The same check guards the keyboard Send
            // action below.
            if (editText.isBlank()) {
                ToastUtil.showMsg("请输入内容")
                return@onClick
            }

            setChapterTitle(editText)
            loginViewModel.requestUserEnergy()
        }
        mBind.t.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Any touch on the list drops a pending message 1002. Returning false lets the
                // list still scroll.
                playHandler?.removeMessages(1002)
                return false
            }

        })

        mBind.j.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val editText = mBind.j.text.toString()
                    if (editText.isBlank()) {
                        ToastUtil.showMsg("请输入内容")
                        return true
                    }

                    setChapterTitle(editText)
                    loginViewModel.requestUserEnergy()
                    // Returning true consumes the Send action, so the keyboard does not run its
                    // default handling.
                    return true
                }
                return false
            }

        })

        // 长按录音点击
        mBind.u.setOnTouchListener { view, event ->
            if (PermissionUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                val hasRecordPermission = RecordChecker.isAvailable(this@PlayChapterXActivity)
                if (hasRecordPermission) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            stopVoicePlay()
                            refreshChatOption(4)
                            // Any earlier countdown is cancelled first, so two timers never run at
                            // once.
                            countDownTimer?.cancel()
                            countDownTimer = CountdownTickTimer(this, event)
                            countDownTimer?.start()
                            lastActionTime = System.currentTimeMillis()
                            mBind.E.visibility = View.VISIBLE
                            mBind.v.visibility = View.VISIBLE
                            mBind.h.visibility = View.VISIBLE
                            voiceRecorder?.startDialog()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val screenHeight = getScreenHeight()
                            val y = event.rawY
                            // A finger in the bottom quarter of the screen switches to the other
                            // indicator; on a 2000 px screen, that is below y = 1500.
                            if (y > screenHeight * 0.75f) {
                                setHasSound(false)
                            } else {
                                setHasSound(true)
                            }
                        }

                        // UP and CANCEL are handled the same way, so an interrupted gesture still
                        // stops recording and finishes it.
                        MotionEvent.ACTION_UP -> {
                            voiceRecorder?.stopDialog()
                            countDownTimer?.cancel()
                            finishRecord(voiceRecorder, event)
                            mBind.h.visibility = View.GONE
                        }

                        MotionEvent.ACTION_CANCEL -> {
                            voiceRecorder?.stopDialog()
                            countDownTimer?.cancel()
                            finishRecord(voiceRecorder, event)
                            mBind.h.visibility = View.GONE
                        }
                    }
                    return@setOnTouchListener true
                } else {
                    requestRecordPermission(this,requestPermissionList, mBind.c,2)
                }
            } else {
                requestRecordPermission(this,requestPermissionList, mBind.c,1)
            }
            // Touches are consumed even when permission is missing, so the button never falls
            // through to a click.
            return@setOnTouchListener true
        }
        commonModel.loadCommonConfig()

    }

    fun setHasSound(hasSound: Boolean) {
        // Posted to the UI thread so it can be called from timer or recorder callbacks.
        runOnUiThread {
            if (hasSound) {
                mBind.v.background = resources.getDrawable(R.drawable.chat_intent_bg, null)
                mBind.V.setImageDrawable(resources.getDrawable(R.drawable.chat_intent_22, null))
                mBind.V.playFrameAnimation(1)
            } else {
                mBind.v.background = resources.getDrawable(R.drawable.chat_intent_bg2, null)
                mBind.V.setImageDrawable(resources.getDrawable(R.drawable.chat_intent_23, null))
                mBind.V.playFrameAnimation(2)
            }
        }
    }

}
