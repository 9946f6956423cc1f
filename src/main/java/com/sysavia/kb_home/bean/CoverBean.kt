/*
 * Immutable pair of two cover URL strings, both required and non-null.
 */
package com.sysavia.kb_home.bean

data class CoverBean(val coverUrl:String,val coverUrlLong:String)
