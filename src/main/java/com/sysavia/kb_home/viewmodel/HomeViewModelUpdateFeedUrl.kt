/*
 * Forwards a feed URL update to the repository together with getSecondStringResult().
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UpdateFeedUrlReq

suspend fun HomeViewModel.loadUpdateFeedUrl(updateFeedUrlReq:UpdateFeedUrlReq)=repo.updateFeedUrl(updateFeedUrlReq,getSecondStringResult())
