/*
 * Passes the follow request to repo.agentLike with objectResult as the data target.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UserAgentFollowReq

/**
 * 想看
 */
suspend fun HomeViewModel.agentLike(userAgentFollow: UserAgentFollowReq) {
    repo.agentLike(
        req = userAgentFollow,
        data = objectResult
    )
}
