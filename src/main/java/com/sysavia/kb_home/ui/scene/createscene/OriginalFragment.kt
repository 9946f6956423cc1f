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

    var currentFeed: String? = null//一级题材

    var agentId: String? = null
        private set

    var coverBean: CoverBean? = null

    private var cover: String? = null

    var thirdRelation: String? = null

    var secondRelation: String? = null

    var thirdGender = 0

    var secondGender = 0

    var draftBean: SaveBean? = null
        private set

    private var debounceJob: Job? = null

    private var restartBean: RestartBean? = null

    var sceneType = 0
        private set

    private var novelId: String? = null

    val homeViewModel by viewModel<HomeViewModel>()

    var mOriginalConfig: OriginalConfig? = null

    lateinit var roleChooseAdapter: RoleChooseAdapter
    val selectedCategories: ArrayList<String> = arrayListOf()
    var currentPage = 1
        private set
    private var roleName:String? = null
    var characterCount = 0//0-主角，1-主角+二号，2-主角+二号+三号
    val formState = InitDataOrigin()

    override fun getLayoutID() = R.layout.fragment_original

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance.
        arguments?.let {
            this.agentId = it.getString("agentId")
            this.sceneType = it.getInt("SCENE_TYPE", 0)
            this.novelId = it.getString("novel_id")
            this.restartBean = it.getParcelable("RESTART_INFO")
            this.draftBean = it.getParcelable("DRAFT_INFO")
        }
    }

    override fun init() {
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(2)
        layoutManager.setJustifyContent(0)
        layoutManager.setFlexWrap(1)
        mBind.M.layoutManager = layoutManager
        mBind.u.isEnabled = false
        roleChooseAdapter =
            RoleChooseAdapter(requireContext(), object : com.sysavia.kb_user.adapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    (roleChooseAdapter.data[position])?.let {
                        // status 1 means the tapped category is now selected. Any other status
                        // clears currentFeed and coverBean, which blocks the create request until
                        // a category is chosen again.
                        currentFeed = if (it.status == 1) it.string else null
                        if (it.status == 1) {
                            val list = arrayListOf<String>()
                            it.string?.let { it1 ->
                                list.add(it1)
                            }
                            homeViewModel.getCoverUrlByCategory(GetCoverUrlByCategoryReq(list))
                            mOriginalConfig?.let { it1 ->
                                mBind.D.setText(it1.agentName + "的" + it.string + "原创")
                            }
                        } else {
                            coverBean = null
                            mBind.N.setBackgroundColor(Color.parseColor("#FF000000"))
                        }
                    }
                    updateNextButton(currentPage)
                }

            })
        setStepVisible(2, false)
        setStepVisible(3, false)
        mBind.M.adapter = roleChooseAdapter
        // 1 loads a novel by novelId, 2 restores from RESTART_INFO, 3 restores from DRAFT_INFO,
        // and anything else loads a fresh config. Each restore path requests the config itself
        // once currentFeed is known.
        when (sceneType) {
            1 -> {
                novelId?.let {
                    homeViewModel.getNovelDetail(GetNovelDetailReq(it))
                }
            }

            2 -> {
                restartBean?.let {
                    restoreFromRestart(it)
                }
            }

            3 -> {
                draftBean?.let {
                    it.originData?.let { it1 ->
                        restoreFromOriginData(it1)
                    }
                }
            }

            else -> {
                homeViewModel.getOriginalConfig()
            }
        }

        mBind.D.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.D, es.toString())
            }
        })
        mBind.C.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.o, es.toString())
            }
        })
        mBind.J.onClick {
            currentFeed?.let {
                val categories = arrayListOf(it)
                val req = CustomNovelDetailReq(categories)
                homeViewModel.customNovelDetail(req)
            }
        }

        mBind.u.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.u, es.toString())
            }
        })
        mBind.x.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.x, es.toString())
            }
        })
        mBind.r.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(es: Editable?) {
                updateDebounced(mBind.r, es.toString())
            }
        })
        addChangeWatcher(mBind.w)
        addChangeWatcher(mBind.z)
        addChangeWatcher(mBind.v)
        addChangeWatcher(mBind.y)
        mBind.I.onClick {
            val inputCreate = mBind.D.text.toString().trim()//输入创建
            val settingStr = mBind.C.text.toString().trim()//世界设定
            val protagonistName = mBind.u.text.toString().trim()
            val protagonistArchive = mBind.x.text.toString().trim()
            val protagonistSetting = mBind.r.text.toString().trim()

            // Pages 1 and 2 only request validation, with type 0 for the title and type 1 for the
            // world setting. The page switch itself happens in the validateOriginalData observer.
            if (1 == currentPage) {
                if (TextUtils.isEmpty(currentFeed)) {
                    showMsg("请选择题材分类！")
                    return@onClick
                }
                if (inputCreate.isEmpty()) {
                    showMsg("请输入标题!")
                    return@onClick
                }
                // Validation is requested only when agentId is present.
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
                // characters holds only the optional blocks matching characterCount (1 or 2). Each
                // check stops at the first missing field and shows a message. A gender of 0 means
                // none has been chosen.
                val characters = arrayListOf<OtherCharacters>()
                if (characterCount == 1) {
                    val name = mBind.w.text.toString().trim()
                    val relation = mBind.t.text.toString().trim()
                    val record = mBind.z.text.toString().trim()
                    if (name.isEmpty()) {
                        showMsg("请填写第二个角色的名字")
                        return@onClick
                    }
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
                if (characterCount == 2) {
                    val name = mBind.v.text.toString().trim()
                    val relation = mBind.s.text.toString().trim()
                    val record = mBind.y.text.toString().trim()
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

                // completeCustomNovel is sent only when both coverBean and currentFeed are set.
                // Otherwise the click ends here with no message. selectedCategories is cleared
                // first, so repeated clicks always send exactly one category.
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
        // Page 1 closes the activity. Pages 2 and 3 step back one page without clearing any input.
        mBind.c.onClick {
            if (1 == currentPage) {
                requireActivity().finish()
            } else if (2 == currentPage) {
                setStep(1)
                mBind.c.text = "取消"
                setStepVisible(1, true)
                setStepVisible(2, false)
                setStepVisible(3, false)
            } else if (3 == currentPage) {
                setStep(2)
                mBind.I.text = "下一步"
                setStepVisible(2, true)
                setStepVisible(3, false)
                setStepVisible(1, false)
                mBind.K.visibility = View.GONE
            }
        }

        // Reveals the second-character block. characterCount only grows here, and the third block
        // is offered through G.
        mBind.F.onClick {
            mBind.F.visibility = View.GONE
            mBind.j.visibility = View.VISIBLE
            mBind.n.visibility = View.VISIBLE
            mBind.g.visibility = View.VISIBLE
            mBind.m.visibility = View.VISIBLE
            mBind.G.visibility = View.VISIBLE
            characterCount = 1
        }
        mBind.G.onClick {
            mBind.G.visibility = View.GONE
            mBind.K.visibility = View.VISIBLE
            mBind.H.visibility = View.VISIBLE
            mBind.i.visibility = View.VISIBLE
            mBind.a.visibility = View.VISIBLE
            mBind.f.visibility = View.VISIBLE
            mBind.l.visibility = View.VISIBLE
            characterCount = 2
        }
        // sexStatus is 1 for "男", 2 for "女" and -1 when neither label is shown, so the dialog can
        // preselect the current value.
        mBind.n.onClick {
            val dialog = RoleSexBindDialog()
            dialog.setOnClickListener(SexOneClickListener(this))
            val bundle = Bundle()
            if ("男" == mBind.A.text.toString()) {
                bundle.putInt("sexStatus", 1)
            } else if ("女" == mBind.A.text.toString()) {
                bundle.putInt("sexStatus", 2)
            } else {
                bundle.putInt("sexStatus", -1)
            }
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "roleSexBindDialog")
        }
        mBind.a.onClick {
            val dialog = RoleSexBindDialog()
            dialog.setOnClickListener(SexTwoClickListener(this))
            val bundle = Bundle()
            if ("男" == mBind.B.text.toString()) {
                bundle.putInt("sexStatus", 1)
            } else if ("女" == mBind.B.text.toString()) {
                bundle.putInt("sexStatus", 2)
            } else {
                bundle.putInt("sexStatus", -1)
            }
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "roleSexBindDialog")
        }
        // The relation dialog opens only after the config has loaded, because it is passed in as
        // "relation".
        mBind.g.onClick {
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
        mBind.f.onClick {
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
        mBind.C.setOnTouchListener(this)
    }

    override fun observe() {
        homeViewModel.novelDetailData.observe(this, object : BaseStateObserver<NovelDetail>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // The detail fills all three steps and opens on step 3, with the second-character
            // block collapsed behind F.
            override fun getRespDataSuccess(it: NovelDetail) {
                dismissLoadingDialog()
                coverBean = CoverBean(it.coverUrl, it.coverUrlLong)
                cover = it.coverUrl
                mBind.N.loadRoundedImage(cover, 8)
                it.category?.let { array ->
                    if (array.size > 0) {
                        currentFeed = array[0]
                    }
                }
                // currentFeed is assigned before the config request, so its response can mark the
                // matching category as selected (status 1) for sceneType 1 and 2.
                homeViewModel.getOriginalConfig()
                mBind.D.setText(it.title)
                // formState is read back from the view after setText, so the snapshot matches the
                // view exactly. hasUnsavedChanges then reports only edits made after this load.
                // The same pattern is used in every restore path.
                formState.title = mBind.D.text.toString()
                updateEditBackground(mBind.D)
                mBind.C.setText(it.description)
                formState.worldSetting = mBind.C.text.toString()
                if (mBind.C.text.toString().trim().isEmpty()) {
                    mBind.o.setBackgroundResource(R.drawable.shape_18dp_383838)
                } else {
                    mBind.o.setBackgroundResource(R.drawable.shape_18dp_c078d9)
                }
                it.currentCharacter?.let { currentCharacter ->
                    mBind.u.setText(currentCharacter.name)
                    formState.nameOne = mBind.u.text.toString()
                    updateEditBackground(mBind.u)
                    mBind.x.setText(currentCharacter.description)
                    formState.desOne = mBind.x.text.toString()
                    updateEditBackground(mBind.x)
                    mBind.r.setText(currentCharacter.outline)
                    formState.settingOne = mBind.r.text.toString()
                    updateEditBackground(mBind.r)
                }
                // 填充配角数据
                it.otherCharacters?.let { list ->
                    if (list.size == 1) {
                        characterCount = 1
                        val character = list[0]
                        character?.let { oc ->
                            setTextAndRefresh(mBind.w, oc.name)
                            formState.nameTwo = mBind.w.text.toString()
                            // Gender 1 shows "男", and any other value shows "女".
                            setTextAndRefresh(mBind.A, if (1 == oc.gender) "男" else "女")
                            formState.sexTwo = mBind.A.text.toString()
                            secondGender = oc.gender
                            setTextAndRefresh(mBind.t, oc.relation)
                            formState.contactTwo = mBind.t.text.toString()
                            secondRelation = oc.relation
                            setTextAndRefresh(mBind.z, oc.outline)
                            formState.desTwo = mBind.z.text.toString()
                        }
                    }
                    else if (list.size == 2) {
                        characterCount = 2
                        val character = list[1]
                        character?.let { oc ->
                            setTextAndRefresh(mBind.v, oc.name)
                            formState.nameThree = mBind.v.text.toString()
                            setTextAndRefresh(mBind.B, if (1 == oc.gender) "男" else "女")
                            formState.sexThree = mBind.B.text.toString()
                            thirdGender = oc.gender
                            setTextAndRefresh(mBind.s, oc.relation)
                            formState.contactThree = mBind.s.text.toString()
                            thirdRelation = oc.relation
                            setTextAndRefresh(mBind.y, oc.outline)
                            formState.desThree = mBind.y.text.toString()
                        }
                    }
                }
                setStep(3)
                mBind.I.text = "创建"
                mBind.c.text = "回退"
                setStepVisible(3, true)
                mBind.F.visibility = View.VISIBLE
                mBind.j.visibility = View.GONE
                mBind.n.visibility = View.GONE
                mBind.g.visibility = View.GONE
                mBind.m.visibility = View.GONE
                mBind.G.visibility = View.GONE
                setStepVisible(2, false)
                setStepVisible(1, false)
            }

            override fun getRespDataEnd(data: BaseResp<NovelDetail>) {
                dismissLoadingDialog()
            }
        })
        homeViewModel.coverUrlData.observe(this, object : BaseStateObserver<CoverBean>() {
            override fun getRespDataSuccess(it: CoverBean) {
                coverBean = it
                cover = it.coverUrl
                mBind.N.loadRoundedImage(cover, 8)
            }
        })
        homeViewModel.validateOriginalData.observe(this, object : BaseStateObserver<Any>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // The page advances only here, after the server returns true. A false result leaves
            // the user on the same page with no message. t is cast directly to Boolean.
            override fun getRespDataSuccess(t: Any) {
                dismissLoadingDialog()
                val validate = t as Boolean
                if (validate) {
                    if (1 == currentPage) {
                        setStep(2)
                        mBind.c.text = "回退"
                        setStepVisible(1, false)
                        setStepVisible(2, true)
                        setStepVisible(3, false)
                    } else if (2 == currentPage) {
                        setStep(3)
                        mBind.I.text = "创建"
                        setStepVisible(3, true)
                        // When moving to page 3, the second block opens only if mBind.w has text.
                        // The third block is considered only inside that branch.
                        if (mBind.w.text != null && mBind.w.text.isNotEmpty()) {
                            setSecondCharacterVisible(true)
                            if (mBind.v.text != null && mBind.v.text.isNotEmpty()) {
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

            override fun getRespDataEnd(data: BaseResp<Any>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.aiWritingData.observe(this, object : BaseStateObserver<AiWriting>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(aiWritingRsp: AiWriting) {
                dismissLoadingDialog()
                mBind.C.setText(aiWritingRsp.content)
                // Generated content always belongs to the world setting, so the button is restyled
                // for page 2 regardless of currentPage.
                updateNextButton(2)
            }

            override fun getRespDataEnd(data: BaseResp<AiWriting>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.createPlayInfoData.observe(this, object : BaseStateObserver<CreatePlayInfo>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(createPlayInfo: CreatePlayInfo) {
                dismissLoadingDialog()
                // The stored draft is removed by agentId and its original date once the play info
                // exists. The activity is finished only when agentId is set. EventEntity(1) is
                // posted in either case.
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
        homeViewModel.originalConfigData.observe(this, object : BaseStateObserver<OriginalConfig>() {

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: OriginalConfig) {
                dismissLoadingDialog()
                mOriginalConfig = it
                val originalCategoryList = it.category
                val feedBacks = arrayListOf<FeedBack>()
                if (originalCategoryList.isNotEmpty()) {
                    // sceneType 1 and 2 preselect the entry equal to currentFeed. Every other type
                    // builds all entries unselected. Empty strings are skipped. If the category
                    // list is empty, the adapter keeps its previous data.
                    if (1 == sceneType) {
                        originalCategoryList.forEach { feedback ->
                            if (!TextUtils.isEmpty(feedback)) {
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
                // Only a fresh scene (sceneType 0) prefills a name from agentName and shows
                // showImageUrl. This sets cover but not coverBean, so the final create request
                // still waits for a category click to fetch a cover.
                if (sceneType == 0) {//拿角色名再填充
                    mBind.u.setText(it.agentName)
                    formState.nameOne = mBind.u.text.toString()
                    updateEditBackground(mBind.u)
                    val showImageUrl = it.showImageUrl
                    cover = it.showImageUrl
                    mBind.N.loadRoundedImage(showImageUrl, 8)
                } else if (sceneType == 3) {
                    //恢复之前保存的选择
                    val itemPos = draftBean?.originData?.originOne?.currentFeedPosition!!
                    if (itemPos < feedBacks.size) {
                        roleName = feedBacks[itemPos].string
                    }
                    roleChooseAdapter.setSelectedPosition(itemPos)
                }
                mBind.C.hint = it.description
                mBind.x.hint = it.characterDescription
                mBind.r.hint = it.outline
            }

            override fun getRespDataEnd(data: BaseResp<OriginalConfig>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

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
     * This only restyles the button to show whether the page looks complete. It does not disable
     * it; the click handler repeats the checks. Page 1 needs a title and a category, page 2 the
     * world setting, and page 3 the three main-character texts.
     */
    fun updateNextButton(page: Int) {
        val title = mBind.D.text.toString().trim()
        val btnGG = mBind.C.text.toString().trim()
        val cjName = mBind.u.text.toString().trim()
        val rwDescribe = mBind.x.text.toString().trim()
        val kjSetting = mBind.r.text.toString().trim()

        if (1 == page) {
            if (title.isNotEmpty() && !currentFeed.isNullOrEmpty()) {
                mBind.I.setBackgroundResource(R.drawable.sure_bg)
                mBind.I.setTextColor(Color.parseColor("#FF25085E"))
            } else {
                mBind.I.setBackgroundResource(R.drawable.shape_ff141415_24)
                mBind.I.setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else if (2 == page) {
            if (btnGG.isNotEmpty()) {
                mBind.I.setBackgroundResource(R.drawable.sure_bg)
                mBind.I.setTextColor(Color.parseColor("#FF25085E"))
            } else {
                mBind.I.setBackgroundResource(R.drawable.shape_ff141415_24)
                mBind.I.setTextColor(Color.parseColor("#FFFFFF"))
            }
        } else if (3 == page) {
            if (cjName.isNotEmpty() && rwDescribe.isNotEmpty() && kjSetting.isNotEmpty()) {
                mBind.I.setBackgroundResource(R.drawable.sure_bg)
                mBind.I.setTextColor(Color.parseColor("#FF25085E"))
            } else {
                mBind.I.setBackgroundResource(R.drawable.shape_ff141415_24)
                mBind.I.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * currentPage drives every handler that branches by page. Values outside 1..3 still update
     * currentPage but leave the step image unchanged.
     */
    fun setStep(page: Int) {
        currentPage = page
        if (1 == page) {
            mBind.O.setImageResource(R.mipmap.yc_one)
        } else if (2 == page) {
            mBind.O.setImageResource(R.mipmap.yc_two)
        } else if (3 == page) {
            mBind.O.setImageResource(R.mipmap.yc_three)
        }
    }

    fun setStepVisible(step: Int, isVisible: Boolean) {
        when (step) {
            1 -> {
                mBind.N.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.M.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.q.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            2 -> {
                mBind.o.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            3 -> {
                mBind.h.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.k.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.e.visibility = if (isVisible) View.VISIBLE else View.GONE
                mBind.L.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Every text change cancels the pending job, so only the latest background update runs.
     * updateNextButton is not debounced and runs on each change with the current page.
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
     * range is the content height minus the visible height inside the compound padding. For
     * example, layout 600, view 300 and padding 20+20 give range 340. range 0 returns false. With
     * content shorter than the view, range is negative and the result is false at offset 0.
     */
    fun canScroll(editText: EditText): Boolean {
        val offset = editText.scrollY
        val range = editText.layout.height - (editText.height - editText.compoundPaddingTop
                - editText.compoundPaddingBottom)
        if (range == 0) return false
        return offset > 0 || offset < range - 1
    }

    /**
     * While the text can scroll, the parent is asked not to intercept, so dragging moves the text
     * instead of the page. The request is released on ACTION_UP. Returning false lets the EditText
     * still handle the touch itself.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.etSj) {
            if (canScroll(mBind.C)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    /**
     * coverBean is built only when both URLs exist, but cover and the preview use coverUrl even
     * when coverUrlLong is null. The restore always ends on step 3.
     */
    private fun restoreFromRestart(data: RestartBean) {
        // 恢复基本信息
        data.coverUrl?.let { coverUrl ->
            data.coverUrlLong?.let { coverUrlLong ->
                coverBean = CoverBean(coverUrl, coverUrlLong)
            }
        }
        cover = data.coverUrl
        mBind.N.loadRoundedImage(cover, 8)
        data.category?.let { categoryList ->
            if (categoryList.size > 0) {
                currentFeed = categoryList[0]
            }
        }

        homeViewModel.getOriginalConfig()
        mBind.D.setText(data.title)
        formState.title = mBind.D.text.toString()
        updateEditBackground(mBind.D)
        mBind.C.setText(data.description)
        formState.worldSetting = mBind.C.text.toString()
        if (mBind.C.text.toString().trim().isEmpty()) {
            mBind.o.setBackgroundResource(R.drawable.shape_18dp_383838)
        } else {
            mBind.o.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        }
        // 恢复当前角色数据
        data.currentCharacter?.let { currentCharacter ->
            mBind.u.setText(currentCharacter.name)
            formState.nameOne = mBind.u.text.toString()
            updateEditBackground(mBind.u)
            mBind.x.setText(currentCharacter.description)
            formState.desOne = mBind.x.text.toString()
            updateEditBackground(mBind.x)
            mBind.r.setText(currentCharacter.outline)
            formState.settingOne = mBind.r.text.toString()
            updateEditBackground(mBind.r)
        }

        // 恢复配角数据
        data.otherCharacters?.let { list ->
            if (list.size == 1) {
                characterCount = 1
                val character = list[0]
                character?.let { oc ->
                    setTextAndRefresh(mBind.w, oc.name)
                    formState.nameTwo = mBind.w.text.toString()
                    setTextAndRefresh(mBind.A, if (1 == oc.gender) "男" else "女")
                    formState.sexTwo = mBind.A.text.toString()
                    secondGender = oc.gender
                    setTextAndRefresh(mBind.t, oc.relation)
                    formState.contactTwo = mBind.t.text.toString()
                    secondRelation = oc.relation
                    setTextAndRefresh(mBind.z, oc.outline)
                    formState.desTwo = mBind.z.text.toString()
                }
            }
            else if (list.size == 2) {
            characterCount = 2
                val character = list[1]
                character?.let { oc ->
                    setTextAndRefresh(mBind.v, oc.name)
                    formState.nameThree = mBind.v.text.toString()
                    setTextAndRefresh(mBind.B, if (1 == oc.gender) "男" else "女")
                    formState.sexThree = mBind.B.text.toString()
                    thirdGender = oc.gender
                    setTextAndRefresh(mBind.s, oc.relation)
                    formState.contactThree = mBind.s.text.toString()
                    thirdRelation = oc.relation
                    setTextAndRefresh(mBind.y, oc.outline)
                    formState.desThree = mBind.y.text.toString()
                }
            }
        }

        // 设置步骤到第三步
        setStep(3)
        mBind.I.text = "创建"
        mBind.c.text = "回退"
        setStepVisible(3, true)
        mBind.F.visibility = View.VISIBLE
        mBind.j.visibility = View.GONE
        mBind.n.visibility = View.GONE
        mBind.g.visibility = View.GONE
        mBind.m.visibility = View.GONE
        mBind.G.visibility = View.GONE
        setStepVisible(2, false)
        setStepVisible(1, false)
        updateNextButton(currentPage)
    }
    /**
     * The third character is restored only when the second has at least one non-empty field.
     * Gender is 1 only for the label "男" and 0 for anything else.
     */
    private fun restoreFromOriginData(data: SaveBean.OriginData) {
        // 恢复第一步数据
        data.originOne?.let { originOne ->
            originOne.cover?.let { cover ->
                originOne.coverLong?.let { coverLong ->
                    coverBean = CoverBean(cover, coverLong)
                }
            }
            cover = originOne.cover
            mBind.N.loadRoundedImage(cover, 8)
            originOne.feed?.let { categoryList ->
                if (categoryList.isNotEmpty()) {
                    currentFeed = categoryList[0].string
                }
            }

            // getOriginalConfig is requested on this path only when originOne exists.
            homeViewModel.getOriginalConfig()
            mBind.D.setText(originOne.title)
            formState.title = mBind.D.text.toString()
            updateEditBackground(mBind.D)

        }

        // 恢复第二步数据
        data.originTwo?.let { originTwo ->
            mBind.C.setText(originTwo.settingStr)
            formState.worldSetting = mBind.C.text.toString()
            if (mBind.C.text.toString().trim().isEmpty()) {
                mBind.o.setBackgroundResource(R.drawable.shape_18dp_383838)
            } else {
                mBind.o.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            }
        }

        // 恢复第三步数据
        data.originThree?.let { originThree ->
            // 当前角色
            mBind.u.setText(originThree.nameOne)
            formState.nameOne = mBind.u.text.toString()
            updateEditBackground(mBind.u)
            mBind.x.setText(originThree.desOne)
            formState.desOne = mBind.x.text.toString()
            updateEditBackground(mBind.x)
            mBind.r.setText(originThree.settingOne)
            formState.settingOne = mBind.r.text.toString()
            updateEditBackground(mBind.r)

            // 第二个配角(A)
            if (!originThree.nameTwo.isNullOrEmpty() ||
                !originThree.contactTwo.isNullOrEmpty() ||
                !originThree.sexTwo.isNullOrEmpty() ||
                !originThree.desTwo.isNullOrEmpty()
            ) {
                setTextAndRefresh(mBind.w, originThree.nameTwo)
                formState.nameTwo = mBind.w.text.toString()
                setTextAndRefresh(mBind.A, originThree.sexTwo)
                formState.sexTwo = mBind.A.text.toString()
                secondGender = if (originThree.sexTwo == "男") 1 else 0
                setTextAndRefresh(mBind.t, originThree.contactTwo)
                formState.contactTwo = mBind.t.text.toString()
                secondRelation = originThree.contactTwo
                setTextAndRefresh(mBind.z, originThree.desTwo)
                formState.desTwo = mBind.z.text.toString()

                // 第三个配角(B)
                if (!originThree.nameThree.isNullOrEmpty() ||
                    !originThree.contactThree.isNullOrEmpty() ||
                    !originThree.sexThree.isNullOrEmpty() ||
                    !originThree.desThree.isNullOrEmpty()
                ) {
                    setTextAndRefresh(mBind.v, originThree.nameThree)
                    formState.nameThree = mBind.v.text.toString()
                    setTextAndRefresh(mBind.B, originThree.sexThree)
                    formState.sexThree = mBind.B.text.toString()
                    thirdGender = if (originThree.sexThree == "男") 1 else 0
                    setTextAndRefresh(mBind.s, originThree.contactThree)
                    formState.contactThree = mBind.s.text.toString()
                    thirdRelation = originThree.contactThree
                    setTextAndRefresh(mBind.y, originThree.desThree)
                    formState.desThree = mBind.y.text.toString()
                }
            }

            // 设置步骤
            currentPage = data.currentPage
            when (currentPage) {
                2 -> {
                    setStep(2)
                    mBind.c.text = "回退"
                    setStepVisible(1, false)
                    setStepVisible(2, true)
                    setStepVisible(3, false)
                }

                3 -> {
                    setStep(3)
                    mBind.I.text = "创建"
                    mBind.c.text = "回退"
                    setStepVisible(3, true)
                    setStepVisible(2, false)
                    setStepVisible(1, false)

                    // 根据配角数量显示/隐藏相应布局
                    val hasSecondCharacter = !(originThree.nameTwo.isNullOrEmpty() &&
                            originThree.contactTwo.isNullOrEmpty() &&
                            originThree.sexTwo.isNullOrEmpty() &&
                            originThree.desTwo.isNullOrEmpty())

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
     * draftBean.date is set once on the first save and never changed. Together with agentId it is
     * the key used to store the draft and to remove it after a successful create. upDataDate is
     * refreshed on every save.
     */
    private fun saveDraft() {
        // 保存当前数据到draftBean
        // 保存第一步数据
        val originOneData = SaveBean.OriginData.OriginOne(
            cover = cover,
            coverLong = cover,
            currentFeedPosition = this.roleChooseAdapter.getSelectedPosition(),
            currntFeed = this.roleName?: this.roleChooseAdapter.getSelectedText(),
            feed = this.roleChooseAdapter.data,
            title = mBind.D.text.toString()
        )

        // 保存第二步数据
        val originTwoData = SaveBean.OriginData.OriginTwo(
            settingStr = mBind.C.text.toString() // etSJ绑定到settingStr
        )

        // 保存第三步数据
        val originThreeData = SaveBean.OriginData.OriginThree(
            nameOne = mBind.u.text.toString(),
            desOne = mBind.x.text.toString(),
            settingOne = mBind.r.text.toString(),
            nameTwo = mBind.w.text.toString(),
            sexTwo = mBind.A.text.toString(),
            contactTwo = mBind.t.text.toString(),
            desTwo = mBind.z.text.toString(),
            nameThree = mBind.v.text.toString(),
            sexThree = mBind.B.text.toString(),
            contactThree = mBind.s.text.toString(),
            desThree = mBind.y.text.toString()
        )
        // currentPage is stored so a restore can reopen the same step.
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
            SaveSceneUtil.setCurrentLoadBean(it, agentId, it.date)
        }
    }

    /**
     * Argument keys must match those read in onCreate. novelId, restartBean and draftBean may be
     * null and are read back as null.
     */
    companion object {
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
     * Showing raises characterCount to 2, but hiding does not lower it. G is always shown opposite
     * to the third block.
     */
    private fun setThirdCharacterVisible(isVisible: Boolean) {
        if (isVisible) {
            characterCount = 2  // 当前角色+两个配角
        }
        mBind.G.visibility = if (isVisible) View.GONE else View.VISIBLE
        mBind.H.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.K.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.i.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.a.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.f.visibility = if (isVisible) View.VISIBLE else View.GONE  // 关系下拉框
        mBind.l.visibility = if (isVisible) View.VISIBLE else View.GONE  // 人物记
    }


    // 控制第二个配角的可见性
    private fun setSecondCharacterVisible(isVisible: Boolean) {
        // Showing sets characterCount to 1, but hiding does not lower it. F is always shown
        // opposite to the second block.
        if (isVisible) {
            characterCount = 1  // 更新配角数量状态
        }
        mBind.F.visibility = if (isVisible) View.GONE else View.VISIBLE
        mBind.j.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.n.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBind.g.visibility = if (isVisible) View.VISIBLE else View.GONE  // 关系下拉框
        mBind.m.visibility = if (isVisible) View.VISIBLE else View.GONE  // 人物记
    }

    /**
     * currentRelation is passed so the dialog can show the existing value. The chosen relation is
     * written back to role by InputRelationClickListener.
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
     * With no changes since the last snapshot, the activity closes without asking. Otherwise the
     * choice is handled by ExitDialogListener.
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
        dialog.setListener(
            ExitDialogListener(activity,this)
        )
        dialog.show(activity.supportFragmentManager)
    }
    /**
     * Compares raw text with no trim, so adding or removing only whitespace still counts as a
     * change. Any differing field makes it return true, which triggers the keep-draft prompt in
     * confirmExit.
     */
    fun hasUnsavedChanges(): Boolean {
        // 逐个字段比较
        return formState.title != mBind.D.text.toString() ||
                formState.worldSetting != mBind.C.text.toString() ||
                formState.nameOne != mBind.u.text.toString() ||
                formState.desOne != mBind.x.text.toString() ||
                formState.settingOne != mBind.r.text.toString() ||
                formState.nameTwo != mBind.w.text.toString() ||
                formState.sexTwo != mBind.A.text.toString() ||
                formState.contactTwo != mBind.t.text.toString() ||
                formState.desTwo != mBind.z.text.toString() ||
                formState.nameThree != mBind.v.text.toString() ||
                formState.sexThree != mBind.B.text.toString() ||
                formState.contactThree != mBind.s.text.toString() ||
                formState.desThree != mBind.y.text.toString()
    }
    /**
     * A null string leaves the view empty. The background is recomputed right away, rather than
     * through the debounced watcher, so restored fields show the filled or empty style at once.
     */
    fun setTextAndRefresh(et:TextView, s: String?) {
        et.setText(s)
        updateEditBackground(et)
    }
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
        // onStart runs again after every stop, so registration is guarded to avoid registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Posted with type 1000 to save a draft. It runs on the main thread because saveDraft reads
     * view text.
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
        EventBus.getDefault().unregister(this)
    }
}
