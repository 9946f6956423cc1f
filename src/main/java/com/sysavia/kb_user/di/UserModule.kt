/*
 * Koin module for login: one UserApi from RetrofitManager feeds one shared LoginRepo, which each
 * LoginViewModel receives via get().
 */
package com.sysavia.kb_user.di

import app.user.api.UserApi
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_user.repo.LoginRepo
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userModule = module {
    single<UserApi> {
        RetrofitManager.getService(UserApi::class.java)
    }
    single<LoginRepo> {
        LoginRepo(get())
    }
    // Unlike the singles above, this ties each instance to its Android ViewModel lifecycle.
    viewModel<LoginViewModel> {
        LoginViewModel(get())
    }
}
