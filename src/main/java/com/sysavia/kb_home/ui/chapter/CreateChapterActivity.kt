/*
 * Builds a story draft from a title and lets the user edit it before play starts. Outside scene
 * type 2 it streams a generated world setting, lead, supporting characters, categories and opening
 * through regenerateStory; scene type 2 loads a saved play through queryPlayDetail and
 * fillFromPlayDetail instead. novelType decides which role or category widgets setupRoleLists
 * shows and which category rule the start button enforces. The lead name is kept in
 * mainCharacterName so that a rename committed by the IME action, a touch outside the field or the
 * use-own-name button replaces the old name in the lead description, the opening setting and the
 * supporting characters. A weakly held handler activates the start button 5 seconds after the
 * opening outline stream ends.
 */
package com.sysavia.kb_home.ui.chapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.bean.AddItemBean
import com.sysavia.kb_common.bean.ArticleSet
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.focusAndShowKeyboard
import com.sysavia.kb_common.extension.hideKeyboard
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openFullWebPageWithVoucher
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.showKeyboard
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtils
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.RoleChooseAdapter
import com.sysavia.kb_home.adapter.RoleInfoAdapter
import com.sysavia.kb_home.bean.MainCharacter
import com.sysavia.kb_home.bean.NovelBackBoneReq
import com.sysavia.kb_home.bean.QueryPlayDetail
import com.sysavia.kb_home.bean.QueryPlayDetailReq
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.databinding.ActivityCreateChapterBinding
import com.sysavia.kb_home.ui.DraftActionCallback
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.RoleSortView
import com.sysavia.kb_user.adapter.OnItemClickListener
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.jalvalin.dialog.BaseBottomDialog
import com.jalvalin.dialog.ModifyInputDialog
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Registered with ARouter under this path; init reads the extras SCENE_TYPE, NOVEL_TYPE,
 * ONE_TITLE, play_id and novel_id from the launching intent.
 */
@Route(path = "/kb_home/ui/chapter/CreateChapterActivity")
class CreateChapterActivity : BaseActivity<ActivityCreateChapterBinding>() {

    /**
     * Expected to be 0, 1 or 2. It selects the branch in setupRoleLists, the category check on
     * start and the type-specific part of fillFromPlayDetail. Any other value takes none of these
     * branches and sends an empty category list.
     */
    private var novelType = 0
    /**
     * Only the value 2 is tested, and it loads an existing play. Every other value starts
     * generation from ONE_TITLE.
     */
    private var sceneType = 0
    /**
     * Read only in scene type 2. When it is null no detail query is made and the form stays empty.
     */
    private var playId: String? = null
    /**
     * Comes from the intent in scene type 2 or from the stream's onNovelId callback. It is passed
     * into StartPlayNovelReq as it stands, so it can still be null if neither source set it.
     */
    var novelId: String? = null
    /**
     * Kept after a successful detail query. For novelType 0 its category list is what the start
     * request sends.
     */
    var playDetail: QueryPlayDetail? = null
    /**
     * Initialised only in the novelType 1 branch of setupRoleLists, and filled by the getAgentTags
     * observer.
     */
    lateinit var roleChooseAdapter: RoleChooseAdapter
    /**
     * Initialised only for novelType 0. It holds the lead (status 1) and the supporting characters
     * as selectable chips.
     */
    lateinit var originalRoleAdapter: RoleInfoAdapter
    /**
     * The novelType 1 choice, which the start button requires. A chip click sets it, or clears it
     * to null when the clicked chip's status is not 1. fillFromPlayDetail also sets it from saved
     * data.
     */
    var selectedCategory: String? = null
    var selectedRoleName: String? = null
    /**
     * Cached from webConfigState so that a later non-VIP result can open the VIP page without
     * requesting the config again.
     */
    var webConfig: WebConfigInfo? = null
    /**
     * False while a story is generating. Until showCreateStoryState sets it, the start button
     * refuses to submit and the exit dialog warns that generation is still running.
     */
    var generationFinished = false
    /**
     * Created before each generation (in init or on regeneration confirm). Its pending messages
     * are removed in onDestroy.
     */
    private var handler: DelayedHandler? = null
    /**
     * -1 means no length is chosen and blocks the start button. init sets 8, the length options
     * set 8 or 16, and a VIP user-info result sets 99999999.
     */
    var chapterCount = -1
    /**
     * The lead name last applied to the texts, and the search string for the next rename; while it
     * is empty no replacement happens. Example: with "A" stored, committing "B" turns every "A" in
     * the lead description and opening setting into "B", then "B" is stored.
     */
    var mainCharacterName: String = ""

    //获取当前焦点控件
    private var focusedEditText: EditText? = null
    /**
     * The single active keyboard listener for the add-category input, kept so
     * observeKeyboardLayout can remove it before adding another.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Lifts the regenerate dialog above the keyboard. It is replaced on each showInputDialog call
     * and removed when the dialog confirms.
     */
    private var inputDialogLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    val homeViewModel by viewModel<HomeViewModel>()
    val loginViewModel by viewModel<LoginViewModel>()

    /**
     * Always enabled, so system back never finishes the screen directly; it goes through the same
     * confirm dialog as the toolbar back.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitConfirmDialog()
        }
    }

    override fun getLayoutID() = R.layout.activity_create_chapter

    /**
     * Marks generation done and gives the start button its active look, reversing the regenerating
     * state set in showInputDialog. It is called at once in scene type 2 and otherwise only by
     * DelayedHandler.
     */
    private fun showCreateStoryState() {
        generationFinished = true
        mBind.loading.visibility = View.GONE
        mBind.btn.setBackgroundResource(R.drawable.shape_chapter_create_bg)
        mBind.tvCreating.text = resources.getString(R.string.home_create_story)
        mBind.tvCreating.setTextColor(Color.parseColor("#ffffff"))
    }

    /**
     * Reads the intent and sets up the widgets, then starts either the detail query or generation.
     * It also installs the rename propagation and the start-button validation.
     */
    override fun init() {
        StatusBarUtils.setColor(this, resources.getColor(R.color.wd_status_color))
        sceneType = intent.getIntExtra("SCENE_TYPE", 0)
        novelType = intent.getIntExtra("NOVEL_TYPE", 0)
        // Runs before either branch below sends a request, so the adapter for this novelType
        // exists before any data arrives.
        setupRoleLists(novelType, sceneType)
        loginViewModel.getUserInfo()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // sceneType 2 loads an existing play by id instead of generating. The button is enabled
        // immediately and no DelayedHandler is created until a regeneration, so scheduleDelayedShow
        // does nothing before one in this mode.
        if (sceneType == 2) {
            mBind.rlToolbar.setTitle("")
            playId = intent.getStringExtra("play_id")
            novelId = intent.getStringExtra("novel_id")
            playId?.let {
                homeViewModel.queryPlayDetail(QueryPlayDetailReq(it))
            }
            showCreateStoryState()
        } else {
            // The overlay gets an empty click handler so taps do not reach the form beneath it.
            // Whichever of onWorldSettingStart, onNovelTypesStart or onFailure arrives first hides
            // it.
            mBind.loadingLayout.visibility = View.VISIBLE
            mBind.loadingLayout.onClick {}
            mBind.lotAnim.loop(true)
            mBind.lotAnim.playAnimation()
            val title = intent.getStringExtra("ONE_TITLE")
            mBind.etChapterTitle.setEtText(title)
            handler = DelayedHandler(this)
            // A null ONE_TITLE makes regenerateStory do nothing, so the overlay stays visible.
            regenerateStory(title)
        }
        setupNameEditorListener()
        mBind.rlToolbar.setBackClickListener {
            showExitConfirmDialog()
        }.setTitle("来自某某的想象力")
        val chapterList = arrayListOf<ArticleSet>(
            ArticleSet("短篇", "共8章节", 1),
            ArticleSet("中篇", "共16章节"),
            ArticleSet("无限章节", "会员专享")
        )
        // The default matches the first option, 8 chapters.
        chapterCount = 8
        // Indexes 0 and 1 set the count directly. Index 2 leaves chapterCount unchanged here and
        // asks for fresh user info; the homeUserInfoState observer then sets the count from the
        // VIP type.
        mBind.articleView.setListener { index ->
            if (index == 0) {
                chapterCount = 8
            } else if (index == 1) {
                chapterCount = 16
            } else if (index == 2) {
                loginViewModel.getUserInfo(true)
            }
        }.setArticleSets(this, chapterList)

        mBind.roleSort.setItemClickListener(object : RoleSortView.RoleSortViewItemClickListener {
            override fun onRenameClick(position: Int) {
            }

            override fun onDelClick(position: Int) {
            }

            // Called when roleSort renames a supporting character. It replaces every
            // case-sensitive occurrence in the lead description and opening setting. Example: "Li"
            // to "Wang" turns "Li met Zhou" into "Wang met Zhou".
            override fun onRefreshSet(targetStr: String, replaceStr: String) {
                //同步
                mBind.etPersonNote.setEtText(mBind.etPersonNote.getEtText().replace(targetStr, replaceStr, false))
                Log.d("CHANGE", "$targetStr---$replaceStr")
                mBind.etStartSet.setEtText(mBind.etStartSet.getEtText().replace(targetStr, replaceStr, false))
            }

        })

        // A callback with type 2 shows the keyboard on etSend, starts tracking the keyboard to
        // position the input bar, and installs the send handler.
        mBind.addItemView.setListener { type, pos ->
            if (2 == type) {
                showKeyboard(mBind.etSend)
                observeKeyboardLayout(mBind.etSend)
                addEditActionListener(mBind.etSend)
            }
        }

        //改名操作
        mBind.tvRename.onClick {
            //聚焦编辑主角名称，并且弹出键盘
            mBind.etLeadName.setText("")
            mBind.etLeadName.focusAndShowKeyboard()
        }

        //用自己的名字
        mBind.tvUseSelf.onClick {
            // An empty stored name leaves everything unchanged. Otherwise this applies the same
            // propagation as committing a typed name.
            val userName = KVUtil.getString("user_name", "")
            if (!TextUtils.isEmpty(userName)) {
                mBind.etLeadName.setText(userName)
                if (mainCharacterName.isNotEmpty()) {
                    mBind.etPersonNote.setEtText(mBind.etPersonNote.getEtText().replace(mainCharacterName, userName, false))
                    mBind.etStartSet.setEtText(mBind.etStartSet.getEtText().replace(mainCharacterName, userName, false))
                    //同步配角设定的其它人物
                    mBind.roleSort.refreshOtherCharacters(mainCharacterName, userName)
                }
                mainCharacterName = userName
            }
        }

        //点击按钮重新生成
        mBind.reGenerate.onClick {
            // Opens the dialog prefilled with the current title; nothing on the form changes until
            // the dialog confirms.
            showInputDialog(mBind.etChapterTitle.getEtText())
        }

        //点击开始创作
        mBind.btn.onClick {
            // For generated stories this stays blocked until 5 seconds after the opening outline
            // ends; a failed stream never unblocks it.
            if (!generationFinished) {
                showMsg("故事正在生成中")
                return@onClick
            }
            // The checks run in a fixed order and stop at the first failure, so each tap shows one
            // message: title, world setting, lead name, lead description, length, category, each
            // supporting character, then the opening setting.
            val title = mBind.etChapterTitle.getEtText()
            val worldSet = mBind.etWorldSet.getEtText()
            val mainName = mBind.etLeadName.text.toString().trim()
            val mainRole = mBind.etPersonNote.getEtText()
            val startSet = mBind.etStartSet.getEtText()
            if (title.isBlank()) {
                showMsg("请输入故事标题")
                return@onClick
            }
            if (worldSet.isBlank()) {
                showMsg("请输入世界设定")
                return@onClick
            }
            if (mainName.isBlank()) {
                showMsg("请输入主角名字")
                return@onClick
            }
            if (mainRole.isBlank()) {
                showMsg("请输入主角人物简介")
                return@onClick
            }

            // -1 is what remains after a non-VIP user picks the third option.
            if (chapterCount == -1) {
                showMsg("请选择篇幅设定")
                return@onClick
            }
            val category = arrayListOf<String>()
            when (novelType) {
                2 -> {
                    val storyItems = mBind.addItemView.getStoryType()
                    // The 增加 placeholder, appended when the category stream ends, is not a real
                    // category. If the list holds only it, or is empty, the check fails; otherwise
                    // every other title is collected in list order.
                    if (storyItems.none { !"增加".equals(it.title) }) {
                        showMsg("请添加故事分类")
                        return@onClick
                    } else if (storyItems.size > 0) {
                        storyItems.forEach {
                            if (!"增加".equals(it.title)) {
                                category.add(it.title)
                            }
                        }
                    }
                }

                1 -> {
                    // Copied to a local so the null check smart-casts.
                    val selected = selectedCategory
                    if (selected == null) {
                        showMsg("请选择故事分类")
                        return@onClick
                    }
                    category.add(selected)
                }

                0 -> {
                    //添加自己配置的
                    playDetail?.category?.let {
                        category.addAll(it)
                    }
                }
            }
            val otherRoles = mBind.roleSort.getOtherCharacters()

            // 验证其他角色名直接空值判断
            otherRoles.forEachIndexed { index, role ->
                val name = role.name
                val desc = role.description
                if (name.isNullOrBlank()) {
                    showMsg("请输入第${index + 1}个配角的名字")
                    return@onClick
                }
                if (desc.isNullOrBlank()) {
                    showMsg("请输入第${index + 1}个配角的人物简介")
                    return@onClick
                }
            }

            // 验证开局设定
            if (startSet.isBlank()) {
                showMsg("请输入开局设定")
                return@onClick
            }
            // The lead goes out with characterType 1 and status 1, supporting characters with 2
            // and 0. This matches the status 1 and 0 split that fillFromPlayDetail and
            // syncRoleSetData use for lead and others.
            val mainCharacter = MainCharacter(
                name = mainName,
                description = mainRole,
                characterType = 1,
                status = 1
            )
            val subCharacters = mutableListOf<MainCharacter>()
            if (otherRoles.isNotEmpty()) {
                for (role in otherRoles) {
                    subCharacters.add(MainCharacter(name = role.name, description = role.description, characterType = 2, status = 0))
                }
            }
            // The arguments are positional, so their order must follow the constructor's
            // parameters.
            val req = StartPlayNovelReq(
                novelId, title, worldSet, startSet, mainCharacter, subCharacters, chapterCount, category, novelType
            )
            homeViewModel.startPlay(req)
        }
    }

    // 根据小说类型初始化角色和分类列表
    fun setupRoleLists(novelType: Int, sceneType: Int) {
        if (novelType == 0) {
            mBind.storyTitle.visibility = View.GONE
            mBind.addItemView.visibility = View.GONE
            mBind.ryRoleCategory.visibility = View.VISIBLE
            val manager = FlexboxLayoutManager(this)
            manager.setFlexDirection(0)
            manager.setAlignItems(2)
            manager.setJustifyContent(0)
            manager.setFlexWrap(1)
            mBind.ryRoleCategory.layoutManager = manager
            originalRoleAdapter = RoleInfoAdapter(this, object : OnItemClickListener {
                // A null item is ignored. The lead is marked selected only when the tapped item's
                // status is 1, and in either case syncRoleSetData rebuilds the lead and supporting
                // sections from all chips.
                override fun onItemClick(position: Int) {
                    val character = originalRoleAdapter.getData()[position]
                    if (character != null) {
                        selectedRoleName = if (character.status == 1) character.name else null
                        syncRoleSetData()
                    }
                }
            })
            mBind.ryRoleCategory.adapter = originalRoleAdapter
        } else if (novelType == 1) {
            mBind.categoryTitle.visibility = View.VISIBLE
            mBind.ryCategory.visibility = View.VISIBLE
            val manager = FlexboxLayoutManager(this)
            manager.setFlexDirection(0)
            manager.setAlignItems(2)
            manager.setJustifyContent(0)
            manager.setFlexWrap(1)
            mBind.ryCategory.layoutManager = manager
            roleChooseAdapter = RoleChooseAdapter(this, object : OnItemClickListener {
                // A chip whose status is not 1 clears the choice, so the start button then asks
                // for a category.
                override fun onItemClick(position: Int) {
                    val back = roleChooseAdapter.getData()[position]
                    if (back != null) {
                        selectedCategory = if (back.status == 1) back.string else null
                    }
                }
            })
            mBind.ryCategory.adapter = roleChooseAdapter
            mBind.storyTitle.visibility = View.GONE
            mBind.addItemView.visibility = View.GONE
        }
    }

    //监听输入框，及时处理
    private fun setupNameEditorListener() {
        // setHorizontallyScrolling(false) with unlimited lines lets a long name wrap over several
        // lines while the IME action is set to done.
        mBind.etLeadName.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
        }
        // Blank input gets a toast and the event is consumed, leaving the field as is. Otherwise
        // the name is propagated like the other rename paths. Returning false for other actions
        // leaves them to default handling.
        mBind.etLeadName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val newName = mBind.etLeadName.text.toString().trim()
                if (newName.isBlank()) {
                    ToastUtil.showMsg("请输入主角姓名")
                    return@setOnEditorActionListener true
                }
                Log.d("change-3-", "$newName----$mainCharacterName")
                //关联修改人物设定，开局设定
                if (mainCharacterName.isNotEmpty()) {
                    mBind.etPersonNote.setEtText(mBind.etPersonNote.getEtText().replace(mainCharacterName, newName, false))
                    mBind.etStartSet.setEtText(mBind.etStartSet.getEtText().replace(mainCharacterName, newName, false))
                    //同步配角设定的其它人物
                    mBind.roleSort.refreshOtherCharacters(mainCharacterName, newName)
                }
                mainCharacterName = newName
                true
            } else {
                false
            }
        }
    }


    /**
     * 键盘处理事件
     */

    private fun observeKeyboardLayout(text: EditText) {
        // Removing the previous listener first keeps exactly one active, however many times the
        // add tap repeats.
        val rootView = mBind.root
        keyboardLayoutListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = CreateChapterActivity.KeyboardLayoutListener(
            mBind, text, this
        )
        keyboardLayoutListener = listener
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // 设置发送编辑区域操作
    private fun addEditActionListener(text: EditText) {
        // On the send action it rejects blank text, an existing title, or more than 20 characters
        // (20 passes, 21 fails). On success it appends the item, clears the field and hides the
        // keyboard. Every send outcome consumes the event.
        text.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = text.text.toString().trim()
                if (content.isBlank()) {
                    showMsg("请输入故事分类")
                    return@setOnEditorActionListener true
                } else {
                    if (mBind.addItemView.containsTitle(content)) {
                        showMsg("分类已存在")
                        return@setOnEditorActionListener true
                    }
                    if (content.length > 20) {
                        showMsg("分类字符不能超过20")
                        return@setOnEditorActionListener true
                    }
                    mBind.addItemView.appendItem(AddItemBean(content))
                    text.setText("")
                    hideSoftInputWithCallback(text) {}
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    /**
     * DelayedHandler acts only on this message code. While handler is null nothing is scheduled.
     */
    private fun scheduleDelayedShow() {
        val message = Message.obtain()
        message.what = 1003
        handler?.sendMessageDelayed(message, 5000)
    }

    /**
     * Registers one observer per result stream. Several of them show the loading dialog on start,
     * and their success and end callbacks dismiss it.
     */
    override fun observe() {
        loginViewModel.webConfigState
            .observe(this, object : BaseStateObserver<WebConfigInfo>() {
                override fun getRespDataStart() {

                }

                // Stores the config for later use and immediately opens its VIP page.
                override fun getRespDataSuccess(webConfigInfo: WebConfigInfo) {
                    webConfig = webConfigInfo
                    val extra = webConfigInfo.webExtra
                    openFullWebPageWithVoucher(extra.vipDialog)
                }
            })

        loginViewModel.homeUserInfoState
            .observe(this, object : BaseStateObserver<UserInfoBean>() {
                override fun getRespDataStart() {

                }

                // A type 0 (non-VIP) result clears the length choice and sets chapterCount to -1,
                // so starting needs a new choice. It then opens the VIP page from the cached
                // config, or requests the config first. Any other type turns edit mode off and
                // uses the large fixed count.
                override fun getRespDataSuccess(userInfoBean: UserInfoBean) {
                    dismissLoadingDialog()
                    mBind.rlToolbar.setTitle("来自" + userInfoBean.userName + "的想象力")
                    if (userInfoBean.userVipType == 0) {
                        //清空原先数据，去勾选
                        mBind.articleView.clear()
                        mBind.articleView.setEditMode(true)
                        chapterCount = -1
                        showMsg("无限章节是会员专享功能")
                        //弹出会员中心
                        val app = webConfig
                        if (app != null) {
                            openFullWebPageWithVoucher(app.webExtra.vipDialog)
                        } else {
                            loginViewModel.shareConfig()
                        }
                    } else {
                        mBind.articleView.setEditMode(false)
                        chapterCount = 99999999
                    }
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                    dismissLoadingDialog()
                }
            })

        loginViewModel.cachedUserInfoState
            .observe(this, object : BaseStateObserver<UserInfoBean>() {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                // Updates only the toolbar title and the edit mode; unlike homeUserInfoState it
                // leaves chapterCount alone.
                override fun getRespDataSuccess(userInfoBean: UserInfoBean) {
                    dismissLoadingDialog()
                    mBind.rlToolbar.setTitle("来自" + userInfoBean.userName + "的想象力")
                    if (userInfoBean.userVipType == 0) {
                        mBind.articleView.setEditMode(true)
                    } else {
                        mBind.articleView.setEditMode(false)
                    }
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                    dismissLoadingDialog()
                }
            })

        homeViewModel.getCreatePlayInfo()
            .observe(this, object :
                BaseStateObserver<CreatePlayInfo>() {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                // Opens the play screen with the result and finishes this one, then posts
                // EventEntity(1) for other subscribers.
                override fun getRespDataSuccess(createPlayInfo: CreatePlayInfo) {
                    dismissLoadingDialog()
                    ARouter.getInstance()
                        .build("/kb_home/ui/PlayChapterActivity")
                        .withParcelable("chapter_info", createPlayInfo)
                        .navigation()
                    finish()
                    EventBus.getDefault().post(EventEntity(1))
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<CreatePlayInfo>) {
                    dismissLoadingDialog()
                }
            })

        homeViewModel.getAgentTags()
            .observe(this, object : BaseStateObserver<List<String>>() {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                // Empty names are dropped, and the name equal to selectedCategory gets status 1 so
                // the saved choice shows as selected. An empty list leaves the adapter unchanged.
                override fun getRespDataSuccess(category: List<String>) {
                    dismissLoadingDialog()
                    val tags = arrayListOf<FeedBack>()
                    if (category.isNotEmpty()) {
                        category.forEach { cate ->
                            if (!TextUtils.isEmpty(cate)) {
                                tags.add(FeedBack(cate, if (cate.equals(selectedCategory)) 1 else 0))
                            }
                        }
                        roleChooseAdapter.setData(tags)
                    }
                }

                override fun getRespDataEnd(list: BaseResp<List<String>>) {
                    dismissLoadingDialog()
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }
            })

        homeViewModel.playDetail
            .observe(this, object : BaseStateObserver<QueryPlayDetail>() {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                // Stores the detail and fills the form. For type 1 it then requests all
                // categories, so the chips can be built around the selectedCategory just set.
                override fun getRespDataSuccess(it: QueryPlayDetail) {
                    dismissLoadingDialog()
                    playDetail = it
                    fillFromPlayDetail(it)
                    if (1 == novelType) {
                        homeViewModel.queryAllCategory()
                    }
                }

                override fun getRespDataEnd(value: BaseResp<QueryPlayDetail>) {
                    dismissLoadingDialog()
                }
            })

    }

    /**
     * Fills the type-specific widgets first, then the shared fields. The lead name read back from
     * the field becomes mainCharacterName, so later renames replace it.
     */
    private fun fillFromPlayDetail(detail: QueryPlayDetail) {
        when (novelType) {
            0 -> {
                // The lead is forced to status 1 so the chips and syncRoleSetData treat it as the
                // lead. Supporting characters keep the status they arrived with.
                val roleInfos = arrayListOf<MainCharacter>()
                detail.mainCharacter?.let {
                    it.status = 1
                    roleInfos.add(it)
                }

                if (!detail.subCharacters.isNullOrEmpty()) {
                    detail.subCharacters.forEach {
                        roleInfos.add(it)
                    }
                }
                originalRoleAdapter.setData(roleInfos)
                mBind.roleSetTitle.visibility = View.VISIBLE
                mBind.roleSort.visibility = View.VISIBLE
            }
            1 -> {
                mBind.categoryTitle.visibility = View.VISIBLE
                mBind.ryCategory.visibility = View.VISIBLE
                // Keeps the last non-empty entry other than 其他: ["Fantasy", "其他"] gives "Fantasy".
                // If every entry is 其他 or empty, selectedCategory keeps its previous value.
                if (!detail.category.isNullOrEmpty()) {
                    detail.category?.forEach {
                        if (!TextUtils.isEmpty(it) && !"其他".equals(it)) {
                            selectedCategory = it
                        }
                    }
                }
                if (!detail.subCharacters.isNullOrEmpty()) {
                    mBind.roleSort.refreshData(detail.subCharacters.toMutableList())
                    mBind.roleSort.setFakeName()
                }
            }
            2 -> {
                // Replaces the story type items with the saved categories, in their saved order.
                if (!detail.category.isNullOrEmpty()) {
                    val list = arrayListOf<AddItemBean>()
                    for (item in detail.category) {
                        list.add(AddItemBean(item))
                    }
                    mBind.addItemView.setItems(this, list)
                }
                if (!detail.subCharacters.isNullOrEmpty()) {
                    mBind.roleSort.refreshData(detail.subCharacters.toMutableList())
                    mBind.roleSort.setFakeName()
                }
            }
        }
        "ok@-赋值 ${detail.title}--${detail.worldSetting}".logDebug()
        mBind.etChapterTitle.setEtText(detail.title)
        mBind.etWorldSet.setEtText(detail.worldSetting)
        detail.mainCharacter?.let {
            mBind.etLeadName.setText(it.name)
            mainCharacterName = mBind.etLeadName.text.toString().trim()
            mBind.etPersonNote.setEtText(it.description)
        }
        mBind.etStartSet.setEtText(detail.startSetting)
    }

    /**
     * Starts the streamed draft only for a non-null title. Each callback fills its section as data
     * arrives and scrolls to it. The button becomes active only through the delayed message sent
     * from onOutlineEnd.
     */
    private fun regenerateStory(title: String?) {
        title?.let {
            val req = NovelBackBoneReq(title)
            homeViewModel.novelBackBone(req, object : DraftActionCallback {
                // An empty message is ignored; any other message is shown and then the screen
                // finishes.
                override fun onStreamError(message: String) {
                    if (!TextUtils.isEmpty(message)) {
                        showMsg(message)
                        finish()
                    }
                }

                override fun onLeadStart() {
                    scrollToPos(mBind.majorRoleSet)
                }

                override fun onOtherCharacterName(data: String) {
                    "配角姓名@@--$data--".logDebug()
                    mBind.roleSort.refreshName(data)
                }

                override fun onNovelId(id: String) {
                    //设置小说ID
                    novelId = id
                }

                // Scrolls to the section's bottom edge before replacing its text.
                override fun onOutline(text: String) {
                    scrollToPos(mBind.clStartSetTitle, false)
                    mBind.etStartSet.setEtText(text)
                }

                override fun onOutlineEnd() {
                    "开局设定over".logDebug()
                    // Reveals the note area and activates the start button 5 seconds later.
                    scheduleDelayedShow()
                }

                override fun onFailure() {
                    "sseFail---over".logDebug()
                    mBind.loadingLayout.visibility = View.GONE
                    mBind.lotAnim.cancelAnimation()
                    mBind.lotAnim.clearAnimation()
                }

                override fun onNovelTypesEnd() {
                    // Appends the 增加 entry with its flag set to true after the streamed
                    // categories. The start button skips this title when collecting categories.
                    mBind.addItemView.addItem(this@CreateChapterActivity, "增加", true)
                    "故事分类over".logDebug()
                }

                override fun onOtherCharacterDescription(data: String) {
                    "配角简介@@--$data--".logDebug()
                    mBind.roleSort.refreshDes(data)
                }

                override fun onClosed() {
                    "sse---over".logDebug()
                }

                override fun onWorldSettingStart() {
                    scrollToPos(mBind.worldSetTitle)
                    mBind.loadingLayout.visibility = View.GONE
                    mBind.lotAnim.cancelAnimation()
                    mBind.lotAnim.clearAnimation()
                }

                override fun onWorldSetting(data: String) {
                    mBind.etWorldSet.setEtText(data)
                    "世界设定---$data".logDebug()
                }

                override fun onOtherCharactersEnd() {
                    "配角设定over".logDebug()
                    mBind.roleSort.setFakeName()
                }

                override fun onLeadEnd() {
                    "主角设定over".logDebug()
                    // Captures the streamed name as the base for later renames; without this the
                    // first rename would not update the texts.
                    mainCharacterName = mBind.etLeadName.text.toString().trim()
                }

                override fun onWorldSettingEnd() {
                    "世界设定over".logDebug()
                }

                override fun onOtherCharacterAdded() {
                    // Scrolls to the bottom of roleSort, then adds a new row to it.
                    scrollToPos(mBind.roleSort, false)
                    mBind.roleSort.addData()
                }

                override fun onNovelTypesStart() {
                    scrollToPos(mBind.storyTitle)
                    mBind.loadingLayout.visibility = View.GONE
                    mBind.lotAnim.cancelAnimation()
                    mBind.lotAnim.clearAnimation()
                }

                override fun onNovelType(name: String, selected: Boolean) {
                    "故事分类--$name--$selected".logDebug()
                    mBind.addItemView.addItem(this@CreateChapterActivity, name, selected)
                }

                override fun onLeadDescription(data: String) {
                    mBind.etPersonNote.setEtText(data)
                }

                override fun onOtherCharactersStart() {
                    scrollToPos(mBind.roleSetTitle)
                }

                override fun onLeadName(text: String) {
                    mBind.etLeadName.setText(text)
                }

                override fun onOutlineStart() {
                    scrollToPos(mBind.startSetTitle)
                }

            })
        }
    }


    /**
     * Splits the chip data: status 0 items become the supporting list for roleSort, and every
     * other item, including a null one, fills the lead fields, so the last such item wins.
     * Example: [lead status 1, A status 0, B status 0] fills the lead from the first item and
     * gives roleSort [A, B].
     */
    private fun syncRoleSetData() {
        val roleData = originalRoleAdapter.getData()
        val others = arrayListOf<MainCharacter>()
        if (roleData.size > 0) {
            roleData.forEach {
                if (it?.status == 0) {
                    others.add(it)
                } else {
                    mBind.etLeadName.setText(it?.name)
                    mainCharacterName = mBind.etLeadName.text.toString().trim()
                    mBind.etPersonNote.setEtText(it?.description)
                }
            }
        }
        //刷新数据
        mBind.roleSort.clearSetData(others)
        mBind.roleSetTitle.visibility = View.VISIBLE
        mBind.roleSort.visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 获取当前焦点视图
                val v: View? = currentFocus
                if (isTouchOutsideEditText(v, ev)) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (focusedEditText != null) {
                        // Only the lead-name field gets the propagation; any other focused field
                        // is simply unfocused.
                        if (true == (focusedEditText?.id == mBind.etLeadName.id)) {
                            val newName = mBind.etLeadName.text.toString().trim()
                            if (newName.isBlank()) {
                                ToastUtil.showMsg("请输入主角姓名")
                                return super.dispatchTouchEvent(ev)
                            }

                            hideKeyboard(v)
                            Log.d("change-3-", "$newName----$mainCharacterName")
                            //关联修改人物设定，开局设定
                            if (mainCharacterName.isNotEmpty()) {
                                mBind.etPersonNote.setEtText(
                                    mBind.etPersonNote.getEtText().replace(mainCharacterName, newName, false)
                                )
                                mBind.etStartSet.setEtText(
                                    mBind.etStartSet.getEtText().replace(mainCharacterName, newName, false)
                                )
                                //同步配角设定的其它人物
                                mBind.roleSort.refreshOtherCharacters(mainCharacterName, newName)
                            }
                            mainCharacterName = newName
                        } else {
                            if (focusedEditText?.id == mBind.etLeadName.id) {

                            }
                        }
                        // The non-null check above guarantees this. Clearing both the focus and
                        // the reference means the next press starts fresh.
                        focusedEditText!!.clearFocus()
                        focusedEditText = null
                    }
                }
                return super.dispatchTouchEvent(ev)
            }
        }

        // Non-press events skip the focus logic and go to the window's views, falling back to
        // onTouchEvent when none of them handles the event.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * 判断当前触摸位置是否在EditText之外
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // 检查当前焦点视图是否为EditText
        if (v != null && v is EditText) {
            // Records the focused field as a side effect, and dispatchTouchEvent relies on this. A
            // focused view that is not an EditText, or no focus at all, never counts as outside.
            focusedEditText = v
            // 获取EditText在窗口中的位置
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            // The bounds are in window coordinates and exclusive, so a press exactly on an edge
            // counts as outside. Example: left 40 and width 200 give an inside range of 40 < x <
            // 240.
            val right = left + v.width
            val bottom = top + v.height

            // 判断触摸点是否在EditText之外
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }


    /**
     * Runs on every layout pass of the root while installed. When etSend has focus, a hidden area
     * taller than 15% of the root height counts as an open keyboard, and addItemLy is lifted by
     * that height less the navigation bar. Otherwise the bar is hidden and tvComment shown.
     * Example: root 2000 and visible bottom 1200 give 800 > 300; with a navigation bar of 100 the
     * translation is -700.
     */
    private class KeyboardLayoutListener(
        private val binding: ActivityCreateChapterBinding,
        private val text: EditText,
        private val activity: CreateChapterActivity
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.root.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            val screenHeightThreshold = screenHeight * 0.15

            val location = IntArray(2)
            text.getLocationOnScreen(location)
            val navBarHeight = AppUtils.getNavigationBarHeightIfRoom(activity)

            // Focus on etSend, not keyboard size alone, decides whether the bar can show at all.
            val isKeypadVisible = activity.currentFocus?.id == activity.mBind.etSend.id

            if (isKeypadVisible) {
                if (keypadHeight <= screenHeightThreshold) {
                    // Resetting the translation puts the bar back at its base position for the
                    // next time it opens.
                    activity.mBind.addItemLy.translationY = 0f
                    activity.mBind.tvComment.visibility = View.VISIBLE
                    activity.mBind.etSend.hint = "请输入故事分类"
                    activity.mBind.addItemLy.visibility = View.INVISIBLE
                } else {
                    activity.mBind.addItemLy.translationY = -keypadHeight.toFloat() + navBarHeight
                    activity.mBind.etSend.hint = "请输入故事分类"
                    activity.mBind.tvComment.visibility = View.GONE
                    activity.mBind.addItemLy.visibility = View.VISIBLE
                }
            } else {
                activity.mBind.tvComment.visibility = View.VISIBLE
                activity.mBind.etSend.hint = "请输入故事分类"
                activity.mBind.addItemLy.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Applies the same 15% keyboard test to the regenerate dialog's root. Example: root 2400 and
     * visible bottom 2300 give 100 ≤ 360, so the dialog stays at translation 0.
     */
    private fun adjustInputDialogTranslation(
        binding: ActivityCreateChapterBinding,
        activity: CreateChapterActivity,
        dialog: ModifyInputDialog
    ): Unit {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.root.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        val screenHeightThreshold = screenHeight * 0.15

        val location = IntArray(2)
        binding.etSend.getLocationOnScreen(location)
        val navBarHeight = AppUtils.getNavigationBarHeightIfRoom(activity)
        if (keypadHeight <= screenHeightThreshold) {
            dialog.binding.root.translationY = 0f
        } else {
            dialog.binding.root.translationY = -keypadHeight.toFloat() + navBarHeight
        }
    }

    /**
     * Built on the thread that creates it (init or the dialog confirm). It handles only code 1003,
     * showing clNote and activating the start button if the activity is still reachable.
     */
    private class DelayedHandler(createChapterActivity: CreateChapterActivity) : Handler() {
        // 保持Activity的弱引用，避免内存泄漏
        private val activityRef: WeakReference<CreateChapterActivity> = WeakReference(createChapterActivity)

        override fun handleMessage(msg: Message) {
            if (msg.what == 1003) {
                // 获取Activity实例并操作UI
                val activity = activityRef.get()
                if (activity != null) {
                    activity.mBind.clNote.visibility = View.VISIBLE
                    activity.showCreateStoryState()
                }
            }
        }
    }

    /**
     * Shared by system back and toolbar back. Confirm finishes the screen, cancel does nothing
     * more, and the content wording follows generationFinished.
     */
    private fun showExitConfirmDialog(): Unit {
        val dialog = BaseBottomDialog()
        val bundle = Bundle()
        val dialogInfo = BaseBottomDialog.BaseDialogInfo()
        dialogInfo.title = "确认退出该故事?"
        dialogInfo.content = if (generationFinished) "故事生成完成，现在退出不会保留" else "故事正在生成中，现在退出不会保留"
        dialogInfo.confirm = "确认"
        dialogInfo.confirmBgColor = com.sysavia.kb_user.R.drawable.yx_btn_bg
        dialogInfo.cancel = "取消"
        bundle.putSerializable("base_dialog_info", dialogInfo)
        dialog.arguments = bundle
        dialog.listener = (object : BaseBottomDialog.DialogActionListener {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {

            }

        })
        dialog.show(supportFragmentManager)
    }

    private fun showInputDialog(title: String?) {
        val dialog = ModifyInputDialog()
        val bundle = Bundle()
        val inputDialogInfo = ModifyInputDialog.InputDialogInfo()
        inputDialogInfo.msg = title ?: ""
        inputDialogInfo.specialLength = inputDialogInfo.msg.length
        bundle.putSerializable("input_dialog_info", inputDialogInfo)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager)
        dialog.listener = (object : ModifyInputDialog.InputConfirmListener {
            // Returns the screen to the generating state (overlay, inactive button, regenerating
            // text) and starts a new stream for the edited title. It then scrolls to the top and
            // empties every generated section.
            override fun onConfirm(title: String) {
                //重新生成
                generationFinished = false
                // Scene type 2 never created a handler, so one is made here; otherwise the new
                // outline end could not activate the button.
                if (handler == null) handler = DelayedHandler(this@CreateChapterActivity)
                // The dialog's keyboard listener is removed because the dialog's input is done.
                inputDialogLayoutListener?.let { mBind.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                inputDialogLayoutListener = null
                mBind.loadingLayout.visibility = View.VISIBLE
                mBind.loadingLayout.onClick {}
                mBind.lotAnim.loop(true)
                mBind.lotAnim.playAnimation()
                mBind.etChapterTitle.setEtText(title)
                mBind.loading.visibility = View.VISIBLE
                mBind.btn.setBackgroundResource(R.drawable.shape_chapter_create_unbg)
                mBind.tvCreating.text = resources.getString(R.string.home_regenerating)
                mBind.tvCreating.setTextColor(Color.parseColor("#FF666666"))
                regenerateStory(title)
                mBind.scrollView.smoothScrollTo(0, 0)
                mBind.addItemView.clearItems()
                mBind.etWorldSet.setEtText("")
                mBind.etLeadName.setText("")
                mBind.etPersonNote.setEtText("")
                mBind.roleSort.clearAll()
                mBind.etStartSet.setEtText("")

            }

        })

        val binding = mBind
        val activity = this@CreateChapterActivity
        // Removing the old listener keeps a single dialog listener even when the dialog is opened
        // repeatedly without confirming.
        inputDialogLayoutListener?.let { mBind.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            adjustInputDialogTranslation(binding, activity, dialog)
        }
        inputDialogLayoutListener = layoutListener
        mBind.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Deferred through BaseApplication.post. top scrolls to the view's top edge, otherwise to its
     * bottom edge; both are measured in the view's parent, which matches the scroll offset only
     * when that parent is the scroll content.
     */
    fun scrollToPos(view: View, top: Boolean = true) {
        BaseApplication.post {
            //平滑
            if (top) {
                val y = view.top
                mBind.scrollView.smoothScrollTo(0, y)
            } else {
                // 获取控件底部在 ScrollView 中的相对位置
                val y = view.bottom
                mBind.scrollView.smoothScrollTo(0, y)
            }
        }
    }

    /**
     * Drops any pending 1003 message, so the delayed reveal cannot run after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

}
