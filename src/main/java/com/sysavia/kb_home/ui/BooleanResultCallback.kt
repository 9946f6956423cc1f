/*
 * A RongIM boolean result callback that ignores both success and error.
 */
package com.sysavia.kb_home.ui

import io.rong.imlib.RongIMClient

class BooleanResultCallback : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(t: Boolean?) {

    }
    override fun onError(code: RongIMClient.ErrorCode?) {
    }
}
