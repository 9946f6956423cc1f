/*
 * Sends the audio training request through repo, with getPlayUrl() supplying the data target it
 * receives.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.AgentAudioTrainReq

/**
 * 声音克隆
 * @param agentAudioTrainReq AgentAudioTrainReq
 */
suspend fun HomeViewModel.agentAudioTrain(agentAudioTrainReq: AgentAudioTrainReq) {
    repo.agentAudioTrain(
        req = agentAudioTrainReq,
        data = getPlayUrl()
    )
}
