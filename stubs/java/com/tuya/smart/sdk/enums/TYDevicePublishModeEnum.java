// Stand-in for the Tuya SDK's TYDevicePublishModeEnum: the path data points take to a device.
package com.tuya.smart.sdk.enums;

public enum TYDevicePublishModeEnum {
    TYDevicePublishModeLocal, TYDevicePublishModeInternet, TYDevicePublishModeAuto
}
