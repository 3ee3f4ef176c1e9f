// Stand-in for the Tuya BLE scanner's FilterTypeEnum: which advertisements a scan request keeps.
package com.tuya.sdk.blescan;

public enum FilterTypeEnum {
    /** Devices that can be added. */
    ADD
}
