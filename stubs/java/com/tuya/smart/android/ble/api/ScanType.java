// Stand-in for the Tuya BLE SDK's ScanType: a scan for Tuya devices (SINGLE) or for any advertisement (NORMAL).
package com.tuya.smart.android.ble.api;

public enum ScanType {
    SINGLE, NORMAL
}
