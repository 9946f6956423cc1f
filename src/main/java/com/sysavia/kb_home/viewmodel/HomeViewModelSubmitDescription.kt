/*
 * Forwards a submit-description request to the repository together with submitDescription.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.SubmitDescriptionReq

suspend fun HomeViewModel.loadSubmitDescription(submitDescriptionReq: SubmitDescriptionReq) = repo.submitDescription(submitDescriptionReq,submitDescription)
