/*
 * Data-binding id table for this module, holding only _all.
 */
package com.sysavia.kb_navigation;

public class BR {
  public static final int _all = 0;
}
