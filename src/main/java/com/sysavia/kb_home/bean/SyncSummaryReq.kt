/*
 * Mutable request holding nullable play and agent ids plus an integer sync type.
 */
package com.sysavia.kb_home.bean

data class SyncSummaryReq(var playId: String?, var agentId: String?, var syncType: Int)
