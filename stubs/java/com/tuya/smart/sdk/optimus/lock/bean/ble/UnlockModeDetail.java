// Stand-in for the Tuya lock SDK's UnlockModeDetail: the unlock methods of one Bluetooth lock user.
package com.tuya.smart.sdk.optimus.lock.bean.ble;

public class UnlockModeDetail {
}
