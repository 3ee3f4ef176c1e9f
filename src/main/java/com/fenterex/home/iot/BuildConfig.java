package com.fenterex.home.iot;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenterex.home.iot";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "1.0.9";
    // Fields from build type: release
    public static final boolean TEST_ENVIRONMENT = false;
}
