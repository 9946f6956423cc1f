/*
 * A response observer for untyped requests whose data, success and end callbacks all do nothing.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver

class GenericStateObserver : BaseStateObserver<Any>(null) {
    override fun getRespDataSuccess(t: Any) {

    }

    override fun getRespSuccess() {

    }

    override fun getRespDataEnd(t: BaseResp<Any>) {

    }
}
