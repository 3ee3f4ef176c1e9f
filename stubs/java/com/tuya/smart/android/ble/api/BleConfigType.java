// Stand-in for the Tuya BLE SDK's BleConfigType: the provider and pairing kind of a found device.
package com.tuya.smart.android.ble.api;

public enum BleConfigType {
    PROVIDER_SINGLE_BLE("SingleBleProvider"), CONFIG_TYPE_SINGLE("config_type_single"), CONFIG_TYPE_WIFI("config_type_wifi");

    private final String type;

    BleConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
