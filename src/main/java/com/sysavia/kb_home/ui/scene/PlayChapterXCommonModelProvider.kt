/*
 * Builds a CommonModel through Koin for any caller that wants a no-argument ViewModel factory tied
 * to one activity. On each invoke it reads the activity's ViewModelStore and picks creation
 * extras, which are the caller's if extrasProducer is set and the activity defaults otherwise. It
 * then hands these, with the activity's Koin scope, qualifier and parameters, to resolveViewModel
 * without an explicit key.
 */
package com.sysavia.kb_home.ui.scene

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.sysavia.kb_common.mvvm.CommonModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * The opt-in is needed because resolveViewModel is marked as a Koin internal API.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
public class PlayChapterXCommonModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    /**
     * Runs again on every call, but the ViewModelStore keeps existing instances, so repeated calls
     * return the stored model instead of creating another one.
     */
    override fun invoke(): ViewModel {
        // 获取 ViewModelStore
        val owner = activity

        val store = owner.viewModelStore

        // 获取 CreationExtras
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras

        // 获取 Koin Scope
        val scope: Scope = activity.getKoinScope()

        // 传递已计算好的参数
        return resolveViewModel(
            CommonModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters,
        )
    }
}
