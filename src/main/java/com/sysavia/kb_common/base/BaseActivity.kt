package com.sysavia.kb_common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sysavia.kb_common.bean.YoungLimit
import com.sysavia.kb_common.extension.showYoungLimitBindDialog
import com.sysavia.kb_common.util.LoadingViewUtil
import com.sysavia.kb_common.util.ToastUtil
import navigation.NavigationActions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen base: inflates getLayoutID() as a data-binding layout into mBind, then runs init() and
 * observe(). While in front, it shows the youth-mode limit dialog that BaseRepository asks for
 * (answer code 10032).
 */
abstract class BaseActivity<T : ViewDataBinding?> : AppCompatActivity() {
    private var binding: T? = null

    val mBind: T get() = binding!!

    val TAG: String = javaClass.simpleName

    protected var navigationActions: NavigationActions? = null
        private set

    private val youngLimitReceiver = object {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onYoungLimit(limit: YoungLimit) {
            showYoungLimitBindDialog(limit.msg)
        }
    }

    abstract fun getLayoutID(): Int

    abstract fun init()

    abstract fun observe()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutID()) as T
        binding!!.lifecycleOwner = this
        init()
        observe()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(youngLimitReceiver)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(youngLimitReceiver)
        super.onPause()
    }

    fun showLoadingDialog(isCanCancelable: Boolean) {
        LoadingViewUtil.showLoadingDialog(this, isCanCancelable)
    }

    fun dismissLoadingDialog() {
        LoadingViewUtil.dismissLoadingDialog()
    }

    fun showMsg(msg: String) {
        ToastUtil.showMsg(msg)
    }

    /** Shows or hides a screen's cover layer; screens that have one override it. */
    open fun showLayer(flag: Boolean) {}

    fun setJumpListener(actions: NavigationActions) {
        navigationActions = actions
    }
}
