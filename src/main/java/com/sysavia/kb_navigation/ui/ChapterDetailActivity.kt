/*
 * Shows one play's chapters as a vertical list of text, illustration and option rows, and reads
 * the text rows aloud with a single MediaPlayer. Chapter pages come from
 * homeViewModel.queryChapterByPlay. The chapters observer adds their rows to paragraphInfoList and
 * hands that list to PlayChapterAdapter; a refresh clears the list first and restarts voice at the
 * first fully visible row. A paragraph's clip URLs come back from getParagraphVoice as a queue:
 * playVoice plays the head clip, each completion drops it, and an empty queue makes playNext move
 * currentPlayPos to the next text row and request its voice. The stored "voice_flag" boolean acts
 * as the play/pause switch checked at each step, and pausedByUser marks audio that onResume should
 * restart.
 */
package com.sysavia.kb_navigation.ui

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_ad.util.BannerAdUtil
import com.sysavia.kb_ad.util.OnLoadAdListener
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.bean.NovParagraphVoice
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.bean.UserAdConfig
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_common.extension.loadRoundedImageWithFade
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.extension.playFrameAnimation
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_common.widget.SpacingItemDecoration
import com.sysavia.kb_home.adapter.PageScrollListener
import com.sysavia.kb_home.adapter.PlayChapterAdapter
import com.sysavia.kb_home.bean.JudgePlayReq
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.QueryChapterByPlayReq
import com.sysavia.kb_home.bean.UserAgentFollowReq
import com.sysavia.kb_home.bean.UserCancelAgentFollowReq
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_home.widget.ChooseWavBindDialog
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.databinding.ActivityChapterDetailBinding
import com.sysavia.kb_user.bean.ChaptersBean
import com.sysavia.kb_user.bean.ForwardChapterBean
import com.sysavia.kb_user.bean.ForwardChapterReq
import com.sysavia.kb_user.bean.ShareUserVoiceListReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.bean.UserVoiceInfo
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.quavanix.selecttext.select.SelectTextEvent
import com.sysavia.kb_home.util.PlayNavigator.handleJudgePlay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.quavanix.selecttext.select.TextSelectBus
import java.io.IOException

@Route(path = "/kb_nav/ui/ChapterDetailActivity")
class ChapterDetailActivity : BaseActivity<ActivityChapterDetailBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.activity_chapter_detail
    }

    /**
     * All three view models come from Koin's viewModel delegate, so each is created lazily on
     * first access and is scoped to this activity.
     */
    val loginViewModel: LoginViewModel by viewModel()
    val homeViewModel: HomeViewModel by viewModel()
    /**
     * Cached after the first webConfigState success; while it is null, picking a VIP voice calls
     * shareConfig() and the observer opens the page when the config arrives.
     */
    var webConfigInfo: WebConfigInfo? = null
    val commonModel: CommonModel by viewModel()

    /**
     * Every back path (toolbar button and system back through backCallback) ends here, so the
     * caller always gets RESULT_OK with the voice type in effect at that moment, which the picker
     * or a chapter response may have changed since launch.
     */
    fun finishWithVoiceType() {
        val resultIntent = Intent()
        resultIntent.putExtra("VOICE_TYPE", voiceType)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Reloads from page 1. isRefresh makes the chapters observer clear paragraphInfoList, scroll
     * to the top and restart voice, and resetting isLastPage lets scrolling load more pages again.
     * With a null playId no request is sent.
     */
    private fun refreshChapter() {
        playId?.let {
            isRefresh = true
            page = 1
            playChapterAdapter.isLastPage = false
            homeViewModel.queryChapterByPlay(QueryChapterByPlayReq(it, page))
        }
    }

    /**
     * Filled from the forwardChapter response and appended to the share URL as shareId.
     */
    var shareOuterId: String? = null
    /**
     * Latest chapter's illustration URL; the share sheet also uses it as SHARE_IMAGE, with an
     * empty string when it is null.
     */
    private var coverUrl: String? = null
    /**
     * Id of the most recently loaded chapter; forwarding from the share dialog needs it and
     * chapterUserId to be non-null.
     */
    var chapterId: String? = null
    var chapterUserId: String? = null
    var novelId: String? = null
    var shareDescription: String? = ""
    /**
     * Starts from the "play_id" extra and is then overwritten by every chapter response; all page
     * requests use it and are skipped when it is null.
     */
    var playId: String? = null
    /**
     * Voice used for every paragraph request, which is skipped while it is null. It starts from
     * the intent and is replaced by each chapter response, by a picker choice and by the
     * voice-list observer.
     */
    var voiceType: String? = null
    private var voiceTypeExtra: String? = null

    //    选择的音色
    var selectedVoice: UserVoiceInfo? = null

    //    是否加载更多
    var isLoadMore = false

    //    是否是刷新
    var isRefresh = false

    //    段落列表
    private var paragraphInfoList = ArrayList<ParagraphBean>()

    //    当前播放段落位置
    var currentPlayPos = -1

    //    是否被用户暂停
    private var pausedByUser = false

    /**
     * Paragraph id most recently re-requested by the paragraphVoice end callback. It is never
     * cleared, so the same paragraph is not re-requested again until a different paragraph has
     * been retried.
     */
    private var voiceRetriedParagraphId: String? = null

    /**
     * Completion step of the clip queue: the finished head clip is removed in place and playNext
     * plays the new head or advances to the next paragraph. Example: with 3 clips, the first
     * completion leaves 2 and the next one plays; after the third, the list is empty and playNext
     * moves on. An empty list does nothing.
     */
    private fun playParagraphOrStop(
        playVoiceList: ArrayList<PlayVoiceInfo>
    ) {
        if (playVoiceList.size > 0) {
            playVoiceList.removeAt(0)
            playNext(playVoiceList)
        }
    }

    //    音色选择
    fun chooseVoice() {
        // showVoicePicker is a one-shot request set by a tap and cleared here. A voice list that
        // arrives later, for example after a chapter load, therefore does not open the dialog
        // unless the user asked for it.
        if (voiceList != null && showVoicePicker) {
            showVoicePicker = false
            val chooseWavBindDialog = ChooseWavBindDialog(voiceList!!)
            chooseWavBindDialog.setOnClickListener(object : ChooseWavBindDialog.OnClickListener {
                override fun onClick(voiceInfo: UserVoiceInfo) {
                    // jumpType 0 adopts the voice and restarts the current row with it; 1 and 2
                    // open the VIP center page, fetching the config first if it is not cached; 3
                    // opens the voice-cloning screen; any other value does nothing.
                    when (voiceInfo.jumpType) {
                        0 -> {
                            selectedVoice = voiceInfo
                            voiceType = voiceInfo.voiceType
                            mBind.wavType.text = voiceInfo.voiceDesc
                            //                            改变播放的音色
                            setPlayVoice(true)
                            // Keeps an open share dialog showing the same voice as the header.
                            chapterShareDialog?.updateUserVoiceInfo(voiceInfo)
                        }
                        1 -> {
                            webConfigInfo?.let {
                                this@ChapterDetailActivity.openWebPageWithVoucher(it.webExtra.vipCenterPage)
                            } ?: run {
                                // The webConfigState observer caches the result and opens the VIP
                                // page, so this tap still ends on that page.
                                loginViewModel.shareConfig()
                            }
                        }
                        2 -> {
                            webConfigInfo?.let {
                                this@ChapterDetailActivity.openWebPageWithVoucher(it.webExtra.vipCenterPage)
                            } ?: run {
                                loginViewModel.shareConfig()
                            }
                        }
                        3 -> {
                            ARouter.getInstance()
                                .build("/kb_home/ui/CloneWavActivity")
                                .navigation()
                        }
                    }
                }
            })
            // The current selection is passed in so the dialog can mark it; it may be null before
            // any voice list has arrived.
            val bundle = Bundle()
            bundle.putParcelable("userVoiceInfo", selectedVoice)
            chooseWavBindDialog.arguments = bundle
            chooseWavBindDialog.show(supportFragmentManager, "chooseWavBindDialog")
        }
    }

    /**
     * Runs at the end of every chapter request. Clearing isLoadMore lets scrolling ask for the
     * next page, and the swipe spinner is stopped for both refresh and load-more.
     */
    fun resetUI() {
        isLoadMore = false
        if (mBind.spRefresh.isRefreshing)
            mBind.spRefresh.isRefreshing = false
    }

    /**
     * Each finger-down anywhere first posts a dismiss event on the text-selection bus, so any open
     * selection popup closes. super is still called, so the touch reaches its target as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            TextSelectBus.instance.post(SelectTextEvent("dismissAllPopDelayed"))
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A null or empty id skips the request. The result arrives in the cachedUserInfoState
     * observer, which fills the avatar, name and follow icon.
     */
    fun loadUserInfo(userId: String?) {
        if (!TextUtils.isEmpty(userId)) {
            val userInfoDetail = UserInfoDetail(userId!!)
            loginViewModel.getUserInfoDetail(userInfoDetail)
        }
    }

    /**
     * Author shown in the header. Its follow flag is flipped only after the server confirms a
     * follow or unfollow.
     */
    var userInfo: UserInfoBean? = null
    /**
     * Last share dialog created. It is kept so that follow and voice changes can be pushed into it
     * while it is open.
     */
    var chapterShareDialog: ChapterShareBindDialog? = null
    /**
     * Stays null until the first getShareUserVoiceList response. A null list makes the voice
     * buttons fetch it instead of opening the picker directly.
     */
    private var voiceList: List<UserVoiceInfo>? = null
    var userId: String? = null

    override fun init() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.theme_status_bar_color)
        StatusBarUtil.lightStatusBar(this, false)
        // Author whose header is loaded; a missing extra skips the user-info request.
        userId = intent.getStringExtra("user_id")
        loadUserInfo(userId)
        playId = intent.getStringExtra("play_id")
        voiceType = intent.getStringExtra("VOICE_TYPE")
        voiceTypeExtra = intent.getStringExtra("VOICE_TYPE")
        mBind.chatBack.onClick {
            finishWithVoiceType()
        }
        // Registered with this activity as lifecycle owner, so it is removed automatically; system
        // back also goes through finishWithVoiceType.
        onBackPressedDispatcher.addCallback(this, backCallback)
        // Logged-out users are sent to login. Otherwise the play is checked with judgePlay, and
        // the result goes to the judgePlay observer and handleJudgePlay.
        mBind.play.onClick {
            if (!KVUtil.isUserLogin()) {
                ARouter.getInstance()
                    .build("/kb_user/ui/LoginActivity")
                    .navigation()
            } else {
                playId?.let {
                    homeViewModel.judgePlay(JudgePlayReq(it), true)
                }
            }
        }
        // Marks that the user asked for the picker. If the list is not loaded yet it is fetched
        // and the voice-list observer opens the picker; with no voiceType nothing is fetched and
        // no picker appears.
        mBind.clWav.onClick {
            showVoicePicker = true
            if (voiceList == null)
                voiceType?.let {
                    loginViewModel.getShareUserVoiceList(ShareUserVoiceListReq(it))
                }
            else
                chooseVoice()
        }
        // First load: isRefresh is set so the first response is handled like a refresh (clear,
        // scroll to top, start voice). page still holds its initial value of 1 here.
        playId?.let {
            isRefresh = true
            homeViewModel.queryChapterByPlay(QueryChapterByPlayReq(it, page))
            homeViewModel.judgePlay(JudgePlayReq(it), false)//判断当前的单子能否继续
        }
        // The ad config is only stored when it arrives; showBannerAd uses it for chapters after
        // the first.
        commonModel.getUserAdConfig()
        // Selecting a row stops the current audio and requests voice for that row whenever its
        // paragraphId is non-null. currentPlayPos is updated even when the position is past the
        // end of the list.
        playChapterAdapter = PlayChapterAdapter(this, object : PageScrollListener {
            override fun onPageSelected(position: Int) {
                currentPlayPos = position
                if (currentPlayPos < paragraphInfoList.size) {
                    stopAndReset()
                    val paragraphBean = paragraphInfoList[currentPlayPos]
                    voiceType?.let { voiceType ->
                        val paragraphType = paragraphBean.type
                        paragraphBean.paragraphId?.let {
                            getParagraphVoice(voiceType, it)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(state: Int) {
            }
        })
        // Kept as a field because load-more and setPlayVoice query its visible positions.
        lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rYChat.layoutManager = lm
        mBind.rYChat.adapter = playChapterAdapter
        mBind.rYChat.addItemDecoration(SpacingItemDecoration(8))
        // With no item animator, rows change without animation when replaceData swaps the list.
        mBind.rYChat.itemAnimator = null
        mBind.rYChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            /**
             * 滚动状态改变时调用
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Load-more needs all of these: no refresh in flight, list idle, last row visible,
                // no page already loading, not the last page, and a non-empty list. Example: 12
                // rows with last visible index 11 gives 11 + 1 == 12, so the next page is
                // requested.
                if (!isRefresh && RecyclerView.SCROLL_STATE_IDLE == newState) { //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                    // This local shadows the lastVisiblePosition field that onScrolled uses for
                    // its chapter anchor.
                    val lastVisiblePosition = lm.findLastVisibleItemPosition()
                    if (playChapterAdapter.itemCount != 0 && lastVisiblePosition + 1 == playChapterAdapter.itemCount) {
                        if (!isLoadMore && !playChapterAdapter.isLastPage) {
                            isLoadMore = true
                            //设置正在加载更多
                            if (paragraphInfoList.size > 0) {
                                playId?.let {
                                    //加载更多
                                    ++page
                                    homeViewModel.queryChapterByPlay(QueryChapterByPlayReq(it, page))
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 滚动时调用
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // chapterPositions maps a chapter serial to the index of that chapter's first row.
                // Reversing its insertion order checks the most recently loaded chapters first;
                // the first one whose start row is on screen decides the label, and the method
                // then returns.
                chapterPositions.toList().reversed().forEach { (chapterSerial, position) ->
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        val item = layoutManager.findViewByPosition(position)
                        // A start row counts as visible only if its view is attached and its index
                        // lies between the first and last visible positions.
                        val isVisible = item != null && position >= (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() &&
                                position <= (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        if (isVisible) {
                            visiblePosition = position
                            // When a different chapter start becomes the anchor, both one-shot
                            // flags reset, so the number may change once per direction for that
                            // anchor even though onScrolled fires many times.
                            if (lastVisiblePosition != visiblePosition) {
                                chapterNumIncreased = false
                                chapterNumDecreased = false
                                lastVisiblePosition = visiblePosition
                            }
                            val topOffset = item?.top ?: 0
                            // A chapter start in the lower half while scrolling up (dy < 0) means
                            // the earlier chapter is back in view, so the number drops once and is
                            // kept at 1 or more. Example: chapterNum 3, start row at 700 px,
                            // halfListHeight 600, so the label shows 2.
                            if (topOffset > halfListHeight) {
                                if (!chapterNumDecreased && dy < 0) {
                                    chapterNum--
                                    chapterNumIncreased = false
                                    chapterNumDecreased = true
                                    if (chapterNum < 1) {
                                        chapterNum = 1
                                    }
                                    mBind.playNum.text = getString(R.string.special_chapter_number, chapterNum)
                                }
                            } else if (topOffset > 0) {
                                if (!chapterNumIncreased && dy > 0) {
                                    if (initialPage != chapterSerial && initialPage != position) {
                                        chapterNum++
                                    }
                                    chapterNumIncreased = true
                                    chapterNumDecreased = false
                                    if (serialNumber < chapterNum) {
                                        chapterNum = serialNumber
                                    }
                                }
                                mBind.playNum.text = getString(R.string.special_chapter_number, chapterNum)
                            }
                            // Returns from onScrolled itself, not just the forEach lambda, so only
                            // one chapter anchor is evaluated per scroll event.
                            return
                        }
                    }
                }
                // 遍历完成后没有可见项时不做特殊处理
            }
        })
        mBind.spRefresh.setOnRefreshListener {
            refreshChapter()
        }
        // The stored voice_flag chooses the play icon: no_13 while voice is on, yes_10 while it is
        // off. onResume applies the same choice again.
        if (KVUtil.getBoolean("voice_flag")) {
            mBind.ivPlay.background = resources.getDrawable(com.sysavia.kb_home.R.drawable.no_13)
        } else {
            mBind.ivPlay.background = resources.getDrawable(com.sysavia.kb_home.R.drawable.yes_10)
        }
        // Each tap builds a new dialog and replaces chapterShareDialog, so later follow and voice
        // updates go to the newest one.
        mBind.ivShare.onClick {
            if (!KVUtil.isUserLogin()) {
                ARouter.getInstance()
                    .build("/kb_user/ui/LoginActivity")
                    .navigation()
            } else {
                chapterShareDialog = ChapterShareBindDialog()
                chapterShareDialog?.setOnClickListener(object : ChapterShareBindDialog.OnClickListener {
                    // Same picker flow as the header voice button: fetch the list if it is
                    // missing, otherwise open the picker.
                    override fun onWavClick() {
                        showVoicePicker = true
                        if (voiceList == null)
                            voiceType?.let {
                                loginViewModel.getShareUserVoiceList(ShareUserVoiceListReq(it))
                            }
                        else
                            chooseVoice()
                    }

                    // Follows or unfollows depending on the current flag. The statusResult and
                    // cancelFollowResult observers update the icon, the flag and this dialog.
                    override fun onUserFollowClick() {
                        userInfo?.apply {
                            if (!this.follow)
                                homeViewModel.userAgentFollow(UserAgentFollowReq(this.userId))
                            else
                                homeViewModel.userCancelAgentFollow(UserCancelAgentFollowReq(this.userId))
                        }
                    }

                    override fun onEnergyClick() {

                    }

                    // Only action code 20 is handled here. It forwards the chapter, and the
                    // forward response then triggers loadShareConfig and the share sheet.
                    override fun onClick(position: Int) {
                        when (position) {
                            20 -> {
                                if (chapterUserId != null && chapterId != null)
                                    loginViewModel.forwardChapter(ForwardChapterReq(chapterId!!, voiceType))
                            }
                        }
                    }
                })
                val bundle = Bundle()
                // userEnergy is passed explicitly as null; type 1 is the value this screen always
                // sends.
                bundle.putParcelable("userEnergy", null)
                bundle.putParcelable("userVoiceInfo", selectedVoice)
                bundle.putParcelable("userInfo", userInfo)
                bundle.putInt("type", 1)
                chapterShareDialog?.arguments = bundle
                chapterShareDialog?.show(supportFragmentManager, "chapterShareBindDialog")
            }
        }
        // Toggles the stored voice_flag. Turning it off pauses the player and sets the row's play
        // state to 0; turning it on restarts from the first fully visible row through
        // setPlayVoice(false).
        mBind.ivPlay.onClick {
            if (KVUtil.getBoolean("voice_flag")) {
                KVUtil.put("voice_flag", false) //播放->暂停
                (it as ImageView).playFrameAnimation(2)//停止播放
                pauseVoice()
                playChapterAdapter.updatePlayPosition(currentPlayPos, 0)
            } else {
                KVUtil.put("voice_flag", true) //暂停->播放
                (it as ImageView).playFrameAnimation(1)//开始播放
                setPlayVoice(false)
            }
        }
        // Same follow toggle as in the share dialog, driven by userInfo.follow; nothing happens
        // before user info has loaded.
        mBind.follwIv.onClick {
            userInfo?.apply {
                if (!this.follow)
                    homeViewModel.userAgentFollow(UserAgentFollowReq(this.userId))
                else
                    homeViewModel.userCancelAgentFollow(UserCancelAgentFollowReq(this.userId))
            }
        }
    }

    //    控制显示章节的数
    var visiblePosition = 0
    /**
     * Row index of the chapter start that onScrolled last anchored on; a change of anchor re-arms
     * the two flags below.
     */
    var lastVisiblePosition = 0
    /**
     * One-shot guards, so each scroll direction changes chapterNum at most once per anchor.
     */
    var chapterNumIncreased = false
    var chapterNumDecreased = false

    override fun observe() {
        //判断当前播放的是否可以继续
        homeViewModel.judgePlayRetry.observe(
            this,
            object : BaseStateObserver<JudgePlay>() {
                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: JudgePlay) {
                    dismissLoadingDialog()
                    // played is compared after toInt(); a null played is not equal to 0, so it
                    // takes the else branch.
                    if (it.played?.toInt() == 0) {
                        mBind.play.setTitle(getString(com.sysavia.yx_intl_library.R.string.action_let_me_continue))
                    } else {
                        mBind.play.setTitle(getString(com.sysavia.yx_intl_library.R.string.action_continue))
                    }
                }

                override fun getRespDataEnd(resp: BaseResp<JudgePlay>) {
                    dismissLoadingDialog()
                }
            })
        homeViewModel.cancelFollowResult.observe(
            this,
            object : BaseStateObserver<Any>(null) {

                // Unfollow reports success without data, so this hook is used; the follow observer
                // below reacts to getRespDataSuccess instead.
                override fun getRespSuccess() {
                    if (userInfo != null) {
                        userInfo!!.follow = false
                    }
                    mBind.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow_add)
                    // 同步更新弹窗中的关注状态
                    chapterShareDialog?.updateFollow(false)
                }
            })
        //关注
        homeViewModel.statusResult.observe(
            this,
            object : BaseStateObserver<Any>(null) {
                override fun getRespDataSuccess(it: Any) {
                    if (userInfo != null) {
                        userInfo!!.follow = true
                    }
                    mBind.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow)
                    // 同步更新弹窗中的关注状态
                    chapterShareDialog?.updateFollow(true)
                }

            })
        // A loading dialog is shown when the request starts and dismissed on success or at the
        // end.
        loginViewModel.cachedUserInfoState.observe(
            this,
            object : BaseStateObserver<UserInfoBean>() {

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                override fun getRespDataSuccess(it: UserInfoBean) {
                    dismissLoadingDialog()
                    userInfo = it
                    mBind.userImg.loadRoundedImageWithFade(
                        it.userImage,
                        24
                    )
                    mBind.userName.text = it.userName
                    if (it.follow) {
                        mBind.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow)
                    } else {
                        mBind.follwIv.setBackgroundResource(R.mipmap.icon_bg_trans_follow_add)
                    }
                }

                override fun getRespDataEnd(resp: BaseResp<UserInfoBean>) {
                    dismissLoadingDialog()
                }
            })
        commonModel.userAdConfigState
            .observe(this, object : BaseStateObserver<UserAdConfig>() {
                override fun getRespDataSuccess(it: UserAdConfig) {
                    this@ChapterDetailActivity.userAdConfig = it
                }

            })
        loginViewModel.shareUserVoiceListState.observe(
            this,
            object : BaseStateObserver<List<UserVoiceInfo>>() {

                // Stores the list. When no tap asked for the picker, it re-selects a voice: the
                // entry whose voiceType matches the current one, or index 0. Without a voiceType
                // it takes the first entry with defaultType 1, or index 0. chooseVoice then opens
                // the picker only if a tap requested it.
                override fun getRespDataSuccess(it: List<UserVoiceInfo>) {
                    super.getRespDataSuccess(it)
                    dismissLoadingDialog()
                    voiceList = it
                    // With an empty list, or when a tap opened the picker, the current selection
                    // is left unchanged.
                    if (!showVoicePicker && it.isNotEmpty()) {
                        if (voiceType != null) {
                            var checkPos = 0
                            for ((index, voice) in it.withIndex()) {
                                if (voice.voiceType != null && voiceType == voice.voiceType) {
                                    checkPos = index
                                    break
                                }
                            }
                            // voiceType is rewritten from the chosen entry, so a voiceType that
                            // matches nothing becomes the voiceType of entry 0. Example: entries
                            // [A, B, C] and voiceType equal to B's selects B.
                            voiceType = it[checkPos].voiceType
                            mBind.wavType.text = it[checkPos].voiceDesc
                            selectedVoice = it[checkPos]
                        } else {
                            var checkPos = 0
                            for ((index, voice) in it.withIndex()) {
                                if (1 == voice.defaultType) {
                                    checkPos = index
                                    break
                                }
                            }
                            voiceType = it[checkPos].voiceType
                            mBind.wavType.text = it[checkPos].voiceDesc
                            selectedVoice = it[checkPos]
                        }
                    }
                    chooseVoice()
                }

                override fun getRespDataEnd(resp: BaseResp<List<UserVoiceInfo>>) {
                    dismissLoadingDialog()
                }

            })
        loginViewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataStart() {
            }

            // Every emission caches the config and opens the VIP page; shareConfig() is called
            // only from the picker's VIP branches.
            override fun getRespDataSuccess(it: WebConfigInfo) {
                webConfigInfo = it
                this@ChapterDetailActivity.openWebPageWithVoucher(it.webExtra.vipCenterPage)
            }
        })
        loginViewModel.forwardChapterState.observe(
            this,
            object : BaseStateObserver<ForwardChapterBean>() {

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    dismissLoadingDialog()
                }

                // The share fields are set before loadShareConfig, because its observer builds the
                // share bundle from them when the config arrives.
                override fun getRespDataSuccess(it: ForwardChapterBean) {
                    dismissLoadingDialog()
                    shareOuterId = it.shareOuterId
                    // A null title becomes an empty string; the description is copied as it is,
                    // null included.
                    shareTitle = it.title ?: ""
                    shareDescription = it.description
                    homeViewModel.loadShareConfig()
                }

                override fun getRespDataEnd(resp: BaseResp<ForwardChapterBean>) {
                    dismissLoadingDialog()
                }
            })
        //加载分享配置
        homeViewModel.getWebConfigInfo().observe(
            this,
            object : BaseStateObserver<WebConfigInfo>() {

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                }

                override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                    dismissLoadingDialog()
                    // The prefix and the query text are joined with no separator added. Example:
                    // prefix P gives P followed by chapterId=<id>&shareId=<id>. The same
                    // shareBundle field is reused, and each share overwrites its keys.
                    shareBundle.putString(
                        "SHARE_URL",
                        "${shareConfigBean.webExtra.shareArticle1_2}chapterId=$chapterId&shareId=$shareOuterId"
                    )
                    shareBundle.putString(
                        "SHARE_IMAGE",
                        if (coverUrl == null) "" else coverUrl
                    )
                    shareBundle.putString(
                        "SHARE_TITLE",
                        shareTitle
                    )
                    shareBundle.putString(
                        "SHARE_DES",
                        shareDescription
                    )
                    shareBundle.putInt(
                        "SHARE_STATUS",
                        1
                    )
                    // A new share sheet is created for every config response.
                    val shareBindDialog = ShareBindDialog()
                    shareBindDialog.arguments = shareBundle
                    shareBindDialog.show(supportFragmentManager, "shareDialog")
                }

                override fun getRespDataEnd(resp: BaseResp<WebConfigInfo>) {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccessWithMsg(
                    it: WebConfigInfo,
                    message: String
                ) {
                    dismissLoadingDialog()
                }
            })
        //单子的章节信息
        homeViewModel.chapters.observe(
            this,
            object : BaseStateObserver<ChaptersBean>() {
                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                }

                override fun getRespDataSuccess(it: ChaptersBean) {
                    dismissLoadingDialog()
                    // Clears the load-more guard and the spinner before the list changes.
                    resetUI()
                    // An empty page marks the end of the list so scrolling stops asking for more.
                    // Nothing is appended, but the chapter fields below are still updated.
                    if (it.paragraphs.size == 0) {
                        playChapterAdapter.isLastPage = true
                    }
                    //刷新,清空集合
                    if (isRefresh) {
                        paragraphInfoList.clear()
                    }
                    // 记录下载之前的长度
                    val start = paragraphInfoList.size
                    if (it.paragraphs != null && it.paragraphs.size > 0) {
                        var paragraphBean: ParagraphBean
                        //段落内容
                        for (paragraphs in it.paragraphs) {
                            // Each chapter adds its rows in this order: text paragraphs (type 1),
                            // then the illustration (type 3) if coverUrl is non-empty, then the
                            // option row (type 2) if selectedOption is non-empty. Rows of types 2
                            // and 3 carry an empty paragraphId.
                            paragraphBean = ParagraphBean(
                                paragraphs.paragraphId,
                                it.chapterId,
                                1,
                                paragraphs.content
                            )
                            paragraphInfoList.add(paragraphBean)
                        }
                        //插图
                        coverUrl = it.coverUrl
                        if (!TextUtils.isEmpty(coverUrl)) {
                            paragraphBean = ParagraphBean(
                                "",
                                it.chapterId,
                                3,
                                coverUrl,
                                chapterImgEndStatus = it.endStatus
                            )
                            paragraphInfoList.add(paragraphBean)
                        }
                        //选择按钮
                        val selectedOption = it.selectedOption
                        if (!TextUtils.isEmpty(selectedOption)) {
                            paragraphBean = ParagraphBean(
                                "",
                                it.chapterId,
                                2,
                                selectedOption
                            )
                            paragraphInfoList.add(paragraphBean)
                        }
                        // On a refresh the adapter gets the rebuilt list, the list scrolls to the
                        // top, and voice restarts from the first fully visible row if voice_flag
                        // is on; the chapter author id is recorded here.
                        if (isRefresh) {
                            playChapterAdapter.replaceData(paragraphInfoList)
                            lm.scrollToPosition(0)
                            if (isRefresh) {
                                setPlayVoice(false)
                                chapterUserId = it.userId
                                Log.d("chapter", "$userId--$chapterUserId")
                            }
                            isRefresh = false
                        } else {
                            // On load-more the whole accumulated list is passed again, not just
                            // the new rows.
                            playChapterAdapter.replaceData(paragraphInfoList)
                        }
                    }
                    // 传递视图高度的一半
                    halfListHeight = mBind.rYChat.getHeight() / 2
                    chapterId = it.chapterId
                    serialNumber = it.serialNumber
                    chapterPositions[it.serialNumber] = start
                    mBind.tvTitle.text = it.playTitle
                    novelId = it.novelId
                    playId = it.playId
                    // page follows the chapter serial, so the next load-more asks for serialNumber
                    // + 1. Example: serial 3 gives page 3, and scrolling to the end requests 4.
                    page = it.serialNumber
                    voiceType = it.voiceType
                    // The voice list is fetched after every chapter; its observer only re-selects
                    // the voice and opens the picker only if a tap set showVoicePicker.
                    voiceType?.let {
                        loginViewModel.getShareUserVoiceList(ShareUserVoiceListReq(it))
                    }
//                    广告显示
                    if (page > 1) {
                        userAdConfig?.let { showBannerAd(it) }
                    }
                }

                override fun getRespDataEnd(resp: BaseResp<ChaptersBean>) {
                    dismissLoadingDialog()
                    if (isLoadMore && !isRefresh) page--
                    resetUI()
                }
            })
        //判断当前播放的是否可以继续
        homeViewModel.judgePlay.observe(
            this,
            object : BaseStateObserver<JudgePlay>() {

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: JudgePlay) {
                    dismissLoadingDialog()
                    // The value returned by handleJudgePlay replaces boxedSerial, which starts at
                    // pageSize.
                    boxedSerial = handleJudgePlay(this@ChapterDetailActivity, it, homeViewModel)
                }

                override fun getRespDataEnd(resp: BaseResp<JudgePlay>) {
                    dismissLoadingDialog()
                }
            })
        //获取段落语音
        homeViewModel.paragraphVoice.observe(
            this,
            object : BaseStateObserver<NovParagraphVoice>() {

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                }

                override fun getRespDataSuccess(it: NovParagraphVoice) {
                    dismissLoadingDialog()
                    val voiceUrl = it.voiceUrl
                    val nextVoice = it.nextVoice
                    val nextVoiceUrl = nextVoice?.voiceUrl
                    // Builds a queue with one entry per returned URL, each tagged with the
                    // response's paragraphId. A null or empty voiceUrl leaves playback as it is.
                    if (voiceUrl != null && voiceUrl.size > 0) {
                        ("添加了" + voiceUrl.size).logDebug()
                        val playVoiceList = ArrayList<PlayVoiceInfo>()
                        for (url in voiceUrl) {
                            val playVoice = PlayVoiceInfo(
                                voiceParagraphId = it.paragraphId,
                                voiceUrl = url
                            )
                            playVoiceList.add(playVoice)
                        }
                        if (KVUtil.getBoolean("voice_flag")) {
                            // This resolves to the activity's playVoiceList method, since the
                            // local list has no invoke operator. Playback starts only while
                            // voice_flag is on; otherwise the player is paused.
                            playVoiceList(playVoiceList)
                        } else {
                            pauseVoice()
                        }
                    }
                }

                // When this callback fires, the current row's voice is requested again once if that
                // row is a text paragraph not already retried.
                override fun getRespDataEnd(resp: BaseResp<NovParagraphVoice>) {
                    dismissLoadingDialog()
                    voiceType?.let { voiceType ->
                        if (currentPlayPos < paragraphInfoList.size) {
                            val paragraphBean = paragraphInfoList[currentPlayPos]
                            val paragraphType = paragraphBean.type
                            val paragraphId = paragraphBean.paragraphId

                            //播放音频
                            if (1 == paragraphType && paragraphId != voiceRetriedParagraphId) {
                                voiceRetriedParagraphId = paragraphId
                                "请求的段落--第一次".logDebug()
                                getParagraphVoice(voiceType, paragraphId)
                            }
                        }
                    }
                }
            })
    }

    /**
     * A null id sends nothing. The response arrives in the paragraphVoice observer, which queues
     * and plays the clips.
     */
    private fun getParagraphVoice(
        voiceType: String,
        paragraphId: String?
    ) {
        paragraphId?.let {
            val paragraphVoice = NovParagraphVoiceReq(paragraphId, voiceType)
            homeViewModel.getNovParagraphVoiceData(paragraphVoice)
        }
    }

    /**
     * Stays null until getUserAdConfig returns; showBannerAd is only called with a non-null value.
     */
    var userAdConfig: UserAdConfig? = null
    /**
     * Counts onSelected callbacks from shown banners. Once it reaches bannerFreeAdCount, this
     * activity instance loads no more banners.
     */
    var bannerCloseCount = 0
    /**
     * A banner is loaded only when adFreeType is 0, the close count is below the allowance and the
     * first Android banner id is non-empty. It is shown in adBanner once the cached callback
     * fires. Example: an allowance of 2 with two closes stops further banners.
     */
    fun showBannerAd(userAdConfig: UserAdConfig) {
        "bannerAd--关闭广告的次数${bannerCloseCount}--广告点击关闭次数--${userAdConfig.bannerFreeAdCount}".logDebug()
        if (userAdConfig.adFreeType == 0 &&
            bannerCloseCount < userAdConfig.bannerFreeAdCount
        ) {
            userAdConfig.android?.bannerAd?.let {
                if (it.size > 0) {
                    it[0].apply {
                        if (!TextUtils.isEmpty(this))
                            BannerAdUtil.getInstance().loadBannerAd(this, this@ChapterDetailActivity,
                                object : OnLoadAdListener {
                                    override fun onRewardVideoCached() {
                                        BannerAdUtil.getInstance().showBannerAd(this@ChapterDetailActivity,
                                            mBind.adBanner, object : BannerAdUtil.OnBannerAdListener {

                                                override fun onAdShow() {

                                                }

                                                override fun onRenderFail() {

                                                }

                                                override fun onRenderSuccess() {
                                                }

                                                override fun onAdClicked() {

                                                }

                                                override fun onSelected() {
                                                    bannerCloseCount++
                                                }
                                            })
                                    }

                                    override fun onRewardVideoAdLoad() {

                                    }


                                })
                    }
                }
            }
        }
    }

    /**
     * pausedByUser is set only if audio was actually playing, so onResume restarts only what was
     * interrupted. A tap-pause also turns voice_flag off, which keeps onResume from undoing it.
     * The player must not have been released yet.
     */
    fun pauseVoice() { //暂停播放
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
            pausedByUser = true
        }
    }

    /**
     * Nothing is removed here: it finds the last adapter row whose paragraphId equals the id and
     * selects it. The end-of-paragraph event carries an empty id, which matches the illustration
     * and option rows because they store an empty paragraphId.
     */
    fun removeParagraph(voiceParagraphId: String) {
        val data = playChapterAdapter.getData()
        if (data.size > 0) {
            var position = -1
            for ((index, it) in data.withIndex()) {
                if (it.paragraphId != null && it.paragraphId == voiceParagraphId) {
                    position = index
                }
            }
            if (position != -1) {
                playChapterAdapter.selectPosition(position)
            }
        }
    }

    /**
     * The completion listener is set after the first clip starts preparing. It captures this list,
     * and each completion shrinks the list in place until playNext moves on.
     */
    fun playVoiceList(voiceList: ArrayList<PlayVoiceInfo>) {
        if (voiceList.size > 0) playVoice(voiceList)
        mediaPlayer?.setOnCompletionListener {
            playParagraphOrStop(voiceList)
        }
    }

    fun nextPlayPosition(position: Int): Int { //获取下一句段落
        ++currentPlayPos
        if (currentPlayPos < paragraphInfoList.size) {
            val paragraphBean = paragraphInfoList[currentPlayPos]
            val paragraphType = paragraphBean.type
            if (1 == paragraphType) {
                return currentPlayPos
            } else {
                return nextPlayPosition(position + 1)
            }
        }
        currentPlayPos -= position
        return currentPlayPos
    }

    // 剩余语音继续播放，播完后请求下一段落的语音
    fun playNext(voiceList: ArrayList<PlayVoiceInfo>) {
        if (voiceList.size > 0) {
            playVoice(voiceList)
        } else {
            // Sends the same event type that playVoice sends for each clip, here with empty ids
            // and true; onMessageEvent handles both.
            EventBus.getDefault().post(PlayVoiceInfo("", "", true))
            currentPlayPos = nextPlayPosition(0)
            "currentPos--$currentPlayPos".logDebug()
            voiceType?.let { voiceType ->
                if (currentPlayPos < paragraphInfoList.size) {
                    val paragraphBean = paragraphInfoList[currentPlayPos]
                    val paragraphType = paragraphBean.type
                    val paragraphId = paragraphBean.paragraphId
                    // Only a text row gets its voice requested. Landing on an illustration or
                    // option row, as in the end-of-list case above, ends the chain.
                    if (1 == paragraphType) {
                        "请求的段落--第一次".logDebug()
                        getParagraphVoice(voiceType, paragraphId)
                    }
                }
            }
        }
    }

    /**
     * true keeps the current row (0 if it is -1), as after a voice change; false restarts from the
     * first fully visible row, or 0 when none is fully visible, as on refresh or the play toggle.
     * Both do nothing while voice_flag is off, and both request voice only for text rows.
     */
    fun setPlayVoice(status: Boolean) { //重新请求当前段落的语音
        if (status) {
            if (KVUtil.getBoolean("voice_flag")) {
                stopAndReset()
                currentPlayPos = if (currentPlayPos >= 0) currentPlayPos else 0
                voiceType?.let { voiceType ->
                    if (currentPlayPos < paragraphInfoList.size) {
                        val paragraphBean = paragraphInfoList[currentPlayPos]
                        if (1 == paragraphBean.type) {
                            getParagraphVoice(voiceType, paragraphBean.paragraphId)
                        }
                    }
                }
            }
        } else if (KVUtil.getBoolean("voice_flag")) {
            stopAndReset()
            val firstCompletelyVisible = lm.findFirstCompletelyVisibleItemPosition()
            currentPlayPos = if (firstCompletelyVisible >= 0) firstCompletelyVisible else 0
            ("findFirstVisibleItemPosition---" + lm.findFirstVisibleItemPosition() + "--" + firstCompletelyVisible).logDebug()
            voiceType?.let { voiceType ->
                if (currentPlayPos < paragraphInfoList.size) {
                    val paragraphBean = paragraphInfoList[currentPlayPos]
                    if (1 == paragraphBean.type) {
                        getParagraphVoice(voiceType, paragraphBean.paragraphId)
                    }
                }
            }
        }
    }

    /**
     * Callers pass only non-empty lists, and index 0 is the clip to play. reset() returns the
     * player to idle so setDataSource is accepted even mid-playback. prepareAsync() returns at once
     * and playback starts when the source is ready. Only IOException is caught; on that failure nothing starts
     * and no completion follows, so the queue stops.
     */
    fun playVoice(voiceList: List<PlayVoiceInfo>) {
        try {
            val voiceParagraphId = voiceList[0].voiceParagraphId
            val voiceUrl = voiceList[0].voiceUrl
            Log.d("播放段落url:", voiceUrl)
            mediaPlayer?.reset()
            Log.d("播放段落url2:", voiceUrl)
            mediaPlayer?.setDataSource(voiceUrl)
            mediaPlayer?.setOnPreparedListener {
                if (KVUtil.getBoolean("voice_flag")) {
                    // Starts only if voice_flag is still on and the activity is resumed. If a clip
                    // becomes ready while in the background, pausedByUser is set so onResume
                    // starts it.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) it.start() else pausedByUser = true
                }
            }
            mediaPlayer?.prepareAsync()
            // Posted right after prepareAsync, before audio is heard; onMessageEvent selects the
            // row of this paragraph.
            EventBus.getDefault().post(
                PlayVoiceInfo(voiceParagraphId, voiceUrl, false)
            )

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the player to idle and clears pausedByUser, so onResume will not restart a clip that
     * was dropped.
     */
    fun stopAndReset() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        pausedByUser = false
    }

    /**
     * Only acts when the player is not already playing, and sets the row's play state to 1, the
     * counterpart of the 0 set on pause.
     */
    fun resumeVoice() {
        if (!mediaPlayer!!.isPlaying) {
            mediaPlayer?.start()
            pausedByUser = false
            playChapterAdapter.updatePlayPosition(currentPlayPos, 1)
        }
    }

    var shareTitle: String = ""
    /**
     * Serial of the latest loaded chapter; onScrolled never raises chapterNum above it.
     */
    var serialNumber: Int = 0
    val shareBundle = Bundle()
    /**
     * Chapter number shown in playNum; onScrolled adjusts it as chapter start rows pass the middle
     * of the list.
     */
    var chapterNum = 1
    var halfListHeight = 0
    var page = 1
    /**
     * Read only as the initial value of boxedSerial.
     */
    private var pageSize: Int? = 10
    val initialPage = 1
    /**
     * The one player for this screen, created with the activity and released and set to null in
     * onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    lateinit var playChapterAdapter: PlayChapterAdapter
    lateinit var lm: LinearLayoutManager
    var showVoicePicker = false
    /**
     * mutableMapOf keeps insertion order, which onScrolled relies on when reversing; putting an
     * existing serial again keeps its original place in that order.
     */
    var chapterPositions: MutableMap<Int, Int> = mutableMapOf()
    var boxedSerial: Int? = pageSize

    /**
     * Enabled from creation, so system back always reports the voice type instead of the default
     * finish.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithVoiceType()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result for request 2 replaces userId and stores it under AGENT_ID.
        if (resultCode == RESULT_OK && requestCode == 2) {
            data?.let {
                userId = it.getStringExtra("user_id")
                KVUtil.put("AGENT_ID", userId)
            }

        }
    }

    /**
     * Stops and releases the player, then sets it to null; the EventBus registration, the
     * text-selection bus and the banner are cleaned up as well.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAndReset()
        mediaPlayer?.release()
        mediaPlayer = null
        EventBus.getDefault().unregister(this@ChapterDetailActivity)
        TextSelectBus.instance.clear()
        BannerAdUtil.getInstance().onDestroy()
    }


    /**
     * Delivered on the main thread. Per-clip events and end-of-paragraph events both come here and
     * select the matching row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayVoiceInfo) {
        ("eventBus--" + TAG + "--" + event.voiceParagraphId).logDebug()
        removeParagraph(event.voiceParagraphId)
    }

    /**
     * Audio stops in the background; pauseVoice records whether it was playing so onResume can
     * continue it.
     */
    override fun onPause() {
        super.onPause()
        pauseVoice()
    }

    /**
     * The icon is re-synced from voice_flag. Audio resumes only when the flag is on and something
     * was paused by onPause or by a clip that became ready in the background.
     */
    override fun onResume() {
        super.onResume()
        if (KVUtil.getBoolean("voice_flag")) {
            mBind.ivPlay.background = resources.getDrawable(com.sysavia.kb_home.R.drawable.no_13)
            if (pausedByUser) {
                resumeVoice()
            }
        } else {
            mBind.ivPlay.background = resources.getDrawable(com.sysavia.kb_home.R.drawable.yes_10)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this@ChapterDetailActivity)) {
            EventBus.getDefault().register(this@ChapterDetailActivity)
        }
    }
}
