package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.TextFeedMoreContentReq

/**
 * Hands textFeedMoreContentResult to the repository as this call's result holder.
 */
suspend fun HomeViewModel.loadTextFeedMoreContent(textFeedMoreContentReq: TextFeedMoreContentReq)=repo.textFeedMoreContent(textFeedMoreContentReq,textFeedMoreContentResult)
