/*
 * Forwards a follow or unfollow request to repo.userAgentRelation, reporting through statusResult.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UserAgentFollowReq

/**
 * 关注/取关
 */
suspend fun HomeViewModel.userAgentRelationBlock(
    userAgentFollow: UserAgentFollowReq
) {
    repo.userAgentRelation(userAgentFollow,statusResult)
}
