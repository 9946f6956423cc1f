/*
 * Resolves a LoginViewModel from Koin for the given fragment each time invoke runs. The store
 * comes from the owner supplier, and the extras come from the supplier or the fragment's defaults.
 * The scope is the fragment's Koin scope. These go with the qualifier and parameter supplier into
 * resolveViewModel, and each call repeats the lookups instead of keeping a result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.sysavia.kb_home.ui.scene.createscene

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.sysavia.kb_user.viewmodel.LoginViewModel

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class LoginViewModelProducer(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel {
        val fragment = thisViewModel
        val ownerProducer = ownerProducer
        // The owner is produced on demand, at the moment a view model is requested.
        val viewModelStore: ViewModelStore = ownerProducer().viewModelStore
        // If extrasProducer is null, defaultViewModelCreationExtras of the fragment is used
        // instead.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope: Scope = fragment.getKoinScope()
        return resolveViewModel(
            LoginViewModel::class, viewModelStore, null, extras, qualifier, scope, parameters
        )
    }
}
