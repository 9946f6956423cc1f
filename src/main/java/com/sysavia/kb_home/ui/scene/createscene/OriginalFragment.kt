/*
 * Drives a three-page form: page 1 takes a story's category, title and cover, page 2 a world
 * setting, and page 3 a protagonist plus up to two supporting characters, which are then submitted
 * through HomeViewModel. The starting state comes from fragment arguments. sceneType chooses a
 * blank form, a novel loaded by id, a restart payload or a saved draft, and every restore path
 * refills the same views and copies each filled value into formState. Pages 1 and 2 advance only
 * when the view model's validation result reaches observe, while page 3 submits directly and the
 * created play info opens the chapter screen. The click handlers, observers and restore code share
 * currentPage, characterCount and the gender and relation fields, and saveDraft and confirmExit
 * later persist the live field contents or compare them with formState.
 */
package com.sysavia.kb_home.ui.scene.createscene

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.CurrentCharacter
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_common.save.save_bean.OtherCharacters
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean.SaveBean
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.RoleChooseAdapter
import com.sysavia.kb_home.bean.AiWriting
import com.sysavia.kb_home.bean.CompleteCustomNovelReq
import com.sysavia.kb_home.bean.CoverBean
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.bean.GetCoverUrlByCategoryReq
import com.sysavia.kb_home.bean.GetNovelDetailReq
import com.sysavia.kb_home.bean.NovelDetail
import com.sysavia.kb_home.bean.OriginalConfig
import com.sysavia.kb_home.bean.ValidateOriginalReq
import com.sysavia.kb_home.databinding.FragmentOriginalBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.InputRelationBindDialog
import com.sysavia.kb_home.widget.RoleRelationBindDialog
import com.sysavia.kb_home.widget.RoleSexBindDialog
import com.jalvalin.dialog.BaseBottomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 原创场景
 */
class OriginalFragment : BaseVMFragment<FragmentOriginalBinding>(), View.OnTouchListener {

    /**
     * Text of the selected category, or null while nothing is selected. Page 1 will not proceed
     * without it. For scene types 1 and 2 the config observer marks the chip that equals it, and a
     * page-3 submit sends it as the only category.
     */
    var currentFeed: String? = null//一级题材

    /**
     * Read from the "agentId" argument. Page-1 validation is requested only when it is non-null.
     * It also keys draft storage and is passed to the chapter screen.
     */
    var agentId: String? = null
        private set

    /**
     * Holds both cover URLs sent with the submission. Page 3 sends nothing while it is null, and
     * deselecting the category chip sets it back to null.
     */
    var coverBean: CoverBean? = null

    /**
     * Short cover URL used for the preview image and stored in drafts. Unlike coverBean it can be
     * set on its own, as when a new scene takes showImageUrl from config.
     */
    private var cover: String? = null

    /**
     * Relation label of the third character. It is passed to RoleRelationBindDialog as the
     * preselected choice and is refilled by the restore paths.
     */
    var thirdRelation: String? = null

    var secondRelation: String? = null

    /**
     * Gender code of the third character. 0 means none chosen and fails page-3 validation. The
     * restore code maps the label 男 to 1 and 女 to 2.
     */
    var thirdGender = 0

    /**
     * Gender code of the second character, with the same 0/1/2 meaning as thirdGender.
     */
    var secondGender = 0

    /**
     * Draft being edited. It comes from the "DRAFT_INFO" argument or is created by the first
     * saveDraft call. Its date never changes after creation and is the key used both to store the
     * entry and to remove it after a successful create.
     */
    var draftBean: SaveBean? = null
        private set

    /**
     * Last background-restyle coroutine. updateDebounced cancels it before launching the next one,
     * so at most one pending restyle remains.
     */
    private var debounceJob: Job? = null

    /**
     * Payload from "RESTART_INFO". It is used only when sceneType is 2.
     */
    private var restartBean: RestartBean? = null

    /**
     * From "SCENE_TYPE", default 0. 1 loads a novel by novelId, 2 restores restartBean, 3 restores
     * draftBean, and any other value just fetches the config.
     */
    var sceneType = 0
        private set

    /**
     * From "novel_id". It is read only when sceneType is 1.
     */
    private var novelId: String? = null

    val homeViewModel by viewModel<HomeViewModel>()

    /**
     * Config from the last successful fetch. Until it arrives, the relation dialogs do not open
     * and a chip tap leaves the title untouched.
     */
    var mOriginalConfig: OriginalConfig? = null

    /**
     * Assigned in init. The config observer and saveDraft both use it, so init has to run before
     * either of them.
     */
    lateinit var roleChooseAdapter: RoleChooseAdapter
    /**
     * Request list that is reused: each submit clears it and refills it with the single current
     * category.
     */
    val selectedCategories: ArrayList<String> = arrayListOf()
    /**
     * Form page, 1 to 3. It normally changes through setStep, but restoreFromOriginData also
     * assigns it directly from the draft.
     */
    var currentPage = 1
        private set
    /**
     * Category text at the draft's saved chip position. The config observer sets it for sceneType
     * 3, and saveDraft prefers it over the adapter's selected text.
     */
    private var roleName:String? = null
    /**
     * Decides which supporting characters page 3 validates. Any value of at least 1 requires the
     * second character, and exactly 2 also requires the third.
     */
    var characterCount = 0//0-主角，1-主角+二号，2-主角+二号+三号
    /**
     * Snapshot of field text taken right after each programmatic fill. hasUnsavedChanges compares
     * it with the live views.
     */
    val formState = InitDataOrigin()

    override fun getLayoutID() = R.layout.fragment_original

    /**
     * Reads the arguments written by newInstance, and the keys here must match the ones used
     * there. A missing Bundle leaves every field at its default, which means sceneType 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.agentId = it.getString("agentId")
            this.sceneType = it.getInt("SCENE_TYPE", 0)
            this.novelId = it.getString("novel_id")
            this.restartBean = it.getParcelable("RESTART_INFO")
            this.draftBean = it.getParcelable("DRAFT_INFO")
        }
    }

    /**
     * Builds the category chip list, wires every input and button, then starts loading according
     * to sceneType. Pages 2 and 3 are hidden before any restore runs, so a restore that switches
     * pages only has to show its own page.
     */
    override fun init() {
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(2)
        layoutManager.setJustifyContent(0)
        layoutManager.setFlexWrap(1)
        mBind.ry.layoutManager = layoutManager
        // The protagonist name field cannot be edited by the user. Its text comes only from config
        // or restored data.
        mBind.etRole.isEnabled = false
        roleChooseAdapter =
            RoleChooseAdapter(requireContext(), object : com.sysavia.kb_user.adapter.OnItemClickListener {
                // Runs on a chip tap, and a status of 1 on the tapped item is treated as selected.
                // Selecting requests covers for that one category. If config is loaded it also
                // prefills the title as agentName + "的" + category + "原创", so agent X and category
                // Y give X的Y原创. Any other status clears currentFeed and coverBean and fills the
                // preview with a plain colour.
                override fun onItemClick(position: Int) {
                    (roleChooseAdapter.getData()[position])?.let {
                        currentFeed = if (it.status == 1) it.string else null
                        if (it.status == 1) {
                            val list = arrayListOf<String>()
                            it.string?.let { it1 ->
                                list.add(it1)
                            }
                            // The result arrives in the cover observer, which sets coverBean. A
                            // page-3 submit needs that value.
                            homeViewModel.getCoverUrlByCategory(GetCoverUrlByCategoryReq(list))
                            mOriginalConfig?.let { it1 ->
                                mBind.etTitle.setText(it1.agentName + "的" + it.string + "原创")
                            }
                        } else {
                            coverBean = null
                            mBind.sceneIv.setBackgroundColor(Color.parseColor("#FF000000"))
                        }
                    }
                    // Restyles the next button because currentFeed is part of the page-1 check.
                    // The title setText above has already triggered the title watcher.
                    updateNextButton(currentPage)
                }

            })
        setStepVisible(2, false)
        setStepVisible(3, false)
        mBind.ry.adapter = roleChooseAdapter
        when (sceneType) {
            1 -> {
                // On success the novel-detail observer fills every page, fetches config itself and
                // jumps to page 3.
                novelId?.let {
                    homeViewModel.getNovelDetail(GetNovelDetailReq(it))
                }
            }

            2 -> {
                // This restore runs synchronously from init and starts its own config fetch.
                restartBean?.let {
                    restoreFromRestart(it)
                }
            }

            3 -> {
                // Both draftBean and its originData must be non-null. Otherwise nothing is
                // restored and no config fetch is started for this scene type.
                draftBean?.let {
                    it.originData?.let { it1 ->
                        restoreFromOriginData(it1)
                    }
                }
            }

            else -> {
                // A blank form only needs the config, which supplies the category chips, the
                // protagonist name, the preview image and the field hints.
                homeViewModel.fetchOriginalConfig()
            }
        }

        mBind.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                // Every edit restyles the title field and the next button through updateDebounced.
                // Programmatic setText calls, such as those in the restore code, trigger this as
                // well.
                updateDebounced(mBind.etTitle, es.toString())
            }
        })
        mBind.etSj.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                // The world-setting text is styled on its container clSj rather than on the
                // EditText.
                updateDebounced(mBind.clSj, es.toString())
            }
        })
        // Asks the view model to generate text for the one selected category, and does nothing
        // while no category is chosen. The aiWriting observer writes the result into etSj.
        mBind.oneKeyCreate.onClick {
            currentFeed?.let {
                val categories = arrayListOf(it)
                val req = CustomNovelDetailReq(categories)
                homeViewModel.aiWriting(req)
            }
        }

        mBind.etRole.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.etRole, es.toString())
            }
        })
        mBind.etRw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.etRw, es.toString())
            }
        })
        mBind.etKj.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.etKj, es.toString())
            }
        })
        // The supporting name and record fields get the same debounced restyle. The sex and
        // relation fields have no watcher and are styled through setTextAndRefresh.
        addChangeWatcher(mBind.etRoleTwo)
        addChangeWatcher(mBind.etRwTwo)
        addChangeWatcher(mBind.etRoleThree)
        addChangeWatcher(mBind.etRwThree)
        // First checks the current page's fields locally and shows a message for the first one
        // missing. Pages 1 and 2 only send a validation request (the title with type 0, the
        // setting with type 1), and the validation observer performs the page switch. Page 3
        // builds and sends the submission directly.
        mBind.next.onClick {
            val inputCreate = mBind.etTitle.text.toString().trim()//输入创建
            val settingStr = mBind.etSj.text.toString().trim()//世界设定
            val protagonistName = mBind.etRole.text.toString().trim()
            val protagonistArchive = mBind.etRw.text.toString().trim()
            val protagonistSetting = mBind.etKj.text.toString().trim()

            if (1 == currentPage) {
                if (TextUtils.isEmpty(currentFeed)) {
                    showMsg("请选择题材分类！")
                    return@onClick
                }
                if (inputCreate.isEmpty()) {
                    showMsg("请输入标题!")
                    return@onClick
                }
                // Validation is requested only when agentId is non-null. Without it, the tap does
                // nothing once the local checks pass.
                agentId?.let {
                    currentFeed?.let { _ ->
                        homeViewModel.validateOriginal(ValidateOriginalReq(inputCreate, 0))
                    }
                }
            } else if (2 == currentPage) {
                if (settingStr.isEmpty()) {
                    showMsg("请输入世界设定!")
                    return@onClick
                }
                // Page 2 does not check agentId before validating.
                homeViewModel.validateOriginal(ValidateOriginalReq(settingStr, 1))
            } else if (3 == currentPage) {
                if (protagonistName.isEmpty()) {
                    showMsg("请输入主角名字!")
                    return@onClick
                }
                if (protagonistArchive.isEmpty()) {
                    showMsg("请输入人物记!")
                    return@onClick
                }
                if (protagonistSetting.isEmpty()) {
                    showMsg("请输入开局设定!")
                    return@onClick
                }
                // Supporting characters are collected in order, second before third. Each one is
                // checked for name, then gender, then relation, then record.
                val characters = arrayListOf<OtherCharacters>()
                // characterCount, not the visibility of the blocks, decides whether the second
                // character is required.
                if (characterCount >= 1) {
                    val name = mBind.etRoleTwo.text.toString().trim()
                    val relation = mBind.etRelationTwo.text.toString().trim()
                    val record = mBind.etRwTwo.text.toString().trim()
                    if (name.isEmpty()) {
                        showMsg("请填写第二个角色的名字")
                        return@onClick
                    }
                    // A gender of 0 means no choice has been made through the sex dialog or a
                    // restore.
                    if (secondGender == 0) {
                        showMsg("请选择第二个角色的性别")
                        return@onClick
                    }
                    if (relation.isEmpty()) {
                        showMsg("请选择第二个角色与主角的关系")
                        return@onClick
                    }
                    if (record.isEmpty()) {
                        showMsg("请填写第二个角色的人物记")
                        return@onClick
                    }
                    characters.add(
                        OtherCharacters(
                            name,
                            record,
                            secondGender,
                            relation
                        )
                    )
                }
                // Only the exact value 2 adds the third character.
                if (characterCount == 2) {
                    val name = mBind.etRoleThree.text.toString().trim()
                    val relation = mBind.etRelationThree.text.toString().trim()
                    val record = mBind.etRwThree.text.toString().trim()
                    if (name.isEmpty()) {
                        showMsg("请填写第三个角色的名字")
                        return@onClick
                    }
                    if (thirdGender == 0) {
                        showMsg("请选择第三个角色的性别")
                        return@onClick
                    }
                    if (relation.isEmpty()) {
                        showMsg("请选择第三个角色与主角的关系")
                        return@onClick
                    }
                    if (record.isEmpty()) {
                        showMsg("请填写第三个角色的人物记")
                        return@onClick
                    }
                    characters.add(
                        OtherCharacters(
                            name,
                            record,
                            thirdGender,
                            relation
                        )
                    )
                }

                // Nothing is sent and no message is shown while coverBean or currentFeed is null.
                // The request carries the title, the setting, both cover URLs, the protagonist as
                // CurrentCharacter and the supporting list, which is empty when characterCount is
                // 0.
                coverBean?.let { bean ->
                    currentFeed?.let { feed ->
                        selectedCategories.clear()
                        selectedCategories.add(feed)
                        homeViewModel.completeCustomNovel(
                            CompleteCustomNovelReq(
                                inputCreate,
                                settingStr,
                                selectedCategories,
                                bean.coverUrl,
                                bean.coverUrlLong,
                                CurrentCharacter(
                                    protagonistName,
                                    protagonistArchive,
                                    protagonistSetting
                                ),
                                characters
                            )
                        )
                    }
                }
            }
        }
        // Steps back one page. Page 1 closes the activity, page 2 returns to page 1 and resets the
        // label to 取消, and page 3 returns to page 2. No draft is saved here.
        mBind.cancel.onClick {
            if (1 == currentPage) {
                requireActivity().finish()
            } else if (2 == currentPage) {
                setStep(1)
                mBind.cancel.text = "取消"
                setStepVisible(1, true)
                setStepVisible(2, false)
                setStepVisible(3, false)
            } else if (3 == currentPage) {
                setStep(2)
                // Leaving page 3 restores the label that was changed to 创建 on entering it.
                mBind.next.text = "下一步"
                setStepVisible(2, true)
                setStepVisible(3, false)
                setStepVisible(1, false)
                // Hides the third-character header, which setStepVisible does not cover.
                mBind.roleThree.visibility = View.GONE
            }
        }

        // Reveals the second-character block and the button that adds a third. Setting
        // characterCount to 1 makes those fields mandatory on submit.
        mBind.lyAddOne.onClick {
            mBind.lyAddOne.visibility = View.GONE
            mBind.clRoleTwo.visibility = View.VISIBLE
            mBind.clSex.visibility = View.VISIBLE
            mBind.clRelationTwo.visibility = View.VISIBLE
            mBind.clRwTwo.visibility = View.VISIBLE
            mBind.lyAddTwo.visibility = View.VISIBLE
            characterCount = 1
        }
        // Reveals the third block. characterCount 2 makes both supporting characters mandatory.
        mBind.lyAddTwo.onClick {
            mBind.lyAddTwo.visibility = View.GONE
            mBind.roleThree.visibility = View.VISIBLE
            mBind.lyTwo.visibility = View.VISIBLE
            mBind.clRoleThree.visibility = View.VISIBLE
            mBind.ClSexThree.visibility = View.VISIBLE
            mBind.clRelationThree.visibility = View.VISIBLE
            mBind.clRwThree.visibility = View.VISIBLE
            characterCount = 2
        }
        // Passes the current label to the dialog as sexStatus: 1 for 男, 2 for 女 and -1 when unset.
        // SexOneClickListener receives this fragment so it can apply the choice.
        mBind.clSex.onClick {
            val dialog = RoleSexBindDialog()
            dialog.setOnClickListener(SexOneClickListener(this))
            val bundle = Bundle()
            if ("男" == mBind.etSex.text.toString()) {
                bundle.putInt("sexStatus", 1)
            } else if ("女" == mBind.etSex.text.toString()) {
                bundle.putInt("sexStatus", 2)
            } else {
                bundle.putInt("sexStatus", -1)
            }
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "roleSexBindDialog")
        }
        // Same as the second-character dialog, but reads etSexThree and applies the choice through
        // SexTwoClickListener.
        mBind.ClSexThree.onClick {
            val dialog = RoleSexBindDialog()
            dialog.setOnClickListener(SexTwoClickListener(this))
            val bundle = Bundle()
            if ("男" == mBind.etSexThree.text.toString()) {
                bundle.putInt("sexStatus", 1)
            } else if ("女" == mBind.etSexThree.text.toString()) {
                bundle.putInt("sexStatus", 2)
            } else {
                bundle.putInt("sexStatus", -1)
            }
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "roleSexBindDialog")
        }
        // Opens only after config has loaded. The config goes in as "relation" together with the
        // current secondRelation, and RelationTwoClickListener applies the result.
        mBind.clRelationTwo.onClick {
            mOriginalConfig?.let {
                val dialog = RoleRelationBindDialog()
                dialog.setOnClickListener(RelationTwoClickListener(this))
                val bundle = Bundle()
                bundle.putString("chooseRelation", secondRelation)
                bundle.putParcelable("relation", it)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "roleRelationBindDialog")
            }
        }
        // The third-character version passes thirdRelation and applies the result through
        // RelationThreeClickListener.
        mBind.clRelationThree.onClick {
            mOriginalConfig?.let {
                val dialog = RoleRelationBindDialog()
                dialog.setOnClickListener(RelationThreeClickListener(this))
                val bundle = Bundle()
                bundle.putString("chooseRelation", thirdRelation)
                bundle.putParcelable("relation", it)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "roleRelationBindDialog")
            }
        }
        // Lets onTouch keep scrolling inside the world-setting box.
        mBind.etSj.setOnTouchListener(this)
    }

    /**
     * Registers one observer per view-model stream, with this fragment as the owner. Observers
     * that show the loading dialog on start dismiss it again in every other callback they
     * override.
     */
    override fun observe() {
        homeViewModel.novelDetail.observe(this, object : BaseStateObserver<NovelDetail>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Fills the whole form from a saved novel and jumps to page 3. currentFeed is set
            // before fetchOriginalConfig so the config observer can mark the matching chip when
            // sceneType is 1. Each setText is followed by copying the shown text into formState,
            // so these fields compare equal in hasUnsavedChanges.
            override fun getRespDataSuccess(it: NovelDetail) {
                dismissLoadingDialog()
                coverBean = CoverBean(it.coverUrl, it.coverUrlLong)
                // coverBean is built here from both URLs, so this path can submit without another
                // cover request.
                cover = it.coverUrl
                mBind.sceneIv.loadRoundedImage(cover, 8)
                it.category?.let { array ->
                    if (array.size > 0) {
                        currentFeed = array[0]
                    }
                }
                homeViewModel.fetchOriginalConfig()
                mBind.etTitle.setText(it.title)
                formState.title = mBind.etTitle.text.toString()
                updateEditBackground(mBind.etTitle)
                mBind.etSj.setText(it.description)
                formState.wordSetting = mBind.etSj.text.toString()
                // The setting container is styled immediately from the loaded text.
                if (mBind.etSj.text.toString().trim().isEmpty()) {
                    mBind.clSj.setBackgroundResource(R.drawable.shape_18dp_383838)
                } else {
                    mBind.clSj.setBackgroundResource(R.drawable.shape_18dp_c078d9)
                }
                it.currentCharacter?.let { currentCharacter ->
                    mBind.etRole.setText(currentCharacter.name)
                    formState.nameOne = mBind.etRole.text.toString()
                    updateEditBackground(mBind.etRole)
                    mBind.etRw.setText(currentCharacter.description)
                    formState.desOne = mBind.etRw.text.toString()
                    updateEditBackground(mBind.etRw)
                    mBind.etKj.setText(currentCharacter.outline)
                    formState.settingOne = mBind.etKj.text.toString()
                    updateEditBackground(mBind.etKj)
                }
                // 填充配角数据
                it.otherCharacters?.let { list ->
                    if (list.size >= 1) {
                        characterCount = 1
                        val character = list[0]
                        character?.let { oc ->
                            setTextAndRefresh(mBind.etRoleTwo, oc.name)
                            formState.nameTwo = mBind.etRoleTwo.text.toString()
                            setTextAndRefresh(mBind.etSex, if (1 == oc.gender) "男" else "女")
                            formState.sexTwo = mBind.etSex.text.toString()
                            secondGender = oc.gender
                            setTextAndRefresh(mBind.etRelationTwo, oc.relation)
                            formState.contactTwo = mBind.etRelationTwo.text.toString()
                            secondRelation = oc.relation
                            setTextAndRefresh(mBind.etRwTwo, oc.outline)
                            formState.desTwo = mBind.etRwTwo.text.toString()
                        }
                    }
                    // Only a list of exactly two fills the third block. A longer list fills only
                    // the second.
                    if (list.size == 2) {
                        characterCount = 2
                        val character = list[1]
                        character?.let { oc ->
                            setTextAndRefresh(mBind.etRoleThree, oc.name)
                            formState.nameThree = mBind.etRoleThree.text.toString()
                            setTextAndRefresh(mBind.etSexThree, if (1 == oc.gender) "男" else "女")
                            formState.sexThree = mBind.etSexThree.text.toString()
                            thirdGender = oc.gender
                            setTextAndRefresh(mBind.etRelationThree, oc.relation)
                            formState.contactThree = mBind.etRelationThree.text.toString()
                            thirdRelation = oc.relation
                            setTextAndRefresh(mBind.etRwThree, oc.outline)
                            formState.desThree = mBind.etRwThree.text.toString()
                        }
                    }
                }
                // Page 3 opens with both supporting blocks collapsed behind lyAddOne.
                // characterCount keeps the count set above, so a submit still validates the
                // supporting fields filled here.
                setStep(3)
                mBind.next.text = "创建"
                mBind.cancel.text = "回退"
                setStepVisible(3, true)
                mBind.lyAddOne.visibility = View.VISIBLE
                mBind.clRoleTwo.visibility = View.GONE
                mBind.clSex.visibility = View.GONE
                mBind.clRelationTwo.visibility = View.GONE
                mBind.clRwTwo.visibility = View.GONE
                mBind.lyAddTwo.visibility = View.GONE
                setStepVisible(2, false)
                setStepVisible(1, false)
            }

            override fun getRespDataEnd(data: BaseResp<NovelDetail>) {
                dismissLoadingDialog()
            }
        })
        homeViewModel.cover.observe(this, object : BaseStateObserver<CoverBean>() {
            override fun getRespDataSuccess(it: CoverBean) {
                // Replaces the cover from the latest category request. Page 3 needs this before it
                // can submit.
                coverBean = it
                cover = it.coverUrl
                mBind.sceneIv.loadRoundedImage(cover, 8)
            }
        })
        homeViewModel.getValidateOriginalResult().observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // A true result advances one page from currentPage. A false result leaves the page as
            // it is and shows no message.
            override fun getRespDataSuccess(t: Boolean) {
                dismissLoadingDialog()
                val validate = t as Boolean
                if (validate) {
                    if (1 == currentPage) {
                        setStep(2)
                        // From page 2 onward, cancel acts as a back step.
                        mBind.cancel.text = "回退"
                        setStepVisible(1, false)
                        setStepVisible(2, true)
                        setStepVisible(3, false)
                    } else if (2 == currentPage) {
                        setStep(3)
                        mBind.next.text = "创建"
                        setStepVisible(3, true)
                        // When moving to page 3, the second block opens only if mBind.etRoleTwo has text.
                        // The third block is considered only inside that branch.
                        if (mBind.etRoleTwo.text != null && mBind.etRoleTwo.text.isNotEmpty()) {
                            // setSecondCharacterVisible(true) sets characterCount to 1, and
                            // setThirdCharacterVisible(true) then raises it to 2. Calling them in
                            // this order is what decides the final count.
                            setSecondCharacterVisible(true)
                            if (mBind.etRoleThree.text != null && mBind.etRoleThree.text.isNotEmpty()) {
                                setThirdCharacterVisible(true)
                            } else {
                                setThirdCharacterVisible(false)
                            }
                        } else {
                            setSecondCharacterVisible(false)
                        }
                        setStepVisible(2, false)
                        setStepVisible(1, false)
                    }
                }
            }

            override fun getRespDataEnd(data: BaseResp<Boolean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.aiWriting.observe(this, object : BaseStateObserver<AiWriting>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Writes the generated text into the setting field. The etSj watcher runs inside
            // setText and styles the button for currentPage, and then the explicit call restyles
            // it by the page-2 rule. For example, on page 1 with an empty title the button still
            // ends up highlighted once the text is non-empty.
            override fun getRespDataSuccess(aiWritingRsp: AiWriting) {
                dismissLoadingDialog()
                mBind.etSj.setText(aiWritingRsp.content)
                updateNextButton(2)
            }

            override fun getRespDataEnd(data: BaseResp<AiWriting>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.createPlayInfo.observe(this, object : BaseStateObserver<CreatePlayInfo>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Removes the draft entry keyed by agentId and the draft date. When agentId is
            // non-null it opens the chapter screen with the play info and agent id and finishes
            // the activity. EventEntity(1) is posted in either case.
            override fun getRespDataSuccess(createPlayInfo: CreatePlayInfo) {
                dismissLoadingDialog()
                draftBean?.let { SaveSceneUtil.removeCurrentLoadBean(agentId, it.date) }
                agentId?.let {
                    ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                        .withParcelable("chapter_info", createPlayInfo)
                        .withString("agent_id", it).navigation()
                    requireActivity().finish()
                }
                EventBus.getDefault().post(EventEntity(1))
            }

            override fun getRespDataEnd(data: BaseResp<CreatePlayInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.originalConfig.observe(this, object : BaseStateObserver<OriginalConfig>() {

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Stores the config, fills the chips and field hints, and completes the setup for each
            // scene type. Empty category strings are skipped. An empty list leaves the adapter's
            // previous data in place.
            override fun getRespDataSuccess(it: OriginalConfig) {
                dismissLoadingDialog()
                mOriginalConfig = it
                val originalCategoryList = it.category
                val feedBacks = arrayListOf<FeedBack>()
                if (originalCategoryList.isNotEmpty()) {
                    if (1 == sceneType) {
                        originalCategoryList.forEach { feedback ->
                            if (!TextUtils.isEmpty(feedback)) {
                                // Marking depends on currentFeed having been set before the fetch,
                                // as both the novel-detail and restart paths do.
                                feedBacks.add(FeedBack(feedback, if (feedback == currentFeed) 1 else 0))
                            }
                        }
                    } else if (2 == sceneType) {
                        originalCategoryList.forEach { feedback ->
                            if (!TextUtils.isEmpty(feedback)) {
                                feedBacks.add(FeedBack(feedback, if (feedback == currentFeed) 1 else 0))
                            }
                        }
                    } else {
                        originalCategoryList.forEach { feedback ->
                            if (!TextUtils.isEmpty(feedback)) {
                                feedBacks.add(FeedBack(feedback))
                            }
                        }
                    }
                    roleChooseAdapter.setData(feedBacks)
                }
                // New scenes take the protagonist name and preview image from config. coverBean
                // stays null here, so a category tap must still deliver a cover before page 3 can
                // submit.
                if (sceneType == 0) {//拿角色名再填充
                    mBind.etRole.setText(it.agentName)
                    formState.nameOne = mBind.etRole.text.toString()
                    updateEditBackground(mBind.etRole)
                    val showImageUrl = it.showImageUrl
                    cover = it.showImageUrl
                    mBind.sceneIv.loadRoundedImage(showImageUrl, 8)
                } else if (sceneType == 3) {
                    //恢复之前保存的选择
                    val itemPos = draftBean?.originData?.originOne?.currentFeedPosition!!
                    // The saved chip position comes from the draft. roleName is set only when the
                    // position fits the new list, but toggleStatus is called with the position
                    // either way.
                    if (itemPos < feedBacks.size) {
                        roleName = feedBacks[itemPos].string
                    }
                    roleChooseAdapter.toggleStatus(itemPos)
                }
                // The hints are set on every success, whatever the scene type.
                mBind.etSj.hint = it.description
                mBind.etRw.hint = it.characterDescription
                mBind.etKj.hint = it.outline
            }

            override fun getRespDataEnd(data: BaseResp<OriginalConfig>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * The same debounced restyle as the inline watchers in init, applied to the field itself.
     */
    fun addChangeWatcher(et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(et, es.toString())
            }
        })
    }

    /**
     * Only styles the next button: highlighted when the page's required fields are filled and dark
     * otherwise. It never blocks taps, because the click handler repeats the checks. Page 3 looks
     * only at the protagonist fields, so incomplete supporting data still shows the highlighted
     * style. Any page outside 1 to 3 changes nothing.
     */
    fun updateNextButton(page: Int) {
        val title = mBind.etTitle.text.toString().trim()
        val btnGG = mBind.etSj.text.toString().trim()
        val cjName = mBind.etRole.text.toString().trim()
        val rwDescribe = mBind.etRw.text.toString().trim()
        val kjSetting = mBind.etKj.text.toString().trim()

        if (1 == page) {
            if (title.isNotEmpty() && !currentFeed.isNullOrEmpty()) {
                mBind.next.setBackgroundResource(R.drawable.sure_bg)
                mBind.next.setTextColor(Color.parseColor("#FF25085E"))
            } else {
                mBind.next.setBackgroundResource(R.drawable.shape_ff141415_24)
                mBind.next.setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else if (2 == page) {
            if (btnGG.isNotEmpty()) {
                mBind.next.setBackgroundResource(R.drawable.sure_bg)
                mBind.next.setTextColor(Color.parseColor("#FF25085E"))
            } else {
                mBind.next.setBackgroundResource(R.drawable.shape_ff141415_24)
                mBind.next.setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else if (3 == page) {
            if (cjName.isNotEmpty() && rwDescribe.isNotEmpty() && kjSetting.isNotEmpty()) {
                mBind.next.setBackgroundResource(R.drawable.sure_bg)
                mBind.next.setTextColor(Color.parseColor("#FF25085E"))
            } else {
                mBind.next.setBackgroundResource(R.drawable.shape_ff141415_24)
                mBind.next.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * Records the page and swaps the step indicator. A page outside 1 to 3 still updates
     * currentPage but leaves the indicator unchanged.
     */
    fun setStep(page: Int) {
        currentPage = page
        if (1 == page) {
            mBind.step.setImageResource(R.mipmap.yc_one)
        } else if (2 == page) {
            mBind.step.setImageResource(R.mipmap.yc_two)
        } else if (3 == page) {
            mBind.step.setImageResource(R.mipmap.yc_three)
        }
    }

    /**
     * Shows or hides one page's views, and step 3 also covers roleTwo. Callers switch each of the
     * three groups themselves.
     */
    fun setStepVisible(step: Int, isVisible: Boolean) {
        when (step) {
            1 -> {
                mBind.sceneIv.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.ry.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.clTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            2 -> {
                mBind.clSj.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            3 -> {
                mBind.clRole.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.clRw.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.clKj.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.roleTwo.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Cancels the previous pending restyle, then launches a new one on the main dispatcher that
     * chooses the empty or filled background from content. For example, "  " gets the empty style.
     * The next-button refresh runs straight away, outside the coroutine.
     */
    private fun updateDebounced(tv: View, content: String) {
        debounceJob?.cancel()
        debounceJob =
            CoroutineScope(Dispatchers.Main).launch {
                // 按输入内容是否为空切换背景
                if (content.trim().isBlank()) {
                    tv.setBackgroundResource(R.drawable.shape_18dp_383838)
                } else {
                    tv.setBackgroundResource(R.drawable.shape_18dp_c078d9)
                }
            }
        updateNextButton(currentPage)
    }

    /**
     * Reports whether the text is taller than the visible area. range is the laid-out text height
     * minus the view height left after compound padding. With a layout of 500, a view of 300 and
     * paddings of 20 + 20, range = 500 − 260 = 240, and at scrollY 0 the test 0 < 239 is true.
     * Text no taller than the box gives a range of 0 or less and returns false.
     */
    fun canScroll(editText: EditText): Boolean {
        val offset = editText.scrollY
        val range = editText.layout.height - (editText.height - editText.compoundPaddingTop
                - editText.compoundPaddingBottom)
        if (range == 0) return false
        return offset > 0 || offset < range - 1
    }

    /**
     * While the setting box can scroll, the parent is told not to intercept touches so drags
     * scroll the text, and interception is allowed again on ACTION_UP. Returning false lets the
     * EditText handle the event normally.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etSj) {
            if (canScroll(mBind.etSj)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    /**
     * Refills every page from a restart payload without a network call and opens page 3, the same
     * way the novel-detail handler does. coverBean is built only when both cover URLs are present,
     * while the preview uses coverUrl alone.
     */
    private fun restoreFromRestart(data: RestartBean) {
        // 恢复基本信息
        data.coverUrl?.let { coverUrl ->
            data.coverUrlLong?.let { coverUrlLong ->
                coverBean = CoverBean(coverUrl, coverUrlLong)
            }
        }
        cover = data.coverUrl
        mBind.sceneIv.loadRoundedImage(cover, 8)
        data.category?.let { categoryList ->
            if (categoryList.size > 0) {
                currentFeed = categoryList[0]
            }
        }

        // Runs after currentFeed is set so the config observer can mark that chip for sceneType 2.
        homeViewModel.fetchOriginalConfig()
        mBind.etTitle.setText(data.title)
        formState.title = mBind.etTitle.text.toString()
        updateEditBackground(mBind.etTitle)
        mBind.etSj.setText(data.description)
        formState.wordSetting = mBind.etSj.text.toString()
        if (mBind.etSj.text.toString().trim().isEmpty()) {
            mBind.clSj.setBackgroundResource(R.drawable.shape_18dp_383838)
        } else {
            mBind.clSj.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        }
        // 恢复当前角色数据
        data.currentCharacter?.let { currentCharacter ->
            mBind.etRole.setText(currentCharacter.name)
            // Copying the shown text right after setText keeps formState equal to what the view
            // displays, including any conversion of a null value by setText.
            formState.nameOne = mBind.etRole.text.toString()
            updateEditBackground(mBind.etRole)
            mBind.etRw.setText(currentCharacter.description)
            formState.desOne = mBind.etRw.text.toString()
            updateEditBackground(mBind.etRw)
            mBind.etKj.setText(currentCharacter.outline)
            formState.settingOne = mBind.etKj.text.toString()
            updateEditBackground(mBind.etKj)
        }

        // 恢复配角数据
        data.otherCharacters?.let { list ->
            if (list.size >= 1) {
                // Any non-empty list makes the second character mandatory on submit, even though
                // its block is collapsed below.
                characterCount = 1
                val character = list[0]
                character?.let { oc ->
                    setTextAndRefresh(mBind.etRoleTwo, oc.name)
                    formState.nameTwo = mBind.etRoleTwo.text.toString()
                    setTextAndRefresh(mBind.etSex, if (1 == oc.gender) "男" else "女")
                    formState.sexTwo = mBind.etSex.text.toString()
                    secondGender = oc.gender
                    setTextAndRefresh(mBind.etRelationTwo, oc.relation)
                    formState.contactTwo = mBind.etRelationTwo.text.toString()
                    secondRelation = oc.relation
                    setTextAndRefresh(mBind.etRwTwo, oc.outline)
                    formState.desTwo = mBind.etRwTwo.text.toString()
                }
            }
            if (list.size == 2) {
            characterCount = 2
                val character = list[1]
                character?.let { oc ->
                    setTextAndRefresh(mBind.etRoleThree, oc.name)
                    formState.nameThree = mBind.etRoleThree.text.toString()
                    setTextAndRefresh(mBind.etSexThree, if (1 == oc.gender) "男" else "女")
                    formState.sexThree = mBind.etSexThree.text.toString()
                    thirdGender = oc.gender
                    setTextAndRefresh(mBind.etRelationThree, oc.relation)
                    formState.contactThree = mBind.etRelationThree.text.toString()
                    thirdRelation = oc.relation
                    setTextAndRefresh(mBind.etRwThree, oc.outline)
                    formState.desThree = mBind.etRwThree.text.toString()
                }
            }
        }

        // 设置步骤到第三步
        setStep(3)
        mBind.next.text = "创建"
        mBind.cancel.text = "回退"
        setStepVisible(3, true)
        mBind.lyAddOne.visibility = View.VISIBLE
        mBind.clRoleTwo.visibility = View.GONE
        mBind.clSex.visibility = View.GONE
        mBind.clRelationTwo.visibility = View.GONE
        mBind.clRwTwo.visibility = View.GONE
        mBind.lyAddTwo.visibility = View.GONE
        setStepVisible(2, false)
        setStepVisible(1, false)
        // Styles the next button for page 3 from the restored protagonist fields.
        updateNextButton(currentPage)
    }
    /**
     * The third character is restored only when the second has at least one non-empty field.
     * Gender is 1 for the label "男", 2 for "女" and 0 for anything else.
     */
    private fun restoreFromOriginData(data: SaveBean.OriginData) {
        // 恢复第一步数据
        data.originOne?.let { originOne ->
            originOne.cover?.let { cover ->
                originOne.coverLong?.let { coverLong ->
                    coverBean = CoverBean(cover, coverLong)
                }
            }
            // The preview uses the saved short URL even when coverLong is missing, in which case
            // coverBean stays null.
            cover = originOne.cover
            mBind.sceneIv.loadRoundedImage(cover, 8)
            originOne.feed?.let { categoryList ->
                if (categoryList.isNotEmpty()) {
                    // Takes the first saved chip with status 1, or null when no chip was selected.
                    currentFeed = categoryList.firstOrNull { it.status == 1 }?.string
                }
            }

            // Config is fetched only when originOne exists. Its observer then reselects the saved
            // chip position.
            homeViewModel.fetchOriginalConfig()
            mBind.etTitle.setText(originOne.title)
            formState.title = mBind.etTitle.text.toString()
            updateEditBackground(mBind.etTitle)

        }

        // 恢复第二步数据
        data.originTwo?.let { originTwo ->
            mBind.etSj.setText(originTwo.settingStr)
            // The setting container is styled directly here, like the other restore paths do.
            formState.wordSetting = mBind.etSj.text.toString()
            if (mBind.etSj.text.toString().trim().isEmpty()) {
                mBind.clSj.setBackgroundResource(R.drawable.shape_18dp_383838)
            } else {
                mBind.clSj.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            }
        }

        // 恢复第三步数据
        data.originThree?.let { originThree ->
            // 当前角色
            mBind.etRole.setText(originThree.nameOne)
            // Each restored value goes into formState straight after the view, so an unchanged
            // draft reports no unsaved changes.
            formState.nameOne = mBind.etRole.text.toString()
            updateEditBackground(mBind.etRole)
            mBind.etRw.setText(originThree.desOne)
            formState.desOne = mBind.etRw.text.toString()
            updateEditBackground(mBind.etRw)
            mBind.etKj.setText(originThree.settingOne)
            formState.settingOne = mBind.etKj.text.toString()
            updateEditBackground(mBind.etKj)

            // 第二个配角(A)
            if (!originThree.nameTwo.isNullOrEmpty() ||
                !originThree.contactTwo.isNullOrEmpty() ||
                !originThree.sexTwo.isNullOrEmpty() ||
                !originThree.desTwo.isNullOrEmpty()
            ) {
                setTextAndRefresh(mBind.etRoleTwo, originThree.nameTwo)
                formState.nameTwo = mBind.etRoleTwo.text.toString()
                setTextAndRefresh(mBind.etSex, originThree.sexTwo)
                formState.sexTwo = mBind.etSex.text.toString()
                // Only the exact labels 男 and 女 map to 1 and 2. Anything else gives 0, which
                // page-3 validation rejects.
                secondGender = if (originThree.sexTwo == "男") 1 else if (originThree.sexTwo == "女") 2 else 0
                setTextAndRefresh(mBind.etRelationTwo, originThree.contactTwo)
                formState.contactTwo = mBind.etRelationTwo.text.toString()
                secondRelation = originThree.contactTwo
                setTextAndRefresh(mBind.etRwTwo, originThree.desTwo)
                formState.desTwo = mBind.etRwTwo.text.toString()

                // 第三个配角(B)
                if (!originThree.nameThree.isNullOrEmpty() ||
                    !originThree.contactThree.isNullOrEmpty() ||
                    !originThree.sexThree.isNullOrEmpty() ||
                    !originThree.desThree.isNullOrEmpty()
                ) {
                    setTextAndRefresh(mBind.etRoleThree, originThree.nameThree)
                    formState.nameThree = mBind.etRoleThree.text.toString()
                    setTextAndRefresh(mBind.etSexThree, originThree.sexThree)
                    formState.sexThree = mBind.etSexThree.text.toString()
                    thirdGender = if (originThree.sexThree == "男") 1 else if (originThree.sexThree == "女") 2 else 0
                    setTextAndRefresh(mBind.etRelationThree, originThree.contactThree)
                    formState.contactThree = mBind.etRelationThree.text.toString()
                    thirdRelation = originThree.contactThree
                    setTextAndRefresh(mBind.etRwThree, originThree.desThree)
                    formState.desThree = mBind.etRwThree.text.toString()
                }
            }

            // 设置步骤
            currentPage = data.currentPage
            // currentPage is copied straight from the draft, and then pages 2 and 3 rebuild their
            // layout. Any other value, 1 included, keeps the page-1 layout that init left, with
            // the indicator unchanged. All of this happens only when originThree is present.
            // Otherwise the form stays on page 1.
            when (currentPage) {
                2 -> {
                    setStep(2)
                    mBind.cancel.text = "回退"
                    setStepVisible(1, false)
                    setStepVisible(2, true)
                    setStepVisible(3, false)
                }

                3 -> {
                    setStep(3)
                    mBind.next.text = "创建"
                    mBind.cancel.text = "回退"
                    setStepVisible(3, true)
                    setStepVisible(2, false)
                    setStepVisible(1, false)

                    // 根据配角数量显示/隐藏相应布局
                    val hasSecondCharacter = !(originThree.nameTwo.isNullOrEmpty() &&
                            originThree.contactTwo.isNullOrEmpty() &&
                            originThree.sexTwo.isNullOrEmpty() &&
                            originThree.desTwo.isNullOrEmpty())

                    // Uses the same any-field-non-empty test as the restore above, so the shown
                    // blocks match the filled ones. The visibility helpers also set characterCount
                    // to 1 or 2 here.
                    if (!hasSecondCharacter) {
                        // A的四个属性都为空，隐藏A
                        setSecondCharacterVisible(false)
                    } else {
                        setSecondCharacterVisible(true)

                        // 检查第三个配角(B)是否有数据
                        val hasThirdCharacter = !(originThree.nameThree.isNullOrEmpty() &&
                                originThree.contactThree.isNullOrEmpty() &&
                                originThree.sexThree.isNullOrEmpty() &&
                                originThree.desThree.isNullOrEmpty())

                        if (!hasThirdCharacter) {
                            setThirdCharacterVisible(false)
                        } else {
                            setThirdCharacterVisible(true)
                        }
                    }
                }
            }

            // 更新下一步按钮状态
            updateNextButton(currentPage)
        }
    }
    /**
     * Captures all three pages from the live views, not from formState, and persists them. The
     * chip position and feed list come from the adapter, and the category text prefers roleName.
     * The first call creates a SaveBean whose date and upDataDate are both the current time. Later
     * calls replace originData and update only upDataDate, so SaveSceneUtil receives the same date
     * every time. onMessageEvent calls this for type 1000.
     */
    fun saveDraft() {
        // 保存当前数据到draftBean
        // 保存第一步数据
        val originOneData = SaveBean.OriginData.OriginOne(
            cover = cover,
            coverLong = coverBean?.coverUrlLong,
            currentFeedPosition = this.roleChooseAdapter.getSelectedPosition(),
            currentFeed = this.roleName?: this.roleChooseAdapter.getSelectedText(),
            feed = this.roleChooseAdapter.getData(),
            title = mBind.etTitle.text.toString()
        )

        // 保存第二步数据
        val originTwoData = SaveBean.OriginData.OriginTwo(
            settingStr = mBind.etSj.text.toString() // etSJ绑定到settingStr
        )

        // 保存第三步数据
        val originThreeData = SaveBean.OriginData.OriginThree(
            nameOne = mBind.etRole.text.toString(),
            desOne = mBind.etRw.text.toString(),
            settingOne = mBind.etKj.text.toString(),
            nameTwo = mBind.etRoleTwo.text.toString(),
            sexTwo = mBind.etSex.text.toString(),
            contactTwo = mBind.etRelationTwo.text.toString(),
            desTwo = mBind.etRwTwo.text.toString(),
            nameThree = mBind.etRoleThree.text.toString(),
            sexThree = mBind.etSexThree.text.toString(),
            contactThree = mBind.etRelationThree.text.toString(),
            desThree = mBind.etRwThree.text.toString()
        )
        // Storing currentPage lets restoreFromOriginData reopen the same page.
        val originData = SaveBean.OriginData(
            currentPage = currentPage,
            originOne = originOneData,
            originTwo = originTwoData,
            originThree = originThreeData
        )

        if (draftBean == null) {
            val currentTime = System.currentTimeMillis()
            draftBean= SaveBean(date = currentTime, upDataDate = currentTime,
                agentId=agentId, originData=originData)
        }else{
            draftBean?.originData=originData
            draftBean?.upDataDate=System.currentTimeMillis()

        }

        // 持久化保存
        draftBean?.let {
            // Persists under agentId and the fixed creation date, which is the same pair the
            // create observer later removes.
            SaveSceneUtil.setCurrentLoadBean(it, agentId, it.date)
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys that onCreate reads. A null novelId or payload is
         * stored as null and skips its restore branch.
         */
        fun newInstance(
            agentId: String,
            sceneType: Int,
            novelId: String?,
            restartBean: RestartBean?,
            draftBean: SaveBean?
        ): OriginalFragment {
            val fragment = OriginalFragment()
            val args = Bundle()
            args.putString("agentId", agentId)
            args.putInt("SCENE_TYPE", sceneType)
            args.putString("novel_id", novelId)
            args.putParcelable("RESTART_INFO", restartBean)
            args.putParcelable("DRAFT_INFO", draftBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Toggles the third-character views and swaps the add-third button against them. Showing sets
     * characterCount to 2, and hiding leaves the count as it was.
     */
    private fun setThirdCharacterVisible(isVisible: Boolean) {
        if (isVisible) {
            characterCount = 2  // 当前角色+两个配角
        }
        mBind.lyAddTwo.visibility = if (isVisible) View.GONE else View.VISIBLE
        mBind.lyTwo.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.roleThree.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.clRoleThree.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.ClSexThree.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.clRelationThree.visibility = if (isVisible) View.VISIBLE else View.GONE  // 关系下拉框
        mBind.clRwThree.visibility = if (isVisible) View.VISIBLE else View.GONE  // 人物记
    }


    // 控制第二个配角的可见性
    private fun setSecondCharacterVisible(isVisible: Boolean) {
        // Showing sets characterCount to 1 even when it was 2, so a caller showing both blocks
        // must show the third afterwards. Hiding leaves the count as it was.
        if (isVisible) {
            characterCount = 1  // 更新配角数量状态
        }
        mBind.lyAddOne.visibility = if (isVisible) View.GONE else View.VISIBLE
        mBind.clRoleTwo.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.clSex.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.clRelationTwo.visibility = if (isVisible) View.VISIBLE else View.GONE  // 关系下拉框
        mBind.clRwTwo.visibility = if (isVisible) View.VISIBLE else View.GONE  // 人物记
    }

    /**
     * Opens the free-text relation dialog with the current relation. InputRelationClickListener
     * receives the target view and this fragment to apply the result.
     */
    fun showRelationDialog(role: TextView, currentRelation: String?) {
        val dialog = InputRelationBindDialog()
        dialog.setOnClickListener(InputRelationClickListener(role,this))
        val bundle = Bundle()
        bundle.putString("currentRelation", currentRelation)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "inputRelationBindDialog")
    }
    /**
     * Finishes the activity at once when every field matches formState. Otherwise it shows a
     * bottom dialog on the activity's fragment manager asking whether to keep a draft, and
     * ExitDialogListener handles the answer.
     */
    fun confirmExit(activity: FragmentActivity) {
        if (!hasUnsavedChanges()) {
            activity.finish()
            return
        }

        val dialog = BaseBottomDialog()
        val bundle = Bundle()
        val dialogInfo = BaseBottomDialog.BaseDialogInfo().apply {
            title = "是否需要保留草稿"
            cancel = "否"
            confirm = "是"
            confirmBgColor = R.drawable.yx_btn_bg
        }
        bundle.putSerializable("base_dialog_info", dialogInfo)
        dialog.arguments = bundle
        dialog.listener = (
            ExitDialogListener(activity,this)
        )
        dialog.show(activity.supportFragmentManager)
    }
    /**
     * Compares each form field's live text with its formState snapshot, and any single difference
     * counts. Nothing is trimmed, so an added space counts too. The category chip, the cover and
     * characterCount are not compared.
     */
    fun hasUnsavedChanges(): Boolean {
        // 逐个字段比较
        return formState.title != mBind.etTitle.text.toString() ||
                formState.wordSetting != mBind.etSj.text.toString() ||
                formState.nameOne != mBind.etRole.text.toString() ||
                formState.desOne != mBind.etRw.text.toString() ||
                formState.settingOne != mBind.etKj.text.toString() ||
                formState.nameTwo != mBind.etRoleTwo.text.toString() ||
                formState.sexTwo != mBind.etSex.text.toString() ||
                formState.contactTwo != mBind.etRelationTwo.text.toString() ||
                formState.desTwo != mBind.etRwTwo.text.toString() ||
                formState.nameThree != mBind.etRoleThree.text.toString() ||
                formState.sexThree != mBind.etSexThree.text.toString() ||
                formState.contactThree != mBind.etRelationThree.text.toString() ||
                formState.desThree != mBind.etRwThree.text.toString()
    }
    /**
     * Sets the text and styles the view immediately from it, without waiting for a watcher.
     */
    fun setTextAndRefresh(et:TextView, s: String?) {
        et.setText(s)
        updateEditBackground(et)
    }
    /**
     * Empty or whitespace-only text gets the shape_18dp_383838 background and anything else gets
     * shape_18dp_c078d9. This is the same rule updateDebounced uses, but applied synchronously.
     */
    fun updateEditBackground(view: TextView) {

        val hasNoContent = view.text.toString().trim().isEmpty()

        if (hasNoContent) {
            view.setBackgroundResource(R.drawable.shape_18dp_383838)
        } else {
            view.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        }
    }
    override fun onStart() {
        super.onStart()
        // onStart can run many times for one instance, so registration is guarded with
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread, where saveDraft can read the views. Only type 1000 is handled,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventEntity: EventEntity) {
        when (eventEntity.type) {
            1000 -> {
                saveDraft()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops event delivery once the view is destroyed. The handler reads the binding.
        EventBus.getDefault().unregister(this)
    }
}
