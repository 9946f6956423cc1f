package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.RemoveAgentReq

/**
 * Adds a suspending HomeViewModel call that passes the RemoveAgentReq and the view model's
 * dailyCount to repo.dailyCount.
 */
suspend fun HomeViewModel.dailyCount(clearAgentListReq: RemoveAgentReq)=repo.dailyCount(clearAgentListReq,dailyCount)
