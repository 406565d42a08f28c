package com.zg.basebiz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zg.basebiz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2740;
  public static final String VERSION_NAME = "2.7.4";
  public static final String api_host_prod = "api-prod.example";
  public static final String api_host_sit = "api-sit.example";
  public static final String api_host_uat = "api-uat.example";
}
