// Stand-in for the Tuya BLE SDK's ResetDeviceManager: resets a Bluetooth device over the radio (no radio on this host: nothing to reset).
package com.tuya.sdk.ble.core.manager;

public class ResetDeviceManager {
    public void resetDevice() {
    }
}
