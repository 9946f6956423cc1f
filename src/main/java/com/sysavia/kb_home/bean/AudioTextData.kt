/*
 * Pairs a text ID with its text; both values are read-only and never null.
 */
package com.sysavia.kb_home.bean

data class AudioTextData(val textId: String, val text: String)
