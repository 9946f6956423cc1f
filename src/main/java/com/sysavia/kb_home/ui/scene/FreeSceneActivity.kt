/*
 * Collects a title, world setting and character description and submits them as a custom novel for
 * the agent id passed in the intent. `init` reads the intent extras and may prefill the fields
 * from restart info or from a fetched novel detail. It also registers text watchers that recolor
 * each field after a short debounce, and it validates input before submitting. `observe` turns
 * view-model state into UI: fetched detail fills the fields, and a created play info opens the
 * chapter screen and posts an event. User energy drives the number readout and the partial light
 * icon.
 */
package com.sysavia.kb_home.ui.scene

import android.text.Editable
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.loadCroppedBitmap
import com.sysavia.kb_common.extension.filpx
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.CustomNovelDetail
import com.sysavia.kb_home.bean.CustomNovelDetailReq
import com.sysavia.kb_home.databinding.ActivityFreeSceneBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.CreateCustomNovelReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.viewmodel.LoginViewModel

import com.sysavia.kb_home.viewmodel.customNovelDetail
import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Other screens open this activity through ARouter with this path, passing agent_id, RESTART_INFO,
 * ALSO_PLAY and novel_id extras.
 */
@Route(path = "/kb_home/ui/FreeSceneActivity")
class FreeSceneActivity: BaseActivity<ActivityFreeSceneBinding>() {

    override fun getLayoutID(): Int = R.layout.activity_free_scene
    private val loginViewModel by viewModel<LoginViewModel>()
    private val homeViewModel by viewModel<HomeViewModel>()
    var restartInfo: RestartBean? = null
    /**
     * A value of 1 means an existing novel, identified by novelId, should be loaded into the form.
     */
    var alsoPlay: Int = 0
    var novelId: String? = null
    private var agentId: String? = null
    /**
     * One job is shared by all three fields, so an edit in any field cancels a recolor still
     * pending for another field.
     */
    private var debounceJob: Job? = null
    override fun init() {
        // The result arrives through userEnergyState, which `observe` handles with `showEnergy`.
        loginViewModel.getUserEnergy()
        agentId = intent.getStringExtra("agent_id")
        restartInfo = intent.getParcelableExtra("RESTART_INFO")
        // These fields are filled before the watchers are registered below, so this prefill
        // schedules no background recolor.
        restartInfo?.let {
            mBind.etTitle.setText(it.title)
            mBind.etSj.setText(it.description)
            mBind.etRw.setText(it.characterDesc)
        }

        alsoPlay = intent.getIntExtra("ALSO_PLAY", 0)
        novelId = intent.getStringExtra("novel_id")

        // The detail request is sent only when ALSO_PLAY is 1 and novel_id is present, and it
        // wraps the single id in a list.
        if (alsoPlay == 1) {
            novelId?.let {
                homeViewModel.launch { homeViewModel.customNovelDetail(CustomNovelDetailReq(arrayListOf<String>().apply {
                    add(it)
                })) }
            }
        }

        mBind.chatBack.onClick {
            finish()
        }
        mBind.etRw.addTextChangedListener(object: TextWatcher {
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
                scheduleDebouncedUpdate(mBind.etRw, s.toString())
            }
        })
        mBind.etTitle.addTextChangedListener(object: TextWatcher {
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
                scheduleDebouncedUpdate(mBind.etTitle, s.toString())
            }
        })
        mBind.etSj.addTextChangedListener(object: TextWatcher {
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
                scheduleDebouncedUpdate(mBind.etSj, s.toString())
            }
        })


        // Fields are checked in the order title, world setting, character, and only the first
        // blank one is reported; the trimmed values are what get sent.
        mBind.btnSubmit.onClick {
            val title = mBind.etTitle.text.toString().trim()
            val sj = mBind.etSj.text.toString().trim()
            val rw = mBind.etRw.text.toString().trim()
            if (title.isBlank()) {
                showMsg("请输入标题!")
                return@onClick
            }
            if (sj.isBlank()) {
                showMsg("请输入世界设定!")
                return@onClick
            }
            if (rw.isBlank()) {
                showMsg("请输入人物记!")
                return@onClick
            }
            // With no agent id, nothing is submitted and no message is shown.
            getAgentId()?.let {
                loginViewModel.createCustomNovel(
                    CreateCustomNovelReq(
                        it, title, sj, rw
                    )
                )
            }
        }

    }

    fun getAgentId() = agentId




    /**
     * Recolors a field at once from its own trimmed text, with no debounce.
     */
    private fun updateBackgroundByContent(text: EditText) {
        if (text.text.toString().trim().isBlank()) {
            text.setBackgroundResource(R.drawable.shape_18dp_383838)
        } else {
            text.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        }
    }

    /**
     * Each call cancels the pending job, waits 100 ms on the main thread, then picks the first
     * drawable for blank text and the second otherwise. The text checked is the string captured at
     * call time, untrimmed.
     */
    fun scheduleDebouncedUpdate(text: EditText, s: String) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            if (s.isBlank()) {
                text.setBackgroundResource(R.drawable.shape_18dp_383838)
            } else {
                text.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            }
        }
    }


    override fun observe() {
        homeViewModel.customNovelDetail.observe(this, object:
            BaseStateObserver<CustomNovelDetail>(){
            override fun getRespDataSuccess(it: CustomNovelDetail) {
                dismissLoadingDialog()
                mBind.etTitle.setText(it?.theme)
                mBind.etSj.setText(it?.description)
                mBind.etRw.setText(it?.characterDesc)
                // Filling three fields fires three watcher calls, and each cancels the previous
                // one, so only etRw would be recolored by the debounce; these direct calls recolor
                // all three immediately.
                updateBackgroundByContent(mBind.etTitle)
                updateBackgroundByContent(mBind.etSj)
                updateBackgroundByContent(mBind.etRw)

            }

            override fun getRespDataEnd(value: BaseResp<CustomNovelDetail>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

        })
        // The same loading-dialog pattern is used here: a non-cancelable dialog on start,
        // dismissed on success or end.
        loginViewModel.createPlayInfoState.observe(this, object :
            BaseStateObserver<CreatePlayInfo>(null){
            override fun getRespDataSuccess(createPlayInfo: CreatePlayInfo) {
                dismissLoadingDialog()
                // Navigation and finish happen only when an agent id exists, but the event with
                // code 1 is posted either way.
                getAgentId()?.let {
                    ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                        .withParcelable("chapter_info", createPlayInfo)
                        .withString("agent_id", it)
                        .navigation()
                    finish()
                }
                EventBus.getDefault().post(EventEntity(1))
            }

            override fun getRespDataEnd(value: BaseResp<CreatePlayInfo>) {
                dismissLoadingDialog()
                // The submit button is made visible again once the request ends, whatever its
                // outcome.
                mBind.btnSubmit.visibility = View.VISIBLE
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        loginViewModel.userEnergyState.observe(this, object:
            BaseStateObserver<UserEnergy>(){
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                showEnergy(it.energy,it.maxEnergy,it.maxEnergyType)
            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })
    }
    /**
     * Maps user energy to the text readout and to how much of the light icon is shown.
     */
    fun showEnergy(energy: Int, maxEnergy: Int, maxEnergyType: Int) {
        // When maxEnergyType is 1, the readout shows MAX with the uncropped icon, and energy and
        // maxEnergy are ignored.
        if (maxEnergyType == 1) {
            mBind.powerNumView.text = "MAX"
            mBind.sceneLight.setImageResource(R.mipmap.scene_light)
        } else {
            mBind.powerNumView.text = "$energy"
            // The light icon is scaled to the share of energy left
            val dd= if (maxEnergy == 0){
                0
            }else{
                (energy*100)/maxEnergy
            }
            val dp2px = 15.dp2px()
            // This scales the 15 dp size in pixels by the percentage using integer math. At a
            // density where 15 dp is 45 px, 25 percent gives 45*25/100 = 11.
            val bm = dp2px*dd/100
            ("##--"+bm+"---"+dd).logDebug()
            // The resulting bm pixel value is passed to `loadCroppedBitmap`, and that bitmap is
            // then set on sceneLight through `filpx`.
            val loadBitmap = loadCroppedBitmap(this, R.mipmap.scene_light, bm)
            mBind.sceneLight.filpx(loadBitmap)
        }
    }

}
