package com.evrivel.electraplayersdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evrivel.electraplayersdk";
  public static final String BUILD_TYPE = "release";
	public static final String ANDROID_CL = "23349717";
}
