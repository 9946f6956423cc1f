/*
 * Runs suspend blocks in viewModelScope for subclasses. Any Exception a block throws is caught and
 * logged at debug level, and is not rethrown.
 */
package com.sysavia.kb_common.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    private fun onError(e: Exception){
        Log.d("onError", "onError: $e")
    }

    /**
     * Each call starts its own coroutine, so a failure in one block does not stop other launched
     * blocks.
     */
    fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
}
