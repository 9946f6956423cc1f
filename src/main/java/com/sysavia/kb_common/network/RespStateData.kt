/*
 * MutableLiveData typed to BaseResp, so observers receive wrapped API results of type T.
 */
package com.sysavia.kb_common.network

import androidx.lifecycle.MutableLiveData

class RespStateData<T> : MutableLiveData<BaseResp<T>>()
