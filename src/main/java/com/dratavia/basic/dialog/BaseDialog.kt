/*
 * A DialogFragment base that gets its ViewBinding in one of two ways: by reflection from a binding
 * class name stored under "clazz" in its arguments, or otherwise from the subclass's
 * createBinding. The lifecycle runs in this order: onCreate applies the style, onCreateView fills
 * the binding, and onActivityCreated makes the dialog non-cancelable and styles the window.
 * Subclasses that override onActivityCreated should call super first, because only then are the
 * binding and window ready. Showing and dismissing both commit with state loss allowed.
 */
package com.dratavia.basic.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.sysavia.kb_common.R
import dialogs.ShowableDialog

abstract class BaseDialog<V : ViewBinding> : DialogFragment(), ShowableDialog {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * it keeps the last binding after onDestroyView, where only _binding is cleared.
     */
    lateinit var binding: V

    private var _binding: V? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): V?


    override fun dismiss() {
        // Dismissing through dismissAllowingStateLoss avoids the IllegalStateException that a
        // plain dismiss raises after the host has saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * Returns false before the dialog has been created and after it is gone.
     */
    open fun isShowing(): Boolean = dialog?.isShowing == true

    override fun show(manager: FragmentManager?): ShowableDialog {
        // While the fragment is already added, a repeat call does nothing and still returns this.
        // The tag is the simple class name, so two instances of one class share a tag.
        if (!isAdded) {
            // Set DialogFragment's internal flags directly so the transaction can be committed allowing state loss
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.setBoolean(this, false)
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.setBoolean(this, true)
            val transaction = manager?.beginTransaction()
            transaction?.add(this, this::class.java.simpleName)
            transaction?.commitAllowingStateLoss()
        }
        return this@BaseDialog
    }

    open fun customStyle(): Int? = R.style.BaseDialog

    open fun navigationBarColor(): Int = Color.TRANSPARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null style from a subclass falls back to the default style.
        setStyle(STYLE_NORMAL, customStyle() ?: R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = arguments?.getString("clazz")?.let {
            // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the named class;
            // Boolean::class.java is the primitive boolean, matching that signature.
            Class.forName(it).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null,inflater,container,false) as V
        } ?: createBinding(inflater,container, false)
        // Throws if neither the arguments nor createBinding produced a binding.
        binding = _binding!!
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCancelable(false)
        val window: Window? = dialog?.window
        if (window != null) {
            window.setDimAmount(0.5f)
            window.navigationBarColor = navigationBarColor()
            window.statusBarColor = Color.TRANSPARENT
            // With a transparent navigation bar, let the content lay out behind it
            var layoutParams = window.attributes
            // For example, the default navigationBarColor() is Color.TRANSPARENT, so the
            // hide-navigation layout flag is added; any other colour leaves the flags unchanged.
            layoutParams.systemUiVisibility = if (window.navigationBarColor == Color.TRANSPARENT) layoutParams.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            else layoutParams.systemUiVisibility

            window.attributes = layoutParams
        }
    }

}
