package com.tuya.sdk.optimus;

/**
 * 公共资源
 */
public final class R {

    /**
     * 字符串
     */
    public static final class string {

        public static final int tuya_sdk_common_lang = 2131822840;

        public static final int app_name = 2131820686;
    }
}
