// Stand-in for the Tuya lock SDK's BLELockUser: a user of a Bluetooth lock.
package com.tuya.smart.sdk.optimus.lock.bean.ble;

public class BLELockUser {
}
