/*
 * Passes the follow request to repo.agentNoLike, using getSecondObjectResult() rather than
 * objectResult as data.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UserAgentFollowReq

/**
 * 不想看
 */
suspend fun HomeViewModel.agentNoLike(userAgentFollow: UserAgentFollowReq) {
    repo.agentNoLike(
        req = userAgentFollow,
        data = getSecondObjectResult()
    )
}
