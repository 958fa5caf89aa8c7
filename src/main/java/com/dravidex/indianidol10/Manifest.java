/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.dravidex.indianidol10;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dravidex.indianidol10.permission.C2D_MESSAGE";
  }
}
