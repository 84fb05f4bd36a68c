package com.alrivio.vow;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.alrivio.vow";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "voxconnect";

  public static final int VERSION_CODE = 4000200;

  public static final String VERSION_NAME = "4.0.2";

  public static final boolean INSTALLED_FROM_GOOGLE = true;
}
