/*
 * Collects Kotlin extension helpers used across the app for views, text spans, keyboard control,
 * image loading and screen navigation. Each navigation helper builds an ARouter request to a fixed
 * route path, puts its arguments in as string, boolean or int extras, and starts it right away.
 * The click helpers share one debounce pattern: they disable the view, start a MainScope coroutine
 * that turns it back on after a delay, and then run or block the action. The span helpers build a
 * SpannableString or SpannableStringBuilder and give it to a TextView. No state is kept between
 * calls except values read from KVUtil and BaseApplication.
 */
package com.sysavia.kb_common.extension

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.R
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil

import config.BuildConfig

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设置长按防抖的扩展函数
 * @param delayTime 防抖时间，单位毫秒
 * @param click 长按事件回调
 */
fun View.onLongClick(
    delayTime: Long = 500L,
    click: (View) -> Unit
) {
    // The view is disabled before the callback runs, so a second long press arrives while it is
    // off. A new MainScope is created on each press to turn it back on after delayTime
    // milliseconds, for example 500 ms by default.
    setOnLongClickListener {
        // 禁用控件
        it.isEnabled = false
        // 使用协程在指定时间后重新启用控件
        MainScope().launch {
            delay(delayTime)
            it.isEnabled = true
        }
        // 执行长按回调
        click(it)
        // Returning true consumes the long press, so no ordinary click follows it.
        true
    }
}

/**
 * 全屏模式打开网页
 * 主要功能：
 * 1. 获取当前登录用户的cookie并附加到URL中
 * 2. 启动WebActivity2全屏、透明背景显示网页
 */
fun Context.openFullWebPageWithVoucher(url: String) {
    // 使用ARouter框架进行页面路由
    ARouter.getInstance()
        // 指定WebActivity2的全路径
        .build("/kb_web/ui/WebActivity2")
        // 拼接URL参数：原始URL + voucher参数（用于身份验证）
        // 从本地存储获取用户cookie作为身份凭证
        .withString("web_link", url + "voucher=" + KVUtil.getString("user_cookie"))
        // 启动全屏模式
        .withBoolean("WEB_ALL_SCREEN", true)
        .withBoolean("WEB_TRAN_BG", true)
        .withString("web_title", "") // 空标题
        .navigation()
}

/**
 * 打开网页
 * 主要功能：
 * 1. 获取当前登录用户的cookie并附加到URL中
 * 2. 根据URL内容自动判断是否全屏显示
 * 3. 使用ARouter进行页面路由跳转
 */
fun Context.openWebPageWithVoucher(url: String) {
        // 使用ARouter框架进行页面路由
        ARouter.getInstance()
            // 指定WebActivity的全路径
            .build("/kb_web/ui/WebActivity")
            // 拼接URL参数：原始URL + voucher参数（用于身份验证）
            // 从本地存储获取用户cookie作为身份凭证
            .withString("web_link", url + "voucher=" + KVUtil.getString("user_cookie"))
            // 通过URL中是否包含"full=true"参数判断是否全屏显示
            .withBoolean("WEB_ALL_SCREEN", url.contains("full=true"))
            .withString("web_title", "") // 空标题
            .navigation()
}


/**
 * 跳转web 通用
 */
fun Context.openWebPage(url: String) {
            // 使用ARouter框架进行页面路由
            ARouter.getInstance()
                // 指定WebActivity的全路径
                .build("/kb_web/ui/WebActivity")
                .withString("web_link", url)
                .withString("web_title", "") // 空标题
                .navigation()
}

/**
 * The transparentBackground flag chooses the route. true opens WebActivity2 and false opens
 * WebActivity, while fullScreen is only passed on as the WEB_ALL_SCREEN extra. Unlike the voucher
 * variants, the url is passed through unchanged.
 */
fun Context.openWebPageWithOptions(
    url: String,
    fullScreen: Boolean = false,
    transparentBackground: Boolean = false,

) {
    val routePath = if (transparentBackground) {
        "/kb_web/ui/WebActivity2"
    } else {
        "/kb_web/ui/WebActivity"
    }

    ARouter.getInstance()
        .build(routePath)
        .withString("web_link", url)
        .withString("web_title", "") // 空标题
        .withBoolean("WEB_ALL_SCREEN", fullScreen)
        .withBoolean("WEB_TRAN_BG", transparentBackground)
        .navigation()
}

/**
 * 设置ProgressBar的进度条颜色
 * @param fColor 进度条颜色（十六进制格式，如：#66A2EC）
 * @param bColor 背景颜色（十六进制格式，如：#FFFFFF）
 */
fun ProgressBar.setProgressColors(
    fColor: String,
    bColor: String
) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
    // arguments must be colour strings such as #66A2EC. ColorStateList.valueOf then applies that
    // single colour to every state.
    this.progressTintList = ColorStateList.valueOf(Color.parseColor(fColor))
    this.progressBackgroundTintList = ColorStateList.valueOf(Color.parseColor(bColor))
}

/**
 * 显示键盘并添加回调处理的扩展函数
 * @param view 需要显示键盘的 View
 * @param callback 键盘显示状态回调
 */
fun Context.showSoftInputWithCallback(
    view: View,
    callback: () -> Unit
) {
    // If the service lookup returns null, the safe call below does nothing and the callback never
    // runs.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
        // This runs on the main looper once the input method reports back. It calls the callback
        // whatever resultCode says, so the callback also fires when the keyboard was already shown
        // or could not be shown.
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)

            // 键盘显示完成后的回调
            callback.invoke()
        }
    }
    // SHOW_FORCED asks the input method to show the keyboard even when it was not opened by an
    // explicit user action.
    imm?.showSoftInput(view, InputMethodManager.SHOW_FORCED, resultReceiver)
}


/**
 * 让 EditText 获取焦点并显示键盘的扩展函数（无回调）
 */
fun EditText.focusAndShowKeyboard() {
    // Focusability is switched on first, because requestFocus has no effect on a view that cannot
    // take focus.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    // This puts the cursor after the last character. For example, the text "abc" gives selection
    // 3.
    setSelection(text.toString().length)
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The flags value 0 makes an ordinary show request with no result callback.
    imm.showSoftInput(this, 0)
}

/**
 * A result of 1 builds the ten frames no_4 to no_13. Any other value builds the ten frames yes_1
 * to yes_10. Each frame lasts 100 ms, so a run takes 1 second.
 */
fun ImageView.playFrameAnimation(result: Int) {
    val animationDrawable = AnimationDrawable()
    if (result == 1) {
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_4), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_5), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_6), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_7), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_8), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_9), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_10), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_11), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_12), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.no_13), 100)
        // With isOneShot set, the animation plays once and stays on its last frame instead of
        // looping.
        animationDrawable.isOneShot = true
        // The animation is set as the background, not the image source, so any src drawable is
        // drawn on top of it.
        background = animationDrawable
        animationDrawable.start()
    } else {
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_1), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_2), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_3), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_4), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_5), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_6), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_7), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_8), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_9), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.yes_10), 100)
        animationDrawable.isOneShot = true
        background = animationDrawable
        animationDrawable.start()
    }
}


fun Context.setSwitchTrackColor(switchCompat: androidx.appcompat.widget.SwitchCompat, color: Int) {
    // The color parameter is a colour resource id that resources.getColor resolves. It is not an
    // ARGB value.
    switchCompat.trackTintList = ColorStateList.valueOf(resources.getColor(color))
}


fun Context.openChatActivity(
    agentId: String?,
    agentName: String?,
    agentHead: String?,
    agentDes: String,
    createName: String?,
    buildUserId: String?
) {
    // Each nullable argument is passed as is, so the chat screen may receive null extras for the
    // ones that were not given.
    ARouter.getInstance()
        .build("/kb_home/ui/ChatActivity")
        .withString("agent_id", agentId)
        .withString("agent_name", agentName)
        .withString("agent_head", agentHead)
        .withString("agent_des", agentDes)
        .withString("create_name", createName)
        .withString("build_user_id", buildUserId)
        .navigation()
}



fun Context.openRoleDetailActivity(
    userId: String?,
    buildUserId: String?
) {
    // agent_type becomes 1 when the stored user_id equals buildUserId and 2 otherwise. Only userId
    // is sent to the detail screen, and buildUserId is used only for this comparison.
    val localUserId = KVUtil.getString("user_id")
    ARouter.getInstance()
        .build("/kb_home/ui/RoleDetailActivity")
        .withString("user_id", userId)
        .withInt("agent_type", if (localUserId == buildUserId) 1 else 2)
        .navigation()
}



fun Context.openUgcDetailActivity(
    shareId: String
) {
    ARouter.getInstance()
        .build("/kb_nav/ui/UgcDetailActivity")
        .withString("share_id", shareId)
        .navigation()
}


fun Context.openUgcCommentDetail(
    shareId: String,
    shareCommentId: String,
    level: Int
) {
    // This uses the same route as openUgcDetailActivity. The comment id and level are extra fields
    // that tell the screen which comment to open.
    ARouter.getInstance()
        .build("/kb_nav/ui/UgcDetailActivity")
        .withString("share_id", shareId)
        .withString("comment_id", shareCommentId)
        .withInt("comment_level", level)
        .navigation()
}





fun Context?.toastMe(msg: String?) {
    // The toast view is inflated inside BaseApplication.post. The message is put into the
    // basicToast TextView of the custom layout.
    BaseApplication.post {
        val view = LayoutInflater.from(this).inflate(R.layout.basic_toast, null)
        view.findViewById<TextView>(R.id.basicToast).text = msg
        Toast(this).apply {
            this.view = view
            // The toast is centred on screen and moved down by 20 pixels.
            setGravity(Gravity.CENTER, 0, 20)
        }.show()
    }
}

/**
 * 在父布局布局完成后，向四周扩大控件的点击区域
 */
fun View.touchWide(padding: Int) {
    (parent as View).post {
        // This runs in a post on the parent, after layout, so getHitRect reads the real position
        // of the view within its parent.
        val bounds = Rect()
        getHitRect(bounds)
        // Each side moves out by padding pixels. For example, a rect of (100,50,200,90) with
        // padding 10 becomes (90,40,210,100).
        bounds.top -= padding
        bounds.left -= padding
        bounds.right += padding
        bounds.bottom += padding
        (parent as View).touchDelegate = TouchDelegate(bounds, this)
    }
}

fun View.gone() {
    // The value is only assigned when it changes, so repeated calls make no further visibility
    // updates.
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * This sends true to visible() and false to gone(), never to INVISIBLE.
 */
fun View.visibleOrGone(show: Boolean) {
    if (show) {
        visible()
    } else {
        gone()
    }
}

/**
 * 设置文本并分两段指定字号
 * @param text 完整文本（如：￥426）
 * @param dividerIndex 拆分点索引（如 "￥" 后）
 * @param smallSp 前半部分字号（像素）
 * @param largeSp 后半部分字号（像素）
 */
fun TextView.setTwoSizeText(
    text: String,
    dividerIndex: Int,
    smallSp: Int,
    largeSp: Int
) {
    // AbsoluteSizeSpan(int) sizes are in pixels. With "￥426" and dividerIndex 1, range 0..1 gets
    // smallSp and range 1..4 gets largeSp. dividerIndex must lie between 0 and text.length.
    val spannable = SpannableString(text).apply {
        // 前半部分（如 "￥"）
        setSpan(AbsoluteSizeSpan(smallSp), 0, dividerIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 后半部分（如 "426"）
        setSpan(AbsoluteSizeSpan(largeSp), dividerIndex, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    this.text = spannable
}

fun TextView.setBoldSpan(fullText: String, start: Int, end: Int) {
    val spannable = SpannableStringBuilder(fullText)
    // INCLUSIVE_EXCLUSIVE means text inserted later at start becomes bold and text inserted at end
    // does not. start and end must lie within fullText.
    spannable.setSpan(
        StyleSpan(android.graphics.Typeface.BOLD),
        start,
        end,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    text = spannable
}


/**
 * 设置部分可点击文本：
 * - [clickText] 的每个 Pair，第一个是要点的文字，第二个是点击后要打开的链接。
 * - [color] 要点文字的颜色。
 *
 * 调用示例：
 *   textView.setClickableText(
 *       fullText,                                // 整段完整文本
 *       activity,                                // 你的 FragmentActivity
 *       Color.RED,                               // 可点击部分的颜色
 *       "点击跳转" to "https://www.baidu.com",     // 第一个可点击部分
 *       "百度"   to "https://www.baidu.com"        // 第二个可点击部分
 *   )
 */
fun TextView.setClickableText(text: String, activity: FragmentActivity, color: Int, vararg clickText: Pair<String, String>){
    // Each Pair gets a span before the text is set. Each first string must appear in text, and
    // only its first occurrence becomes clickable.
    val spannableString = SpannableString(text)
    clickText.forEach { data ->
        spannableString.clickSpan(data.first, data.second, activity, color)
    }
    this.text = spannableString
    // 重点 3：去掉点击时默认的灰色背景
    this.highlightColor = Color.TRANSPARENT

    // 重点4：可点击区域需要绑定LinkMovementMethod"手势"，让它识别点击事件
    this.movementMethod = LinkMovementMethod.getInstance()
}
fun SpannableString.clickSpan(text: String, url: String, activity: FragmentActivity, color: Int) {
    // indexOf finds the first match, so the span covers startIndex up to startIndex + text.length.
    // For example, "百度" in "去百度看看" covers 1..3.
    val startIndex = indexOf(text)
    setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The colour is set after super.updateDrawState, so it overrides the default link
            // colour.
            ds.color = color// 重点1：字体颜色
            ds.isUnderlineText = false //重点2：去除默认下划线
        }

        override fun onClick(widget: View) {
            // The TextView that holds the span is disabled for 500 ms. Because of this, every
            // clickable part of that TextView ignores clicks during that time.
            widget.isEnabled = false
            // This uses the default options, so the link opens in WebActivity, not full screen and
            // without a transparent background.
            activity.openWebPageWithOptions(url)
            // 500 毫秒后重新启用，防止重复点击
            MainScope().launch {
                delay(500)
                widget.isEnabled = true
            }
        }
    }, startIndex, startIndex + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * The first pass styles every closed [ ... ] range, including the brackets. The second pass turns
 * the brackets into spaces. Each replacement swaps one character for one, so indices in text stay
 * valid for spannable throughout.
 */
fun buildBracketSpans(context: Context, text: String): SpannableStringBuilder{
    val spannable = SpannableStringBuilder(text)

    var start = 0
    while (true) {
        // The search starts after the previous closing bracket. If any "[" has no "]" after it,
        // styling stops there.
        val leftIndex: Int = text.indexOf("[", start)
        if (leftIndex == -1) {
            break
        } else {
            val rightIndex: Int = text.indexOf("]", leftIndex)
            if (rightIndex == -1) {
                break
            } else {
                // 设置颜色和放大
                val color = ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_color_wallet))
                // The end index is rightIndex + 1 so that the "]" itself is coloured and enlarged.
                // For example, in "a[bc]d" the range 1..5 covers "[bc]".
                spannable.setSpan(color, leftIndex, rightIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(1.1f), leftIndex, rightIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = rightIndex + 1
            }
        }
    }

    // 把 "[" 和 "]" 分别替换为空格，保留括号内的文字
    var replaceStart = text.indexOf("[")
    // If text has no "[", then replaceStart is -1 and the search below also returns -1, so the
    // loop ends at once.
    while (true) {
        val leftIndex = text.indexOf("[", replaceStart)
        if (leftIndex == -1) break
        // An unmatched "[" is still replaced with a space before the loop stops at the missing
        // "]". Continuing the example, "a[bc]d" becomes "a bc d" with its styling kept.
        spannable.replace(leftIndex, leftIndex + 1, " ")
        val rightIndex = text.indexOf("]", leftIndex)
        if (rightIndex == -1) break

        spannable.replace(rightIndex, rightIndex + 1, " ")
        replaceStart = rightIndex + 1
    }

    return spannable
}


fun Context.getScreenHeight(): Int {
    val wm: WindowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // This returns the height of the default display in pixels, as reported by WindowManager.
    return wm.defaultDisplay.height
}

 fun String.logDebug(): Any {
    // Logging happens only when BuildConfig.IS_DEBUG is true. The string itself is always
    // returned, typed as Any.
    if (BuildConfig.IS_DEBUG) {
        Log.d("devlog", this)
    }
    return this
}
 /**
  * This shows the toast through BaseApplication.context. The value returned is the Unit from
  * toastMe, typed as Any.
  */
 fun String.showToastAsync(): Any = BaseApplication.context.toastMe(this)


/**
 * ImageView 扩展函数：使用 Glide 显示网络图片
 * @param url 图片 URL，为空则不设置
 */
fun ImageView.loadImage(url: String?) {
    // A null or empty url skips the load completely, so the ImageView keeps whatever it showed
    // before.
    if (!TextUtils.isEmpty(url)) {
        Glide.with(context).load(url).into(this)
    }
}

/**
 * ImageView 扩展函数：使用 Glide 显示带圆角的网络图片
 * @param url 图片 URL，为空则不设置
 * @param cornerRadiusDp 圆角大小，单位为 dp
 */
fun ImageView.loadRoundedImage(url: String?, cornerRadiusDp: Int) {
    if (!TextUtils.isEmpty(url)) {
        // Glide's RoundedCorners takes pixels, so the dp value is first converted with dp2px.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadiusDp.dp2px())))
            .into(this)
    }
}


/**
 * 使用 Glide 为 ImageView 加载圆角图片并设置加载动画。
 * @param url 图片的 URL，为空则不设置。
 * @param cornerRadius 图片的圆角大小，单位为 dp。
 */
fun ImageView.loadRoundedImageWithFade(url: String?, cornerRadius: Int) {
    if (!TextUtils.isEmpty(url)) {
        // The cross-fade runs as the loaded image replaces the placeholder or the previous
        // drawable. The rounded-corner transform is the same as in loadRoundedImage.
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions().crossFade())
            // 设置圆角变换
            .apply(RequestOptions.bitmapTransform(RoundedCorners(cornerRadius.dp2px())))
            .into(this)
    }
}

/**
 * 隐藏键盘并添加回调处理的扩展函数
 * @param view 用于获取窗口 token 的 View
 * @param callback 键盘隐藏状态回调
 */
fun Context.hideSoftInputWithCallback(
    view : View,
    callback: () -> Unit
) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null && imm.isActive) {
        val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                // 键盘隐藏完成后的回调
                callback.invoke()
            }
        }
        // The window token of the given view picks the window whose keyboard is hidden. The flags
        // value 0 applies no extra hide conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0, resultReceiver)
    }
}



/**
 * 防抖点击：点击后禁用控件 delayTime 毫秒，无网络时只提示
 */
fun View.onClick(
    delayTime: Long = 500L,
    click: (View) -> Unit
) {
    // The view is disabled for delayTime even when the network check then blocks the action. This
    // debounces the error toast as well.
    setOnClickListener {
        it.isEnabled = false  // 防抖
        MainScope().launch {
            delay(delayTime)
            it.isEnabled = true
        }
        if (!AppUtils.netWorkIsAble(BaseApplication.context)) { // 网络检查
            ToastUtil.showMsg("网络错误")
        } else {
            click(it)  // 触发点击逻辑
        }
    }
}

/**
 * 需要登录的防抖点击：无网络时提示，未登录时跳转登录页
 */
fun View.onClickLogin(
    delayTime: Long = 500L,
    click: (View) -> Unit
) {
    // The checks run in a fixed order: network first, then login, then the action. An offline user
    // who is not logged in sees only the network toast.
    setOnClickListener {
        it.isEnabled = false  // 防抖
        MainScope().launch {
            delay(delayTime)
            it.isEnabled = true
        }
        if (!AppUtils.netWorkIsAble(BaseApplication.context)) { // 网络检查
            ToastUtil.showMsg("网络错误")
        } else if (!KVUtil.isUserLogin()) {
            // The original click is not stored or retried after login. The user has to tap again.
            ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
        } else {
            click(it)  // 触发点击逻辑
        }
    }
}

/**
 * Clips the view to a rounded rectangle of [radius] pixels.
 */
fun View.setCornerRadius(radius: Int) {
    outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) {
            // getOutline reads the current width and height each time, so the rounded clip follows
            // later size changes of the view.
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    // Without clipToOutline, the outline only affects shadows and does not clip the content.
    clipToOutline = true
}

/**
 * The picture [resId] cut to its left [width] pixels (at least one), as the energy light shows a share of its
 * width, as SceneDetailActivity calls it.
 */
fun loadCroppedBitmap(context: Context, resId: Int, width: Int): android.graphics.Bitmap {
    // The whole resource is decoded first, and the crop is taken from its left edge.
    val full = android.graphics.BitmapFactory.decodeResource(context.resources, resId)
    // coerceIn keeps the width between 1 and the bitmap width. For example, on a 300-pixel bitmap
    // a width of 0 becomes 1 and a width of 500 becomes 300.
    return android.graphics.Bitmap.createBitmap(full, 0, 0, width.coerceIn(1, full.width), full.height)
}

/** Shows [bitmap] in this view (SceneDetailActivity's `imageext.filpx`). */
fun ImageView.filpx(bitmap: android.graphics.Bitmap) = setImageBitmap(bitmap)

/** Shows [text] in [textView] with the characters from [start] to [end] in bold, as the app marks a figure in a sentence. */
fun highlightText(textView: TextView, text: String, start: Int, end: Int) {
    // EXCLUSIVE_EXCLUSIVE means text inserted later at either end of the range is not bold. start
    // and end must lie within text.
    textView.text = SpannableString(text).apply { setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
