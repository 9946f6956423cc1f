package com.sysavia.kb_common.network

import androidx.lifecycle.Observer

/**
 * Splits a RespStateData result into callbacks: start; success with data (with the server's msg
 * when withMsg is true); success without data; and end, for a failed or errored request.
 */
open class BaseStateObserver<T>(private val withMsg: Boolean? = null) : Observer<BaseResp<T>> {

    override fun onChanged(value: BaseResp<T>) {
        when (value.responseState) {
            BaseResp.ResponseState.REQUEST_START -> getRespDataStart()
            BaseResp.ResponseState.REQUEST_SUCCESS -> {
                val data = value.data
                if (data == null) {
                    getRespSuccess()
                } else if (withMsg == true) {
                    getRespDataSuccessWithMsg(data, value.msg)
                } else {
                    getRespDataSuccess(data)
                }
            }
            BaseResp.ResponseState.REQUEST_FAILED, BaseResp.ResponseState.REQUEST_ERROR -> getRespDataEnd(value)
            null -> {}
        }
    }

    open fun getRespDataStart() {}

    open fun getRespDataSuccess(it: T) {}

    open fun getRespDataSuccessWithMsg(it: T, msg: String) {}

    open fun getRespSuccess() {}

    open fun getRespDataEnd(it: BaseResp<T>) {}
}
