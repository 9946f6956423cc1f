/*
 * A generic dialog configured through its nested Builder, which stores the binding class name in
 * an arguments bundle along with an optional bind callback, cancelability, style and navigation
 * bar colour. create() makes the dialog, links it to the builder and attaches those arguments.
 * When shown, BaseDialog inflates the binding from the class name; onActivityCreated then passes
 * the binding and the dialog to the callback.
 */
package com.dratavia.basic.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dialogs.ShowableDialog

class SysaviaDialog<V : ViewBinding> : BaseDialog<V>() {
    /**
     * Held only in memory, not in the arguments, so a dialog the system recreates has a null
     * builder and falls back to the defaults.
     */
    private var builder: Builder<V>? = null
    private fun onDismissClick(v: View) {
        dismiss()
    }

    // The binding is inflated from the class passed in the arguments
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): V? {
        // Without a "clazz" argument, this null makes BaseDialog's binding assignment throw.
        return null
    }

    fun setBuilder(builder: Builder<V>): SysaviaDialog<V> {
        this.builder = builder
        return this
    }

    override fun navigationBarColor(): Int {
        return builder?.getNavBarColor() ?: Color.TRANSPARENT
    }

    override fun customStyle(): Int? {
        return builder?.getStyle()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        builder?.getBindAction()?.invoke(binding, this)
        // Overrides the false that the base class just set.
        setCancelable(builder?.isCancelable() ?: false)
        if (isCancelable)
            // Taps on the root view dismiss the dialog.
            view?.setOnClickListener { onDismissClick(it) }
    }

    class Builder<V : ViewBinding>(
        clazz: Class<V>
        ) {
        fun getBindAction(): ((V, ShowableDialog) -> Unit)? = bindAction

        fun isCancelable(): Boolean = cancelable

        fun getStyle(): Int? = style

        fun getNavBarColor(): Int = navBarColor

        private val arguments = Bundle()
        private var bindAction: ((V, ShowableDialog) -> Unit)? = null

        private var cancelable = false

        private var style: Int? = null

        private var navBarColor = Color.TRANSPARENT

        init {
            // Stores the fully qualified name, which the Class.forName lookup in BaseDialog
            // requires.
            arguments.putString("clazz", clazz.name)
        }

        /**
         * Each call replaces the callback and returns a new dialog; every dialog from one builder
         * shares its settings and the same arguments Bundle.
         */
        fun create(bindAction: ((V, ShowableDialog) -> Unit)?): ShowableDialog {
            this.bindAction = bindAction
            val dialog = SysaviaDialog<V>()
                .setBuilder(this)
            dialog.arguments = arguments
            return dialog
        }


    }
}
