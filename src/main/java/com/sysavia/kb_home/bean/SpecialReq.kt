/*
 * Empty class with no fields or members, so it carries no request data.
 */
package com.sysavia.kb_home.bean

class SpecialReq {
}
