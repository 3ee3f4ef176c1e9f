// Stand-in for the Tuya BLE SDK's ResetDeviceManager: resets Bluetooth devices over the radio (no radio on this host: nothing to reset).
package com.tuya.sdk.ble.core.manager;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

public class ResetDeviceManager {
    public static final ResetDeviceManager INSTANCE = new ResetDeviceManager();

    public void resetDevice() {
    }

    /** A bound device heard by a scan; one the account has dropped would be reset. */
    public void checkDeviceForReset(BLEScanDevBean bean) {
    }
}
