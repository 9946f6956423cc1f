/*
 * Forwards a show-event-card request to the repository together with showEventCard.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.ShowEventCardReq

suspend fun HomeViewModel.loadShowEventCard(showEventCardReq:ShowEventCardReq)=repo.showEventCard(showEventCardReq,showEventCard)
