/*
 * Hands an UpdateVoiceReq to repo.updateVoice along with the view model's flagState.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UpdateVoiceReq

suspend fun HomeViewModel.updateVoiceBlock(
    updateVoiceReq: UpdateVoiceReq
) {
    repo.updateVoice(updateVoiceReq,flagState)
}
