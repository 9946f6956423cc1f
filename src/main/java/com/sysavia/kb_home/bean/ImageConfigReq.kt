/*
 * Holds one OS type string that defaults to "android" when not supplied.
 */
package com.sysavia.kb_home.bean

data class ImageConfigReq (

    val osType: String = "android"

)
