// Stand-in for the Tuya lock SDK's SyncData: the unlock methods that a Bluetooth lock and the cloud hold.
package com.tuya.smart.sdk.optimus.lock.bean.ble;

public class SyncData {
}
