/*
 * Marks a message read; the outcome reaches observers through textState.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.MessageReq

suspend fun LoginViewModel.messageRead(read : MessageReq) {
    repo.messageRead(read,textState)
}
