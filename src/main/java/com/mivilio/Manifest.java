/*
 * Holds the MIPUSH_RECEIVE permission name, prefixed with the application id.
 */
package com.mivilio;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.bjcc.mivilio_produce.permission.MIPUSH_RECEIVE";
  }
}
