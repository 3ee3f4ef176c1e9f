// Stand-in for the Tuya BLE SDK's BleScanBeanFactory: reads a Tuya device from an advertisement (the stand-in knows no advertisement format: none is a Tuya device).
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

public class BleScanBeanFactory {
    public static BLEScanDevBean createBean(String name, String address, int rssi, byte[] scanRecord) {
        return null;
    }
}
