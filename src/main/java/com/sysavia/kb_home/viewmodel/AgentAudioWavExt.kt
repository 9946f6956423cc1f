/*
 * Adds a suspending HomeViewModel call that passes the request and the view model's inviteCode to
 * repo.getAgentAudioWav.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.AgentAudioWavReq

suspend fun HomeViewModel.getAgentAudioWav(req:AgentAudioWavReq)=repo.getAgentAudioWav(req,inviteCode)
