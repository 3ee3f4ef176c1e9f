// Stand-in for the Tuya lock SDK's AddOpmodeResult: an unlock method added to a Bluetooth lock user.
package com.tuya.smart.sdk.optimus.lock.bean.ble;

public class AddOpmodeResult {
}
