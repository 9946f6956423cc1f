/*
 * Declares an empty public class with no members or behavior.
 */
package com.sysavia.kb_common.base

public class BaseViewModelKt {
}
