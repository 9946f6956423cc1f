/*
 * Builds the HomeViewModel for an activity through Koin each time it is invoked. It reads the
 * activity's ViewModelStore and takes creation extras from the optional producer, falling back to
 * the activity defaults. It then resolves within the activity's Koin scope with the given
 * qualifier and parameters, passing a null key.
 */
package com.sysavia.kb_home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import com.sysavia.kb_home.viewmodel.HomeViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 描述:初始化provider ChatActivity委托内部属性初始化
 */
@OptIn(KoinInternalApi::class)
class ChatActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> HomeViewModel {

    override fun invoke(): HomeViewModel {
        val viewModelStore = activity.viewModelStore
        // A producer that returns null also falls back to the activity's default extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            HomeViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
