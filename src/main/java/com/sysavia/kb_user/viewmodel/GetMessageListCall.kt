/*
 * Passes the constructor's MessageReq and the view model's msgState to repo.getMessageList when
 * invoked.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.MessageReq

class GetMessageListCall(
    private val viewModel: LoginViewModel,
    private val messageReq: MessageReq
){
    suspend operator fun invoke(){
       viewModel.repo.getMessageList(messageReq,viewModel.msgState)
    }
}
