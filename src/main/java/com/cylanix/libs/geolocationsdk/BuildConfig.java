package com.cylanix.libs.geolocationsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cylanix.libs.geolocationsdk";
  public static final String BUILD_TYPE = "release";
  public static final String AMPLITUDE_DEV_INSTANCE = "Android_GeolocationExperimentDev";
  public static final String AMPLITUDE_DEV_KEY = "YOUR_AMPLITUDE_DEV_KEY";
  public static final String AMPLITUDE_EXPERIMENT_DEV_KEY = "YOUR_AMPLITUDE_EXPERIMENT_DEV_KEY";
  public static final String AMPLITUDE_EXPERIMENT_PROD_KEY = "YOUR_AMPLITUDE_EXPERIMENT_PROD_KEY";
  public static final String AMPLITUDE_EXPERIMENT_STAGING_KEY = "YOUR_AMPLITUDE_EXPERIMENT_STAGING_KEY";
  public static final String AMPLITUDE_PROD_INSTANCE = "Android_GeolocationExperimentProd";
  public static final String AMPLITUDE_PROD_KEY = "YOUR_AMPLITUDE_PROD_KEY";
  public static final String AMPLITUDE_STAGING_INSTANCE = "Android_GeolocationExperimentStaging";
  public static final String AMPLITUDE_STAGING_KEY = "YOUR_AMPLITUDE_STAGING_KEY";
  public static final int VERSION_CODE = 45;
  public static final String VERSION_NAME = "3.0.4-hotfix.1";
}
