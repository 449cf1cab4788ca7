package com.eltarix.module_publish;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.eltarix.module_publish";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_MODULE = false;
}
