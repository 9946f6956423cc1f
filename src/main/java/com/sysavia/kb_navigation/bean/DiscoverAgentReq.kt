/*
 * Pairs a nullable agentId with paging; pageSize defaults to 10, not 20.
 */
package com.sysavia.kb_navigation.bean

data class DiscoverAgentReq(var agentId: String?, var pageNo: Int, var pageSize: Int = 10)
