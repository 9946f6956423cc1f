/*
 * Final class with no members, fields or methods; it carries no state.
 */
package com.sysavia.kb_common.util;

public final class UtilHolder {
}
