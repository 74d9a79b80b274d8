package com.dorrito.sdwifi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrito.sdwifi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sdwifi_360";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BD_CONTENT = "https://www.baidu.com";
}
