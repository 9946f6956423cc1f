/*
 * Immutable data record for one listed item, with its agent, pricing, sales count, stock figures
 * and descriptive text.
 */
package com.sysavia.kb_home.bean

/**
 * price and discountPrice are nullable and become 0 only when a constructor call leaves them out;
 * planId and planText accept any type.
 */
data class SupBean(
    val agentId: String,
    val agentName: String,
    val buildUserId: String,
    val discountPrice: Int? = 0,
    val evalRate: String,
    val gmtCreate: Long,
    val planId: Any,
    val planText: Any,
    val price: Int? = 0,
    val soldNum: Int,
    val spuDesc: String,
    val spuEquity: Int,
    val spuId: String,
    val spuImage: String,
    val spuName: String,
    val spuStockNumType: Int,
    val spuType: String,
    val stockNum: Int
)
