/*
 * Declares the Koin bindings for the home feature: one shared UserApi and HomeRepo, plus the home
 * and chapter view models.
 */
package com.sysavia.kb_home.di

import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_home.repo.HomeRepo
import com.sysavia.kb_home.viewmodel.ChapterViewModel
import com.sysavia.kb_home.viewmodel.HomeViewModel
import app.network.UserApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val homeModule = module {
    single<UserApi> {
        RetrofitManager.getService(UserApi::class.java)
    }
    // get() resolves the UserApi singleton above, so every consumer shares one service instance.
    single{ HomeRepo(get()) }
    viewModel {  HomeViewModel(get())}
    viewModel { ChapterViewModel() }
}

fun getHomeModule(): Module {
    return homeModule
}
