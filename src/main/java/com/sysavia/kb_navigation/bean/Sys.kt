/*
 * Holds an id and name plus a list of nested children, each with its own id and name.
 */
package com.sysavia.kb_navigation.bean

data class Sys(val id: Int, val name: String, val children: List<SysChild>) {
	data class SysChild(
		val id: Int,
		val name: String
	)
}
