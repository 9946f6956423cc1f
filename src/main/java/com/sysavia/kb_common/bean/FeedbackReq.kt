/*
 * Holds a mutable, nullable list of feedback strings.
 */
package com.sysavia.kb_common.bean

data class FeedbackReq(var feedback: MutableList<String>?)
