package com.talvatia.pay.service.phone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvatia.pay.service.phone";
  public static final String BUILD_TYPE = "release";
  public static final String APP_PARAM = "Supply";
  public static final int APP_TYPE = 2;
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String VERSION_NAME = "4.5.0";
  public static final int VERSION_CODE = 202304130;
}
