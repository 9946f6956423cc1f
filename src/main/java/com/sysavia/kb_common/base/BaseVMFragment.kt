/*
 * Fragment base class. onCreateView inflates getLayoutID() through data binding into mBind and
 * sets the view's lifecycle owner on the binding. onViewCreated then calls init followed by
 * observe, so both run after the view and binding exist. The loading and toast helpers forward to
 * the shared utilities.
 */
package com.sysavia.kb_common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.sysavia.kb_common.util.LoadingViewUtil
import com.sysavia.kb_common.util.ToastUtil

/**
 * Fragment base: inflates getLayoutID() as a data-binding layout into mBind, then runs init() and
 * observe() once the view exists.
 */
abstract class BaseVMFragment<T : ViewDataBinding> : Fragment() {
    private var binding: T? = null

    /**
     * Throws if read before onCreateView has set binding.
     */
    val mBind: T get() = binding!!

    val TAG: String = javaClass.simpleName

    /**
     * requireContext throws when the fragment is not attached.
     */
    protected val mContext: Context get() = requireContext()

    abstract fun getLayoutID(): Int

    abstract fun init()

    abstract fun observe()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container.
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false)
        // Using viewLifecycleOwner rather than the fragment ties LiveData updates on the binding
        // to the view's lifetime, which ends before the fragment's own lifetime.
        mBind.lifecycleOwner = viewLifecycleOwner
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        observe()
    }

    fun showLoadingDialog(isCanCancelable: Boolean) {
        // requireActivity throws when the fragment is detached.
        LoadingViewUtil.showLoadingDialog(requireActivity(), isCanCancelable)
    }

    fun dismissLoadingDialog() {
        LoadingViewUtil.dismissLoadingDialog()
    }

    fun showMsg(msg: String) {
        ToastUtil.showMsg(msg)
    }
}
