package com.app.shangma;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.shangma";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1950;
  public static final String VERSION_NAME = "1.12.6";
  public static final String OAK = "YOUR_OAK_HERE";
public static final String UTSVersion = "31363336393735";
}
