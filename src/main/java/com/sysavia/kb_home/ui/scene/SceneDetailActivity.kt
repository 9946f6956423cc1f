/*
 * Runs the screen where the user picks a role, enters a scene title and description, and starts a
 * scene. init reads the agent and novel ids from the intent and requests pre-enter data and user
 * energy; the pre-enter result fills the title and the role grid. Submitting validates the form,
 * then starts three things at once: a 5-second progress animation, timed status messages from
 * SceneLoadingHandler, and a startPlay request. The request result is stored in createPlayInfo,
 * and the animation's end reads it to open the chapter screen. When the request ends, the form is
 * restored.
 */
package com.sysavia.kb_home.ui.scene

import android.animation.Animator
import com.sysavia.kb_common.util.Extension.dp2px
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.loadCroppedBitmap
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.RoleChooseAdapter
import com.sysavia.kb_home.databinding.ActivitySceneDetailBinding
import com.sysavia.kb_user.adapter.OnItemClickListener
import com.sysavia.kb_user.bean.PreEnterBean
import com.sysavia.kb_user.bean.PreEnterReq
import com.sysavia.kb_user.bean.StartPlayReq
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.viewmodel.LoginViewModel

import com.sysavia.kb_common.extension.filpx

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.lang.ref.WeakReference

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 创建场景
 */
@Route(path = "/kb_home/ui/SceneDetailActivity")
class SceneDetailActivity : BaseActivity<ActivitySceneDetailBinding>() {

    /**
     * Submit picks one of these five backgrounds with Random.nextInt(size), an index from 0 to 4.
     */
    val sceneImageIds = arrayListOf(
        R.mipmap.iv_s1,
        R.mipmap.iv_s2,
        R.mipmap.iv_s3,
        R.mipmap.iv_s4,
        R.mipmap.iv_s5,
    )
    /**
     * Set only in init from the "agent_id" extra, and read by preEnter, startPlay and the
     * navigation at animation end.
     */
    var agentId: String? = null
        private set
    var novelId: String? = null
        private set
    /**
     * Set from the clicked grid item, or to null when that item's status is not 1; a null value
     * blocks submit and greys the submit button.
     */
    var roleName: String? = null
    /**
     * When true, submit also requires a non-blank description.
     */
    var customMode = false
    /**
     * Filled by a successful startPlay response; the animation end navigates only if it is already
     * set when the 5 seconds run out.
     */
    var createPlayInfo: CreatePlayInfo? = null
    /**
     * Kept from the pre-enter response so that a role click can prefill the description from the
     * entry at the same position.
     */
    var preEnterBean: PreEnterBean? = null
    lateinit var roleChooseAdapter: RoleChooseAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    val loginViewModel: LoginViewModel by viewModel()
    private var loadingHandler: SceneLoadingHandler? = null
    private var debounceJob: Job? = null

    /**
     * Drives the status line under the progress bar, one message per second. It reaches the
     * activity only through a WeakReference, so pending messages do not keep a finished activity
     * from being collected.
     */
    class SceneLoadingHandler(sceneDetailActivity: SceneDetailActivity) : Handler() {
        /**
         * 境象生成中,
         * 境象生成完成,
         * 物理规则创建完成
         * 人物和剧情推演中,
         * 完成
         */
        private val messages = arrayListOf(
            "\u5883\u8c61\u751f\u6210\u4e2d......", "\u5883\u8c61\u751f\u6210\u5b8c\u6210", "\u7269\u7406\u89c4\u5219\u521b\u5efa\u5b8c\u6210", "\u4eba\u7269\u548c\u5267\u60c5\u63a8\u6f14\u4e2d\u2026\u2026", "\u5b8c\u6210"
        )

        /**
         * The next message index to schedule; it is read from outside, so submit can start the
         * chain at the current position.
         */
        var index = 0
            private set

        private val activityRef: WeakReference<SceneDetailActivity> =
            WeakReference(sceneDetailActivity)

        /**
         * Waits 1000 ms, then sends a message whose what is used as an index into messages, so it
         * must stay between 0 and messages.size - 1.
         */
        fun scheduleMessage(what: Int) {
            postDelayed(
                {
                    val message = Message.obtain()
                    message.what = what
                    sendMessage(message)
                }, 1000
            )
        }

        override fun handleMessage(msg: Message) {
            val what = msg.what
            // The completion icon is visible only while message 1 or 2 is shown.
            if (1 == what || 2 == what) {
                activityRef.get()?.mBind?.ivComplete?.visibility = View.VISIBLE
            } else {
                activityRef.get()?.mBind?.ivComplete?.visibility = View.INVISIBLE
            }
            activityRef.get()?.mBind?.produceStatus?.visibility = View.VISIBLE
            activityRef.get()?.mBind?.produceStatus?.text = messages[what]
            activityRef.get()?.mBind?.produceStatus?.setTextColor(Color.parseColor(("#FF8D8995")))

            // Each handled message schedules the next one with the pre-increment index, and the
            // chain stops once index reaches the last position.
            if (index < messages.size - 1) {
                scheduleMessage(index++)
            }
        }
    }

    /**
     * Uses the highlighted style only when the trimmed title, the trimmed description and roleName
     * are all non-empty; otherwise it uses the dark style.
     */
    fun updateSubmitButton() {
        val title = mBind.etTitle.text.toString().trim()
        val des = mBind.etDes.text.toString().trim()

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(des) && !TextUtils.isEmpty(roleName)) {
            mBind.btnSubmit.setBackgroundResource(R.drawable.sure_bg)
            mBind.btnSubmit.setTextColor(Color.parseColor("#FF25085E"))
        } else {
            mBind.btnSubmit.setBackgroundResource(R.drawable.shape_ff141415_24)
            mBind.btnSubmit.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }


    /**
     * Animates the progress bar from 0 to 100 over 5000 ms; the finish is handled in
     * onAnimationEnd.
     */
    fun startProgressAnimation() {
        val animator = ObjectAnimator.ofInt(mBind.completeProgress, "progress", 0, 100)
        animator.duration = 5000
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Navigates only when both createPlayInfo and agentId are set, and finishes this
                // screen in that case.
                createPlayInfo?.let {
                    agentId?.apply {
                        ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                            .withParcelable("chapter_info", it)
                            .withString("agent_id", this).navigation()
                        finish()
                    }
                    // Posted whenever createPlayInfo is set, even if agentId is null.
                    EventBus.getDefault().post(EventEntity(1))

                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    override fun getLayoutID() = R.layout.activity_scene_detail

    override fun init() {

        mBind.chatBack.touchWide(16.dp2px())
        mBind.chatBack.onClick {
            finish()
        }
        agentId = intent.getStringExtra("agent_id")
        novelId = intent.getStringExtra("novel_id")

        // Pre-enter data is requested only when both extras are present; otherwise the title and
        // role grid stay empty.
        if (null != agentId && null != novelId) {
            loginViewModel.preEnter(PreEnterReq(agentId!!, novelId!!))
        }

        loadingHandler = SceneDetailActivity.SceneLoadingHandler(this)




        // Roles are laid out three per row.
        gridLayoutManager = GridLayoutManager(this, 3)
        mBind.ry.layoutManager = gridLayoutManager
        roleChooseAdapter = RoleChooseAdapter(this, object : OnItemClickListener {
            // A null item leaves roleName unchanged, and an item whose status is not 1 clears it,
            // which greys the submit button.
            override fun onItemClick(i: Int) {
                (roleChooseAdapter.items[i] as FeedBack?)?.let { feedBack ->
                    roleName = feedBack.takeIf { it.status == 1 }?.string
                }
                updateSubmitButton()

                // The bounds check keeps a click on a position past the end of characterDesc from
                // throwing.
                preEnterBean?.let { bean ->
                    val characterDesc = bean.characterDesc
                    if (i < characterDesc.size) {
                        if (null != characterDesc[i]) {
                            mBind.etDes.setText(characterDesc[i].description)
                        }
                    }
                }
                // Either way customMode becomes true and the description panel is shown, so
                // submission then requires a description.
                if ("\u81ea\u5b9a\u4e49".equals(roleName)) {
                    customMode = true
                    mBind.clDes.visibility = View.VISIBLE
                } else {
                    customMode = true
                    mBind.clDes.visibility = View.VISIBLE
                }
            }

        })
        mBind.ry.adapter = roleChooseAdapter

        mBind.etDes.addTextChangedListener(object : TextWatcher { // 给输入框添加文字改变的监听
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) { // 定义输入框输入文字后响应事件
                updateDebounced(mBind.etDes, s.toString())
            }

        })

        mBind.etTitle.addTextChangedListener(object : TextWatcher { // 给输入框添加文字改变的监听
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) { // 定义输入框输入文字后响应事件
                updateDebounced(mBind.etTitle, s.toString())
            }

        })
        // Checks run in order: role, then title, then (in customMode) description. The first
        // failure shows a message and stops the submit.
        mBind.btnSubmit.onClick {
            if (roleName == null) {
                showMsg("\u8bf7\u9009\u62e9\u8eab\u4efd")
                return@onClick
            }
            val title = mBind.etTitle.text.toString().trim()
            val des = mBind.etDes.text.toString().trim()
            if (title.isBlank()) {
                showMsg("\u8bf7\u8f93\u5165\u5883\u8c61\u6807\u9898")
                return@onClick
            }
            if (customMode && des.isBlank()) {
                showMsg("\u8bf7\u8f93\u5165\u5c0f\u4f20")
                return@onClick
            }
            // The form is swapped for the progress view before the request is sent.
            mBind.btnSubmit.visibility = View.GONE
            mBind.clProgress.visibility = View.VISIBLE
            mBind.sceneBlack.visibility = View.VISIBLE
            val idx = Random.nextInt(sceneImageIds.size)
            mBind.sceneBlack.setBackgroundResource(sceneImageIds[idx])

            // The animation and the status messages start before the id check below, and they run
            // whether or not a request is sent.
            startProgressAnimation()

            loadingHandler?.apply {
                scheduleMessage(index)
            }
            // startPlay is sent only when both ids are present.
            val tAgentId = agentId ?: return@onClick
            val tNovelId = novelId ?: return@onClick
            loginViewModel.startPlay(
                StartPlayReq(
                    agentId = tAgentId,
                    userId = KVUtil.getString("user_id"),
                    novelId = tNovelId,
                    characterOption = roleName,
                    title = title,
                    characterDesc = des
                )
            )
        }

        // The result arrives through userEnergyState and updates the energy display.
        loginViewModel.getUserEnergy()
    }

    /**
     * Updates the field's background after a 100 ms quiet period, so fast typing causes only one
     * update; the submit button is refreshed immediately on every change.
     */
    fun updateDebounced(et: EditText, input: String) {
        // Cancelling the previous job means only the last input within 100 ms sets the background.
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100) // 防抖延迟
            if (input.isBlank()) {
                et.setBackgroundResource(R.drawable.shape_18dp_383838)
            } else {
                et.setBackgroundResource(R.drawable.shape_18dp_c078d9)
            }
        }
        updateSubmitButton()
    }

    /**
     * Type 1 shows "MAX" with the full light image; any other type shows the number and crops the
     * image to a share of 15dp.
     */
    @SuppressLint("SetTextI18n")
    fun updateEnergy(energy: Int, max: Int, type: Int) {

        if (1 == type) {
            mBind.powerNum.text = "MAX"
            mBind.sceneLight.setImageResource(R.mipmap.scene_light)
        } else {
            mBind.powerNum.text = "$energy"
            // The percent is energy * 100 / max in integer math, with max 0 giving 0. For example,
            // 30 of 60 gives 50, so px is half of 15.dp2px().
            val bmp = (if (max == 0) 0 else energy * 100 / max).let { percent ->
                val px = (15.dp2px() * percent / 100).also {
                    ("##--" + it + "---" + percent).logDebug()
                }
                loadCroppedBitmap(this, R.mipmap.scene_light, px)
            }

            // The cropped bitmap is put on sceneLight through the filpx extension.
            mBind.sceneLight.filpx(bmp)
        }
    }

    /**
     * Registers one observer for each of the three view-model states: energy, start-play and
     * pre-enter.
     */
    override fun observe() {
        loginViewModel.userEnergyState.observe(this,
            object : BaseStateObserver<UserEnergy>() {
                override fun getRespDataSuccess(it: UserEnergy) {
                    dismissLoadingDialog()
                    updateEnergy(it.energy, it.maxEnergy, it.maxEnergyType)
                }

                override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }
            })

        loginViewModel.startPlayInfoState.observe(this,
            object : BaseStateObserver<CreatePlayInfo>(null) {
                override fun getRespDataSuccess(it: CreatePlayInfo) {
                    dismissLoadingDialog()
                    // Only stores the result; navigation waits for the progress animation to end.
                    createPlayInfo = it

                }

                // Restores the submit form and drops the pending status messages, so the next
                // submit starts with a clean view.
                override fun getRespDataEnd(value: BaseResp<CreatePlayInfo>) {
                    dismissLoadingDialog()
                    mBind.btnSubmit.visibility = View.VISIBLE
                    mBind.sceneBlack.visibility = View.GONE
                    mBind.produceStatus.visibility = View.GONE
                    mBind.clProgress.visibility = View.GONE
                    loadingHandler?.removeCallbacksAndMessages(null);
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }
            })

        loginViewModel.preEnterState.observe(this,
            object : BaseStateObserver<PreEnterBean>(null) {
                override fun getRespDataSuccess(it: PreEnterBean) {
                    dismissLoadingDialog()
                    // Saved so that later role clicks can prefill the description by position.
                    this@SceneDetailActivity.preEnterBean =
                        it
                    mBind.etTitle.setText(it.title)
                    val characterDesc = it.characterDesc;
                    // Entries with an empty identity are skipped, so the grid can hold fewer items
                    // than characterDesc.
                    if (characterDesc != null && characterDesc.size > 0) {
                        val list = ArrayList<FeedBack>()
                        characterDesc.forEach {
                            if (!TextUtils.isEmpty(it.identity)) {
                                list.add(FeedBack(it.identity))
                            }
                        }
                        roleChooseAdapter.setData(list)
                    }

                }

                override fun getRespDataEnd(value: BaseResp<PreEnterBean>) {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending status messages so that none fire after the screen is destroyed.
        loadingHandler?.removeCallbacksAndMessages(null);
    }
}
