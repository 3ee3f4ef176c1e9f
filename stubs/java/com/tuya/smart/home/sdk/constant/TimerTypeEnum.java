// Stand-in for the Tuya SDK's TimerTypeEnum: what a timer belongs to.
package com.tuya.smart.home.sdk.constant;

public enum TimerTypeEnum {
    DEVICE, DEVICE_GROUP, MESH, MESH_GROUP
}
