package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.OpenLuckBoxReq

/**
 * Sends the request to repo together with this view model's luckBoxResult.
 */
suspend fun HomeViewModel.openLuckBox(openLuckBoxReq: OpenLuckBoxReq) {
    repo.openLuckBox( openLuckBoxReq, luckBoxResult)
}
