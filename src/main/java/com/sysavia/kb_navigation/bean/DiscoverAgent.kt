/*
 * Wraps one nullable agentId in a mutable data class.
 */
package com.sysavia.kb_navigation.bean

data class DiscoverAgent(var agentId: String?)
