// Stand-in for the Tuya BLE scanner's ScanLeBean: one advertisement heard: name, address, signal and raw record.
package com.tuya.sdk.blescan;

public class ScanLeBean {
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
}
