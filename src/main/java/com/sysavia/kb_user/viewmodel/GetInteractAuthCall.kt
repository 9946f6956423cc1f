/*
 * Calls repo.getInteractAuth with interactAuthState; no request object is needed.
 */
package com.sysavia.kb_user.viewmodel

class GetInteractAuthCall(private val viewModel: LoginViewModel){
    suspend operator fun invoke(){
        viewModel.repo.getInteractAuth(viewModel.interactAuthState)
    }
}
