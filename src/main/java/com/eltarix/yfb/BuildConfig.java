package com.eltarix.yfb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean APP_DEV = BuildConfig.DEBUG;
  public static final boolean IS_MODULE = false;
  public static final String APPLICATION_ID = "com.eltarix.yfb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2447;
  public static final String VERSION_NAME = "2.5.14";

  public static final String GDT_ACTION_SET_ID = "YOUR_GDT_ACTION_SET_ID";
  public static final String GDT_SECRET_KEY = "YOUR_GDT_SECRET_KEY";
}
