package com.cylanix.libs.loggerum;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cylanix.libs.loggerum";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "app";
}
