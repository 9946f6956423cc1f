/*
 * Suspending HomeViewModel extension that passes a feedback request to repo along with boolState.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UpdateFeedbackReq

/**
 * 用户反馈
 */
suspend fun HomeViewModel.updateFeedbackBlock(
    updateFeedbackReq: UpdateFeedbackReq
) {
    repo.updateFeedback(updateFeedbackReq,boolState)
}
