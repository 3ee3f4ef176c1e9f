package com.fenterex.home.iot.constant;

// Intent extra
public class Extra {
    /**
     * 通知点击时携带的参数
     */
    public static final String EXTRA_NOTIFICATION_CUSTOM = "custom";

}
