package com.mivilio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bjcc.mivilio_produce";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bankProduce";
  public static final int VERSION_CODE = 160;
  public static final String VERSION_NAME = "1.6";
  public static final String NEWS_HOST = "http://www.news-host.example";
  public static final String XM_APP_ID = "YOUR_XM_APP_ID";
  public static final String XM_APP_KEY = "YOUR_XM_APP_KEY";
}
