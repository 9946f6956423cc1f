/*
 * Holds one nullable followId; data-class equality compares only that field.
 */
package com.sysavia.kb_navigation.bean

data class FollowAgent(var followId: String?)
