/*
 * Calls repo.getUnReadMessageCount, passing the view model's integerState; takes no request.
 */
package com.sysavia.kb_user.viewmodel

class GetUnReadMessageCountCall(private val viewModel: LoginViewModel){
    suspend operator fun invoke(){
      viewModel.repo.getUnReadMessageCount(viewModel.integerState)
    }
}
