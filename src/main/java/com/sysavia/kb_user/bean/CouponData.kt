/*
 * Keeps three separate CouponBean lists for month, quarter and year; none may be null.
 */
package com.sysavia.kb_user.bean

data class CouponData(
    var monthCouponList: List<CouponBean>,
    var quarterCouponList: List<CouponBean>,
    var yearCouponList: List<CouponBean>,
)
