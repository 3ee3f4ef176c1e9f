// Stand-in for the Tuya BLE SDK's BLEScanDevBean: a Bluetooth device found by a scan.
package com.tuya.sdk.ble.core.bean;

import android.text.TextUtils;

public class BLEScanDevBean {
    public String address;
    public String mac;
    public int deviceType;
    /** 100 Bluetooth only, 200 Bluetooth and Wi-Fi. */
    public int category;
    public String devUuId;
    public String productId;
    public boolean isBind;
    public boolean support5G;
    public boolean isProductKey;

    public boolean isDevUUIDEquals(BLEScanDevBean other) {
        return TextUtils.equals(devUuId, other.devUuId);
    }

    public boolean isAddressEquals(BLEScanDevBean other) {
        return TextUtils.equals(address, other.address);
    }

    /** Takes over what the other scan heard. */
    public void copyObj(BLEScanDevBean other) {
        address = other.address;
        mac = other.mac;
        deviceType = other.deviceType;
        category = other.category;
        productId = other.productId;
        isBind = other.isBind;
        support5G = other.support5G;
        isProductKey = other.isProductKey;
    }
}
