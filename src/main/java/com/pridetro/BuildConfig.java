package com.pridetro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the build type is debuggable */
  public static final boolean DEBUG = false;
  /** Application ID to differentiate builds (usually matches the manifest package, except for dynamic feature builds) */
  public static final String APPLICATION_ID = "com.pridetro";
  /** Build type name to differentiate builds */
  public static final String BUILD_TYPE = "release";
  /** Version name of the build */
  public static final String VERSION_NAME = "1.6.1";
  /** Code revision of the build */
  public static final int VERSION_CODE = 19;
}
