/*
 * Declares a class with no properties or methods, so its instances carry no data.
 */
package com.sysavia.kb_home.bean

class BannerReq {
}
