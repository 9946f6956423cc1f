package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.DiscoverAgentReq

/**
 * Adds a suspending HomeViewModel call that passes the request and the view model's discoverList
 * to repo.getDiscoverAgentList.
 */
suspend fun HomeViewModel.getDiscoverAgentList(discoverAgentListReq: DiscoverAgentReq)=repo.getDiscoverAgentList(discoverAgentListReq,discoverList)
