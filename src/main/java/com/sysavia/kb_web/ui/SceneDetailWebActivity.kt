/*
 * Shows a scene's web page in a WebView built in code, with login-gated long-press actions to
 * start, restart or continue a play. init reads the intent extras, builds and configures the
 * WebView, and wires the buttons. observe handles view-model results. Starting a play is a chain:
 * fetchUserInfo requests user details, a cachedUserInfoState success then calls preparePlay with
 * novelId, and a preparePlayState success navigates through PlayNavigator. Restarting goes through
 * KeepPlayBindDialog and KeepPlayClickListener, which set restartMode before the restart request
 * whose observer reads it.
 */
package com.sysavia.kb_web.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.KeepPlayBindDialog
import com.sysavia.kb_user.bean.PreparePlayReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_web.R
import com.sysavia.kb_web.databinding.ActivitySceneWebBinding
import com.sysavia.kb_home.util.PlayNavigator
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_web/ui/SceneDetailWebActivity")
class SceneDetailWebActivity : BaseActivity<ActivitySceneWebBinding>() {


    /**
     * Read from the "novelId" extra. It gates the preparePlay step and the continue action.
     */
    private var novelId: String? = null
    private var playId: String? = null
    val homeViewModel by viewModel<HomeViewModel>()
    val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Stays -1 until a dialog choice sets it. A value of 0 makes the restart observer also post an
     * event and close this screen.
     */
    private var restartMode = -1
    private var sceneTitle: String? = null
    private var agentId: String? = null
    /**
     * A value of 1 shows the ly group and hides the play button. Any other value does the reverse.
     */
    private var played: Int = 0
    /**
     * Assigned in init and destroyed in onDestroy.
     */
    private lateinit var web: WebView


    /**
     * 获取用户信息
     */
    fun fetchUserInfo() {
        // An empty user id sends no request, so the play chain stops here.
        val userId = KVUtil.getString("user_id")
        if (userId.isNotEmpty()) {
            // The chain continues in observe, where a cachedUserInfoState success issues
            // preparePlay.
            loginViewModel.getUserInfoDetail(
                UserInfoDetail(
                    userId
                )
            )
        }
    }

    fun getSceneTitle(): String? {
        return sceneTitle
    }


    fun getAgentId(): String? {
        return agentId
    }

    fun getNovelId(): String? {
        return novelId
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_scene_web
    }

    override fun init() {

        // With no intent, no extras, views or WebView are set up.
        if (intent == null) {
            return
        }
        val title = intent.getStringExtra("web_title")
        // toString turns a missing extra into the text "null", and that text is then passed to
        // loadUrl.
        val url = intent.getStringExtra("web_link").toString()
        novelId = intent.getStringExtra("novelId")
        playId = intent.getStringExtra("playId")
        sceneTitle = intent.getStringExtra("title")
        agentId = intent.getStringExtra("agentId")
        played = intent.getIntExtra("played", 0)

        if (1 == played) {
            mBind.play.visibility = View.GONE
            mBind.ly.visibility = View.VISIBLE
        } else {
            mBind.ly.visibility = View.GONE
            mBind.play.visibility = View.VISIBLE
        }

        mBind.imgBack.setOnClickListener { finish() }
        // INVISIBLE keeps the title's layout space. onPageFinished later overwrites the text with
        // the page's own title anyway.
        if (TextUtils.isEmpty(title)) {
            mBind.txWebTitle.visibility = View.INVISIBLE
        } else {
            mBind.txWebTitle.text = title
        }
        // Built with the application context and added to webContainer instead of being declared
        // in the layout.
        web = WebView(applicationContext)
        web.setBackgroundColor(Color.parseColor("#000000"))

        mBind.webContainer.addView(web)

        web.settings.javaScriptEnabled = true
        // An https page will not load http subresources.
        web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        web.settings.loadWithOverviewMode = true
        web.settings.domStorageEnabled = true
        //使用默认缓存模式
        web.settings.cacheMode = WebSettings.LOAD_DEFAULT
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d(TAG, "onPageFinished: ")
                mBind.txWebTitle.text = view?.title
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d(TAG, "onPageStarted: ")
            }

            // Returning true in every branch means the WebView never navigates on its own. Each
            // link is routed by the branches below.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                /**
                 * 特殊处理邮件
                 */
                if (request?.url.toString().startsWith("mailto:")) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(request?.url.toString())
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Log.w(TAG, "No activity to handle mail link", e)
                    }
                    return true
                } else if (request?.url.toString().endsWith(".apk")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(request?.url.toString())
                    startActivity(intent)
                } else { //正常的链接就加载显示
                    // All other links are loaded into this same WebView, so browsing stays inside
                    // the screen.
                    view?.loadUrl(request?.url.toString())
                }
                return true
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "onProgressChanged: $newProgress")
                mBind.pb.progress = newProgress
                // The bar is hidden only at 100 and reappears for any lower value. For example, a
                // new navigation starting at 10 shows it again.
                if (newProgress == 100) {
                    mBind.pb.visibility = View.GONE
                } else {
                    mBind.pb.visibility = View.VISIBLE
                }
            }
        }
        web.loadUrl(url)


        // Logged-out users are sent to login. Otherwise this starts the user-info, preparePlay,
        // navigate chain.
        mBind.play.onLongClick {
            if (!KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()

            } else {
                fetchUserInfo()
            }

        }

        mBind.reload.onLongClick {
            if (!KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()

            } else {
                // The dialog reports the chosen mode through KeepPlayClickListener, which sets
                // restartMode and sends the restart request.
                val dialog = KeepPlayBindDialog()
                dialog.setOnClickListener(KeepPlayClickListener(this))
                dialog.show(supportFragmentManager, "keepPlayBindDialog")
            }

        }

        mBind.goOn.onLongClick {
            if (!KVUtil.isUserLogin()) {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()

            } else {

                // All three values must be non-empty. If any is missing, the long press does
                // nothing.
                if (!TextUtils.isEmpty(novelId) && !TextUtils.isEmpty(playId) && !TextUtils.isEmpty(sceneTitle)) {
                    val createPlayInfo = CreatePlayInfo(novelId, playId, sceneTitle)
                    ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity").withParcelable("chapter_info", createPlayInfo)
                        .withInt("chapter_status", 1).navigation()
                }
            }

        }

    }

    override fun observe() {

        loginViewModel.preparePlayState.observe(this, object : BaseStateObserver<PreparePlay>() {
            override fun getRespDataSuccess(preparePlay: PreparePlay) {
                dismissLoadingDialog()
                // The loading dialog is closed either way, but navigation happens only when
                // novelId is set. It passes the cover URL and agentId along with the prepared
                // play.
                novelId?.let {
                    PlayNavigator.navigatePlay(this@SceneDetailWebActivity, it, preparePlay.coverUrl, agentId, preparePlay)
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<PreparePlay>) {

                dismissLoadingDialog()
            }

            override fun getRespSuccess() {

                dismissLoadingDialog()
            }

        })

        loginViewModel.cachedUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>() {
            // The second step of the start chain: user info is not used here, only the success is,
            // and it triggers preparePlay for novelId.
            override fun getRespDataSuccess(it: UserInfoBean) {

                dismissLoadingDialog()
                novelId?.let {
                    loginViewModel.preparePlay(
                        PreparePlayReq(
                            it
                        )
                    )
                }

            }

            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

        })

        homeViewModel.restart.observe(this, object : BaseStateObserver<RestartBean>() {
            override fun getRespDataSuccess(it: RestartBean) {
                dismissLoadingDialog()
                // Mode 0 navigates, broadcasts EventEntity(1) and closes this screen. Any other
                // mode, including the default -1, navigates and leaves this screen on the back
                // stack.
                if (restartMode == 0) {
                    PlayNavigator.navigateRestart(this@SceneDetailWebActivity, agentId, it)
                    EventBus.getDefault().post(EventEntity(1))
                    finish()
                } else {
                    PlayNavigator.navigateRestart(this@SceneDetailWebActivity, agentId, it)
                }

            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

        })
    }

    fun getWebView(): WebView {
        return web
    }

    fun setWebView(webView: WebView) {
        this.web = webView
    }

    fun getPlayId(): String? {
        return playId
    }

    override fun onDestroy() {
        // The WebView is detached from the container before its history is cleared and it is
        // destroyed.
        mBind.webContainer.removeAllViews()
        getWebView().clearHistory()
        getWebView().destroy()
        super.onDestroy()
    }

    fun getRestartMode(): Int {
        return restartMode
    }

    fun setRestartMode(restartMode: Int) {
        this.restartMode = restartMode
    }


}
