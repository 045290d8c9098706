package com.taltevo.android.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taltevo.android.fcvcpark";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavorFengChengZhiHuiPark";
  public static final int VERSION_CODE = 2020010417;
  public static final String VERSION_NAME = "6.12.0";
  public static final String GIT_REVISION = "0d911f9eada7e43890489ba92da8f4b8315436cb";

}
