/*
 * Koin module for the navigation feature. It holds one shared NaviApi built by RetrofitManager and
 * one NaviRepo built from an injected dependency, and it creates NaviViewModel per view-model
 * owner. getNaviModule hands out this same module instance every time.
 */
package com.sysavia.kb_navigation.di

import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_navigation.api.NaviApi
import com.sysavia.kb_navigation.repo.NaviRepo
import com.sysavia.kb_navigation.viewmodel.NaviViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val naviModule = module {
    single<NaviApi> {
        RetrofitManager.getService(NaviApi::class.java)
    }
    // get() resolves the NaviRepo constructor argument from the loaded Koin modules.
    single { NaviRepo(get()) }
    viewModel { NaviViewModel(get()) }
}

fun getNaviModule(): Module {
    return naviModule
}
