package com.sysavia.kb_user.viewmodel

class CheckAddAgentCall(private val viewModel:LoginViewModel){
    suspend operator fun invoke(){
        // There is no request, and invoke returns Unit, so read the outcome from booleanState.
        viewModel.repo.checkAddAgent(viewModel.booleanState)
    }
}
