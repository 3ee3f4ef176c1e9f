// Stand-in for the Tuya BLE SDK's TyBleScanResponse: told of each device a scan finds.
package com.tuya.smart.android.ble.api;

public interface TyBleScanResponse {
    void onResult(ScanDeviceBean bean);
}
