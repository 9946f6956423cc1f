/*
 * Holds a list of OkHttp cookies together as one value object.
 */
package com.sysavia.kb_common.network

import okhttp3.Cookie

data class CookieBean(val list:List<Cookie>)
