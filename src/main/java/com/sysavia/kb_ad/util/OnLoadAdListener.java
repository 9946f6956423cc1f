/*
 * Ad load progress callbacks. Banner loads call only onRewardVideoCached.
 */
package com.sysavia.kb_ad.util;

public interface OnLoadAdListener {
    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
