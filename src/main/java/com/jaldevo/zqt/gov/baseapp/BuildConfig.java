package com.jaldevo.zqt.gov.baseapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldevo.zqt.gov.baseapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tengxun";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "3.1.9";
}
