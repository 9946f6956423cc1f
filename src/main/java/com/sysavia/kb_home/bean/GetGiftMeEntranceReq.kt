/*
 * An empty class with no properties or methods, so instances carry no data.
 */
package com.sysavia.kb_home.bean

class GetGiftMeEntranceReq {

}
