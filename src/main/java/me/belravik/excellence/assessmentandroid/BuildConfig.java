/**
 * Automatically generated file. DO NOT MODIFY
 */
package me.belravik.excellence.assessmentandroid;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "me.belravik.excellence.assessmentandroid";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.4.2";
}
