// Stand-in for the Tuya lock SDK's UnlockMode: one unlock method of a Bluetooth lock.
package com.tuya.smart.sdk.optimus.lock.bean.ble;

public class UnlockMode {
}
