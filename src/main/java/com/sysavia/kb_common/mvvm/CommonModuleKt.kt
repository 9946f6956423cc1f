/*
 * Koin wiring in which a Retrofit-built UserApi feeds one shared CommonRepo, which feeds each
 * CommonModel.
 */
package com.sysavia.kb_common.mvvm

import com.sysavia.kb_common.network.RetrofitManager
import org.koin.dsl.module

val commonModule = module {
    single<UserApi> { RetrofitManager.getService(UserApi::class.java) }
    single<CommonRepo> { CommonRepo(get()) }
    // Unlike the two singles, factory creates a new CommonModel on every injection.
    factory<CommonModel> { CommonModel(get()) }
}
