/*
 * Builds a share post for a chapter and sends it for preview or publishing. It reads chapter and
 * play ids from the intent and asks HomeViewModel for suggested covers, titles and topics. The
 * user can add picked images up to six covers in total; these go onActivityResult →
 * uploadImageList → a worker thread → uploadFile → OssUploadCallback, which appends each URL to
 * coverUrls and refreshes coverAdapter on the UI thread. Uploads need STS credentials: when ossSts
 * is null, uploadImageList asks LoginViewModel for them and returns, and the ossStsState observer
 * stores them and reruns the upload on pickedImageUris. Topic text is kept in titleBuilder,
 * contentBuilder and etTalk, and an edit panel is opened and closed by flipping several views'
 * visibility.
 */
package com.sysavia.kb_home.ui.scene

import android.Manifest
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.showKeyboard
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.PermissionNoteUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.HotTalkAdapter
import com.sysavia.kb_home.adapter.ShareCoverAdapter
import com.sysavia.kb_home.adapter.SmallLabelAdapter
import com.sysavia.kb_home.bean.CreateShareBean
import com.sysavia.kb_home.bean.PrepareShareBean
import com.sysavia.kb_home.bean.ShareInfoReq
import com.sysavia.kb_home.databinding.ActivityInternalShareBinding
import com.sysavia.kb_home.util.DeviceUtils
import com.sysavia.kb_home.util.NameLengthFilter
import com.sysavia.kb_home.util.StringArrayUtil
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.OssSts
import com.sysavia.kb_user.bean.OssStsRequest
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.jalvalin.dialog.BaseBottomDialog
import java.io.File
import java.util.LinkedList
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/InternalShareActivity")
class InternalShareActivity :  BaseActivity<ActivityInternalShareBinding>() {
    /**
     * Created by the init* methods that init() calls and null before then, so every use goes
     * through ?.
     */
    var coverAdapter: ShareCoverAdapter? = null
    var titleAdapter: SmallLabelAdapter? = null
    var topicAdapter: SmallLabelAdapter? = null
    var hotTalkAdapter: HotTalkAdapter? = null
    /**
     * ScrollView scrollY saved when the edit panel opens; scrollToSavedPosition restores it after
     * the panel closes.
     */
    var scrollPosition: Int = 0
    /**
     * Read from the KEY_CHAPTER_ID extra; used for prepareShare and copied into ShareInfoReq.
     */
    var chapterId: String? = null
    /**
     * Set only from a successful prepareShare response; stays null otherwise and is sent as such.
     */
    var shareId: Int? = null
    /**
     * STS upload credentials, null until the ossStsState observer calls setOssSts; uploadImageList
     * checks this to decide whether to fetch them first.
     */
    var ossSts: OssSts? = null
        private set
    /**
     * Built by publishShare; the createShare success handler reads needPublish from it with !!, so
     * it relies on publishShare having run first.
     */
    var shareInfoReq: ShareInfoReq? = null
    /**
     * Note popup shown during a permission request; the result handlers dismiss it whether
     * permission is granted or denied.
     */
    var permissionPopup: PopupWindow? = null
    val homeViewModel: HomeViewModel by viewModel()
    val loginViewModel: LoginViewModel by viewModel()
    /**
     * Remote cover URLs: the prepared ones plus each uploaded image. Its size counts toward the
     * six-cover limit in onActivityResult, and publishShare sends it as the covers.
     */
    val coverUrls = LinkedList<String>()
    /**
     * URI strings from the latest picker result only; cleared at each new pick and reread by the
     * STS observer to retry an upload that waited for credentials.
     */
    var pickedImageUris = LinkedList<String>()
    /**
     * titleBuilder holds the topic text shown in talkText, and contentBuilder mirrors etTalk
     * through the text watcher; btnConfirmTalk brings the two back in line.
     */
    val titleBuilder = StringBuilder()
    val contentBuilder = StringBuilder()
    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; below that, both read and write
     * external storage.
     */
    val storagePermissions = arrayListOf<String>().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }


    /**
     * REQUEST_IMAGE tags the picker result and REQUEST_DETAIL the detail screen result in
     * onActivityResult.
     */
    companion object {
        private const val REQUEST_EXTERNAL_STORAGE = 2024022201
        private const val REQUEST_DETAIL = 2024022701
        private const val REQUEST_IMAGE = 2024022202
    }

    override fun getLayoutID() = R.layout.activity_internal_share
    /**
     * readIntentExtras runs after the adapters exist because its prepareShare response fills them
     * in setupChapterViews. The title is capped with NameLengthFilter(20), and content and topic
     * text with NameLengthFilter(500).
     */
    override fun init() {
        //状态栏沉浸 & 状态栏颜色适配
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        initClickListeners()
        initCoverList()
        initTitleList()
        initTopicList()
        initHotTalkList()
        setupTextWatcher()
        readIntentExtras()
        setupKeyboardListener()
        mBind.etTitle.filters = arrayOf(NameLengthFilter(20))
        mBind.etContent.filters = arrayOf(NameLengthFilter(500))
        mBind.etTalk.filters = arrayOf(NameLengthFilter(500))
    }

    /**
     * Both request observers show a non-cancelable loader at start and hide it at end or on
     * success; getRespSuccess closes the screen.
     */
    override fun observe() {
        homeViewModel.prepareShare.observe(this, object : BaseStateObserver<PrepareShareBean>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<PrepareShareBean>) {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(bean: PrepareShareBean) {
                dismissLoadingDialog()
                setupChapterViews(bean)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
                finish()
            }
        })
        homeViewModel.createShare.observe(this, object : BaseStateObserver<CreateShareBean>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<CreateShareBean>) {
                dismissLoadingDialog()
            }
            override fun getRespDataSuccess(bean: CreateShareBean) {
                dismissLoadingDialog()
                // needPublish 0 means preview, so the detail screen opens for a result; any other
                // value counts as published, and the screen shows a toast and finishes.
                if (shareInfoReq!!.needPublish == 0) {
                    openUgcDetail(bean)
                }
                else {
                    onShareSuccess()
                }
            }
            override fun getRespSuccess() {
                dismissLoadingDialog()
                finish()
            }
        })
        // After storing the credentials, the upload is retried with fromStsCallback = true, so a
        // null ossSts at that point returns instead of requesting STS again.
        loginViewModel.ossStsState.observe(this, object : BaseStateObserver<OssSts>(null) {
            override fun getRespDataSuccess(bean: OssSts) {
                setOssSts(bean)
                try {
                    uploadImageList(pickedImageUris, fromStsCallback = true)
                } catch (e: Exception) {
                    ToastUtil.showMsg("请重试")
                }
            }
        })
    }



    /**
     * The edit panel counts as closed while hotTalkRecycler is GONE. btnTalk adds a "#" to
     * contentBuilder every time, but only opens the panel and keyboard when it is closed.
     */
    fun initClickListeners() {
        mBind.chatBack.onClick { handleBack() }
        mBind.btnTalk.onClick {
            appendHashTag()
            if (mBind.hotTalkRecycler.visibility == View.GONE) {
                toggleEditPanel()
                showKeyboard(mBind.etTalk)
            }
        }
        // Closes the panel. If the two builders differ from each other or from etTalk, both are
        // reset to etTalk's text. For example, titleBuilder "#a " with etTalk "#a #b " (after a
        // hot topic click) leaves both builders and talkText at "#a #b ".
        mBind.btnConfirmTalk.onClick {
            toggleEditPanel()
            if (titleBuilder.toString() != contentBuilder.toString() || contentBuilder.toString() != mBind.etTalk.text.toString()) {
                titleBuilder.clear()
                contentBuilder.clear()
                mBind.etTalk.text.toString().also { text ->
                    contentBuilder.append(text)
                    titleBuilder.append(text)
                    mBind.talkText.text = text
                }
            }
            mBind.talkText.text = titleBuilder
            hideSoftInputWithCallback(mBind.etTalk) {}
        }
        // The argument becomes ShareInfoReq.needPublish: 0 for preview, 1 for publish.
        mBind.btnPreview.onClick { publishShare(0) }
        mBind.btnUpload.onClick { publishShare(1) }
    }

    fun initCoverList() {
        mBind.coverRecycler.layoutManager =
            LinearLayoutManager(this@InternalShareActivity, LinearLayoutManager.HORIZONTAL, false)
        coverAdapter = ShareCoverAdapter()
        mBind.coverRecycler.adapter = coverAdapter
        // The add tile starts the permission check, which leads to the image picker.
        coverAdapter?.setAddClickListener(object : ShareCoverAdapter.OnAddClickListener {
            override fun onAddClick(view: View) {
                requestPermissionAndPick()
            }
        })
    }

    fun initHotTalkList() {
        mBind.hotTalkRecycler.layoutManager =
            LinearLayoutManager(this@InternalShareActivity, LinearLayoutManager.VERTICAL, false)
        hotTalkAdapter = HotTalkAdapter()
        mBind.hotTalkRecycler.adapter = hotTalkAdapter
        // A hot topic goes into contentBuilder only and rewrites etTalk; the watcher then resets
        // contentBuilder to the same text, and titleBuilder catches up when the user taps confirm.
        hotTalkAdapter?.setOnTopicClickListener(object : HotTalkAdapter.OnTopicClickListener {
            override fun onTopicClick(label: String) {
                contentBuilder.append(label).append(" ")
                mBind.etTalk.setText(contentBuilder)
            }
        })
    }

    /**
     * If the permission is already held, the picker opens with no popup. Otherwise a note popup is
     * shown over the root view and PermissionX requests storagePermissions; the two API branches
     * differ only in the checked permissions and the rationale text.
     */
    fun requestPermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                openImagePicker(dismissPopup = false)
            } else {
                permissionPopup = PermissionNoteUtil.showPermissionNote(
                    this,
                    com.sysavia.kb_user.R.string.permisson_img_title,
                    com.sysavia.kb_user.R.string.permisson_img_des,
                    mBind.root
                )
                PermissionX.init(this).permissions(storagePermissions)
                    .onExplainRequestReason { scope, deniedList -> showStorageRationale(scope, deniedList) }
                    .request { allGranted, grantedList, deniedList ->
                        handleStoragePermissionResult(
                            allGranted,
                            grantedList,
                            deniedList
                        )
                    }
            }
        } else {
            if (PermissionX.isGranted(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) && PermissionX.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                openImagePicker(dismissPopup = false)
            } else {
                permissionPopup = PermissionNoteUtil.showPermissionNote(
                    this,
                    com.sysavia.kb_user.R.string.permisson_img_title,
                    com.sysavia.kb_user.R.string.permisson_img_des,
                    mBind.root
                )
                PermissionX.init(this).permissions(storagePermissions)
                    .onExplainRequestReason { scope, deniedList -> showImageRationale(scope, deniedList) }
                    .request { allGranted, grantedList, deniedList ->
                        handleImagePermissionResult(
                            allGranted,
                            grantedList,
                            deniedList
                        )
                    }
            }
        }
    }

    /**
     * dismissPopup is true only when called from a permission result, to close the note popup.
     * OPPO devices get ACTION_GET_CONTENT and others ACTION_PICK, with multiple selection allowed,
     * so results come back as clipData or a single data URI.
     */
    fun openImagePicker(dismissPopup: Boolean) {
        dismissPopup.takeIf { it }?.let { permissionPopup?.dismiss() }
        val intent = Intent().apply {
            if (DeviceUtils.isOppoDevice()) {
                action = Intent.ACTION_GET_CONTENT
            } else {
                action = Intent.ACTION_PICK
            }
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    /**
     * With an empty list the loader that onActivityResult showed is hidden and nothing uploads.
     * Without credentials it requests STS, unless called from the STS observer, and returns with
     * the loader still up for the retry.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun uploadImageList(fileList: LinkedList<String>, fromStsCallback: Boolean = false) {
        if (fileList.isEmpty()) {
            dismissLoadingDialog()
            return
        }

        if (ossSts == null) {
            if (!fromStsCallback) {
                loginViewModel.ossSts(OssStsRequest("share"))
            }
            return
        }

        var exceptionCount = 0
        // The worker iterates a copy, so a later pick result clearing pickedImageUris does not
        // change the batch being uploaded.
        val files = LinkedList(fileList)
        // Each uploadFile call waits on task.result, so files go up one after another in list
        // order, on a worker thread so the UI thread is not held. Each success callback appends
        // its URL to coverUrls in that order.
        Thread {
        try {
        for (item in files) {
            val uri = Uri.parse(item)
            // URIs whose file path cannot be resolved are counted and skipped instead of uploaded.
            val filePath = getRealFilePathFromUri(applicationContext, uri)
            if (!TextUtils.isEmpty(filePath)) {
                File(filePath!!).apply {
                    ossSts?.let {
                        // The object name is the current time in milliseconds, so the stored key
                        // becomes uploadPath + millis + ".jpeg".
                        uploadFile(it, System.currentTimeMillis().toString(), this.absolutePath)
                    }
                }

            } else {
                exceptionCount++
            }
        }

        // If every file fails, the loader is hidden here, because no success callback will hide
        // it. For example, 1 unreadable file out of 3 shows a toast with the count 1 and leaves
        // the loader for the two uploads to hide.
        if (exceptionCount != 0) runOnUiThread {
            if (exceptionCount == files.size) {
                dismissLoadingDialog()
            }
            ToastUtil.showMsg("存在${exceptionCount}张读取失败的图片")
        }
        } catch (e: Exception) {
            // An exception from one blocking upload ends the loop, so later files in the batch are
            // not sent.
            runOnUiThread { ToastUtil.showMsg("请重试") }
        }
        }.start()

    }

    /**
     * A new OSSClient is built for each file from the STS endpoint and token fields. Because
     * task.result blocks the caller until the put ends, this must run off the UI thread, which is
     * why uploadImageList calls it from its worker thread.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun uploadFile(sts: OssSts, objectName: String, uploadFilePath: String) {
        val endPoint = sts.endPoint
        val accessKeyId = sts.accessKeyId
        val accessKeySecret = sts.accessKeySecret
        val securityToken = sts.securityToken
        val credentialProvider =
            OSSStsTokenCredentialProvider(
                accessKeyId,
                accessKeySecret,
                securityToken
            )

        val oss = OSSClient(BaseApplication.context, endPoint, credentialProvider)
        OSSLog.enableLog()
        val put = PutObjectRequest(
            sts.bucketName,
            "${sts.uploadPath}$objectName.jpeg",
            uploadFilePath
        ).apply {
            // Progress is only logged; nothing in the UI shows it.
            progressCallback =
                OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                    Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
                }
        }
        val task = oss.asyncPutObject(
            put,
            OssUploadCallback(sts, objectName, this@InternalShareActivity)
        )
        // 阻塞等待上传结果
        task.result
    }

    /**
     * Completion handler for one put. It holds the activity to append the resulting URL and to
     * hide the loader.
     */
    class OssUploadCallback internal constructor(
        private val sts: OssSts,
        private val objectName: String,
        private val activity: InternalShareActivity
    ) :
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", result.eTag);
            Log.d("RequestId", result.requestId);
            // Drops the scheme from endPoint by taking the part after "//". An endpoint of scheme
            // plus host yields the host, and the URL is then built as https with bucket.host,
            // followed by uploadPath, objectName and ".jpeg", the same key uploadFile stored.
            val endPoint = sts.endPoint.split("//").lastOrNull().toString()
            val imgUrl =
                "https://${sts.bucketName}.$endPoint/${sts.uploadPath}${objectName}.jpeg"
            // The URL is added on the callback's thread, and only the adapter refresh and loader
            // dismissal are posted to the UI thread.
            activity.coverUrls.add(imgUrl)
            activity.runOnUiThread {
                activity.coverAdapter?.setCoverUrls(activity.coverUrls)
                activity.dismissLoadingDialog()
            }
        }

        /**
         * On failure the errors are logged and the loader is hidden; no URL is added and the user
         * sees no message.
         */
        override fun onFailure(
            request: PutObjectRequest?,
            clientExcepion: ClientException?,
            serviceException: ServiceException?
        ) {
            // 请求异常。
            clientExcepion?.printStackTrace();
            if (serviceException != null) {
                // 服务异常。
                Log.e("ErrorCode", serviceException.errorCode);
                Log.e("RequestId", serviceException.requestId);
                Log.e("HostId", serviceException.hostId);
                Log.e("RawMessage", serviceException.rawMessage);
            }
            activity.dismissLoadingDialog()
        }

    }

    fun initTopicList() {
        mBind.talkRecycler.layoutManager =
            LinearLayoutManager(this@InternalShareActivity, LinearLayoutManager.HORIZONTAL, false)
        topicAdapter = SmallLabelAdapter()
        mBind.talkRecycler.adapter = topicAdapter
        // A topic label is added to both builders and shown in talkText and etTalk. Setting etTalk
        // to titleBuilder makes the watcher reset contentBuilder to the title text.
        topicAdapter?.setItemClickListener(object : SmallLabelAdapter.OnItemClickListener {
            override fun onItemClick(label: String) {
                titleBuilder.append(label).append(" ")
                contentBuilder.append(label).append(" ")
                mBind.talkText.text = titleBuilder
                mBind.etTalk.setText(titleBuilder)

            }

        })
    }

    fun initTitleList() {
        mBind.titleRecycler.layoutManager =
            LinearLayoutManager(this@InternalShareActivity, LinearLayoutManager.HORIZONTAL, false)
        titleAdapter = SmallLabelAdapter()
        mBind.titleRecycler.adapter = titleAdapter
        // A suggested title replaces whatever is in etTitle rather than appending to it.
        titleAdapter?.setItemClickListener(object : SmallLabelAdapter.OnItemClickListener {
            override fun onItemClick(label: String) {
                mBind.etTitle.setText(label)
            }

        })
    }

    /**
     * prepareShare runs only when both extras exist; otherwise the suggestion lists stay empty,
     * though chapterId is still kept for publishShare.
     */
    fun readIntentExtras() {
        chapterId = intent.getStringExtra("KEY_CHAPTER_ID")
        val playId = intent.getStringExtra("KEY_PLAY_ID")
        if (chapterId != null && playId != null) {
            homeViewModel.prepareShare(chapterId!!, playId)
        }
    }

    fun setupKeyboardListener() {
        // Treats a drop in the root's bottom edge of more than a third of the screen height as the
        // keyboard opening, and a rise of the same size as closing. Zero bottoms, as on first
        // layout, are ignored. For example, with a 2400 px screen the threshold is 800, so a
        // bottom moving from 2400 to 1400 counts as opening.
        mBind.root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val tempHeight = height / 3
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > tempHeight) {
                mBind.needGone3.visibility = View.GONE
            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > tempHeight) {
                // needGone3 comes back only while the edit panel is closed, so closing the
                // keyboard inside the panel does not show it.
                if (mBind.btnConfirmTalk.visibility == View.GONE) {//仅在编辑框不可见时才显示
                    mBind.needGone3.visibility = View.VISIBLE
                }
            }
            // While the panel is open, hotTalkRecycler is resized to span from its top to the new
            // bottom minus 70 dp, whether the keyboard opened or closed.
            if (mBind.btnConfirmTalk.visibility == View.VISIBLE) {
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > tempHeight) {
                    val hotTalkLayoutParams =
                        mBind.hotTalkRecycler.layoutParams as LinearLayout.LayoutParams
                    hotTalkLayoutParams.height =
                        bottom - mBind.hotTalkRecycler.top - 70.dp2px()
                    mBind.hotTalkRecycler.layoutParams = hotTalkLayoutParams
                } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > tempHeight) {
                    val hotTalkLayoutParams =
                        mBind.hotTalkRecycler.layoutParams as LinearLayout.LayoutParams
                    hotTalkLayoutParams.height =
                        bottom - mBind.hotTalkRecycler.top - 70.dp2px()
                    mBind.hotTalkRecycler.layoutParams = hotTalkLayoutParams
                }

            }
        }
    }

    fun setupTextWatcher() {
        mBind.etTalk.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit resets contentBuilder to etTalk's full text, so any code that writes
            // etTalk also rewrites contentBuilder. The cursor is then moved to the end.
            override fun afterTextChanged(s: Editable?) {
                //编辑框内容同步
                contentBuilder.clear()
                contentBuilder.append(s)
                s?.let { mBind.etTalk.setSelection(it.length) }
            }
        })
    }

    /**
     * Back with the panel closed asks to leave; with it open, back only closes the panel and hides
     * the keyboard.
     */
    fun handleBack() {
        if (mBind.hotTalkRecycler.visibility == View.GONE) {
            showExitConfirmDialog()
        } else {
            toggleEditPanel()
            hideSoftInputWithCallback(mBind.etTalk) {}
        }
    }

    /**
     * Confirming finishes the activity, which drops all unsent input; cancel does nothing.
     */
    fun showExitConfirmDialog() {
        val dialog = BaseBottomDialog()
        val b = Bundle()
        b.putSerializable(
            "base_dialog_info",
            BaseBottomDialog.BaseDialogInfo().apply {
                title = "确认退出编辑状态"
                content = "确定退出编辑状态吗？退出之后，您编辑的内容都会消失！"
                confirm = "退出"
                confirmBgColor = R.drawable.yx_btn_unbg
                confirmTvColor = R.color.theme_text_color_second
            })
        dialog.arguments = b
        dialog.listener = (object : BaseBottomDialog.DialogActionListener {
            override fun onCancel() {}
            override fun onConfirm() {
                finish()
            }
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * The "#" goes into contentBuilder only and the cursor is put after it.
     */
    fun appendHashTag() {
        contentBuilder.append("#")
        mBind.etTalk.setText(contentBuilder)
        mBind.etTalk.setSelection(contentBuilder.length)
    }

    /**
     * Each view is flipped on its own, so the views must start in opposite states for the panel to
     * open and close as a unit. After the flip, btnConfirmTalk being GONE means the panel just
     * closed.
     */
    fun toggleEditPanel() {
        mBind.needGone1.visibility =
            if (mBind.needGone1.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBind.needGone2.visibility =
            if (mBind.needGone2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBind.needGone3.visibility =
            if (mBind.needGone3.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBind.etTalk.visibility =
            if (mBind.etTalk.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBind.hotTalkRecycler.visibility =
            if (mBind.hotTalkRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBind.hotLine.visibility =
            if (mBind.hotLine.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBind.btnConfirmTalk.visibility =
            if (mBind.btnConfirmTalk.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        if (mBind.btnConfirmTalk.visibility == View.GONE) {
            val scrollBounds = Rect()
            mBind.scrollView.getDrawingRect(scrollBounds)
            val top = Rect()
            mBind.talkText.getGlobalVisibleRect(top)
            // If talkText does not intersect the scroll view's drawing rect, the saved position is
            // restored after a 200 ms delay.
            if (!top.intersect(scrollBounds)) {
                mBind.scrollView.postDelayed({ scrollToSavedPosition() }, 200)
            }
        } else {
            // Opening the panel records the scroll offset so closing it can return there.
            scrollPosition = mBind.scrollView.scrollY
        }
    }

    fun scrollToSavedPosition() {
        mBind.scrollView.smoothScrollTo(0, scrollPosition)
    }

    /**
     * Prepared covers are appended to coverUrls, so they count toward the six-cover limit. An
     * empty titles, topics or hotTopic list hides its recycler, and an empty titles list also sets
     * a title hint.
     */
    fun setupChapterViews(bean: PrepareShareBean) {
        shareId = bean.shareId
        val imgs = bean.coverUrls
        val titles = bean.titles
        val topics = bean.topics
        val hotTopic = bean.hotTopic
        coverUrls.addAll(imgs)
        coverAdapter?.setCoverUrls(coverUrls)
        if (titles.isEmpty()) {
            mBind.etTitle.hint = "添加标题"
            mBind.titleRecycler.visibility = View.GONE
        } else {
            titleAdapter?.setLabels(titles)
        }
        if (topics.isEmpty()) {
            mBind.talkRecycler.visibility = View.GONE
        } else {
            topicAdapter?.updateLabels(topics, true)
        }
        if (hotTopic.isEmpty()) {
            mBind.hotTalkRecycler.visibility = View.GONE
        } else {
            hotTalkAdapter?.setData(hotTopic)
        }
    }

    /**
     * A URI with no scheme or a file scheme yields its path. A content URI yields the DATA column
     * of the first row from a query. Any other scheme, or a missing cursor, row or column, returns
     * null, and the upload loop counts that file as unreadable.
     */
    fun getRealFilePathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
           return null
        }
        var data: String? = null
        val scheme = uri.scheme
        if (scheme == null) data = uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(
                uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    fun setOssSts(ossSts: OssSts) {
        this.ossSts = ossSts
    }

    /**
     * Requires at least one cover and non-empty content. An empty title is filled with the first
     * 14 characters of the content, for example the first 14 of a 20-character content, or all of
     * a 5-character content. Topics come from talkText through StringArrayUtil.strToArray, and
     * voiceType from the KEY_VOICE_TYPE extra.
     */
    fun publishShare(needPublish: Int) {
        if (coverUrls.isEmpty()) {
            showMsg("请添加封面")
            return
        }
        if (mBind.etContent.text.isEmpty()) {
            showMsg("请添加内容")
            return
        }
        if (mBind.etTitle.text.isEmpty()) {
            val title =
                mBind.etContent.text.toString().substring(0, mBind.etContent.text.toString().length.coerceAtMost(14))
            mBind.etTitle.setText(title)
        }
        shareInfoReq = ShareInfoReq().apply {
            this.chapterId = this@InternalShareActivity.chapterId
            this.shareId = this@InternalShareActivity.shareId
            this.coverUrls = this@InternalShareActivity.coverUrls.toTypedArray()
            this.title = mBind.etTitle.text.toString()
            this.description = mBind.etContent.text.toString()
            this.topic = StringArrayUtil.strToArray(mBind.talkText.text.toString())
            //0：预览，1发布
            this.needPublish = needPublish
            this.voiceType= intent.getStringExtra("KEY_VOICE_TYPE")
        }
        homeViewModel.createShare(shareInfoReq!!)
    }

    /**
     * Opens the detail screen for a result under REQUEST_DETAIL, passing the new share id and the
     * whole CreateShareBean.
     */
    fun openUgcDetail(createShareBean: CreateShareBean) {
        ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity")
            .withString("share_id", createShareBean.shareId)
            .withParcelable("PREVIEW_SHARE_INFO", createShareBean)
            .navigation(this@InternalShareActivity, REQUEST_DETAIL)
    }

    fun onShareSuccess() {
        showMsg("分享成功")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The loader shown here is hidden by uploadImageList or its callbacks. A new pick replaces
        // the previous batch in pickedImageUris.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            showLoadingDialog(false)
            if (pickedImageUris.size>0){
                pickedImageUris.clear()
            }
            var isExceed = false
            val clipData = data.clipData
            if (clipData != null) {
                val count = clipData.itemCount
                for (i in 0 until count) {
                    // Keeps adding images while covers plus picked images are below six. For
                    // example, with 4 covers and 5 picked, 2 are kept, the other 3 set isExceed,
                    // and a toast is shown.
                    if (coverUrls.size + pickedImageUris.size < 6) {
                        pickedImageUris.add(clipData.getItemAt(i).uri.toString())
                    } else {
                        isExceed = true
                    }
                }
            } else {
                if (coverUrls.size + pickedImageUris.size < 6) {
                    pickedImageUris.add(data.data.toString())
                } else {
                    isExceed = true
                }
            }
            if (isExceed) {
                Toast.makeText(
                    this@InternalShareActivity, "已帮你选择前六张图片", Toast.LENGTH_LONG
                ).show()
            }
            try {
                uploadImageList(pickedImageUris)
            } catch (e: java.lang.Exception) {
                ToastUtil.showMsg("请重试")
            }
        }
        // A detail result counts as a finished share only when its resultCode equals
        // REQUEST_DETAIL.
        if (requestCode == REQUEST_DETAIL && resultCode == REQUEST_DETAIL) {
            onShareSuccess()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked: granted opens the picker and closes the note,
        // and anything else closes the note and shows a toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker(dismissPopup = true)
            } else {
                permissionPopup?.dismiss()
                Toast.makeText(this@InternalShareActivity, "您拒绝了读取存储的权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Routes system back through handleBack, so an open panel closes instead of leaving the
     * screen.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Rationale dialog shown by PermissionX on the API 33+ path with the denied permissions; "允许"
     * re-requests and "拒绝" declines.
     */
    fun showStorageRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "请在设置-应用-有象-权限管理中开启读取存储权限，才能够继续哦~", "允许", "拒绝")
    }

    /**
     * Only allGranted matters; the granted and denied lists are unused.
     */
    fun handleStoragePermissionResult(
        allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        if (allGranted) {
            openImagePicker(dismissPopup = true)
        } else {
            permissionPopup?.dismiss()
            Toast.makeText(this@InternalShareActivity, "您拒绝了读取存储的权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rationale dialog for the pre-33 path; it differs from showStorageRationale only in its
     * message text.
     */
    fun showImageRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(deniedList, "请在设置-应用-有象-权限管理中开启读取权限，才能够继续哦~", "允许", "拒绝")
    }

    /**
     * Same outcome as handleStoragePermissionResult, used on the pre-33 path.
     */
    fun handleImagePermissionResult(
        allGranted: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
        if (allGranted) {
            openImagePicker(dismissPopup = true)
        } else {
            permissionPopup?.dismiss()
            Toast.makeText(this@InternalShareActivity, "您拒绝了读取存储的权限", Toast.LENGTH_SHORT).show()
        }
    }

}
