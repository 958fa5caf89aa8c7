/*
 * Holds binding variable ids; _all, id 0, is the only one.
 */
package com.dravidex.indianidol10;

public class BR {
  public static final int _all = 0;
}
