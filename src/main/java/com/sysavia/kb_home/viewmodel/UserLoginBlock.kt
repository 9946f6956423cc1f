/*
 * Wraps deviceId and umid in a VisitorLoginReq and passes it to repo.userLogin with visitorLogin.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.VisitorLoginReq

/**
 * 访客登录
 */
suspend fun HomeViewModel.userLoginBlock(
    deviceId: String,
    umid: String,
) {
    repo.userLogin(VisitorLoginReq(deviceId = deviceId, umid = umid),visitorLogin)
}
