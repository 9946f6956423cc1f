/*
 * Holds two mutable lists of image strings, one male and one female.
 */
package com.sysavia.kb_home.bean

data class DefaultHeadInfo (
    var agentMaleImageList: List<String>,
    var agentFemaleImageList: List<String>
    )
