/*
 * Data class carrying one mutable title string, with no default.
 */
package com.sysavia.kb_common.bean

data class AddItemBean(var title: String)
