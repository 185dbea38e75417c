/*
 * Holds the package's GCM message permission name as a string constant.
 */
package com.ixvovo.chemistrynotes12class;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ixvovo.chemistrynotes12class.permission.C2D_MESSAGE";
  }
}
