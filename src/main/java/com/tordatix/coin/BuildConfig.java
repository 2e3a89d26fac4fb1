package com.tordatix.coin;

public final class BuildConfig {
  public static final String APP_ID = "";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String PRIVACY_URL = "http://app-host.example/web/cad3/privacy.html";
  public static final String PROTOCOL_URL = "http://app-host.example/web/cad3/protocol.html";
  public static final String MEMBER_URL = "http://app-host.example/web/cad3/member.html";
  public static final String CHANNEL = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
}
