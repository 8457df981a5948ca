package com.rr.qiandun;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galderia.qiandun";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Standard";
  public static final int VERSION_CODE = 103000;
  public static final String VERSION_NAME = "1.3.0";
}
