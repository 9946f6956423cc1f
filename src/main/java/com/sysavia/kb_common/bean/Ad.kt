/*
 * Holds three string lists, one each for banner, reward and screen ads.
 */
package com.sysavia.kb_common.bean

data class Ad(
    val bannerAd: ArrayList<String>,
    val rewardAd: ArrayList<String>,
    val screenAd: ArrayList<String>
)
