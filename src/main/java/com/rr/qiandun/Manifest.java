/*
 * Holds the JPush message permission name as a string constant.
 */
package com.rr.qiandun;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.galderia.qiandun.permission.JPUSH_MESSAGE";
  }
}
