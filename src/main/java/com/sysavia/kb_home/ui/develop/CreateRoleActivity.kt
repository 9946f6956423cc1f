/*
 * Runs the screen for creating a new agent or editing an existing one, depending on whether an
 * "agent_id" extra was passed in. In edit mode the details are loaded and fill the form, the name
 * and sex are locked, and an introduction is required. The form collects a name, a sex,
 * personality tags, a visibility rule and an avatar. The avatar is either a random default image
 * chosen by sex, or a gallery image that goes through the permission check, the picker, the crop
 * screen and then an upload to OSS with STS credentials. Every network result comes back through
 * HomeViewModel LiveData that observe() handles. Those handlers share the activity fields sex,
 * rule, avatarUrl, selectedPersonalities, ossSts, uploadPending and cropImagePath with the click
 * handlers set up in init().
 */
package com.sysavia.kb_home.ui.develop

import android.app.Activity
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.FeedBack
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.PermissionNoteUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.CharacterChooseAdapter
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_common.bean.AgentInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.DefaultHeadInfo
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.OssStsReq
import com.sysavia.kb_home.bean.UpdateAgentReq
import com.sysavia.kb_home.databinding.ActivityCreateRoleBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.CreateRoleBindDialog
import com.sysavia.kb_home.widget.RoleBindDialog
import com.sysavia.kb_home.widget.RoleEditBindDialog
import com.sysavia.kb_home.widget.RoleSexBindDialog
import com.sysavia.kb_user.adapter.ItemActionListener
import com.sysavia.kb_user.bean.OssStsRequest
import com.sysavia.kb_user.ui.ClipImageActivity
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope

import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

import java.io.File

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.sysavia.kb_common.util.getGson


/**
 * Callers reach this screen through ARouter using this path string, so any navigation built with
 * the old path stops resolving if it changes.
 */
@Route(path = "/kb_home/ui/CreateRoleActivity")
class CreateRoleActivity : BaseActivity<ActivityCreateRoleBinding>() {
    /**
     * Every network request on this screen goes through this view model, and its results arrive
     * through the LiveData registered in observe().
     */
    val homeViewModel by viewModel<HomeViewModel>()//首页Activity的ViewModel
    val loginViewModel by viewModel<LoginViewModel>()
    /**
     * A value of 0 means no sex has been chosen, and submit refuses it. The sex dialog and the
     * loaded details set it, and only 1 is treated as male anywhere in this class.
     */
    private var sex = 0
    /**
     * Sent as agentImage on create and update. It is set from a random default head, from the
     * loaded agent image or from a finished upload, and stays null if none of these happened.
     */
    var avatarUrl: String? = null//头像地址
    /**
     * Only UploadCallback.onSuccess sets this. The sex dialog checks it so that a random default
     * head never replaces an image the user uploaded.
     */
    var uploadedImageUrl: String? = null//将要更改的头像地址
    /**
     * Requested once in init(). If it is still null when a crop finishes, it is requested again
     * and the upload waits for it.
     */
    var ossSts: OssSts? = null
    /**
     * The value 2 marks an upload waiting for STS credentials, and the ossSts observer resets it
     * to 0 once it starts that upload. No other values are used.
     */
    private var uploadPending = 0

    /**
     * A non-null value switches the screen into edit mode. It is read from the "agent_id" extra
     * and cannot be changed from outside.
     */
    var agentId: String? = null
        private set
    /**
     * Holds the loaded details in edit mode. The voice button reads its audioType, submit reads
     * its rule, and updateAgent serialises it into the Rong user extra.
     */
    var agentInfo: AgentInfo? = null
    /**
     * Caches the default image lists once they have been fetched, so that later sex changes can
     * pick a new head without another request.
     */
    var defaultHeadInfo: DefaultHeadInfo? = null
    /**
     * A value of 1 makes a successful create return the new id through setResult, while any other
     * value just finishes.
     */
    var fromTag = 0
        private set
    lateinit var characterChooseAdapter: CharacterChooseAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * One job is shared by all three text fields. A change in any field within 100 ms cancels the
     * background update still pending for the previous change, even if that change was in another
     * field.
     */
    private var debounceJob: Job? = null
    /**
     * The permission explanation popup shown during a permission request. The permission result
     * callbacks dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The tag items built from the server's personality list, which then feed the adapter.
     */
    var feedBacks = ArrayList<FeedBack>()
        private set
    /**
     * The tag strings the user has selected, in the order they were clicked. They are joined with
     * commas into the personality field on submit.
     */
    var selectedPersonalities = ArrayList<String>()
        private set
    /**
     * 20 means public and 10 means private. The visibility dialogs change it, and so do the loaded
     * details.
     */
    private var rule = 20//默认 公开可见
    private val requestCodeSpare = 100
    private val requestCodePick = 101//图片选择请求
    private val requestCodeCrop = 102//创建图片裁剪返回
    /**
     * The real path of the cropped image. The ossSts observer reads it again when it runs an
     * upload that was waiting for credentials.
     */
    private var cropImagePath: String? = ""//图片地址
    /**
     * Built once for the device's API level: READ_MEDIA_IMAGES on Android 13 and later, otherwise
     * read and write external storage. It is passed to PermissionX on every request.
     */
    private val requiredPermissions = ArrayList<String>().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_create_role

    /**
     * Reads the extras first, because edit mode (agentId set) decides the visible sections,
     * whether the name is editable, and whether details are loaded. It also starts fetching the
     * tag list and the STS credentials.
     */
    override fun init() {
        StatusBarUtil.lightStatusBar(this, false)
        agentId = intent.getStringExtra("agent_id")
        fromTag = intent.getIntExtra("from_tag", 0)

        // In edit mode the introduction and prologue sections are shown, the name note is hidden
        // and the submit text is greyed. updateSubmitButtonState never recolours it in this mode.
        if (agentId != null) {
            mBind.clIntroduce.visibility = View.VISIBLE
            mBind.tv.visibility = View.VISIBLE

            mBind.clPrologue.visibility = View.VISIBLE
            mBind.tvPrologue.visibility = View.VISIBLE
            mBind.roleNameNote.visibility = View.GONE
            mBind.btnSubmit.setTextColor("#C9C9C9".toColorInt())
        }
        //设置默认头像
        Glide.with(this).load(R.mipmap.default_black_head)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(32.dp2px()))).into(mBind.ivHead)
        //初始化性格标签列表
        gridLayoutManager = GridLayoutManager(this, 3)
        mBind.ry.layoutManager = gridLayoutManager
        //适配器初始化
        characterChooseAdapter = CharacterChooseAdapter(this, object : ItemActionListener {
            // Shows the three-tag limit message. The adapter decides when to call this.
            override fun onAction() {
                showMsg("最多选中3个")
            }

            // Toggles the clicked tag's string in selectedPersonalities, and ignores items whose
            // string is null. The adapter tracks its own visual selection separately from this
            // list.
            override fun onItemClick(position: Int) {
                //处理item点击事件
                val feedBack = characterChooseAdapter.data[position] as FeedBack
                feedBack.string?.let {
                    if (selectedPersonalities.contains(it)) {
                        selectedPersonalities.remove(it)
                    } else {
                        selectedPersonalities.add(it)
                    }
                }
                updateSubmitButtonState()
            }
        })
        mBind.ry.adapter = characterChooseAdapter
        // The agentPersonalities observer turns the result into feedBacks and refreshes the
        // adapter.
        homeViewModel.fetchAgentPersonalityList()
        // An empty but non-null id leaves the name editable here, yet it still counts as edit mode
        // in the agentId != null checks.
        if (agentId.isNullOrEmpty().not()) {
            mBind.etRoleName.isFocusable = false;
            mBind.etRoleName.isFocusableInTouchMode = false;
            mBind.etRoleName.onClick {
                showMsg("名称不可编辑！")
            }
        } else {
            mBind.etRoleName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {

                }

                // Both the field background and the submit colour depend on the name, so every
                // edit refreshes both.
                override fun afterTextChanged(editable: Editable?) {
                    updateEditBackgroundDebounced(mBind.etRoleName, editable.toString())
                    updateSubmitButtonState()
                }
            })
        }
        // The introduction and prologue only change their own background. The submit button state
        // does not depend on them.
        mBind.etIntroduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateEditBackgroundDebounced(mBind.etIntroduce, editable.toString())
            }
        })
        mBind.etPrologue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateEditBackgroundDebounced(mBind.etPrologue, editable.toString())
            }
        })

        // The agentInfo observer fills the form when the details arrive.
        if (agentId != null) {
            this.loadAgentDetail(agentId!!)
        }

        // Adds 16 dp of touch area around the small close and submit views.
        mBind.ivClose.touchWide(16.dp2px())
        mBind.btnSubmit.touchWide(16.dp2px())
        mBind.ivClose.onClick {
            finish()
        }
        //裁剪头像
        mBind.ivHead.onClick {
            checkImagePermissionAndPick()
        }
        // An audioType of 1 opens the clone screen. Anything else opens the charge screen,
        // including when no details have loaded. The agent_id extra is null in create mode.
        mBind.unLockWav.onClick {
            if (agentInfo != null && 1 == agentInfo!!.audioType) {
                ARouter.getInstance().build("/kb_home/ui/CloneWavActivity")
                    .withString("agent_id", agentId).navigation()
            } else {
                ARouter.getInstance().build("/kb_home/ui/WavChargeActivity")
                    .withString("agent_id", agentId).navigation()
            }
        }
        // Checks run in order and stop at the first failure: blank name, name longer than 10
        // characters, no sex, no tag, then a blank introduction in edit mode only. For example, "
        // Amy  " is trimmed to "Amy" and passes the length check.
        mBind.btnSubmit.onClick {
            val roleName = mBind.etRoleName.text.toString().trim()
            val introduce = mBind.etIntroduce.text.toString().trim()
            val prologue = mBind.etPrologue.text.toString().trim()
            if (roleName.isBlank()) {
                showMsg("名称不能为空")
                return@onClick
            } else if (roleName.length > 10) {
                showMsg("名称过长")
                return@onClick
            } else if (sex == 0) {
                showMsg("请选择你的性别")
                return@onClick
            } else if (selectedPersonalities.size == 0) {
                showMsg("请选择性格标签")
                return@onClick
            } else if (agentId != null) {
                if (introduce.isBlank()) {
                    showMsg("简介不能为空")
                    return@onClick
                }
            }

            // A public rule goes through RoleBindDialog, and the position picked there becomes the
            // rule that is sent. A private rule is sent without that dialog.
            if (20 == rule) {//公开
                showRoleBindDialog(roleName, prologue, introduce)
            } else {//私密
                // When editing, an update is sent directly if no details were loaded or the stored
                // rule is not 20. If the stored rule is 20, it is sent only after the confirmation
                // dialog returns 20.
                if (agentId != null) {//修改分身
                    if (agentInfo == null || agentInfo!!.rule != 20) {
                        updateAgent(
                            UpdateAgentReq(
                                agentId = agentId!!,
                                agentName = roleName,
                                agentImage = avatarUrl,
                                agentRole = "666",
                                welcomeText = prologue,
                                sex = sex,
                                rule = rule,
                                agentDes = introduce,
                                personality = "",
                                personalityList = selectedPersonalities
                            )
                        )
                    } else if (agentInfo!!.rule == 20) {
                        // Only position 20 sends the update. Any other value closes the dialog
                        // with nothing sent.
                        val roleEditBindDialog = RoleEditBindDialog()
                        roleEditBindDialog.setOnClickListener(object :
                            RoleEditBindDialog.OnClickListener {
                            override fun onClick(position: Int) {
                                if (20 == position) {//确定
                                    updateAgent(
                                        UpdateAgentReq(
                                            agentId = agentId!!,
                                            agentName = roleName,
                                            agentImage = avatarUrl,
                                            agentRole = "666",
                                            welcomeText = prologue,
                                            sex = sex,
                                            rule = rule,
                                            agentDes = introduce,
                                            personality = "",
                                            personalityList = selectedPersonalities
                                        )
                                    )
                                }
                            }
                        })
                        roleEditBindDialog.show(supportFragmentManager, "roleEditBindDialog")
                    }
                } else {//创建分身
                    // In create mode the agent is added right away with the private rule.
                    createAgent(
                        AddAgentReq(
                            agentName = roleName,
                            agentImage = avatarUrl,
                            agentRole = "666",
                            welcomeText = prologue,
                            sex = sex,
                            rule = rule,
                            agentDes = introduce,
                            personality = "",
                            personalityList = selectedPersonalities
                        )
                    )
                }
            }
        }

        //性别选择
        mBind.lySex.onClick {
            // Sex cannot be changed in edit mode.
            if (agentId != null) {
                showMsg("不可修改")
            } else {
                val roleSexBindDialog = RoleSexBindDialog()
                roleSexBindDialog.setOnClickListener(object : RoleSexBindDialog.OnClickListener {
                    // Stores the chosen sex before applying a default head, because both
                    // applyRandomDefaultHead and the defaultHeadInfo observer read it once the
                    // lists are fetched.
                    override fun onClick(position: Int) {
                        //记录性别
                        sex = position
                        updateSubmitButtonState()
                        //随机默认头像
                        if (uploadedImageUrl == null && agentId == null) {
                            if (defaultHeadInfo != null) {
                                applyRandomDefaultHead(defaultHeadInfo!!, position)
                            } else {
                                homeViewModel.getAgentDefaultImage()
                            }
                        }
                        mBind.etSex.setBackgroundResource(R.drawable.shape_18dp_c078d9)
                        //1男 2女
                        if (1 == position) {
                            mBind.etSex.setText("男")
                        } else {
                            mBind.etSex.setText("女")
                        }
                    }
                })
                // Passes the current choice to the dialog, taken from the displayed label: 1 for
                // male, 2 for female, or -1 when nothing has been chosen yet.
                val bundleSex = Bundle()
                if ("男" == mBind.etSex.text.toString()) {
                    bundleSex.putInt("sexStatus", 1)
                } else if ("女" == mBind.etSex.text.toString()) {
                    bundleSex.putInt("sexStatus", 2)
                } else {
                    bundleSex.putInt("sexStatus", -1)
                }
                roleSexBindDialog.arguments = bundleSex
                roleSexBindDialog.show(supportFragmentManager, "roleSexBindDialog")
            }
        }

        //谁可以看
        mBind.lySee.onClick {
            // The dialog gets the current rule and writes back the new one. Only 10 shows the
            // private label, and any other value shows the public label.
            val createRoleBindDialog = CreateRoleBindDialog()
            createRoleBindDialog.setOnClickListener(object : CreateRoleBindDialog.OnClickListener {
                override fun onClick(position: Int) {
                    rule = position
                    if (10 == rule) {
                        mBind.etSee.setText("私密")
                    } else {
                        mBind.etSee.setText("公开可见")
                    }
                }
            })
            val bundle = Bundle()
            bundle.putInt("rule", rule)
            createRoleBindDialog.arguments = bundle
            createRoleBindDialog.show(supportFragmentManager, "createRoleDialog")
        }
        // Fetched at startup so a finished crop can usually upload right away. The ossSts observer
        // stores the result.
        val ossStsReq = OssStsReq(type = "userImage")
        homeViewModel.ossSts(ossStsReq)
    }

    /**
     * Overwrites the empty personality with the comma-joined tags, so ["calm","kind"] becomes
     * "calm,kind". A null list leaves it null.
     */
    fun createAgent(addAgentReq: AddAgentReq) {
        addAgentReq.personality = addAgentReq.personalityList?.joinToString(",")
        homeViewModel.addAgent(addAgentReq)
    }

    /**
     * Sends the update, then straight away refreshes the Rong IM cached user with the new id, name
     * and image, without waiting for the server. The extra is the previously loaded agentInfo, not
     * the values just sent. Any exception from building or caching the user is swallowed, so the
     * request already sent is unaffected.
     */
    fun updateAgent(updateAgentReq: UpdateAgentReq) {
        updateAgentReq.personality = updateAgentReq.personalityList?.joinToString(",")
        homeViewModel.updateAgent(updateAgentReq)
        //更新融云缓存中的用户信息
        try {
            val userInfo = UserInfo(
                updateAgentReq.agentId,
                updateAgentReq.agentName,
                Uri.parse(updateAgentReq.agentImage)
            )
            userInfo.extra = getGson().toJson(agentInfo)
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        } catch (e: Exception) {
        }
    }

    /**
     * Only the create success path calls this, when fromTag is 1. It hands the new id back to the
     * caller under "agent_id" and closes.
     */
    fun returnAgentResult(agentId: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("agent_id", agentId)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Wraps the id in the request type the view model expects. The reply goes to the agentInfo
     * observer.
     */
    fun loadAgentDetail(agentId: String) {
        val agentInfoDetail = AgentInfoDetail(agentId)
        homeViewModel.getAgentInfoDetail(agentInfoDetail)
    }

    /**
     * The dialog gets no current rule. Its chosen position replaces both the rule and the label
     * before the create or update request is built with it.
     */
    fun showRoleBindDialog(
        roleName: String, prologue: String, introduce: String
    ) {
        val roleBindDialog = RoleBindDialog()
        roleBindDialog.setOnClickListener(object : RoleBindDialog.OnClickListener {
            override fun onClick(position: Int) {
                rule = position
                if (10 == rule) {
                    mBind.etSee.setText("私密")
                } else {
                    mBind.etSee.setText("公开可见")
                }
                if (agentId != null) {
                    updateAgent(
                        UpdateAgentReq(
                            agentId = agentId!!,
                            agentName = roleName,
                            agentImage = avatarUrl,
                            agentRole = "666",
                            welcomeText = prologue,
                            sex = sex,
                            rule = rule,
                            agentDes = introduce,
                            personality = "",
                            personalityList = selectedPersonalities
                        )
                    )
                } else {
                    createAgent(
                        AddAgentReq(
                            agentName = roleName,
                            agentImage = avatarUrl,
                            agentRole = "666",
                            welcomeText = prologue,
                            sex = sex,
                            rule = rule,
                            agentDes = introduce,
                            personality = "",
                            personalityList = selectedPersonalities
                        )
                    )
                }
            }
        })
        roleBindDialog.show(supportFragmentManager, "roleBindDialog")
    }

    /**
     * 根据 Uri 获取真实文件路径
     *
     * @param context  上下文
     * @param contentUri Uri 对象
     * @return 文件的真实路径，如果无法获取则返回 null
     */
    fun getRealFilePathFromUri(context: Context, contentUri: Uri?): String? {
        // A null or file scheme returns the URI path directly. A content URI is queried for its
        // DATA column and returns null if the row or column is missing, and any other scheme
        // returns null. The cursor is closed after the read.
        if (contentUri == null) return null

        val scheme = contentUri.scheme
        var realPath: String? = null

        // 如果是文件类型的 Uri，直接返回 Uri 的路径
        if (scheme == null) {
            realPath = contentUri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            realPath = contentUri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor =
                context.contentResolver.query(contentUri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            cursor?.let {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (columnIndex > -1) {
                        realPath = it.getString(columnIndex)
                    }
                }
                it.close() // 关闭游标，避免资源泄露
            }
        }

        return realPath
    }

    /**
     * If the permission is already granted, the picker opens with no popup to dismiss. Otherwise
     * the explanation popup is anchored to createRoleCl, and the PermissionX callbacks dismiss it
     * when the result comes in.
     */
    fun checkImagePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13+
            if (PermissionX.isGranted(this, android.Manifest.permission.READ_MEDIA_IMAGES)) {
                openImagePicker(this,requestCodePick,false)
            } else {
                popupWindow = PermissionNoteUtil.showPermissionNote(
                    this,
                    R.string.permisson_img_title,
                    R.string.permisson_img_des,
                    mBind.createRoleCl
                )
                PermissionX.init(this).permissions(requiredPermissions).onExplainRequestReason { scope, deniedList -> showMediaRationale(scope, deniedList) }
                    .request { allGranted, grantedList, deniedList ->
                        onMediaPermissionResult(this, allGranted, grantedList, deniedList)
                    }
            }
        } else { //Android 12及以下
            if (PermissionX.isGranted(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionX.isGranted(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                openImagePicker(this,requestCodePick,false)
            } else {
                popupWindow = PermissionNoteUtil.showPermissionNote(
                    this,
                    R.string.permisson_img_title,
                    R.string.permisson_img_des,
                    mBind.createRoleCl
                )
                PermissionX.init(this).permissions(requiredPermissions).onExplainRequestReason { scope, deniedList -> showStorageRationale(scope, deniedList) }
                    .request { allGranted, grantedList, deniedList ->
                        onStoragePermissionResult(this, allGranted, grantedList, deniedList)
                    }
            }
        }
    }

    /**
     * Only the permission callbacks pass true, because only that path showed the explanation
     * popup. The picked image comes back to onActivityResult under requestCode.
     */
    fun openImagePicker(activity: Activity, requestCode: Int, isNeedDismiss: Boolean) {
        if (isNeedDismiss) popupWindow?.dismiss()
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * These static helpers get the activity passed in, so the PermissionX lambdas reach its picker
     * and popup through that parameter rather than through this.
     */
    companion object {
        private fun showMediaRationale(scope: ExplainScope, deniedList: List<String>) {
            scope.showRequestReasonDialog(
                deniedList, "请在设置-应用-有象-权限管理中开启读取存储权限，才能够继续哦~", "允许", "拒绝"
            )
        }

        /**
         * When everything is granted, it dismisses the popup and opens the picker. Otherwise it
         * dismisses the popup and lists the denied permissions in a toast.
         */
        private fun onMediaPermissionResult(
            activity: CreateRoleActivity,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>,
        ) {
            if (allGranted) {
                activity.openImagePicker(activity,activity.requestCodePick, isNeedDismiss = true)
            } else {
                activity.popupWindow?.dismiss()
                Toast.makeText(activity, "您拒绝了如下权限：$deniedList", Toast.LENGTH_SHORT).show()
            }
        }

        private fun showStorageRationale(scope: ExplainScope, deniedList: List<String>) {
            scope.showRequestReasonDialog(
                deniedList, "请在设置-应用-有象-权限管理中开启读取权限，才能够继续哦~", "允许", "拒绝"
            )
        }

        /**
         * Handles the result on Android 12 and below the same way as the media handler, but with a
         * fixed denial message.
         */
        private fun onStoragePermissionResult(
            activity: CreateRoleActivity,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>,
        ) {
            if (allGranted) {
                activity.openImagePicker(activity,activity.requestCodePick, isNeedDismiss = true)
            } else {
                activity.popupWindow?.dismiss()
                Toast.makeText(activity, "您拒绝了读取存储的权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * This only changes the colour in create mode: it is highlighted when a sex is chosen, at
     * least one tag is selected and the trimmed name is not empty. Submit still runs its own
     * checks whatever the colour.
     */
    fun updateSubmitButtonState() {
        if (agentId == null) {
            val roleName = mBind.etRoleName.text.toString().trim()
            if (sex > 0 && selectedPersonalities.size > 0 && !TextUtils.isEmpty(roleName)) {
                mBind.btnSubmit.setTextColor("#FFC078D9".toColorInt())
            } else {
                mBind.btnSubmit.setTextColor("#36C9C9C9".toColorInt())
            }
        }
    }

    /**
     * A blank value only sets the dark background and leaves the field text as it is. Otherwise
     * the trimmed text is set, which also fires any TextWatcher on that field.
     */
    fun bindEditText(et: EditText, string: String) {
        if (string.isBlank()) {
            et.setBackgroundResource(R.drawable.shape_18dp_383838)
        } else {
            et.setText(string.trim())
            et.setBackgroundResource(R.drawable.shape_18dp_c078d9)
        }
    }

    /**
     * Waits 100 ms on the main dispatcher and then colours the field by whether s is blank. The
     * shared job means only the most recent call within that window takes effect.
     */
    fun updateEditBackgroundDebounced(text: EditText, s: String) {
        debounceJob?.cancel() // 取消之前的任务
        debounceJob = CoroutineScope(Dispatchers.Main)
            .launch {
                delay(100) // 延迟执行
                if (s.isBlank()) {
                    text.setBackgroundResource(R.drawable.shape_18dp_383838)
                } else {
                    text.setBackgroundResource(R.drawable.shape_18dp_c078d9)
                }
            }
    }

    /**
     * sexStatus 1 uses the male list and any other value uses the female list. A uniform index in
     * [0, size) picks the image, so a list of 4 gives an index from 0 to 3. An empty list or an
     * empty entry leaves the avatar and avatarUrl unchanged.
     */
    fun applyRandomDefaultHead(defaultHeadInfo: DefaultHeadInfo, sexStatus: Int) {
        //来源于默认图片
        if (1 == sexStatus) { //男
            val agentMaleImageList = defaultHeadInfo.agentMaleImageList
            if (agentMaleImageList.size > 0) {
                val index = Random.nextInt(agentMaleImageList.size)
                val defaultImage = agentMaleImageList[index]
                if (!TextUtils.isEmpty(defaultImage)) {
                    Glide.with(this@CreateRoleActivity).load(defaultImage)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(32.dp2px()))).into(mBind.ivHead)
                    avatarUrl = defaultImage
                }
            }
        } else {
            val agentFemaleImageList = defaultHeadInfo.agentFemaleImageList
            if (agentFemaleImageList.size > 0) {
                val index = Random.nextInt(agentFemaleImageList.size)
                val defaultImage = agentFemaleImageList[index]
                if (!TextUtils.isEmpty(defaultImage)) {
                    Glide.with(this@CreateRoleActivity).load(defaultImage)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(32.dp2px()))).into(mBind.ivHead)
                    avatarUrl = defaultImage
                }
            }
        }
    }

    /**
     * 开始头像裁剪
     *
     * @param uri
     */
    fun startImageCrop(uri: Uri?) {
        // A null URI does nothing. The crop screen is started with type 2, and its result comes
        // back under requestCodeCrop.
        if (uri == null) return
        val intent = Intent()
        intent.setClass(this@CreateRoleActivity, ClipImageActivity::class.java)
        intent.putExtra("type", 2)
        intent.data = uri
        startActivityForResult(intent, requestCodeCrop)
    }

    /**
     * 上传图片
     *
     * @param sts
     * @param objectName    上传后的文件名称
     * @param uploadFilePath 本地文件路径
     */
    fun uploadImageToOss(sts: OssSts, objectName: String, uploadFilePath: String) {
        // Shows the loading dialog, which UploadCallback dismisses later. It builds a client from
        // the STS key, secret and token and uploads to uploadPath + objectName + ".jpeg", for
        // example "img/" with "123" gives "img/123.jpeg". Progress is only logged.
        showLoadingDialog(false)
        val endpoint = sts.endPoint
        val accessKeyId = sts.accessKeyId
        val accessKeySecret = sts.accessKeySecret
        val securityToken = sts.securityToken
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val oss = OSSClient(BaseApplication.context, endpoint, credentialProvider)
        OSSLog.enableLog()
        val put = PutObjectRequest(sts.bucketName, sts.uploadPath + objectName + ".jpeg", uploadFilePath)
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
        }
        // The callback gets the same sts and objectName, so it can rebuild the public URL of this
        // object.
        val task = oss.asyncPutObject(put, UploadCallback(sts, this@CreateRoleActivity, objectName))
    }


    /**
     * Any result other than RESULT_OK is ignored. A pick leads to the crop screen, and a crop
     * result leads to an upload, either now or once STS credentials arrive. super is called in
     * every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodePick) {//选中本地相册中的图片
                try {
                    val uri = data?.data
                    startImageCrop(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestCode == requestCodeCrop) {//接收裁剪完成的图片
                val uri = data?.data
                cropImagePath = getRealFilePathFromUri(applicationContext, uri)
                "cropImagePath --------$cropImagePath".logDebug()
                if (!TextUtils.isEmpty(cropImagePath)) {
                    val file = File(cropImagePath!!)
                    ("filePath --------" + file.absolutePath).logDebug()
                    // Without credentials, the upload is marked pending and credentials are
                    // requested. The ossSts observer resumes the upload with cropImagePath.
                    if (ossSts == null) {
                        uploadPending = 2
                        val ossStsRequest = OssStsReq(type = "userImage")
                        homeViewModel.ossSts(ossStsRequest)
                    } else {
                        // The current time in milliseconds is used as the object name, so each
                        // upload gets a new key.
                        val objectName = System.currentTimeMillis().toString()
                        uploadImageToOss(ossSts!!, objectName, file.absolutePath)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Each observer handles its response through the BaseStateObserver callbacks for start, end
     * and success, and most of them show and hide the loading dialog around the request.
     */
    override fun observe() {
        homeViewModel.agentPersonalities.observe(this@CreateRoleActivity, object : BaseStateObserver<List<String>>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<List<String>>) {
                dismissLoadingDialog()
            }

            // Rebuilds the tag items in the server's order and replaces the adapter data.
            override fun getRespDataSuccess(it: List<String>) {
                //添加数据源 顺序
                feedBacks.clear()
                if (it.size > 0) {
                    for (s in it) {
                        feedBacks.add(FeedBack(s))
                    }
                }
                //适配
                dismissLoadingDialog()
                characterChooseAdapter.refreshAll(feedBacks)
            }
        })

        //默认头像
        homeViewModel.defaultHeadInfo.observe(this@CreateRoleActivity, object : BaseStateObserver<DefaultHeadInfo>(null) {
            // Caches the lists and applies a head for the current sex. This observer only fires
            // after the sex dialog has requested the lists.
            override fun getRespDataSuccess(it: DefaultHeadInfo) {
                defaultHeadInfo = it
                applyRandomDefaultHead(defaultHeadInfo!!, sex)
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<DefaultHeadInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })

        // Shows the save message and closes on either kind of success, with or without data.
        homeViewModel.shareUrl.observe(this@CreateRoleActivity, object : BaseStateObserver<String>(null) {
            override fun getRespDataStart() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(shareUrl: String) {
                dismissLoadingDialog()
                showMsg("保存成功")
                finish()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
                showMsg("保存成功")
                finish()
            }
        })

        //分身详情介绍
        homeViewModel.agentInfo.observe(this@CreateRoleActivity, object : BaseStateObserver<AgentInfo>(null) {
            // Fills the whole form from the loaded details. It sets the avatar, the text fields,
            // sex, rule and their labels, the voice check mark and the selected tags, then renames
            // the submit button.
            override fun getRespDataSuccess(agentInfo: AgentInfo) {
                this@CreateRoleActivity.agentInfo = agentInfo
                // Keeps the current avatar when the stored image is empty.
                if (!TextUtils.isEmpty(agentInfo.agentImage)) {
                    ("默认头像" + agentInfo.agentImage).logDebug()
                    Glide.with(this@CreateRoleActivity).load(agentInfo.agentImage)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(32.dp2px()))).into(mBind.ivHead)
                    avatarUrl = agentInfo.agentImage
                }
                agentInfo.agentName?.let {
                    bindEditText(mBind.etRoleName, it)
                }
                agentInfo.agentDes?.let {
                    bindEditText(mBind.etIntroduce, it)
                }
                agentInfo.welcomeText?.let {
                    bindEditText(mBind.etPrologue, it)
                }

                //1男 2女
                sex = agentInfo.sex
                mBind.etSex.setBackgroundResource(R.drawable.shape_18dp_c078d9)
                //20 公开  10 私密
                val personalityRule = agentInfo.rule
                personalityRule?.let {
                    rule = it
                    if (10 == rule) {
                        mBind.etSee.setText("私密")
                    } else {
                        mBind.etSee.setText("公开可见")
                    }
                }

                //1男 2女
                if (1 == agentInfo.sex) {
                    mBind.etSex.setText("男")
                } else {
                    mBind.etSex.setText("女")
                }
                //AudioType 1 是
                if (1 == agentInfo.audioType) {
                    mBind.ivCheck.visibility = View.VISIBLE
                } else {
                    mBind.ivCheck.visibility = View.GONE
                }
                // 性格标签初始化
                val personality = agentInfo.personality
                if (!personality.isNullOrBlank()) {
                    selectedPersonalities.addAll(personality.split(","))
                    characterChooseAdapter.selectByPersonality(personality)
                }
                mBind.btnSubmit.text = "确定"
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<AgentInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })

        homeViewModel.stringResult.observe(this@CreateRoleActivity, object : BaseStateObserver<String>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // The returned string is taken as the new agent id. The code posts EventEntity(1),
            // stores the id under "AGENT_ID", and then either returns it to the caller or
            // finishes, depending on fromTag.
            override fun getRespDataSuccess(agentId: String) {
                dismissLoadingDialog()
                showMsg("创建分身成功")
                EventBus.getDefault().post(EventEntity(1))
                KVUtil.put("AGENT_ID", agentId)
                if (1 == fromTag) {
                    returnAgentResult(agentId)
                } else {
                    finish()
                }
            }

            override fun getRespDataEnd(value: BaseResp<String>) {
                dismissLoadingDialog()
            }
        })
        homeViewModel.ossSts.observe(this@CreateRoleActivity, object : BaseStateObserver<OssSts>(null) {
            override fun getRespDataEnd(value: BaseResp<OssSts>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            // Always stores the credentials. An upload runs only when one is pending and a crop
            // path exists, and the flag is cleared first so it runs only once.
            override fun getRespDataSuccess(it: OssSts) {
                ossSts = it
                if (2 == uploadPending && !TextUtils.isEmpty(cropImagePath)) {
                    uploadPending = 0
                    val file = File(cropImagePath!!)
                    ("filePath --------" + file.absolutePath).logDebug()
                    val objectName = System.currentTimeMillis().toString()
                    uploadImageToOss(ossSts!!, objectName, file.absolutePath)
                }
                dismissLoadingDialog()
            }
        })
    }

    /**
     * The OSS SDK calls this when the upload finishes. It holds the activity directly, and UI
     * updates after success are posted with runOnUiThread.
     */
    class UploadCallback(
        private val sts: OssSts,
        private val activity: CreateRoleActivity,
        private val objectName: String,
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            Log.d("PutObject", "UploadSuccess")
            Log.d("ETag", result.eTag)
            Log.d("RequestId", result.requestId)
            val tempEndPoint = sts.endPoint
            val endPoint = tempEndPoint.split("//").last()
            activity.uploadedImageUrl="https://"+ sts.bucketName+"."+endPoint+"/"+ sts.uploadPath+objectName+".jpeg"
            "oss-${activity.uploadedImageUrl}".logDebug()
            // Replacing avatarUrl means the next submit sends the uploaded image instead of any
            // default head.
            activity.avatarUrl=activity.uploadedImageUrl
            activity.runOnUiThread {
                refreshAvatar(activity)
            }
        }

        /**
         * Logs the client and service errors and closes the loading dialog. Neither avatarUrl nor
         * the displayed avatar changes.
         */
        override fun onFailure(
            request: PutObjectRequest?, clientExcepion: ClientException?,
            serviceException: ServiceException?
        ) {
            clientExcepion?.printStackTrace()
            if (serviceException != null) {
                Log.e("ErrorCode", serviceException.errorCode)
                Log.e("RequestId", serviceException.requestId)
                Log.e("HostId", serviceException.hostId)
                Log.e("RawMessage", serviceException.rawMessage)
            }
            activity.dismissLoadingDialog()
        }

        /**
         * Shows the uploaded image with the same 32 dp corner rounding as the other avatars, and
         * closes the loading dialog opened in uploadImageToOss.
         */
        private fun refreshAvatar(activity: CreateRoleActivity) {
            Glide.with(activity)
                .load(activity.uploadedImageUrl)  //链接
                .apply(RequestOptions.bitmapTransform(RoundedCorners(32.dp2px())))
                .into(activity.mBind.ivHead)
            activity.dismissLoadingDialog()
        }
    }


}
