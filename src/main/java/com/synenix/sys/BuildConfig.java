package com.synenix.sys;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.synenix.sys";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String API_URL = "https://backend.example:443/app";
    public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
    public static final String AES_KEY = "AES_KEY_HERE_16B";
}
