package com.ralsafen.module_me;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ralsafen.module_me";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_MODULE = false;
}
