/*
 * Shows a share sheet as a dialog built on BaseDialog. onCreateDialog first copies the URL, image,
 * title, description and status out of the arguments bundle, and onActivityCreated later reads
 * those fields. bindViews fills the preview, and initClick wires the close, copy-link, QQ, QZone,
 * WeChat, WeChat-moments and system-share buttons. The social buttons check that the target app is
 * installed. They share only when url, title and description are all non-null, dismiss whenever
 * url is non-null, and log a Umeng event named by shareStatus with the url as its only parameter.
 */
package com.sysavia.kb_common.dialog

import android.app.Dialog
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.R
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.databinding.DialogShareBinding
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.QQShareUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_common.util.WxShareUtil
import com.dratavia.basic.dialog.BaseDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

class ShareBindDialog : BaseDialog<DialogShareBinding>() {
    /**
     * Keys of the arguments bundle read in onCreateDialog; each key string equals its constant's
     * name.
     */
    companion object {
        private const val SHARE_URL = "SHARE_URL"
        private const val SHARE_IMAGE = "SHARE_IMAGE"
        private const val SHARE_TITLE = "SHARE_TITLE"
        private const val SHARE_DES = "SHARE_DES"
        private const val SHARE_STATUS = "SHARE_STATUS"
    }

    /**
     * When arguments exist, onCreateDialog overwrites whatever was assigned to these public fields
     * before the dialog was shown.
     */
    var shareUrl: String? = null
    var shareImage: String? = null
    var shareDes: String? = null
    var shareTitle: String? = null

    //为0是代理的分享，为1是剧本
    var shareStatus: Int = 0

    /**
     * BaseDialog calls this to inflate the view binding that every other method reads through
     * binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): DialogShareBinding {
        return DialogShareBinding.inflate(inflater, container, attachToParent)
    }

    fun initClick() {
        binding.shareClose.onClick {
            dismiss() //取消
        }

        // The clipboard service is cast as nullable, so if it is absent the copy is skipped, but
        // the success toast and dismiss still run.
        binding.copyLink.onClick { v ->
            val cmb = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val mClipData = ClipData.newPlainText("url copy", shareUrl)
            cmb?.setPrimaryClip(mClipData)
            ToastUtil.showMsg(getString(R.string.tips_copy_success))
            dismiss()
        }

        binding.qq.onClick {
            // When QQ is missing, only a toast is shown and the dialog stays open.
            if (!AppUtils.isInstallQQ(context)) {
                Toast.makeText(context, getString(R.string.tips_no_install_QQ), Toast.LENGTH_SHORT).show()
            } else {
                // Dismiss depends only on url, so a null title or description closes the dialog
                // without sharing; shareImage may be null.
                shareUrl?.let { url ->
                    shareTitle?.let { title ->
                        shareDes?.let { des ->
                            QQShareUtil.shareQQ(1, requireActivity(), url, shareImage, des, title)
                        }
                    }
                    dismiss()
                }
            }
            // Unlike the other social buttons, this event is logged outside the installed check,
            // so it fires even when QQ is missing; status 1 logs share_juben_qq, and any other
            // value, such as 0, logs share_agent_qq.
            shareUrl?.let {
                val map = HashMap<String, Any>()
                map["url"] = it
                if (1 == shareStatus) {
                    MobclickAgent.onEventObject(BaseApplication.context, "share_juben_qq", map)
                } else {
                    MobclickAgent.onEventObject(BaseApplication.context, "share_agent_qq", map)
                }
            }
        }

        // Same flow as the QQ button but through shareQzone, and here the event is logged only
        // when QQ is installed.
        binding.kj.onClick {
            if (!AppUtils.isInstallQQ(context)) {
                Toast.makeText(context, getString(R.string.tips_no_install_QQ), Toast.LENGTH_SHORT).show()
            } else {
                shareUrl?.let { url ->
                    shareTitle?.let { title ->
                        shareDes?.let { des ->
                            QQShareUtil.shareQzone(1, requireActivity(), url, shareImage, des, title)
                        }
                    }
                    dismiss()
                }
                shareUrl?.let {
                    val map = HashMap<String, Any>()
                    map["url"] = it
                    if (1 == shareStatus) {
                        MobclickAgent.onEventObject(BaseApplication.context, "share_juben_qzone", map)
                    } else {
                        MobclickAgent.onEventObject(BaseApplication.context, "share_agent_qzone", map)
                    }
                }
            }
        }

        // Inside the let blocks, it still means the clicked view from onClick, because each let
        // names its own parameter; a new WeChat API object is created on every click.
        binding.weixin.onClick {
            if (!AppUtils.isInstallWx(context)) {
                Toast.makeText(context, getString(R.string.tips_no_install_wx), Toast.LENGTH_SHORT).show()
            } else {
                shareUrl?.let { url ->
                    shareTitle?.let { title ->
                        shareDes?.let { des ->
                            WxShareUtil.shareUrl(it.context, WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID", false), url, title, des, shareImage)
                        }
                    }
                    dismiss()
                }
                shareUrl?.let {
                    val map = HashMap<String, Any>()
                    map["url"] = it
                    if (1 == shareStatus) {
                        MobclickAgent.onEventObject(BaseApplication.context, "share_juben_wchat", map)
                    } else {
                        MobclickAgent.onEventObject(BaseApplication.context, "share_agent_wchat", map)
                    }
                }
            }
        }

        binding.py.onClick {
            if (!AppUtils.isInstallWx(context)) {
                Toast.makeText(context, getString(R.string.tips_no_install_wx), Toast.LENGTH_SHORT).show()
            } else {
                shareUrl?.let { url ->
                    shareTitle?.let { title ->
                        shareDes?.let { des ->
                            val api = WXAPIFactory.createWXAPI(
                                    requireContext(),
                                    "YOUR_WX_APP_ID", false
                            )
                            // Differs from the weixin handler only by the trailing argument 1
                            // passed to shareUrl.
                            WxShareUtil.shareUrl(it.context, api, url, title, des, shareImage, 1)
                        }
                    }
                    dismiss()
                }
                shareUrl?.let {
                    val map = HashMap<String, Any>()
                    map["url"] = it
                    if (1 == shareStatus) {
                        MobclickAgent.onEventObject(BaseApplication.context, "share_juben_wcircle", map)
                    } else {
                        MobclickAgent.onEventObject(BaseApplication.context, "share_agent_wcircle", map)
                    }
                }
            }
        }

        // Starts ACTION_SEND directly with the URL as plain text, with no chooser wrapper; when
        // url is null, nothing happens and the dialog stays open.
        binding.more.onClick {
            if (shareUrl != null) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                intent.type = "text/plain"
                startActivity(intent)
                dismiss()
            }
        }
    }

    fun bindViews() {

        // The image is loaded only for a non-empty path, with corners rounded by 20 dp converted
        // to pixels.
        if (!TextUtils.isEmpty(shareImage)) {
            Glide.with(requireActivity()).load(shareImage).apply(RequestOptions.bitmapTransform(RoundedCorners(20.dp2px()))).into(binding.shareImage)
        }
        // Null or empty title and description both show as an empty string.
        binding.shareTitle.text = if (!TextUtils.isEmpty(shareTitle)) shareTitle else ""
        binding.shareDes.text = if (!TextUtils.isEmpty(shareDes)) shareDes else ""

    }

    /**
     * Runs after onCreateDialog has filled the fields from arguments, so the preview and click
     * handlers see the argument values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //绑定数据
        bindViews()
        //绑定点击事件
        initClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            shareUrl = it.getString(SHARE_URL)
            shareImage = it.getString(SHARE_IMAGE)
            shareTitle = it.getString(SHARE_TITLE)
            shareDes = it.getString(SHARE_DES)
            // A description longer than 500 characters is cut; for example, 600 characters keep
            // the first 500, while 500 or fewer stay unchanged.
            if (!TextUtils.isEmpty(shareDes)) {
                if (shareDes!!.length > 500) {
                    shareDes = shareDes?.substring(0, 500)
                }
            }
            // getInt returns 0 when the key is missing, which selects the agent-share event names.
            shareStatus = it.getInt(SHARE_STATUS)
        }
        return super.onCreateDialog(savedInstanceState)
    }
}
