// Stand-in for the Tuya BLE SDK's TargetDeviceBean: a Bluetooth device to connect to.
package com.tuya.sdk.ble.core.connect.bean;

import com.tuya.smart.android.ble.builder.BleConnectBuilder;

public class TargetDeviceBean {
    public String deviceName;
    public String devId;
    public String localKey;
    public String productId;
    public String uuid;
    public String address;
    public int deviceType;
    public boolean isDirectly;
    public BleConnectBuilder.Level level;
}
