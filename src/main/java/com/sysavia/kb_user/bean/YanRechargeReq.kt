/*
 * Recharge request pairing a payType code with an amount, both mutable Ints.
 */
package com.sysavia.kb_user.bean

data class YanRechargeReq(var payType: Int, var amount: Int)
