/*
 * Holds permission names as string constants. FLASHLIGHT is a platform permission, and the other
 * four use this app's own package as their prefix.
 */
package com.melravel.melravel;

public final class Manifest {
  public static final class permission {
    public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    public static final String INCOMING_CALL="com.melravel.melravel.permission.INCOMING_CALL";
    public static final String JPUSH_MESSAGE="com.melravel.melravel.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.melravel.melravel.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG="com.melravel.melravel.permission.RECEIVE_MSG";
  }
}
