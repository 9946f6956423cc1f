/*
 * Declares an empty final class that has no members of its own.
 */
package com.sysavia.kb_common.util;

public final class NoOpHolderL {
}
