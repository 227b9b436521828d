package com.quavorio.hkheadphone;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false") ;
  public static final String APPLICATION_ID = "com.quavorio.hkheadphone";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 241015097;
  public static final String VERSION_NAME = "1.3.3";

  //product variables
  public static final String LEGAL_URL = "https://storage.vendor.example/debug/legal/android2/legal_global.json";
}
