/*
 * Holds only _all, id 0, which data binding uses for every property.
 */
package com.sysavia.kb_home;

public class BR {
  public static final int _all = 0;
}
