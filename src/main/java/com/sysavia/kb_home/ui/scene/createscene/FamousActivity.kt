/*
 * Activity screen where the user fills five text fields (title, world intro, protagonist name,
 * character description and opening setting) to start a play on a novel. initData reads the intent
 * extras, reuses the passed draft or builds a new one, and prefills the fields from restart,
 * prepare-play or fetched novel-detail data. Each prefill also copies the field text into
 * draftState, so hasUnsavedChanges can later tell user edits from prefilled text. Text watchers
 * restyle the fields and the submit button. The create button validates and calls joinPlay, whose
 * success removes the draft and opens the chapter screen. Exiting, or an EventEntity of type 1000,
 * stores the current text back into the draft through saveDraft.
 */
package com.sysavia.kb_home.ui.scene.createscene

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.GetNovelDetailReq
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.databinding.ActivityFamousBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.CharacterDesc
import com.sysavia.kb_user.bean.JoinPlayReq
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.jalvalin.dialog.BaseBottomDialog
import com.sysavia.kb_home.util.PlayNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter opens this screen by this path, so other modules must use exactly this string.
 */
@Route(path = "/kb_home/ui/FamousActivity")
class FamousActivity : BaseActivity<ActivityFamousBinding>() {
    /**
     * Used with the draft's date as the storage key for SaveSceneUtil, and passed on to the
     * chapter screen after a successful join.
     */
    private var agentId: String? = null
    /**
     * Needed both for the novel-detail request and for joinPlay; while it is null the create
     * button does nothing.
     */
    private var novelId: String? = null
    /**
     * A value of 1 is what makes fillFromDraft fetch the novel detail; saveDraft rewrites the
     * stored draft's copy to 3.
     */
    private var sceneType: Int = 0
    /**
     * The three resolve functions check this before restartBean, so a non-null value takes
     * priority for the saved suggestions and cover.
     */
    private var preparePlay: PreparePlay? = null
    private var restartBean: RestartBean? = null
    private var sceneBg: String? = null
    /**
     * Always non-null once initData has run; its date field identifies the stored draft when
     * saving and removing.
     */
    private var draftBean: SaveCreateSceneBean.SaveBean? = null
    private var draftDate: Long = 0
    /**
     * One job shared by all five fields, so each edit cancels whatever background restyle is still
     * pending from the previous edit.
     */
    private var debounceJob: kotlinx.coroutines.Job? = null
    private val loginViewModel by viewModel<LoginViewModel>()
    private val homeViewModel by viewModel<HomeViewModel>()
    /**
     * Snapshot of each field's text as last set by a prefill, and the fallback cover for
     * resolveCoverUrl. A field no prefill touched keeps whatever InitDataFamous starts with.
     */
    private var draftState = InitDataFamous()
    override fun getLayoutID(): Int = R.layout.activity_famous

    /**
     * Click handlers are wired first; initData then fills the fields before the text watchers are
     * attached.
     */
    override fun init() {
        initClick()
        initData()
    }

    override fun observe() {
        initObserves()
    }

    /**
     * Back presses go through the unsaved-changes check instead of closing the screen directly.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so the activity keeps receiving events while
        // stopped and stops only when it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun initData() {
        agentId = intent.getStringExtra("agent_id")
        novelId = intent.getStringExtra("novel_id")
        sceneType = intent.getIntExtra("SCENE_TYPE", 0)
        preparePlay = intent.getParcelableExtra("PREPARE_PLAY")
        restartBean = intent.getParcelableExtra("RESTART_INFO")
        draftBean = intent.getParcelableExtra("DRAFT_INFO")
        sceneBg = intent.getStringExtra("SCENE_BG")
        // The name field is never user-editable, so a name can only come from a prefill source.
        // Without one, the create button stays blocked at the name check.
        mBind.etName.isEnabled = false

        // A passed draft keeps its own date, so later saves and the final removal address the same
        // stored entry.
        if (draftBean != null) {
            fillFromDraft(draftBean!!)
            draftDate = draftBean!!.date
        } else {
            // A fresh draft is built from the intent values, with the same timestamp in its first
            // two arguments. fillFromDraft can then treat new and resumed screens alike.
            val t = System.currentTimeMillis()
            draftBean = SaveCreateSceneBean.SaveBean(
                t,
                t,
                agentId,
                novelId,
                sceneType,
                preparePlay,
                restartBean,
                sceneBg
            )
            fillFromDraft(draftBean!!)
        }
        // The watchers are attached after the synchronous prefill, so those setText calls do not
        // trigger them. Novel detail arrives later, and its setText calls do run the watchers.
        addTextWatchers()
    }


    private fun initClick() {
        mBind.chatBack.onClick {
            confirmExit()
        }
        with(mBind.btnCreate) {
            onClick {
                // Values are trimmed, so text made only of spaces fails the checks below.
                val title = mBind.etTitle.text.toString().trim()
                val worldIntro = mBind.etWorld.text.toString().trim()
                val name = mBind.etName.text.toString().trim()
                val characterDesc = mBind.etCharacter.text.toString().trim()
                val openingSetting = mBind.etOpening.text.toString().trim()

                // The checks run in field order, and only the first blank field is reported. For
                // example, with a title but an empty world intro, only the world-intro message
                // appears.
                if (title.isBlank()) {
                    showMsg("请输入标题")
                    return@onClick
                }
                if (worldIntro.isBlank()) {
                    showMsg("请输入世界简介")
                    return@onClick
                }
                if (name.isBlank()) {
                    showMsg("请输入主角名称")
                    return@onClick
                }
                if (characterDesc.isBlank()) {
                    showMsg("请输入人物记")
                    return@onClick
                }
                if (openingSetting.isBlank()) {
                    showMsg("请输入开局设定")
                    return@onClick
                }
                // With no novelId the click fails silently: no request and no message.
                novelId?.let { novelId ->
                    loginViewModel.joinPlay(
                        JoinPlayReq(
                            novelId,
                            title,
                            worldIntro,
                            CharacterDesc(
                                name,
                                characterDesc,
                                openingSetting
                            )
                        )
                    )
                }
            }
        }
    }

    private fun initObserves() {
        // Each callback other than start dismisses the loading dialog, so it closes on success and
        // in the other reported outcomes.
        homeViewModel.getNovelDetailState().observe(this, object : BaseStateObserver<NovelDetail>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: NovelDetail) {
                dismissLoadingDialog()
                fillFromNovelDetail(it)
            }

            override fun getRespDataEnd(value: BaseResp<NovelDetail>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        loginViewModel.joinPlayInfoState
            .observe(this, object : BaseStateObserver<CreatePlayInfo>() {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                override fun getRespDataSuccess(createPlayInfo: CreatePlayInfo) {
                    dismissLoadingDialog()
                    // 正常添加流程：移除草稿
                    draftBean?.let {
                        // The stored draft is removed by agentId and draft date before leaving,
                        // whether or not this screen ever saved it.
                        SaveSceneUtil.removeCurrentLoadBean(agentId, it.date)
                    }
                    // The chapter screen opens and this screen finishes only when agentId is
                    // present; otherwise the user stays here.
                    agentId?.let { agentId ->
                        ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                            .withParcelable("chapter_info", createPlayInfo)
                            .withString("agent_id", agentId)
                            .navigation()
                        finish()
                    }
                    // Other subscribers get the type 1 event. This activity is also registered,
                    // but onMessageEvent has no branch for type 1 and ignores it.
                    EventBus.getDefault().post(EventEntity(1))
                }

                override fun getRespDataEnd(value: BaseResp<CreatePlayInfo>) {
                    dismissLoadingDialog()
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Delivered on the main thread because saveDraft reads the EditText views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventEntity: EventEntity) {
        when (eventEntity.type) {
            1000 -> {
                saveDraft()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the screen returns to the foreground, and registering an already
        // registered subscriber again makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Priority is preparePlay, then restartBean, then draftState. For example, a preparePlay with
     * a null coverUrl returns null, not the cover held in draftState.
     */
    private fun resolveCoverUrl(): String? {
        return when {
            preparePlay != null -> preparePlay?.coverUrl
            restartBean != null -> restartBean?.coverUrl
            else -> draftState.coverUrl
        }
    }

    /**
     * Only preparePlay supplies an outline. Any other case gives "", which saveDraft replaces with
     * its example opening.
     */
    private fun resolveOutline(): String? {
        return when {
            preparePlay != null -> preparePlay?.outline
            else -> ""
        }
    }

    /**
     * Gives "" when neither source is present, and saveDraft turns that into its placeholder
     * prompt.
     */
    private fun resolveCharacterDesc(): String? {
        return when {
            preparePlay != null -> preparePlay?.characterDescription
            restartBean != null -> restartBean?.characterDesc
            else -> ""
        }
    }

    /**
     * Sources are applied in order, so later ones overwrite earlier ones: novel detail or restart
     * data first, then the scene background, then preparePlay. A draft saved earlier has sceneType
     * 3, so reopening it skips the novel fetch and restores the text from its preparePlay.
     */
    private fun fillFromDraft(draft: SaveCreateSceneBean.SaveBean) {
        if (draft.sceneType == 1) {
            // The request is asynchronous, so its fields are filled later by the novel-detail
            // observer. That fill can overwrite what preparePlay set here.
            novelId?.let { homeViewModel.getNovelDetail(GetNovelDetailReq(it)) }
        } else {
            draft.restartBean?.let { fillFromRestart(it) }
        }
        draft.sceneBg?.let {
            mBind.sceneIv.loadRoundedImage(it, 8)
            draftState.coverUrl = it
        }
        draft.preparePlay?.let { pp ->
            pp.coverUrl?.let {
                mBind.sceneIv.loadRoundedImage(it, 8)
                draftState.coverUrl = it
            }
            mBind.etTitle.setText(pp.title)
            // Reading back from the view, not from pp.title, keeps a null title as "". That
            // matches the toString values hasUnsavedChanges compares against.
            draftState.title = mBind.etTitle.text.toString()
            mBind.etWorld.setText(pp.description)
            draftState.description = mBind.etWorld.text.toString()
            updateFieldBackground(mBind.etTitle)
            updateFieldBackground(mBind.etWorld)
            PlayNavigator.prepareEditText(mBind.etWorld)
            // Without a typed value, the suggested text is only shown as a hint
            if (pp.characterDescriptionTv.isNullOrBlank()) {
                if (!pp.characterDescription.isNullOrBlank()) {
                    mBind.etCharacter.hint = pp.characterDescription
                }
            } else {
                mBind.etCharacter.setText(pp.characterDescriptionTv)
                draftState.characterDescription = mBind.etCharacter.text.toString()
                updateFieldBackground(mBind.etCharacter)
            }
            if (pp.outlineTv.isNullOrBlank()) {
                if (!pp.outline.isNullOrBlank()) {
                    mBind.etOpening.hint = pp.outline
                }
            } else {
                mBind.etOpening.setText(pp.outlineTv)
                draftState.outline = mBind.etOpening.text.toString()
                updateFieldBackground(mBind.etOpening)
            }
            // This is the only place a resumed draft gets its name back, since the name field
            // cannot be edited.
            mBind.etName.setText(pp.agentName)
            draftState.agentName = mBind.etName.text.toString()
            updateFieldBackground(mBind.etName)
            updateSubmitButton()
        }
    }

    /**
     * Cover, title and world intro are always overwritten here, even with empty values from the
     * response.
     */
    private fun fillFromNovelDetail(it: NovelDetail) {
        mBind.sceneIv.loadRoundedImage(it.coverUrl, 8)
        draftState.coverUrl = it.coverUrl
        // The protagonist name comes from agentInfo; without it, the name field and its snapshot
        // keep their earlier values.
        it.agentInfo?.let {
            mBind.etName.setText(it.agentName)
            draftState.agentName = mBind.etName.text.toString()
            updateFieldBackground(mBind.etName)
        }
        mBind.etTitle.setText(it.title)
        draftState.title = mBind.etTitle.text.toString()
        mBind.etWorld.setText(it.description)
        draftState.description = mBind.etWorld.text.toString()
        updateFieldBackground(mBind.etTitle)
        updateFieldBackground(mBind.etWorld)
        PlayNavigator.prepareEditText(mBind.etWorld)
        // The character and opening fields are recorded in draftState only when the novel
        // has a current character.
        it.currentCharacter?.let {
            draftState.agentName = mBind.etName.text.toString()
            updateFieldBackground(mBind.etName)
            mBind.etCharacter.setText(it.description)
            draftState.characterDescription = mBind.etCharacter.text.toString()
            updateFieldBackground(mBind.etCharacter)
            mBind.etOpening.setText(it.outline)
            draftState.outline = mBind.etOpening.text.toString()
            updateFieldBackground(mBind.etOpening)
        }
        updateSubmitButton()
    }

    /**
     * Cover, name, character and opening fields change only when the restart data has them. Title
     * and world intro are always set.
     */
    private fun fillFromRestart(restart: RestartBean) {
        restart.coverUrl?.let {
            mBind.sceneIv.loadRoundedImage(it, 8)
            draftState.coverUrl = it
        }

        mBind.etTitle.setText(restart.title)
        draftState.title = mBind.etTitle.text.toString()
        mBind.etWorld.setText(restart.description)
        draftState.description = mBind.etWorld.text.toString()
        updateFieldBackground(mBind.etTitle)
        updateFieldBackground(mBind.etWorld)
        PlayNavigator.prepareEditText(mBind.etWorld)
        restart.currentCharacter?.let {
            mBind.etName.setText(it.name)
            draftState.agentName = mBind.etName.text.toString()
            updateFieldBackground(mBind.etName)
            mBind.etCharacter.setText(it.description)
            draftState.characterDescription = mBind.etCharacter.text.toString()
            updateFieldBackground(mBind.etCharacter)
            mBind.etOpening.setText(it.outline)
            draftState.outline = mBind.etOpening.text.toString()

            updateFieldBackground(mBind.etOpening)
        }
        updateSubmitButton()
    }

    /**
     * Trimmed text decides the style: blank text gets the empty-field drawable, and anything else
     * gets the filled-field drawable.
     */
    private fun updateFieldBackground(field: EditText) {
        val text = field.text.toString().trim()
        if (text.isBlank()) {
            field.setBackgroundResource(R.drawable.shape_18dp_383838)
        } else {
            field.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        }
    }

    /**
     * Uses the same five trimmed checks as the create click, but only changes the button's look.
     * The button stays clickable in either state.
     */
    private fun updateSubmitButton() {
        val title = mBind.etTitle.text.toString().trim()
        val worldIntro = mBind.etWorld.text.toString().trim()
        val name = mBind.etName.text.toString().trim()
        val characterDesc = mBind.etCharacter.text.toString().trim()
        val openingSetting = mBind.etOpening.text.toString().trim()

        if (title.isBlank() || worldIntro.isBlank() || name.isBlank() || characterDesc.isBlank() || openingSetting.isBlank()) {
            mBind.btnCreate.setBackgroundResource(R.drawable.shape_ff141415_24)
            mBind.btnCreate.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mBind.btnCreate.setBackgroundResource(R.drawable.sure_bg)
            mBind.btnCreate.setTextColor(Color.parseColor("#FF25085E"))
        }
    }

    /**
     * Compares untrimmed text against the prefill snapshot. For example, a snapshot of "A" and a
     * field holding "A " counts as a change and brings up the keep-draft dialog.
     */
    private fun hasUnsavedChanges(): Boolean {
        if (draftState.title != mBind.etTitle.text.toString()) return true
        if (draftState.description != mBind.etWorld.text.toString()) return true
        if (draftState.agentName != mBind.etName.text.toString()) return true
        if (draftState.characterDescription != mBind.etCharacter.text.toString()) return true
        if (draftState.outline != mBind.etOpening.text.toString()) return true
        return false
    }


    /**
     * Only afterTextChanged does anything; the other two callbacks are required by the TextWatcher
     * interface.
     */
    private fun addTextWatchers() {
        mBind.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                debounceTextUpdate(mBind.etTitle, s.toString())
            }
        })
        mBind.etWorld.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                debounceTextUpdate(mBind.etWorld, s.toString())
            }
        })
        mBind.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                debounceTextUpdate(mBind.etName, s.toString())
            }
        })
        mBind.etCharacter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                debounceTextUpdate(mBind.etCharacter, s.toString())
            }
        })
        mBind.etOpening.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                debounceTextUpdate(mBind.etOpening, s.toString())
            }
        })
    }

    /**
     * The field background waits 100 ms and is dropped if any field changes again within that
     * time. The submit button below is updated at once on every change.
     */
    private fun debounceTextUpdate(field: EditText, text: String) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            // isBlank already treats whitespace-only text as blank, so this matches the trimmed
            // check in updateFieldBackground.
            if (text.isBlank()) {
                field.setBackgroundResource(R.drawable.shape_18dp_383838)
            } else {
                field.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            }
        }
        updateSubmitButton()
    }

    /**
     * Does nothing if draftBean is null, which cannot happen after initData. The current field
     * text and the resolved suggestions are packed into a PreparePlay, which becomes the draft's
     * restore source.
     */
    private fun saveDraft() {
        draftBean?.let { draft ->
            val title = mBind.etTitle.text.toString()
            val worldIntro = mBind.etWorld.text.toString()
            val name = mBind.etName.text.toString()
            val coverUrl = resolveCoverUrl()
            var characterDesc = resolveCharacterDesc()
            // Only an empty suggestion is replaced with the prompt text; a null suggestion stays
            // null.
            if (characterDesc != null) {
                if (characterDesc.isEmpty()) {
                    characterDesc = "请填写人物记"
                }
            }
            var outline = resolveOutline()
            // Without preparePlay this branch always runs, so the example opening is saved. It
            // then appears as the opening hint when the draft is reopened and the typed opening
            // was blank.
            if (outline != null && outline.isEmpty()) {
                outline =
                    "例如：我穿越到赤壁之战，成为一名曹操船上的小兵，孙权是我的结拜兄弟。"
            }

            // The raw field text is stored separately from the suggestions, so fillFromDraft can
            // tell typed values from hints.
            val characterDescription = mBind.etCharacter.text.toString()
            val outlineTv = mBind.etOpening.text.toString()

            // Arguments are positional and their order must match PreparePlay's constructor, or
            // values land in the wrong fields on restore.
            draft.preparePlay = PreparePlay(
                title,
                worldIntro,
                name,
                coverUrl,
                "",
                characterDesc,
                outline,
                characterDescription,
                outlineTv
            )
            // Setting 3 stops fillFromDraft from fetching the novel detail when this draft is
            // reopened.
            draft.sceneType = 3
            draft.upDataDate = System.currentTimeMillis()
            // Stored under agentId and the draft's original date, with the update time refreshed
            // just above.
            SaveSceneUtil.setCurrentLoadBean(draft, agentId, draft.date)
        }
    }

    // Leaves directly when nothing changed, otherwise asks whether to keep a draft
    fun confirmExit() {
        // Nothing edited since the last prefill, so the screen closes without asking.
        if (!hasUnsavedChanges()) {
            finish()
            return
        }
        // The dialog reads its texts from a serialized info object passed in its arguments under
        // the key below.
        val popupDialog = BaseBottomDialog()
        val bundle = Bundle()
        val info = BaseBottomDialog.BaseDialogInfo().apply {
            title = "是否需要保留草稿"
            cancel = "否"
            confirm = "是"
            confirmBgColor = R.drawable.yx_btn_bg
        }
        bundle.putSerializable("base_dialog_info", info)
        popupDialog.arguments = bundle
        popupDialog.listener = (object : BaseBottomDialog.DialogActionListener {
            override fun onConfirm() {
                saveDraft()
                finish()
            }

            // Declining leaves any earlier stored draft in place and discards only the edits since
            // then.
            override fun onCancel() {
                finish()
            }
        })
        popupDialog.show(supportFragmentManager)
    }
}
