/*
 * Forwards a remove-agent request to the repository together with generatedText.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.RemoveAgentReq

suspend fun HomeViewModel.loadRemoveAgent(removeAgentReq:RemoveAgentReq)=repo.removeAgent(removeAgentReq,generatedText)
