/*
 * Holds a nullable agentId, a required page number, and a page size that defaults to 10.
 */
package com.sysavia.kb_home.bean

data class GetPlayListReq(

    var agentId: String?,
    var pageNo: Int,
    var pageSize: Int = 10

)
