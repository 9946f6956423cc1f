/*
 * Packs deviceId and umid into a VisitorLoginRequest for repo; the outcome arrives via
 * visitorLoginState.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.VisitorLoginRequest

/**
 * 游客登录
 */
suspend fun LoginViewModel.userLogin(deviceId:String, umid:String) {
    repo.userLogin(
        VisitorLoginRequest(
            deviceId = deviceId,
            umid = umid,
        ), visitorLoginState
    )
    }
