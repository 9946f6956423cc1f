/*
 * Variable-id table for data binding in this package; _all, id 0, is the only id declared.
 */
package com.sysavia.kb_user;

public class BR {
  public static final int _all = 0;
}
