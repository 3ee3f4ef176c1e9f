// Stand-in for the Tuya BLE SDK's BleConnectBuilder: how hard a Bluetooth connection is tried.
package com.tuya.smart.android.ble.builder;

public class BleConnectBuilder {
    public enum Level {
        NORMAL, FORCE
    }
}
