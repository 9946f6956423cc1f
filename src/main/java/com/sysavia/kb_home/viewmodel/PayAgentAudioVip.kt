/*
 * Hands the request to repo's payAgentAudioVip together with the view model's textResult.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.PayAgentAudioVipReq

suspend fun HomeViewModel.payAgentAudioVip(payAgentAudioVipReq: PayAgentAudioVipReq) {
    repo.payAgentAudioVip(payAgentAudioVipReq, textResult)
}
