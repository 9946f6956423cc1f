/*
 * Envelope whose requestData field carries the AES-encrypted request body when serialised.
 */
package com.sysavia.kb_common.network

data class Req(var requestData:String)
