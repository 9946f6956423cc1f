/*
 * Hands the share request to repo's privateShare along with the view model's enabledFlag.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_user.bean.PrivateShareBeanReq

suspend fun HomeViewModel.privateShare(privateShareBeanReq: PrivateShareBeanReq) {
    repo.privateShare(privateShareBeanReq, enabledFlag)
}
