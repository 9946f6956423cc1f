/*
 * Lets the user whose id is stored under user_id edit their name, gender and avatar, then save
 * them through LoginViewModel. The avatar path runs from a permission check to the system image
 * picker. It then goes to ClipImageActivity for cropping, shows a local preview, and uploads to
 * Alibaba Cloud OSS with temporary STS credentials, putting the resulting URL in imageUrl for the
 * save request. Network replies arrive through three LiveData observers set up in observe().
 * pendingAction is the shared flag that tells those observers whether a save (1) or an avatar
 * upload (2) is waiting on the reply.
 */
package com.sysavia.kb_user.ui

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.PopupWindow
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.hideSoftInputWithCallback
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension.dp2px
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.PermissionNoteUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.OssSts
import com.sysavia.kb_user.bean.OssStsRequest
import com.sysavia.kb_user.bean.UpdateUserInfoReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.databinding.ActivityAccountSetBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.permissionx.guolindev.request.ExplainScope
import com.jalvalin.dialog.BaseDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * 编辑资料
 */
@Route(path = "/kb_user/ui/AccountSetActivity")
class AccountSetActivity : BaseActivity<ActivityAccountSetBinding>() {
    private val requestCamera: Int = 100
    /**
     * Request codes for startActivityForResult; onActivityResult tells the picker result (101)
     * from the crop result (102) by these values.
     */
    private val requestPickImage: Int = 101
    private val requestCropImage: Int = 102
    val loginViewModel by viewModel<LoginViewModel>()
    var userInfo: UserInfoBean? = null
    /**
     * Local path of the cropped image, resolved from the crop result's Uri; the STS observer reads
     * it again when an upload had to wait for credentials.
     */
    private var cropImagePath: String? = ""
    /**
     * Temporary OSS credentials from the STS request made in init; while null, a finished crop
     * fetches them first and defers the upload.
     */
    var ossSts: OssSts? = null
    /**
     * Avatar URL that a save sends; null until the server profile or a finished upload supplies
     * one, and while it is null the save button reloads the profile instead of submitting.
     */
    var imageUrl: String? = null
    /**
     * URL of the avatar uploaded on this screen; when set, the profile observer shows and keeps it
     * instead of the server's userImage, so a reload does not undo a new upload.
     */
    var remoteImageUrl: String? = null
    /**
     * 0 means nothing is waiting, 1 means a save waits for the profile reload, 2 means an upload
     * waits for STS credentials; the observer that acts on 1 or 2 sets it back to 0.
     */
    private var pendingAction: Int = 0
    /**
     * Last scheduled button-state update; it is cancelled on every keystroke, so only the text
     * left after a 100 ms pause is applied.
     */
    private var debounceJob: Job? = null

    private var permissionPopup: PopupWindow? = null
    /**
     * Android 13 and later need only the media-images permission, older versions need both storage
     * permissions, matching the isGranted checks in checkPermissionAndPickImage.
     */
    private val permissions = ArrayList<String>().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // android 13以上
            add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun getLayoutID(): Int = R.layout.activity_account_set

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        // Fills the form from the server; the reply is handled by the cachedUserInfoState observer
        // in observe().
        loadUserInfo()
        //返回
        mBind.toolBar.setBackClickListener {
            finish()
        }
        //编辑头像
        mBind.ivHead.onClick {
            checkPermissionAndPickImage()
        }

        //编辑性别
        mBind.userSex.onClick {
            // The dialog callbacks only change the displayed gender text, which submitUserInfo
            // later maps to 1 or 0.
            BaseDialogHelper.showGenderUpdateDialog(
                context = this,
                man = ::manClick,
                woman = ::womanClick
            )
        }
        // The inner frame text gets the same listener so a tap there also opens the dialog; when
        // it is null only the row listener exists.
        val frameText = mBind.userSex.getFrameText()
        frameText?.onClick {
            BaseDialogHelper.showGenderUpdateDialog(
                context = this,
                man = ::manClick,
                woman = ::womanClick
            )
        }

        //监听用户名输入
        mBind.etUserName.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit goes through updateDebounced, which only toggles the save button; the
                // name itself is read again on save.
                updateDebounced(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //点击保存按钮
        mBind.btnSubmit.onClick {
            // The field is read directly here, so a blank name is caught even if the debounced
            // button update has not run yet.
            val userName = mBind.etUserName.getText().trim().toString()
            if(userName.isBlank()) {
                showMsg("用户名不能为空")
            }else {
                // With a known avatar the save is sent at once; otherwise pendingAction 1 makes
                // the profile observer submit after the reload has set imageUrl.
                imageUrl?.let { submitUserInfo(userName, imageUrl) } ?: run {
                    // 请求更新
                    pendingAction = 1
                    loadUserInfo()
                }
            }
        }
        // 获取OSS sts
        val ossStsRequest = OssStsRequest("userImage")
        // Fetched up front so a later crop can upload at once; the observer caches the result in
        // ossSts.
        loginViewModel.ossSts(ossStsRequest)
    }

    override fun observe() {
        // Handles profile replies for both the first load and save-triggered reloads;
        // pendingAction decides which case applies.
        loginViewModel.cachedUserInfoState.observe(this, object :
            BaseStateObserver<UserInfoBean>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(userInfoBean: UserInfoBean) {
                userInfo = userInfoBean
                // A freshly uploaded image takes priority over the server's userImage; if both are
                // empty, imageUrl keeps its previous value.
                if (!TextUtils.isEmpty(remoteImageUrl)) {
                    Glide.with(this@AccountSetActivity)
                        .load(remoteImageUrl)
                        .apply(
                            bitmapTransform(
                                RoundedCorners(
                                    38.dp2px()
                                )
                            )
                        )
                        .into(mBind.ivHead)
                    imageUrl = remoteImageUrl
                }else if(!TextUtils.isEmpty(userInfoBean.userImage)){
                    Glide.with(this@AccountSetActivity)
                        .load(userInfoBean.userImage)
                        .apply(
                            bitmapTransform(
                                RoundedCorners(
                                    38.dp2px()
                                )
                            )
                        )
                        .into(mBind.ivHead)
                    imageUrl = userInfoBean.userImage
                }
                // During a save-triggered reload, the name and gender the user entered are kept
                // instead of being overwritten by server values.
                if (1 != pendingAction) {
                    mBind.etUserName.setText(userInfoBean.userName)
                    // Only gender 0 shows 女; 1, any other number and null all show 男, which
                    // submitUserInfo turns back into 1.
                    mBind.userSex.setText(if (userInfoBean.gender != null && userInfoBean.gender == 0) "女" else "男")
                }
                // The save runs after imageUrl is refreshed, so it sends the edited name and
                // gender and whichever avatar won above.
                if (1 == pendingAction) {
                    val userName = mBind.etUserName.getText().trim().toString()
                    submitUserInfo(userName, imageUrl)
                    pendingAction = 0
                }
                dismissLoadingDialog()
            }
        })

        // STS replies can also start a deferred upload: if a crop finished before credentials
        // arrived, pendingAction is 2 and the upload starts here.
        loginViewModel.ossStsState.observe(this, object : BaseStateObserver<OssSts>(null) {

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: OssSts) {
                ossSts = it
                if (2 == pendingAction) { //更新图片
                    if(!TextUtils.isEmpty(cropImagePath)){
                        // Reset before uploading so a later STS reply does not upload the same
                        // file again.
                        pendingAction = 0
                        val file =
                            File(cropImagePath)
                        ("filePath --------" + file.absolutePath).logDebug()
                        if (ossSts != null) {
                            initOss(
                                ossSts!!,
                                System.currentTimeMillis().toString(),
                                file.absolutePath
                            )
                        }
                    }

                }
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<OssSts>) {
                dismissLoadingDialog()
            }
        })

        // Outcome of the profile update sent by submitUserInfo.
        loginViewModel.userInfoUpdateState.observe(this, object :
            BaseStateObserver<UserInfoBean>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }
            override fun getRespDataSuccess(userInfoBean: UserInfoBean) {
                hideKeyBoard()
                dismissLoadingDialog()
            }
            // Only this success path confirms the save and closes the screen; getRespDataSuccess
            // above just hides the keyboard and dialog.
            override fun getRespSuccess() {
                hideKeyBoard()
                dismissLoadingDialog()
                showMsg("保存成功")
                finish()
            }
        })
    }

    /**
     * Each call cancels the previous job and starts a new one on the main thread. For example,
     * three letters typed within 100 ms leave only the last job to run. Blank input dims the
     * button to 0.2 alpha and makes it unclickable.
     */
    fun updateDebounced(input: String) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100L)
            if (input.isBlank()) {
                mBind.btnSubmit.setAlpha(0.2f)
                mBind.btnSubmit.setClickable(false)
            } else {
                mBind.btnSubmit.alpha = 1f
                mBind.btnSubmit.setClickable(true)
            }
        }
    }

    fun submitUserInfo(userName: String, imageUrl: String?) {
        // Gender comes from the displayed text: 男 sends 1, and any other text sends 0.
        val updateUserInfoReq =
            UpdateUserInfoReq(
                userName,
                if (mBind.userSex.getText() == "男") 1 else 0,
                imageUrl
            )
        loginViewModel.updateUserInfo(updateUserInfoReq)
    }

    /**
     * Converts a picked or cropped image Uri into a file path. File Uris and Uris without a scheme
     * give their path, and content Uris are looked up through the MediaStore DATA column. Any
     * other scheme, a missing row or a missing column gives null.
     */
    fun getRealFilePathFromUri(context: Context, uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        var path: String? = null
        if (scheme == null) path = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            path = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null,
                null,
                null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    // getColumnIndex returns -1 when the column is absent, which leaves path null.
                    if (index > -1) {
                        path = cursor.getString(index)
                    }
                }
                // Closed whenever a cursor was returned, even when it had no rows.
                cursor.close()
            }
        }
        return path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored, so backing out of the picker or the cropper changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestPickImage) {
                try {
                    val uri = data?.data
                    // The picked image goes to the cropper, whose result comes back under
                    // requestCropImage.
                    startCrop(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (requestCode == requestCropImage){
                val uri = data?.data
                // An empty or unresolved path skips both the preview and the upload, so the old
                // avatar stays.
                cropImagePath = getRealFilePathFromUri(applicationContext, uri)
                "cropImagePath --------$cropImagePath".logDebug()
                if(!TextUtils.isEmpty(cropImagePath)){
                    // The local file is previewed right away, before the upload finishes.
                    val bitmap = BitmapFactory.decodeFile(cropImagePath)
                    Glide.with(this)
                        .load(bitmap)
                        .apply(
                            bitmapTransform(
                                RoundedCorners(
                                    38.dp2px()
                                )
                            )
                        )
                        .into(mBind.ivHead)
                    val file =
                        File(cropImagePath)
                    ("filePath --------" + file.absolutePath).logDebug()
                    // Uploads now when credentials are cached. Otherwise it marks the upload
                    // pending (2) and requests credentials, and the STS observer uploads
                    // cropImagePath when they arrive.
                    ossSts?.let {
                        initOss(
                            ossSts!!,
                            System.currentTimeMillis().toString(),
                            file.absolutePath
                        )
                    } ?: run {
                        pendingAction = 2
                        val ossStsRequest = OssStsRequest("userImage")
                        loginViewModel.ossSts(ossStsRequest)
                    }
                }

            }
        }
        // super runs for every request code, including ones this screen does not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun startCrop(uri: Uri?) {
        // A null Uri from the picker means there is nothing to crop, so no crop screen opens.
        if(uri == null) return
        val intent = Intent()
        intent.setClass(this@AccountSetActivity, ClipImageActivity::class.java)
        // ClipImageActivity's result data carries the cropped image's Uri, which is read under
        // requestCropImage.
        intent.putExtra("type", 2)
        intent.data = uri
        startActivityForResult(intent, requestCropImage)
    }

    /**
     * Opens the picker directly when the permissions are already held. Otherwise it shows an
     * explanatory popup anchored to the layout, then asks through PermissionX, whose result
     * callback either opens the picker or dismisses the popup.
     */
    fun checkPermissionAndPickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // android 13以上
            if (PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                // false because no popup was shown on this path, so there is nothing to dismiss.
                launchImagePicker(this, requestPickImage, false)
            } else {
                permissionPopup = PermissionNoteUtil.showPermissionNote(this,
                    R.string.permisson_img_title,
                    R.string.permisson_img_des,
                    mBind.accountSetCl
                )
                PermissionX.init(this)
                    .permissions(permissions)
                    .onExplainRequestReason { syaScope, list ->
                        showMediaRationale(syaScope, list)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        onMediaPermissionResult(allGranted, grantedList, deniedList)
                    }
            }
        } else {
            // Both storage permissions must already be granted; with only one of them, the full
            // request runs.
            if (PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionX.isGranted(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                launchImagePicker(this, requestPickImage, false)
            } else {
                permissionPopup = PermissionNoteUtil.showPermissionNote(this,
                    R.string.permisson_img_title,
                    R.string.permisson_img_des,
                    mBind.accountSetCl
                )
                PermissionX.init(this)
                    .permissions(permissions)
                    .onExplainRequestReason { syaScope, list ->
                        showStorageRationale(syaScope, list)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        onStoragePermissionResult(allGranted, grantedList, deniedList)
                    }
            }

        }
    }

    /**
     * 图片权限申请
     */
    private fun showMediaRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "请在设置-应用-有象-权限管理中开启读取存储权限，才能够继续哦~",
            "允许",
            "拒绝"
        )
    }

    /**
     * If every permission is granted, the picker opens and the popup closes; any denial closes the
     * popup and lists the denied permissions in a toast.
     */
    private fun onMediaPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            launchImagePicker(this, requestPickImage, true)
        } else {
            permissionPopup?.dismiss()
            val toast = "您拒绝了如下权限：$deniedList"
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 存储权限申请
     */
    private fun showStorageRationale(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "请在设置-应用-有象-权限管理中开启读取权限，才能够继续哦~",
            "允许",
            "拒绝"
        )
    }

    /**
     * Works like onMediaPermissionResult for the pre-13 storage permissions, but shows a fixed
     * denial message.
     */
    private fun onStoragePermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            launchImagePicker(this, requestPickImage, true)
        } else {
            permissionPopup?.dismiss()
            Toast.makeText(this, "您拒绝了读取存储的权限", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts the system picker for images in external storage; the chosen image's Uri returns to
     * onActivityResult under requestCode.
     */
    fun launchImagePicker(
        activity: Activity,
        requestCode: Int,
        dismissPopup: Boolean // 是否关闭 popup
    ) {
        if (dismissPopup) {
            permissionPopup?.dismiss()
        }
        val pickIntent = Intent(Intent.ACTION_PICK, null)
        pickIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        activity.startActivityForResult(pickIntent, requestCode)
    }

    fun manClick() {
        mBind.userSex.setText("男")
    }

    fun womanClick() {
        mBind.userSex.setText("女")
    }

    fun loadUserInfo() {
        // The request is made only when a user id is stored; with none, no profile request is sent
        // and the profile observer is not called.
        val userId = KVUtil.getString("user_id")
        if (!TextUtils.isEmpty(userId)) {
            val userInfoDetail = UserInfoDetail(userId)
            loginViewModel.getUserInfoDetail(userInfoDetail)
        }
    }

    fun hideKeyBoard() {
        hideSoftInputWithCallback(mBind.etUserName) {}
    }

    /**
     * Builds a new OSS client from the STS credentials for each upload and sends the file
     * asynchronously. The loading dialog opened here is closed by AvatarUploadCallback on both
     * success and failure.
     */
    fun initOss(it: OssSts, objectName: String, uploadFilePath: String) {
        showLoadingDialog(false)
        val endpoint = it.endPoint
        val accessKeyId = it.accessKeyId
        val accessKeySecret = it.accessKeySecret
        val securityToken = it.securityToken
        val credentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val oss =
            OSSClient(BaseApplication.context, endpoint, credentialProvider)
        OSSLog.enableLog()

        // 指向需要上传的文件
        val fileUri = uploadFilePath
        // 构造上传请求
        val put = PutObjectRequest(
            it.bucketName, it.uploadPath + objectName + ".jpeg",
            fileUri
        )

        // 异步上传时可以设置进度回调
        put.progressCallback =
            OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                Log.d(
                    "PutObject",
                    "currentSize: $currentSize totalSize: $totalSize"
                )
            }


        // The object key is uploadPath + objectName + .jpeg; for example, uploadPath avatar/ and
        // objectName 123 give avatar/123.jpeg. objectName is the current time in milliseconds, so
        // each upload gets a new key.
        val task = oss.asyncPutObject(
            put,
            AvatarUploadCallback(it, this, objectName)
        )
    }

    //上传回调
    class AvatarUploadCallback(
        private val sts: OssSts,
        private val activity: AccountSetActivity,
        private val objectName: String
    ) :
        OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

        /**
         * Builds the public URL from the bucket, the endpoint host (the part after the last //)
         * and the object key. Setting both remoteImageUrl and imageUrl means the next save sends
         * this URL and a later profile reload keeps showing it; the save itself is not triggered
         * here.
         */
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
            Log.d("PutObject", "UploadSuccess")
            Log.d("ETag", result.eTag)
            Log.d("RequestId", result.requestId)
            val endPoint = sts.endPoint.split("//").last()
            activity.remoteImageUrl =
                "https://${sts.bucketName}.${endPoint}/${sts.uploadPath}${objectName}.jpeg"
            "oss-${activity.remoteImageUrl}".logDebug()
            activity.imageUrl = activity.remoteImageUrl
            activity.dismissLoadingDialog()
        }

        /**
         * Only logs the error and closes the dialog; imageUrl keeps its previous value, so a save
         * still sends the old avatar.
         */
        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            clientException?.printStackTrace()
            // 客户端异常时 serviceException 为空
            if (serviceException != null) {
                Log.e("ErrorCode", serviceException.errorCode)
                Log.e("RequestId", serviceException.requestId)
                Log.e("HostId", serviceException.hostId)
                Log.e("RawMessage", serviceException.rawMessage)
            }
            activity.dismissLoadingDialog()
        }
    }
}
