// Stand-in for the Tuya BLE SDK's BLEScanDevBean: a Bluetooth device found by a scan.
package com.tuya.sdk.ble.core.bean;

public class BLEScanDevBean {
    public String address;
    public int deviceType;
    public String devUuId;
}
