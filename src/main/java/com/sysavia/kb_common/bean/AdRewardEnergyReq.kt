/*
 * Wraps a single ecpm value, mutable so it can change after construction.
 */
package com.sysavia.kb_common.bean

data class AdRewardEnergyReq(var ecpm: Int)
