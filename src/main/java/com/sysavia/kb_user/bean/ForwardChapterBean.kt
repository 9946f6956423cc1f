/*
 * Immutable holder of three nullable strings, with data-class equality, copy and toString.
 */
package com.sysavia.kb_user.bean

data class ForwardChapterBean(val shareOuterId: String?, val title: String?, val description: String?)
