package com.sysavia.kb_common.network

/**
 * The backend's envelope: code 200 is success, data is the payload. responseState is set on the
 * client by BaseRepository.dealResp and tells BaseStateObserver which callback to run.
 */
class BaseResp<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null
    var responseState: ResponseState? = null

    enum class ResponseState {
        REQUEST_START,
        REQUEST_SUCCESS,
        REQUEST_FAILED,
        REQUEST_ERROR
    }
}
