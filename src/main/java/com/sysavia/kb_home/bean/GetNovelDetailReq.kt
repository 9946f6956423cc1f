/*
 * Holds one mutable, non-null novelId string as its only data.
 */
package com.sysavia.kb_home.bean

data class GetNovelDetailReq(

    var novelId: String,

)
