// Stand-in for the Tuya BLE scanner's LeScanResponse: the course of one scan.
package com.tuya.sdk.blescan;

public interface LeScanResponse {
    void onScanStart();

    void onScanCancel();

    void onScanStop();

    void onDeviceFounded(ScanLeBean bean);
}
