/*
 * Envelope read from replies, whose responseData field holds the encrypted payload.
 */
package com.sysavia.kb_common.network

data class Res(var responseData:String)
