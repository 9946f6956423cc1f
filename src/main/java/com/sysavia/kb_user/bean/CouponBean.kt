/*
 * One coupon with numeric id and amount, and type and user as strings.
 */
package com.sysavia.kb_user.bean

data class CouponBean(
    var couponId: Int,
    var couponType: String,
    var couponAmount: Int,
    var couponUserId: String
)
