/*
 * Passes the request to repo's recommendAgentList together with the view model's recommendAgents.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.RecommendAgentListReq

suspend fun HomeViewModel.recommendAgentList(recommendAgentListReq: RecommendAgentListReq) {
    repo.recommendAgentList(recommendAgentListReq, recommendAgents)
}
