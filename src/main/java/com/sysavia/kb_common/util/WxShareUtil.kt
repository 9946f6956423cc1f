/*
 * Shares a web page link to WeChat through a caller-supplied IWXAPI, with a 150x150 thumbnail
 * attached. With an icon URL, Glide loads the image asynchronously and the request is sent only
 * from its ready callback. Without one, the app launcher icon is decoded and the request is sent
 * at once. Each request gets a transaction id made from a type prefix and the current time.
 */
package com.sysavia.kb_common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavia.kb_common.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * 描述: 微信分享工具类
 *
 * ==========================================================
 */
object WxShareUtil {

    /**
     * Scene values passed into SendMessageToWX.Req; 0 is the default used by shareUrl, and 1 is
     * exposed for callers.
     */
    private const val mTargetScene = 0
    const val wxSceneTimeline = 1

    /**
     * Appends the millisecond clock to the type, so "webpage" at time 123 gives "webpage123"; a
     * null type gives just "123".
     */
    private fun buildTransaction(type: String?): String {
        return type?.let { it + System.currentTimeMillis() } ?: System.currentTimeMillis().toString()
    }

    /**
     * 分享网页
     */
    fun shareUrl(context: Context, api: IWXAPI, url: String, title: String, description: String,
                 icon: String?, scene: Int = mTargetScene) {
        val webPage = WXWebpageObject().apply {
            webpageUrl = url
        }
        val msg = WXMediaMessage(webPage).apply {
            this.title = title
            this.description = description
        }
        // The request is built inside onResourceReady, so it is sent only after the icon has
        // loaded; this target handles no other outcome.
        if (!icon.isNullOrEmpty()) {
            Glide.with(context).asBitmap()
                .load(icon).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
                        // Scaled to exactly 150x150 whatever the source aspect ratio.
                        val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)
                        val req = SendMessageToWX.Req().apply {
                            transaction = buildTransaction("webpage")
                            message = msg
                            this.scene = scene
                        }
                        api.sendReq(req)
                    }
                })
        } else {
            val bmp = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
            // Only thumbBmp is used after this point.
            bmp.recycle()
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true)
            val req = SendMessageToWX.Req().apply {
                transaction = buildTransaction("webpage")
                message = msg
                this.scene = scene
            }
            api.sendReq(req)
        }
    }
}
