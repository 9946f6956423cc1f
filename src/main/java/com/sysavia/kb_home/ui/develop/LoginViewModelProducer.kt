/*
 * Resolves a LoginViewModel through Koin only when invoked, not at construction. It takes the
 * store from the supplied owner and uses the fragment's Koin scope. It passes these, with the
 * qualifier and the optional parameters, to resolveViewModel with no key.
 */
package com.sysavia.kb_home.ui.develop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoginViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val store = ownerProducer().viewModelStore
        // Extras from the optional producer win, and the fragment's default creation extras are
        // used only when that producer is null.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            LoginViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
