/*
 * Wraps one nullable, mutable user id; as a data class, equality compares that id.
 */
package com.sysavia.kb_navigation.bean

data class UserAgentFollow(var userId: String?) {
}
