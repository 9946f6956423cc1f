/*
 * Plain class with no properties; unlike the data classes here, its equality compares references.
 */
package com.sysavia.kb_user.bean

class InteractAuthReq
