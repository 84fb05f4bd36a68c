package com.meltedor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.meltedor";
  public static final String BUILD_TYPE = "releaseChinese";
}
