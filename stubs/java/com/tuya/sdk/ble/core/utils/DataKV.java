// Stand-in for the Tuya BLE SDK's DataKV: small key-value data of Bluetooth devices, kept in memory.
package com.tuya.sdk.ble.core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataKV {
    public static final DataKV INSTANCE = new DataKV();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String getV(String key, String def) {
        String v = key == null ? null : values.get(key);
        return v == null ? def : v;
    }
}
